package com.solmelia.grils.chuangsi.brivovia.common;

/**
 * 该类就是将Server端所有接口集中换成静态类到一个类里
 */
public final class ApiUrls {

	/**
	 * apiBase ends with a slash and hostBase does not, so paths joined to hostBase must start with
	 * "/".
	 * The system properties brivovia.apiBase, brivovia.hostBase and brivovia.siteBase point them
	 * at another server; the given addresses are the defaults.
	 */
	private static String apiBase = System.getProperty("brivovia.apiBase", "http://api.example/");
	public static String hostBase = System.getProperty("brivovia.hostBase", "http://api.example");
	private static String siteBase = System.getProperty("brivovia.siteBase", "http://www.site.example/");
	/**
	 * Built when the class loads, so later changes to apiBase or hostBase do not reach these
	 * constants.
	 */
	public static final String userInfoUrl = apiBase + "exam/userinfo";

	public static final String moteListUrl = apiBase + "mote/listv3";
	/**
	 * Ends at "mote_id=", so the id is appended directly.
	 */
	public static final String moteInfoUrl = apiBase
			+ "mote/moteinfo?mote_id=";
	/**
	 * A model's data archive; ends at "mote_id=", so the id is appended directly.
	 */
	public static final String dataDownloadUrl = apiBase + "mote/download?mote_id=";
	/**
	 * Ends at "bao=android_", so any appended text joins that parameter's value.
	 */
	public static final String homeUrl = apiBase
			+ "home?game=queen&lang=en&bao=android_";
	public static final String userWinUrl = apiBase + "mote/userwin";
	public static final String userLoseUrl = apiBase + "mote/userlose";

	public static final String signListUrl = apiBase + "qiandao/list";
	public static final String signUrl = apiBase + "qiandao/sign";

	public static final String moteOpenUrl = apiBase + "mote/openview";

	public static final String shopUrl = apiBase + "exam/shangpin";

	public static final String adUrl = apiBase + "exam/guanggao";

	public static final String noticeUrl = apiBase + "exam/gonggao";

	public static final String activityUrl = siteBase + "activity/1";

	public static final String aboutGameUrl = siteBase + "aboutgame/1";

	public static final String aboutUsUrl = siteBase + "aboutus/1";

	public static final String feedbackUrl = apiBase + "exam/fankui";
	public static final String updateUrl = apiBase + "exam/gengxin?app_sys=android";
	// 商店
	public static final String storeUrl = apiBase + "exam/shangpin";
	// 支付
	public static final String payUrl = apiBase + "androidpay/u9pay";
	//分享成功之后调用的接口
	public static final String signShareUrl = apiBase + "qiandao/share";
	/**
	 * hostBase is public and not final, but these were built from its value at load time.
	 */
	public static final String timeSignGetUrl = hostBase + "/exam/timesignget";
	public static final String flushUserUrl = hostBase + "/exam/flushuser";

}
