/*
 * On message 105 from a successful level open, picks the next screen from GameActivity's stored
 * leixing and video, closes the loading dialog, then starts that screen and finishes the list.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class GameHandler extends Handler {

    final GameActivity activity;

    GameHandler(GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Message 105 is sent after a level is opened successfully. It reads the leixing and video stored
     * before the request.
     */
    @Override
    public final void handleMessage(Message msg) {
        Intent it;
        switch (msg.what) {
            case 105:
                it = new Intent();
                if (activity.getLeixing().equals("1")) {
                    it.setClass(activity, DanceActivity.class);
                    if (activity.getVideo() != null) {
                        it.putExtra("video", activity.getVideo());
                    }
                } else if (activity.getLeixing().equals("2") && activity.getVideo() != null) {
                    if (GameActivity.extractLevelFile(activity, "isyuzi.txt")) {
                        it.setClass(activity, DressUpYuZiActivity.class);
                    } else if (GameActivity.extractLevelFile(activity, "isnv.txt")) {
                        it.setClass(activity, DressUpActivity.class);
                    } else {
                        it.setClass(activity, DressUpNanActivity.class);
                    }
                    it.putExtra("video", activity.getVideo());
                }
                // The loading dialog closes before the next screen starts and this one finishes.
                GameActivity.dismissLoadingDialog(activity);
                // Any other leixing, or "2" without a video, leaves no component, so nothing
                // starts and the list stays open with its dialog closed.
                if (it.getComponent() == null) break;
                activity.context.startActivity(it);
                activity.finish();
                break;
        }
    }
}
