package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class MyDialogClickListener implements View.OnClickListener {
    final MyActivity activity;
    private final int action;
    private final CenteredDialog dialog;
    
    MyDialogClickListener(MyActivity activity, int action,
            CenteredDialog dialog) {
        this.activity = activity;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Action 1 continues to showGallery with the stored item list. Every other action, including
        // a forced update or exit, finishes the activity.
        if (this.action == 1) {
            dialog.dismiss();
            
            this.activity.showGallery(AppState.itemList);
        } else {
            dialog.dismiss();
            this.activity.finish();
        }
    }
}
