/*
 * The entry point for event reporting. sendAction and sendEvent wrap their arguments in a
 * StatEvent and add it to the queue of one shared instance. A StatSendTask is started only when
 * none is running. Each task takes one event, and its onPostExecute clears sendTask and calls
 * startSendTaskIfIdle, so events drain one at a time in FIFO order.
 */
package com.selnenia.adsdk.stat;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class StatQueue {

    private static StatQueue instance = null;
    
    public Context context;
    
    BlockingQueue queue;
    
    StatSendTask sendTask;
    
    private StatQueue(Context context) {
        this.context = context;
        queue = new LinkedBlockingQueue();
    }
    
    /**
     * Built lazily with the first caller's context. Later contexts are ignored.
     */
    private static StatQueue getInstance(Context context){
        if(instance == null){
            instance = new StatQueue(context);
        }
        return instance;
    } 
    
    /**
     * A non-null sendTask means a task is already running, so at most one task exists at a time.
     */
    final void startSendTaskIfIdle() {
        if (queue != null && queue.size() > 0 && sendTask == null) {
            sendTask = new StatSendTask(this);
            sendTask.execute(new Object[0]);
        }
    }
    
    /**
     * Kind 1 stores type as appId. StatSendTask encodes it as an "sdk1" request.
     */
    public static void sendAction(Context context, int type){
        StatEvent event = new StatEvent();
        event.kind = 1;
        event.appId = type;
        getInstance(context).enqueue(event);
    }
    
    /**
     * Kinds 2, 3 and 4 are all encoded identically by StatSendTask, and any other kind is dropped
     * there.
     */
    public static void sendEvent(Context context, int kind ,int appId, 
    		String action, String category, String action_id, String mid){
    	
        StatEvent event = new StatEvent();
        event.kind = kind;
        event.appId = appId;
        event.action = action;
        event.param1 = category;
        event.param2 = action_id;
        event.param3 = mid;

        getInstance(context).enqueue(event);
    }
    
    private void enqueue(StatEvent event){
        if(queue != null){
            queue.add(event);
        }else{
            queue = new LinkedBlockingQueue();
            queue.add(event);
        }
        startSendTaskIfIdle();
    }
    
}
