/*
 * Handles the async info reply for DiceActivity. A failure shows a network toast. A reply with
 * status "1" copies xin into AppState.userXin and countText, and copies an optional qinmidu into
 * nowQinmidu and levelText. Any other status changes nothing.
 */
package com.solmelia.grils.chuangsi.brivovia;

import com.loopj.android.http.TextHttpResponseHandler;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class DiceInfoHandler extends TextHttpResponseHandler {
    final DiceActivity activity;

    DiceInfoHandler(DiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String errors, Throwable cause) {
        AppUtils.showToast(activity, activity.getResources().getString(R.string.is_netservice)).show();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("status").equals("1")) {
                AppState.userXin = json.getString("xin");
                activity.countText.setText(AppState.userXin);
                if (json.has("qinmidu")) {
                    activity.nowQinmidu = json.getString("qinmidu");
                    activity.levelText.setText(activity.nowQinmidu);
                }
            }
        } catch (JSONException e) {
            // A non-JSON body or a missing status or xin field ends here and is only printed; any
            // value set before the exception stays set.
            e.printStackTrace();
        }
    }
}
