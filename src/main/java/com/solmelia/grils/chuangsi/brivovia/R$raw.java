package com.solmelia.grils.chuangsi.brivovia;

public final class R$raw {
    /**
     * Same name as R$drawable.wage but a raw entry: 0x7F050000, not 2130837786.
     */
    public static final int wage = 2131034112;
}
