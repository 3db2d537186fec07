/*
 * WebView client for the setitem screen whose three overrides only call the WebViewClient
 * versions, so pages start, finish and fail with default behavior. The activity reference is
 * stored but not read here.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SetitemWebViewClient extends WebViewClient
{
	final SetitemActivity activity;

	SetitemWebViewClient(SetitemActivity activity)
	{
		this.activity = activity;
	}

	public final void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
	}

	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		super.onPageStarted(view, url, favicon);
	}

	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
}
