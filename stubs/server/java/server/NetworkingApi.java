// Part of the stand-in backend (see StandInBackend): rooms (list, join, participants) and lounge
// tables (list, join); leaving both goes through the user-interaction call (Interactions).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class NetworkingApi extends Api {
    /** Video tokens and channels stand for the video service's; they last two hours. */
    static final long TOKEN_MILLIS = 2 * 3_600_000L;

    NetworkingApi(StandInBackend backend) {
        super(backend);
    }

    @Override
    void routes() {
        on("room/list", this::rooms);
        on("room/join", this::joinRoom);
        on("room/join/secondary", this::joinRoomSecondary);
        on("room/join/validate", this::validateJoin);
        on("room/participants", this::participants);
        on("lounge/list", this::lounge);
        on("lounge/join", this::joinTable);
    }

    // ---- rooms ----

    JsonObject room(String id) {
        JsonObject r = d.find("rooms", "_id", id);
        if (r == null) {
            throw StandInBackend.ApiError.notFound("room " + id);
        }
        return r;
    }

    static JsonArray liveUsers(JsonObject room) {
        if (!room.has("live")) {
            room.add("live", new JsonArray());
        }
        return room.getAsJsonArray("live");
    }

    static JsonObject liveUser(JsonObject room, String userId) {
        for (JsonElement e : liveUsers(room)) {
            if (userId.equals(Data.str(e.getAsJsonObject(), "userId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean moderator(JsonObject room, String userId) {
        return Data.strings(room, "moderators").contains(userId);
    }

    private static int count(JsonObject room, String joinAs) {
        int n = 0;
        for (JsonElement e : liveUsers(room)) {
            JsonObject x = e.getAsJsonObject();
            if (joinAs == null || joinAs.equals(Data.str(x, "userJoinAs"))) {
                n++;
            }
        }
        return n;
    }

    private int activeAV(JsonObject room) {
        int n = 0;
        for (JsonElement e : liveUsers(room)) {
            if ("ACTIVE".equals(Data.str(e.getAsJsonObject(), "avStatus"))) {
                n++;
            }
        }
        return n;
    }

    JsonObject roomItem(JsonObject r, String me) {
        JsonArray mods = new JsonArray();
        for (String m : Data.strings(r, "moderators")) {
            mods.add(personById(m));
        }
        String partner = Data.str(r, "partnerId", "");
        JsonObject booth = partner.isEmpty() ? null : d.findWhere("exhibitors", x -> String.valueOf(Data.num(x, "id")).equals(partner));
        return Data.json("_id", Data.str(r, "_id"), "Id", Data.str(r, "_id"), "name", Data.str(r, "name"), "description", Data.str(r, "description"),
                "banner", Data.str(r, "banner"), "roomType", Data.str(r, "roomType"), "isCoded", Data.str(r, "isCoded"),
                "isLive", yesNo(Api.live(r)), "userCount", String.valueOf(count(r, null)), "spectatingCount", String.valueOf(count(r, "SPECTATOR")),
                "roomStartMilli", String.valueOf(Data.num(r, "start")), "roomExipryMilli", String.valueOf(Data.num(r, "end")),
                "priority", Data.str(r, "priority"), "partnerId", partner, "exhibitorLogo", booth == null ? "" : Data.str(booth, "profileImg"),
                "isModerator", yesNo(moderator(r, me)), "shareAVPermission", "YES", "moderatorData", mods,
                "dominantColor", Data.str(r, "dominantColor", ""));
    }

    /** createRoom (room/list): rooms by text, featured, live, time range and organisation, sorted, paged; roomId gives one. */
    private JsonElement rooms(Call call) {
        String me = call.userId();
        String roomId = call.first("roomId");
        if (roomId != null) {
            JsonObject item = roomItem(room(roomId), me);
            return Data.json("id", call.eventId(), "room", item, "rooms", Data.array(List.of(item)), "totalPages", "1");
        }
        String q = call.search();
        Long from = call.number("roomStartMilli");
        Long to = call.number("roomEndMilli");
        List<String> orgs = new ArrayList<>();
        for (JsonElement o : call.array("organisationName")) {
            if (o.isJsonObject()) {
                orgs.add(Data.str(o.getAsJsonObject(), "id"));
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : d.list("rooms", call.eventId())) {
            if (!Data.matches(q, Data.str(r, "name"), Data.str(r, "description"))) {
                continue;
            }
            if (call.yes("featured") && !Data.flag(r, "featured")) {
                continue;
            }
            if (call.yes("showLive") && !Api.live(r)) {
                continue;
            }
            if ((from != null && from > 0 && Data.num(r, "end") < from) || (to != null && to > 0 && Data.num(r, "start") > to)) {
                continue;
            }
            if (!orgs.isEmpty() && !orgs.contains(organisationOf(r))) {
                continue;
            }
            found.add(r);
        }
        int sort = call.integer("sort", 0);
        Comparator<JsonObject> order = sort == 1 ? Comparator.comparing(r -> Data.str(r, "name"))
                : sort == 2 ? Comparator.comparing((JsonObject r) -> Data.str(r, "name")).reversed()
                : sort == 3 ? Data.byNum("start")
                : Comparator.comparing((JsonObject r) -> !Api.live(r)).thenComparing(r -> Integer.parseInt(Data.str(r, "priority", "0")));
        found.sort(order);
        JsonArray page = new JsonArray();
        for (JsonObject r : Data.page(found, call.page(), call.limit())) {
            page.add(roomItem(r, me));
        }
        return Data.json("id", call.eventId(), "rooms", page, "totalPages", String.valueOf(Data.pages(found.size(), call.limit())));
    }

    /** The organisation a room belongs to: its booth, or the organiser. */
    String organisationOf(JsonObject r) {
        String partner = Data.str(r, "partnerId", "");
        return partner.isEmpty() ? "org" + Data.num(d.section("organiser"), "id") : "exhibitor" + partner;
    }

    /** The organisations that own rooms, for the room filter (ROOM_ORGANISATION). */
    JsonArray organisations(Call call, String q) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject r : d.list("rooms", call.eventId())) {
            String id = organisationOf(r);
            if (seen.contains(id)) {
                continue;
            }
            seen.add(id);
            String partner = Data.str(r, "partnerId", "");
            String name = partner.isEmpty() ? Data.str(d.section("organiser"), "organisation_name")
                    : Data.str(d.findWhere("exhibitors", x -> String.valueOf(Data.num(x, "id")).equals(partner)), "name");
            if (Data.matches(q, name)) {
                out.add(Data.json("id", id, "name", name, "type", partner.isEmpty() ? "ORGANISER" : "EXHIBITOR"));
            }
        }
        return out;
    }

    private JsonObject liveUserItem(JsonObject room, JsonObject lu) {
        JsonObject p = personById(Data.str(lu, "userId"));
        for (String k : new String[] {"userJoinAs", "avStatus", "raiseHandStatus", "isBan", "isOffAVByModerator", "isKickOff",
                "isMuteByModerator", "isScreenShare", "agoraJoinId", "roomChannelUserId", "channelUserToken", "channelUserScreenShareToken",
                "channelUserTokenExpiryMilli", "channelStartMilli", "channelExipryMilli"}) {
            p.add(k, lu.get(k));
        }
        p.addProperty("roomId", Data.str(room, "_id"));
        p.addProperty("roomChannelId", Data.str(room, "channel"));
        p.addProperty("isActive", "YES");
        return p;
    }

    private JsonObject roomAnswer(Call call, JsonObject room, JsonObject lu, List<JsonObject> users, int pages) {
        JsonArray data = new JsonArray();
        for (JsonObject x : users) {
            data.add(liveUserItem(room, x));
        }
        boolean mod = "MODERATOR".equals(Data.str(lu, "userJoinAs"));
        return Data.json("id", call.eventId(), "roomName", Data.str(room, "name"), "channel", Data.str(room, "channel"),
                "type", Data.str(room, "roomType"), "token", Data.str(lu, "channelUserToken"), "uid", Data.str(lu, "agoraJoinId"),
                "agoraJoinId", Data.str(lu, "agoraJoinId"), "isModerator", yesNo(mod),
                "joinPermission", "SPECTATOR".equals(Data.str(lu, "userJoinAs")) ? "SPECTATOR" : "PARTICIPANT",
                "activeAVCount", activeAV(room), "maximumVideo", Data.num(room, "maximumVideo"),
                "apiCurrentMilli", String.valueOf(Data.now()), "channelUserTokenExpiryMilli", Data.str(lu, "channelUserTokenExpiryMilli"),
                "shareAVPermission", "YES", "recordingStatus", "NO", "isRecodingAllow", yesNo(mod),
                "isChat", "YES", "isPolls", "YES", "isQandA", "YES", "isModerateQandA", "NO", "isParticipant", "YES", "isRoomInfo", "YES",
                "isFeatured", yesNo(Data.flag(room, "featured")), "liveUserData", data, "totalPages", String.valueOf(pages));
    }

    /**
     * joinRoom: checks the room is open (moderators may open it) and the code of a coded room, then
     * seats the user on video while there is room, else as a spectator; the room's channel hears it.
     */
    private JsonElement joinRoom(Call call) {
        String me = call.userId();
        JsonObject room = room(call.first("roomId"));
        boolean mod = moderator(room, me);
        long now = Data.now();
        if (!mod && (now < Data.num(room, "start") || now >= Data.num(room, "end") || room.has("endedAt"))) {
            throw StandInBackend.ApiError.refuse("This room is not live now");
        }
        if (!mod && "YES".equals(Data.str(room, "isCoded")) && !Data.str(room, "code", "").equalsIgnoreCase(call.first("code") == null ? "" : call.first("code"))) {
            throw StandInBackend.ApiError.refuse("The room code is wrong");
        }
        JsonObject lu = liveUser(room, me);
        if (lu != null && "YES".equals(Data.str(lu, "isBan"))) {
            throw StandInBackend.ApiError.refuse("You were removed from this room");
        }
        boolean wasLive = Api.live(room) && count(room, null) > 0;
        if (mod && room.has("endedAt")) {
            room.remove("endedAt");
        }
        if (!room.has("channel")) {
            room.addProperty("channel", "room-" + Data.str(room, "_id") + "-" + UUID.randomUUID().toString().substring(0, 8));
        }
        if (lu == null) {
            String joinAs = mod ? "MODERATOR" : activeAV(room) < Data.num(room, "maximumVideo") ? "PARTICIPANT" : "SPECTATOR";
            lu = Data.json("userId", me, "userJoinAs", joinAs, "avStatus", joinAs.equals("SPECTATOR") ? "INACTIVE" : "ACTIVE",
                    "raiseHandStatus", "NO", "isBan", "NO", "isOffAVByModerator", "NO", "isKickOff", "NO", "isMuteByModerator", "NO",
                    "isScreenShare", "NO", "agoraJoinId", String.valueOf(d.newNumber()), "roomChannelUserId", d.newId("rcu"),
                    "channelUserToken", "rtc-" + UUID.randomUUID(), "channelUserScreenShareToken", "rtc-share-" + UUID.randomUUID(),
                    "channelStartMilli", String.valueOf(now), "channelUserTokenExpiryMilli", String.valueOf(now + TOKEN_MILLIS),
                    "channelExipryMilli", String.valueOf(Data.num(room, "end")));
            liveUsers(room).add(lu);
        }
        String roomId = Data.str(room, "_id");
        broadcast(channel("room", call.eventId(), roomId), call, "room", roomId,
                Data.json("type", "join", "payload", Data.json("action", "join", "senderId", me, "data", liveUserItem(room, lu))));
        if (mod) {
            broadcast(channel("room", call.eventId(), roomId), call, "room", roomId,
                    Data.json("type", "ROOM_STARTED_MODERATOR", "payload", Data.json("action", "ROOM_STARTED_MODERATOR", "senderId", me)));
        }
        if (!wasLive) {
            broadcast("globalConfig_" + call.eventId(), call, "room", roomId,
                    Data.json("type", "room", "payload", Data.json("action", "LIVE", "data", Data.json("roomId", roomId, "isLive", true))));
        }
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement e : liveUsers(room)) {
            users.add(e.getAsJsonObject());
        }
        return roomAnswer(call, room, lu, Data.page(users, 1, 50), Data.pages(users.size(), 50));
    }

    /** validateRoomJoin: whether the user may join now; a coded room needs its code, which comes back. */
    private JsonElement validateJoin(Call call) {
        String me = call.userId();
        JsonObject room = room(call.first("roomId"));
        boolean mod = moderator(room, me);
        long now = Data.now();
        if (!mod && (now < Data.num(room, "start") || now >= Data.num(room, "end") || room.has("endedAt"))) {
            throw StandInBackend.ApiError.refuse("This room is not live now");
        }
        String code = call.first("code");
        if (!mod && "YES".equals(Data.str(room, "isCoded")) && !Data.str(room, "code", "").equalsIgnoreCase(code == null ? "" : code.trim())) {
            throw StandInBackend.ApiError.refuse(code == null ? "This room needs a code" : "The room code is wrong");
        }
        JsonObject lu = liveUser(room, me);
        if (lu != null && "YES".equals(Data.str(lu, "isBan"))) {
            throw StandInBackend.ApiError.refuse("You were removed from this room");
        }
        return Data.json("code", code == null ? "" : Data.str(room, "code", ""));
    }

    /** joinRoomSecondary: a joined user switches to participant or spectator, or raises or lowers a hand. */
    private JsonElement joinRoomSecondary(Call call) {
        String me = call.userId();
        JsonObject room = room(call.first("roomId"));
        JsonObject lu = liveUser(room, me);
        if (lu == null) {
            return joinRoom(call);
        }
        if (call.yes("participant") && !"MODERATOR".equals(Data.str(lu, "userJoinAs"))) {
            if (activeAV(room) >= Data.num(room, "maximumVideo")) {
                throw StandInBackend.ApiError.refuse("All video places are taken");
            }
            lu.addProperty("userJoinAs", "PARTICIPANT");
            lu.addProperty("avStatus", "ACTIVE");
        } else if (call.yes("spectator")) {
            lu.addProperty("userJoinAs", "SPECTATOR");
            lu.addProperty("avStatus", "INACTIVE");
        }
        if (call.first("raiseHand") != null) {
            lu.addProperty("raiseHandStatus", call.yes("raiseHand") ? "PENDING" : "NO");
        }
        String roomId = Data.str(room, "_id");
        broadcast(channel("room", call.eventId(), roomId), call, "room", roomId,
                Data.json("type", "update", "payload", Data.json("action", "update", "senderId", me, "data", liveUserItem(room, lu))));
        return roomAnswer(call, room, lu, List.of(lu), 1);
    }

    /** getRoomParticipants: who is in the room (participant, spectator, raised-hand or banned filter), paged. */
    private JsonElement participants(Call call) {
        call.pagesFrom0 = true;
        String me = call.userId();
        JsonObject room = room(call.first("roomId"));
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement e : liveUsers(room)) {
            JsonObject x = e.getAsJsonObject();
            String as = Data.str(x, "userJoinAs");
            if (call.yes("ban") && !"YES".equals(Data.str(x, "isBan"))) {
                continue;
            }
            if (!call.yes("ban") && "YES".equals(Data.str(x, "isBan"))) {
                continue;
            }
            if (call.yes("participant") && !call.yes("spectator") && "SPECTATOR".equals(as)) {
                continue;
            }
            if (call.yes("spectator") && !call.yes("participant") && !"SPECTATOR".equals(as)) {
                continue;
            }
            String hand = Data.str(x, "raiseHandStatus");
            if (call.yes("raiseHand") && !"REQUESTED".equals(hand) && !"PENDING".equals(hand)) {
                continue;
            }
            users.add(x);
        }
        JsonObject lu = liveUser(room, me);
        if (lu == null) {
            lu = Data.json("userId", me, "userJoinAs", moderator(room, me) ? "MODERATOR" : "SPECTATOR");
        }
        return roomAnswer(call, room, lu, Data.page(users, call.page(), call.limit()), Data.pages(users.size(), call.limit()));
    }

    /** A user leaves the room; the room's channel hears it. */
    void leaveRoom(Call call, JsonObject room, String userId, String action) {
        JsonArray a = liveUsers(room);
        for (int i = a.size() - 1; i >= 0; i--) {
            if (userId.equals(Data.str(a.get(i).getAsJsonObject(), "userId"))) {
                a.remove(i);
            }
        }
        String roomId = Data.str(room, "_id");
        broadcast(channel("room", call.eventId(), roomId), call, "room", roomId,
                Data.json("type", action, "payload", Data.json("action", action, "senderId", userId, "data", Data.json("userId", userId))));
    }

    void endRoom(Call call, JsonObject room) {
        room.addProperty("endedAt", Data.now());
        String roomId = Data.str(room, "_id");
        room.add("live", new JsonArray());
        broadcast(channel("room", call.eventId(), roomId), call, "room", roomId,
                Data.json("type", "ROOM_ENDED", "payload", Data.json("action", "ROOM_ENDED", "senderId", call.userId())));
        broadcast("globalConfig_" + call.eventId(), call, "room", roomId,
                Data.json("type", "room", "payload", Data.json("action", "END", "data", Data.json("roomId", roomId, "isLive", false))));
    }

    /** A moderator changes a participant (ban, video off, raise-hand answer); the room hears it. */
    void moderate(Call call, String what, String value) {
        String me = call.userId();
        JsonObject room = room(call.first("roomId"));
        if (!moderator(room, me)) {
            throw new StandInBackend.ApiError(403, "403", "Only moderators can do this");
        }
        String target = call.first("targetId", "requestUserId");
        JsonObject lu = liveUser(room, target);
        if (lu == null) {
            throw StandInBackend.ApiError.notFound("participant " + target);
        }
        lu.addProperty(what, value);
        if (what.equals("isOffAVByModerator") && value.equals("YES") || what.equals("isBan") && value.equals("YES")) {
            lu.addProperty("avStatus", "INACTIVE");
            lu.addProperty("userJoinAs", "SPECTATOR");
        }
        if (what.equals("raiseHandStatus") && value.equals("ACCEPTED")) {
            lu.addProperty("userJoinAs", "PARTICIPANT");
            lu.addProperty("avStatus", "ACTIVE");
        }
        String roomId = Data.str(room, "_id");
        broadcast(channel("room", call.eventId(), roomId), call, "room", roomId,
                Data.json("type", what, "payload", Data.json("action", what, "senderId", me, "data", liveUserItem(room, lu))));
    }

    // ---- lounge ----

    JsonObject table(String id) {
        JsonObject t = d.find("loungeTables", "Id", id);
        if (t == null) {
            throw StandInBackend.ApiError.notFound("lounge table " + id);
        }
        return t;
    }

    private JsonObject seatItem(JsonObject t, JsonObject seat) {
        JsonObject p = personById(Data.str(seat, "userId"));
        for (String k : new String[] {"seatNumber", "loungeChannelUserId", "agoraJoinId", "channelUserToken", "channelUserTokenExpiryMilli",
                "channelStartMilli", "channelExipryMilli", "channelUserExhibitorId", "isScreenShare"}) {
            p.add(k, seat.get(k));
        }
        p.addProperty("loungeTableId", Data.str(t, "Id"));
        p.addProperty("loungeChannelId", channelOf(t));
        p.addProperty("isUserAttachedInVideo", false);
        return p;
    }

    String channelOf(JsonObject t) {
        if (!t.has("channel")) {
            t.addProperty("channel", "lounge-" + Data.str(t, "Id"));
        }
        return Data.str(t, "channel");
    }

    private JsonObject tableItem(JsonObject t) {
        JsonArray users = new JsonArray();
        for (JsonElement s : Data.arr(t, "seats")) {
            users.add(seatItem(t, s.getAsJsonObject()));
        }
        long now = Data.now();
        return Data.json("Id", Data.str(t, "Id"), "tableName", Data.str(t, "tableName"), "topic", Data.str(t, "topic"),
                "description", Data.str(t, "description"), "capacity", Data.str(t, "capacity"), "loungeImage", Data.str(t, "loungeImage"),
                "tableType", Data.str(t, "tableType"), "isActive", Data.str(t, "isActive"), "status", Data.str(t, "status"),
                "priority", Data.num(t, "priority"), "sourceId", Data.num(t, "sourceId"), "meetingLimit", Data.num(t, "meetingLimit"),
                "isAudioAllowed", Data.flag(t, "isAudioAllowed"), "isVideoAllowed", Data.flag(t, "isVideoAllowed"),
                "isScreenAllowed", Data.flag(t, "isScreenAllowed"), "channelUsers", users, "userCount", users.size(),
                "loungeChannelId", channelOf(t), "channelStartMilli", now, "channelExipryMilli", now + Data.num(t, "meetingLimit") * 60_000L,
                "createdAtMilli", d.startMillis, "updatedAtMilli", now,
                "sponsorPosition", "EXHIBITOR".equals(Data.str(t, "tableType")) ? 1 : 0, "exhibitorPosition", Data.num(t, "sourceId") > 0 ? 1 : 0);
    }

    /** fetchLounge: tables by text and type, active ones only on request, paged. */
    private JsonElement lounge(Call call) {
        call.user();
        String q = call.search();
        List<String> types = call.strings("feature");
        types.remove(""); // the lounge tab asks with [""]: no type filter
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : d.list("loungeTables", call.eventId())) {
            if (!Data.matches(q, Data.str(t, "tableName"), Data.str(t, "topic"), Data.str(t, "description"))) {
                continue;
            }
            if (call.yes("showActiveTables") && !"YES".equals(Data.str(t, "isActive"))) {
                continue;
            }
            if (!types.isEmpty() && !types.contains(Data.str(t, "tableType")) && !types.contains("ALL")) {
                continue;
            }
            found.add(t);
        }
        found.sort(Comparator.comparingLong(t -> Data.num(t, "priority")));
        JsonArray page = new JsonArray();
        for (JsonObject t : Data.page(found, call.page(), call.limit())) {
            page.add(tableItem(t));
        }
        return Data.json("id", call.eventId(), "apiCurrentMilli", Data.now(), "loungeTables", page, "loungeTablesCount", found.size(),
                "totalPages", Data.pages(found.size(), call.limit()));
    }

    /** joinLoungeTable: takes a free seat (the asked one if free) at an active table, leaving any other table. */
    private JsonElement joinTable(Call call) {
        JsonObject u = call.user();
        String me = Data.str(u, "_id");
        JsonObject t = table(call.first("loungeTableId"));
        if (!"YES".equals(Data.str(t, "isActive"))) {
            throw StandInBackend.ApiError.refuse("This table is closed");
        }
        JsonArray seats = Data.arr(t, "seats");
        for (JsonElement s : seats) {
            if (me.equals(Data.str(s.getAsJsonObject(), "userId"))) {
                return joinAnswer(t, s.getAsJsonObject(), u);
            }
        }
        int capacity = Integer.parseInt(Data.str(t, "capacity", "0"));
        if (seats.size() >= capacity) {
            throw StandInBackend.ApiError.refuse("This table is full");
        }
        List<Long> taken = new ArrayList<>();
        for (JsonElement s : seats) {
            taken.add(Data.num(s.getAsJsonObject(), "seatNumber"));
        }
        Integer asked = call.integer("seatNumber");
        int seatNumber = asked != null && asked >= 1 && asked <= capacity && !taken.contains((long) asked) ? asked : 1;
        while (taken.contains((long) seatNumber)) {
            seatNumber++;
        }
        for (JsonObject other : d.list("loungeTables", call.eventId())) {
            if (other != t) {
                leaveTable(call, other, me);
            }
        }
        long now = Data.now();
        boolean boothMember = Data.num(t, "sourceId") > 0 && Data.num(u, "exhibitorId") == Data.num(t, "sourceId");
        JsonObject seat = Data.json("userId", me, "seatNumber", seatNumber, "loungeChannelUserId", d.newId("lcu"),
                "agoraJoinId", String.valueOf(d.newNumber()), "channelUserToken", "rtc-" + UUID.randomUUID(),
                "channelUserTokenExpiryMilli", String.valueOf(now + TOKEN_MILLIS), "channelStartMilli", String.valueOf(now),
                "channelExipryMilli", String.valueOf(now + Data.num(t, "meetingLimit") * 60_000L),
                "channelUserExhibitorId", boothMember ? String.valueOf(Data.num(t, "sourceId")) : "", "isScreenShare", "NO");
        if (!t.has("seats")) {
            t.add("seats", seats);
        }
        seats.add(seat);
        d.award(me, "LOUNGE");
        String tableId = Data.str(t, "Id");
        JsonObject who = seatItem(t, seat);
        broadcast(channel("lounge", call.eventId(), tableId), call, "lounge", tableId,
                Data.json("type", "join", "detail", Data.json("code", "USERADDED", "user", who)));
        broadcast(channel("loungepage", call.eventId(), ""), call, "lounge", tableId,
                Data.json("action", "join", "user", Data.json("userId", me, "userName", fullName(u), "userData",
                        copyWith(who, "tableId", tableId))));
        return joinAnswer(t, seat, u);
    }

    private static JsonObject copyWith(JsonObject o, String key, String value) {
        JsonObject c = o.deepCopy();
        c.addProperty(key, value);
        return c;
    }

    private JsonObject joinAnswer(JsonObject t, JsonObject seat, JsonObject u) {
        JsonObject p = seatItem(t, seat);
        p.addProperty("seatNumber", String.valueOf(Data.num(seat, "seatNumber")));
        p.addProperty("organisationName", Data.str(u, "organisation_name"));
        return p;
    }

    /** The user leaves the table if seated there; the table's channel and the lounge page hear it. */
    boolean leaveTable(Call call, JsonObject t, String userId) {
        JsonArray seats = Data.arr(t, "seats");
        for (int i = seats.size() - 1; i >= 0; i--) {
            JsonObject s = seats.get(i).getAsJsonObject();
            if (userId.equals(Data.str(s, "userId"))) {
                seats.remove(i);
                String tableId = Data.str(t, "Id");
                JsonObject u = d.user(userId);
                broadcast(channel("lounge", call.eventId(), tableId), call, "lounge", tableId,
                        Data.json("type", "leave", "detail", Data.json("code", "USERREMOVED", "user", seatItem(t, s))));
                broadcast(channel("loungepage", call.eventId(), ""), call, "lounge", tableId,
                        Data.json("action", "leave", "user", Data.json("userId", userId, "userName", u == null ? "" : fullName(u),
                                "userData", Data.json("tableId", tableId, "userId", userId))));
                return true;
            }
        }
        return false;
    }

    /** LOUNGE_LEAVE: from the table named by its channel user, its channel, or any. */
    boolean leaveLounge(Call call, String userId) {
        boolean left = false;
        String channelUser = call.first("loungeChannelUserId");
        String channel = call.first("loungeChannelId");
        for (JsonObject t : d.list("loungeTables", call.eventId())) {
            if (channel != null && !channel.equals(channelOf(t))) {
                continue;
            }
            if (channelUser != null) {
                boolean has = false;
                for (JsonElement s : Data.arr(t, "seats")) {
                    has |= channelUser.equals(Data.str(s.getAsJsonObject(), "loungeChannelUserId"));
                }
                if (!has && channel == null) {
                    continue;
                }
            }
            left |= leaveTable(call, t, userId);
        }
        return left;
    }
}
