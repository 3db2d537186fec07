package com.solmelia.grils.chuangsi.brivovia;

final class MoraDelayedTask implements Runnable {
	
	final MoraVideoEndListener outer;
	
	MoraDelayedTask(MoraVideoEndListener outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		MoraActivity.showPanels(this.outer.activity);
		MoraActivity.clearUnlocked(this.outer.activity);
		// showResultDialog runs once per new requiredIntimacy value, because previousIntimacy is set to
		// it right after.
		if (this.outer.activity.currentIntimacy.equals(this.outer.activity.requiredIntimacy) && !this.outer.activity.previousIntimacy.equals(this.outer.activity.requiredIntimacy)) {
			MoraActivity.showResultDialog(this.outer.activity);
			this.outer.activity.previousIntimacy = this.outer.activity.requiredIntimacy;
		}
	}
}
