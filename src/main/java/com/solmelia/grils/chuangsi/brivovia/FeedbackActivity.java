/*
 * Shows a feedback form with two text fields and a submit button whose listener is
 * FeedbackSubmitListener. The static sendFeedback sends the given URL and parameters through
 * HttpHelper.getWithParams, with a FeedbackResponseHandler bound to this activity receiving the
 * result. resultHandler is a FeedbackHandler holding this activity. Unlike the scene activities,
 * it extends Activity directly and uses no video view.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.solmelia.grils.chuangsi.brivovia.common.HttpHelper;

public class FeedbackActivity extends Activity {
	
	Handler resultHandler = new FeedbackHandler(this);
	Button submitButton;
	EditText titleInput;
	EditText contentInput;
	
	/**
	 * Static, so that listener classes holding the activity can start the request.
	 */
	static void sendFeedback(FeedbackActivity activity, String url, RequestParams params) {
		HttpHelper.getWithParams(url, params, new FeedbackResponseHandler(activity));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.feedback_activity);
        submitButton = (Button)findViewById(R.id.btn_feedback_enter);
        // The field named titleInput is bound to the et_feedback_mail view.
        titleInput = (EditText)findViewById(R.id.et_feedback_mail);
        contentInput = (EditText)findViewById(R.id.et_feedback_context);
        submitButton.setOnClickListener(new FeedbackSubmitListener(this));
	}

	public void onClick(View view) {
		// Only the return button is handled; it just finishes the activity.
		switch(view.getId()) {
    	case R.id.fanhui_btn:
    		finish();
    		break;
    	}
	}
}
