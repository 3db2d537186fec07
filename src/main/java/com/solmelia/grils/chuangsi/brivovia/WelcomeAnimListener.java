/*
 * When the welcome animation ends, this opens MyActivity and finishes WelcomeActivity, so back
 * does not return to the splash. The start and repeat callbacks do nothing.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.view.animation.Animation;

final class WelcomeAnimListener implements Animation.AnimationListener {
    final WelcomeActivity activity;

    WelcomeAnimListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.startActivity(new Intent(activity, MyActivity.class));
        activity.finish();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
