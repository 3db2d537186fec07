package com.solmelia.grils.chuangsi.brivovia;

final class GuessCandyDelayedTask implements Runnable {
	
	final GuessCandyVideoEndListener outer;
	
	GuessCandyDelayedTask(GuessCandyVideoEndListener outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		GuessCandyActivity.showChoiceLayout(this.outer.activity);
		GuessCandyActivity.clearPlaying(this.outer.activity);
		// showResultDialog runs once per new needQinmidu value, because originalQinmidu is set to it
		// right after.
		if (this.outer.activity.nowQinmidu.equals(this.outer.activity.needQinmidu) && !this.outer.activity.originalQinmidu.equals(this.outer.activity.needQinmidu)) {
			GuessCandyActivity.showResultDialog(this.outer.activity);
			this.outer.activity.originalQinmidu = this.outer.activity.needQinmidu;
		}
	}
}
