// Part of the stand-in backend (see StandInBackend): live chat and polls in sessions, rooms, booths
// and lounge tables (each change is broadcast to the module's channel), and one-to-one chat
// (chat/users, chat/messages, chat/send serve the chat view models ApiService does not name yet).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

final class LiveApi extends Api {
    LiveApi(StandInBackend backend) {
        super(backend);
    }

    @Override
    void routes() {
        on("chat/live", this::liveChat);
        on("chat/live/list", this::liveChatList);
        on("chat/reaction", this::reaction);
        on("chat/delete", this::deleteChat);
        on("chat/users", this::chatUsers);
        on("chat/messages", this::messages);
        on("chat/send", this::send);
        on("poll/action", this::pollAction);
        on("poll/vote", this::vote);
        on("poll/list", this::polls);
        on("GET poll/offline", call -> {
            call.user();
            return Data.json("online", true, "serverTime", Data.now());
        });
    }

    /** SESSION, ROOM, BOOTH (or EXHIBITOR) and LOUNGE modules; their socket channel. */
    private static String module(String type) {
        String t = type == null ? "BOOTH" : type.toUpperCase();
        if (t.startsWith("SESSION") || t.equals("AGENDA")) {
            return "SESSION";
        }
        if (t.startsWith("ROOM")) {
            return "ROOM";
        }
        if (t.startsWith("LOUNGE")) {
            return "LOUNGE";
        }
        return "BOOTH";
    }

    /**
     * The module of a live-chat call: the body's type (SESSION, ROOM, BOOTH, LOUNGE), else the
     * query's number as the chat screen sends it (1 booth or lounge, 2 room, 3 session).
     */
    private static String moduleOf(Call call) {
        String body = call.first("type");
        String q = call.query.get("type");
        if (body != null) {
            return module(body);
        }
        if ("2".equals(q)) {
            return "ROOM";
        }
        if ("3".equals(q)) {
            return "SESSION";
        }
        return module(q == null || q.equals("1") ? null : q);
    }

    private static String channelOf(String module, int eventId, String moduleId) {
        return channel(module.equals("SESSION") ? "session" : module.equals("ROOM") ? "room" : module.equals("LOUNGE") ? "lounge" : "booth",
                eventId, moduleId);
    }

    // ---- live chat ----

    private JsonObject messageItem(JsonObject m, String me) {
        JsonObject u = d.user(Data.str(m, "userId"));
        JsonObject pics = pictures(u);
        pics.addProperty("middle", Data.str(pics, "orignal"));
        JsonArray reactions = new JsonArray();
        JsonArray mine = new JsonArray();
        for (Map.Entry<String, List<String>> r : reactions(m).entrySet()) {
            reactions.add(Data.json("_id", Data.str(m, "_id") + "-" + r.getKey(), "reactionType", Integer.parseInt(r.getKey()), "count", r.getValue().size()));
            if (r.getValue().contains(me)) {
                mine.add(Integer.parseInt(r.getKey()));
            }
        }
        return Data.json("_id", Data.str(m, "_id"), "id", Data.str(m, "_id"), "uuid", Data.str(m, "uuid"), "message", Data.str(m, "message"),
                "type", Data.str(m, "type"), "moduleId", Data.str(m, "moduleId"), "userId", Data.str(m, "userId"),
                "userMongoId", Data.str(m, "userId"), "firstName", Data.str(u, "firstName"), "lastName", Data.str(u, "lastName"),
                "userType", Data.str(u, "userRole"), "profilePictures", pics, "reactions", reactions, "userReaction", mine,
                "mediaId", Data.str(m, "mediaId", ""), "mediaProvider", Data.str(m, "mediaProvider", ""),
                "event_id", d.eventOf(m), "localCreatdAt", Data.num(m, "created"), "messageTime", Data.num(m, "created"),
                "timestamp", String.valueOf(Data.num(m, "created")), "sTo", Data.str(m, "moduleId"),
                "pinnedUserId", Data.str(m, "pinnedBy"), "pinnedDate", m.has("pinnedAt") ? Data.num(m, "pinnedAt") : null,
                "actionStatus", Data.flag(m, "pinned") ? "PIN" : "UNPIN", "action", Data.flag(m, "pinned") ? "UNPIN" : "PIN");
    }

