/*
 * Turns download messages into UI changes on MyActivity: toasts, progress text and, at the end,
 * the install intent. It reads and writes the activity's progressDialog, progressBar, progressText
 * and reportedProgress, so showDownloadProgress must have created the dialog and bar before any
 * message 2, 3 or 4 arrives.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.solmelia.grils.chuangsi.brivovia.common.ApiUrls;

import java.io.File;

/**
 * Runs on the given looper. what 2 means download finished, 0 shows obj as a toast, 3 carries a
 * progress value, 4 dismisses the dialog and re-requests updateUrl.
 */
final class ApkDownloadHandler extends Handler
{
	private Context context;
	final MyActivity        activity;

	public ApkDownloadHandler(MyActivity activity, Looper looper, Context context)
	{
		super(looper);
		this.activity = activity;
		this.context = context;
	}

	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);

		
		if(msg!=null)
		{
			switch(msg.what)
			{
			// obj must be the downloaded File, or the cast below throws ClassCastException.
			case 2:
				activity.removeDownloadDialog();
				activity.progressDialog.dismiss();
				// The reported progress is reset on success, before the file is handed to install.
				activity.reportedProgress = 0;
				MyActivity.installApk((File) msg.obj,context);
				break;
			case 0:
				// obj must be non-null, since toString is called on it.
				Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			case 3:
				// obj must print as a plain decimal integer, or parseInt throws
				// NumberFormatException.
				String r =msg.obj.toString();
				activity.progressBar.setProgress(Integer.parseInt(r));
				// Float division keeps the fraction. Progress 50 of max 200 gives 0.25, shown as
				// "25%".
				float temp = (float) activity.progressBar.getProgress() / (float) activity.progressBar.getMax();
				int progress = (int) (temp * 100);
				activity.progressText.setText(progress + "%");
				// Equality with the max is tested, so with the max of 1000 set in
				// showDownloadProgress the toast shows each time a value of 1000 arrives.
				if (activity.progressBar.getProgress() == activity.progressBar.getMax())
				{
					Toast.makeText(context, activity.getResources().getString(R.string.dowload_sucess), Toast.LENGTH_LONG).show();
				}
				break;
			case 4:
				activity.progressDialog.dismiss();
				// Asks the update url again with mode 3, the same mode used for the update reply.
				activity.sendRequest(ApiUrls.updateUrl, null, 3);
				break;
			}
		}
	}
}
