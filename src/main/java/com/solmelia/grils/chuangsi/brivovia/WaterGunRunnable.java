package com.solmelia.grils.chuangsi.brivovia;

/**
 * The delayed path of WaterGunCallback. It also calls enableDelay, and it applies the same
 * once-per-action cleanup rule.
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
		callback.activity.enableItems();
		callback.activity.enableDelay();
    	
		if(callback.activity.currentAction.equals(callback.activity.newAction) && callback.activity.lastAction.equals(callback.activity.newAction)==false)
    	{
			callback.activity.cleanGunFengmian();
    		callback.activity.lastAction = callback.activity.newAction;
    	}
    	
	}
}
