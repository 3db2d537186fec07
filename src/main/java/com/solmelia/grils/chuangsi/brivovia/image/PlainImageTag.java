/*
 * Carries one url field, exposed read-only through getUrl.
 */
package com.solmelia.grils.chuangsi.brivovia.image;

/**
 * Tag type checked by PlainImageLoader and PlainImageHandler. Views tagged with it get no bitmap
 * set.
 */
public final class PlainImageTag  {
	private String url = null;

	public final String getUrl() {
		return url;
	}

}
