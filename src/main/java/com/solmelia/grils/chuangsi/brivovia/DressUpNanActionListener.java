/*
 * Reacts to the end of a clip on DressUpNanActivity's video surface by picking the next clip from
 * the current one and the replayed flag, then resetting the activity's playing state.
 */
package com.solmelia.grils.chuangsi.brivovia;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.view.VideoStateListener;

final class DressUpNanActionListener implements VideoStateListener {
    final DressUpNanActivity activity;

    DressUpNanActionListener(DressUpNanActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs clearPlaying on every path, whichever clip is chosen.
     */
    @Override
    public final void onVideoFinished() {
        // This branch is taken only when the current clip equals videoName + "0.mp4"; any other
        // clip, including the "+huanzhuang.mp4" one, reaches the restart branches below.
        if (!(activity.videoName + "+huanzhuang.mp4").equals(activity.videoSurface.currentVideo)
                && (activity.videoName + "0.mp4").equals(activity.videoSurface.currentVideo)) {
            if ("fu-kaichang.mp4".equals(activity.videoSurface.currentVideo)) {
                activity.videoSurface.playVideo(activity.videoName + "0.mp4");
            }
        } else if (activity.replayed) {
            DressUpNanActivity.restorePanel(activity);
            activity.videoSurface.playExtracted(true, activity.videoName + "+xiu0.mp4", AppState.cacheDir);
        } else {
            DressUpNanActivity.restoreControls(activity);
            activity.videoSurface.playExtracted(true, activity.videoName + "0.mp4", AppState.cacheDir);
        }
        DressUpNanActivity.clearPlaying(activity);
    }
}
