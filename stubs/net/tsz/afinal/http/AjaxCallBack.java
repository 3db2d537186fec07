package net.tsz.afinal.http;

/**
 * Stand-in for afinal's request callback (afinal is not served by any registry). FinalHttp calls it
 * on the main thread: onLoading with the total and the bytes so far, then onSuccess with the file,
 * or onFailure with the error, the HTTP status (0 when there was none) and a message.
 */
public abstract class AjaxCallBack<T> {
    /**
     * afinal's callback also offers onStart and a progress(boolean, int) setting, which this stub
     * leaves out.
     */
    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
