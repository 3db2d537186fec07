/*
 * Starts at most one AsyncWorker at a time for its TaskCallback. Where the API level allows, the
 * worker runs on a shared four-thread pool. The runner keeps the running flag and task reference,
 * which AsyncWorker clears when it finishes; cancel stops and forgets the current task.
 */
package com.selnenia.adsdk.request;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskRunner {
  Context context;
  private final int modeOne = 1;
  private final int modeTwo = 2;
  boolean running = false;
  public boolean checkNetwork = true;
  AsyncWorker task;
  TaskCallback callback;
  int taskId;
  /**
   * The pool is static, so tasks from every runner share these four threads.
   */
  private static ExecutorService threadPool = Executors.newFixedThreadPool(4);

  public final void setContext(Context paramContext)
  {
    this.context = paramContext;
  }

  public final void setCallback(TaskCallback paramTaskCallback)
  {
    this.callback = paramTaskCallback;
  }

  public final boolean start()
  {
    boolean started = true;
    try
    {
      execute(Integer.valueOf(0));
    }
    catch (Exception localException)
    {
      started = false;
    }
    return started;
  }

  public final boolean execute(Object... paramArrayOfObject)
  {
    // only one task may run at a time
    if (!this.running && this.task == null) {
      this.running = true;
      this.task = new AsyncWorker(this);
      // Below API 11 the plain execute call is used, which does not use the shared pool.
      if (Build.VERSION.SDK_INT >= 11)
          this.task.executeOnExecutor(threadPool, paramArrayOfObject);
      else this.task.execute(paramArrayOfObject);
    }
    // Returns true even when a task was already running and nothing new started, so start's result
    // only shows whether execute threw.
    return true;
  }
  
  public final void cancel() {
	    if (this.task != null) {
	      // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so this method clears
	      // task and running itself.
	      this.task.cancel(true);
	      this.task = null;
	    }
	    this.running = false;
  }
}
