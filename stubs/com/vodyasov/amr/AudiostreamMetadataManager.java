// Stand-in for the amr library's AudiostreamMetadataManager: reads a stream's ICY metadata over HTTP.
package com.vodyasov.amr;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AudiostreamMetadataManager {
    private static final AudiostreamMetadataManager instance = new AudiostreamMetadataManager();
    private Uri uri;
    private OnNewMetadataListener listener;
    private UserAgent userAgent = UserAgent.WINDOWS_MEDIA_PLAYER;
    private Reader reader;

    public static AudiostreamMetadataManager getInstance() {
        return instance;
    }

    public AudiostreamMetadataManager setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public AudiostreamMetadataManager setOnNewMetadataListener(OnNewMetadataListener listener) {
        this.listener = listener;
        return this;
    }

    public AudiostreamMetadataManager setUserAgent(UserAgent userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public void start() {
        stop();
        reader = new Reader(uri.toString(), listener, userAgent);
        new Thread(reader, "icy-metadata").start();
    }

    public void stop() {
        if (reader != null) {
            reader.stopped = true;
            HttpURLConnection connection = reader.connection;
            if (connection != null) {
                connection.disconnect();
            }
            reader = null;
        }
    }

    private static class Reader implements Runnable {
        private final String url;
        private final OnNewMetadataListener listener;
        private final UserAgent userAgent;
        private final Handler main = new Handler(Looper.getMainLooper());
        volatile boolean stopped;
        volatile HttpURLConnection connection;

        Reader(String url, OnNewMetadataListener listener, UserAgent userAgent) {
            this.url = url;
            this.listener = listener;
            this.userAgent = userAgent;
        }

        @Override
        public void run() {
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestProperty("Icy-MetaData", "1");
                connection.setRequestProperty("User-Agent", userAgent.getHeader());
                DataInputStream in = new DataInputStream(connection.getInputStream());
                final Map<String, List<String>> headers = connection.getHeaderFields();
                post(() -> listener.onNewHeaders(url, header(headers, "icy-name"), header(headers, "icy-description"),
                        header(headers, "icy-br"), header(headers, "icy-genre"), header(headers, "icy-url")));
                String metaint = connection.getHeaderField("icy-metaint");
                if (metaint == null) {
                    return;
                }
                byte[] audio = new byte[Integer.parseInt(metaint.trim())];
                String lastTitle = null;
                while (!stopped) {
                    in.readFully(audio);
                    byte[] block = new byte[in.readUnsignedByte() * 16];
                    in.readFully(block);
                    final String title = streamTitle(new String(block, StandardCharsets.UTF_8));
                    if (title != null && !title.equals(lastTitle)) {
                        lastTitle = title;
                        post(() -> listener.onNewStreamTitle(url, title));
                    }
                }
            } catch (IOException | NumberFormatException e) {
                // The stream ended or could not be read: nothing more to report.
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        // Reports only while this reader is the current one.
        private void post(final Runnable report) {
            main.post(() -> {
                if (!stopped && listener != null) {
                    report.run();
                }
            });
        }

        private static List<String> header(Map<String, List<String>> headers, String name) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (name.equalsIgnoreCase(entry.getKey())) {
                    return entry.getValue();
                }
            }
            return Collections.emptyList();
        }

        // The text of StreamTitle='...'; in a metadata block, or null when the block has none.
        private static String streamTitle(String metadata) {
            int start = metadata.indexOf("StreamTitle='");
            if (start < 0) {
                return null;
            }
            start += "StreamTitle='".length();
            int end = metadata.indexOf("';", start);
            if (end < 0) {
                end = metadata.lastIndexOf('\'');
            }
            return end < start ? null : metadata.substring(start, end);
        }
    }
}
