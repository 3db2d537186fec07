/*
 * Keeps MyActivity in step with the gallery selection. It records the position and maps it onto
 * productList. It hides the lock overlay when the entry's lock is "1" and shows it otherwise. It
 * then loads the entry's index picture into bigImage and posts message 5 to hubHandler.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;
import android.widget.AdapterView;

final class BannerSelectListener implements AdapterView.OnItemSelectedListener {
		final MyActivity activity;
		
		BannerSelectListener(MyActivity act){
			activity = act;
		}
		
		@Override
		public final void onItemSelected(AdapterView parent, View view, int position, long id) {
			activity.galleryPosition = position;
			// The modulo lets the gallery position run past the list: position 7 with 5 products
			// selects index 2. An empty productList throws ArithmeticException.
			activity.currentIndex = position%activity.productList.size();
			
			if( activity.productList.get(activity.currentIndex).lock.equals("1") ){
				activity.lockView.setVisibility(View.GONE);
			}else{
				activity.lockView.setVisibility(View.VISIBLE);
			}
			MyActivity.loadImage(activity.productList.get(activity.currentIndex).indexPic, activity.bigImage);
			activity.hubHandler.sendMessage(activity.hubHandler.obtainMessage(5));
			
			new StringBuilder("index_pic=").append(activity.productList.get(activity.currentIndex).indexPic);
		}

		@Override
		public final void onNothingSelected(AdapterView arg0) {
			
		}
	}
