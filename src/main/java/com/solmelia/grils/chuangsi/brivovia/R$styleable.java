package com.solmelia.grils.chuangsi.brivovia;

public final class R$styleable {
    public static final int[] CustomTheme = {2130771970};
    public static final int CustomTheme_gifViewStyle = 0;
    /**
     * GifView_gif 0 and GifView_paused 1 index this array: R$attr.gif, R$attr.paused.
     */
    public static final int[] GifView = {2130771968, 2130771969};
    public static final int GifView_gif = 0;
    public static final int GifView_paused = 1;
}
