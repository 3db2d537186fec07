package com.solmelia.grils.chuangsi.brivovia;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class WelcomeInfoHandler extends TextHttpResponseHandler {
    final WelcomeActivity activity;

    WelcomeInfoHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String errors, Throwable cause) {
        // Failure still sends message 0 with an empty string, so adImageUrl is set and never
        // null.
        activity.handler.sendMessage(activity.handler.obtainMessage(0, ""));
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String response) {
        // A body that is not JSON or lacks "info" sends no message, and adImageUrl stays
        // unchanged.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String pending = jsonObject.getString("info");
            activity.handler.sendMessage(activity.handler.obtainMessage(0, pending));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
