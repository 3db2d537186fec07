package com.solmelia.grils.chuangsi.brivovia;

public final class R$attr {
    /**
     * Entry order is gif 0, paused 1, gifViewStyle 2, not the alphabetical order of the fields.
     */
    public static final int gif = 2130771968;
    public static final int gifViewStyle = 2130771970;
    public static final int paused = 2130771969;
}
