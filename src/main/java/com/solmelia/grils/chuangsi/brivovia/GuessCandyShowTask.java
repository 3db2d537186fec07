/*
 * A Runnable that, when run, hands the activity's candyImage view and iconResId to the shared
 * slide animation; both are read at run time, not when the task is built.
 */
package com.solmelia.grils.chuangsi.brivovia;

import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

/**
 * Passes candyImage and iconResId to AppUtils.playSlideAnimation.
 */
final class GuessCandyShowTask implements Runnable {

	final GuessCandyActivity activity;

	GuessCandyShowTask(GuessCandyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AppUtils.playSlideAnimation(this.activity, activity.candyImage,
				this.activity.iconResId);
	}
}
