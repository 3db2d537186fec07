/*
 * Background AsyncTask that TaskRunner starts. It can first check the network, then calls the
 * callback's getResult off the main thread and passes the outcome on with publishProgress.
 * onProgressUpdate reads a code in slot 0 (1 means error with the message in slot 1, 2 means
 * success with the result in slot 1) and calls onError or onProgress. onPostExecute clears the
 * runner's task and running flag so the runner can start again.
 */
package com.selnenia.adsdk.request;

import android.os.AsyncTask;

import com.selnenia.adsdk.net.SdkUtils;

import java.net.SocketTimeoutException;

final class AsyncWorker extends AsyncTask<Object, Object, Object> {
  final TaskRunner runner;

  AsyncWorker(TaskRunner paramTaskRunner)
  {
    this.runner = paramTaskRunner;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
	try {
		// A network type of -100 is treated as no connection. An exception thrown by the check
		// itself is printed and the request goes ahead.
		if ( (runner.checkNetwork) && SdkUtils.getNetworkType(runner.context) == -100 ) {
			publishProgress(new Object[] { Integer.valueOf(1), "Network is not connect!" });
			return null;
	     }  
	} catch (Exception e){
		e.printStackTrace();
	}  

        try {
        	if (runner.callback != null)
        	{
        		Object localObject = runner.callback.getResult();
        		// A cancelled task drops both results and errors without calling the callback.
        		if (!isCancelled()) {
        			publishProgress(new Object[] { Integer.valueOf(2), localObject });
        		}
        	}
        } catch (Exception e) {
	    	e.printStackTrace();
	        String smg;
	    	// For a timeout the message is toString, which includes the exception class name;
	    	// other errors pass getMessage, which can be null.
	    	if (e instanceof SocketTimeoutException)
	    		smg = e.toString();
	    	else smg = e.getMessage();
	        if (!isCancelled()) 
	           publishProgress(new Object[] { 1, smg });
        }
        return null;
  }

  protected final void onPostExecute(Object paramObject)
  {
    super.onPostExecute(paramObject);
    if (this.runner.task != null) {
      this.runner.task.cancel(true);
      try {
    	  this.runner.task.finalize();
      } catch (Throwable e) {
			e.printStackTrace();
	  }
      
    }
    this.runner.running = false;
    this.runner.task = null;
  }

  protected final void onProgressUpdate(Object[] paramArrayOfObject)
  {
    String str = null;

      if ((runner.callback != null) )  {
	        switch (Integer.parseInt(paramArrayOfObject[0].toString())) {
		    case 1:    	
		      if (paramArrayOfObject[1] != null) {
		          str = paramArrayOfObject[1].toString(); 
		      }
		      if (runner.callback != null)
		      	 this.runner.callback.onError(str);
		        break;
		    case 2:
		      if (this.runner.callback != null)
		            this.runner.callback.onProgress(paramArrayOfObject);
		        break;
			default:
				 break;
	        }
     }
      // running is cleared here as well as in onPostExecute.
      this.runner.running = false;
  }
}
