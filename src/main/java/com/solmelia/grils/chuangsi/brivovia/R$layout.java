package com.solmelia.grils.chuangsi.brivovia;

/**
 * Layout IDs use type byte 0x03 and here climb by one in name order. They run from activity_main
 * at 2130903040 (0x7F030000) to xlistview_footer at 2130903086, offset 0x2E, so there are 47
 * layouts. A layout that sorts into the middle would shift every value after it.
 */
public final class R$layout {
    public static final int activity_main = 2130903040;
    public static final int buy_activity = 2130903041;
    public static final int buy_item = 2130903042;
    public static final int cache_item = 2130903043;
    public static final int clearcache_activity = 2130903044;
    public static final int com_selnenia_adsdk_app_entrance_view = 2130903045;
    public static final int com_selnenia_adsdk_featured_fragment_layout = 2130903046;
    public static final int com_selnenia_adsdk_featured_listview_item_layout = 2130903047;
    public static final int com_selnenia_adsdk_network_invalid_layout = 2130903048;
    public static final int com_selnenia_adsdk_picture_ad_layout = 2130903049;
    public static final int com_selnenia_adsdk_progress_layout = 2130903050;
    public static final int dance_activity = 2130903051;
    public static final int dice_activity = 2130903052;
    public static final int download_activity = 2130903053;
    public static final int dress_up_activity = 2130903054;
    public static final int feedback_activity = 2130903055;
    public static final int fruit_activity = 2130903056;
    public static final int gallery_2 = 2130903057;
    public static final int game_activity = 2130903058;
    public static final int game_item = 2130903059;
    public static final int guess_candy_activity = 2130903060;
    public static final int layout_buyxindialog = 2130903061;
    public static final int layout_dialog = 2130903062;
    public static final int layout_dialog_wage = 2130903063;
    public static final int layout_myprogressbar = 2130903064;
    public static final int layout_suodialog = 2130903065;
    /**
     * listview_footer (2130903066) and xlistview_footer (2130903086) are separate layouts.
     * R$id.xlistview_footer_content and its siblings are view IDs, not layouts.
     */
    public static final int listview_footer = 2130903066;
    public static final int loading_dialog = 2130903067;
    public static final int mora_activity = 2130903068;
    public static final int new_activity = 2130903069;
    public static final int pinch_feet_activity = 2130903070;
    public static final int recommend_item = 2130903071;
    public static final int set_activity = 2130903072;
    public static final int sign_activity = 2130903073;
    public static final int sign_item = 2130903074;
    public static final int skyblue_editpage = 2130903075;
    public static final int skyblue_editpage_at_layout = 2130903076;
    public static final int skyblue_editpage_inc_image_layout = 2130903077;
    public static final int skyblue_share_actionbar = 2130903078;
    public static final int skyblue_share_platform_list = 2130903079;
    public static final int skyblue_share_platform_list_item = 2130903080;
    public static final int videoview_activity = 2130903081;
    public static final int wage_activity = 2130903082;
    public static final int wage_item = 2130903083;
    public static final int water_gun_activity = 2130903084;
    public static final int welcome_activity = 2130903085;
    public static final int xlistview_footer = 2130903086;
}
