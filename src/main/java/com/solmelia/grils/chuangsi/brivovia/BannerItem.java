/*
 * Holds one gallery entry's string fields as parsed from the server's info array.
 */
package com.solmelia.grils.chuangsi.brivovia;

public final class BannerItem {
	String id;
	String title;
	String listPic;
	String indexPic;
	String shangpinId;
	String fmPic;
	String version;
	String lock;

	BannerItem() {}
}
