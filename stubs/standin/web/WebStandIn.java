// Stand-in for the web services the app names (cricket feed and scorecards, album-art lookup and images, radio streams with ICY metadata): a local HTTP server, reached as the JVM's HTTP proxy, that answers from its data folder.
package standin.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WebStandIn {
    private static final int META_INT = 1024;
    private static final String[] IMAGE_SIZES = {"small", "medium", "large", "extralarge"};
    private final File dataDir;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "web-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private WebStandIn(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static WebStandIn start(File dataDir) {
        try {
            WebStandIn web = new WebStandIn(dataDir);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(web.port()));
            return web;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
        executor.shutdownNow();
    }

    // Through a proxy the request URI is the whole URL; a direct request names the host in its Host header.
    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            URI uri = exchange.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            host = host.toLowerCase(Locale.ROOT);
            String path = uri.getPath();
            JSONObject station = new JSONObject(read(new File(dataDir, host + "/streams.json"), "{}")).optJSONObject(path);
            if ((host + path).contains("..")) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else if (host.equals("ws.audioscrobbler.com") && "track.getinfo".equals(query(uri).get("method"))) {
                send(exchange, 200, "application/json", trackInfo(query(uri)).getBytes(StandardCharsets.UTF_8));
            } else if (station != null) {
                stream(exchange, station);
            } else {
                File file = new File(dataDir, host + path);
                if (file.isFile()) {
                    send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    // Answers as the album-art service does: the track with its album images, or error 6.
    private String trackInfo(Map<String, String> query) throws IOException, JSONException {
        String artist = query.getOrDefault("artist", "").trim();
        String track = query.getOrDefault("track", "").trim();
        JSONArray tracks = new JSONArray(read(new File(dataDir, "ws.audioscrobbler.com/tracks.json"), "[]"));
        for (int i = 0; i < tracks.length(); i++) {
            JSONObject known = tracks.getJSONObject(i);
            if (known.getString("artist").equalsIgnoreCase(artist) && known.getString("track").equalsIgnoreCase(track)) {
                JSONArray images = new JSONArray();
                JSONArray urls = known.getJSONArray("images");
                for (int j = 0; j < urls.length(); j++) {
                    images.put(new JSONObject().put("#text", urls.getString(j)).put("size", IMAGE_SIZES[j]));
                }
                JSONObject album = new JSONObject().put("title", known.getString("album")).put("image", images);
                return new JSONObject().put("track", new JSONObject().put("name", known.getString("track"))
                        .put("artist", new JSONObject().put("name", known.getString("artist"))).put("album", album)).toString();
            }
        }
        return new JSONObject().put("error", 6).put("message", "Track not found").toString();
    }

    // Silence in blocks of META_INT bytes; with "Icy-MetaData: 1" each block is followed by one title's metadata.
    private void stream(HttpExchange exchange, JSONObject station) throws IOException, JSONException {
        boolean icy = "1".equals(exchange.getRequestHeaders().getFirst("Icy-MetaData"));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        JSONArray titles = station.getJSONArray("titles");
        for (int i = 0; i < titles.length(); i++) {
            // Each audio block is all zero bytes and the body ends after the last title, unlike a
            // live radio stream, which sends encoded audio without end.
            body.write(new byte[META_INT]);
            if (icy) {
                byte[] text = ("StreamTitle='" + titles.getString(i) + "';").getBytes(StandardCharsets.UTF_8);
                int blocks = (text.length + 15) / 16;
                body.write(blocks);
                body.write(text);
                body.write(new byte[blocks * 16 - text.length]);
            }
        }
        exchange.getResponseHeaders().set("icy-name", station.getString("name"));
        if (icy) {
            exchange.getResponseHeaders().set("icy-metaint", String.valueOf(META_INT));
        }
        send(exchange, 200, "audio/mpeg", body.toByteArray());
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> values = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                String[] parts = pair.split("=", 2);
                values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private static String read(File file, String missing) throws IOException {
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : missing;
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) {
            return "application/json";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".m3u8")) {
            return "application/vnd.apple.mpegurl";
        }
        return "application/octet-stream";
    }
}
