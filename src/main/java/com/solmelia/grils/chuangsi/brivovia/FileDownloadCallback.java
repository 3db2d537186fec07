/*
 * Receives progress and result callbacks of a file download for DownLoadActivity. onLoading sizes
 * the progress bar on its first call and posts percent values to progressHandler, and onFailure
 * replaces the dialog with an error dialog. onSuccess saves the version and extracts the data,
 * then either opens ViewActivity or deletes the model's data folder.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

import net.tsz.afinal.http.AjaxCallBack;

final class FileDownloadCallback extends AjaxCallBack {
	final DownLoadActivity activity;
	
	FileDownloadCallback(DownLoadActivity downLoadActivity) {
		activity = downLoadActivity;
	}
	
	@Override
	public final void onFailure(Throwable error, int errorNo, String strMsg) {
		super.onFailure(error, errorNo, strMsg);
		new StringBuilder("下载失败---errorno=").append(errorNo).append(",strMsg=")
				.append(strMsg);
		activity.dialog.dismiss();
		// The downloading flag picks the message: the download-failure text while downloading,
		// otherwise the file-open failure text.
		if (activity.downloading) {
			activity.showDownloadDialog(
					activity.getResources().getString(R.string.dowload_faile));
		} else {
			activity.showDownloadDialog(
					activity.getResources().getString(R.string.openfile_faile));
		}
	}
	
	@Override
	public final void onLoading(long count, long current) {
		new StringBuilder(String.valueOf(count)).append("/").append(current);
		// downloadStarted works as a one-shot flag, so the bar's maximum is taken from the first
		// reported total only.
		if (activity.downloadStarted) {
			activity.progressBar.setMax((int) count);
			activity.downloadStarted = false;
		}
		activity.progressBar.setProgress((int) current);
		// Example: count 2000 and current 500 give 500 * 100 / 2000 = 25, sent as message 1 with a
		// Long.
		activity.progressHandler.sendMessage(
				activity.progressHandler.obtainMessage(1,
						Long.valueOf(current * 100 / count)));
	}
	
	@Override
	public final void onSuccess(Object t) {
		// 下载成功
		AppUtils.showToast(activity.context, 
				activity.getResources().getString(R.string.dowload_sucess))
			.show();
		activity.dialog.dismiss();
		// 保存版本文件
		if (activity.version != null) {
			// The version is saved before the extraction check, so it is kept even when extraction
			// then fails.
			AppUtils.saveVersion(activity.context, 
					AppState.moteId, activity.version);
		}
		// 检查下载文件
		if (activity.extractData()) {
			AppState.modelDataChanged = true;
			activity.startActivity(new Intent(activity,
					ViewActivity.class));
			activity.finish();
		} else {
			// 清除下载的文件
			AppUtils.deleteRecursive(
					AppUtils.getDataDir(3)
							+ "/" + AppState.moteId
							+ "/data");
			
			AppUtils
				.showToast(
						activity.getApplicationContext(), 
						activity.getResources().getString(R.string.openfile_faile))
				.show();
		}
	}
}
