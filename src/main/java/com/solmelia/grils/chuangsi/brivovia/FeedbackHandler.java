/*
 * Applies feedback results on the handler's thread: what 0 clears both inputs and then, by falling
 * through, shows msg.obj as a toast; what 1 only shows the toast; other codes are ignored.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class FeedbackHandler extends Handler {

    final FeedbackActivity activity;

    FeedbackHandler(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.titleInput.setText("");
                activity.contentInput.setText("");
            case 1:
                Toast.makeText(activity, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                break;
        }

    }
}
