// Part of the stand-in backend (see StandInBackend): speakers and the people filter, leaderboard and
// points, surveys, tickets, bookmarks, the briefcase (files and notes), settings, and the user's own
// profile (its fields, option lists, cover images and update).
// bookmark/toggle, profile/briefcase/files and profile/briefcase/notes serve view models that
// ApiService does not name yet. profile/delete keeps a delete-my-data request.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class ProfileApi extends Api {
    ProfileApi(StandInBackend backend) {
        super(backend);
    }

    @Override
    void routes() {
        on("speaker/list", this::speakers);
        on("GET people/filter", this::filterNames);
        on("people/filter", this::filterValues);
        on("leaderboard", this::leaderboard);
        on("leaderboard/points", this::points);
        on("survey/list", this::surveys);
        on("survey/questions", this::questions);
        on("survey/save", this::saveAnswer);
        on("GET profile/tickets", this::tickets);
        on("profile/tickets/download", this::ticketFile);
        on("profile/bookmarks", this::bookmarks);
        on("bookmark/toggle", this::toggleBookmark);
        on("profile/briefcase/action", this::briefcase);
        on("profile/briefcase/files", this::briefcaseFiles);
        on("profile/briefcase/notes", this::notes);
        on("profile/settings", this::updateSettings);
        on("profile/settings/update", this::updateSettings);
        on("profile", this::profile);
        on("profile/options", this::profileOptions);
        on("profile/update", this::updateProfile);
        on("profile/cover-images", this::coverImages);
        on("profile/settings/submit", this::updateSettings);
        on("profile/delete", this::requestDataDeletion);
    }

    // ---- the user's own profile ----

    /** Profile keys the app reads (ProfileSettingResponse) and the user record's key for each. */
    private static final String[][] PROFILE_KEYS = {
            {"firstName", "firstName"}, {"lastName", "lastName"}, {"designation", "designation"},
            {"organisation_name", "organisation_name"}, {"country", "country"}, {"state", "state"}, {"city", "city"},
            {"gender", "gender"}, {"about", "about"}, {"industry", "industry"}, {"lookingfor", "lookingFor"},
            {"offering", "offering"}, {"whatsappNumber", "whatsappNumber"}, {"linkdin_url", "linkedin"},
            {"accessType", "accessType"}, {"cover_image", "coverImage"}, {"cover_image_type", "coverImageType"},
            {"phone", "phone"}, {"website", "website"}, {"twitter_url", "twitter"}, {"facebook_url", "facebook"},
            {"instagramLink", "instagram"}, {"phone_code", "phoneCode"}};

    /** getProfileSettings: the signed-in user's profile and the event's profile fields, each with the user's value. */
    private JsonElement profile(Call call) {
        JsonObject u = call.user();
        JsonArray fields = Data.arr(d.section("state"), "userProfileFields").deepCopy();
        for (JsonElement f : fields) {
            String value = Data.str(u, Data.str(f.getAsJsonObject(), "userKey", ""), "");
            f.getAsJsonObject().addProperty("fieldValue", value);
            f.getAsJsonObject().add("selectedOptions", Data.strArray(value.isEmpty() ? List.of() : List.of(value)));
        }
        JsonObject out = Data.json("_id", Data.str(u, "_id"), "profilePictures", pictures(u),
                "intrests", Data.arr(u, "interests").deepCopy(), "groups", Data.arr(u, "groups").deepCopy(),
                "dominantColor", Data.str(u, "dominantColor", ""), "userProfileFields", fields);
        for (String[] k : PROFILE_KEYS) {
            out.addProperty(k[0], Data.str(u, k[1], ""));
        }
        return out;
    }

    /** getProfileOptions: INDUSTRY_LIST, INTERESTS_LIST or LOOKING_FOR_LIST, from what the event's people give. */
    private JsonElement profileOptions(Call call) {
        String type = call.query.getOrDefault("type", call.first("type") == null ? "" : call.first("type"));
        TreeSet<String> names = new TreeSet<>();
        if (type.equals("INTERESTS_LIST")) {
            names.addAll(Data.strings(d.db, "interests"));
        }
        for (JsonObject u : d.list("users")) {
            if (type.equals("INDUSTRY_LIST") && !Data.str(u, "industry", "").isEmpty()) {
                names.add(Data.str(u, "industry"));
            } else if (type.equals("INTERESTS_LIST")) {
                names.addAll(Data.strings(u, "interests"));
            } else if (type.equals("LOOKING_FOR_LIST")) {
                for (String key : new String[] {"lookingFor", "offering"}) {
                    if (!Data.str(u, key, "").isEmpty()) {
                        names.add(Data.str(u, key));
                    }
                }
            }
        }
        JsonArray items = new JsonArray();
        for (String n : names) {
            items.add(Data.json("id", n, "name", n, "isSelected", false));
        }
        String key = type.equals("INTERESTS_LIST") ? "interests" : type.equals("LOOKING_FOR_LIST") ? "lookingFor" : "industry";
        JsonObject out = new JsonObject();
        out.add(key, items);
        return out;
    }

    /** updateProfile: every field sent replaces the user's value; the profile as it now stands comes back. */
    private JsonElement updateProfile(Call call) {
        JsonObject u = call.user();
        for (String[] k : PROFILE_KEYS) {
            if (call.data.has(k[0]) && !call.data.get(k[0]).isJsonNull()) {
                u.add(k[1], call.data.get(k[0]).deepCopy());
            }
        }
        if (call.data.has("intrests") && call.data.get("intrests").isJsonArray()) {
            List<String> interests = new ArrayList<>(Data.strings(call.data, "intrests"));
            interests.removeIf(String::isEmpty); // the basic page sends [""] for none
            u.add("interests", Data.strArray(interests));
        }
        if (call.data.has("profilePictures") && call.data.get("profilePictures").isJsonObject()) {
            u.add("profilePictures", call.data.get("profilePictures").deepCopy());
        }
        // The field values by field id (onboarding: userProfileFields, edit profile: user_profile_field_values).
        for (String map : new String[] {"userProfileFields", "user_profile_field_values"}) {
            JsonObject values = Data.obj(call.data, map);
            for (JsonElement f : Data.arr(d.section("state"), "userProfileFields")) {
                JsonElement v = values == null ? null : values.get(Data.str(f.getAsJsonObject(), "_id"));
                if (v != null && v.isJsonPrimitive() && f.getAsJsonObject().has("userKey")) {
                    u.add(Data.str(f.getAsJsonObject(), "userKey"), v);
                }
            }
        }
        if (call.data.has("isBoardingComplete") && call.data.get("isBoardingComplete").getAsBoolean()) {
            u.addProperty("onboardingDone", "YES");
        }
        return profile(call);
    }

    /** getCoverImages: the event's default covers (the seed's coverImages). */
    private JsonElement coverImages(Call call) {
        JsonArray images = new JsonArray();
        for (JsonObject c : d.list("coverImages", call.eventId())) {
            images.add(Data.json("event_id", call.eventId(), "organiser_id", Data.num(d.section("organiser"), "id"),
                    "name", Data.str(c, "name"), "position", Data.num(c, "position"),
                    "type", Data.str(c, "type", "IMAGE"), "is_template_type", "DEFAULT"));
        }
        return Data.json("images", images);
    }

    // ---- speakers and people ----

    /** fetchSpeakers: by text, category and featured, sorted (1 A-Z, 2 Z-A), paged. */
    private JsonElement speakers(Call call) {
        String me = call.userId();
        String q = call.search();
        List<String> categories = call.strings("categoryId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : d.list("speakers", call.eventId())) {
            if (!Data.matches(q, Data.str(s, "name"), Data.str(s, "shortDesc"))) {
                continue;
            }
            if (!categories.isEmpty() && !categories.contains(Data.str(s, "categoryId"))) {
                continue;
            }
            if (call.yes("featured") && !"1".equals(Data.str(s, "isFeatured"))) {
                continue;
            }
            found.add(Data.json("speakerId", Data.str(s, "speakerId"), "name", Data.str(s, "name"), "shortDesc", Data.str(s, "shortDesc"),
                    "profileImg", Data.str(s, "profileImg"), "groups", Data.arr(s, "groups").deepCopy(), "isFeatured", Data.str(s, "isFeatured"),
                    "isBookmark", bookmarked(me, "SPEAKER", Data.str(s, "speakerId")), "dominantColor", Data.str(s, "dominantColor", "")));
        }
        int sort = call.integer("sort", 0);
        if (sort == 1 || sort == 2) {
            Comparator<JsonObject> byName = Comparator.comparing(s -> Data.str(s, "name"));
            found.sort(sort == 1 ? byName : byName.reversed());
        }
        JsonObject out = paged(found, call, "speakers", "totalPages");
        out.addProperty("total", found.size());
        out.addProperty("limit", call.limit());
        out.addProperty("id", call.eventId());
        return out;
    }

    private static final String[][] FILTERS = {
            {"COUNTRY", "country"}, {"CITY", "city"}, {"INDUSTRY", "industry"}, {"DESIGNATION", "designation"},
            {"ORGANISATION", "organisation_name"}, {"GROUP", "groups"}, {"INTEREST", "interests"}};

    /** peopleFilterOptions: the filters people can be narrowed by. */
    private JsonElement filterNames(Call call) {
        call.user();
        JsonArray names = new JsonArray();
        for (String[] f : FILTERS) {
            names.add(f[0]);
        }
        return Data.json("id", call.eventId(), "listFilter", names, "totalPages", 1, "currentPage", 1);
    }

    /** filterPeople: the values of one filter (filterId) among the event's people, by text, sorted, paged. */
    private JsonElement filterValues(Call call) {
        call.user();
        String id = call.first("filterId", "sidebarId");
        String field = null;
        for (String[] f : FILTERS) {
            if (f[0].equalsIgnoreCase(id)) {
                field = f[1];
            }
        }
        if (field == null) {
            return filterNames(call);
        }
        TreeSet<String> values = new TreeSet<>();
        for (JsonObject u : attendees(call.eventId())) {
            JsonElement v = u.get(field);
            if (v != null && v.isJsonArray()) {
                for (JsonElement x : v.getAsJsonArray()) {
                    values.add(x.getAsString());
                }
            } else if (v != null && !v.getAsString().isEmpty()) {
                values.add(v.getAsString());
            }
        }
        String q = call.search();
        List<String> list = new ArrayList<>();
        for (String v : values) {
            if (Data.matches(q, v)) {
                list.add(v);
            }
        }
        if (call.integer("sort", 1) == 2) {
            java.util.Collections.reverse(list);
        }
        return Data.json("id", call.eventId(), "listFilter", Data.strArray(Data.page(list, call.page(), call.limit())),
                "totalPages", Data.pages(list.size(), call.limit()), "currentPage", call.page());
    }

    // ---- leaderboard ----

    private JsonObject board(JsonObject u, int rank) {
        String id = Data.str(u, "_id");
        return Data.json("_id", id, "userId", id, "activity_level", String.valueOf(d.points(id)), "rank", rank,
                "user", Data.json("userId", id, "firstName", Data.str(u, "firstName"), "lastName", Data.str(u, "lastName"),
                        "designation", Data.str(u, "designation"), "organisation_name", Data.str(u, "organisation_name"),
                        "dominantColor", Data.str(u, "dominantColor", ""), "profilePictures", pictures(u)));
    }

    /** getLeaderBoard: everyone by points (hosts left out), the top three, and the user's own rank. */
    private JsonElement leaderboard(Call call) {
        JsonObject me = call.user();
        List<JsonObject> people = new ArrayList<>();
        for (JsonObject u : attendees(call.eventId())) {
            if (!"HOST".equals(Data.str(u, "userRole"))) {
                people.add(u);
            }
        }
        people.sort(Comparator.comparingInt((JsonObject u) -> d.points(Data.str(u, "_id"))).reversed().thenComparing(Api::fullName));
        List<JsonObject> rows = new ArrayList<>();
        int rank = 1;
        String myRank = "";
        for (JsonObject u : people) {
            rows.add(board(u, rank));
            if (Data.str(u, "_id").equals(Data.str(me, "_id"))) {
                myRank = String.valueOf(rank);
            }
            rank++;
        }
        JsonObject mine = board(me, 0);
        call.pagesFrom0 = true;
        return Data.json("id", call.eventId(), "leaderBoardUsers", Data.array(Data.page(rows, call.page(), call.limit())),
                "topLeaderBoardUsers", Data.array(rows.subList(0, Math.min(3, rows.size()))),
                "total", rows.size(), "totalPages", Data.pages(rows.size(), call.limit()), "currentPage", call.page(),
                "currentUser", Data.json("_id", true, "currentUserScore", String.valueOf(d.points(Data.str(me, "_id"))),
                        "currentUserRank", myRank, "user", mine.get("user")));
    }

    /** getLeaderBoardPoints: how points are earned. */
    private JsonElement points(Call call) {
        call.user();
        JsonArray out = new JsonArray();
        for (JsonObject r : d.list("leaderboardRules")) {
            out.add(Data.json("id", Data.num(r, "id"), "rule", Data.str(r, "rule"), "score", Data.str(r, "score")));
        }
        return out;
    }

    // ---- surveys ----

    private boolean answered(String me, String surveyId) {
        return d.findWhere("surveyAnswers", a -> me.equals(Data.str(a, "userId")) && surveyId.equals(Data.str(a, "surveyId"))) != null;
    }

    private boolean complete(String me, JsonObject s) {
        for (JsonElement q : Data.arr(s, "questions")) {
            String qid = Data.str(q.getAsJsonObject(), "_id");
            if ("YES".equals(Data.str(q.getAsJsonObject(), "isRequired")) && d.findWhere("surveyAnswers", a -> me.equals(Data.str(a, "userId"))
                    && qid.equals(Data.str(a, "questionId"))) == null) {
                return false;
            }
        }
        return answered(me, Data.str(s, "surveyId"));
    }

    /** getGeneralSurveys: the event's surveys of a type (or a session's), newest first, paged; answered ones are COMPLETED. */
    private JsonElement surveys(Call call) {
        String me = call.userId();
        String type = call.first("surveyType");
        Integer session = call.integer("sessionId");
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> all = d.list("surveys", call.eventId());
        all.sort(EventApi.newestFirst());
        for (JsonObject s : all) {
            if (type != null && !type.isEmpty() && !type.equalsIgnoreCase(Data.str(s, "surveyType"))) {
                continue;
            }
            if (session != null && session != 0 && Data.num(s, "sessionId") != session) {
                continue;
            }
            boolean done = complete(me, s);
            found.add(Data.json("surveyId", Data.str(s, "surveyId"), "surveyName", Data.str(s, "surveyName"), "surveyType", Data.str(s, "surveyType"),
                    "surveyStatus", "ACTIVE", "responseType", done ? "COMPLETED" : answered(me, Data.str(s, "surveyId")) ? "PARTIAL" : "PENDING",
                    "ctaLabel", Data.str(s, "ctaLabel"), "eventId", call.eventId(), "organiserId", Data.num(d.section("organiser"), "id"),
                    "createdAtMilli", Data.num(s, "created"), "loacalCreatedAt", iso(Data.num(s, "created"))));
        }
        return paged(found, call, "surveys", "totalPages");
    }

    private JsonObject survey(Call call) {
        JsonObject s = d.find("surveys", "surveyId", call.first("surveyId"));
        if (s == null) {
            throw StandInBackend.ApiError.notFound("survey " + call.first("surveyId"));
        }
        return s;
    }

    /** A survey's questions with the user's answers. */
    private JsonElement questions(Call call) {
        String me = call.userId();
        JsonObject s = survey(call);
        JsonArray list = new JsonArray();
        for (JsonElement e : Data.arr(s, "questions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            String qid = Data.str(q, "_id");
            JsonObject a = d.findWhere("surveyAnswers", x -> me.equals(Data.str(x, "userId")) && qid.equals(Data.str(x, "questionId")));
            q.addProperty("surveyId", Data.str(s, "surveyId"));
            q.addProperty("createdAtMilli", Data.num(s, "created"));
            if (a != null) {
                q.add("answerDetails", Data.json("_id", qid, "answer", a.get("answer"), "answerOther", Data.str(a, "answerOther")));
            }
            list.add(q);
        }
        return Data.json("surveyQuestionList", list, "responseType", complete(me, s) ? "COMPLETED" : "PENDING",
                "surveyDetails", Data.json("surveyId", Data.str(s, "surveyId"), "surveyName", Data.str(s, "surveyName"),
                        "surveyType", Data.str(s, "surveyType")));
    }

    /** Saves one answer (a later answer to the same question replaces it). */
    private JsonElement saveAnswer(Call call) {
        String me = call.userId();
        JsonObject s = survey(call);
        String qid = call.first("questionId");
        JsonObject q = null;
        for (JsonElement e : Data.arr(s, "questions")) {
            if (Data.str(e.getAsJsonObject(), "_id").equals(qid)) {
                q = e.getAsJsonObject();
            }
        }
        if (q == null) {
            throw StandInBackend.ApiError.notFound("question " + qid);
        }
        d.remove("surveyAnswers", a -> me.equals(Data.str(a, "userId")) && qid.equals(Data.str(a, "questionId")));
        d.coll("surveyAnswers").add(Data.json("userId", me, "surveyId", Data.str(s, "surveyId"), "questionId", qid,
                "answer", call.data.get("answer") == null ? null : call.data.get("answer").deepCopy(), "answerOther", call.first("answerOther")));
        int count = d.where("surveyAnswers", a -> me.equals(Data.str(a, "userId")) && Data.str(s, "surveyId").equals(Data.str(a, "surveyId"))).size();
        return Data.json("surveyId", Data.str(s, "surveyId"), "questionId", qid, "answer", call.data.get("answer"),
                "answerCount", count, "surveyResponseType", complete(me, s) ? "COMPLETED" : "PARTIAL");
    }

    // ---- tickets ----

    private JsonObject ticket(String me) {
        JsonObject t = d.findWhere("tickets", x -> me.equals(Data.str(x, "userId")));
        if (t == null) {
            throw StandInBackend.ApiError.notFound("ticket");
        }
        return t;
    }

    /** getTicketsAndInvoices: the user's invoice. */
    private JsonElement tickets(Call call) {
        JsonObject t = ticket(call.userId()).deepCopy();
        t.remove("userId");
        t.remove("file");
        t.addProperty("invoiceDate", iso(Data.num(t, "invoiceDate")));
        return t;
    }

    /** downloadTicketInvoice: where to fetch the invoice. */
    private JsonElement ticketFile(Call call) {
        JsonObject t = ticket(call.userId());
        return Data.json("file", backend.baseUrl + Data.str(t, "file"));
    }

    // ---- bookmarks ----

    /** bookmarkList: the user's bookmarked people, speakers or booths (moduleType), paged. */
    private JsonElement bookmarks(Call call) {
        String me = call.userId();
        String type = call.first("moduleType") == null ? "ATTENDEE" : call.first("moduleType").toUpperCase();
        List<JsonObject> mine = d.where("bookmarks", b -> me.equals(Data.str(b, "userId")) && type.equalsIgnoreCase(Data.str(b, "moduleType")));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject b : mine) {
            String id = Data.str(b, "id");
            if (type.equals("SPEAKER")) {
                JsonObject s = d.find("speakers", "speakerId", id);
                if (s != null) {
                    items.add(Data.json("speakerId", id, "name", Data.str(s, "name"), "profileImg", Data.str(s, "profileImg")));
                }
            } else if (type.equals("EXHIBITOR")) {
                JsonObject x = d.findWhere("exhibitors", e -> String.valueOf(Data.num(e, "id")).equals(id));
                if (x != null) {
                    items.add(Data.json("id", Data.num(x, "id"), "name", Data.str(x, "name"), "category", Data.str(x, "category"),
                            "profileImg", Data.str(x, "profileImg")));
                }
            } else {
                JsonObject u = d.user(id);
                if (u != null) {
                    items.add(Data.json("_id", id, "firstName", Data.str(u, "firstName"), "lastName", Data.str(u, "lastName"),
                            "designation", Data.str(u, "designation"), "organisationName", Data.str(u, "organisation_name"),
                            "profilePictures", pictures(u), "isBookmark", "YES"));
                }
            }
        }
        String key = type.equals("SPEAKER") ? "speaker" : type.equals("EXHIBITOR") ? "exhibitor" : "attendee";
        return paged(items, call, key, "totalPages");
    }

    /** Bookmarks or un-bookmarks a person, speaker or booth (isBookmark/action tells; else it toggles). */
    private JsonElement toggleBookmark(Call call) {
        String me = call.userId();
        String type = call.first("moduleType", "type") == null ? "ATTENDEE" : call.first("moduleType", "type").toUpperCase();
        String id = call.first("moduleId", "typeId", "targetId", "exhibitorId", "speakerId", "id");
        if (id == null) {
            throw new StandInBackend.ApiError(400, "400", "what to bookmark?");
        }
        JsonObject record = Data.json("userId", me, "moduleType", type, "id", id);
        boolean there;
        if (call.bool("isBookmark") != null || call.first("action") != null) {
            there = call.bool("isBookmark") != null ? call.yes("isBookmark") : !call.first("action").toUpperCase().startsWith("REMOVE");
            d.set("bookmarks", record, b -> same(b, me, type, id), there);
        } else {
            there = d.toggle("bookmarks", record, b -> same(b, me, type, id));
        }
        return Data.json("isBookmark", there, "isActive", there, "_id", id, "moduleId", id, "moduleType", type);
    }

    private static boolean same(JsonObject b, String me, String type, String id) {
        return me.equals(Data.str(b, "userId")) && type.equalsIgnoreCase(Data.str(b, "moduleType")) && id.equals(Data.str(b, "id"));
    }

    // ---- briefcase ----

    /** briefcaseAction: ADD a session's or booth's file to the briefcase, REMOVE it, HIDE or UNHIDDEN it. */
    private JsonElement briefcase(Call call) {
        String me = call.userId();
        String action = call.first("action") == null ? "ADD" : call.first("action").toUpperCase();
        String file = call.first("filename");
        if (file == null) {
            throw new StandInBackend.ApiError(400, "400", "filename missing");
        }
        JsonObject item = d.findWhere("briefcase", b -> me.equals(Data.str(b, "userId")) && file.equals(Data.str(b, "filename")));
        switch (action) {
            case "ADD":
            case "SAVE":
                if (item == null) {
                    d.coll("briefcase").add(Data.json("userId", me, "filename", file, "real_filename", call.first("real_filename"),
                            "type", call.first("type"), "typeId", call.first("typeId"), "briefcaseType", call.first("briefcaseType")));
                }
                return Data.json("message", "Saved to your briefcase");
            case "REMOVE":
            case "DELETE":
                d.remove("briefcase", b -> b == item);
                return Data.json("message", "Removed from your briefcase");
            case "HIDE":
            case "UNHIDDEN":
            case "UNHIDE":
                if (item == null) {
                    throw StandInBackend.ApiError.notFound("briefcase file " + file);
                }
                item.addProperty("isHidden", yesNo(action.equals("HIDE")));
                return Data.json("message", action.equals("HIDE") ? "Hidden" : "Shown");
            default:
                throw new StandInBackend.ApiError(400, "400", "unknown briefcase action " + action);
        }
    }

    private String typeName(JsonObject b) {
        String type = Data.str(b, "type", "");
        String id = Data.str(b, "typeId", "");
        if (type.equalsIgnoreCase("SESSION") || type.equalsIgnoreCase("AGENDA")) {
            return Data.str(d.findWhere("sessions", s -> String.valueOf(Data.num(s, "id")).equals(id)), "title", "");
        }
        return Data.str(d.findWhere("exhibitors", s -> String.valueOf(Data.num(s, "id")).equals(id)), "name", "");
    }

    private JsonElement briefcaseFiles(Call call) {
        String me = call.userId();
        boolean showHidden = call.yes("showHidden");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject b : d.where("briefcase", x -> me.equals(Data.str(x, "userId")))) {
            boolean hidden = "YES".equals(Data.str(b, "isHidden"));
            if (hidden && !showHidden) {
                continue;
            }
            items.add(Data.json("filename", Data.str(b, "filename"), "real_filename", Data.str(b, "real_filename"), "typeId", Data.str(b, "typeId"),
                    "type", Data.str(b, "type"), "briefcaseType", Data.str(b, "briefcaseType", "FILE"), "isHidden", yesNo(hidden),
                    "isActive", "YES", "typeName", typeName(b)));
        }
        return paged(items, call, "list", "totalPages");
    }

    /** The user's notes, of one type (SPEAKER, AGENDA, ATTENDEE, EXHIBITOR) or all, with what each is about. */
    private JsonElement notes(Call call) {
        String me = call.userId();
        String type = call.first("type");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject n : d.where("notes", x -> me.equals(Data.str(x, "userId")))) {
            String nt = Data.str(n, "note_type", "");
            if (type != null && !type.isEmpty() && !type.equalsIgnoreCase("ALL") && !type.equalsIgnoreCase(nt)) {
                continue;
            }
            String id = Data.str(n, "noted_id");
            JsonObject item = Data.json("noteType", nt, "notedId", id, "notes", Data.str(n, "note"));
            if (nt.equalsIgnoreCase("SPEAKER")) {
                JsonObject s = d.find("speakers", "speakerId", id);
                item.add("speaker", Data.json("name", Data.str(s, "name"), "profileImg", Data.str(s, "profileImg"), "short_description", Data.str(s, "shortDesc")));
            } else if (nt.equalsIgnoreCase("AGENDA") || nt.equalsIgnoreCase("SESSION")) {
                JsonObject s = d.findWhere("sessions", x -> String.valueOf(Data.num(x, "id")).equals(id));
                item.add("agenda", Data.json("name", Data.str(s, "title"), "agenda_date", iso(Data.num(s, "start"))));
            } else if (nt.equalsIgnoreCase("EXHIBITOR")) {
                JsonObject b = d.findWhere("exhibitors", x -> String.valueOf(Data.num(x, "id")).equals(id));
                item.add("agenda", Data.json("name", Data.str(b, "name")));
            } else {
                JsonObject u = d.user(id);
                item.add("target", Data.json("_id", id, "firstName", Data.str(u, "firstName"), "lastName", Data.str(u, "lastName"),
                        "designation", Data.str(u, "designation"), "organisationName", Data.str(u, "organisation_name"), "profilePictures", pictures(u)));
            }
            items.add(item);
        }
        return paged(items, call, "list", "totalPages");
    }

    // ---- settings ----

    private JsonObject settingsOf(JsonObject u) {
        JsonObject s = Data.obj(u, "webSettings");
        if (s == null) {
            s = d.section("webSettings").deepCopy();
            u.add("webSettings", s);
        }
        return s;
    }

    /** The user's notification, e-mail, privacy, language and time settings. */
    private JsonElement settings(Call call) {
        JsonObject u = call.user();
        JsonObject s = settingsOf(u).deepCopy();
        s.addProperty("timeZone", Data.str(u, "timeZone", Data.str(s, "timeZone")));
        s.add("organiserSetting", Data.arr(d.section("state"), "communitySetting").deepCopy());
        return s;
    }

    /**
     * fetchWebSettings and updateWebSettings: changes the settings sent, if any (nested DESKTOP and
     * EMAIL merge key by key), and answers with them.
     */
    private JsonElement updateSettings(Call call) {
        JsonObject u = call.user();
        JsonObject s = settingsOf(u);
        for (Map.Entry<String, JsonElement> e : call.data.entrySet()) {
            if (e.getValue().isJsonNull()) {
                continue;
            }
            if (e.getValue().isJsonObject() && s.has(e.getKey()) && s.get(e.getKey()).isJsonObject()) {
                for (Map.Entry<String, JsonElement> inner : e.getValue().getAsJsonObject().entrySet()) {
                    s.getAsJsonObject(e.getKey()).add(inner.getKey(), inner.getValue());
                }
            } else {
                s.add(e.getKey(), e.getValue());
            }
        }
        if (call.first("timeZone") != null) {
            u.addProperty("timeZone", call.first("timeZone"));
        }
        return settings(call);
    }

    /**
     * The settings tab's delete-my-data request: allowed only where the event's GDPR settings let
     * attendees ask; the request is kept (once per user and event) for the organiser to act on.
     */
    private JsonElement requestDataDeletion(Call call) {
        String me = call.userId();
        JsonObject gdpr = d.section("webSettings").has("gdpr") ? d.section("webSettings").getAsJsonObject("gdpr") : new JsonObject();
        if (Data.num(gdpr, "isAttendeeCanRequestDeleteData") != 1) {
            throw StandInBackend.ApiError.refuse("Deleting your data is not offered for this event");
        }
        JsonObject request = d.findWhere("dataDeletionRequests", r -> me.equals(Data.str(r, "userId")) && Data.num(r, "eventId") == call.eventId());
        if (request == null) {
            request = Data.json("userId", me, "eventId", call.eventId(), "requestedAt", Data.now());
            d.coll("dataDeletionRequests").add(request);
        }
        return Data.json("requested", true, "requestedAt", Data.num(request, "requestedAt"));
    }
}