    private static Map<String, List<String>> reactions(JsonObject m) {
        Map<String, List<String>> out = new TreeMap<>();
        JsonObject r = Data.obj(m, "reactions");
        if (r != null) {
            for (Map.Entry<String, JsonElement> e : r.entrySet()) {
                List<String> who = new ArrayList<>();
                for (JsonElement x : e.getValue().getAsJsonArray()) {
                    who.add(x.getAsString());
                }
                if (!who.isEmpty()) {
                    out.put(e.getKey(), who);
                }
            }
        }
        return out;
    }

    private void chatBroadcast(Call call, JsonObject m, String action, JsonObject extra) {
        String module = Data.str(m, "type");
        String moduleId = Data.str(m, "moduleId");
        JsonObject data = messageItem(m, call.userId());
        if (extra != null) {
            for (Map.Entry<String, JsonElement> e : extra.entrySet()) {
                data.add(e.getKey(), e.getValue());
            }
        }
        broadcast(channelOf(module, call.eventId(), moduleId), call, "chat", moduleId,
                Data.json("type", module.equals("ROOM") ? "roomChat" : "CHAT", "msgType", "CHAT",
                        "payload", Data.json("action", action, "senderId", call.userId(), "data", data)));
    }

    private List<JsonObject> messages(String module, String moduleId, int eventId) {
        List<JsonObject> out = d.where("liveChat", m -> module.equals(module(Data.str(m, "type"))) && moduleId.equals(Data.str(m, "moduleId"))
                && d.eventOf(m) == eventId);
        out.sort(EventApi.newestFirst());
        return out;
    }

    private JsonObject message(Call call) {
        JsonObject m = d.find("liveChat", "_id", call.first("messageId"));
        if (m == null) {
            throw StandInBackend.ApiError.notFound("message " + call.first("messageId"));
        }
        return m;
    }

    private boolean moderates(JsonObject u, String module, String moduleId) {
        String id = Data.str(u, "_id");
        if ("HOST".equals(Data.str(u, "userRole"))) {
            return true;
        }
        switch (module) {
            case "BOOTH":
                return String.valueOf(Data.num(u, "exhibitorId")).equals(moduleId);
            case "ROOM": {
                JsonObject r = d.find("rooms", "_id", moduleId);
                return r != null && Data.strings(r, "moderators").contains(id);
            }
            case "SESSION": {
                JsonObject s = d.findWhere("sessions", x -> String.valueOf(Data.num(x, "id")).equals(moduleId));
                return s != null && Data.strings(s, "speakerIds").contains(Data.str(u, "speakerId"));
            }
            default:
                return false;
        }
    }

