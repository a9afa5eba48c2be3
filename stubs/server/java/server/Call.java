// Part of the stand-in backend (see StandInBackend): one REST call, its envelope unwrapped.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Call {
    final StandInBackend backend;
    final String method;
    final String path;
    final Map<String, String> query;
    final JsonObject body;
    /** payload.data of the Request(Payload(x)) envelope, or payload itself for a bare Payload. */
    final JsonObject data;
    final String token;
    final Headers headers;
    String pathParam;

    Call(StandInBackend backend, String method, String path, Map<String, String> query, JsonObject body,
         String token, Headers headers) {
        this.backend = backend;
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
        this.token = token;
        this.headers = headers;
        JsonObject d = new JsonObject();
        JsonObject payload = Data.obj(body, "payload");
        if (payload != null && payload.get("data") != null && payload.get("data").isJsonObject()) {
            d = payload.getAsJsonObject("data");
        } else if (body.get("data") != null && body.get("data").isJsonObject()) {
            d = body.getAsJsonObject("data");
        }
        this.data = d;
    }

    /** The signed-in user; a call without a live token fails with 401, which logs the app out. */
    JsonObject user() {
        Data.Login login = backend.data.login(token);
        if (login == null || login.userId.isEmpty()) {
            throw new StandInBackend.ApiError(401, "401", "not signed in");
        }
        return backend.data.user(login.userId);
    }

    JsonObject optionalUser() {
        Data.Login login = backend.data.login(token);
        return login == null || login.userId.isEmpty() ? null : backend.data.user(login.userId);
    }

    String userId() {
        return Data.str(user(), "_id");
    }

    /** The event of the token; calls before login name it in the body, a header or the query. */
    int eventId() {
        Data.Login login = backend.data.login(token);
        if (login != null) {
            return login.eventId;
        }
        for (String key : new String[] {"event_id", "eventId"}) {
            Integer v = integer(key);
            if (v != null) {
                return v;
            }
            String h = headers.getFirst(key);
            if (h != null && h.matches("\\d+")) {
                return Integer.parseInt(h);
            }
            String q = query.get(key);
            if (q != null && q.matches("\\d+")) {
                return Integer.parseInt(q);
            }
        }
        return backend.data.defaultEventId();
    }

    String str(String key) {
        return Data.str(data, key);
    }

    /** The first of the keys present with a non-empty value. */
    String first(String... keys) {
        for (String k : keys) {
            String v = Data.str(data, k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    Integer integer(String key) {
        JsonElement e = data.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return null;
        }
    }

    int integer(String key, int fallback) {
        Integer v = integer(key);
        return v == null ? fallback : v;
    }

    Long number(String key) {
        JsonElement e = data.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            return null;
        }
    }

    Boolean bool(String key) {
        JsonElement e = data.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.getAsJsonPrimitive().isBoolean()) {
            return e.getAsBoolean();
        }
        String s = e.getAsString();
        return s.equalsIgnoreCase("YES") || s.equalsIgnoreCase("true") || s.equals("1");
    }

    /** "YES"/"true"/"1" style flags. */
    boolean yes(String key) {
        Boolean b = bool(key);
        return b != null && b;
    }

    List<String> strings(String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = data.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) {
                    out.add(x.getAsString());
                } else if (x.isJsonObject()) {
                    String id = Data.str(x.getAsJsonObject(), "id");
                    out.add(id != null ? id : Data.str(x.getAsJsonObject(), "name"));
                }
            }
        } else if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
            for (String s : e.getAsString().split(",")) {
                out.add(s.trim());
            }
        }
        return out;
    }

    JsonArray array(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Set by a list whose app counts its pages from 0 (the expo hall, booth search, booth team, Q&A, polls, chat, likes, ...). */
    boolean pagesFrom0;

    /** The page asked for, from whichever paging key the request model uses; 1-based. */
    int page() {
        for (String k : new String[] {"currentPage", "current_page", "page"}) {
            Integer v = integer(k);
            if (v != null) {
                return Math.max(1, pagesFrom0 ? v + 1 : v);
            }
        }
        Integer offset = integer("offset");
        if (offset != null) {
            return offset / limit() + 1;
        }
        return 1;
    }

    int limit() {
        Integer v = integer("limit");
        return v == null || v <= 0 ? 10 : v;
    }

    String search() {
        String s = first("input", "search");
        return s == null ? "" : s.trim().toLowerCase();
    }
}
