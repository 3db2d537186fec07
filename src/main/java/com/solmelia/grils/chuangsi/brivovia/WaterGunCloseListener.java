/*
 * Close button for a WaterGunActivity dialog; it only dismisses the dialog and leaves the activity
 * running.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class WaterGunCloseListener implements View.OnClickListener {
    final WaterGunActivity activity;
    private final CenteredDialog dialog;

    WaterGunCloseListener(WaterGunActivity activity, CenteredDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        dialog.dismiss();
    }
}
