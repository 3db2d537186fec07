/*
 * Drives DiceActivity's clip sequence each time a clip ends. After the opening shai-kaichang.mp4
 * it starts shai0.mp4 and shows the hint layout, and after shai0.mp4 nothing happens. After any
 * other clip it returns to shai0.mp4 and shows the dice controls. It does so at once, or 150 ms
 * later through DiceDelayedRunnable when resetPending is set.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.os.Handler;
import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.view.VideoStateListener;

final class DiceVideoListener implements VideoStateListener {
    final DiceActivity activity;

    DiceVideoListener(DiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVideoFinished() {
        Handler handler;
        if ("shai-kaichang.mp4".equals(activity.videoView.currentVideo)) {
            activity.videoView.playExtracted(true, "shai0.mp4", AppState.cacheDir);
            activity.hintLayout.setVisibility(View.VISIBLE);
        } else if (activity.videoView.currentVideo != null) {
            if (!"shai0.mp4".equals(activity.videoView.currentVideo)) {
                activity.videoView.playExtracted(true, "shai0.mp4", AppState.cacheDir);
                if (activity.resetPending) {
                    handler = new Handler();
                    handler.postDelayed(new DiceDelayedRunnable(this), 150L);
                } else {
                    // The round-end check comes before updateStatus here, while the delayed path
                    // updates status first and also calls resetRound.
                    if (activity.nowQinmidu.equals(activity.needQinmidu) && !activity.lastQinmidu.equals(activity.needQinmidu)) {
                        activity.showRoundEndDialog();
                        activity.lastQinmidu = activity.needQinmidu;
                    }
                    activity.updateStatus();
                    activity.diceLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
