/*
 * A Runnable that, when run, passes the activity's coverImage view and iconResId to the shared
 * slide animation, reading both at run time.
 */
package com.solmelia.grils.chuangsi.brivovia;

import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

/**
 * Passes coverImage and iconResId to AppUtils.playSlideAnimation.
 */
final class MoraShowTask implements Runnable {

	final MoraActivity activity;

	MoraShowTask(MoraActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AppUtils.playSlideAnimation(this.activity, activity.coverImage,
				this.activity.iconResId);
	}
}
