package com.solmelia.grils.chuangsi.brivovia;

public final class R {
    /**
     * Type byte 0x04: 2130968576 is 0x7F040000, the first and only anim entry.
     */
    public static final class anim {
        public static final int animation_wel = 2130968576;
    }
    public static final class array {
        /**
         * 2131427328 is 0x7F0B0000: package 0x7F, type 0x0B, entry zero.
         */
        public static final int gallery_img_layout_params = 2131427328;
    }
    public static final class attr {
        /**
         * Entry order is gif 0, paused 1, gifViewStyle 2, not the alphabetical order of the fields.
         */
        public static final int gif = 2130771968;
        public static final int gifViewStyle = 2130771970;
        public static final int paused = 2130771969;
    }
    /**
     * Type byte 0x06; by value the entries run from layer_middle_border at 0 to black at 6, not in
     * field-name order.
     */
    public static final class color {
        public static final int black = 2131099654;
        public static final int fenhong = 2131099652;
        public static final int game_background = 2131099650;
        public static final int layer_bottom_border = 2131099649;
        public static final int layer_middle_border = 2131099648;
        public static final int list_game = 2131099651;
        public static final int white = 2131099653;
    }
    /**
     * Type byte 0x07 holds twelve entries, 2131165184 through 2131165195. The number is set by entry
     * position, not by the alphabetical order of the fields below.
     */
    public static final class dimen {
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
    /**
     * Drawable IDs use type byte 0x02. a136_58 is 2130837504, which is 0x7F020000, and zuo is
     * 2130837802, offset 0x12A, so there are 299 entries. Here the values climb by one in name order,
     * so neighbouring names get neighbouring numbers, and a drawable added or renamed between two
     * names changes every value after it. These are compile-time constants, so Java copies the numbers
     * into every class that reads them. A class built against an older copy keeps the old numbers. A
     * Resources lookup with a number that is not in the packaged table throws
     * Resources.NotFoundException.
     */
    public static final class drawable {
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
         * wage and wage_share are 2130837786 and 2130837787. R.raw.wage shares the name wage but is a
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
    /**
     * View IDs use type byte 0x0D. Values span 2131558400 (layout, 0x7F0D0000) to 2131558586
     * (action_settings, offset 0xBA), 187 entries. Unlike the drawables, these numbers do not follow
     * name order, so neighbouring fields say nothing about neighbouring values. A value is unique
     * within this class, but several layouts may use the same ID. findViewById returns the first match
     * in the hierarchy it searches.
     */
    public static final class id {
        /**
         * RelativeLayout1 (2131558535) and relativeLayout1 (2131558402) differ only in case. They are
         * two separate IDs, and Java treats the names as distinct.
         */
        public static final int RelativeLayout1 = 2131558535;
        /**
         * This shares its name with R.string.action_settings but holds a different number, 2131558586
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
        public static final int down_load_picoure = 2131558587;
        public static final int download_hint_word = 2131558588;
        public static final int down_load_picture = 2131558589;
        public static final int download_edition = 2131558590;
        public static final int download_personal = 2131558591;
        public static final int layout_setitem2 = 2131558592;
    }
    public static final class integer {
        /**
         * 2131361792 is 0x7F0A0000: type 0x0A, entry zero, read through Resources.getInteger.
         */
        public static final int gallery_scale = 2131361792;
    }
    /**
     * Layout IDs use type byte 0x03 and here climb by one in name order. They run from activity_main
     * at 2130903040 (0x7F030000) to xlistview_footer at 2130903086, offset 0x2E, so there are 47
     * layouts. A layout that sorts into the middle would shift every value after it.
     */
    public static final class layout {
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
         * R.id.xlistview_footer_content and its siblings are view IDs, not layouts.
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
    public static final class menu {
        /**
         * Type 0x0C, entry zero: 2131492864 is 0x7F0C0000, the only menu.
         */
        public static final int main = 2131492864;
    }
    public static final class raw {
        /**
         * Same name as R.drawable.wage but a raw entry: 0x7F050000, not 2130837786.
         */
        public static final int wage = 2131034112;
    }
    /**
     * String IDs use type byte 0x08. They run from 2131230720 (instapager_login_html, 0x7F080000) to
     * 2131230882 (tishi, offset 0xA2), 163 entries. The fields are listed in character order, which
     * puts Unselect_all first because capitals sort before lowercase. The values do not follow that
     * listing order.
     */
    public static final class string {
        /**
         * Unselect_all (2131230865) and select_all (2131230863) are separate entries; the capital
         * letter is part of the name.
         */
        public static final int Unselect_all = 2131230865;
        public static final int action_settings = 2131230808;
        public static final int app_name = 2131230806;
        public static final int baidutieba = 2131230796;
        /**
         * The twelve _client_inavailable entries form the contiguous block 2131230740 to 2131230751,
         * though their names are scattered through the list.
         */
        public static final int baidutieba_client_inavailable = 2131230750;
        public static final int bluetooth = 2131230786;
        public static final int buy_network = 2131230880;
        public static final int cancel = 2131230721;
        public static final int context = 2131230868;
        public static final int delete_selected = 2131230864;
        public static final int delete_success = 2131230854;
        public static final int douban = 2131230767;
        /**
         * Refer to dowload_cancel, dowload_faile and dowload_sucess by exactly these names; they hold
         * 2131230826 to 2131230828. downloading sits apart at 2131230819.
         */
        public static final int dowload_cancel = 2131230826;
        public static final int dowload_faile = 2131230827;
        public static final int dowload_sucess = 2131230828;
        public static final int downloading = 2131230819;
        public static final int dropbox = 2131230777;
        public static final int email = 2131230762;
        /**
         * email (2131230762) and email2 (2131230867) are unrelated by number, so the second is not the
         * first plus one.
         */
        public static final int email2 = 2131230867;
        public static final int enter = 2131230866;
        public static final int evernote = 2131230769;
        public static final int facebook = 2131230758;
        public static final int facebookmessenger = 2131230795;
        public static final int feedback = 2131230858;
        public static final int finish = 2131230722;
        public static final int first_tishi = 2131230853;
        public static final int flickr = 2131230775;
        public static final int footer_content = 2131230876;
        public static final int footer_share = 2131230875;
        public static final int foursquare = 2131230772;
        public static final int google_plus_client_inavailable = 2131230741;
        public static final int googleplus = 2131230771;
        public static final int hello_world = 2131230807;
        public static final int if_reload = 2131230855;
        public static final int instagram = 2131230779;
        public static final int instagram_client_inavailable = 2131230744;
        public static final int instapager_email_or_password_incorrect = 2131230794;
        public static final int instapager_login_html = 2131230720;
        public static final int instapaper = 2131230789;
        public static final int instapaper_email = 2131230790;
        public static final int instapaper_login = 2131230792;
        public static final int instapaper_logining = 2131230793;
        public static final int instapaper_pwd = 2131230791;
        public static final int io_exception = 2131230816;
        public static final int is_exit = 2131230812;
        public static final int is_fanhui = 2131230831;
        public static final int is_fou = 2131230833;
        public static final int is_jiesuo = 2131230849;
        public static final int is_netservice = 2131230817;
        public static final int is_shi = 2131230832;
        public static final int isshiping_title = 2131230822;
        public static final int jiesuo = 2131230869;
        public static final int kaixin = 2131230761;
        public static final int kakaostory = 2131230784;
        public static final int kakaostory_client_inavailable = 2131230748;
        public static final int kakaotalk = 2131230783;
        public static final int kakaotalk_client_inavailable = 2131230747;
        public static final int key = 2131230835;
        public static final int laiwang = 2131230797;
        public static final int laiwang_client_inavailable = 2131230751;
        public static final int laiwangmoments = 2131230798;
        public static final int line = 2131230785;
        public static final int line_client_inavailable = 2131230746;
        public static final int linkedin = 2131230770;
        public static final int list_friends = 2131230730;
        /**
         * meixin, meixin2, meixin3 and meixin4 are the contiguous run 2131230841 to 2131230844.
         */
        public static final int meixin = 2131230841;
        public static final int meixin2 = 2131230842;
        public static final int meixin3 = 2131230843;
        public static final int meixin4 = 2131230844;
        public static final int mingdao = 2131230782;
        public static final int mingdao_share_content = 2131230802;
        public static final int multi_share = 2131230726;
        public static final int neteasemicroblog = 2131230766;
        public static final int no_shiping = 2131230824;
        public static final int no_wifi = 2131230829;
        public static final int not_kaitong = 2131230815;
        public static final int openfile_faile = 2131230821;
        public static final int pinterest = 2131230774;
        public static final int pinterest_client_inavailable = 2131230743;
        public static final int pocket = 2131230788;
        public static final int pull_to_refresh = 2131230732;
        public static final int purchase_failed = 2131230879;
        public static final int purchase_succeeded = 2131230878;
        public static final int qiandao = 2131230809;
        public static final int qq = 2131230773;
        public static final int qq_client_inavailable = 2131230742;
        public static final int queding = 2131230813;
        public static final int quxiao = 2131230818;
        public static final int qzone = 2131230754;
        public static final int refresh = 2131230881;
        public static final int refreshing = 2131230734;
        public static final int release_to_refresh = 2131230733;
        public static final int renren = 2131230760;
        public static final int retry = 2131230820;
        public static final int select_a_friend = 2131230736;
        public static final int select_all = 2131230863;
        public static final int select_one_plat_at_least = 2131230729;
        public static final int set_up = 2131230857;
        public static final int shake2share = 2131230735;
        public static final int share = 2131230725;
        public static final int share2 = 2131230870;
        /**
         * share_complete/share_completed, share_failed/share_failure and share_canceled/share_Cancel
         * are six distinct entries, for example 2131230871 against 2131230727. Changing the text
         * behind one leaves its look-alike untouched.
         */
        public static final int share_Cancel = 2131230873;
        public static final int share_btn = 2131230847;
        public static final int share_canceled = 2131230728;
        public static final int share_complete = 2131230871;
        public static final int share_completed = 2131230727;
        public static final int share_failed = 2131230731;
        public static final int share_failure = 2131230872;
        public static final int share_tishi = 2131230874;
        public static final int share_to = 2131230724;
        public static final int share_to_baidutieba = 2131230799;
        public static final int share_to_mingdao = 2131230803;
        public static final int share_to_qq = 2131230801;
        public static final int share_to_qzone = 2131230800;
        public static final int share_to_qzone_default = 2131230804;
        public static final int share_xin = 2131230846;
        public static final int sharing = 2131230723;
        public static final int shortmessage = 2131230763;
        public static final int shouzhi = 2131230836;
        public static final int sign_faile = 2131230810;
        public static final int sign_success = 2131230811;
        public static final int sinaweibo = 2131230752;
        public static final int sohumicroblog = 2131230764;
        public static final int sohusuishenkan = 2131230765;
        public static final int store_btn = 2131230848;
        public static final int store_xin = 2131230845;
        public static final int tencentweibo = 2131230753;
        public static final int tishi = 2131230882;
        public static final int tuichu_app = 2131230814;
        public static final int tumblr = 2131230776;
        public static final int twitter = 2131230759;
        /**
         * tx_set1 to tx_set4 are 2131230859 to 2131230862, but tx_set5 is 2131230856, lower than all
         * four. The suffix is not an offset.
         */
        public static final int tx_set1 = 2131230859;
        public static final int tx_set2 = 2131230860;
        public static final int tx_set3 = 2131230861;
        public static final int tx_set4 = 2131230862;
        public static final int tx_set5 = 2131230856;
        public static final int unlock_faile = 2131230852;
        public static final int unlock_success = 2131230851;
        /**
         * update and update_tishi1 to update_tishi3 are the contiguous run 2131230837 to 2131230840.
         */
        public static final int update = 2131230837;
        public static final int update_tishi1 = 2131230838;
        public static final int update_tishi2 = 2131230839;
        public static final int update_tishi3 = 2131230840;
        public static final int use_login_button = 2131230805;
        public static final int vkontakte = 2131230778;
        public static final int wage_btn_get = 2131230877;
        public static final int website = 2131230738;
        public static final int wechat = 2131230755;
        public static final int wechat_client_inavailable = 2131230740;
        public static final int wechatfavorite = 2131230757;
        public static final int wechatmoments = 2131230756;
        public static final int weibo_oauth_regiseter = 2131230737;
        public static final int weibo_upload_content = 2131230739;
        public static final int weijiesuo = 2131230830;
        public static final int whatsapp = 2131230787;
        public static final int whatsapp_client_inavailable = 2131230749;
        public static final int xlistview_footer_hint_normal = 2131230834;
        public static final int yaoshi_buzhu = 2131230850;
        public static final int yes_shiping = 2131230823;
        public static final int yes_wifi = 2131230825;
        public static final int yixin = 2131230780;
        public static final int yixin_client_inavailable = 2131230745;
        public static final int yixinmoments = 2131230781;
        public static final int youdao = 2131230768;
        public static final int after_pay_stop = 2131230883;
        public static final int back_button = 2131230884;
        public static final int close_button = 2131230885;
        public static final int forward_button = 2131230886;
    }
    public static final class style {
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
    public static final class styleable {
        public static final int[] CustomTheme = {2130771970};
        public static final int CustomTheme_gifViewStyle = 0;
        /**
         * GifView_gif 0 and GifView_paused 1 index this array: R.attr.gif, R.attr.paused.
         */
        public static final int[] GifView = {2130771968, 2130771969};
        public static final int GifView_gif = 0;
        public static final int GifView_paused = 1;
    }
}
