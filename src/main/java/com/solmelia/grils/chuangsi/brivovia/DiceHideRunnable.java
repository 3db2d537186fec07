package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

final class DiceHideRunnable implements Runnable {
    final DiceActivity activity;

    DiceHideRunnable(DiceActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts videoName and calls playSlideAnimation only when rewardPending is set. It then hides
     * diceLayout, which DiceVideoListener shows again.
     */
    public final void run() {
        activity.videoView.playExtracted(false, activity.videoName, AppState.cacheDir);
        if (activity.rewardPending) {
            AppUtils.playSlideAnimation(activity, activity.frameImage,
                    activity.frameResId);
        }
        activity.diceLayout.setVisibility(View.INVISIBLE);
    }
}
