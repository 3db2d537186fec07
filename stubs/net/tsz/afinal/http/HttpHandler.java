package net.tsz.afinal.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Stand-in for afinal's running request: one HTTP GET into a file on its own worker thread, with
 * the callbacks posted to the main thread. stop() ends the download, and onFailure follows it
 * unless the download had already ended.
 */
public class HttpHandler<T> implements Runnable {
    private final String url;
    private final File target;
    private final boolean isResume;
    private final Map<String, String> headers;
    private final AjaxCallBack<T> callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Each request gets its own thread and takes the class-wide lock in run, so downloads here run
     * strictly one after another, unlike afinal's pool, which can run several at once.
     */
    private final Thread worker = new Thread(this, "afinal-download");
    private volatile boolean stopped;
    private boolean finished;

    public HttpHandler(String url, String target, boolean isResume, Map<String, String> headers, AjaxCallBack<T> callback) {
        this.url = url;
        this.target = new File(target);
        this.isResume = isResume;
        this.headers = headers;
        this.callback = callback;
    }

    public void start() {
        worker.start();
    }

    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        worker.interrupt();
        if (!finished) {
            fail(new IOException("user stop download thread"), 0);
        }
    }

    public boolean isStop() {
        return stopped;
    }

    @Override
    public void run() {
        // One download writes at a time, so a stopped one has let go of its file before the next starts.
        synchronized (HttpHandler.class) {
            if (stopped) {
                return;
            }
            int status = 0;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.addRequestProperty(header.getKey(), header.getValue());
                }
                long done = isResume && target.exists() ? target.length() : 0;
                if (done > 0) {
                    conn.setRequestProperty("Range", "bytes=" + done + "-");
                }
                status = conn.getResponseCode();
                if (status == 416 && done > 0) {
                    conn.disconnect();
                    report(done, done);
                    succeed();
                    return;
                }
                if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + status + " " + conn.getResponseMessage());
                }
                boolean append = status == HttpURLConnection.HTTP_PARTIAL;
                if (!append) {
                    done = 0;
                }
                long total = conn.getContentLength() < 0 ? -1 : done + conn.getContentLength();
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                byte[] buffer = new byte[8192];
                long lastReport = 0;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target, append)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        if (stopped) {
                            return;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= 200 || done == total) {
                            lastReport = now;
                            report(total < 0 ? done : total, done);
                        }
                    }
                }
                if (!stopped) {
                    succeed();
                }
            } catch (final IOException e) {
                if (!stopped) {
                    fail(e, status);
                }
            }
        }
    }

    private void fail(final IOException e, final int errorNo) {
        mainHandler.post(new Runnable() {
            public void run() {
                if (finished) {
                    return;
                }
                finished = true;
                callback.onFailure(e, errorNo, e.getMessage());
            }
        });
    }

    private void report(final long count, final long current) {
        mainHandler.post(new Runnable() {
            public void run() {
                if (!stopped) {
                    callback.onLoading(count, current);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void succeed() {
        mainHandler.post(new Runnable() {
            public void run() {
                if (!stopped) {
                    finished = true;
                    callback.onSuccess((T) target);
                }
            }
        });
    }
}
