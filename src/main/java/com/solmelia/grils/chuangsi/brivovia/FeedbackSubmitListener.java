/*
 * Validates the feedback form and submits it: the title input is treated as a contact e-mail and
 * checked for emptiness and format, then content is checked, and the first failing check shows a
 * toast and stops.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.solmelia.grils.chuangsi.brivovia.common.ApiUrls;

final class FeedbackSubmitListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String title = activity.titleInput.getText().toString();
        String content = activity.contentInput.getText().toString();
        if (title.trim().isEmpty()) {
            Toast.makeText(activity, "E-mail is null.", Toast.LENGTH_SHORT).show();
        } else if (!title.matches("\\w+(\\.\\w+)*@\\w+(\\.\\w+)+")) {
            Toast.makeText(activity, "E-mail format is incorrect.", Toast.LENGTH_SHORT).show();
        } else if (content.trim().isEmpty()) {
            Toast.makeText(activity, "Context is null.", Toast.LENGTH_SHORT).show();
        } else {
            RequestParams params = new RequestParams();
            params.put("content", content);
            // The e-mail goes under "lianxi"; both values are sent untrimmed.
            params.put("lianxi", title);
            FeedbackActivity.sendFeedback(activity, ApiUrls.feedbackUrl, params);
        }
    }
}
