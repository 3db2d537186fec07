/*
 * Receives messages on the looper of the thread that created the handler and stores the ad image
 * URL in shared AppState. For what 0, message.obj must be non-null, because toString is called on
 * it.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.os.Handler;
import android.os.Message;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;

final class WelcomeHandler extends Handler {
    final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void handleMessage(Message message) {
        // Only what 0 stores obj text in AppState.adImageUrl. Other codes are ignored.
        switch (message.what) {
            case 0:
                AppState.adImageUrl = message.obj.toString();
                break;
            default:
                break;
        }
    }
}
