/*
 * Runnable base class whose run method simply calls the subclass's doWork.
 */
package com.solravio.sa.sdk.util.thread;

public abstract class ThreadTask
  implements Runnable
{
  protected boolean enabled = true;
  protected int priority = 1;
  private int retryCount = 0;

  public abstract void doWork();

  public void run()
  {
    doWork();
  }
}
