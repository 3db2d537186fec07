package com.solmelia.grils.chuangsi.brivovia.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims the background to alpha 150 on press and restores 255 on release, on cancel or on moving
 * outside the view. Returning false lets the view's own touch handling still run.
 */
final class PressFeedbackListener implements View.OnTouchListener{
	final ButtonFocusTint owner;
	private int paddingLeft;
	private int paddingTop;
	private int paddingRight;
	private int paddingBottom;
	
	PressFeedbackListener(ButtonFocusTint owner){
		this.owner = owner;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			// Padding captured on DOWN is reapplied on every state change.
			paddingLeft = view.getPaddingLeft();
			paddingTop = view.getPaddingTop();
			paddingRight = view.getPaddingRight();
			paddingBottom = view.getPaddingBottom();
			view.getBackground().setAlpha(150);
			view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			view.getBackground().setAlpha(255);
			view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
			break;
		case MotionEvent.ACTION_MOVE:
			int x = (int) event.getX();
	        int y = (int) event.getY();
	        // Strict bounds: a touch exactly on the left or top edge counts as outside.
	        boolean result = x > 0 && x < view.getWidth() && y > 0 && y < view.getHeight();
	        if (!result) {
	        	 view.getBackground().setAlpha(255);
	 			view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
	        }
			break;
		}

		return false;
	}
}
