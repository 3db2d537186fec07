package com.solmelia.grils.chuangsi.brivovia;

/**
 * Drawable IDs use type byte 0x02. a136_58 is 2130837504, which is 0x7F020000, and zuo is
 * 2130837802, offset 0x12A, so there are 299 entries. Here the values climb by one in name order,
 * so neighbouring names get neighbouring numbers, and a drawable added or renamed between two
 * names changes every value after it. These are compile-time constants, so Java copies the numbers
 * into every class that reads them. A class built against an older copy keeps the old numbers. A
 * Resources lookup with a number that is not in the packaged table throws
 * Resources.NotFoundException.
 */
public final class R$drawable {
    public static final int a136_58 = 2130837504;
    public static final int a640_80 = 2130837505;
    public static final int aixin = 2130837506;
    /**
     * auth_title_back, ssdk_auth_title_back and title_back are three separate drawables, at
     * 2130837509, 2130837766 and 2130837779. Choosing one by a similar name gives a different
     * image.
     */
    public static final int auth_follow_cb_chd = 2130837507;
    public static final int auth_follow_cb_unc = 2130837508;
    public static final int auth_title_back = 2130837509;
    public static final int barbgimg = 2130837510;
    public static final int bg_shezhi_item = 2130837511;
    public static final int bg_webview = 2130837512;
    public static final int blue_point = 2130837513;
    public static final int bofang = 2130837514;
    public static final int btn_back_nor = 2130837515;
    public static final int btn_tanchu = 2130837516;
    public static final int bu = 2130837517;
    public static final int cancel = 2130837518;
    public static final int caomei = 2130837519;
    public static final int classic_platform_corners_bg = 2130837520;
    /**
     * The entries whose names contain adsdk form one contiguous block, 2130837521 to 2130837543.
     * This holds only because their shared prefix sorts them together.
     */
    public static final int com_selnenia_adsdk_app_default_icon = 2130837521;
    public static final int com_selnenia_adsdk_app_entrance_bg = 2130837522;
    public static final int com_selnenia_adsdk_app_entrance_chest = 2130837523;
    public static final int com_selnenia_adsdk_app_entrance_tips = 2130837524;
    public static final int com_selnenia_adsdk_close = 2130837525;
    public static final int com_selnenia_adsdk_erro_1 = 2130837526;
    public static final int com_selnenia_adsdk_new_download = 2130837527;
    public static final int com_selnenia_adsdk_new_install = 2130837528;
    public static final int com_selnenia_adsdk_new_pause = 2130837529;
    public static final int com_selnenia_adsdk_new_pull = 2130837530;
    public static final int com_selnenia_adsdk_new_resume = 2130837531;
    public static final int com_selnenia_adsdk_new_round_press = 2130837532;
    public static final int com_selnenia_adsdk_new_star = 2130837533;
    public static final int com_selnenia_adsdk_new_star_empty = 2130837534;
    public static final int com_selnenia_adsdk_new_tag = 2130837535;
    public static final int com_selnenia_adsdk_new_topbar_bg = 2130837536;
    public static final int com_selnenia_adsdk_new_topbar_icon = 2130837537;
    public static final int com_selnenia_adsdk_new_waiting = 2130837538;
    public static final int com_selnenia_adsdk_search_change = 2130837539;
    public static final int com_selnenia_adsdk_search_change_btn_up = 2130837540;
    public static final int com_selnenia_adsdk_star_empty = 2130837541;
    public static final int com_selnenia_adsdk_star_full = 2130837542;
    public static final int com_selnenia_adsdk_star_half = 2130837543;
    public static final int continues = 2130837544;
    public static final int da = 2130837545;
    public static final int daanniu = 2130837546;
    /**
     * dakuang, dakuang2 and dakuang3 are 2130837547 to 2130837549. Any offset added to dakuang to
     * reach the others depends on no new name sorting between them.
     */
    public static final int dakuang = 2130837547;
    public static final int dakuang2 = 2130837548;
    public static final int dakuang3 = 2130837549;
    public static final int dalibao = 2130837550;
    public static final int danxun = 2130837551;
    public static final int daohanglan = 2130837552;
    public static final int dialog2background = 2130837553;
    public static final int dialogbackground = 2130837554;
    public static final int dibai_40 = 2130837555;
    public static final int edittext_back = 2130837556;
    public static final int facebook = 2130837557;
    public static final int fanhui = 2130837558;
    public static final int front_page = 2130837559;
    public static final int game_wel = 2130837560;
    public static final int gongjulan = 2130837561;
    public static final int goumai = 2130837562;
    public static final int gouwuche = 2130837563;
    public static final int grils = 2130837564;
    public static final int guanbi1 = 2130837565;
    public static final int guanbi2 = 2130837566;
    /**
     * guangban1 to guangban3 are 2130837567 to 2130837569. guangban_bg follows at 2130837570
     * because a digit sorts before an underscore.
     */
    public static final int guangban1 = 2130837567;
    public static final int guangban2 = 2130837568;
    public static final int guangban3 = 2130837569;
    public static final int guangban_bg = 2130837570;
    public static final int guangban_jiesuo = 2130837571;
    public static final int guangban_ka = 2130837572;
    public static final int guangban_qiandao = 2130837573;
    public static final int guangban_xin = 2130837574;
    public static final int guangbo = 2130837575;
    public static final int guanggao = 2130837576;
    public static final int guankadiban = 2130837577;
    public static final int guankatupian = 2130837578;
    public static final int hong = 2130837579;
    public static final int huang = 2130837580;
    public static final int ic_launcher = 2130837581;
    public static final int img_buffer = 2130837582;
    public static final int img_cancel = 2130837583;
    public static final int img_gallery_buffer = 2130837584;
    public static final int jiandao = 2130837585;
    public static final int jinduall = 2130837586;
    public static final int jindugoing = 2130837587;
    /**
     * jindutiao1 and jindutiao2 are 2130837588 and 2130837589. jinduall and jindugoing come just
     * before them, at 2130837586 and 2130837587.
     */
    public static final int jindutiao1 = 2130837588;
    public static final int jindutiao2 = 2130837589;
    public static final int light_blue_point = 2130837590;
    public static final int liulian = 2130837591;
    /**
     * The logo_ set has 39 names and the skyblue_logo_ set has 41, and they are not one-to-one.
     * Three skyblue_logo_ names have no logo_ match, and logo_laiwang has no skyblue_logo_laiwang.
     * A lookup built from one prefix plus a platform name can therefore miss in the other set.
     */
    public static final int logo_bluetooth = 2130837592;
    public static final int logo_douban = 2130837593;
    public static final int logo_dropbox = 2130837594;
    public static final int logo_email = 2130837595;
    public static final int logo_evernote = 2130837596;
    public static final int logo_facebook = 2130837597;
    public static final int logo_facebookmessenger = 2130837598;
    public static final int logo_flickr = 2130837599;
    public static final int logo_foursquare = 2130837600;
    public static final int logo_googleplus = 2130837601;
    public static final int logo_instagram = 2130837602;
    public static final int logo_instapaper = 2130837603;
    public static final int logo_kaixin = 2130837604;
    public static final int logo_kakaostory = 2130837605;
    public static final int logo_kakaotalk = 2130837606;
    public static final int logo_laiwang = 2130837607;
    public static final int logo_laiwangmoments = 2130837608;
    public static final int logo_line = 2130837609;
    public static final int logo_linkedin = 2130837610;
    public static final int logo_mingdao = 2130837611;
    public static final int logo_pinterest = 2130837612;
    public static final int logo_pocket = 2130837613;
    public static final int logo_qq = 2130837614;
    public static final int logo_qzone = 2130837615;
    public static final int logo_renren = 2130837616;
    public static final int logo_shortmessage = 2130837617;
    public static final int logo_sinaweibo = 2130837618;
    public static final int logo_sohusuishenkan = 2130837619;
    public static final int logo_tencentweibo = 2130837620;
    public static final int logo_tumblr = 2130837621;
    public static final int logo_twitter = 2130837622;
    public static final int logo_vkontakte = 2130837623;
    public static final int logo_wechat = 2130837624;
    public static final int logo_wechatfavorite = 2130837625;
    public static final int logo_wechatmoments = 2130837626;
    public static final int logo_whatsapp = 2130837627;
    public static final int logo_yixin = 2130837628;
    public static final int logo_yixinmoments = 2130837629;
    public static final int logo_youdao = 2130837630;
    public static final int lv = 2130837631;
    public static final int maiyaoshi = 2130837632;
    public static final int ming = 2130837633;
    public static final int news = 2130837634;
    public static final int news1 = 2130837635;
    public static final int next_page = 2130837636;
    public static final int niejiao = 2130837637;
    public static final int pin = 2130837638;
    public static final int plus_qinmixu = 2130837639;
    public static final int putao = 2130837640;
    public static final int qiandao = 2130837641;
    public static final int qinmidu = 2130837642;
    /**
     * qinmidu and qinmidu2 are 2130837642 and 2130837643. plus_qinmixu is a separate entry at
     * 2130837639.
     */
    public static final int qinmidu2 = 2130837643;
    public static final int radiobackground = 2130837644;
    public static final int refresh_page = 2130837645;
    public static final int saizi_bg = 2130837646;
    public static final int scaiquan = 2130837647;
    public static final int scaitang = 2130837648;
    public static final int set_xiayiye = 2130837649;
    /**
     * shaizi1 to shaizi6 are the contiguous run 2130837650 to 2130837655, so shaizi1 + (n - 1)
     * gives shaizi n for n from 1 to 6. sshaizi is not part of the run; it sits at 2130837773.
     */
    public static final int shaizi1 = 2130837650;
    public static final int shaizi2 = 2130837651;
    public static final int shaizi3 = 2130837652;
    public static final int shaizi4 = 2130837653;
    public static final int shaizi5 = 2130837654;
    public static final int shaizi6 = 2130837655;
    public static final int shezhi = 2130837656;
    public static final int shezhidiban = 2130837657;
    public static final int shitou = 2130837658;
    public static final int shouzuo = 2130837659;
    public static final int shuiqiang = 2130837660;
    public static final int sign_libao = 2130837661;
    public static final int sign_qian = 2130837662;
    /**
     * sign_xin1 to sign_xin5 are 2130837663 to 2130837667, and sign_yaoshi1 and sign_yaoshi2
     * continue directly at 2130837668 and 2130837669.
     */
    public static final int sign_xin1 = 2130837663;
    public static final int sign_xin2 = 2130837664;
    public static final int sign_xin3 = 2130837665;
    public static final int sign_xin4 = 2130837666;
    public static final int sign_xin5 = 2130837667;
    public static final int sign_yaoshi1 = 2130837668;
    public static final int sign_yaoshi2 = 2130837669;
    public static final int sign_yiqian = 2130837670;
    public static final int skyblue_actionbar_back_btn = 2130837671;
    public static final int skyblue_actionbar_ok_btn = 2130837672;
    public static final int skyblue_editpage_bg = 2130837673;
    public static final int skyblue_editpage_close = 2130837674;
    public static final int skyblue_editpage_divider = 2130837675;
    public static final int skyblue_editpage_image_bg = 2130837676;
    public static final int skyblue_editpage_image_remove = 2130837677;
    /**
     * Each skyblue_logo_ name is followed directly by its _checked variant. For all 41 pairs the
     * checked value is the plain value plus one, from 2130837678/2130837679 to
     * 2130837758/2130837759. Inserting a name inside this run would break that spacing for every
     * pair after it.
     */
    public static final int skyblue_logo_baidutieba = 2130837678;
    public static final int skyblue_logo_baidutieba_checked = 2130837679;
    public static final int skyblue_logo_bluetooth = 2130837680;
    public static final int skyblue_logo_bluetooth_checked = 2130837681;
    public static final int skyblue_logo_douban = 2130837682;
    public static final int skyblue_logo_douban_checked = 2130837683;
    public static final int skyblue_logo_dropbox = 2130837684;
    public static final int skyblue_logo_dropbox_checked = 2130837685;
    public static final int skyblue_logo_email = 2130837686;
    public static final int skyblue_logo_email_checked = 2130837687;
    public static final int skyblue_logo_evernote = 2130837688;
    public static final int skyblue_logo_evernote_checked = 2130837689;
    public static final int skyblue_logo_facebook = 2130837690;
    public static final int skyblue_logo_facebook_checked = 2130837691;
    public static final int skyblue_logo_facebookmessenger = 2130837692;
    public static final int skyblue_logo_facebookmessenger_checked = 2130837693;
    public static final int skyblue_logo_flickr = 2130837694;
    public static final int skyblue_logo_flickr_checked = 2130837695;
    public static final int skyblue_logo_foursquare = 2130837696;
    public static final int skyblue_logo_foursquare_checked = 2130837697;
    public static final int skyblue_logo_googleplus = 2130837698;
    public static final int skyblue_logo_googleplus_checked = 2130837699;
    public static final int skyblue_logo_instagram = 2130837700;
    public static final int skyblue_logo_instagram_checked = 2130837701;
    public static final int skyblue_logo_instapaper = 2130837702;
    public static final int skyblue_logo_instapaper_checked = 2130837703;
    public static final int skyblue_logo_kaixin = 2130837704;
    public static final int skyblue_logo_kaixin_checked = 2130837705;
    public static final int skyblue_logo_kakaostory = 2130837706;
    public static final int skyblue_logo_kakaostory_checked = 2130837707;
    public static final int skyblue_logo_kakaotalk = 2130837708;
    public static final int skyblue_logo_kakaotalk_checked = 2130837709;
    public static final int skyblue_logo_laiwangmoments = 2130837710;
    public static final int skyblue_logo_laiwangmoments_checked = 2130837711;
    public static final int skyblue_logo_line = 2130837712;
    public static final int skyblue_logo_line_checked = 2130837713;
    public static final int skyblue_logo_linkedin = 2130837714;
    public static final int skyblue_logo_linkedin_checked = 2130837715;
    public static final int skyblue_logo_mingdao = 2130837716;
    public static final int skyblue_logo_mingdao_checked = 2130837717;
    public static final int skyblue_logo_neteasemicroblog = 2130837718;
    public static final int skyblue_logo_neteasemicroblog_checked = 2130837719;
    public static final int skyblue_logo_pinterest = 2130837720;
    public static final int skyblue_logo_pinterest_checked = 2130837721;
    public static final int skyblue_logo_pocket = 2130837722;
    public static final int skyblue_logo_pocket_checked = 2130837723;
    public static final int skyblue_logo_qq = 2130837724;
    public static final int skyblue_logo_qq_checked = 2130837725;
    public static final int skyblue_logo_qzone = 2130837726;
    public static final int skyblue_logo_qzone_checked = 2130837727;
    public static final int skyblue_logo_renren = 2130837728;
    public static final int skyblue_logo_renren_checked = 2130837729;
    public static final int skyblue_logo_shortmessage = 2130837730;
    public static final int skyblue_logo_shortmessage_checked = 2130837731;
    public static final int skyblue_logo_sinaweibo = 2130837732;
    public static final int skyblue_logo_sinaweibo_checked = 2130837733;
    public static final int skyblue_logo_sohumicroblog = 2130837734;
    public static final int skyblue_logo_sohumicroblog_checked = 2130837735;
    public static final int skyblue_logo_sohusuishenkan = 2130837736;
    public static final int skyblue_logo_sohusuishenkan_checked = 2130837737;
    public static final int skyblue_logo_tencentweibo = 2130837738;
    public static final int skyblue_logo_tencentweibo_checked = 2130837739;
    public static final int skyblue_logo_tumblr = 2130837740;
    public static final int skyblue_logo_tumblr_checked = 2130837741;
    public static final int skyblue_logo_twitter = 2130837742;
    public static final int skyblue_logo_twitter_checked = 2130837743;
    public static final int skyblue_logo_vkontakte = 2130837744;
    public static final int skyblue_logo_vkontakte_checked = 2130837745;
    public static final int skyblue_logo_wechat = 2130837746;
    public static final int skyblue_logo_wechat_checked = 2130837747;
    public static final int skyblue_logo_wechatfavorite = 2130837748;
    public static final int skyblue_logo_wechatfavorite_checked = 2130837749;
    public static final int skyblue_logo_wechatmoments = 2130837750;
    public static final int skyblue_logo_wechatmoments_checked = 2130837751;
    public static final int skyblue_logo_whatsapp = 2130837752;
    public static final int skyblue_logo_whatsapp_checked = 2130837753;
    public static final int skyblue_logo_yixin = 2130837754;
    public static final int skyblue_logo_yixin_checked = 2130837755;
    public static final int skyblue_logo_yixinmoments = 2130837756;
    public static final int skyblue_logo_yixinmoments_checked = 2130837757;
    public static final int skyblue_logo_youdao = 2130837758;
    public static final int skyblue_logo_youdao_checked = 2130837759;
    /**
     * The skyblue_platform_ entries, 2130837760 to 2130837764, come right after the last
     * skyblue_logo_ pair, so both groups move together if anything sorts ahead of them.
     */
    public static final int skyblue_platform_checked = 2130837760;
    public static final int skyblue_platform_checked_disabled = 2130837761;
    public static final int skyblue_platform_list_item = 2130837762;
    public static final int skyblue_platform_list_item_selected = 2130837763;
    public static final int skyblue_platform_list_selector = 2130837764;
    public static final int songshuiguo = 2130837765;
    public static final int ssdk_auth_title_back = 2130837766;
    public static final int ssdk_back_arr = 2130837767;
    public static final int ssdk_logo = 2130837768;
    public static final int ssdk_oks_ptr_ptr = 2130837769;
    public static final int ssdk_oks_shake_to_share_back = 2130837770;
    public static final int ssdk_oks_yaoyiyao = 2130837771;
    public static final int ssdk_title_div = 2130837772;
    public static final int sshaizi = 2130837773;
    public static final int start = 2130837774;
    public static final int suo = 2130837775;
    /**
     * tanchu1 to tanchu3 are 2130837776 to 2130837778. btn_tanchu is unrelated by number, at
     * 2130837516.
     */
    public static final int tanchu1 = 2130837776;
    public static final int tanchu2 = 2130837777;
    public static final int tanchu3 = 2130837778;
    public static final int title_back = 2130837779;
    public static final int title_shadow = 2130837780;
    public static final int tou_min = 2130837781;
    public static final int umeng_appwall = 2130837782;
    public static final int umeng_socialize_facebook_close = 2130837783;
    public static final int umeng_socialize_facebook_off = 2130837784;
    public static final int unlock = 2130837785;
    /**
     * wage and wage_share are 2130837786 and 2130837787. R$raw.wage shares the name wage but is a
     * different resource type with a different number.
     */
    public static final int wage = 2130837786;
    public static final int wage_share = 2130837787;
    public static final int wel_guanggao = 2130837788;
    public static final int welcome = 2130837789;
    public static final int welcome_head = 2130837790;
    public static final int xiao = 2130837791;
    public static final int xiaoyaoshi = 2130837792;
    public static final int xiayiye = 2130837793;
    public static final int xiu = 2130837794;
    public static final int xunhuan = 2130837795;
    public static final int yaoshi = 2130837796;
    public static final int you = 2130837797;
    public static final int youxi = 2130837798;
    /**
     * zhongkuang, zhongkuang2 and zhongkuang3 are the run 2130837799 to 2130837801, the same
     * pattern as the dakuang group.
     */
    public static final int zhongkuang = 2130837799;
    public static final int zhongkuang2 = 2130837800;
    public static final int zhongkuang3 = 2130837801;
    public static final int zuo = 2130837802;
}
