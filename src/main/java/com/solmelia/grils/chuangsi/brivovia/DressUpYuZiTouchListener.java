/*
 * Routes touches on the DressUpYuZi screen: with no clip playing they go to onRearTouch or
 * onBodyTouch by the replayed flag, and during "fu-kaichang.mp4" a touch jumps to "fu0.mp4".
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.MotionEvent;
import android.view.View;

final class DressUpYuZiTouchListener implements View.OnTouchListener {
    DressUpYuZiTouchListener(DressUpYuZiActivity activity) {
        this.activity = activity;
    }

    final DressUpYuZiActivity activity;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (!activity.playing) {
            if (activity.replayed) {
                activity.onRearTouch(event);
            } else {
                activity.onBodyTouch(event);
            }
        } else if (activity.videoSurface.isPlayingVideo("fu-kaichang.mp4")) {
            activity.videoSurface.playVideo("fu0.mp4");
        }
        // Returning true consumes every event, even ones ignored during other clips, so later move
        // and up events keep arriving here.
        return true;
    }
}
