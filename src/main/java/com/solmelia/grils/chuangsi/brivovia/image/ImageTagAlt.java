package com.solmelia.grils.chuangsi.brivovia.image;

/**
 * Tag type checked by the Alt loader and handler. Views tagged with it get no bitmap set.
 */
public final class ImageTagAlt  {
	private String url = null;

	public final String getUrl() {
		return url;
	}

}
