/*
 * Click listener that closes the CenteredDialog given at construction and does nothing else; the
 * DressUpNanActivity reference is held but not touched by a click.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class DressUpNanDismissListener implements View.OnClickListener {

    final DressUpNanActivity activity;
    private final CenteredDialog dialog;

    DressUpNanDismissListener(DressUpNanActivity activity, CenteredDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
