package com.solmelia.grils.chuangsi.brivovia;

public final class R$menu {
    /**
     * Type 0x0C, entry zero: 2131492864 is 0x7F0C0000, the only menu.
     */
    public static final int main = 2131492864;
}
