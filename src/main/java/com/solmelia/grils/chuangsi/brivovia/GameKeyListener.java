/*
 * Handles keys on a GameActivity dialog: back closes the dialog, finishes the activity and returns
 * true so nothing else acts on it; every other key returns false and passes on.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class GameKeyListener implements DialogInterface.OnKeyListener {

    final GameActivity activity;

    GameKeyListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                dialog.dismiss();
                activity.finish();
                handled = true;
            default:
                return handled;
        }
    }
}
