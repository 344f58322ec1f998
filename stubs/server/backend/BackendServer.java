// Replaces the app's backend HTTP API (not available): a small record-keeping server on loopback.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Keeps records per collection and answers the routes added to its table, each reply wrapped as
 * {code, data, msg}. Starts empty. A route path may hold {v} (an API version such as v5.3) and
 * {name} (any one segment, handed to the handler). Paths under /pt/ need the token of a session
 * (header "token"), else the reply is code "1000".
 */
public class BackendServer {
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A refused request: the reply carries this code and message. */
    public static class Failure extends RuntimeException {
        final String code;

        public Failure(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request as a handler sees it. */
    public static class Call {
        public final RecordedRequest request;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> pathParams = new LinkedHashMap<>();
        public final JsonElement body;
        /** The session of the request's token, null when it carries none that is known. */
        public final JsonObject session;

        Call(RecordedRequest request, JsonElement body, JsonObject session) {
            this.request = request;
            this.body = body;
            this.session = session;
            HttpUrl url = request.getRequestUrl();
            for (String name : url.queryParameterNames()) {
                query.put(name, url.queryParameter(name));
            }
        }

        /** A parameter from the query, else from a JSON object body. */
        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (body != null && body.isJsonObject() && body.getAsJsonObject().has(name)
                    && body.getAsJsonObject().get(name).isJsonPrimitive()) {
                return body.getAsJsonObject().get(name).getAsString();
            }
            return null;
        }
    }

    private static class Route {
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

    private static final Pattern PARAM = Pattern.compile("\\{(\\w+)\\}");
    private static final Gson GSON = new Gson();

    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Map<Long, JsonObject>> collections = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    public BackendServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    public BackendServer start() throws IOException {
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        return this;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** The address to give the app as httpBaseUrl (no trailing slash). */
    public String baseUrl() {
        String url = server.url("/").toString();
        return url.substring(0, url.length() - 1);
    }

    /** Requests in the order they came, for tests that look at what the app sent. */
    public RecordedRequest takeRequest() throws InterruptedException {
        return server.takeRequest();
    }

    /** Adds a route; {v} matches an API version, {name} any segment. */
    public synchronized BackendServer route(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        Matcher m = PARAM.matcher(path);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start())));
            regex.append("v".equals(m.group(1)) ? "(v\\d+(?:\\.\\d+)*)" : "([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
        return this;
    }

    // ---- records ----

    /** Stores a record (a kid is given when it has none) and returns it. */
    public synchronized JsonObject put(String collection, JsonObject record) {
        if (!record.has("kid") || record.get("kid").isJsonNull()) {
            record.addProperty("kid", ids.incrementAndGet());
        }
        records(collection).put(record.get("kid").getAsLong(), record);
        return record;
    }

    /** Stores an object given by a test (turned into JSON). */
    public JsonObject put(String collection, Object record) {
        return put(collection, GSON.toJsonTree(record).getAsJsonObject());
    }

    public synchronized JsonObject get(String collection, long kid) {
        return records(collection).get(kid);
    }

    /** Drops a record; true when it was there. */
    public synchronized boolean remove(String collection, long kid) {
        return records(collection).remove(kid) != null;
    }

    public synchronized List<JsonObject> all(String collection) {
        return new ArrayList<>(records(collection).values());
    }

    /**
     * One page of the records whose fields equal every given filter (parameters other than
     * pageNo/pageSize that name a field), as {entities, pageNo, pageSize, count}.
     */
    public synchronized JsonObject page(String collection, Call call) {
        int pageNo = call.param("pageNo") == null ? 1 : (int) Double.parseDouble(call.param("pageNo"));
        int pageSize = call.param("pageSize") == null ? 20 : (int) Double.parseDouble(call.param("pageSize"));
        Map<String, String> filters = new LinkedHashMap<>(call.query);
        if (call.body != null && call.body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : call.body.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    filters.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        filters.remove("pageNo");
        filters.remove("pageSize");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject record : records(collection).values()) {
            boolean ok = true;
            for (Map.Entry<String, String> f : filters.entrySet()) {
                JsonElement value = record.get(f.getKey());
                if (value != null && !(value.isJsonPrimitive() && same(value.getAsString(), f.getValue()))) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                matching.add(record);
            }
        }
        JsonObject page = new JsonObject();
        List<JsonObject> entities = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < matching.size() && entities.size() < pageSize; i++) {
            entities.add(matching.get(i));
        }
        page.add("entities", GSON.toJsonTree(entities));
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("count", matching.size());
        return page;
    }

    private static boolean same(String stored, String wanted) {
        if (stored.equals(wanted)) {
            return true;
        }
        try {
            return Double.parseDouble(stored) == Double.parseDouble(wanted);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private Map<Long, JsonObject> records(String collection) {
        Map<Long, JsonObject> map = collections.get(collection);
        if (map == null) {
            map = new LinkedHashMap<>();
            collections.put(collection, map);
        }
        return map;
    }

    // ---- dispatch ----

    private MockResponse answer(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        try {
            for (Route route : snapshot()) {
                Matcher m = route.pattern.matcher(path);
                if (!route.method.equals(request.getMethod()) || !m.matches()) {
                    continue;
                }
                JsonElement body = readBody(request);
                JsonObject session = sessionOf(request.getHeader("token"));
                if (path.contains("/pt/") && session == null) {
                    throw new Failure("1000", "登录信息过期");
                }
                Call call = new Call(request, body, session);
                for (int i = 0; i < route.names.size(); i++) {
                    call.pathParams.put(route.names.get(i), m.group(i + 1));
                }
                Object data;
                synchronized (this) {
                    data = route.handler.handle(call);
                }
                // a handler that serves a file answers with its own response
                return data instanceof MockResponse ? (MockResponse) data : reply("200", data, "");
            }
            return new MockResponse().setResponseCode(404);
        } catch (Failure f) {
            return reply(f.code, null, f.getMessage());
        } catch (Exception e) {
            return reply("500", null, String.valueOf(e.getMessage()));
        }
    }

    private synchronized List<Route> snapshot() {
        return new ArrayList<>(routes);
    }

    private synchronized JsonObject sessionOf(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (JsonObject s : records("session").values()) {
            if (s.has("token") && token.equals(s.get("token").getAsString())) {
                return s;
            }
        }
        return null;
    }

    private static JsonElement readBody(RecordedRequest request) {
        Buffer buffer = request.getBody().clone();
        String text = buffer.readUtf8();
        if (text.isEmpty()) {
            return JsonNull.INSTANCE;
        }
        try {
            return JsonParser.parseString(text);
        } catch (Exception e) {
            return JsonNull.INSTANCE;
        }
    }

    private static MockResponse reply(String code, Object data, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        out.addProperty("msg", msg);
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(out.toString());
    }
}
