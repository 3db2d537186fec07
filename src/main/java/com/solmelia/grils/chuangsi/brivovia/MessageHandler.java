/*
 * Handles MyActivity's main-thread messages: 20005 shows an alert with the text in msg.obj, 20006
 * reads a payment result as JSON, and 20002 calls MyActivity.onInitFinished. When PRO_TYPE is "1"
 * or "2", ORDER_STATUS "00" passes the whole result, Base64-encoded, to submitOrder and shows a
 * success toast, unless PAY_TYPE is "401". ORDER_STATUS "01" dismisses the dialog and shows a
 * failure toast. A parse error or a null obj only dismisses the dialog.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

import org.json.JSONObject;

final class MessageHandler extends Handler {
	final MyActivity activity;
	MessageHandler(MyActivity act){
		activity = act;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 20005:
			   	String info =  (String)msg.obj;
			   	// TextUtils.isEmpty covers both null and "", so the alert never shows an empty
			   	// message.
			   	if( TextUtils.isEmpty(info) ){
			   		info="unknown";
			   	}
			   	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		   		builder.setTitle("Tips");  
		   		builder.setMessage(info);  
		   		builder.setPositiveButton("ok", new OkClickListener(this));
		   		builder.create().show();
			break;
		case 20006:
			try {
				String msgrace= msg.obj.toString();
				JSONObject resultobj = new JSONObject(msgrace);
				String pro_type=resultobj.getString("PRO_TYPE");
				// The PRO_TYPE "1" and "2" blocks run the same steps; a reply with any other type
				// does nothing.
				if ("1".equalsIgnoreCase(pro_type)) {
					String status=resultobj.getString("ORDER_STATUS");
					String pay_type = resultobj.getString("PAY_TYPE");
					// ORDER_STATUS values other than "00" and "01" do nothing, and the dialog
					// stays open.
					if (status.equals("00")) {
						if (pay_type.equals("401")) {
							
								
						} else {
							// getBytes uses the platform default charset, and Base64.DEFAULT wraps
							// lines at 76 characters and adds a trailing newline.
							String msgInfo=new String(Base64.encode(msgrace.getBytes(), Base64.DEFAULT));
							activity.submitOrder(msgInfo);
							AppUtils.showToast(activity.context, activity.getResources().getString(R.string.unlock_success)).show();
						}
					} else if(status.equals("01")) {
						activity.dismissDialog();
						AppUtils.showToast(activity.context, activity.getResources().getString(R.string.unlock_faile)).show();
					}
				}
				if ("2".equalsIgnoreCase(pro_type)) {
					String status=resultobj.getString("ORDER_STATUS");
					String pay_type = resultobj.getString("PAY_TYPE");
					if (status.equals("00")) {
						if (pay_type.equals("401")) {
						} else {
							
							String msgInfo=new String(Base64.encode(msgrace.getBytes(), Base64.DEFAULT));
							activity.submitOrder(msgInfo);
							AppUtils.showToast(activity.context, activity.getResources().getString(R.string.unlock_success)).show();
						}
					} else if(status.equals("01")) {
						activity.dismissDialog();
						AppUtils.showToast(activity.context, activity.getResources().getString(R.string.unlock_faile)).show();
					}
				}

			} catch (Exception e) {
				activity.dismissDialog();
			}
			break;
		case 20002:
			new StringBuilder("初始化   size=").append(AppUtils.pendingList.size());
			new StringBuilder("初始化   idedddd=").append(AppUtils.pendingList);
			MyActivity.onInitFinished();
			break;
		default:
			break;
		}
	}
}
