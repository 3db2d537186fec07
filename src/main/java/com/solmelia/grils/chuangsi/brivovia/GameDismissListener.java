/*
 * Click listener that closes the CenteredDialog given at construction; the GameActivity reference
 * is held, but a click only dismisses the dialog.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class GameDismissListener implements View.OnClickListener {

    final GameActivity activity;
    private final CenteredDialog dialog;

    GameDismissListener(GameActivity activity, CenteredDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
