/*
 * Click listener that closes the CenteredDialog given at construction and does nothing else; the
 * DressUpActivity reference is held but not touched by a click.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class DressUpDismissListener implements View.OnClickListener {

    final DressUpActivity activity;
    private final CenteredDialog dialog;

    DressUpDismissListener(DressUpActivity activity, CenteredDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
