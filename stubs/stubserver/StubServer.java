/*
 * Stand-in for the app's API server, which can't be had here. A small working server on the
 * JDK's HttpServer and Gson: it answers only the endpoints the app calls, in the shapes the app's
 * beans read (status / msg / data), and computes every answer from its own state (State, seeded
 * from stubserver/seed/*.json). Each part of the app registers its endpoints in a class of its own
 * (…Endpoints.register(server)), listed in start().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /**
     * The port the app's base URL setting points at (res/values/app.xml api_base_url). A run beside
     * another on the same machine takes another port with -Dstub.port=N -Dapi_base_url=http://127.0.0.1:N/.
     */
    public static final int DEFAULT_PORT = Integer.getInteger("stub.port", 18765);

    public interface Handler {
        /** Returns the whole answer: a Map / bean that Gson writes, or a {@link Raw}. */
        Object handle(Request request) throws Exception;
    }

    /** An answer that is not JSON (a file, a page). */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;
        final int code;

        public Raw(int code, String contentType, byte[] bytes) {
            this.code = code;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public byte[] body = new byte[0];

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The signed-in user behind the request's zywxtoken header ("zywx" + token), or null. */
        public Map<String, Object> user(State state) {
            String token = header("zywxtoken");
            return state.userByToken(token != null && token.startsWith("zywx") ? token.substring(4) : token);
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final State state;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    private StubServer(int port, State state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    /** Starts a server with fresh state from the seed file; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port, State.fromSeed());
        // each part registers its endpoints here
        // module_public first: its api/app/appOauths also binds a phone (the first route that
        // matches answers)
        PublicEndpoints.register(server);
        CourseEndpoints.register(server);
        CommonEndpoints.register(server);
        RtcEndpoints.register(server);
        NjlibsEndpoints.register(server);
        MainEndpoints.register(server);
        VideoEndpoints.register(server);
        ArEndpoints.register(server);
        LiveEndpoints.register(server);
        LiveUiEndpoints.register(server);
        OrderEndpoints.register(server);
        UserEndpoints.register(server);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's HttpConfig takes, with its trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Registers an endpoint. The pattern is the path the app's Retrofit interface names, without
     * a leading slash; a {name} stands for one path segment or part of one, and its value is put
     * into the request's params with the query and form fields.
     */
    public void on(String method, String pattern, Handler handler) {
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder("/?");
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(pattern);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/]*)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(pattern.substring(last))).append("/?");
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    // ---- answers in the shapes the app's beans read ----

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", 200);
        r.put("code", 200);
        r.put("msg", "success");
        r.put("data", data);
        return r;
    }

    public static Map<String, Object> fail(int status, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        r.put("code", status);
        r.put("msg", msg);
        r.put("data", null);
        return r;
    }

    /** A page of a list: data holds the page's items, total_count all of them. */
    public static Map<String, Object> page(List<?> all, int page, int pageSize) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        Map<String, Object> r = ok(from < to ? new ArrayList<>(all.subList(from, to)) : new ArrayList<>());
        r.put("total_count", all.size());
        return r;
    }

    // ---- serving ----

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        Request request = new Request(method, URLDecoder.decode(path, "UTF-8"));
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
        request.body = readAll(exchange.getRequestBody());
        String type = request.header("content-type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(request.bodyText(), request.params);
        }
        Object answer;
        int code = 200;
        Route route = find(method, request);
        try {
            if (route == null) {
                code = 404;
                answer = fail(404, "no such endpoint: " + method + " " + path);
            } else {
                answer = route.handler.handle(request);
            }
        } catch (Exception e) {
            code = 500;
            answer = fail(500, String.valueOf(e));
        }
        byte[] bytes;
        String contentType = "application/json; charset=utf-8";
        if (answer instanceof Raw) {
            code = ((Raw) answer).code;
            contentType = ((Raw) answer).contentType;
            bytes = ((Raw) answer).bytes;
        } else {
            bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Route find(String method, Request request) {
        for (Route route : routes) {
            if (!route.method.equalsIgnoreCase(method)) {
                continue;
            }
            Matcher m = route.pattern.matcher(request.path);
            if (m.matches()) {
                for (int i = 0; i < route.names.size(); i++) {
                    request.params.put(route.names.get(i), m.group(i + 1));
                }
                return route;
            }
        }
        return null;
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server alone: java stubserver.StubServer [port]. */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("stand-in API server at " + server.baseUrl());
    }
}
