package com.solmelia.grils.chuangsi.brivovia;

public final class R$array {
    /**
     * 2131427328 is 0x7F0B0000: package 0x7F, type 0x0B, entry zero.
     */
    public static final int gallery_img_layout_params = 2131427328;
}
