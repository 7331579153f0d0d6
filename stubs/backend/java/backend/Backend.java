package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server in this
 * JVM on 127.0.0.1 and a free port, keeping its data in memory. Its own data (cards, partners,
 * offers, ads, accounts ...) comes from the seed files beside it; everything else it computes from
 * the requests it gets. start() also sets the backend.url property that RetrofitProvider reads.
 */
public class Backend {
    public interface Handler {
        Object handle(Request request);
    }

    private static Backend instance;

    public final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new Gson();
    private HttpServer server;
    private int port;
    public final List<Request> requests = new ArrayList<>();

    public static synchronized Backend start() {
        if (instance == null) {
            instance = new Backend();
        }
        if (instance.server == null) {
            instance.listen();
        }
        instance.reset();
        return instance;
    }

    private Backend() {
        StartRoutes.register(this);
        AuthRoutes.register(this);
        ExploreRoutes.register(this);
        OfferRoutes.register(this);
        SearchRoutes.register(this);
        ListRoutes.register(this);
        ProfileRoutes.register(this);
        InfoRoutes.register(this);
        ProviderRoutes.register(this);
    }

    /** Drops everything the requests made and loads the seed again: seed/TABLE.json fills TABLE. */
    public synchronized void reset() {
        store.clear();
        requests.clear();
        for (String file : new File(Backend.class.getResource("/backend/seed").getFile()).list()) {
            String table = file.replace(".json", "");
            JsonElement seed = seed(table);
            if (seed != null) {
                for (JsonElement row : seed.getAsJsonArray()) {
                    store.insert(table, row.getAsJsonObject().deepCopy());
                }
            }
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Registers a handler; the path may hold {name} parts, read back with Request.path(name). */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    public static JsonElement seed(String name) {
        InputStream in = Backend.class.getResourceAsStream("/backend/seed/" + name + ".json");
        if (in == null) {
            return null;
        }
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    /** Stops answering, as a server that is down; the next start() listens on the same port. */
    public synchronized void stop() {
        server.stop(0);
        server = null;
    }

    private void listen() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        port = server.getAddress().getPort();
        System.setProperty("backend.url", url());
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            Request request = new Request(exchange, readAll(exchange.getRequestBody()));
            Object answer = null;
            boolean found = false;
            synchronized (this) {
                requests.add(request);
                for (Route route : routes) {
                    if (route.matches(request)) {
                        found = true;
                        answer = route.handler.handle(request);
                        break;
                    }
                }
            }
            if (!found) {
                status = 404;
                answer = Json.fail("Not found: " + request.method + " " + request.path);
            }
            body = answer instanceof JsonElement ? answer.toString() : gson.toJson(answer);
        } catch (RuntimeException e) {
            status = 500;
            body = Json.fail(String.valueOf(e)).toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The user whose access token the request carries, or null. */
    public JsonObject user(Request request) {
        String token = request.header("Authorization");
        return token == null ? null : store.findBy("users", "access_token", token);
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile("/?" + regex.toString().replaceAll("/$", "") + "/?");
        }

        boolean matches(Request request) {
            if (!method.equals(request.method)) {
                return false;
            }
            Matcher m = pattern.matcher(request.path);
            if (!m.matches()) {
                return false;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < names.size(); i++) {
                params.put(names.get(i), m.group(i + 1));
            }
            request.pathParams = params;
            return true;
        }
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }
}
