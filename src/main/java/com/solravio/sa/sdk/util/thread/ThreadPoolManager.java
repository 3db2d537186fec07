/*
 * Lazily creates one shared instance that holds a two-thread fixed pool, a cached pool and a
 * single-thread executor, all made in the constructor. Each ThreadTask is routed to one of them by
 * its type number.
 */
package com.solravio.sa.sdk.util.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolManager
{
  private static ThreadPoolManager instance = null;
  private final int poolSize = 2;
  private ExecutorService fixedPool = null;
  private ExecutorService cachedPool = null;
  private ExecutorService singlePool = null;

  protected ThreadPoolManager()
  {
    this.fixedPool = Executors.newFixedThreadPool(poolSize);
    this.cachedPool = Executors.newCachedThreadPool();
    this.singlePool = Executors.newSingleThreadExecutor();
  }

  public static ThreadPoolManager getInstance()
  {
    if (instance == null)
      instance = new ThreadPoolManager();
    return instance;
  }

  // Type 1 runs on the single-thread pool, 2 on the cached pool, 3 on the fixed pool; other types are ignored.
  public final void execute(ThreadTask paramThreadTask, int type)
  {
    switch (type)
    {
    default:
      return;
    case 1:
      this.singlePool.execute(paramThreadTask);
      return;
    case 2:
      this.cachedPool.execute(paramThreadTask);
      return;
    // Case 3 falls out of the switch to the fixed-pool call below; default has already returned.
    case 3:
    }
    this.fixedPool.execute(paramThreadTask);
  }
}
