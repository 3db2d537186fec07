/*
 * Shows a percentage on DownLoadActivity's progressText. The constructor passes no Looper, so the
 * handler binds to the looper of the thread that creates it, and messages must come to that
 * thread.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.os.Handler;
import android.os.Message;

final class DownLoadProgressHandler extends Handler {
    final DownLoadActivity activity;

    DownLoadProgressHandler(DownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void handleMessage(Message message) {
        // Message 1 shows obj followed by "%", so 42 displays as "42%". Other codes are ignored.
        switch (message.what) {
            case 1:
                activity.progressText.setText(new StringBuilder().append(message.obj).append("%").toString());
                break;
            default:
                break;
        }
    }
}
