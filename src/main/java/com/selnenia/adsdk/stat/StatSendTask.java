/*
 * An AsyncTask that moves one StatEvent from StatQueue into StatCollector as a stat key string.
 * doInBackground takes the next event, builds a RequestInfo of type "sdk1" or "sdk2" according to
 * the event kind, and appends extra fields to its query string. onPostExecute frees the queue's
 * task slot and starts the next task if events remain.
 */
package com.selnenia.adsdk.stat;

import android.content.Context;
import android.os.AsyncTask;

import com.selnenia.adsdk.model.RequestInfo;
import com.selnenia.adsdk.request.SdkApi;

final class StatSendTask extends AsyncTask{
    
    final StatQueue queue;
    
    private StatEvent event;
    
    StatSendTask(StatQueue queue){
        this.queue = queue;
    }
    
    @Override
    protected final Object doInBackground(Object... params) {
        
        try {
            // take() blocks until an event exists. A task is only started when the queue is
            // non-empty, so this normally returns at once. An interrupt leaves event null and
            // records nothing.
            event = (StatEvent) this.queue.queue.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        
        try {
            if(event != null){
                SdkApi api = new SdkApi();
                
                int appId = event.appId;
                String action = event.action;
                String param1 = event.param1;
                String param2 = event.param2;
                String param3 = event.param3;
                
                switch (event.kind) {
                // Kind 1 yields the query string followed by "gp=" and the app id, for example
                // ending in "gp=7".
                case 1: {
                    Context context = queue.context;
                    RequestInfo info = new RequestInfo();
                    info.setType("sdk1");
                    info.setAppId(appId);
                    StatCollector.getInstance(context)
                            .addStat(info.toQueryString() + "gp=" + appId);
                    break;
                }
                // Fields are joined with backticks, for example "gp=7`action=open`a1=x`a2=y`a3=z".
                // A null param appears as the text "null".
                case 2: {
                    Context context = queue.context;
                    RequestInfo info = new RequestInfo();
                    info.setType("sdk2");
                    info.setAppId(appId);
                    info.setAction(action);
                    info.setParam1(param1);
                    info.setParam2(param2);
                    info.setParam3(param3);
                    StatCollector.getInstance(context).addStat(
                            info.toQueryString() + "gp=" + appId + "`action=" + action
                                    + "`a1=" + param1 + "`a2=" + param2 + "`a3=" + param3);
                    break;
                }
                case 3: {
                    Context context = queue.context;
                    RequestInfo info = new RequestInfo();
                    info.setType("sdk2");
                    info.setAppId(appId);
                    info.setAction(action);
                    info.setParam1(param1);
                    info.setParam2(param2);
                    info.setParam3(param3);
                    StatCollector.getInstance(context).addStat(
                            info.toQueryString() + "gp=" + appId + "`action=" + action
                                    + "`a1=" + param1 + "`a2=" + param2 + "`a3=" + param3);
                    break;
                }
                case 4: {
                    Context context = queue.context;
                    RequestInfo info = new RequestInfo();
                    info.setType("sdk2");
                    info.setAppId(appId);
                    info.setAction(action);
                    info.setParam1(param1);
                    info.setParam2(param2);
                    info.setParam3(param3);
                    StatCollector.getInstance(context).addStat(
                            info.toQueryString() + "gp=" + appId + "`action=" + action
                                    + "`a1=" + param1 + "`a2=" + param2 + "`a3=" + param3);
                    break;
                }

                // Unknown kinds are ignored, and the event is consumed without a stat.
                default:
                    break;
                }
            }
        } catch (Exception e) {

        }
        // The result is always null, and onPostExecute does not use it.
        return null;
    }
    
    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        queue.sendTask.cancel(true);
        // sendTask must be cleared before the next call, because startSendTaskIfIdle refuses to
        // start while it is non-null and the queue would stall.
        queue.sendTask = null;
        queue.startSendTaskIfIdle();
    }

    @Override
    protected final void onProgressUpdate(Object... values) {
        super.onProgressUpdate(values);
    }
}
