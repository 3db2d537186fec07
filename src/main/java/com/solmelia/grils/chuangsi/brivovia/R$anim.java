package com.solmelia.grils.chuangsi.brivovia;

/**
 * Type byte 0x04: 2130968576 is 0x7F040000, the first and only anim entry.
 */
public final class R$anim {
    public static final int animation_wel = 2130968576;
}
