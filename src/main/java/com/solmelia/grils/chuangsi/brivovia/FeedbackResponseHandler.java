/*
 * Parses the feedback server's reply and forwards the outcome to FeedbackActivity.resultHandler,
 * so the inputs and toasts change on that handler's thread rather than in this callback.
 */
package com.solmelia.grils.chuangsi.brivovia;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class FeedbackResponseHandler extends TextHttpResponseHandler {

    final FeedbackActivity activity;

    FeedbackResponseHandler(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
        // Code 1 only shows the text, leaving the inputs as typed so the form can be sent again.
        activity.resultHandler.sendMessage(activity.resultHandler.obtainMessage(1, "Faile."));
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String response) {
        JSONObject obj;

        try {
            obj = new JSONObject(response);
            if (obj.equals("")) {
                return;
            }
            // A reply without an integer "status" throws JSONException and goes through onFailure;
            // status 1 sends code 0, which also clears the inputs.
            int status = obj.getInt("status");
            if (status == 1) {
                activity.resultHandler.sendMessage(activity.resultHandler.obtainMessage(0, "Submitted successfully."));
            } else {
                activity.resultHandler.sendMessage(activity.resultHandler.obtainMessage(1, "Faile."));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(statusCode, headers, response, e);
        }
    }
}
