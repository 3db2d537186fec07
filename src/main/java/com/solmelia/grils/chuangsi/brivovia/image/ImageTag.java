/*
 * Holds a url read from a view tag; it starts null.
 */
package com.solmelia.grils.chuangsi.brivovia.image;

public final class ImageTag  {
	private String url = null;

	public final String getUrl() {
		return url;
	}

}
