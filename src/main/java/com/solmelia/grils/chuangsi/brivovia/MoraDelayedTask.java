package com.solmelia.grils.chuangsi.brivovia;

final class MoraDelayedTask implements Runnable {
	
	final MoraVideoEndListener outer;
	
	MoraDelayedTask(MoraVideoEndListener outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.activity.endGame();
		this.outer.activity.disableButtons();
		// startPlay runs once per new requiredIntimacy value, because previousIntimacy is set to
		// it right after.
		if (this.outer.activity.currentIntimacy.equals(this.outer.activity.requiredIntimacy) && !this.outer.activity.previousIntimacy.equals(this.outer.activity.requiredIntimacy)) {
			this.outer.activity.startPlay();
			this.outer.activity.previousIntimacy = this.outer.activity.requiredIntimacy;
		}
	}
}
