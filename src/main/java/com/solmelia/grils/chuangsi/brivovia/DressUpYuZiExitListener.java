/*
 * Confirms leaving the DressUpYuZi screen: closes the dialog, starts GameActivity, finishes this
 * activity, then starts "shouye-kong.mp4" from the cache directory on this screen's video surface.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class DressUpYuZiExitListener implements View.OnClickListener {

    final DressUpYuZiActivity activity;
    private final CenteredDialog dialog;

    DressUpYuZiExitListener(DressUpYuZiActivity activity, CenteredDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, GameActivity.class));
        activity.finish();
        // finish() does not end this method, so this call still runs after the new screen has been
        // requested.
        activity.videoSurface.playExtracted(true, "shouye-kong.mp4", AppState.cacheDir);
    }
}
