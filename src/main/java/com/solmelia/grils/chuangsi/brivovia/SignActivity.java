/*
 * Drives a sign-in screen. onCreate shows a loading dialog and requests the sign list, and the
 * sign button shows a titled dialog and requests a sign-in. Each request goes through
 * requestWithCallback, which hands a type code (0 list, 1 sign, 3 device report) to
 * SignResponseHandler so one handler class can tell the replies apart. Static helpers show the
 * one-button result dialog, load an image and send the device report. SignHandler is the Handler
 * tied to this activity.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solmelia.grils.chuangsi.brivovia.image.ImageLoader;
import com.solmelia.grils.chuangsi.brivovia.common.ApiUrls;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;
import com.solmelia.grils.chuangsi.brivovia.common.HttpHelper;
import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;
import com.solmelia.grils.chuangsi.brivovia.view.MyButton;

public class SignActivity extends BaseActivity {
    /**
     * Built in onCreate as a SignAdapter over this activity; it is not attached to calendarGrid in
     * this class.
     */
    ArrayAdapter gridAdapter;

    GridView calendarGrid;

    LayoutInflater inflater;

    Context context;
    private MyButton signButton;

    String statusText;

    /**
     * Holds the dialog from the latest showSignDialog call; each call replaces the reference.
     */
    Dialog dialog;

    Handler handler = new SignHandler(this);

    /**
     * Static, so it is shared by every instance and survives the activity; it starts at 0 and this
     * class never changes it.
     */
    static int signedDays = 0;

    final void requestWithCallback(String url, RequestParams params, int requestType) {
        HttpHelper.getWithParams(url, params, new SignResponseHandler(this, requestType));
    }

    /**
     * With true, the loading dialog gets SignKeyListener for key events; with false, it gets the
     * qiandao string as its title instead.
     */
    private void showSignDialog(boolean loading) {
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.loading_dialog, null);
        this.dialog = new Dialog(this, R.style.MyDialogStyle);
        this.dialog.setContentView(dialogView);
        if(loading) {
            SignKeyListener keyListener = new SignKeyListener(this);
            this.dialog.setOnKeyListener(keyListener);
        } else {
            Resources resources = this.getResources();
            String title = resources.getString(R.string.qiandao);
            this.dialog.setTitle(title);
        }

        this.dialog.show();
    }

    static void showSignResultDialog(SignActivity activity, boolean signed) {
        View dialogView = activity.getLayoutInflater().inflate(R.layout.layout_dialog, null);
        CenteredDialog resultDialog = new CenteredDialog(activity, dialogView, R.style.mydialog);
        // The result dialog can only be closed through its single confirm button, which uses
        // SignDismissListener; the cancel button is hidden.
        resultDialog.setCancelable(false);
        resultDialog.setCanceledOnTouchOutside(false);
        resultDialog.show();
        Button confirmButton = (Button)dialogView.findViewById(R.id.dialog_postbtn);
        Button cancelButton = (Button)dialogView.findViewById(R.id.dialog_negabtn);
        TextView messageView = (TextView)dialogView.findViewById(R.id.dialog_prompt);
        if(signed) {
            messageView.setText(activity.getResources().getString(R.string.sign_success));
        } else {
            messageView.setText(activity.getResources().getString(R.string.sign_faile));
        }

        cancelButton.setVisibility(View.GONE);
        confirmButton.setText(activity.getResources().getString(R.string.queding));
        confirmButton.setOnClickListener(new SignDismissListener(activity, resultDialog));
    }

    static void loadImage(String url, ImageView view) {
        // A fresh ImageLoader is built on each call; it displays url in view and then runs
        // reloadAll.
        ImageLoader loader = new ImageLoader();
        loader.display(url, view);
        loader.reloadAll();
    }

    static void reportDevice(SignActivity activity) {
        String phoneId = AppUtils.getUserId(activity.context);
        RequestParams params = new RequestParams();
        // Sends the id from AppUtils.getUserId plus a fixed qudao_id of "7" to userInfoUrl as
        // request type 3.
        params.put("phoneid", phoneId);
        params.put("qudao_id", "7");
        activity.requestWithCallback(ApiUrls.userInfoUrl, params, 3);
    }

    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.fanhui_btn:
                this.finish();
                break;
            case R.id.sign_btn:
                showSignDialog(false);
                // The sign request, like the list request, is sent with null params.
                this.requestWithCallback(ApiUrls.signUrl, null, 1);
                break;
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.sign_activity);
        this.context = this;
        this.calendarGrid = (GridView)this.findViewById(R.id.gridView);
        this.signButton = (MyButton)this.findViewById(R.id.sign_btn);
        // The string "layout_inflater" equals Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater)this.getSystemService("layout_inflater");
        this.gridAdapter = new SignAdapter(this, this);
        // The loading dialog opens before the list request, so it is already up while the reply is
        // pending.
        this.showSignDialog(true);
        this.requestWithCallback(ApiUrls.signListUrl, null, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        com.selnenia.adsdk.a_2.a();
        com.selnenia.adsdk.a_2.i();
        com.selnenia.adsdk.a_2.a();
        com.selnenia.adsdk.a_2.a();
        com.selnenia.adsdk.a_2.b();
        com.selnenia.adsdk.a_2.a().e();
        com.selnenia.adsdk.a_2.a().d();
        com.selnenia.adsdk.a_2.a().a(this);
        com.selnenia.adsdk.a_2.a().b(this);
        com.selnenia.adsdk.a_2.a().h();
        com.selnenia.adsdk.a_2.a();
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.selnenia.adsdk.a_2.a().c();
    }
}