    /**
     * postLiveChat: a message (text or GIF); with action PIN, UNPIN or DELETE on messageId, or a
     * messageId alone (delete), or a reactionType on messageId; a body with none of these gets the
     * message list.
     */
    private JsonElement liveChat(Call call) {
        JsonObject u = call.user();
        String me = Data.str(u, "_id");
        String module = moduleOf(call);
        String moduleId = call.first("moduleId");
        String action = call.first("action") == null ? "" : call.first("action").toUpperCase();
        if (action.equals("PIN") || action.equals("UNPIN")) {
            JsonObject m = message(call);
            if (!moderates(u, module(Data.str(m, "type")), Data.str(m, "moduleId"))) {
                throw new StandInBackend.ApiError(403, "403", "Only moderators can pin");
            }
            for (JsonObject other : d.list("liveChat")) {
                if (Data.str(other, "moduleId").equals(Data.str(m, "moduleId"))) {
                    other.remove("pinned");
                }
            }
            if (action.equals("PIN")) {
                m.addProperty("pinned", true);
                m.addProperty("pinnedBy", me);
                m.addProperty("pinnedAt", Data.now());
            }
            chatBroadcast(call, m, action, Data.json("actionStatus", action));
            return messageItem(m, me);
        }
        if (action.equals("DELETE")) {
            return delete(call, u, message(call));
        }
        if (call.integer("reactionType") != null && call.first("messageId") != null) {
            return react(call, message(call), call.integer("reactionType"), !action.equals("REMOVE") && !action.equals("0"));
        }
        String text = call.first("message");
        if (action.isEmpty() && call.first("messageId") != null && text == null) {
            return delete(call, u, message(call));
        }
        if ((text == null || text.isBlank()) && call.first("mediaId") == null) {
            return liveChatList(call);
        }
        if (moduleId == null) {
            throw new StandInBackend.ApiError(400, "400", "moduleId missing");
        }
        JsonObject m = Data.json("_id", d.newId("lc"), "uuid", call.first("messageId"), "type", module, "moduleId", moduleId, "userId", me,
                "message", text == null ? "" : text.trim(), "mediaId", call.first("mediaId"), "mediaProvider", call.first("mediaProvider"),
                "created", Data.now(), "eventId", call.eventId());
        d.coll("liveChat").add(m);
        chatBroadcast(call, m, "MESSAGE", null);
        return messageItem(m, me);
    }

    /** deleteLiveChat (a messageId alone, or action DELETE): the author or a moderator takes a message down. */
    private JsonElement delete(Call call, JsonObject u, JsonObject m) {
        if (!Data.str(u, "_id").equals(Data.str(m, "userId")) && !moderates(u, module(Data.str(m, "type")), Data.str(m, "moduleId"))) {
            throw new StandInBackend.ApiError(403, "403", "Only the author or a moderator can delete");
        }
        d.remove("liveChat", x -> x == m);
        chatBroadcast(call, m, "DELETE", null);
        return Data.json("deleted", true, "_id", Data.str(m, "_id"));
    }

    /** The module's messages (those before lastMessageTime, when sent), newest first, paged, with the pinned one. */
    private JsonElement liveChatList(Call call) {
        String me = call.userId();
        String module = moduleOf(call);
        String moduleId = call.first("moduleId");
        if (moduleId == null) {
            throw new StandInBackend.ApiError(400, "400", "moduleId missing");
        }
        List<JsonObject> all = messages(module, moduleId, call.eventId());
        Long before = call.number("lastMessageTime");
        if (before != null && before > 0) {
            all.removeIf(m -> Data.num(m, "created") >= before);
        }
        JsonArray page = new JsonArray();
        call.pagesFrom0 = true;
        for (JsonObject m : Data.page(all, call.page(), call.limit())) {
            page.add(messageItem(m, me));
        }
        JsonArray pinned = new JsonArray();
        for (JsonObject m : all) {
            if (Data.flag(m, "pinned")) {
                pinned.add(messageItem(m, me));
            }
        }
        return Data.json("messages", page, "pinnedChat", pinned, "totalPages", Data.pages(all.size(), call.limit()));
    }

    private JsonElement react(Call call, JsonObject m, int type, boolean on) {
        String me = call.userId();
        if (!m.has("reactions")) {
            m.add("reactions", new JsonObject());
        }
        JsonObject r = m.getAsJsonObject("reactions");
        String key = String.valueOf(type);
        if (!r.has(key)) {
            r.add(key, new JsonArray());
        }
        JsonObject holder = Data.json("voters", r.get(key));
        FeedApi.setMember(holder, "voters", me, on);
        r.add(key, holder.get("voters"));
        if (m.has("moduleId")) {
            chatBroadcast(call, m, "REACTION", Data.json("reactionType", type, "actionStatus", on ? "1" : "0"));
        }
        return messageItem(m, me);
    }

