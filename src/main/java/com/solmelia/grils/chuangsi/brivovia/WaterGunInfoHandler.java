/*
 * Handles the async info reply for WaterGunActivity. A network failure shows a toast. Only a reply
 * whose status is "1" updates anything; qinmidu is optional and is also stored in nowQinmidu for
 * the round checks.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.util.Log;

import com.loopj.android.http.TextHttpResponseHandler;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies the info response: xin goes to AppState and subtitleView, and qinmidu goes to titleView.
 */
final class WaterGunInfoHandler extends TextHttpResponseHandler {
    final WaterGunActivity activity;

    WaterGunInfoHandler(WaterGunActivity activity) {
        this.activity = activity;
    }

    public final void onFailure(int statusCode, Header[] headers, String errors, Throwable cause) {
        AppUtils.showToast(activity, activity.getResources().getString(R.string.is_netservice)).show();
    }

    public final void onSuccess(int statusCode, Header[] headers, String response) {
        // Logs the raw body at error level under tag "tag" before parsing.
        Log.e("tag", "response=" + response);
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("status").equals("1")) {
                AppState.userXin = json.getString("xin");
                activity.subtitleView.setText(AppState.userXin);
                if (json.has("qinmidu")) {
                    activity.nowQinmidu = json.getString("qinmidu");
                    activity.titleView.setText(activity.nowQinmidu);
                }
            }
        } catch (JSONException e) {
            // A non-JSON body or a missing status or xin field is only printed; values already
            // applied stay in place.
            e.printStackTrace();
        }
    }
}
