package com.solmelia.grils.chuangsi.brivovia;

/**
 * String IDs use type byte 0x08. They run from 2131230720 (instapager_login_html, 0x7F080000) to
 * 2131230882 (tishi, offset 0xA2), 163 entries. The fields are listed in character order, which
 * puts Unselect_all first because capitals sort before lowercase. The values do not follow that
 * listing order.
 */
public final class R$string {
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
}
