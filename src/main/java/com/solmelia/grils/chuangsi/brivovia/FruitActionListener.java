package com.solmelia.grils.chuangsi.brivovia;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.view.VideoStateListener;

final class FruitActionListener implements VideoStateListener {

    final FruitActivity activity;

    FruitActionListener(FruitActivity activity) {
        this.activity = activity;
    }

    /**
     * A null current clip and "shui0.mp4" itself are skipped. This switches to "shui0.mp4" and
     * runs restorePanel once for each change from another clip.
     */
    @Override
    public final void onVideoFinished() {
        if (activity.videoSurface.currentVideo != null && !"shui0.mp4".equals(activity.videoSurface.currentVideo)) {
            activity.videoSurface.playExtracted(true, "shui0.mp4", AppState.cacheDir);
            FruitActivity.restorePanel(activity);
        }
    }
}
