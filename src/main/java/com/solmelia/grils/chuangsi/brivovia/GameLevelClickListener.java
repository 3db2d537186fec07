/*
 * Confirms opening a level: with enough yaoshi it stores the level's leixing and video, asks the
 * server to open the level and shows the loading dialog, otherwise it shows yaoshi_buzhu.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.solmelia.grils.chuangsi.brivovia.common.ApiUrls;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;
import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class GameLevelClickListener implements View.OnClickListener {

    final GameActivity activity;
    private final CenteredDialog dialog;
    private final GameItem level;

    GameLevelClickListener(GameActivity activity, CenteredDialog dialog, GameItem level) {
        this.activity = activity;
        this.dialog = dialog;
        this.level = level;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // Both are parsed with Integer.parseInt, so each must be a decimal integer string; "3"
        // against "2" passes, "1" against "2" does not.
        if (Integer.parseInt(AppState.userYaoshi) >= Integer.parseInt(level.yaoshi)) {
            // Stored before the request because GameHandler's message 105 reads them once the open
            // succeeds.
            activity.setLeixing(level.leixing);
            activity.setVideo(level.video);

            RequestParams params = new RequestParams();
            params.put("guanka_id", level.guankaId);
            params.put("mote_id", AppState.moteId);
            GameActivity.requestLevelData(activity, ApiUrls.moteOpenUrl, params);
            activity.showLoadingDialog();
        } else {
            AppUtils.showToast(activity.context, activity.getResources().getString(R.string.yaoshi_buzhu)).show();
        }
    }
}
