/*
 * Reads the share reward reply as text and parses it as JSON; only status "1" copies info.xin and
 * info.yaoshi into AppState, in memory only. A reply that is not JSON or lacks these keys throws
 * JSONException, which is printed and leaves AppState unchanged.
 */
package com.solmelia.grils.chuangsi.brivovia.common;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class SignInfoHandler extends TextHttpResponseHandler {
	@Override
	public void onFailure(final int statusCode, final Header[] headers, final String responseString,
			final Throwable throwable) {
		throwable.toString();
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers, final String json) {
		try {
			final JSONObject response = new JSONObject(json);
			// status 为 "1" 时用返回的 info 更新 xin 与 yaoshi
			if (response.getString("status").equals("1")) {
				final JSONObject info = response.getJSONObject("info");
				AppState.userXin = info.getString("xin");
				AppState.userYaoshi = info.getString("yaoshi");
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
	}
}
