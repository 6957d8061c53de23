// Stand-in for the news and more-apps server, which can't be had here: a small HTTP server on
// 127.0.0.1 that serves the app's three routes from a JSON data file with the keys "language",
// "news" (each post with its "lang_id") and "recent_app".
package newsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class NewsServer {
    public static final String DATA = "stubs/newsserver/data.json";
    private final HttpServer server;

    /** Starts serving dataFile on 127.0.0.1; port 0 takes a free one. */
    public NewsServer(String dataFile, int port) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/NewsChannel/api/language", ex -> send(ex, "language", data.get("language")));
        server.createContext("/MoreApp/api/recent/app", ex -> send(ex, "recent_app", data.get("recent_app")));
        server.createContext("/NewsChannel/api/news/lan/", ex -> {
            String path = ex.getRequestURI().getPath();
            String id = path.substring(path.lastIndexOf('/') + 1);
            JsonArray news = new JsonArray();
            for (JsonElement post : data.getAsJsonArray("news")) {
                if (post.getAsJsonObject().get("lang_id").getAsString().equals(id)) {
                    news.add(post);
                }
            }
            send(ex, "news", news);
        });
        server.start();
    }

    /** The base URL the app's setting newstv.base_url takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange ex, String key, JsonElement value) throws IOException {
        JsonObject body = new JsonObject();
        body.add(key, value);
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
