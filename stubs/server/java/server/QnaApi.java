// Part of the stand-in backend (see StandInBackend): questions and answers in sessions, rooms and
// booths. Questions are stored and counted, upvotes toggle, moderated modules hold questions until
// a moderator accepts them, and every change is broadcast to the module's channel.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class QnaApi extends Api {
    QnaApi(StandInBackend backend) {
        super(backend);
    }

    @Override
    void routes() {
        on("qna/list", this::list);
        on("qna/ask", this::ask);
        on("qna/action", this::action);
        on("qna/votes", this::votes);
    }

    /**
     * The module: a session when the call names one (agenda_id, or ?isSession=1 with the session's
     * feedId), else the body's moduleType, else the query's; a booth by default.
     */
    private static String module(Call call) {
        if (call.first("agenda_id") != null || "1".equals(call.query.get("isSession"))) {
            return "SESSION";
        }
        String t = call.first("moduleType") != null ? call.first("moduleType") : call.query.get("moduleType");
        t = t == null ? "BOOTH" : t.toUpperCase();
        return t.startsWith("SESSION") || t.equals("AGENDA") ? "SESSION" : t.startsWith("ROOM") ? "ROOM" : "BOOTH";
    }

    /** The module's id: moduleId, agenda_id, the session whose feed is feedId, or the room's channel. */
    private String moduleId(Call call) {
        String id = call.first("moduleId", "agenda_id");
        if (id == null && call.first("feedId") != null) {
            JsonObject s = d.find("sessions", "feedId", call.first("feedId"));
            id = s == null ? null : String.valueOf(Data.num(s, "id"));
        }
        if (id == null) {
            id = call.first("channelId");
        }
        if (id == null) {
            throw new StandInBackend.ApiError(400, "400", "moduleId missing");
        }
        return id;
    }

    /** Whether the module holds questions for a moderator: a booth with Q&A moderation on. */
    private boolean moderated(String module, String moduleId) {
        if (module.equals("BOOTH")) {
            JsonObject b = d.findWhere("exhibitors", x -> String.valueOf(Data.num(x, "id")).equals(moduleId));
            return b != null && Data.num(Data.obj(b, "engagement"), "qnaModeration") == 1;
        }
        return false;
    }

    private boolean moderates(JsonObject u, String module, String moduleId) {
        if ("HOST".equals(Data.str(u, "userRole"))) {
            return true;
        }
        switch (module) {
            case "BOOTH":
                return String.valueOf(Data.num(u, "exhibitorId")).equals(moduleId);
            case "ROOM": {
                JsonObject r = d.find("rooms", "_id", moduleId);
                return r != null && Data.strings(r, "moderators").contains(Data.str(u, "_id"));
            }
            default: {
                JsonObject s = d.findWhere("sessions", x -> String.valueOf(Data.num(x, "id")).equals(moduleId));
                return s != null && Data.strings(s, "speakerIds").contains(Data.str(u, "speakerId"));
            }
        }
    }

    private JsonObject item(JsonObject q, String me) {
        boolean anonymous = "YES".equals(Data.str(q, "isAnonymous"));
        JsonObject u = d.user(Data.str(q, "userId"));
        List<String> up = Data.strings(q, "upvotes");
        return Data.json("_id", Data.str(q, "_id"), "qnAQuestionId", Data.str(q, "_id"), "moduleType", Data.str(q, "moduleType"),
                "moduleId", Data.str(q, "moduleId"), "comment", Data.str(q, "comment"), "answer", Data.str(q, "answer", ""),
                "userId", anonymous ? "" : Data.str(q, "userId"), "isAnonymous", yesNo(anonymous),
                "user", anonymous ? Data.json("_id", "", "firstName", "Anonymous", "lastName", "") : Data.json("_id", Data.str(u, "_id"),
                        "user_id", Data.str(u, "_id"), "firstName", Data.str(u, "firstName"), "lastName", Data.str(u, "lastName"), "profilePictures", pictures(u)),
                "likes", up.size(), "isLiked", yesNo(up.contains(me)), "isApproved", Data.flag(q, "approved"), "approved", Data.flag(q, "approved"),
                "status", Data.flag(q, "approved") ? 1 : 0, "showOnScreen", 0, "isActive", 1,
                "event_id", d.eventOf(q), "organiser_id", Data.num(d.section("organiser"), "id"), "localCreatedAt", Data.num(q, "created"),
                "feedId", Data.str(q, "moduleId"), "is_anonymous", yesNo(anonymous), "is_active", "YES", "createdAt", iso(Data.num(q, "created")),
                "isSelected", false);
    }

    private void tell(Call call, JsonObject q, String action) {
        String module = Data.str(q, "moduleType");
        String channel = channel(module.equals("SESSION") ? "session" : module.equals("ROOM") ? "room" : "booth", call.eventId(), Data.str(q, "moduleId"));
        JsonObject data = item(q, call.userId());
        // the session's Q&A reads a broadcast question's id as commentId
        data.addProperty("commentId", Data.str(q, "_id"));
        if (action.equals("UPVOTE")) {
            // the Q&A screen reads a vote's voter (user, as an id) and the vote (upvote, YES or NO)
            data.addProperty("user", call.userId());
            data.addProperty("upvote", Data.str(data, "isLiked"));
        }
        broadcast(channel, call, "qna", Data.str(q, "_id"), Data.json("type", "QNA", "msgType", "QNA",
                "payload", Data.json("action", action, "senderId", call.userId(), "data", data),
                "actionData", Data.json("action", action, "payload", data)));
    }

    /** The module's questions (for moderators, status 1 asks for the pending ones, 2 the accepted; rejected ones are gone), newest or most voted first, paged. */
    private JsonElement list(Call call) {
        JsonObject u = call.user();
        String me = Data.str(u, "_id");
        String module = module(call);
        String moduleId = moduleId(call);
        boolean mod = moderates(u, module, moduleId);
        Integer status = call.integer("status");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : d.list("questions", call.eventId())) {
            if (!module.equals(Data.str(q, "moduleType")) || !moduleId.equals(Data.str(q, "moduleId"))) {
                continue;
            }
            boolean approved = Data.flag(q, "approved");
            boolean visible = mod ? status == null || status == (approved ? 2 : 1) : approved || me.equals(Data.str(q, "userId"));
            if (!visible) {
                continue;
            }
            found.add(q);
        }
        Comparator<JsonObject> order = call.integer("sort", 1) == 2
                ? Comparator.comparingInt((JsonObject q) -> Data.arr(q, "upvotes").size()).reversed()
                : EventApi.newestFirst();
        found.sort(order);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject q : found) {
            items.add(item(q, me));
        }
        call.pagesFrom0 = true;
        JsonObject out = paged(items, call, "list", "totalPages");
        out.add("comments", out.get("list"));
        out.addProperty("total", items.size());
        out.addProperty("total_pages", Data.num(out, "totalPages"));
        out.addProperty("count", items.size());
        out.addProperty("id", call.eventId());
        JsonObject booth = module.equals("BOOTH") ? d.findWhere("exhibitors", x -> String.valueOf(Data.num(x, "id")).equals(moduleId)) : null;
        out.addProperty("isAnonymous", booth != null && Data.num(Data.obj(booth, "engagement"), "qnaAnonymous") == 1);
        return out;
    }

    /** Asks a question; held for a moderator where the module is moderated. */
    private JsonElement ask(Call call) {
        String me = call.userId();
        String text = call.first("question", "comment");
        if (text == null || text.isBlank()) {
            throw StandInBackend.ApiError.refuse("Write a question first");
        }
        String module = module(call);
        String moduleId = moduleId(call);
        JsonObject q = Data.json("_id", d.newId("qa"), "moduleType", module, "moduleId", moduleId, "userId", me, "comment", text.trim(),
                "isAnonymous", yesNo(call.yes("isAnonymous")), "approved", !moderated(module, moduleId), "created", Data.now(),
                "upvotes", new JsonArray(), "eventId", call.eventId());
        d.coll("questions").add(q);
        tell(call, q, "ASK");
        return Data.json("qnAQuestionId", Data.str(q, "_id"), "_id", Data.str(q, "_id"), "moduleType", module, "moduleId", moduleId,
                "comment", Data.str(q, "comment"), "userId", me, "isAnonymous", call.yes("isAnonymous"), "isApproved", Data.flag(q, "approved"),
                "isActive", true, "showOnScreen", false, "likes", 0, "eventId", call.eventId(),
                "organiserId", Data.num(d.section("organiser"), "id"), "localCreatedAt", Data.num(q, "created"));
    }

    /**
     * submitQnAAnswer: isUpvote sets the user's vote; action 3 with an answer answers (an empty one
     * takes the answer back; moderators); action 1 accepts, 2 rejects, 3 dismisses, 4 deletes (the
     * asker may delete their own). deleteQnAQuestion (?source=, no action) deletes.
     */
    private JsonElement action(Call call) {
        JsonObject u = call.user();
        String me = Data.str(u, "_id");
        JsonObject q = d.find("questions", "_id", call.first("questionId", "commentId"));
        if (q == null) {
            throw StandInBackend.ApiError.notFound("question " + call.first("questionId", "commentId"));
        }
        boolean mod = moderates(u, Data.str(q, "moduleType"), Data.str(q, "moduleId"));
        if (call.data.has("isUpvote") && !call.data.get("isUpvote").isJsonNull()) {
            boolean on = call.yes("isUpvote");
            FeedApi.setMember(q, "upvotes", me, on);
            tell(call, q, "UPVOTE");
            return item(q, me);
        }
        if (call.query.containsKey("source") && call.integer("action") == null) {
            if (!mod && !me.equals(Data.str(q, "userId"))) {
                throw new StandInBackend.ApiError(403, "403", "Only the asker or a moderator can delete");
            }
            d.remove("questions", x -> x == q);
            tell(call, q, "DELETE");
            return Data.json("deleted", true, "_id", Data.str(q, "_id"));
        }
        Integer act = call.integer("action");
        if (call.first("answer") != null && (act == null || act == 3)) {
            if (!mod) {
                throw new StandInBackend.ApiError(403, "403", "Only moderators can answer");
            }
            q.addProperty("answer", call.first("answer"));
            q.addProperty("answeredBy", me);
            tell(call, q, call.first("answer").isEmpty() ? "DELETE ANSWER" : "ANSWER");
            return item(q, me);
        }
        int action = call.integer("action", 0);
        if (action == 4 && (mod || me.equals(Data.str(q, "userId")))) {
            d.remove("questions", x -> x == q);
            tell(call, q, "DELETE");
            return Data.json("deleted", true, "_id", Data.str(q, "_id"));
        }
        if (!mod) {
            throw new StandInBackend.ApiError(403, "403", "Only moderators can do this");
        }
        switch (action) {
            case 1:
                q.addProperty("approved", true);
                tell(call, q, "accept");
                return item(q, me);
            case 2:
            case 3:
                d.remove("questions", x -> x == q);
                tell(call, q, action == 2 ? "reject" : "DISMISS");
                return Data.json("deleted", true, "_id", Data.str(q, "_id"));
            default:
                throw new StandInBackend.ApiError(400, "400", "action must be 1 (accept), 2 (reject), 3 (dismiss) or 4 (delete)");
        }
    }

    /** Who upvoted a question, paged. */
    private JsonElement votes(Call call) {
        call.user();
        JsonObject q = d.find("questions", "_id", call.first("questionId", "commentId"));
        if (q == null) {
            throw StandInBackend.ApiError.notFound("question " + call.first("questionId"));
        }
        List<JsonObject> people = new ArrayList<>();
        for (String id : Data.strings(q, "upvotes")) {
            JsonObject u = d.user(id);
            people.add(Data.json("_id", id, "firstName", Data.str(u, "firstName"), "lastName", Data.str(u, "lastName"),
                    "designation", Data.str(u, "designation"), "organisation_name", Data.str(u, "organisation_name"), "profilePictures", pictures(u)));
        }
        JsonObject out = paged(people, call, "list", "totalPages");
        out.add("items", out.get("list").deepCopy());
        out.addProperty("total", people.size());
        return out;
    }
}
