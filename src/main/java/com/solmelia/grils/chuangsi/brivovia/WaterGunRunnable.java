package com.solmelia.grils.chuangsi.brivovia;

/**
 * The delayed path of WaterGunCallback. It also calls resetUnlocked, and it applies the same
 * once-per-level result dialog rule.
 */
final class WaterGunRunnable implements Runnable
{
	final WaterGunCallback callback;

	WaterGunRunnable(WaterGunCallback callback)
	{
		this.callback = callback;
	}
	
	public final void run()
	{
		callback.activity.showLayout();
		callback.activity.resetUnlocked();
    	
		if(callback.activity.nowQinmidu.equals(callback.activity.needQinmidu) && callback.activity.originalQinmidu.equals(callback.activity.needQinmidu)==false)
    	{
			callback.activity.showResultDialog();
    		callback.activity.originalQinmidu = callback.activity.needQinmidu;
    	}
    	
	}
}
