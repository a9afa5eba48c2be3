// Part of the stand-in backend (see StandInBackend): contests and the quiz. Entries, comments,
// likes, reports and quiz answers are stored; contest/list, contest/detail, contest/entries,
// contest/responses and contest/quiz serve the contest view models.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ContestApi extends Api {
    ContestApi(StandInBackend backend) {
        super(backend);
    }

    @Override
    void routes() {
        on("contest/likes", this::likes);
        on("contest/response/likes", this::likes);
        on("contest/comment/list", this::commentList);
        on("contest/comment", this::comment);
        on("contest/comment/delete", this::deleteComment);
        on("contest/comment/like", this::likeResponse);
        on("contest/report", this::report);
        on("contest/action", this::action);
        on("contest/answers", this::answers);
        on("contest/list", this::list);
        on("contest/detail", this::detail);
        on("contest/responses", this::responses);
        on("contest/entries", this::entryPage);
        on("contest/quiz", this::quiz);
    }

    private static String status(JsonObject k) {
        long now = Data.now();
        if (Data.num(k, "end") < now) {
            return "ENDED";
        }
        return Data.num(k, "start") > now ? "UPCOMING" : "ONGOING";
    }

    private JsonObject contest(String id) {
        JsonObject k = d.find("contests", "_id", id);
        if (k == null) {
            throw StandInBackend.ApiError.notFound("contest " + id);
        }
        return k;
    }

    private JsonObject entry(String id) {
        JsonObject e = d.find("contestEntries", "_id", id);
        if (e == null) {
            throw StandInBackend.ApiError.notFound("entry " + id);
        }
        return e;
    }

    private List<JsonObject> entries(String contestId) {
        List<JsonObject> out = d.where("contestEntries", e -> contestId.equals(Data.str(e, "contestId")));
        out.sort(EventApi.newestFirst());
        return out;
    }

    private JsonObject contestItem(JsonObject k) {
        return Data.json("_id", Data.str(k, "_id"), "contestName", Data.str(k, "contestName"), "contestType", Data.str(k, "contestType"),
                "attachmentType", Data.str(k, "attachmentType"), "isAttachmentMandatory", Data.num(k, "isAttachmentMandatory"),
                "rules", Data.str(k, "rules"), "banner", Data.str(k, "banner"), "startMili", Data.num(k, "start"), "endMili", Data.num(k, "end"),
                "isWinnerDeclared", Data.num(k, "isWinnerDeclared"), "feedCount", entries(Data.str(k, "_id")).size());
    }

    private JsonObject entryItem(JsonObject e, String me) {
        List<String> likes = Data.strings(e, "likedBy");
        JsonObject u = personById(Data.str(e, "userId"));
        JsonObject k = d.find("contests", "_id", Data.str(e, "contestId"));
        String image = Data.str(e, "imageUrl", "");
        return Data.json("_id", Data.str(e, "_id"), "feedId", Data.str(e, "_id"), "contestId", Data.str(e, "contestId"),
                "feedType", Data.str(e, "feedType"), "info", Data.str(e, "info", ""), "title", Data.str(e, "title"),
                "description", Data.str(e, "info", ""), "imageUrl", image,
                "image", image.isEmpty() ? null : Data.json("thumb", image, "orignal", image, "width", Data.str(e, "image_width", "0"), "height", Data.str(e, "image_height", "0")),
                "video", Data.str(e, "video", ""), "video_sub_type", Data.str(e, "video_sub_type", ""),
                "user", Data.json("_id", Data.str(u, "_id"), "userId", Data.str(u, "_id"), "firstName", Data.str(u, "firstName"),
                        "lastName", Data.str(u, "lastName"), "profilePictures", u.get("profilePictures")),
                "likes", likes.size(), "isLiked", yesNo(likes.contains(me)),
                "commentCount", d.where("contestComments", c -> Data.str(e, "_id").equals(Data.str(c, "feedId"))).size(),
                "isWinner", k != null && Data.strings(k, "winners").contains(Data.str(e, "userId")) ? 1 : 0,
                "isDeleted", 0, "isApproved", "YES", "is_active", "YES", "reportCount", d.where("reports", r -> Data.str(e, "_id").equals(Data.str(r, "feedId"))).size(),
                "event_id", d.eventOf(e), "organiser_id", Data.num(d.section("organiser"), "id"),
                "createdAt", iso(Data.num(e, "created")), "createdAt_milli", Data.num(e, "created"), "localCreatedAt", Data.num(e, "created"));
    }

    private JsonObject commentItem(JsonObject c) {
        return Data.json("_id", Data.str(c, "_id"), "feedId", Data.str(c, "feedId"), "contestId", Data.str(c, "contestId"),
                "comment", Data.str(c, "comment"), "user", Data.str(c, "userId"), "userData", personById(Data.str(c, "userId")),
                "likes", Data.arr(c, "likedBy").size(), "isActive", 1, "is_active", "YES", "isApproved", "YES", "is_anonymous", "NO", "feed_screen", "YES", "big_screen", "NO",
                "reports", "0", "event_id", d.eventOf(c), "organiser_id", Data.num(d.section("organiser"), "id"),
                "createdAt", iso(Data.num(c, "created")), "localCreatedAt", Data.num(c, "created"), "__v", 0);
    }

    private JsonElement likes(Call call) {
        String me = call.userId();
        JsonObject e = entry(call.first("feedId"));
        List<JsonObject> people = new ArrayList<>();
        for (String id : Data.strings(e, "likedBy")) {
            JsonObject p = personById(id);
            p.addProperty("bookmarked", bookmarked(me, "ATTENDEE", id));
            people.add(p);
        }
        call.pagesFrom0 = true;
        return Data.json("totalCount", people.size(), "totalPages", Data.pages(people.size(), call.limit()),
                "list", Data.array(Data.page(people, call.page(), call.limit())));
    }

    /** getContestComments: the entry's comments as a ResponseContestResponse (the author as "user"), paged. */
    private JsonElement commentList(Call call) {
        call.user();
        String feedId = call.first("feedId");
        List<JsonObject> all = d.where("contestComments", c -> feedId != null && feedId.equals(Data.str(c, "feedId")));
        all.sort(Data.byNum("created"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : all) {
            JsonObject item = commentItem(c);
            item.add("user", item.remove("userData"));
            items.add(item);
        }
        return paged(items, call, "responseContestList", "totalPages");
    }

    /** likeContestComment: a like on a response contest's response (isLike YES or NO). */
    /** likeContestComment: isLike YES/NO on a comment (commentId), or on the entry when commentId names none. */
    private JsonElement likeResponse(Call call) {
        String me = call.userId();
        JsonObject c = d.find("contestComments", "_id", call.first("commentId"));
        if (c != null) {
            FeedApi.setMember(c, "likedBy", me, "YES".equalsIgnoreCase(call.first("isLike")));
            return commentItem(c);
        }
        JsonObject e = entry(call.first("feedId", "commentId"));
        FeedApi.setMember(e, "likedBy", me, "YES".equalsIgnoreCase(call.first("isLike")));
        return entryItem(e, me);
    }

    /** deleteContestComment: the user's own comment on an entry is removed. */
    private JsonElement deleteComment(Call call) {
        String me = call.userId();
        JsonObject c = d.find("contestComments", "_id", call.first("commentId"));
        if (c == null) {
            throw StandInBackend.ApiError.notFound("comment " + call.first("commentId"));
        }
        if (!me.equals(Data.str(c, "userId"))) {
            throw new StandInBackend.ApiError(403, "403", "Only the author can delete a comment");
        }
        d.remove("contestComments", x -> x == c);
        return Data.json("deleted", true, "commentId", Data.str(c, "_id"));
    }

    /** postContestComment: stores the comment on the entry. */
    private JsonElement comment(Call call) {
        String me = call.userId();
        JsonObject e = entry(call.first("feedId"));
        String text = call.first("comment");
        if (text == null || text.isBlank()) {
            throw StandInBackend.ApiError.refuse("Write a comment first");
        }
        JsonObject c = Data.json("_id", d.newId("kc"), "contestId", Data.str(e, "contestId"), "feedId", Data.str(e, "_id"), "userId", me,
                "comment", text.trim(), "created", Data.now());
        d.coll("contestComments").add(c);
        d.award(me, "COMMENT");
        return Data.json("comment", commentItem(c));
    }

    private JsonElement report(Call call) {
        String me = call.userId();
        JsonObject e = entry(call.first("feedId"));
        d.coll("reports").add(Data.json("feedId", Data.str(e, "_id"), "userId", me, "reportType", call.first("reason", "type"), "at", Data.now()));
        return Data.json("reported", true);
    }

    /**
     * submitContestAction: with content (info, image, video) and contestId a new entry of an ongoing
     * contest; likeContest: isLike YES/NO (or type LIKE/UNLIKE) on feedId, answering the change in likes as count
     * (ResponseHandler 12 adds it to the shown total); deleteContest: with only
     * feedId the user's own entry is deleted.
     */
    private JsonElement action(Call call) {
        String me = call.userId();
        String type = call.first("type") == null ? "" : call.first("type").toUpperCase();
        if (call.first("isLike") != null) {
            type = call.yes("isLike") ? "LIKE" : "UNLIKE";
        }
        if (type.equals("LIKE") || type.equals("UNLIKE")) {
            JsonObject e = entry(call.first("feedId"));
            int before = Data.strings(e, "likedBy").size();
            FeedApi.setMember(e, "likedBy", me, type.equals("LIKE"));
            List<String> likes = Data.strings(e, "likedBy");
            return Data.json("isLike", yesNo(likes.contains(me)), "count", String.valueOf(likes.size() - before), "flag", type,
                    "event_last_updated_at", String.valueOf(Data.now()), "feedId", Data.str(e, "_id"));
        }
        if (call.first("info", "imageUrl", "video", "imageFileName") != null && call.first("contestId") != null) {
            JsonObject k = contest(call.first("contestId"));
            if (!status(k).equals("ONGOING")) {
                throw StandInBackend.ApiError.refuse("This contest is not open");
            }
            String image = call.first("imageUrl", "imageFileName");
            if (Data.num(k, "isAttachmentMandatory") == 1 && image == null && call.first("video") == null) {
                throw StandInBackend.ApiError.refuse("This contest needs a picture or video");
            }
            JsonObject e = Data.json("_id", d.newId("ke"), "contestId", Data.str(k, "_id"), "userId", me,
                    "feedType", call.first("feedType") == null ? (image != null ? "PHOTO" : call.first("video") != null ? "VIDEO" : "DISCUSSION") : call.first("feedType"),
                    "info", call.first("info") == null ? "" : call.first("info"), "imageUrl", image, "video", call.first("video"),
                    "video_sub_type", call.first("video_sub_type"), "image_width", call.first("image_width"), "image_height", call.first("image_height"),
                    "created", Data.now(), "likedBy", new JsonArray(), "eventId", call.eventId());
            d.coll("contestEntries").add(e);
            d.award(me, "POST");
            return entryItem(e, me);
        }
        JsonObject e = entry(call.first("feedId"));
        if (!me.equals(Data.str(e, "userId"))) {
            throw new StandInBackend.ApiError(403, "403", "Only the author can delete an entry");
        }
        d.remove("contestEntries", x -> x == e);
        d.remove("contestComments", c -> Data.str(e, "_id").equals(Data.str(c, "feedId")));
        return Data.json("deleted", true, "feedId", Data.str(e, "_id"));
    }

    /** submitContestAnswers: the quiz answers (question id in feedId), scored; one go per person. */
    private JsonElement answers(Call call) {
        String me = call.userId();
        JsonObject k = contest(call.first("contestId"));
        if (!status(k).equals("ONGOING")) {
            throw StandInBackend.ApiError.refuse("This quiz is not open");
        }
        if (d.findWhere("quizAnswers", a -> me.equals(Data.str(a, "userId")) && Data.str(k, "_id").equals(Data.str(a, "contestId"))) != null) {
            throw StandInBackend.ApiError.refuse("You have already answered this quiz");
        }
        int correct = 0;
        int total = 0;
        for (JsonObject q : d.where("quiz", x -> Data.str(k, "_id").equals(Data.str(x, "contestId")))) {
            total++;
            for (JsonElement a : call.array("answers")) {
                JsonObject ans = a.getAsJsonObject();
                if (!Data.str(q, "_id").equals(Data.str(ans, "feedId"))) {
                    continue;
                }
                for (JsonElement o : Data.arr(q, "options")) {
                    JsonObject opt = o.getAsJsonObject();
                    if (Data.str(opt, "_id").equals(Data.str(ans, "optionId")) && "YES".equals(Data.str(opt, "isCorrectAnswer"))) {
                        correct++;
                    }
                }
            }
        }
        d.coll("quizAnswers").add(Data.json("userId", me, "contestId", Data.str(k, "_id"), "answers", call.array("answers").deepCopy(),
                "correct", correct, "at", Data.now()));
        return Data.json("correct", correct, "total", total);
    }

    /** Contest list by status (ONGOING, UPCOMING, ENDED) and type, with each tab's count. */
    private JsonElement list(Call call) {
        call.user();
        String status = call.first("status");
        String type = call.first("contestType");
        List<JsonObject> found = new ArrayList<>();
        int ongoing = 0;
        int upcoming = 0;
        int ended = 0;
        for (JsonObject k : d.list("contests", call.eventId())) {
            String s = status(k);
            ongoing += s.equals("ONGOING") ? 1 : 0;
            upcoming += s.equals("UPCOMING") ? 1 : 0;
            ended += s.equals("ENDED") ? 1 : 0;
            if ((status == null || status.isEmpty() || status.equalsIgnoreCase(s)) && (type == null || type.isEmpty() || type.equalsIgnoreCase(Data.str(k, "contestType")))) {
                found.add(contestItem(k));
            }
        }
        JsonObject out = paged(found, call, "list", "totalPages");
        out.add("nextTab", Data.json("ongoing", ongoing, "upcoming", upcoming, "ended", ended));
        return out;
    }

    private JsonElement detail(Call call) {
        String me = call.userId();
        String id = call.first("contestId");
        if (id == null && call.first("feedId") != null) {
            return entryItem(entry(call.first("feedId")), me);
        }
        JsonObject k = contest(id);
        JsonObject out = contestItem(k);
        out.addProperty("entries", entries(id).size());
        out.addProperty("myEntries", (int) entries(id).stream().filter(e -> me.equals(Data.str(e, "userId"))).count());
        out.addProperty("isMultipleEntries", 1);
        out.addProperty("numberOfWinner", 1);
        out.addProperty("isAttendeeCanSee", 1);
        out.addProperty("isAttendeeCanComment", 1);
        out.addProperty("minChar", 0);
        out.addProperty("maxChar", 500);
        return out;
    }

    /** The entries of a contest (the winners' when it is over and declared), newest first, paged. */
    private JsonElement responses(Call call) {
        String me = call.userId();
        JsonObject k = contest(call.first("contestId"));
        List<JsonObject> items = new ArrayList<>();
        int position = 0;
        for (JsonObject e : entries(Data.str(k, "_id"))) {
            JsonObject item = entryItem(e, me);
            item.addProperty("position", position++);
            items.add(item);
        }
        return paged(items, call, "responseContestList", "totalPages");
    }

    /** A page of a contest's entries under "feeds", with the entry counts. */
    private JsonElement entryPage(Call call) {
        String me = call.userId();
        String id = Data.str(contest(call.first("contestId")), "_id");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject e : entries(id)) {
            items.add(entryItem(e, me));
        }
        JsonObject out = paged(items, call, "feeds", "totalPages");
        out.addProperty("entries", items.size());
        out.addProperty("myEntries", (int) entries(id).stream().filter(e -> me.equals(Data.str(e, "userId"))).count());
        return out;
    }

    /** The quiz questions (correct answers shown only after the quiz ends or for one's own answers). */
    private JsonElement quiz(Call call) {
        String me = call.userId();
        JsonObject k = contest(call.first("contestId"));
        JsonObject mine = d.findWhere("quizAnswers", a -> me.equals(Data.str(a, "userId")) && Data.str(k, "_id").equals(Data.str(a, "contestId")));
        boolean reveal = status(k).equals("ENDED") || mine != null;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject q : d.where("quiz", x -> Data.str(k, "_id").equals(Data.str(x, "contestId")))) {
            JsonArray options = new JsonArray();
            String correct = "";
            int pos = 1;
            for (JsonElement o : Data.arr(q, "options")) {
                JsonObject opt = o.getAsJsonObject();
                boolean right = "YES".equals(Data.str(opt, "isCorrectAnswer"));
                if (right) {
                    correct = Data.str(opt, "_id");
                }
                boolean chosen = false;
                if (mine != null) {
                    for (JsonElement a : Data.arr(mine, "answers")) {
                        chosen |= Data.str(q, "_id").equals(Data.str(a.getAsJsonObject(), "feedId"))
                                && Data.str(opt, "_id").equals(Data.str(a.getAsJsonObject(), "optionId"));
                    }
                }
                options.add(Data.json("_id", Data.str(opt, "_id"), "title", Data.str(opt, "title"), "position", pos++,
                        "isCorrectAnswer", reveal ? yesNo(right) : "NO", "isChecked", yesNo(chosen), "isSelected", chosen));
            }
            items.add(Data.json("_id", Data.str(q, "_id"), "pollQuestion", Data.str(q, "pollQuestion"), "options", options,
                    "correctResponse", reveal ? correct : ""));
        }
        return paged(items, call, "list", "totalPages");
    }
}
