/*
 * Handles keys on a purchase dialog: back is always consumed, and when finishOnBack is set it also
 * closes the dialog and finishes BuyActivity.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BuyKeyListener implements DialogInterface.OnKeyListener {

    final BuyActivity activity;
    private final boolean finishOnBack;

    BuyKeyListener(BuyActivity activity, boolean finishOnBack) {
        this.activity = activity;
        this.finishOnBack = finishOnBack;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // With finishOnBack false, back is swallowed and the dialog stays open, because
                // true is still returned for it.
                if (finishOnBack) {
                    dialog.dismiss();
                    activity.finish();
                }
                handled = true;
            default:
                return handled;
        }
    }
}
