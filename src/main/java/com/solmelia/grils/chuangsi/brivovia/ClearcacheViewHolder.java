/*
 * Caches a cache row's title, icon and checkbox; the click listener reaches the checkbox through
 * the view's tag.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ClearcacheViewHolder {
    final ClearcacheActivity activity;
    TextView title;
    ImageView icon;
    public CheckBox checkBox;

    ClearcacheViewHolder(ClearcacheActivity activity) {
        this.activity = activity;
    }
}
