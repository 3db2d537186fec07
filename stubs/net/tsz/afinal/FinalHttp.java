package net.tsz.afinal;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for afinal's HTTP client (afinal is not served by any registry): request headers and a
 * file download that runs on a worker thread and reports to the callback on the main thread.
 */
public class FinalHttp {
    private final Map<String, String> headers = new LinkedHashMap<String, String>();

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    /**
     * Each download gets a fresh thread here, while afinal runs its requests on a shared thread
     * pool.
     */
    public <T> HttpHandler<T> download(String url, String target, boolean isResume, AjaxCallBack<T> callback) {
        HttpHandler<T> handler = new HttpHandler<T>(url, target, isResume, headers, callback);
        handler.start();
        return handler;
    }
}
