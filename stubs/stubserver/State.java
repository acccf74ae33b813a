/*
 * Part of the stand-in API server (see StubServer): its state, kept in memory. It starts from the
 * seed files stubserver/seed/*.json (each part of the app has its own file; their top-level keys
 * are merged) and changes only through the endpoints.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public final class State {

    /** The seed files, in the order they are merged. */
    static final String[] SEEDS = {"common", "rtc", "njlibs", "main", "video", "ar", "live", "order", "public", "user", "course"};

    private final Map<String, Object> data = new LinkedHashMap<>();
    private final Map<String, Integer> ids = new LinkedHashMap<>();

    public static State fromSeed() throws IOException {
        State state = new State();
        for (String name : SEEDS) {
            String resource = "stubserver/seed/" + name + ".json";
            Enumeration<URL> urls = State.class.getClassLoader().getResources(resource);
            if (!urls.hasMoreElements()) {
                throw new IOException("missing seed file " + resource);
            }
            try (InputStream in = urls.nextElement().openStream()) {
                Map<String, Object> part = StubServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
                state.data.putAll(part);
            }
        }
        return state;
    }

    /** The list kept under key (made empty on first use), of JSON objects. */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) data.computeIfAbsent(key, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> map(String key) {
        return (Map<String, Object>) data.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    public synchronized Map<String, Object> find(String key, Predicate<Map<String, Object>> test) {
        for (Map<String, Object> item : list(key)) {
            if (test.test(item)) {
                return item;
            }
        }
        return null;
    }

    public synchronized List<Map<String, Object>> filter(String key, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : list(key)) {
            if (test.test(item)) {
                out.add(item);
            }
        }
        return out;
    }

    /** The item of list key whose field equals value (numbers compare by their int value). */
    public Map<String, Object> byField(String key, String field, Object value) {
        return find(key, item -> same(item.get(field), value));
    }

    /** A new id for list key, above every id the list holds. */
    public synchronized int nextId(String key) {
        int max = ids.getOrDefault(key, 0);
        for (Map<String, Object> item : list(key)) {
            max = Math.max(max, asInt(item.get("id")));
        }
        ids.put(key, max + 1);
        return max + 1;
    }

    // ---- users and sessions ----

    /** The user whose token this is, or null when the token is unknown or empty. */
    public synchronized Map<String, Object> userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Object uid = map("sessions").get(token);
        return uid == null ? null : byField("users", "uid", uid);
    }

    /** Opens a session for the user and returns its token. */
    public synchronized String openSession(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        map("sessions").put(token, user.get("uid"));
        user.put("token", token);
        return token;
    }

    // ---- values ----

    public static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number || b instanceof Number) {
            try {
                return Double.parseDouble(a.toString()) == Double.parseDouble(b.toString());
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return a.toString().equals(b.toString());
    }

    public static int asInt(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return o == null ? 0 : (int) Double.parseDouble(o.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
