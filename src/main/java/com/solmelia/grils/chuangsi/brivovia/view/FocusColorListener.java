/*
 * Tints a view's background with a color matrix filter when focus changes, taking the focused and
 * normal matrices from its ButtonFocusTint owner. It then reassigns the same drawable as the
 * background after each change.
 */
package com.solmelia.grils.chuangsi.brivovia.view;

import android.graphics.ColorMatrixColorFilter;
import android.view.View;

final class FocusColorListener implements View.OnFocusChangeListener{
	final ButtonFocusTint owner;
	
	FocusColorListener(ButtonFocusTint owner){
		this.owner = owner;
	}
	
	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if(hasFocus == true){
			view.getBackground().setColorFilter(new ColorMatrixColorFilter(owner.focusedMatrix));
			view.setBackgroundDrawable(view.getBackground());
		}else{
			view.getBackground().setColorFilter(new ColorMatrixColorFilter(owner.normalMatrix));
			view.setBackgroundDrawable(view.getBackground());
		}
	}

}
