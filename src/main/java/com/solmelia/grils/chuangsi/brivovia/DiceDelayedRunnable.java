/*
 * Runs after DiceVideoListener's 150 ms delay when a reset is pending. It refreshes status, shows
 * the dice controls and resets the round. It shows the round-end dialog only when nowQinmidu
 * reaches needQinmidu and lastQinmidu differs, then records the target so the dialog does not
 * repeat.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

final class DiceDelayedRunnable implements Runnable {
    final DiceVideoListener listener;

    DiceDelayedRunnable(DiceVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.activity.updateStatus();
        listener.activity.diceLayout.setVisibility(View.VISIBLE);
        listener.activity.resetRound();
        if (listener.activity.nowQinmidu.equals(listener.activity.needQinmidu) && !listener.activity.lastQinmidu.equals(listener.activity.needQinmidu)) {
            listener.activity.showRoundEndDialog();
            listener.activity.lastQinmidu = listener.activity.needQinmidu;
        }
    }
}
