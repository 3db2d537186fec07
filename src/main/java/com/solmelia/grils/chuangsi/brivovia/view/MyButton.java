/*
 * A Button that hands itself to a new ButtonFocusTint when constructed; the helper instance is not
 * stored in this class.
 */
package com.solmelia.grils.chuangsi.brivovia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MyButton extends Button{

	public MyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		new ButtonFocusTint(MyButton.this);
	}

	public MyButton(Context context) {
		super(context);
		new ButtonFocusTint(MyButton.this);
	}
}
