/*
 * Handles the text reply to a mora request. A failure shows the network-error toast. On success
 * with "status" "1", "xin" goes to AppState.userXin and statusView, and an optional "qinmidu" goes
 * to currentIntimacy and titleView.
 */
package com.solmelia.grils.chuangsi.brivovia;

import com.loopj.android.http.TextHttpResponseHandler;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class MoraResponseHandler extends TextHttpResponseHandler {

	final MoraActivity activity;

	MoraResponseHandler(MoraActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		AppUtils.showToast(this.activity,
				this.activity.getResources().getString(R.string.is_netservice))
				.show();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		try {
			JSONObject json = new JSONObject(responseString);

			// A missing "status" or "xin" throws JSONException before any field is set, so the
			// screen is left unchanged.
			if (json.getString("status").equals("1")) {
				AppState.userXin = json.getString("xin");
				this.activity.statusView.setText(AppState.userXin);

				if (json.has("qinmidu")) {
					this.activity.currentIntimacy = json.getString("qinmidu");
					this.activity.titleView
							.setText(this.activity.currentIntimacy);
				}
			}

		} catch (JSONException e) {
			// Parse errors are only logged, and currentIntimacy keeps its earlier value.
			e.printStackTrace();
		}
	}
}
