/*
 * Runs the in-app store screen. On create it shows a loading dialog, then either fills the shared
 * AppUtils lists from the payment SDK's product list or, when those lists already hold entries,
 * requests the store URL. startPay hands a purchase to SDKCore with this activity as the listener.
 * onSuccessful and onErrorResponse turn the SDK callbacks into messages for uiHandler. submitOrder
 * and requestPayResult send follow-up requests whose replies reach ActivityResponseHandler tagged
 * 1 and 2. productId is set by startPay and read by submitOrder, so a purchase must be started
 * before its order is submitted.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brivovia.payment.sdk.Product;
import com.brivovia.payment.sdk.Response;
import com.brivovia.payment.sdk.SDKCallbackListener;
import com.brivovia.payment.sdk.SDKCore;
import com.brivovia.payment.sdk.SDKError;
import com.solmelia.grils.chuangsi.brivovia.common.ApiUrls;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;
import com.solmelia.grils.chuangsi.brivovia.common.HttpHelper;
import com.solmelia.grils.chuangsi.brivovia.image.ImageLoader;
import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

public class BuyActivity extends BaseActivity
  implements SDKCallbackListener
{
  /**
   * Lets only the first SDK error schedule a delayed status check. A type 100 success also clears
   * it, so any later error only shows its message.
   */
  private boolean retryPending = true;
  /**
   * Order string as last sent by submitOrder, with the random block already inserted.
   */
  String encryptedOrder;
  /**
   * Matches the what value 2 that onErrorResponse sends.
   */
  public final int msgError = 2;
  private final int msgPollStop = 20005;
  /**
   * Time at which submitOrder sent its request, from System.currentTimeMillis.
   */
  long payStartTime;
  /**
   * Check message that both the first SDK error and a type 100 success post to uiHandler after
   * 3000 ms.
   */
  public final int msgPollCheck = 20002;
  public final int msgPollRetry = 20003;
  public final int msgPollTimeout = 20004;
  boolean paying = false;
  Dialog loadingDialog;
  /**
   * Server-side product id from the last startPay call; submitOrder sends it as shangpin_id.
   */
  String productId;
  BuyAdapter productAdapter;
  ListView productList;
  TextView subtitleView;
  /**
   * Receives every message sent in this class: 102, 2, 14 and 20002.
   */
  Handler uiHandler = new BuyMessageHandler(this);
  TextView titleView;

  /**
   * Appends each product's currency id to AppUtils.pendingList and its price to
   * AppUtils.historyList in the same pass, so index i of both lists describes the same product.
   * Message 102 then tells uiHandler the lists are ready. With no product list it shows a toast
   * and finishes the screen.
   */
  private void loadProducts()
  {
    if (SDKCore.getProductList() != null)
    {
      for (int i = 0; i < SDKCore.getProductList().size(); i++)
      {
        AppUtils.pendingList.add(((Product)SDKCore.getProductList().get(i)).getCurrencyId());
        AppUtils.historyList.add(((Product)SDKCore.getProductList().get(i)).getPrice());
      }
      this.uiHandler.sendMessage(this.uiHandler.obtainMessage(102));
      return;
    }
    AppUtils.showToast(this, "Network error or pay failed to initialize, suggestions to restart the game loading information.").show();
    finish();
  }

  // Sends the order string with a random 10-letter block inserted after its first 50 characters.
  static void submitOrder(BuyActivity paramBuyActivity, String paramString)
  {
    // Shows a loading dialog with flag false while the request runs.
    paramBuyActivity.showLoadingDialog(false);
    paramBuyActivity.payStartTime = System.currentTimeMillis();
    // Needs a string of at least 50 characters, or substring throws. Example: a 60-character
    // string becomes 70 characters, made of its first 50, then 10 random letters, then its last
    // 10.
    paramBuyActivity.encryptedOrder = new StringBuilder(String.valueOf(paramString.substring(0, 50))).append(generateRandomString())
        .append(paramString.substring(50, paramString.length())).toString();
    RequestParams localRequestParams = new RequestParams();
    localRequestParams.put("shangpin_id", paramBuyActivity.productId);
    localRequestParams.put("str", paramBuyActivity.encryptedOrder);
    new StringBuilder("json=").append(paramBuyActivity.encryptedOrder);
    // Tag 1 lets ActivityResponseHandler tell this reply apart from the store (0) and refresh (2)
    // requests.
    paramBuyActivity.postRequest(ApiUrls.payUrl, localRequestParams, 1);
  }

  /**
   * Stores the product id first, then passes the app name, the product code and a fixed notify URL
   * to SDKCore.pay. Results come back through onSuccessful or onErrorResponse. An exception thrown
   * by pay is only printed, and this method sends the screen no message for it.
   */
  static void startPay(BuyActivity paramBuyActivity, String paramAppName, String paramProductCode, String paramProductId)
  {
    paramBuyActivity.productId = paramProductId;
    Intent localIntent = new Intent();
    localIntent.putExtra("app_name", paramAppName);
    localIntent.putExtra("product_id", paramProductCode);
    localIntent.putExtra("notify_url", "http://payment.example/androidpay/u9post");
    try
    {
      SDKCore.pay(paramBuyActivity, localIntent, paramBuyActivity);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  static void loadProductImage(String paramString, ImageView paramImageView)
  {
    ImageLoader localImageLoader = new ImageLoader();
    localImageLoader.display(paramString, paramImageView);
    localImageLoader.reloadAll();
  }

  /**
   * Builds 10 letters, each from codes 65 to 89 (A to Y) or 97 to 121 (a to y). Position 0 is
   * always uppercase, because 0 modulo any positive number is 0. Later positions divide k by a
   * random double in [1, 3), so the remainder is zero only when that double divides k exactly, and
   * those letters come out lowercase almost every time.
   */
  static String generateRandomString()
  {
    String str = "";
    for (int k = 0; k < 10; k++)
    {
      char c = k % (Math.random() * 2.0D + 1.0D) == 0.0D ? (char)(int)(Math.random() * 25.0D + 65.0D)
          : (char)(int)(Math.random() * 25.0D + 97.0D);
      str = str + c;
    }
    return str;
  }

  /**
   * Non-cancelable dialog with one button. The second button is set to GONE (8), and the first
   * gets BuyDismissListener with the dialog.
   */
  static void showMessageDialog(BuyActivity paramBuyActivity, String paramString)
  {
    View localView = paramBuyActivity.getLayoutInflater().inflate(R.layout.layout_dialog, null);
    CenteredDialog localCenteredDialog = new CenteredDialog(paramBuyActivity, localView, R.style.mydialog);
    localCenteredDialog.setCancelable(false);
    localCenteredDialog.setCanceledOnTouchOutside(false);
    localCenteredDialog.show();
    Button localButton1 = (Button)localView.findViewById(R.id.dialog_postbtn);
    Button localButton2 = (Button)localView.findViewById(R.id.dialog_negabtn);
    ((TextView)localView.findViewById(R.id.dialog_prompt)).setText(paramString);
    localButton2.setVisibility(View.GONE);
    localButton1.setText(paramBuyActivity.getResources().getString(R.string.queding));
    // Back and outside touches are disabled above, so this listener, given both the activity and
    // the dialog, is what closes it.
    localButton1.setOnClickListener(new BuyDismissListener(paramBuyActivity, localCenteredDialog));
  }

  /**
   * Fades the product list in once it is filled and the loading dialog is gone.
   */
  final void showDialogAnimate()
  {
    // Alpha goes from 0 to 1 over 500 ms; this changes only how the list draws, not its contents.
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(0.0F, 1.0F);
    localAlphaAnimation.setDuration(500L);
    this.productList.startAnimation(localAlphaAnimation);
  }

  static void requestPayResult(BuyActivity paramBuyActivity)
  {
    // Sends the refresh request with no parameters, tagged 2.
    paramBuyActivity.postRequest(ApiUrls.flushUserUrl, null, 2);
  }

  static void dismissLoadingDialog(BuyActivity paramBuyActivity)
  {
    // Nulls the field after dismissing, so a second call does nothing until showLoadingDialog
    // creates a new dialog.
    if ((paramBuyActivity.loadingDialog != null) && (paramBuyActivity.loadingDialog.isShowing()))
    {
      paramBuyActivity.loadingDialog.dismiss();
      paramBuyActivity.loadingDialog = null;
    }
  }

  public void onClick(View paramView)
  {
    // The fanhui_btn case is empty, so it leaves the switch and reaches finish(). Every other id
    // returns in default first.
    switch (paramView.getId())
    {
    default:
      return;
    case R.id.fanhui_btn:
    }
    finish();
  }

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // Window features must be requested before setContentView, or Android throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.buy_activity);
    this.titleView = ((TextView)findViewById(R.id.yaoshishu_tv));
    this.subtitleView = ((TextView)findViewById(R.id.ming_tv));
    this.titleView.setText(AppState.userYaoshi);
    this.subtitleView.setText(AppState.userXin);
    // The dialog is shown with flag true before any data is loaded.
    showLoadingDialog(true);
    this.productList = ((ListView)findViewById(R.id.buylistView));
    // When pendingList is empty the products come from SDKCore. Otherwise the store URL is
    // requested with tag 0.
    if (AppUtils.pendingList.size() <= 0)
    {
      StringBuilder localStringBuilder1 = new StringBuilder("初始化   size=");
      int i = AppUtils.pendingList.size();
      localStringBuilder1.append(i);
      StringBuilder localStringBuilder2 = new StringBuilder("初始化   idedddd=");
      localStringBuilder2.append(AppUtils.pendingList);
      loadProducts();
    }
    else
      postRequest(ApiUrls.storeUrl, null, 0);
  }

  protected void onDestroy()
  {
    super.onDestroy();
  }

  public void onErrorResponse(SDKError paramSDKError)
  {
    // TextUtils.isEmpty also covers null, so the error message always carries text to show.
    String str = paramSDKError.getMessage();
    if (TextUtils.isEmpty(str))
      str = "SDK occur error!";
    Message localMessage1 = new Message();
    localMessage1.what = 2;
    localMessage1.obj = str;
    this.uiHandler.sendMessage(localMessage1);
    if (this.retryPending)
    {
      this.retryPending = false;
      Message localMessage2 = new Message();
      localMessage2.what = 20002;
      this.uiHandler.sendMessageDelayed(localMessage2, 3000L);
    }
  }

  protected void onPause()
  {
    super.onPause();
  }

  protected void onResume()
  {
    super.onResume();
  }

  public void onSuccessful(int paramInt, Response paramResponse)
  {
    // Type 100 schedules the same 3000 ms check as the first error and switches off the error
    // path's check. Type 101 forwards the data as message 14, with the status in arg1, after
    // setting the response message to "00". Any other type is ignored.
    int i = paramResponse.getType();
    if (i == 100)
    {
      this.retryPending = false;
      Message localMessage2 = new Message();
      localMessage2.what = 20002;
      this.uiHandler.sendMessageDelayed(localMessage2, 3000L);
    }
    else if (i == 101)
    {
      paramResponse.setMessage("00");
      Message localMessage1 = new Message();
      localMessage1.what = 14;
      localMessage1.obj = paramResponse.getData();
      int j = paramResponse.getStatus();
      localMessage1.arg1 = j;
      StringBuilder localStringBuilder = new StringBuilder("执行onSuccessful===111==msg.arg1=");
      int k = localMessage1.arg1;
      localStringBuilder.append(k);
      this.uiHandler.sendMessage(localMessage1);
    }
  }

  final void postRequest(String paramString, RequestParams paramRequestParams, int paramInt)
  {
    // paramRequestParams may be null, as in the store and refresh calls. The int travels with the
    // handler so the reply can be matched to its request.
    HttpHelper.getWithParams(paramString, paramRequestParams, new ActivityResponseHandler(this, paramInt));
  }

  final void showLoadingDialog(boolean paramBoolean)
  {
    // Creates a new dialog on each call and keeps only the newest one in loadingDialog. The flag
    // goes to BuyKeyListener, which becomes the dialog's key listener.
    View localView = getLayoutInflater().inflate(R.layout.loading_dialog, null);
    this.loadingDialog = new Dialog(this, R.style.MyDialogStyle);
    this.loadingDialog.setContentView(localView);
    this.loadingDialog.setOnKeyListener(new BuyKeyListener(this, paramBoolean));
    this.loadingDialog.show();
  }
}
