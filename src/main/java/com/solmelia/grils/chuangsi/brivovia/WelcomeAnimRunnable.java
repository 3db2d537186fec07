/*
 * Swaps the loading view for the splash: it hides loadingView, sets the welcome drawable on
 * splashView and starts splashAnimation on it.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

final class WelcomeAnimRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeAnimRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.loadingView.setVisibility(View.GONE);
        activity.splashView.setBackgroundResource(R.drawable.welcome);
        activity.splashView.startAnimation(activity.splashAnimation);
    }
}