    /** setReaction: adds (action 1) or takes back (0) a reaction on a chat message. */
    private JsonElement reaction(Call call) {
        call.user();
        String id = call.first("messageId");
        JsonObject m = d.find("liveChat", "_id", id);
        JsonObject direct = null;
        if (m == null) {
            for (JsonObject c : d.list("chats")) {
                for (JsonElement x : Data.arr(c, "messages")) {
                    if (id != null && id.equals(Data.str(x.getAsJsonObject(), "_id"))) {
                        m = x.getAsJsonObject();
                        direct = c;
                    }
                }
            }
        }
        if (m == null) {
            throw StandInBackend.ApiError.notFound("message " + id);
        }
        react(call, m, call.integer("reaction", 1), call.integer("action", 1) != 0);
        JsonArray out = new JsonArray();
        JsonObject item = direct == null ? messageItem(m, call.userId()) : conversationItem(direct, m, call.userId());
        if (direct != null) {
            // The app's SetReactionResponse reads the chat and the sender as ids.
            item.addProperty("chat", Data.str(direct, "_id"));
            item.addProperty("sender", Data.str(m, "sender"));
        }
        out.add(item);
        return out;
    }

    // ---- one-to-one chat ----

    private JsonObject chatWith(String a, String b, boolean create, int eventId) {
        JsonObject c = d.findWhere("chats", x -> Data.strings(x, "members").containsAll(List.of(a, b)));
        if (c == null && create) {
            c = Data.json("_id", d.newId("chat"), "members", List.of(a, b), "messages", new JsonArray(), "eventId", eventId);
            d.coll("chats").add(c);
        }
        return c;
    }

    private JsonObject conversationItem(JsonObject c, JsonObject m, String me) {
        JsonObject sender = d.user(Data.str(m, "sender"));
        JsonArray reactions = new JsonArray();
        for (Map.Entry<String, List<String>> r : reactions(m).entrySet()) {
            reactions.add(Data.json("_id", Data.str(m, "_id") + "-" + r.getKey(), "reactionType", Integer.parseInt(r.getKey()), "count", r.getValue().size()));
        }
        return Data.json("_id", Data.str(m, "_id"), "messageType", "text", "message_unique_id", Data.str(m, "_id"),
                "event_id", String.valueOf(d.eventOf(c)), "chat", Data.json("_id", Data.str(c, "_id")),
                "sender", Data.json("_id", Data.str(sender, "_id"), "user_id", Data.str(sender, "_id"), "firstName", Data.str(sender, "firstName"),
                        "lastName", Data.str(sender, "lastName"), "profilePictures", pictures(sender)),
                "info", Data.str(m, "info"), "localCreatedAt", Data.num(m, "created"), "createdAt", iso(Data.num(m, "created")),
                "reactions", reactions, "selfSender", me.equals(Data.str(m, "sender")), "mediaId", Data.str(m, "mediaId", ""),
                "mediaProvider", Data.str(m, "mediaProvider", ""), "__v", 0);
    }

    private boolean hidden(JsonObject c, String me) {
        return Data.strings(c, "hiddenFor").contains(me);
    }

    /** deleteChat: the conversation leaves the user's inbox (and its messages so far their view). */
    private JsonElement deleteChat(Call call) {
        String me = call.userId();
        JsonObject c = d.find("chats", "_id", call.first("chatId"));
        if (c == null || !Data.strings(c, "members").contains(me)) {
            throw StandInBackend.ApiError.notFound("chat " + call.first("chatId"));
        }
        FeedApi.setMember(c, "hiddenFor", me, true);
        c.add("clearedAt_" + me, new com.google.gson.JsonPrimitive(Data.now()));
        return Data.json("deleted", true);
    }

