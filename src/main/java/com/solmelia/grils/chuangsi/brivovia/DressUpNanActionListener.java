package com.solmelia.grils.chuangsi.brivovia;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.view.VideoStateListener;

final class DressUpNanActionListener implements VideoStateListener {
    final DressUpNanActivity activity;

    DressUpNanActionListener(DressUpNanActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs access$1500 on every path, whichever clip is chosen.
     */
    @Override
    public final void onAction() {
        // If the base clip (videoName + "0.mp4") is already current, no clip is restarted. It is
        // only queued again when that name is "fu-kaichang.mp4".
        if (!(activity.videoName + "+huanzhuang.mp4").equals(activity.videoSurface.currentVideo)
                && (activity.videoName + "0.mp4").equals(activity.videoSurface.currentVideo)) {
            if ("fu-kaichang.mp4".equals(activity.videoSurface.currentVideo)) {
                activity.videoSurface.queueVideo(activity.videoName + "0.mp4");
            }
        } else if (activity.replayed) {
            DressUpNanActivity.access$1300(activity);
            activity.videoSurface.playVideo(true, activity.videoName + "+xiu0.mp4", AppState.cacheDir);
        } else {
            DressUpNanActivity.access$1400(activity);
            activity.videoSurface.playVideo(true, activity.videoName + "0.mp4", AppState.cacheDir);
        }
        DressUpNanActivity.access$1500(activity);
    }
}
