/*
 * Opens the Dance or dress-up screen for a list row whose nowQinmidu equals needQinmidu, choosing
 * by leixing, and otherwise shows the weijiesuo toast.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

final class LevelPlayListener implements View.OnClickListener {

    final GameLevelViewHolder holder;
    private final GameItem level;

    LevelPlayListener(GameLevelViewHolder holder, GameItem level) {
        this.holder = holder;
        this.level = level;
    }

    @Override
    public final void onClick(View v) {
        Intent it = new Intent();
        // Plain string equality: "5" and "5" match, while "5" and "05" do not.
        if (level.nowQinmidu.equals(level.needQinmidu)) {
            if (level.leixing.equals("1")) {
                it.setClass(holder.activity, DanceActivity.class);
                if (level.video != null) {
                    it.putExtra("video", level.video);
                }
            } else if (level.leixing.equals("2")) {
                // Same order as GameHandler: "isyuzi.txt", then "isnv.txt", else
                // DressUpNanActivity; here the video extra is added only when non-null instead of
                // being required.
                if (GameActivity.extractLevelFile(holder.activity, "isyuzi.txt")) {
                    it.setClass(holder.activity, DressUpYuZiActivity.class);
                } else if (GameActivity.extractLevelFile(holder.activity, "isnv.txt")) {
                    it.setClass(holder.activity, DressUpActivity.class);
                } else {
                    it.setClass(holder.activity, DressUpNanActivity.class);
                }
                if (level.video != null) {
                    it.putExtra("video", level.video);
                }
            }
            // A leixing other than "1" or "2" leaves no component, so the click does nothing and
            // the list stays.
            if (it.getComponent() == null) return;
            holder.activity.context.startActivity(it);
            holder.activity.finish();
        } else {
            AppUtils.showToast(holder.activity.context, holder.activity.getResources().getString(R.string.weijiesuo)).show();
        }
    }
}
