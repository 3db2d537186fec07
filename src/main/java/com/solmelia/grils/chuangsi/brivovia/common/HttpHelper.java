/*
 * Wraps one AsyncHttpClient shared by the whole process, with a 10000 ms timeout set once when the
 * class loads. Each helper issues a GET and returns at once, and the handler receives the result
 * later. getClient exposes the same client, so settings changed through it apply to every request.
 */
package com.solmelia.grils.chuangsi.brivovia.common;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public final class HttpHelper {

	private static AsyncHttpClient client = new AsyncHttpClient();

	static {
		client.setTimeout(10000);
	}

	public static AsyncHttpClient getClient() {
		return client;
	}

	public static void getAsync(final String url,
			final AsyncHttpResponseHandler handler) {
		client.get(url, handler);
	}

	public static void getBinary(final String url,
			final BinaryHttpResponseHandler handler) {
		client.get(url, handler);
	}

	public static void getWithParams(final String url,
			final RequestParams params,
			final AsyncHttpResponseHandler handler) {
		client.get(url, params, handler);
	}

	public static void getJsonWithParams(final String url,
			final RequestParams params, final JsonHttpResponseHandler handler) {
		client.get(url, params, handler);
	}
}
