/*
 * Caches one buy row's child views together with the activity, so click listeners built from the
 * holder can reach BuyActivity.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class BuyViewHolder {
    final BuyActivity activity;
    ImageView image;
    TextView subtitle;
    TextView title;
    Button button;

    BuyViewHolder(BuyActivity activity) {
        this.activity = activity;
    }
}
