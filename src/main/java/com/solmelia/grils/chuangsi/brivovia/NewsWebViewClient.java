/*
 * WebView client for the news screen that keeps the default page handling and shows the text
 * onReceivedError as a toast over the activity when a load fails.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

final class NewsWebViewClient extends WebViewClient
{
	final NewsActivity activity;

	NewsWebViewClient(NewsActivity activity)
	{
		this.activity = activity;
	}

	public final void onPageFinished(WebView view, String url)
	{
		// Start and finish only defer to WebViewClient and add nothing.
		super.onPageFinished(view, url);
	}

	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		super.onPageStarted(view, url, favicon);
	}

	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		super.onReceivedError(view, errorCode, description, failingUrl);
		Toast.makeText(activity, "onReceivedError", 2).show();
	}
}
