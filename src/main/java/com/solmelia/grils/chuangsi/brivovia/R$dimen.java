package com.solmelia.grils.chuangsi.brivovia;

/**
 * Type byte 0x07 holds twelve entries, 2131165184 through 2131165195. The number is set by entry
 * position, not by the alphabetical order of the fields below.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin = 2131165184;
    public static final int activity_vertical_margin = 2131165185;
    public static final int gongjulan_fanhui = 2131165188;
    public static final int gongjulan_height = 2131165186;
    public static final int gongjulan_left = 2131165191;
    public static final int gongjulan_padding = 2131165190;
    public static final int gongjulan_right = 2131165189;
    public static final int gongjulan_xin = 2131165187;
    public static final int guankaishu_size = 2131165194;
    public static final int right_widht = 2131165192;
    public static final int shuliang_size = 2131165193;
    public static final int yaoshishu_size = 2131165195;
}
