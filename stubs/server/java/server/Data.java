// Part of the stand-in backend (see StandInBackend): the event data in memory, loaded from the seed
// file, with the signed-in users, uploaded files and the JSON helpers the endpoints share.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Data {
    private static final Pattern DAY_TIME = Pattern.compile("d(-?\\d+) (\\d\\d):(\\d\\d)");
    private static final Pattern RELATIVE = Pattern.compile("now([+-]\\d+)([mhd])");

    /** The keys whose seed values are times ("d0 09:00", "now-20m"); they become epoch millis. */
    private static final Set<String> TIME_KEYS = Set.of("start", "end", "created", "pollStart", "pollEnd", "invoiceDate");

    private final String seedText;
    /** The seed's time base: the server's start. */
    final long startMillis = System.currentTimeMillis();
    JsonObject db;
    private final Map<String, Login> logins = new ConcurrentHashMap<>();
    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private final Map<String, String> uploadGrants = new ConcurrentHashMap<>();
    /** Email of the last code request, for a resend that names no one. */
    volatile String lastOtpEmail;
    final Map<String, Long> otpSent = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    /** A signed-in user: the token's user and event. */
    static final class Login {
        final String userId;
        final int eventId;

        Login(String userId, int eventId) {
            this.userId = userId;
            this.eventId = eventId;
        }
    }

    static final class StoredFile {
        final byte[] bytes;
        final String type;

        StoredFile(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private Data(String seedText) {
        this.seedText = seedText;
        reset();
    }

    /** Reads the seed: the given path, else seed.json on the class path, else stubs/server/seed.json. */
    static Data load(String seedPath) throws IOException {
        String text = null;
        if (seedPath != null) {
            text = Files.readString(Paths.get(seedPath));
        } else {
            try (InputStream in = Data.class.getResourceAsStream("/seed.json")) {
                if (in != null) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            if (text == null) {
                Path p = Paths.get("stubs", "server", "seed.json");
                text = Files.readString(p);
            }
        }
        return new Data(text);
    }

    synchronized void reset() {
        db = JsonParser.parseString(seedText).getAsJsonObject();
        resolveTimes(db);
        logins.clear();
        files.clear();
        uploadGrants.clear();
        otpSent.clear();
        lastOtpEmail = null;
    }

    private void resolveTimes(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                resolveTimes(x);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (TIME_KEYS.contains(en.getKey()) && v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    en.setValue(new JsonPrimitive(time(v.getAsString())));
                } else {
                    resolveTimes(v);
                }
            }
        }
    }

    /** "dN HH:MM" (day N from the start day, UTC) or "now±N[mhd]". */
    long time(String s) {
        Matcher m = DAY_TIME.matcher(s);
        if (m.matches()) {
            LocalDate day = LocalDate.ofEpochDay(startMillis / 86_400_000L).plusDays(Integer.parseInt(m.group(1)));
            return day.atTime(LocalTime.of(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))))
                    .toInstant(ZoneOffset.UTC).toEpochMilli();
        }
        m = RELATIVE.matcher(s);
        if (m.matches()) {
            long n = Long.parseLong(m.group(1));
            long unit = m.group(2).equals("m") ? 60_000L : m.group(2).equals("h") ? 3_600_000L : 86_400_000L;
            return startMillis + n * unit;
        }
        throw new IllegalArgumentException("seed time " + s);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    int newNumber() {
        return (int) ids.incrementAndGet();
    }

    int defaultEventId() {
        return db.get("defaultEventId").getAsInt();
    }

    // ---- collections ----

    JsonArray coll(String name) {
        JsonElement e = db.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            db.add(name, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : coll(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Items of a collection that belong to the event (items without eventId belong to the seed's event). */
    List<JsonObject> list(String name, int eventId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) {
            if (eventOf(o) == eventId) {
                out.add(o);
            }
        }
        return out;
    }

    int eventOf(JsonObject o) {
        return o.has("eventId") ? o.get("eventId").getAsInt() : defaultEventId();
    }

    JsonObject find(String name, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : coll(name)) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    JsonObject findWhere(String name, Predicate<JsonObject> p) {
        for (JsonObject o : list(name)) {
            if (p.test(o)) {
                return o;
            }
        }
        return null;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    boolean remove(String name, Predicate<JsonObject> p) {
        JsonArray a = coll(name);
        boolean removed = false;
        for (int i = a.size() - 1; i >= 0; i--) {
            if (p.test(a.get(i).getAsJsonObject())) {
                a.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    /** Adds the record unless one matching it exists, else removes it; true when it is now there. */
    boolean toggle(String name, JsonObject record, Predicate<JsonObject> same) {
        if (remove(name, same)) {
            return false;
        }
        coll(name).add(record);
        return true;
    }

    /** Sets the record's presence: there or not. */
    void set(String name, JsonObject record, Predicate<JsonObject> same, boolean there) {
        remove(name, same);
        if (there) {
            coll(name).add(record);
        }
    }

    JsonObject section(String name) {
        JsonObject o = obj(db, name);
        if (o == null) {
            o = new JsonObject();
            db.add(name, o);
        }
        return o;
    }

    // ---- users and tokens ----

    JsonObject user(String id) {
        return find("users", "_id", id);
    }

    JsonObject userByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (JsonObject u : list("users")) {
            if (email.trim().equalsIgnoreCase(str(u, "email"))) {
                return u;
            }
        }
        return null;
    }

    String signIn(String userId, int eventId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        logins.put(token, new Login(userId, eventId));
        return token;
    }

    Login login(String token) {
        return token == null || token.isEmpty() ? null : logins.get(token);
    }

    void signOut(String token) {
        if (token != null) {
            logins.remove(token);
        }
    }

    /** Whether the user is signed in anywhere (the presence shown in lists). */
    boolean online(String userId) {
        for (Login l : logins.values()) {
            if (l.userId.equals(userId)) {
                return true;
            }
        }
        return false;
    }

    int points(String userId) {
        JsonObject p = section("points");
        return p.has(userId) ? p.get(userId).getAsInt() : 0;
    }

    /** Adds the leaderboard rule's score for an action. */
    void award(String userId, String action) {
        for (JsonObject rule : list("leaderboardRules")) {
            if (action.equals(str(rule, "action"))) {
                int score = Integer.parseInt(str(rule, "score"));
                section("points").addProperty(userId, points(userId) + score);
            }
        }
    }

    // ---- files ----

    void putFile(String path, byte[] bytes, String type) {
        files.put(path, new StoredFile(bytes, type));
    }

    /**
     * A stored file, also under the folders the app reads it from (brochure/26490/ + fileName);
     * a seed image or document without upload answers a small placeholder.
     */
    StoredFile file(String path) {
        StoredFile f = files.get(path);
        if (f != null) {
            return f;
        }
        for (Map.Entry<String, StoredFile> e : files.entrySet()) {
            if (path.endsWith("/" + e.getKey())) {
                return e.getValue();
            }
        }
        String lower = path.toLowerCase();
        if (lower.matches(".*\\.(png|jpg|jpeg|gif|webp)$")) {
            return new StoredFile(PIXEL, "image/png");
        }
        if (lower.endsWith(".pdf")) {
            return new StoredFile(PDF.getBytes(StandardCharsets.US_ASCII), "application/pdf");
        }
        return null;
    }

    /** A signed upload URL's path and signature, good for one PUT. */
    String grantUpload(String path) {
        String signature = UUID.randomUUID().toString().replace("-", "");
        uploadGrants.put(path, signature);
        return signature;
    }

    boolean takeUploadGrant(String path, String signature) {
        return signature != null && uploadGrants.remove(path, signature);
    }

    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\n"
            + "trailer<</Root 1 0 R>>\n%%EOF\n";

    // ---- JSON helpers ----

    static JsonObject obj(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String key, String fallback) {
        String s = str(o, key);
        return s == null ? fallback : s;
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return false;
        }
        if (e.getAsJsonPrimitive().isBoolean()) {
            return e.getAsBoolean();
        }
        String s = e.getAsString();
        return s.equalsIgnoreCase("YES") || s.equalsIgnoreCase("true") || s.equals("1");
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(o, key)) {
            out.add(e.getAsString());
        }
        return out;
    }

    static JsonArray strArray(Collection<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    /** A JSON object from key, value pairs; null values are left out. */
    static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v == null) {
            return;
        }
        if (v instanceof JsonElement) {
            o.add(key, (JsonElement) v);
        } else if (v instanceof Number) {
            o.addProperty(key, (Number) v);
        } else if (v instanceof Boolean) {
            o.addProperty(key, (Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                if (x instanceof JsonElement) {
                    a.add((JsonElement) x);
                } else if (x instanceof Number) {
                    a.add((Number) x);
                } else {
                    a.add(String.valueOf(x));
                }
            }
            o.add(key, a);
        } else {
            o.addProperty(key, String.valueOf(v));
        }
    }

    static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    /** The page'th slice (1-based) of the items. */
    static <T> List<T> page(List<T> items, int page, int limit) {
        int from = Math.min(items.size(), (page - 1) * limit);
        int to = Math.min(items.size(), from + limit);
        return new ArrayList<>(items.subList(from, to));
    }

    static int pages(int count, int limit) {
        return Math.max(1, (count + limit - 1) / limit);
    }

    static boolean matches(String search, String... fields) {
        if (search == null || search.isEmpty()) {
            return true;
        }
        for (String f : fields) {
            if (f != null && f.toLowerCase().contains(search)) {
                return true;
            }
        }
        return false;
    }

    static Comparator<JsonObject> byNum(String key) {
        return Comparator.comparingLong(o -> num(o, key));
    }
}
