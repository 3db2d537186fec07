/*
 * Runs when the splash delay ends: if the product list has arrived, it requests update info with
 * mode 3; otherwise it calls splashTimeOver.
 */
package com.solmelia.grils.chuangsi.brivovia;

import com.solmelia.grils.chuangsi.brivovia.common.ApiUrls;

final class StartupRunnable implements Runnable {
		final MyActivity activity;
		StartupRunnable(MyActivity act){
			activity = act;
		}
		
		@Override
		public final void run() {
			if( activity.listArrived ){
				activity.sendRequest(ApiUrls.updateUrl, null, 3);
			}else{
				activity.splashTimeOver();
			}
		}
	}
