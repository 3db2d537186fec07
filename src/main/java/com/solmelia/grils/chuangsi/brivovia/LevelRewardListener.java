/*
 * Click listener bound to one list row's GameItem; each row needs its own instance, since the
 * level is fixed at construction and passed on when clicked.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

final class LevelRewardListener implements View.OnClickListener {
    final GameLevelViewHolder holder;
    private final GameItem level;

    LevelRewardListener(GameLevelViewHolder holder, GameItem level) {
        this.holder = holder;
        this.level = level;
    }

    /**
     * Hands this row's level to GameActivity.showLevelDialog.
     */
    @Override
    public final void onClick(View v) {
        GameActivity.showLevelDialog(holder.activity, level);
    }
}
