/*
 * Dialog button that sends WaterGunActivity to the next screen and then finishes it. Type "1"
 * opens DanceActivity. Any other type opens one of three dress-up screens, chosen by
 * checkModelData on marker files. Both routes pass videoName as the "video" extra, defaulting to
 * re1 or fu1.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class WaterGunStartListener implements View.OnClickListener {
    final WaterGunActivity activity;
    private final CenteredDialog dialog;

    WaterGunStartListener(WaterGunActivity activity, CenteredDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        dialog.dismiss();
        Intent intent;
        // type must be non-null, since equals is called on it.
        if (activity.type.equals("1")) {
            // A null videoName is replaced here, so the next screen always gets a "video" extra.
            if (activity.videoName == null) {
                activity.videoName = "re1";
            }
            intent = new Intent(activity, DanceActivity.class);
            intent.putExtra("video", activity.videoName);
            activity.startActivity(intent);
        } else {
            if (activity.videoName == null) {
                activity.videoName = "fu1";
            }
            intent=new Intent();
            // isyuzi.txt is tested first, so it wins when both markers exist; with neither,
            // DressUpNanActivity is the fallback.
            if(activity.checkModelData("isyuzi.txt"))
            {
            	intent.setClass(activity, DressUpYuZiActivity.class);
            }
            else if(activity.checkModelData("isnv.txt"))
            {
            	intent.setClass(activity, DressUpActivity.class);
            }
            else
            {
            	intent.setClass(activity, DressUpNanActivity.class);
            }
            intent.putExtra("video", activity.videoName);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
