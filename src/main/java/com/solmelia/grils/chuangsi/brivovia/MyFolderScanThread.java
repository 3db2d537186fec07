package com.solmelia.grils.chuangsi.brivovia;

import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

/**
 * Counts the images in the image directory, then calls writeSharePicture. writeSharePicture
 * therefore runs on this worker thread, not the handler's.
 */
final class MyFolderScanThread extends Thread {
	
    final MyHandler handler;
    
    MyFolderScanThread(MyHandler handler) {
    	this.handler = handler;
    }
    
    @Override
    public final void run() {
    	String path = AppUtils.getImageDir();
    	
        handler.activity.scanImageFiles(path);
        new StringBuilder().append(path).append(" 文件夹下面共有 ").append(MyActivity.imageCount).append(" 张图片文件");

        this.handler.activity.writeSharePicture();
    }
}
