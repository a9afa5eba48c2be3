// Part of the stand-in backend (see StandInBackend): the endpoint groups and the shapes they share.
// Paths are those of the app's api.ApiService, relative to /api/.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;

abstract class Api {
    final StandInBackend backend;
    final Data d;

    Api(StandInBackend backend) {
        this.backend = backend;
        this.d = backend.data;
    }

    static void register(StandInBackend backend) {
        new EventApi(backend).routes();
        new UserApi(backend).routes();
        new SessionApi(backend).routes();
        new NetworkingApi(backend).routes();
        new MeetingApi(backend).routes();
        new FeedApi(backend).routes();
        new ContestApi(backend).routes();
        new LiveApi(backend).routes();
        new QnaApi(backend).routes();
        new ExhibitorApi(backend).routes();
        new ProfileApi(backend).routes();
        new PeopleApi(backend).routes();
    }

    abstract void routes();

    /** path as in ApiService ("feed/list"), or "GET path" where the same path has two methods. */
    void on(String route, StandInBackend.Handler handler) {
        backend.routes.put(route, handler);
    }

    void broadcast(String channel, Call call, String type, String contextId, JsonObject change) {
        backend.sockets.broadcast(channel, call.eventId(), type, contextId, change);
    }

    /** socket channel names, as the app's SocketChannel builds them. */
    static String channel(String module, int eventId, String moduleId) {
        switch (module) {
            case "chat":
                return "chat_" + moduleId + "_" + eventId;
            case "loungepage":
                return "loungepage_" + eventId;
            default:
                return module + "_" + eventId + "_" + moduleId;
        }
    }

    // ---- people ----

    static JsonObject pictures(JsonObject user) {
        JsonObject p = Data.obj(user, "profilePictures");
        return p == null ? Data.json("thumb", "", "orignal", "") : p.deepCopy();
    }

    static String fullName(JsonObject u) {
        return (Data.str(u, "firstName", "") + " " + Data.str(u, "lastName", "")).trim();
    }

    /** A person as the lists show one; carries the key spellings the different models read. */
    JsonObject person(JsonObject u) {
        String id = Data.str(u, "_id");
        return Data.json(
                "_id", id, "userId", id, "user_id", id, "hbUserId", id, "Id", id,
                "firstName", Data.str(u, "firstName"), "lastName", Data.str(u, "lastName"),
                "userName", fullName(u), "user_name", fullName(u),
                "designation", Data.str(u, "designation"),
                "organisation_name", Data.str(u, "organisation_name"), "organisationName", Data.str(u, "organisation_name"),
                "country", Data.str(u, "country"), "state", Data.str(u, "state"), "city", Data.str(u, "city"),
                "email", Data.str(u, "email"), "groups", Data.arr(u, "groups").deepCopy(),
                "profilePictures", pictures(u), "dominantColor", Data.str(u, "dominantColor", ""),
                "accessType", u.get("accessType"), "isOnline", d.online(id));
    }

    JsonObject personById(String userId) {
        JsonObject u = d.user(userId);
        if (u == null) {
            return Data.json("_id", userId, "userId", userId, "firstName", "", "lastName", "");
        }
        return person(u);
    }

    boolean bookmarked(String userId, String moduleType, String id) {
        return d.findWhere("bookmarks", b -> userId.equals(Data.str(b, "userId"))
                && moduleType.equalsIgnoreCase(Data.str(b, "moduleType")) && id.equals(Data.str(b, "id"))) != null;
    }

    boolean blocked(String a, String b) {
        return d.findWhere("blocked", x -> (a.equals(Data.str(x, "userId")) && b.equals(Data.str(x, "targetId")))
                || (b.equals(Data.str(x, "userId")) && a.equals(Data.str(x, "targetId")))) != null;
    }

    /** Users registered for the event. */
    List<JsonObject> attendees(int eventId) {
        return d.where("users", u -> {
            for (JsonElement e : Data.arr(u, "events")) {
                if (e.getAsInt() == eventId) {
                    return true;
                }
            }
            return false;
        });
    }

    // ---- times ----

    static String iso(long millis) {
        return DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(millis));
    }

    static ZoneId zone(String name) {
        try {
            return name == null || name.isEmpty() ? ZoneOffset.UTC : ZoneId.of(name);
        } catch (RuntimeException e) {
            return ZoneOffset.UTC;
        }
    }

    static String date(long millis, ZoneId zone) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd").format(Instant.ofEpochMilli(millis).atZone(zone));
    }

    static boolean live(JsonObject o) {
        long now = Data.now();
        return Data.num(o, "start") <= now && now < Data.num(o, "end") && !o.has("endedAt");
    }

    static JsonObject paged(List<JsonObject> items, Call call, String listKey, String pagesKey) {
        JsonObject out = new JsonObject();
        out.add(listKey, Data.array(Data.page(items, call.page(), call.limit())));
        out.addProperty(pagesKey, Data.pages(items.size(), call.limit()));
        out.addProperty("currentPage", call.page());
        return out;
    }

    static JsonArray ids(List<String> ids) {
        return Data.strArray(ids);
    }

    static String yesNo(boolean b) {
        return b ? "YES" : "NO";
    }
}
