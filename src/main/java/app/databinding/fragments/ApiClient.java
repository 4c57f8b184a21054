/*
 * Runs each GET on a thread of its own, collects the status, headers and body, then posts one
 * callback to the main thread: onSuccess for a 2xx status, onFailure otherwise. A connection that
 * was opened is disconnected in a finally block, and the body stream is closed after reading,
 * before the callback is queued.
 */
package app.databinding.fragments;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * HTTP GET with HttpURLConnection on a background thread; the handler is called on the main
 * thread.
 */
public final class ApiClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void get(final String url, final ResponseHandler handler) {
        // A new thread is started for each call, and the caller returns at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(url, handler);
            }
        }).start();
    }

    private void fetch(String url, final ResponseHandler handler) {
        int status = 0;
        Header[] headers = new Header[0];
        byte[] body = null;
        IOException error = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                status = connection.getResponseCode();
                headers = headersOf(connection);
                // A 2xx response is read from getInputStream; other codes use getErrorStream,
                // which can be null and then gives an empty body.
                InputStream in = status / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
                body = in == null ? new byte[0] : readAll(in);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            error = e;
        }
        final int statusCode = status;
        final Header[] replyHeaders = headers;
        final byte[] replyBody = body;
        // When the request itself failed before a code arrived, status stays 0 and body null, so
        // onFailure gets the original IOException; otherwise a non-2xx code gets a new "HTTP
        // <code>" exception.
        final Throwable failure = error != null ? error : new IOException("HTTP " + status);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The branch rests on the status code alone; for example, a 404 calls onFailure
                // with the 404 body and headers.
                if (statusCode / 100 == 2) {
                    handler.onSuccess(statusCode, replyHeaders, replyBody);
                } else {
                    handler.onFailure(statusCode, replyHeaders, replyBody, failure);
                }
            }
        });
    }

    private static Header[] headersOf(HttpURLConnection connection) {
        List<Header> headers = new ArrayList<>();
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            // HttpURLConnection lists the status line under a null key, which is skipped; each
            // value of a repeated header becomes its own Header.
            if (field.getKey() != null) {
                for (String value : field.getValue()) {
                    headers.add(new Header(field.getKey(), value));
                }
            }
        }
        return headers.toArray(new Header[0]);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
