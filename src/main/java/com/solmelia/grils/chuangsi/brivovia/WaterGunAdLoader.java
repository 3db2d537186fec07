package com.solmelia.grils.chuangsi.brivovia;

import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

final class WaterGunAdLoader implements Runnable {
    final WaterGunActivity activity;

    WaterGunAdLoader(WaterGunActivity activity) {
        this.activity = activity;
    }

    /**
     * When run, this passes the activity's current frameImage and frameResId to
     * AppUtils.saveVersion.
     */
    public final void run() {
        AppUtils.saveVersion(activity,
                activity.frameImage,
                activity.frameResId);
    }
}
