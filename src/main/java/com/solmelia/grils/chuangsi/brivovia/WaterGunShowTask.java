/*
 * Defers a slide animation on WaterGunActivity. Because the fields are read inside run, the task
 * uses whatever view and resource are set when it fires.
 */
package com.solmelia.grils.chuangsi.brivovia;

import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

final class WaterGunShowTask implements Runnable {
    final WaterGunActivity activity;

    WaterGunShowTask(WaterGunActivity activity) {
        this.activity = activity;
    }

    /**
     * When run, this passes the activity's current imageView and imageResId to
     * AppUtils.playSlideAnimation.
     */
    public final void run() {
        AppUtils.playSlideAnimation(activity,
                activity.imageView,
                activity.imageResId);
    }
}
