/*
 * Gives each subclass its own TaskRunner with the subclass as callback, so run sends work through
 * the runner and results come back to this object's getResult, onProgress and onError. restart
 * cancels the current runner and builds a new one, because a runner will not start while it still
 * holds a task.
 */
package com.selnenia.adsdk.request;

import android.content.Context;

public abstract class BaseTaskHandler implements TaskCallback {
  private TaskRunner runner;
  private Context context;

  public BaseTaskHandler(Context paramContext) {
    this.context = paramContext;
    init();
  }

  private void init() {
    if (this.runner != null) {
      this.runner.setCallback(null);
    }
    this.runner = new TaskRunner();
    this.runner.setContext(this.context);
    this.runner.setCallback(this);
  }

  protected final void restart() {
    if (this.runner != null) {
      this.runner.cancel();
      this.runner = null;
    }
    init();
  }

  /**
   * Arguments go to execute; with no arguments, start runs the task with a single 0. Exceptions
   * are printed, so callers get no failure signal.
   */
  protected final void run(Object... paramArrayOfObject) {
    try {
	        if ((paramArrayOfObject != null) && (paramArrayOfObject.length > 0))
	          this.runner.execute(paramArrayOfObject);
	        else this.runner.start();
    } catch (Exception e) {
    	e.printStackTrace();
    }
  }
}
