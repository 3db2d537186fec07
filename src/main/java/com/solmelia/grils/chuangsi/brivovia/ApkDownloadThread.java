/*
 * Downloads a file over HTTP on a background thread into grilsapk on external storage and names it
 * after the URL's last path segment. It reports to MyActivity's looperHandler: progress as message
 * 3 in tenths of a percent, completion as message 2 with the file, and any error as message 4 with
 * a fixed text. It writes activity.cacheFile and activity.reportedProgress, and reads
 * activity.downloadCancelled, which the UI side sets to stop it.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.os.Environment;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class ApkDownloadThread extends Thread{
	private final String url;
	final MyActivity activity;
	
	ApkDownloadThread(MyActivity act, String src){
		activity = act;
		url = src;
	}
	
	@Override
	public final void run(){
    	try {
	    	HttpClient client = new DefaultHttpClient(); 
	    	HttpGet get = new HttpGet(url); 
	    	HttpResponse response = client.execute(get); 
	        HttpEntity entity = response.getEntity();
	        // The total size from the response header is the divisor for every progress step
	        // below.
	        long length = entity.getContentLength();
	        InputStream is = entity.getContent();
	        FileOutputStream fileOutputStream = null; 
	        if (is != null) {
	        	File dir = new File(Environment.getExternalStorageDirectory(),
	    	  				"/grilsapk");
				// mkdir creates only the last directory level, under the external storage root.
				if(!dir.exists()&&!dir.isDirectory()){
					dir.mkdir();
				}
				activity.cacheFile = new File(Environment.getExternalStorageDirectory(), 
						"/grilsapk/"+
						url.substring(url.lastIndexOf("/") + 1));
	            // An earlier file of the same name is deleted first, so its bytes are never mixed
	            // with the new download.
	            if(activity.cacheFile.exists()){
	            	activity.cacheFile.delete();
	            }
	            activity.cacheFile.createNewFile();
	            
	            BufferedInputStream bis = new BufferedInputStream(is);
	            fileOutputStream = new FileOutputStream(activity.cacheFile);
	            BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
	            
	            
	            int readLength=0;
	        	long curLength=0;
	        	double percent;
	        	byte[] buffer = new byte[1024];
	            
	            while( (readLength=bis.read(buffer))!=-1 ){
	            	// Cancellation is checked only after a read returns, so it takes effect at the
	            	// next chunk of up to 1024 bytes.
	            	if( activity.downloadCancelled ){
	            		break;
	            	}
	            	
	            	bos.write(buffer, 0, readLength);
	            	curLength += readLength;
	            	// Per mille progress: 512000 of 1024000 bytes gives 500.
	            	percent = (double)curLength/length*1000;
	            	
	            	// A report is sent only after at least 5 more per mille: after 500 the next
	            	// one comes at 505 or above. reportedProgress is not reset here, so a second
	            	// download starts from the value the first one left.
	            	if( ((int)percent-activity.reportedProgress)>=5 ){
	            		activity.reportedProgress = (int)percent;
	            		Message message = activity.looperHandler.obtainMessage(3, Integer.valueOf(activity.reportedProgress));
	            		activity.looperHandler.sendMessage(message);
	            	}
	            }
	            
	            bos.flush();
	            bos.close();
	            fileOutputStream.flush();
	            fileOutputStream.close();
	            is.close();
	            bis.close();
	        }
	        // When the entity has no content stream, cacheFile is not set in this run, and message
	        // 2 carries whatever cacheFile already held.
	        if( !activity.downloadCancelled ){
	        	Message message = activity.looperHandler.obtainMessage(2, activity.cacheFile);
				activity.looperHandler.sendMessage(message);
	        }else{
	        	activity.cacheFile.delete();
	        }
	    } catch (ClientProtocolException e) {
	        Message msg = activity.looperHandler.obtainMessage(4, "下载更新文件失败");  
	        activity.looperHandler.sendMessage(msg);  
	    } catch (IOException e) {
	    	Message msg = activity.looperHandler.obtainMessage(4, "下载更新文件失败");  
	        activity.looperHandler.sendMessage(msg);  
	    } catch (Exception e) {  
	        Message msg = activity.looperHandler.obtainMessage(4, "下载更新文件失败");  
	        activity.looperHandler.sendMessage(msg);  
	    }
	}
}
