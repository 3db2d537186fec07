package com.solmelia.grils.chuangsi.brivovia;

public final class R$integer {
    /**
     * 2131361792 is 0x7F0A0000: type 0x0A, entry zero, read through Resources.getInteger.
     */
    public static final int gallery_scale = 2131361792;
}
