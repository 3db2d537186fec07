/*
 * Shows a given content view as a dialog with the given theme, centered on screen with the content
 * behind it dimmed; all window settings are applied once in the constructor.
 */
package com.solmelia.grils.chuangsi.brivovia.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class CenteredDialog extends Dialog {
	public CenteredDialog(Context context, View view, int style) {
		super(context, style);
		setContentView(view);
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// dimAmount 0.6 below only takes effect because this flag is set.
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		attributes.gravity = Gravity.CENTER_HORIZONTAL|
		Gravity.CENTER_VERTICAL;
		attributes.dimAmount = 0.6f;
		window.setAttributes(attributes);
	}
}