    /** The inbox: conversations by the other person's name, last message first. */
    private JsonElement chatUsers(Call call) {
        String me = call.userId();
        String q = call.first("searchInput", "input") == null ? "" : call.first("searchInput", "input").toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : d.list("chats", call.eventId())) {
            if (!Data.strings(c, "members").contains(me) || hidden(c, me)) {
                continue;
            }
            String otherId = Data.strings(c, "members").stream().filter(x -> !x.equals(me)).findFirst().orElse(me);
            JsonObject other = d.user(otherId);
            if (!Data.matches(q, fullName(other))) {
                continue;
            }
            JsonArray msgs = Data.arr(c, "messages");
            JsonObject last = msgs.size() == 0 ? null : msgs.get(msgs.size() - 1).getAsJsonObject();
            long readAt = Data.num(c, "readAt_" + me);
            int unread = 0;
            for (JsonElement x : msgs) {
                if (!me.equals(Data.str(x.getAsJsonObject(), "sender")) && Data.num(x.getAsJsonObject(), "created") > readAt) {
                    unread++;
                }
            }
            rows.add(Data.json("_id", Data.str(c, "_id"), "chat", Data.str(c, "_id"), "user", me,
                    "target", Data.json("_id", otherId, "firstName", Data.str(other, "firstName"), "lastName", Data.str(other, "lastName"),
                            "profilePictures", pictures(other)),
                    "message", last == null ? "" : Data.str(last, "info"), "lastSender", last == null ? "" : Data.str(last, "sender"),
                    "lastMessageAt", last == null ? Data.num(c, "created") : Data.num(last, "created"), "readAt", readAt, "lastSeenAt", readAt,
                    "unRead", unread, "isBlocked", yesNo(blocked(me, otherId))));
        }
        rows.sort((a, b) -> Long.compare(Data.num(b, "lastMessageAt"), Data.num(a, "lastMessageAt")));
        int size = call.integer("pageSize", call.limit());
        int page = Math.max(1, call.integer("pageNumber", call.page()));
        return Data.json("userChatList", Data.array(Data.page(rows, page, size)), "currentPage", page, "totalPages", Data.pages(rows.size(), size));
    }

    /** A conversation's messages (by chatId or target), newest first, paged; opening it marks it read. */
    private JsonElement messages(Call call) {
        String me = call.userId();
        JsonObject c = call.first("chatId") != null ? d.find("chats", "_id", call.first("chatId")) : null;
        if (c == null && call.first("target") != null) {
            c = chatWith(me, call.first("target"), false, call.eventId());
        }
        if (c != null && !Data.strings(c, "members").contains(me)) {
            throw StandInBackend.ApiError.notFound("chat " + call.first("chatId"));
        }
        String otherId = c == null ? call.first("target") : Data.strings(c, "members").stream().filter(x -> !x.equals(me)).findFirst().orElse(me);
        List<JsonObject> all = new ArrayList<>();
        if (c != null) {
            long cleared = Data.num(c, "clearedAt_" + me);
            for (JsonElement x : Data.arr(c, "messages")) {
                if (Data.num(x.getAsJsonObject(), "created") > cleared) {
                    all.add(x.getAsJsonObject());
                }
            }
            Collections.reverse(all);
            c.addProperty("readAt_" + me, Data.now());
        }
        JsonArray page = new JsonArray();
        for (JsonObject m : Data.page(all, call.page(), call.limit())) {
            page.add(conversationItem(c, m, me));
        }
        boolean isBlocked = otherId != null && blocked(me, otherId);
        return Data.json("chatId", c == null ? "" : Data.str(c, "_id"), "target", otherId, "list", page, "currentPage", call.page(),
                "totalPages", Data.pages(all.size(), call.limit()), "isBlocked", yesNo(isBlocked), "canMessage", yesNo(!isBlocked));
    }

    /** Sends a message to sendTo (or in chatId); the conversation's channel hears it. */
    private JsonElement send(Call call) {
        JsonObject u = call.user();
        String me = Data.str(u, "_id");
        JsonObject c = call.first("chatId") != null ? d.find("chats", "_id", call.first("chatId")) : null;
        String to = call.first("sendTo", "target");
        if (c == null) {
            if (to == null || d.user(to) == null) {
                throw StandInBackend.ApiError.refuse("Choose someone to write to");
            }
            c = chatWith(me, to, true, call.eventId());
        }
        String otherId = Data.strings(c, "members").stream().filter(x -> !x.equals(me)).findFirst().orElse(me);
        if (blocked(me, otherId)) {
            throw StandInBackend.ApiError.refuse("You cannot write to this person");
        }
        String text = call.first("message");
        if ((text == null || text.isBlank()) && call.first("mediaId") == null) {
            throw StandInBackend.ApiError.refuse("Write a message first");
        }
        JsonObject m = Data.json("_id", d.newId("dm"), "sender", me, "info", text == null ? "" : text.trim(), "mediaId", call.first("mediaId"),
                "mediaProvider", call.first("mediaProvider"), "created", Data.now());
        Data.arr(c, "messages").add(m);
        FeedApi.setMember(c, "hiddenFor", otherId, false);
        String chatId = Data.str(c, "_id");
        broadcast(channel("chat", call.eventId(), chatId), call, "chat", chatId,
                Data.json("type", "CHAT", "payload", Data.json("action", "MESSAGE", "senderId", me, "data", conversationItem(c, m, otherId))));
        return Data.json("chatId", chatId, "message", conversationItem(c, m, me));
    }

    // ---- polls ----

    /** A poll call's module: the body's moduleType (ROOM, SESSION, BOOTH), else the query's (ROOMS or SESSION). */
    private static String pollModule(Call call) {
        String body = call.first("moduleType");
        return module(body != null ? body : call.query.get("moduleType"));
    }

    /** A poll call's module id: moduleId, or sessionId for a session. */
    private static String pollModuleId(Call call) {
        return call.first("moduleId", "sessionId");
    }

    private JsonObject poll(Call call) {
        JsonObject p = d.find("polls", "_id", call.first("pollId"));
        if (p == null) {
            throw StandInBackend.ApiError.notFound("poll " + call.first("pollId"));
        }
        return p;
    }

    private JsonObject pollItem(JsonObject p, String me) {
        JsonObject votes = Data.obj(p, "votes");
        int total = votes == null ? 0 : votes.size();
        String chosen = votes != null && votes.has(me) ? votes.get(me).getAsString() : null;
        JsonArray options = new JsonArray();
        JsonObject result = new JsonObject();
        // poll_result: 1 for the option this user chose; the poll list casts it to a map (a session's, when sent, to a list)
        JsonObject mine = new JsonObject();
        for (JsonElement o : Data.arr(p, "options")) {
            String id = Data.str(o.getAsJsonObject(), "_id");
            int n = 0;
            if (votes != null) {
                for (Map.Entry<String, JsonElement> v : votes.entrySet()) {
                    n += v.getValue().getAsString().equals(id) ? 1 : 0;
                }
            }
            options.add(Data.json("_id", id, "title", Data.str(o.getAsJsonObject(), "title"), "count", n, "isActive", "YES"));
            result.addProperty(id, total == 0 ? 0 : Math.round(100f * n / total));
            mine.addProperty(id, id.equals(chosen) ? 1 : 0);
        }
        JsonObject selected = new JsonObject();
        if (chosen != null) {
            selected.addProperty(chosen, "YES");
        }
        return Data.json("_id", Data.str(p, "_id"), "pollId", Data.str(p, "_id"), "moduleType", Data.str(p, "moduleType"),
                "moduleId", Data.str(p, "moduleId"), "pollQuestion", Data.str(p, "pollQuestion"), "pollType", Data.str(p, "pollType"),
                "pollStatus", Data.str(p, "pollStatus"), "status", Data.str(p, "pollStatus"), "sessionStatus", Data.str(p, "pollStatus"),
                "sessionPollStatusType", Data.str(p, "pollStatus"), "isLive", Data.str(p, "isLive"),
                "isShowPollReuslt", Data.str(p, "isShowPollReuslt"), "totalHits", total, "option", options, "result", result,
                "poll_result", "SESSION".equals(module(Data.str(p, "moduleType"))) ? null : mine, "selectedOptions", selected, "event_id", d.eventOf(p),
                "organiser_id", Data.num(d.section("organiser"), "id"), "localCreatedAt", Data.num(p, "created"));
    }

    private void pollBroadcast(Call call, JsonObject p, String action) {
        String module = module(Data.str(p, "moduleType"));
        JsonObject item = pollItem(p, call.userId());
        // the poll screen reads a broadcast poll's question and options under these names
        item.addProperty("question", Data.str(p, "pollQuestion"));
        item.add("options", item.get("option"));
        // and its result as each option's count (the screen works out the percentages)
        JsonObject counts = new JsonObject();
        for (JsonElement o : item.getAsJsonArray("option")) {
            counts.add(Data.str(o.getAsJsonObject(), "_id"), o.getAsJsonObject().get("count"));
        }
        item.add("result", counts);
        // a new draft (CREATE, DUPLICATE) goes to those the poll list shows it to, the module's moderators, and so does its LIVE
        Predicate<String> mods = id -> d.user(id) != null && moderates(d.user(id), module, Data.str(p, "moduleId"));
        pollSend(call, module, p, item, action, action.equals("CREATE") || action.equals("DUPLICATE") || action.equals("LIVE") ? mods : null);
        // published, it is new to the others, who were not sent the draft: the poll screen lists a poll it does not
        // have only on CREATE (PollFragment.handlePollEvent), so they hear CREATE with the live poll, and not LIVE too
        if (action.equals("LIVE")) {
            pollSend(call, module, p, item, "CREATE", mods.negate());
        }
    }

    private void pollSend(Call call, String module, JsonObject p, JsonObject item, String action, Predicate<String> to) {
        backend.sockets.broadcast(channelOf(module, call.eventId(), Data.str(p, "moduleId")), call.eventId(), "poll", Data.str(p, "_id"),
                Data.json("type", "POLL", "msgType", "POLL", "actionMsg", Data.json("msgSubType", action, "polls", item),
                        "payload", Data.json("action", action, "senderId", call.userId(), "data", item)), to);
    }

    /** getPollList: the module's polls; those not live or ended stay with their makers. */
    private JsonElement polls(Call call) {
        JsonObject u = call.user();
        String me = Data.str(u, "_id");
        String module = pollModule(call);
        String moduleId = pollModuleId(call);
        boolean mod = moderates(u, module, moduleId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : d.list("polls", call.eventId())) {
            if (module.equals(module(Data.str(p, "moduleType"))) && Data.str(p, "moduleId").equals(moduleId)
                    && (mod || !"CREATED".equals(Data.str(p, "pollStatus"))) && !"HIDDEN".equals(Data.str(p, "visibility"))) {
                found.add(pollItem(p, me));
            }
        }
        call.pagesFrom0 = true;
        JsonObject out = paged(found, call, "pollList", "totalPages");
        out.addProperty("count", found.size());
        out.addProperty("id", call.eventId());
        return out;
    }

    /**
     * actionPoll: a moderator creates a poll (no action or CREATE, or DUPLICATE of pollId), edits one
     * (Edit: question, and options with isOptionsUpdate) or sets one LIVE, ENDED, SHOW, HIDE,
     * UNPUBLISH or DELETE; the module's channel hears it.
     */
    private JsonElement pollAction(Call call) {
        JsonObject u = call.user();
        String module = pollModule(call);
        String action = call.first("action") == null ? (call.first("pollId") == null ? "CREATE" : "LIVE") : call.first("action").toUpperCase();
        JsonObject p;
        if (action.equals("CREATE") || action.equals("DUPLICATE")) {
            String moduleId;
            JsonArray options = new JsonArray();
            String question;
            String type;
            if (action.equals("DUPLICATE")) {
                JsonObject from = poll(call);
                moduleId = Data.str(from, "moduleId");
                question = Data.str(from, "pollQuestion");
                type = Data.str(from, "pollType");
                for (JsonElement o : Data.arr(from, "options")) {
                    options.add(Data.json("_id", d.newId("po"), "title", Data.str(o.getAsJsonObject(), "title")));
                }
            } else {
                moduleId = pollModuleId(call);
                question = call.first("pollQuestion");
                type = call.first("pollType") == null ? "SINGLE" : call.first("pollType");
                for (JsonElement o : call.array("options")) {
                    String title = o.isJsonObject() ? Data.str(o.getAsJsonObject(), "title") : o.getAsString();
                    options.add(Data.json("_id", d.newId("po"), "title", title));
                }
                if (question == null || options.size() < 2) {
                    throw StandInBackend.ApiError.refuse("A poll needs a question and two options");
                }
            }
            if (!moderates(u, module, moduleId)) {
                throw new StandInBackend.ApiError(403, "403", "Only moderators can make polls");
            }
            p = Data.json("_id", d.newId("p"), "moduleType", module, "moduleId", moduleId, "pollQuestion", question, "pollType", type,
                    "pollStatus", "CREATED", "isLive", "NO", "isShowPollReuslt", "YES", "options", options, "votes", new JsonObject(),
                    "created", Data.now(), "eventId", call.eventId());
            d.coll("polls").add(p);
        } else {
            p = poll(call);
            if (!moderates(u, module(Data.str(p, "moduleType")), Data.str(p, "moduleId"))) {
                throw new StandInBackend.ApiError(403, "403", "Only moderators can change polls");
            }
            switch (action) {
                case "LIVE":
                    p.addProperty("pollStatus", "LIVE");
                    p.addProperty("isLive", "YES");
                    break;
                case "END":
                case "ENDED":
                    p.addProperty("pollStatus", "ENDED");
                    p.addProperty("isLive", "NO");
                    break;
                case "SHOW":
                case "HIDE":
                    p.addProperty("isShowPollReuslt", yesNo(action.equals("SHOW")));
                    break;
                case "UNPUBLISH":
                    p.addProperty("pollStatus", "CREATED");
                    p.addProperty("isLive", "NO");
                    break;
                case "DELETE":
                    d.remove("polls", x -> x == p);
                    break;
                case "EDIT": {
                    if (call.first("pollQuestion") != null && !call.first("pollQuestion").isBlank()) {
                        p.addProperty("pollQuestion", call.first("pollQuestion").trim());
                    }
                    if (call.yes("isOptionsUpdate")) {
                        JsonArray options = new JsonArray();
                        for (JsonElement o : call.array("options")) {
                            String title = o.isJsonObject() ? Data.str(o.getAsJsonObject(), "title") : o.getAsString();
                            options.add(Data.json("_id", d.newId("po"), "title", title));
                        }
                        if (options.size() < 2) {
                            throw StandInBackend.ApiError.refuse("A poll needs two options");
                        }
                        p.add("options", options);
                        p.add("votes", new JsonObject());
                    }
                    break;
                }
                default:
                    throw new StandInBackend.ApiError(400, "400", "unknown poll action " + action);
            }
        }
        pollBroadcast(call, p, action.equals("ENDED") ? "END" : action);
        return Data.json("id", call.eventId(), "pollId", Data.str(p, "_id"), "updated", true);
    }

    /** submitVote: one vote per person on a live poll (a new vote replaces the old); the channel hears the count. */
    private JsonElement vote(Call call) {
        String me = call.userId();
        JsonObject p = poll(call);
        if (!"LIVE".equals(Data.str(p, "pollStatus"))) {
            throw StandInBackend.ApiError.refuse("This poll is not live");
        }
        String option = call.first("optionId");
        boolean known = false;
        for (JsonElement o : Data.arr(p, "options")) {
            known |= Data.str(o.getAsJsonObject(), "_id").equals(option);
        }
        if (!known) {
            throw StandInBackend.ApiError.notFound("option " + option);
        }
        if (!p.has("votes")) {
            p.add("votes", new JsonObject());
        }
        boolean first = !p.getAsJsonObject("votes").has(me);
        p.getAsJsonObject("votes").addProperty(me, option);
        if (first) {
            d.award(me, "VOTE");
        }
        pollBroadcast(call, p, "VOTE");
        return Data.json("id", call.eventId(), "pollId", Data.str(p, "_id"), "voted", true);
    }
}
