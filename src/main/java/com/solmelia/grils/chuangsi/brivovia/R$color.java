package com.solmelia.grils.chuangsi.brivovia;

/**
 * Type byte 0x06; by value the entries run from layer_middle_border at 0 to black at 6, not in
 * field-name order.
 */
public final class R$color {
    public static final int black = 2131099654;
    public static final int fenhong = 2131099652;
    public static final int game_background = 2131099650;
    public static final int layer_bottom_border = 2131099649;
    public static final int layer_middle_border = 2131099648;
    public static final int list_game = 2131099651;
    public static final int white = 2131099653;
}
