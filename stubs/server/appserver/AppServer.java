/* Stand-in for the app's server (http://app-host.example/), which cannot be had: a JDK HttpServer on
   127.0.0.1 that clients reach as an HTTP proxy. It serves the files under stubs/data by path, for any host. */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer {
    private static final Path DATA = Paths.get("stubs", "data");
    private static final Pattern NATURETYPE = Pattern.compile("\"naturetype\"\\s*:\\s*\"(\\d+)\"");
    private static final Pattern PNG = Pattern.compile("/json/([A-Za-z0-9_]+)\\.png");

    private final HttpServer server;

    private AppServer(HttpServer server) {
        this.server = server;
    }

    public static AppServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", AppServer::handle);
        server.start();
        return new AppServer(server);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        // As a proxy it gets absolute URIs (http://host/path); getPath() ignores the host either way.
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        Matcher png = PNG.matcher(path);
        if (path.equals("/json/cardlist")) {
            send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(DATA.resolve("cards.json")));
        } else if (path.equals("/json/typelist")) {
            String json = typeList(param(uri.getRawQuery(), "id"));
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/about.html")) {
            send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(DATA.resolve("about.html")));
        } else if (png.matches() && Files.exists(DATA.resolve(png.group(1) + ".png"))) {
            send(exchange, 200, "image/png", Files.readAllBytes(DATA.resolve(png.group(1) + ".png")));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The cards whose naturetype is id; id "0" or none gives every card. */
    private static String typeList(String id) throws IOException {
        String json = new String(Files.readAllBytes(DATA.resolve("cards.json")), StandardCharsets.UTF_8);
        List<String> picked = new ArrayList<>();
        // cards.json is an array of flat objects, so each card runs from one '{' to the next '}'.
        Matcher card = Pattern.compile("\\{[^{}]*\\}").matcher(json);
        while (card.find()) {
            Matcher type = NATURETYPE.matcher(card.group());
            if (id == null || id.equals("0") || (type.find() && type.group(1).equals(id))) {
                picked.add(card.group());
            }
        }
        return "[" + String.join(",", picked) + "]";
    }

    private static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
