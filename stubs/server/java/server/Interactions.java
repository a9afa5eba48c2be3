// Part of the stand-in backend (see StandInBackend): postUserInteraction. The app's interaction
// view model names each kind ("SESSION_REGISTER", "ROOM_LEAVE", ...); it comes as ?type=, or as
// "type" in the body, else is read from the fields sent.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Interactions extends Api {
    private final NetworkingApi networking;

    Interactions(StandInBackend backend) {
        super(backend);
        networking = new NetworkingApi(backend);
    }

    @Override
    void routes() {
    }

    private static String kind(Call call) {
        String type = call.query.get("type");
        if (type == null) {
            type = call.headers.getFirst("type");
        }
        if (type == null) {
            type = call.first("type", "interactionType");
        }
        if (type != null) {
            return type.toUpperCase();
        }
        if (call.first("note") != null || call.data.has("isdelete")) {
            return "SESSION_TAKE_NOTE";
        }
        if (call.first("noted_id") != null) {
            return "SESSION_GET_NOTE";
        }
        if (call.first("loungeChannelId", "loungeChannelUserId") != null) {
            return "LOUNGE_LEAVE";
        }
        if (call.first("meeting_id") != null) {
            return "SESSION_ZOOM_TORRITRA_MEETING";
        }
        if (call.first("webinarId") != null) {
            return "SESSION_ZOOM_WEBINAR";
        }
        if (call.first("timeFormat", "timeZone", "language") != null || call.integer("languageId") != null) {
            return "SETTINGS";
        }
        if (call.data.has("input")) {
            return "ROOM_ORGANISATION";
        }
        throw new StandInBackend.ApiError(400, "400", "say which interaction with ?type=");
    }

    JsonElement handle(Call call) {
        JsonObject u = call.user();
        String me = Data.str(u, "_id");
        String kind = kind(call);
        Integer agendaId = call.integer("agendaId");
        switch (kind) {
            case "SESSION_REGISTER": {
                JsonObject s = session(agendaId);
                int limit = Integer.parseInt(Data.str(s, "registrationLimit", "0"));
                int taken = d.where("registrations", r -> Data.num(r, "agendaId") == agendaId).size();
                boolean already = registered(me, agendaId);
                if (!already && limit > 0 && taken >= limit) {
                    throw StandInBackend.ApiError.refuse("Registration for this session is full");
                }
                d.set("registrations", Data.json("userId", me, "agendaId", agendaId), r -> same(r, me, agendaId), true);
                d.set("schedule", Data.json("userId", me, "agendaId", agendaId), r -> same(r, me, agendaId), true);
                return status("ACCEPTED", call);
            }
            case "SESSION_UNREGISTER":
                d.set("registrations", null, r -> same(r, me, agendaId), false);
                d.set("schedule", null, r -> same(r, me, agendaId), false);
                return status("UNREGISTERED", call);
            case "SESSION_ADD_MY_SCHEDULE":
                session(agendaId);
                d.set("schedule", Data.json("userId", me, "agendaId", agendaId), r -> same(r, me, agendaId), true);
                return status("ADDED", call);
            case "SESSION_REMOVE_MY_SCHEDULE":
                d.set("schedule", null, r -> same(r, me, agendaId), false);
                return status("REMOVED", call);
            case "SESSION_TAKE_NOTE":
                return takeNote(call, me, agendaId);
            case "SESSION_GET_NOTE": {
                JsonObject note = findNote(call, me, agendaId);
                return Data.json("notes", note == null ? "" : Data.str(note, "note"), "status", note == null ? "EMPTY" : "OK");
            }
            case "SESSION_ZOOM_TORRITRA_MEETING":
            case "SESSION_ZOOM_WEBINAR": {
                String id = call.first("meeting_id", "webinarId");
                return Data.json("join_url", "https://meet.example.net/j/" + id, "browser_url", "https://meet.example.net/wc/" + id,
                        "app_url", "meet://join?id=" + id, "status", "OK");
            }
            case "ROOM_ORGANISATION":
                return Data.json("organisationList", networking.organisations(call, call.search()), "status", "OK");
            case "ROOM_LEAVE": {
                JsonObject room = networking.room(call.first("roomId"));
                networking.leaveRoom(call, room, me, "leave");
                return status("LEFT", call);
            }
            case "ROOM_END": {
                JsonObject room = networking.room(call.first("roomId"));
                if (!NetworkingApi.moderator(room, me)) {
                    networking.leaveRoom(call, room, me, "leave");
                    return status("LEFT", call);
                }
                networking.endRoom(call, room);
                return status("ENDED", call);
            }
            case "ROOM_BAN_USER":
                networking.moderate(call, "isBan", call.yes("action") ? "YES" : "NO");
                return status("OK", call);
            case "ROOM_OFF_AV_BY_MODERATOR":
                networking.moderate(call, "isOffAVByModerator", "YES");
                return status("OK", call);
            case "ROOM_SEND_RAISE_HAND_REQ": {
                JsonObject lu = NetworkingApi.liveUser(networking.room(call.first("roomId")), me);
                if (lu == null) {
                    throw StandInBackend.ApiError.notFound("participant " + me);
                }
                lu.addProperty("raiseHandStatus", "REQUEST".equals(call.first("action")) ? "REQUESTED" : "NOT_REQUESTED");
                return status("OK", call);
            }
            case "ROOM_ACCEPT_RAISE_HAND_REQUEST":
                networking.moderate(call, "raiseHandStatus", call.first("accept", "action") == null ? "ACCEPTED" : call.first("accept", "action"));
                return status("OK", call);
            case "LOUNGE_LEAVE":
                return status(networking.leaveLounge(call, me) ? "LEFT" : "NOT_SEATED", call);
            case "SETTINGS": {
                if (call.first("timeFormat") != null) {
                    u.addProperty("timeFormat", Integer.parseInt(call.first("timeFormat").replaceAll("\\D", "")));
                }
                if (call.first("timeZone") != null) {
                    u.addProperty("timeZone", call.first("timeZone"));
                }
                if (call.first("language") != null) {
                    u.addProperty("language", call.first("language"));
                }
                return status("UPDATED", call);
            }
            default:
                JsonObject record = call.data.deepCopy();
                record.addProperty("userId", me);
                record.addProperty("type", kind);
                record.addProperty("at", Data.now());
                d.coll("interactions").add(record);
                return status("OK", call);
        }
    }

    private JsonObject session(Integer agendaId) {
        JsonObject s = agendaId == null ? null : d.findWhere("sessions", x -> Data.num(x, "id") == agendaId);
        if (s == null) {
            throw StandInBackend.ApiError.notFound("session " + agendaId);
        }
        return s;
    }

    private static boolean same(JsonObject r, String userId, Integer agendaId) {
        return userId.equals(Data.str(r, "userId")) && agendaId != null && Data.num(r, "agendaId") == agendaId;
    }

    private boolean registered(String userId, Integer agendaId) {
        return d.findWhere("registrations", r -> same(r, userId, agendaId)) != null;
    }

    private JsonObject status(String status, Call call) {
        return Data.json("status", status, "event_id", String.valueOf(call.eventId()), "localCreatedAt", iso(Data.now()));
    }

    /** The thing a note is about: noted_id, else the target, the session or the booth. */
    private static String notedId(Call call, Integer agendaId) {
        String id = call.first("noted_id", "target", "targetId");
        if ((id == null || id.equals("null")) && agendaId != null) {
            id = String.valueOf(agendaId);
        }
        return id;
    }

    private JsonObject findNote(Call call, String me, Integer agendaId) {
        String type = call.first("note_type");
        String id = notedId(call, agendaId);
        return d.findWhere("notes", n -> me.equals(Data.str(n, "userId")) && id != null && id.equals(Data.str(n, "noted_id"))
                && (type == null || type.equalsIgnoreCase(Data.str(n, "note_type"))));
    }

    private JsonElement takeNote(Call call, String me, Integer agendaId) {
        String type = call.first("note_type");
        String id = notedId(call, agendaId);
        if (id == null) {
            throw new StandInBackend.ApiError(400, "400", "a note needs noted_id");
        }
        JsonObject found = findNote(call, me, agendaId);
        if (call.yes("isdelete") || call.first("note") == null) {
            if (found != null) {
                d.remove("notes", n -> n == found);
            }
            return Data.json("notes", "", "status", "DELETED");
        }
        JsonObject note = found;
        if (note == null) {
            note = Data.json("userId", me, "note_type", type == null ? "AGENDA" : type.toUpperCase(), "noted_id", id);
            d.coll("notes").add(note);
        }
        note.addProperty("note", call.first("note"));
        note.addProperty("updated", Data.now());
        return Data.json("notes", call.first("note"), "status", "SAVED", "localCreatedAt", iso(Data.now()));
    }
}
