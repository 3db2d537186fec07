/*
 * Dialog button that leaves WaterGunActivity for GameActivity. It dismisses the dialog, starts the
 * game screen and finishes this activity, then starts shouye-kong.mp4 in the finishing activity's
 * video view.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class WaterGunGameListener implements View.OnClickListener {
    final WaterGunActivity activity;
    private final CenteredDialog dialog;

    WaterGunGameListener(WaterGunActivity activity, CenteredDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, GameActivity.class));
        activity.finish();
        activity.videoView.playExtracted(true, "shouye-kong.mp4", AppState.cacheDir);
    }
}
