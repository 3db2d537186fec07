/*
 * Dialog button that sends DiceActivity to the next screen and then finishes it. Type "1" goes to
 * DanceActivity with re1 as the default video. Any other type picks a dress-up screen from which
 * marker file extractFile reports, with fu1 as the default video.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class DiceDressListener implements View.OnClickListener {
    final DiceActivity activity;
    private final CenteredDialog dialog;

    DiceDressListener(DiceActivity activity, CenteredDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        dialog.dismiss();
        // leixing must be non-null, since equals is called on it.
        if (activity.leixing.equals("1")) {
            Intent intent = new Intent(activity, DanceActivity.class);
            if (activity.videoPath == null) {
                activity.videoPath = "re1";
            }
            intent.putExtra("video", activity.videoPath);
            activity.startActivity(intent);
        } else {

            Intent intent=new Intent();
            // The checks run in order, so isyuzi.txt wins when both markers are found; with
            // neither, DressUpNanActivity is used.
            if(activity.extractFile("isyuzi.txt"))
            {
            	
            	intent.setClass(activity, DressUpYuZiActivity.class);
            	
            }
            else if(activity.extractFile("isnv.txt"))
            {
            	intent.setClass(activity, DressUpActivity.class);
            }
            else
            {
            	intent.setClass(activity, DressUpNanActivity.class);
            }
            if (activity.videoPath == null) {
                activity.videoPath = "fu1";
            }
            intent.putExtra("video", activity.videoPath);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
