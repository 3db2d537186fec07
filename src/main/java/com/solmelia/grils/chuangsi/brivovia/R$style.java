package com.solmelia.grils.chuangsi.brivovia;

public final class R$style {
    public static final int AppBaseTheme = 2131296256;
    public static final int AppTheme = 2131296257;
    public static final int MyDialogStyle = 2131296258;
    /**
     * Capitalised names list first, yet Widget_GifView is entry six, 0x7F090006.
     */
    public static final int Widget_GifView = 2131296262;
    public static final int mydialog = 2131296259;
    public static final int mydialog2 = 2131296260;
    public static final int text_color = 2131296261;
}
