/*
 * Dispatches UI work for the buy screen by msg.what, reading and writing fields of the owning
 * BuyActivity. Message 1 resends the pay request while the payment started less than 20 s ago, and
 * otherwise ends the wait with a dialog or a toast. Message 14 parses the payment result JSON and,
 * on success, submits it Base64-encoded. Message 101 installs the product list adapter, 102
 * fetches the store list, and 20004 and 20005 refresh the header texts from AppState. Message 101
 * also assumes the activity's loadingDialog is already set.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.loopj.android.http.RequestParams;
import com.solmelia.grils.chuangsi.brivovia.common.ApiUrls;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

import java.util.ArrayList;

import org.json.JSONObject;

// UI更新Handler类
final class BuyMessageHandler extends Handler {
	final BuyActivity activity;
	
	BuyMessageHandler(BuyActivity buyActivity) {
		activity = buyActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
	    switch (msg.what) {
	    case 1:
	    	// 若支付开始后20s之内 并且 订单信息不为空，则再次发起请求
	    	if (System.currentTimeMillis() - activity.payStartTime < 20000 
	    			&& activity.encryptedOrder != null) {
	    		// With payStartTime 5000 ms in the past and an order present, the request is sent
	    		// again; at 25000 ms the else branches below run instead.
	    		RequestParams params = new RequestParams();
	    		params.put("shangpin_id", activity.productId);
	    		params.put("str", activity.encryptedOrder);
	    		new StringBuilder("json=").append(activity.encryptedOrder);
	    		activity
	    			.postRequest(ApiUrls.payUrl, params, 1);
	    	} else if (activity.paying) {
	    		// Still paying after the window: the wait is ended by routing the after_pay_stop
	    		// text through message 20004, which refreshes the header before showing the
	    		// dialog.
	    		BuyActivity.dismissLoadingDialog(activity);
				activity.uiHandler.sendMessage(
						activity.uiHandler.obtainMessage(
								20004, 
								activity.getResources().getString(
										R.string.after_pay_stop)));
	    	} else {
	    		// Outside the window and not paying: the loading dialog is dropped and a network
	    		// error toast is shown.
	    		BuyActivity.dismissLoadingDialog(activity);
	    		AppUtils
	    			.showToast(activity, 
	    					activity.getResources().getString(
	    							R.string.buy_network))
	    			.show();
	    	}
	    	break;
	    case 2:
	    	// msg.obj must be a String here; any other type throws ClassCastException.
	    	String addr = (String) msg.obj;
	    	AppUtils.showToast(activity, addr).show();
	    	break;
	    case 14	://支付完成的处理
	    	try {
	    		// JSONObject.getString throws when a key is absent, so a result lacking PRO_TYPE,
	    		// ORDER_STATUS or PAY_TYPE also ends in the empty catch and is dropped.
	    		String JsonStr = msg.obj.toString();
	    		JSONObject jsonObj = new JSONObject(JsonStr);
	    		String proType = jsonObj.getString("PRO_TYPE");
	    		// PRO_TYPE 1 and 2 take identical paths; any other value does nothing.
	    		if ("1".equalsIgnoreCase(proType)) {
	    			
	    			// 根据响应处理具体操作，按状态值区分
	    			String orderStatus = jsonObj.getString("ORDER_STATUS");
	    			// Status 00 with a PAY_TYPE other than 401 submits and shows success, 00 with
	    			// 401 shows nothing, 01 shows failure, and any other status is ignored.
	    			String charge_type = jsonObj.getString("PAY_TYPE");
	    			if (orderStatus.equals("00")) {
	    				// 将返回的JSON做Base64编码后更新亲密度
	    				if (!charge_type.equals("401")){	
	    					// The whole raw response text is encoded, not just the parsed fields;
	    					// Base64.DEFAULT also wraps the output with line breaks.
	    					String response = new String(Base64.encode(JsonStr
	    							.getBytes(), Base64.DEFAULT));
	    					BuyActivity.submitOrder(activity, response);
	    					AppUtils.showToast(activity, 
	    							activity.getResources().getString(
	    									R.string.purchase_succeeded)).show();
	    				}
	    			} else if (orderStatus.equals("01")) {
	    				AppUtils.showToast(activity, 
	    						activity.getResources().getString(
	    								R.string.purchase_failed)).show();
	    			}
	    		}if ("2".equalsIgnoreCase(proType)) {
	    			// 根据响应处理具体操作，按状态值区分
	    			String orderStatus = jsonObj.getString("ORDER_STATUS");
	    			String charge_type = jsonObj.getString("PAY_TYPE");
	    			if (orderStatus.equals("00")) {
	    				// 将返回的JSON做Base64编码后更新亲密度
	    				if (!charge_type.equals("401")){	
	    					String response = new String(Base64.encode(JsonStr
	    							.getBytes(), Base64.DEFAULT));
	    					BuyActivity.submitOrder(activity, response);
	    					AppUtils.showToast(activity, 
	    							activity.getResources().getString(
	    									R.string.purchase_succeeded)).show();
	    				}
	    			} else if (orderStatus.equals("01")) {
	    				AppUtils.showToast(activity, 
	    						activity.getResources().getString(
	    								R.string.purchase_failed)).show();
	    			}
	    		}
	    	} catch (Exception e) {
	    		// 解析失败时忽略
	    	}
	    	break;
	    	
	    // 从接口读取商品列表
	    case 101:
	    	// msg.obj is cast to a raw ArrayList and handed unchanged to BuyAdapter.
	    	ArrayList array = (ArrayList) msg.obj;
	    	activity.productAdapter = new BuyAdapter(activity, activity, array);
	    	new StringBuilder("holderList=").append(array.size());
	    	activity.productList.setAdapter(activity.productAdapter);
	    	activity.loadingDialog.dismiss();
	    	activity.showDialogAnimate();
	    	break;
	    case 102:
	    		// Null params with type 0 ask the activity's postRequest for the store list.
	    		activity.postRequest(ApiUrls.storeUrl, null,0);
	    	break;
	    case 20004:
	    	// 更新UI，显示提示框
	    	String messageText = (String) msg.obj;
	    	// The header shows whatever values were last stored in AppState.
	    	activity.titleView.setText(AppState.userYaoshi);
	    	activity.subtitleView.setText(AppState.userXin);
	    	BuyActivity.dismissLoadingDialog(activity);
	    	BuyActivity.showMessageDialog(activity, messageText);
	    	break;
	    case 20005:
	    	// 更新UI
	    	activity.titleView.setText(AppState.userYaoshi);
	    	activity.subtitleView.setText(AppState.userXin);
	    	break;
	    }
	}
}
