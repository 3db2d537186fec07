/*
 * Handles a tap on the current gallery entry. If the entry's lock is "1", its id becomes
 * AppState.moteId and is saved. ViewActivity then starts when testDownloadFile finds the content
 * and the saved version is "0" or matches the entry's. Otherwise DownLoadActivity starts with the
 * id, cover picture and version. A locked entry shows the unlock dialog, built from the ninth
 * items of historyList and pendingList, or an info dialog while historyList holds eight items or
 * fewer.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

final class ItemClickListener implements View.OnClickListener{
	final MyActivity activity;
	
	ItemClickListener(MyActivity act){
		activity = act;
	}
	
	@Override
	public final void onClick(View v) {
		if( activity.productList.get(activity.currentIndex).lock.equals("1") ){
			AppState.moteId = activity.productList.get(activity.currentIndex).id;
	        AppUtils.saveMoteId(activity.context, AppState.moteId);
	        
	        if( activity.testDownloadFile(AppState.moteId) ){
				// Example: a saved version "3" with entry version "4" leads to DownLoadActivity,
				// while a saved "0" opens ViewActivity even when the entry says "4".
				if(  AppUtils.getVersion(activity.context, AppState.moteId).equals("0") 
	        			|| AppUtils.getVersion(activity.context, AppState.moteId).equals(activity.productList.get(activity.currentIndex).version) ){
					
	        		Intent intent = new Intent(activity, ViewActivity.class);
	        		activity.startActivity(intent);
	        	}else{
	        		Intent intent = new Intent(activity, DownLoadActivity.class);
	        		intent.putExtra("mote_id", activity.productList.get(activity.currentIndex).id);
	        		intent.putExtra("fm_pic", activity.productList.get(activity.currentIndex).fmPic);
	        		intent.putExtra("version", activity.productList.get(activity.currentIndex).version);
	        		activity.startActivity(intent);
	        	}
			}else{
				Intent intent = new Intent(activity, DownLoadActivity.class);
	    		intent.putExtra("mote_id", activity.productList.get(activity.currentIndex).id);
	    		intent.putExtra("fm_pic", activity.productList.get(activity.currentIndex).fmPic);
	    		intent.putExtra("version", activity.productList.get(activity.currentIndex).version);
	    		activity.startActivity(intent);
			}
			
		}else{
			// A size above 8 guarantees index 8 in historyList; pendingList.get(8) still throws if
			// that list holds fewer than nine items.
			if( AppUtils.historyList.size()>8 ){
	    		activity.showUnlockDialog(activity.productList.get(activity.currentIndex).shangpinId, 
	        			new StringBuilder(String.valueOf(AppUtils.historyList.get(8)))
	    		.append(" ").append(AppUtils.pendingList.get(8)).toString());
	    	}else{
	    		activity.showInfoDialog("Loading information, you can try again later.");
	    	}
		}
	}
}
