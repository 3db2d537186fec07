/*
 * Starts a level's mini-game from its list row: the level's type picks DiceActivity,
 * WaterGunActivity, MoraActivity or GuessCandyActivity, each given the same six extras from the
 * GameItem, and the level list activity is then finished.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.view.View;

final class LevelEnterListener implements View.OnClickListener {
    final GameLevelViewHolder holder;
    private final GameItem level;

    LevelEnterListener(GameLevelViewHolder holder, GameItem level) {
        this.holder = holder;
        this.level = level;
    }

    // 关卡进入点击事件
    @Override
    public final void onClick(View v) {
        Intent it = new Intent();
        // type is compared as a string: "1" to "4" map to the four games in order, and any other
        // value, such as "5" or "", falls through to DiceActivity.
        if (level.type.equals("1")) {
            it.setClass(holder.activity, DiceActivity.class);

            it.putExtra("nandu", level.nandu);
            it.putExtra("now_qinmidu", level.nowQinmidu);
            it.putExtra("need_qinmidu", level.needQinmidu);
            // The extra key is spelled "guankai_id", unlike the "guanka_id" request parameter, so
            // receiving screens must read this exact key.
            it.putExtra("guankai_id", level.guankaId);
            it.putExtra("leixing", level.leixing);
            // video is put even when null, unlike LevelPlayListener, which skips a null video.
            it.putExtra("video", level.video);
        } else if (level.type.equals("2")) {
            it.setClass(holder.activity, WaterGunActivity.class);

            it.putExtra("nandu", level.nandu);
            it.putExtra("now_qinmidu", level.nowQinmidu);
            it.putExtra("need_qinmidu", level.needQinmidu);
            it.putExtra("guankai_id", level.guankaId);
            it.putExtra("leixing", level.leixing);
            it.putExtra("video", level.video);
        } else if (level.type.equals("3")) {
            it.setClass(holder.activity, MoraActivity.class);

            it.putExtra("nandu", level.nandu);
            it.putExtra("now_qinmidu", level.nowQinmidu);
            it.putExtra("need_qinmidu", level.needQinmidu);
            it.putExtra("guankai_id", level.guankaId);
            it.putExtra("leixing", level.leixing);
            it.putExtra("video", level.video);
        } else if (level.type.equals("4")) {
            it.setClass(holder.activity, GuessCandyActivity.class);

            it.putExtra("nandu", level.nandu);
            it.putExtra("now_qinmidu", level.nowQinmidu);
            it.putExtra("need_qinmidu", level.needQinmidu);
            it.putExtra("guankai_id", level.guankaId);
            it.putExtra("leixing", level.leixing);
            it.putExtra("video", level.video);
        } else {
            it.setClass(holder.activity, DiceActivity.class);
            it.putExtra("nandu", level.nandu);
            it.putExtra("now_qinmidu", level.nowQinmidu);
            it.putExtra("need_qinmidu", level.needQinmidu);
            it.putExtra("guankai_id", level.guankaId);
            it.putExtra("leixing", level.leixing);
            it.putExtra("video", level.video);
        }
        // The start goes through holder.activity.context, and finish() removes the list screen, so
        // backing out of the game does not return to it.
        holder.activity.context.startActivity(it);
        holder.activity.finish();
    }
}
