/*
 * Reacts when each clip ends in DanceActivity's video view. After re-kaichang.mp4 it plays
 * activity.videoName, and after re0.mp4 it does nothing. After any other clip it opens
 * GameActivity and finishes; a null current clip is ignored.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;

import com.solmelia.grils.chuangsi.brivovia.view.VideoStateListener;

final class DanceVideoListener implements VideoStateListener {
    final DanceActivity activity;

    DanceVideoListener(DanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVideoFinished() {
        if ("re-kaichang.mp4".equals(activity.videoView.currentVideo)) {
            DanceActivity.playVideo(activity, activity.videoName);
        } else if (activity.videoView.currentVideo != null) {
            if (!"re0.mp4".equals(activity.videoView.currentVideo)) {
                activity.startActivity(new Intent(activity, GameActivity.class));
                activity.finish();
            }
        }
    }
}
