/*
 * Runs a subclass's request on a background task and delivers results to a Handler as Messages.
 * Each Message's what is messageWhat, arg1 is 0 for data or 1 for an error, and arg2 is 1 when the
 * data came from the disk cache. With caching on, executeWithCache first posts the object read
 * from the named cache file, then starts the request. onProgress compares fresh banner groups with
 * that cached copy, writes the fresh result back with Java serialisation, posts it and restarts
 * the runner. setHandler and setCacheFileName must be called before executeWithCache.
 */
package com.selnenia.adsdk.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.selnenia.adsdk.SdkContext;
import com.selnenia.adsdk.model.AppPackage;
import com.selnenia.adsdk.model.BannerGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public abstract class CachedRequest extends BaseTaskHandler {
  private Handler handler;
  public int messageWhat;
  public boolean cacheEnabled = true;

  private String cacheFileName = null;
  private boolean saveToCache = false;

  private String cacheKey = null;
  /**
   * Set by executeWithCache. When it is non-null, onProgress reads it as a Map keyed by the
   * Integer group ids 1 and 2.
   */
  Object cachedData = null;

  protected Context context;

  public abstract Object request()
    throws JSONException;

  public CachedRequest(Context paramContext)
  {
    super(paramContext);
    this.context = paramContext;
  }

  public final void setHandler(Handler paramHandler, int paramInt)
  {
    this.handler = paramHandler;
    this.messageWhat = paramInt;
  }

  /**
   * The error goes out with arg1 1 and arg2 0; obj is the message string, which may be null.
   */
  public final void onError(String paramString)
  {
    Log.d("AD_SDK", "错误 doProcessError= " + paramString);
    sendMessage(paramString, 1, 0);
  }

  private void sendMessage(Object data, int type, int cached) {
	    Message localMessage = Message.obtain();
	    localMessage.obj = data;
	    localMessage.what = this.messageWhat;
	    localMessage.arg1 = type;
	    localMessage.arg2 = cached;
	    // handler is not checked for null, so setHandler must have been called before any message
	    // is sent.
	    this.handler.sendMessage(localMessage);
  }

  public final void executeWithCache(boolean paramBoolean, Object... paramArrayOfObject)
  {
    // saveToCache also decides whether onProgress writes the fresh result to the file.
    this.saveToCache = paramBoolean;
    if (paramBoolean) { 
      this.cachedData = loadCache(SdkContext.getCacheFile(this.context, this.cacheFileName).getAbsolutePath());
      // A missing or unreadable cache file yields null, in which case nothing is posted and only
      // the fresh result arrives.
      if (this.cachedData != null) {
	        sendMessage(this.cachedData, 0, 1);
      }
    }
    super.run(paramArrayOfObject);
  }

  public final Object getResult()
    throws JSONException
  {
    return request();
  }

  /**
   * Any failure, such as a corrupt stream or an unknown class, is printed and turns into null.
   */
  private static Object loadCache(String paramString) {
	    Object localObject = null;
	    try {
	      if (new File(paramString).exists()) {
	        FileInputStream localFileInputStream = new FileInputStream(paramString);
	        ObjectInputStream localObjectInputStream = null;
	        try {
		        localObjectInputStream = new ObjectInputStream(localFileInputStream);
		        localObject = localObjectInputStream.readObject();
	        } finally {
	        	localFileInputStream.close();
	        }
	      }
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	localObject = null;
	    }
	    return localObject;
  }

  protected final void setCacheFileName(String cacheFileName) {
	    this.cacheFileName = cacheFileName;
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  public final void onProgress(Object... values) {
	    // values is the array from AsyncWorker: index 0 holds the progress code and index 1 the
	    // result.
	    Object result = values[1];
	    if (result != null)
	    {
	      // compare the fresh banner groups with the cached ones and flag what changed
	      if (this.cachedData != null)
	      {
		  Map cachedGroups = (Map) this.cachedData;
		  Map freshGroups = (Map) result;

	      // Group 2 rules: a different app count sets enabled. With equal counts, enabled is first
	      // cleared; then a package mismatch at the same index sets enabled, and a download URL
	      // mismatch sets refreshable, stopping at the first difference. For example, cached [a,b]
	      // against fresh [a,c] by package gives enabled true.
	      BannerGroup cachedGroup2 = (BannerGroup)cachedGroups.get(Integer.valueOf(2));
	      BannerGroup freshGroup2 = (BannerGroup)freshGroups.get(Integer.valueOf(2));
	      
	      if ((cachedGroup2 != null) && (freshGroup2 != null)) {
		        List<AppPackage> cachedApps = cachedGroup2.getApps();
		        List<AppPackage> freshApps = freshGroup2.getApps();
		        if ((cachedApps != null) && (freshApps != null))
		        {
		          if (cachedApps.size() != freshApps.size()) {
		            freshGroup2.setEnabled(true);
		          } else {
		            freshGroup2.setEnabled(false);
		            for (int j = 0; j < cachedApps.size(); ++j)
		            {
		              AppPackage cachedApp = cachedApps.get(j);
		              AppPackage freshApp = freshApps.get(j);
		              if (!cachedApp.getPackageName().equals(freshApp.getPackageName())) {
			                freshGroup2.setEnabled(true);
			                break;
		              }

		              if (cachedApp.getDownloadUrl().equals(freshApp.getDownloadUrl())) {
		                continue;
		              }
		              freshGroup2.setRefreshable(true);
		              break;
		            }

		          }

		          freshGroups.put(Integer.valueOf(2), freshGroup2);
		        }

	      }

	      // Group 1 walks the lists the same way, but any difference in count, package or URL sets
	      // refreshable; lists that match leave it false.
	      BannerGroup cachedGroup1 = (BannerGroup)cachedGroups.get(Integer.valueOf(1));
	      BannerGroup freshGroup1 =  (BannerGroup)freshGroups.get(Integer.valueOf(1));

	      if ((cachedGroup1 != null) && (freshGroup1 != null)) {
		        List<AppPackage> cachedApps = cachedGroup1.getApps();
		        List<AppPackage> freshApps = freshGroup1.getApps();
		        if ((cachedApps != null) && (freshApps != null))
		        {
		          if (cachedApps.size() != freshApps.size()) {
		            freshGroup1.setRefreshable(true);
		          } else {
		            freshGroup1.setRefreshable(false);
		            for (int m = 0; m < cachedApps.size(); ++m)
		            {
		              AppPackage cachedApp = cachedApps.get(m);
		              AppPackage freshApp = freshApps.get(m);
		              if (!cachedApp.getPackageName().equals(freshApp.getPackageName())) {
			                freshGroup1.setRefreshable(true);
			                break;
		              }

		              if (cachedApp.getDownloadUrl().equals(freshApp.getDownloadUrl())) {
		                continue;
		              }
		              freshGroup1.setRefreshable(true);
		              break;
		            }

		          }

		          freshGroups.put(Integer.valueOf(1), freshGroup1);
		        }

	      }

	      }

	    // The write happens after the comparison, so the file holds the result object the flags
	    // were just set on. A failed write is printed and the result is still posted.
	    if (this.saveToCache) {
	    	String fileName = SdkContext.getCacheFile(this.context, this.cacheFileName).getAbsolutePath();
	        FileOutputStream localFileOutputStream = null;
	        try {
			    localFileOutputStream = new FileOutputStream(fileName);
			    ObjectOutputStream localObjectOutputStream = new ObjectOutputStream(localFileOutputStream);
			    try {
			      localObjectOutputStream.writeObject(result);
			    } finally {
			      localObjectOutputStream.close();
			    }
	        } catch (Exception e) {
	        	e.printStackTrace();
	        }
	    }

	    // Posted with arg2 0 to mark fresh data; a null result posts nothing.
	    sendMessage(result, 0, 0);
	    }
	   
	    // Runs even when the result is null. It builds a new runner here, so the next run call
	    // does not wait for the old task's onPostExecute.
	    super.restart();
   }
}
