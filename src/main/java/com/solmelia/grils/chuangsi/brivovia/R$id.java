package com.solmelia.grils.chuangsi.brivovia;

/**
 * View IDs use type byte 0x0D. Values span 2131558400 (layout, 0x7F0D0000) to 2131558586
 * (action_settings, offset 0xBA), 187 entries. Unlike the drawables, these numbers do not follow
 * name order, so neighbouring fields say nothing about neighbouring values. A value is unique
 * within this class, but several layouts may use the same ID. findViewById returns the first match
 * in the hierarchy it searches.
 */
public final class R$id {
    /**
     * RelativeLayout1 (2131558535) and relativeLayout1 (2131558402) differ only in case. They are
     * two separate IDs, and Java treats the names as distinct.
     */
    public static final int RelativeLayout1 = 2131558535;
    /**
     * This shares its name with R$string.action_settings but holds a different number, 2131558586
     * against 2131230808. Each belongs to its own resource type, and one cannot stand in for the
     * other.
     */
    public static final int action_settings = 2131558586;
    public static final int actionbarLayout = 2131558557;
    public static final int adsdk_root_container = 2131558444;
    public static final int app_relative_layout = 2131558439;
    public static final int atDescTextView = 2131558569;
    public static final int atLayout = 2131558564;
    public static final int atTextView = 2131558568;
    public static final int backImageView = 2131558571;
    public static final int banner = 2131558422;
    public static final int btn_delete = 2131558437;
    public static final int btn_feedback_enter = 2131558482;
    public static final int btn_front_page = 2131558538;
    public static final int btn_my_news = 2131558493;
    public static final int btn_my_qiandao = 2131558494;
    public static final int btn_my_shezhi = 2131558492;
    public static final int btn_my_wage = 2131558496;
    public static final int btn_my_wageone = 2131558495;
    public static final int btn_next_page = 2131558540;
    public static final int btn_refresh_page = 2131558539;
    public static final int btn_selectall = 2131558436;
    public static final int buttonLayout2 = 2131558478;
    public static final int buy_banner = 2131558424;
    public static final int buy_iv = 2131558426;
    public static final int buy_tv = 2131558428;
    public static final int buylistView = 2131558421;
    public static final int buyshuming_tv = 2131558429;
    public static final int catwalkButton = 2131558477;
    public static final int checkedImageView = 2131558575;
    public static final int clear_banner = 2131558435;
    public static final int closeImageView = 2131558561;
    public static final int clothButton = 2131558532;
    /**
     * Entries with adsdk in the name fall between 2131558440 and 2131558467. pictrue_ad_content
     * and pictrue_ad_close sit inside that range at 2131558464 and 2131558465.
     */
    public static final int com_selnenia_adsdk_app_details = 2131558456;
    public static final int com_selnenia_adsdk_app_entrance_chest_view = 2131558441;
    public static final int com_selnenia_adsdk_app_name = 2131558453;
    public static final int com_selnenia_adsdk_app_r = 2131558440;
    public static final int com_selnenia_adsdk_app_size = 2131558455;
    public static final int com_selnenia_adsdk_change_btn_name = 2131558463;
    public static final int com_selnenia_adsdk_download_status = 2131558458;
    public static final int com_selnenia_adsdk_head = 2131558445;
    public static final int com_selnenia_adsdk_icon = 2131558451;
    public static final int com_selnenia_adsdk_imageView2 = 2131558447;
    public static final int com_selnenia_adsdk_installed_progress = 2131558466;
    public static final int com_selnenia_adsdk_listView1 = 2131558449;
    public static final int com_selnenia_adsdk_loadingAnim = 2131558467;
    public static final int com_selnenia_adsdk_loading_image = 2131558450;
    public static final int com_selnenia_adsdk_network_invaild = 2131558460;
    public static final int com_selnenia_adsdk_network_text = 2131558461;
    public static final int com_selnenia_adsdk_percentText = 2131558459;
    public static final int com_selnenia_adsdk_pull = 2131558446;
    public static final int com_selnenia_adsdk_ratingBar = 2131558454;
    public static final int com_selnenia_adsdk_refresh_text = 2131558462;
    public static final int com_selnenia_adsdk_roundProgressBar = 2131558457;
    public static final int com_selnenia_adsdk_roundProgressBarLayout = 2131558452;
    public static final int com_selnenia_adsdk_textView = 2131558448;
    public static final int com_selnenia_adsdk_update_total_bg = 2131558442;
    public static final int com_selnenia_adsdk_update_total_value = 2131558443;
    public static final int cycleButton = 2131558468;
    public static final int day_tv = 2131558555;
    public static final int dialog_cancelbtn = 2131558529;
    public static final int dialog_negabtn = 2131558525;
    public static final int dialog_postbtn = 2131558524;
    public static final int dialog_pro_prompt = 2131558526;
    public static final int dialog_prompt = 2131558520;
    public static final int diceImageView = 2131558475;
    public static final int diceLayout = 2131558474;
    public static final int divider = 2131558562;
    public static final int durianButton = 2131558485;
    public static final int et_feedback_context = 2131558481;
    public static final int et_feedback_mail = 2131558480;
    public static final int fanhui_btn = 2131558403;
    public static final int first_login = 2131558499;
    public static final int functionLayout = 2131558413;
    public static final int gallery = 2131558489;
    public static final int gameButton = 2131558414;
    public static final int gameLayout = 2131558470;
    public static final int game_banner = 2131558503;
    public static final int game_item_layout = 2131558508;
    public static final int game_listView = 2131558502;
    public static final int gouwucheButton = 2131558415;
    public static final int grapesButton = 2131558483;
    public static final int greenButton = 2131558519;
    public static final int gridView = 2131558550;
    public static final int guanbanbg_iv = 2131558417;
    public static final int guanbi_btn = 2131558523;
    public static final int guangban = 2131558500;
    public static final int guangban_ka_iv = 2131558506;
    public static final int guangban_ming = 2131558420;
    public static final int guangbanbg_iv = 2131558504;
    public static final int guanka_icon = 2131558511;
    public static final int guanka_tv = 2131558512;
    public static final int guankatu_iv = 2131558510;
    public static final int hScrollView = 2131558566;
    public static final int headLayout = 2131558469;
    public static final int imageRemoveBtn = 2131558570;
    public static final int imageView = 2131558473;
    /**
     * The numeric suffixes do not track the values. imageView is 2131558473, imageView1 is
     * 2131558418, imageView3 is 2131558505 and imageView5 is 2131558548. Likewise textView1,
     * textView2, textView5 and textView6 are scattered. Pick these IDs by name, never by
     * arithmetic on a suffix.
     */
    public static final int imageView1 = 2131558418;
    public static final int imageView2 = 2131558419;
    public static final int imageView3 = 2131558505;
    public static final int imageView4 = 2131558507;
    public static final int imageView5 = 2131558548;
    public static final int imageView_icon = 2131558582;
    public static final int imagesLinearLayout = 2131558567;
    public static final int img_ad = 2131558498;
    public static final int img_ad_layout = 2131558497;
    public static final int img_wel = 2131558581;
    public static final int item_cb = 2131558431;
    public static final int item_tv = 2131558432;
    public static final int iv_big = 2131558487;
    public static final int iv_icon = 2131558433;
    public static final int iv_jiesuo = 2131558488;
    public static final int largeButton = 2131558471;
    public static final int layout = 2131558400;
    public static final int layout_guangbo = 2131558490;
    public static final int layout_news_btns = 2131558537;
    public static final int layout_operating = 2131558434;
    public static final int layout_setitem1 = 2131558542;
    public static final int layout_setitem4 = 2131558544;
    public static final int layout_setitem5 = 2131558546;
    /**
     * leftButton and rightButton are adjacent, 2131558579 and 2131558580, and img_wel follows at
     * 2131558581.
     */
    public static final int leftButton = 2131558579;
    public static final int linearLayout1 = 2131558410;
    public static final int listview_cache = 2131558438;
    public static final int logoImageView = 2131558573;
    public static final int mainRelLayout = 2131558558;
    public static final int menu_layout = 2131558401;
    public static final int ming_btn = 2131558407;
    public static final int ming_tv = 2131558409;
    public static final int myActivity_layout = 2131558486;
    public static final int myProssBarhandle = 2131558528;
    public static final int myProssBarhandleText = 2131558527;
    public static final int my_banner = 2131558491;
    public static final int nameTextView = 2131558574;
    public static final int niejiaoButton = 2131558412;
    public static final int no_unlock_iv = 2131558516;
    public static final int okImageView = 2131558572;
    public static final int pictrue_ad_close = 2131558465;
    public static final int pictrue_ad_content = 2131558464;
    public static final int price_btn = 2131558427;
    public static final int progressBar1 = 2131558531;
    public static final int promptButton = 2131558479;
    public static final int qiaodao_btn = 2131558501;
    public static final int qingmidu_tv = 2131558513;
    public static final int recommend_img = 2131558541;
    /**
     * redButton, yelloButton and greenButton are the run 2131558517 to 2131558519, even though
     * they sit far apart in the field list.
     */
    public static final int redButton = 2131558517;
    public static final int relativeLayout1 = 2131558402;
    public static final int relativeLayout2 = 2131558509;
    public static final int relativeLayout3 = 2131558425;
    public static final int rightButton = 2131558580;
    public static final int scissorsButton = 2131558534;
    public static final int set_banner = 2131558549;
    public static final int share_btn = 2131558522;
    public static final int sign_banner = 2131558552;
    public static final int sign_btn = 2131558551;
    public static final int sign_qian_iv = 2131558553;
    public static final int sign_xin_iv = 2131558554;
    public static final int sign_yiqian_iv = 2131558556;
    public static final int smallButton = 2131558472;
    public static final int songshuiguoButton = 2131558411;
    public static final int start_btn = 2131558514;
    public static final int stoneButton = 2131558533;
    public static final int store_btn = 2131558521;
    public static final int strawberryButton = 2131558484;
    public static final int textCounterTextView = 2131558565;
    public static final int textEditText = 2131558563;
    public static final int textView1 = 2131558423;
    public static final int textView2 = 2131558543;
    public static final int textView5 = 2131558545;
    public static final int textView6 = 2131558547;
    public static final int textViewx = 2131558408;
    public static final int textViewx2 = 2131558405;
    public static final int titleEditText = 2131558560;
    public static final int titleLayout = 2131558559;
    public static final int unlock_btn = 2131558515;
    public static final int videoSurfaceView = 2131558576;
    public static final int view1 = 2131558430;
    public static final int wage_banner = 2131558578;
    public static final int wage_btn_share = 2131558530;
    public static final int wagelistView = 2131558577;
    public static final int webView_news = 2131558536;
    public static final int xinshou_menu = 2131558416;
    /**
     * xlistview_footer_content, xlistview_footer_progressbar and xlistview_footer_hint_textview
     * are 2131558583 to 2131558585. The progressbar (2131558584) comes before hint_textview
     * (2131558585) although it sorts after it by name.
     */
    public static final int xlistview_footer_content = 2131558583;
    public static final int xlistview_footer_hint_textview = 2131558585;
    public static final int xlistview_footer_progressbar = 2131558584;
    public static final int yaoshi_btn = 2131558404;
    public static final int yaoshishu_tv = 2131558406;
    public static final int yelloButton = 2131558518;
    public static final int zuyeimage_iv = 2131558476;
}
