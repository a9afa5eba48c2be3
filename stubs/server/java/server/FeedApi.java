// Part of the stand-in backend (see StandInBackend): the feed. Posts, comments and replies are
// stored and counted; likes, interest and poll votes toggle. The app's feed view models reach the
// same actions through several of these paths, so every feed call acts on the action fields it
// carries (deactivate, isLike, interested, optionId, comment, reportType) before answering.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class FeedApi extends Api {
    private static final Pattern HASHTAG = Pattern.compile("#(\\w+)");

    FeedApi(StandInBackend backend) {
        super(backend);
    }

    @Override
    void routes() {
        on("feed/list", this::list);
        on("feed/item", call -> {
            act(call, null);
            return feedItem(feed(call), call.userId(), false);
        });
        on("feed/detail", call -> {
            act(call, null);
            return feedItem(feed(call), call.userId(), true);
        });
        on("feed/post", call -> post(call, null));
        on("feed/post/intro", call -> post(call, "INTRO"));
        on("feed/post/poll", call -> post(call, "POLLS"));
        on("feed/templates", this::templates);
        on("feed/preview", this::preview);
        on("feed/like", call -> likeAnswer(call, "LIKE"));
        on("feed/unlike", call -> likeAnswer(call, "UNLIKE"));
        on("feed/likes", call -> {
            act(call, null);
            List<JsonObject> people = likers(call);
            call.pagesFrom0 = true;
            return Data.json("total", people.size(), "totalPages", Data.pages(people.size(), call.limit()),
                    "likesList", Data.array(Data.page(people, call.page(), call.limit())));
        });
        on("feed/likers", call -> Data.array(Data.page(likers(call), call.page(), call.limit())));
        on("feed/like/users", this::likeUsers);
        on("feed/comment/likes", this::likeUsers);
        on("feed/comments", call -> {
            String did = act(call, null);
            JsonObject c = did != null && did.startsWith("COMMENT:") ? d.find("feedComments", "_id", did.substring(8)) : latestComment(call);
            return c == null ? new JsonObject() : commentItem(c, call.userId());
        });
        on("feed/comment/list", call -> comments(call, false));
        on("feed/comment/replies", call -> comments(call, true));
        on("feed/comment", call -> {
            String did = act(call, "COMMENT");
            return commentItem(d.find("feedComments", "_id", did.substring(8)), call.userId());
        });
        on("feed/comment/delete", this::deleteComment);
        on("feed/poll/vote", this::vote);
        on("feed/hashtags", this::hashtags);
        on("feed/interests", this::interests);
        on("feed/interested", call -> {
            act(call, null);
            List<JsonObject> people = new ArrayList<>();
            for (String id : Data.strings(feed(call), "interested")) {
                people.add(liked(id));
            }
            return Data.array(people);
        });
        on("feed/report/reasons", call -> {
            call.user();
            return d.coll("reportReasons");
        });
        on("feed/report", call -> {
            if (call.first("reportType") == null) {
                throw StandInBackend.ApiError.refuse("Choose a reason first");
            }
            act(call, null);
            return Data.json("reported", true);
        });
    }

    // ---- shapes ----

    JsonObject feed(Call call) {
        JsonObject f = d.find("feeds", "_id", call.first("feedId"));
        if (f == null || Data.flag(f, "deleted")) {
            throw StandInBackend.ApiError.notFound("post " + call.first("feedId"));
        }
        return f;
    }

    private JsonObject liked(String userId) {
        JsonObject p = personById(userId);
        return Data.json("_id", userId, "hbUserId", userId, "firstName", Data.str(p, "firstName"), "lastName", Data.str(p, "lastName"),
                "designation", Data.str(p, "designation"), "organisation_name", Data.str(p, "organisation_name"),
                "groups", p.get("groups"), "profilePictures", p.get("profilePictures"), "country", Data.str(p, "country"),
                "city", Data.str(p, "city"), "state", Data.str(p, "state"), "bookmarked", false);
    }

    private List<JsonObject> comments(JsonObject f, String parent) {
        List<JsonObject> out = d.where("feedComments", c -> Data.str(f, "_id").equals(Data.str(c, "feedId"))
                && (parent == null ? !c.has("parentId") : parent.equals(Data.str(c, "parentId"))));
        out.sort(Data.byNum("created"));
        return out;
    }

    private int commentCount(JsonObject f) {
        return d.where("feedComments", c -> Data.str(f, "_id").equals(Data.str(c, "feedId"))).size();
    }

    private JsonArray options(JsonObject f, String me) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.arr(f, "options")) {
            JsonObject o = e.getAsJsonObject();
            List<String> voters = Data.strings(o, "voters");
            out.add(Data.json("_id", Data.str(o, "_id"), "title", Data.str(o, "title"), "feedId", Data.str(f, "_id"),
                    "hits", voters.size(), "voters", Data.strArray(voters), "isVote", voters.contains(me), "isActive", "YES",
                    "category", "OPTION", "createdAt", iso(Data.num(f, "created")), "localCreatedAt", Data.num(f, "created"), "__v", 0));
        }
        return out;
    }

    private int votes(JsonObject f) {
        int n = 0;
        for (JsonElement e : Data.arr(f, "options")) {
            n += Data.arr(e.getAsJsonObject(), "voters").size();
        }
        return n;
    }

    /** option id -> share of the votes in per cent. */
    private JsonObject result(JsonObject f) {
        int total = votes(f);
        JsonObject r = new JsonObject();
        for (JsonElement e : Data.arr(f, "options")) {
            JsonObject o = e.getAsJsonObject();
            r.addProperty(Data.str(o, "_id"), total == 0 ? 0 : Math.round(100f * Data.arr(o, "voters").size() / total));
        }
        return r;
    }

    /** FeedsItem (detail=true) or FeedItem: the FeedsItem author is an object, the FeedItem one an id. */
    JsonObject feedItem(JsonObject f, String me, boolean authorObject) {
        List<String> likes = Data.strings(f, "likedBy");
        JsonArray likedBy = new JsonArray();
        for (String id : likes.subList(0, Math.min(3, likes.size()))) {
            likedBy.add(liked(id));
        }
        JsonArray interested = new JsonArray();
        for (String id : Data.strings(f, "interested")) {
            interested.add(liked(id));
        }
        String author = Data.str(f, "userId");
        JsonObject authorObj = personById(author);
        JsonObject image = Data.obj(f, "image");
        return Data.json("_id", Data.str(f, "_id"), "info", Data.str(f, "info", ""), "feedType", Data.str(f, "feedType"),
                "title", Data.str(f, "title"), "description", Data.str(f, "description"),
                "imageUrl", Data.str(f, "imageUrl", ""), "image", image == null ? null : image.deepCopy(), "imageSubType", Data.str(f, "imageSubType"),
                "video", Data.str(f, "video", ""), "videoSubType", Data.str(f, "videoSubType", ""),
                "userId", authorObject ? authorObj : new com.google.gson.JsonPrimitive(author),
                "eventId", d.eventOf(f), "organiserId", Data.num(d.section("organiser"), "id"), "hbUserId", 0,
                "isActive", 1, "isApproved", "YES", "isPinned", Data.num(f, "isPinned"),
                "likes", likes.size(), "likeCount", likes.size(), "restLikeCount", Math.max(0, likes.size() - 3), "likedBy", likedBy,
                "isLiked", likes.contains(me), "commentCount", commentCount(f), "interested", interested,
                "isIntrested", String.valueOf(Data.strings(f, "interested").contains(me)),
                "option", options(f, me), "result", result(f), "totalVotes", votes(f), "pollQuestion", Data.str(f, "pollQuestion"),
                "pollType", Data.str(f, "pollType"), "pollStartMilli", f.has("pollStart") ? Data.num(f, "pollStart") : null,
                "pollEndMilli", f.has("pollEnd") ? Data.num(f, "pollEnd") : null,
                "introType", Data.str(f, "introType"), "isTemplateType", Data.str(f, "isTemplateType"),
                "feed_introduction_template", Data.str(f, "template"),
                "createdAt", iso(Data.num(f, "created")), "localCreatedAt", Data.num(f, "created"));
    }

    private JsonObject commentItem(JsonObject c, String me) {
        List<String> likes = Data.strings(c, "likedBy");
        JsonObject user = liked(Data.str(c, "userId"));
        return Data.json("_id", Data.str(c, "_id"), "feedId", Data.str(c, "feedId"), "comment", Data.str(c, "comment"),
                "user", user, "likes", likes.size(), "isLiked", yesNo(likes.contains(me)), "isActive", 1, "is_active", "YES",
                "isApproved", "YES", "is_anonymous", "NO", "feed_screen", "YES", "big_screen", "NO", "reports", "0",
                "event_id", String.valueOf(d.eventOf(c)), "organiser_id", Data.num(d.section("organiser"), "id"),
                "replies", comments(d.find("feeds", "_id", Data.str(c, "feedId")), Data.str(c, "_id")).size(),
                "createdAt", iso(Data.num(c, "created")), "localCreatedAt", Data.num(c, "created"), "__v", 0);
    }

    // ---- actions ----

    private static String likeField(Call call) {
        String v = call.first("isLike", "like");
        return v == null ? null : v.toUpperCase();
    }

    /**
     * Does what the fields ask; forced names the action the path stands for when the fields do not
     * ("LIKE", "UNLIKE", "COMMENT", "VOTE"). Returns what was done ("COMMENT:<id>" for a comment), or null.
     */
    String act(Call call, String forced) {
        String me = call.userId();
        if (call.first("feedId") == null && call.first("commentId") == null) {
            return null;
        }
        if (call.yes("deactivate")) {
            if (call.first("commentId") != null) {
                removeComment(call, me);
                return "DELETED_COMMENT";
            }
            JsonObject f = feed(call);
            if (!me.equals(Data.str(f, "userId")) && !"HOST".equals(Data.str(call.user(), "userRole"))) {
                throw new StandInBackend.ApiError(403, "403", "Only the author can delete a post");
            }
            f.addProperty("deleted", true);
            d.remove("feeds", x -> x == f);
            d.remove("feedComments", c -> Data.str(f, "_id").equals(Data.str(c, "feedId")));
            return "DELETED";
        }
        String comment = call.first("comment");
        if (comment != null || "COMMENT".equals(forced)) {
            if (comment == null || comment.isBlank()) {
                throw StandInBackend.ApiError.refuse("Write a comment first");
            }
            JsonObject f = feed(call);
            JsonObject c = Data.json("_id", d.newId("c"), "feedId", Data.str(f, "_id"), "userId", me, "comment", comment.trim(),
                    "created", Data.now(), "likedBy", new JsonArray(), "eventId", d.eventOf(f));
            String parent = call.first("commentId");
            if (parent != null) {
                if (d.find("feedComments", "_id", parent) == null) {
                    throw StandInBackend.ApiError.notFound("comment " + parent);
                }
                c.addProperty("parentId", parent);
            }
            d.coll("feedComments").add(c);
            d.award(me, "COMMENT");
            return "COMMENT:" + Data.str(c, "_id");
        }
        String like = likeField(call);
        if (like != null || "LIKE".equals(forced) || "UNLIKE".equals(forced)) {
            boolean on = like != null ? like.equals("YES") || like.equals("TRUE") || like.equals("1") : "LIKE".equals(forced);
            JsonObject target = call.first("commentId") != null ? d.find("feedComments", "_id", call.first("commentId")) : feed(call);
            if (target == null) {
                throw StandInBackend.ApiError.notFound("comment " + call.first("commentId"));
            }
            setMember(target, "likedBy", me, on);
            if (on && call.first("commentId") == null) {
                d.award(me, "LIKE");
            }
            return on ? "LIKE" : "UNLIKE";
        }
        if (call.bool("interested") != null) {
            setMember(feed(call), "interested", me, call.yes("interested"));
            return "INTERESTED";
        }
        if (call.first("optionId") != null || "VOTE".equals(forced)) {
            JsonObject f = feed(call);
            String optionId = call.first("optionId");
            JsonObject chosen = null;
            for (JsonElement e : Data.arr(f, "options")) {
                if (Data.str(e.getAsJsonObject(), "_id").equals(optionId)) {
                    chosen = e.getAsJsonObject();
                }
            }
            if (chosen == null) {
                throw StandInBackend.ApiError.notFound("option " + optionId);
            }
            if (f.has("pollEnd") && Data.num(f, "pollEnd") < Data.now()) {
                throw StandInBackend.ApiError.refuse("This poll has ended");
            }
            boolean multiple = "MULTIPLE".equalsIgnoreCase(Data.str(f, "pollType"));
            boolean had = Data.strings(chosen, "voters").contains(me);
            if (!multiple) {
                for (JsonElement e : Data.arr(f, "options")) {
                    setMember(e.getAsJsonObject(), "voters", me, false);
                }
            }
            setMember(chosen, "voters", me, !had || !multiple);
            d.award(me, "VOTE");
            return "VOTE";
        }
        if (call.first("reportType") != null) {
            JsonObject f = feed(call);
            d.coll("reports").add(Data.json("feedId", Data.str(f, "_id"), "userId", me, "reportType", call.first("reportType"), "at", Data.now()));
            return "REPORTED";
        }
        return null;
    }

    static void setMember(JsonObject o, String key, String id, boolean there) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        JsonArray a = o.getAsJsonArray(key);
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).getAsString().equals(id)) {
                a.remove(i);
            }
        }
        if (there) {
            a.add(id);
        }
    }

    private JsonObject removeComment(Call call, String me) {
        JsonObject c = d.find("feedComments", "_id", call.first("commentId"));
        if (c == null) {
            throw StandInBackend.ApiError.notFound("comment " + call.first("commentId"));
        }
        JsonObject f = d.find("feeds", "_id", Data.str(c, "feedId"));
        if (!me.equals(Data.str(c, "userId")) && (f == null || !me.equals(Data.str(f, "userId")))) {
            throw new StandInBackend.ApiError(403, "403", "Only the author can delete a comment");
        }
        String id = Data.str(c, "_id");
        d.remove("feedComments", x -> x == c || id.equals(Data.str(x, "parentId")));
        return c;
    }

    // ---- endpoints ----

    /** fetchFeeds / getFeedList: posts by text and tags (hashtags, interests or post type), pinned then newest or most liked, paged. */
    private JsonElement list(Call call) {
        act(call, null);
        String me = call.userId();
        String q = call.search();
        List<String> tags = new ArrayList<>();
        for (String t : call.strings("feature")) {
            tags.add(t.toLowerCase().replace("#", ""));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject f : d.list("feeds", call.eventId())) {
            JsonObject author = d.user(Data.str(f, "userId"));
            if (!Data.matches(q, Data.str(f, "info"), Data.str(f, "title"), Data.str(f, "pollQuestion"), author == null ? null : fullName(author))) {
                continue;
            }
            if (!tags.isEmpty() && !tags.contains("all")) {
                Set<String> own = new LinkedHashSet<>();
                for (String t : Data.strings(f, "tags")) {
                    own.add(t.toLowerCase());
                }
                own.add(Data.str(f, "feedType", "").toLowerCase());
                if (author != null) {
                    for (String i : Data.strings(author, "interests")) {
                        own.add(i.toLowerCase());
                    }
                }
                if (tags.stream().noneMatch(own::contains)) {
                    continue;
                }
            }
            if (blocked(me, Data.str(f, "userId"))) {
                continue;
            }
            found.add(f);
        }
        Comparator<JsonObject> order = call.integer("sorting", 1) == 2
                ? Comparator.comparingInt((JsonObject f) -> Data.arr(f, "likedBy").size()).reversed()
                : EventApi.newestFirst();
        found.sort(Comparator.comparingLong((JsonObject f) -> -Data.num(f, "isPinned")).thenComparing(order));
        JsonArray feeds = new JsonArray();
        int position = (call.page() - 1) * call.limit();
        for (JsonObject f : Data.page(found, call.page(), call.limit())) {
            JsonObject item = feedItem(f, me, true);
            item.addProperty("position", position++);
            feeds.add(item);
        }
        return Data.json("feeds", feeds, "feedCount", found.size(), "totalPages", Data.pages(found.size(), call.limit()), "currentPage", call.page());
    }

    private static List<String> pollOptions(Call call) {
        List<String> out = new ArrayList<>();
        JsonElement raw = call.data.get("options");
        if (raw == null || raw.isJsonNull()) {
            return out;
        }
        JsonElement parsed = raw;
        if (raw.isJsonPrimitive()) {
            String s = raw.getAsString().trim();
            if (s.startsWith("[")) {
                parsed = JsonParser.parseString(s);
            } else {
                for (String part : s.split(",")) {
                    if (!part.isBlank()) {
                        out.add(part.trim());
                    }
                }
                return out;
            }
        }
        if (parsed.isJsonArray()) {
            for (JsonElement e : parsed.getAsJsonArray()) {
                out.add(e.isJsonObject() ? Data.str(e.getAsJsonObject(), "title") : e.getAsString());
            }
        }
        return out;
    }

    /** postFeed / postIntroFeed / postPoll: stores the post (text, image, video, link, intro or poll) and counts it. */
    private JsonElement post(Call call, String kind) {
        String me = call.userId();
        String type = kind != null ? kind : call.first("feedType");
        if (type == null) {
            type = call.first("imageUrl", "image") != null ? "PHOTO" : call.first("video") != null ? "VIDEO" : call.first("url") != null ? "LINKS" : "DISCUSSION";
        }
        type = type.toUpperCase();
        String info = call.first("info");
        JsonObject f = Data.json("_id", d.newId("f"), "eventId", call.eventId(), "userId", me, "feedType", type, "info", info == null ? "" : info,
                "created", Data.now(), "likedBy", new JsonArray(), "interested", new JsonArray(), "isPinned", 0);
        String image = call.first("imageUrl", "image");
        if (image != null) {
            f.addProperty("imageUrl", image);
            f.add("image", Data.json("thumb", image, "orignal", image, "width", String.valueOf(call.integer("image_width", 0)),
                    "height", String.valueOf(call.integer("image_height", 0))));
        }
        if (call.first("video") != null) {
            f.addProperty("video", call.first("video"));
            f.addProperty("videoSubType", call.first("video_sub_type") == null ? "" : call.first("video_sub_type"));
        }
        for (String k : new String[] {"title", "description", "url", "template", "isTemplateType"}) {
            if (call.first(k) != null) {
                f.addProperty(k, call.first(k));
            }
        }
        if (type.equals("INTRO")) {
            f.addProperty("introType", call.first("intro_type") == null ? "INTRO" : call.first("intro_type"));
        }
        if (type.equals("POLLS")) {
            List<String> titles = pollOptions(call);
            if (call.first("pollQuestion") == null || titles.size() < 2) {
                throw StandInBackend.ApiError.refuse("A poll needs a question and two options");
            }
            f.addProperty("pollQuestion", call.first("pollQuestion"));
            f.addProperty("pollType", call.first("pollType") == null ? "SINGLE" : call.first("pollType"));
            Long from = call.number("pollStartMilli");
            Long to = call.number("pollEndMilli");
            f.addProperty("pollStart", from == null || from == 0 ? Data.now() : from);
            f.addProperty("pollEnd", to == null || to == 0 ? Data.now() + 86_400_000L : to);
            JsonArray options = new JsonArray();
            for (String t : titles) {
                options.add(Data.json("_id", d.newId("fo"), "title", t, "voters", new JsonArray()));
            }
            f.add("options", options);
        } else if (f.get("info").getAsString().isBlank() && image == null && call.first("video", "url", "template") == null) {
            throw StandInBackend.ApiError.refuse("Write something or add a picture");
        }
        Set<String> tags = new LinkedHashSet<>(call.strings("custom_tag"));
        Matcher m = HASHTAG.matcher(f.get("info").getAsString());
        while (m.find()) {
            tags.add(m.group(1).toLowerCase());
        }
        f.add("tags", Data.strArray(tags));
        d.coll("feeds").add(f);
        d.award(me, "POST");
        return feedItem(f, me, true);
    }

    private JsonElement templates(Call call) {
        call.user();
        JsonArray out = new JsonArray();
        String chosen = call.first("template");
        for (JsonElement t : d.coll("feedTemplates")) {
            out.add(Data.json("name", t.getAsString(), "isSelected", t.getAsString().equals(chosen)));
        }
        return out;
    }

    /** getPreviewLink: a card for the link, made from the address (the stand-in fetches nothing). */
    private JsonElement preview(Call call) {
        call.user();
        String url = call.first("url", "info");
        if (url == null) {
            throw StandInBackend.ApiError.refuse("No link");
        }
        String host;
        try {
            host = URI.create(url.trim()).getHost();
        } catch (RuntimeException e) {
            host = null;
        }
        if (host == null) {
            throw StandInBackend.ApiError.refuse("Not a link");
        }
        return Data.json("title", host, "ogTitle", host, "description", url.trim(), "ogImage", "", "images", new JsonArray());
    }

    /** likeFeed / unlikeFeed: count is the change in likes, as the app adds it to the count it shows. */
    private JsonElement likeAnswer(Call call, String forced) {
        String me = call.userId();
        JsonObject target = call.first("commentId") != null ? d.find("feedComments", "_id", call.first("commentId")) : feed(call);
        int before = target == null ? 0 : Data.strings(target, "likedBy").size();
        String did = act(call, forced);
        List<String> likes = Data.strings(target, "likedBy");
        return Data.json("isLike", yesNo(likes.contains(me)), "count", String.valueOf(likes.size() - before), "flag", did,
                "event_last_updated_at", String.valueOf(Data.now()));
    }

    private List<JsonObject> likers(Call call) {
        JsonObject target = call.first("commentId") != null ? d.find("feedComments", "_id", call.first("commentId")) : feed(call);
        if (target == null) {
            throw StandInBackend.ApiError.notFound("comment " + call.first("commentId"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (String id : Data.strings(target, "likedBy")) {
            out.add(liked(id));
        }
        return out;
    }

    private JsonElement likeUsers(Call call) {
        String me = call.userId();
        List<JsonObject> people = likers(call);
        for (JsonObject p : people) {
            p.addProperty("bookmarked", bookmarked(me, "ATTENDEE", Data.str(p, "_id")));
        }
        call.pagesFrom0 = true;
        return Data.json("totalCount", people.size(), "totalPages", Data.pages(people.size(), call.limit()),
                "list", Data.array(Data.page(people, call.page(), call.limit())));
    }

    private JsonObject latestComment(Call call) {
        if (call.first("feedId") == null) {
            return null;
        }
        List<JsonObject> all = comments(feed(call), null);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** getComments / fetchCommentReplies: a post's comments (or a comment's replies), oldest first, paged. */
    private JsonElement comments(Call call, boolean replies) {
        act(call, null);
        String me = call.userId();
        String parent = replies || (call.first("commentId") != null && call.first("feedId") == null) ? call.first("commentId") : null;
        JsonObject f;
        if (parent != null) {
            JsonObject c = d.find("feedComments", "_id", parent);
            if (c == null) {
                throw StandInBackend.ApiError.notFound("comment " + parent);
            }
            f = d.find("feeds", "_id", Data.str(c, "feedId"));
        } else {
            f = feed(call);
        }
        List<JsonObject> all = comments(f, parent);
        JsonArray page = new JsonArray();
        for (JsonObject c : Data.page(all, call.page(), call.limit())) {
            page.add(commentItem(c, me));
        }
        int pages = Data.pages(all.size(), call.limit());
        return Data.json("total", all.size(), "comments", page, "totalPages", pages, "total_pages", pages, "currentPage", call.page(),
                "isAnonymous", false);
    }

    private JsonElement deleteComment(Call call) {
        JsonObject c = removeComment(call, call.userId());
        return commentItem(c, call.userId());
    }

    /** votePoll: one vote per person (a second tap on a multiple-choice option takes it back). */
    private JsonElement vote(Call call) {
        act(call, "VOTE");
        JsonObject f = feed(call);
        return Data.json("option", options(f, call.userId()), "result", result(f), "totalVotes", votes(f));
    }

    /** fetchHashtags: known tags and those used in posts, by text. */
    private JsonElement hashtags(Call call) {
        act(call, null);
        String q = call.search().replace("#", "");
        Set<String> tags = new LinkedHashSet<>();
        for (JsonElement t : d.coll("hashtags")) {
            tags.add(t.getAsString());
        }
        for (JsonObject f : d.list("feeds", call.eventId())) {
            tags.addAll(Data.strings(f, "tags"));
        }
        JsonArray out = new JsonArray();
        for (String t : tags) {
            if (Data.matches(q, t)) {
                out.add(t);
            }
        }
        return out;
    }

    /** fetchInterests: acts on the fields (the app deletes posts through it), then who is interested in the post. */
    private JsonElement interests(Call call) {
        String did = act(call, null);
        if ("DELETED".equals(did) || call.first("feedId") == null) {
            return Data.json("total", 0, "totalPages", 1, "interests", new JsonArray(), "deleted", "DELETED".equals(did));
        }
        JsonObject f = feed(call);
        List<JsonObject> people = new ArrayList<>();
        for (String id : Data.strings(f, "interested")) {
            people.add(liked(id));
        }
        call.pagesFrom0 = true;
        return Data.json("total", people.size(), "totalPages", Data.pages(people.size(), call.limit()),
                "interests", Data.array(Data.page(people, call.page(), call.limit())));
    }
}
