/*
 * Holds the widgets of one level list row together with the GameActivity, which the row's click
 * listeners reach through the activity field.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class GameLevelViewHolder {

    final GameActivity activity;
    Button leftButton;
    Button rightButton;
    ImageView icon;
    TextView titleView;
    TextView subtitleView;
    ImageView lockIcon;
    ImageView stateIcon;

    TextView infoView;

    public GameLevelViewHolder(GameActivity activity) {
        this.activity = activity;
    }
}
