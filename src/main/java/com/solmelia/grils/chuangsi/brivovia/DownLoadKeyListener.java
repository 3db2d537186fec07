/*
 * Makes the back key on a DownLoadActivity dialog close both the dialog and the activity.
 * Returning true consumes back; other keys return false and keep their default handling.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DownLoadKeyListener implements DialogInterface.OnKeyListener {
    final DownLoadActivity activity;

    DownLoadKeyListener(DownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean flag = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();

            activity.finish();

            flag = true;
        }

        return flag;
    }
}
