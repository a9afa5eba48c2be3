// Part of the stand-in backend (see StandInBackend): the people directory (attendees of the event or
// of a session, filtered and paged), recommendations by shared interests, a person's or speaker's
// profile, reporting a person, and notes on speakers, sessions, booths and people.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PeopleApi extends Api {
    /** The people filters: id, label, defaultFieldName (the key the app files a pick under and sends it by). */
    private static final String[][] FILTER_FIELDS = {
            {"COUNTRY", "Country", "country"}, {"CITY", "City", "city"}, {"DESIGNATION", "Designation", "designation"},
            {"ORGANISATION", "Organisation", "organisation_name"}, {"INDUSTRY", "Industry", "Industry"},
            {"INTEREST", "Interests", "Interest"}};

    PeopleApi(StandInBackend backend) {
        super(backend);
    }

    @Override
    void routes() {
        on("people/attendees", this::attendees);
        on("people/recommendations", this::recommendations);
        on("people/report", this::report);
        on("people/{}", this::detail);
        on("notes/save", this::saveNote);
    }

    private JsonObject settingsOf(JsonObject u) {
        JsonObject s = Data.obj(u, "webSettings");
        return s == null ? d.section("webSettings") : s;
    }

    private String optOut(JsonObject u, String key) {
        return yesNo(Data.flag(settingsOf(u), key));
    }

    /** Member group ids (or names) to the group names users carry. */
    private Set<String> groupNames(String sidebar) {
        Set<String> out = new HashSet<>();
        if (sidebar == null || sidebar.isBlank()) {
            return out;
        }
        for (String id : sidebar.split(",")) {
            String name = id.trim();
            for (JsonElement g : Data.arr(d.section("state"), "memberGroup")) {
                if (name.equals(Data.str(g.getAsJsonObject(), "_id"))) {
                    name = Data.str(g.getAsJsonObject(), "name");
                }
            }
            if (!name.isEmpty()) {
                out.add(name.toLowerCase());
            }
        }
        return out;
    }

    /** A filter value as the app sends it: a JSON list in a string ("[\"A\",\"B\"]"), or plain text. */
    private static List<String> chosen(Call call, String key) {
        List<String> out = new ArrayList<>();
        String s = call.str(key);
        if (s == null || s.isBlank()) {
            return out;
        }
        try {
            JsonElement e = JsonParser.parseString(s);
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    out.add(x.getAsString().toLowerCase());
                }
                return out;
            }
        } catch (RuntimeException ignored) {
            // plain text
        }
        for (String x : s.split(",")) {
            out.add(x.trim().toLowerCase());
        }
        return out;
    }

    private static boolean anyOf(List<String> wanted, List<String> values) {
        if (wanted.isEmpty()) {
            return true;
        }
        for (String v : values) {
            if (wanted.contains(v.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private static List<String> values(JsonObject u, String field) {
        List<String> out = new ArrayList<>();
        JsonElement v = u.get(field);
        if (v != null && v.isJsonArray()) {
            for (JsonElement x : v.getAsJsonArray()) {
                out.add(x.getAsString());
            }
        } else if (v != null && !v.isJsonNull()) {
            out.add(v.getAsString());
        }
        return out;
    }

    private JsonObject attendeeItem(JsonObject u, String me, int eventId) {
        String id = Data.str(u, "_id");
        return Data.json("Id", id, "_id", id, "userId", id, "profilePictures", pictures(u), "userName", fullName(u),
                "firstName", Data.str(u, "firstName"), "lastName", Data.str(u, "lastName"), "groups", Data.arr(u, "groups").deepCopy(),
                "organiserId", Data.num(d.section("organiser"), "id"), "eventId", eventId, "accessType", Data.num(u, "accessType"),
                "designation", Data.str(u, "designation", ""), "organisationName", Data.str(u, "organisation_name", ""),
                "organisation", Data.str(u, "organisation_name", ""), "isBookmark", bookmarked(me, "ATTENDEE", id),
                "userType", Data.str(u, "userRole", ""), "isOnline", d.online(id), "dominantColor", Data.str(u, "dominantColor", ""));
    }

    /**
     * getAttendees: type 1 the people in a session (its schedule and registrations), type 2 the
     * directory: by member group (sidebarId), text, the people filters and online presence; people
     * who opted out of the directory and blocked people are left out. page counts from 0,
     * currentPage from 1.
     */
    private JsonElement attendees(Call call) {
        JsonObject meUser = call.user();
        String me = Data.str(meUser, "_id");
        int eventId = call.eventId();
        boolean session = "1".equals(call.query.get("type")) || call.integer("agendaId") != null && !"2".equals(call.query.get("type"));
        List<JsonObject> people = new ArrayList<>();
        if (session) {
            Integer agendaId = call.integer("agendaId");
            Set<String> ids = new HashSet<>();
            for (String coll : new String[] {"schedule", "registrations"}) {
                for (JsonObject r : d.list(coll)) {
                    if (agendaId != null && Data.num(r, "agendaId") == agendaId) {
                        ids.add(Data.str(r, "userId"));
                    }
                }
            }
            for (JsonObject u : attendees(eventId)) {
                if (ids.contains(Data.str(u, "_id"))) {
                    people.add(u);
                }
            }
        } else {
            people.addAll(attendees(eventId));
        }
        Set<String> groups = groupNames(call.str("sidebarId"));
        String q = call.search();
        boolean onlineOnly = call.yes("wantOnlineAttendee");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : people) {
            String id = Data.str(u, "_id");
            if (blocked(me, id) || !id.equals(me) && Data.flag(settingsOf(u), "is_opt_out_attendee")) {
                continue;
            }
            if (!groups.isEmpty() && !anyOf(new ArrayList<>(groups), Data.strings(u, "groups"))) {
                continue;
            }
            if (!Data.matches(q, fullName(u), Data.str(u, "designation"), Data.str(u, "organisation_name"))) {
                continue;
            }
            if (onlineOnly && !d.online(id)) {
                continue;
            }
            if (!anyOf(chosen(call, "country"), values(u, "country")) || !anyOf(chosen(call, "city"), values(u, "city"))
                    || !anyOf(chosen(call, "designation"), values(u, "designation"))
                    || !anyOf(chosen(call, "organisationName"), values(u, "organisation_name"))
                    || !anyOf(chosen(call, "intrestIds"), values(u, "interests"))
                    || !anyOf(chosen(call, "industryIds"), values(u, "industry"))) {
                continue;
            }
            JsonObject custom = Data.obj(call.data, "userProfileFields");
            boolean ok = true;
            if (custom != null) {
                for (Map.Entry<String, JsonElement> f : custom.entrySet()) {
                    List<String> want = new ArrayList<>();
                    for (JsonElement x : f.getValue().getAsJsonArray()) {
                        want.add(x.getAsString().toLowerCase());
                    }
                    ok &= anyOf(want, values(u, f.getKey()));
                }
            }
            if (ok) {
                found.add(u);
            }
        }
        int sort = call.integer("sort", 0);
        Comparator<JsonObject> byName = Comparator.comparing(Api::fullName);
        found.sort(sort == 2 ? byName.reversed() : sort == 1 ? byName
                : Comparator.comparing((JsonObject u) -> !d.online(Data.str(u, "_id"))).thenComparing(byName));
        int limit = call.limit();
        Integer current = call.integer("currentPage");
        int page = current != null ? Math.max(1, current) : call.integer("page", 0) + 1;
        JsonArray items = new JsonArray();
        for (JsonObject u : Data.page(found, page, limit)) {
            items.add(attendeeItem(u, me, eventId));
        }
        JsonArray fields = new JsonArray();
        for (String[] f : FILTER_FIELDS) {
            fields.add(Data.json("_id", f[0], "fieldName", f[1], "defaultFieldName", f[2], "fieldNameLang", Data.json("1", f[1])));
        }
        JsonArray groupList = new JsonArray();
        for (JsonElement g : Data.arr(d.section("state"), "memberGroup")) {
            groupList.add(Data.str(g.getAsJsonObject(), "name"));
        }
        return Data.json("currentPage", page, "groups", groupList, "attendees", items, "count", found.size(),
                "totalPages", Data.pages(found.size(), limit), "filterFields", fields, "showGreenDot", "YES");
    }

    /** fetchRecommendations: the event's people who share interests, industry or a looking-for/offering match, best first. */
    private JsonElement recommendations(Call call) {
        JsonObject meUser = call.user();
        String me = Data.str(meUser, "_id");
        Set<String> mine = new HashSet<>();
        for (String i : Data.strings(meUser, "interests")) {
            mine.add(i.toLowerCase());
        }
        List<JsonObject> scored = new ArrayList<>();
        for (JsonObject u : attendees(call.eventId())) {
            String id = Data.str(u, "_id");
            if (id.equals(me) || blocked(me, id) || Data.flag(settingsOf(u), "is_opt_out_attendee")) {
                continue;
            }
            int score = 0;
            for (String i : Data.strings(u, "interests")) {
                score += mine.contains(i.toLowerCase()) ? 30 : 0;
            }
            if (Data.str(u, "industry", "").equalsIgnoreCase(Data.str(meUser, "industry", "-"))) {
                score += 20;
            }
            if (Data.str(u, "offering", "").equalsIgnoreCase(Data.str(meUser, "lookingFor", "-"))
                    || Data.str(u, "lookingFor", "").equalsIgnoreCase(Data.str(meUser, "offering", "-"))) {
                score += 25;
            }
            if (score > 0) {
                scored.add(Data.json("accessType", Data.num(u, "accessType"), "matchScore", Math.min(100, score),
                        "isOptOutMeeting", optOut(u, "is_opt_out_meeting"), "isOptOutChat", optOut(u, "is_opt_out_chat"),
                        "groups", Data.arr(u, "groups").deepCopy(), "Id", id, "userId", id, "userType", Data.str(u, "userRole", ""),
                        "isBookmark", bookmarked(me, "ATTENDEE", id),
                        "user", Data.json("Id", id, "firstName", Data.str(u, "firstName"), "lastName", Data.str(u, "lastName"),
                                "country", Data.str(u, "country", ""), "state", Data.str(u, "state", ""), "city", Data.str(u, "city", ""),
                                "organisationName", Data.str(u, "organisation_name", ""), "designation", Data.str(u, "designation", ""),
                                "website", Data.str(u, "website", ""), "gender", Data.str(u, "gender", ""), "about", Data.str(u, "about", ""),
                                "profilePictures", pictures(u))));
            }
        }
        scored.sort(Comparator.comparingLong((JsonObject r) -> Data.num(r, "matchScore")).reversed());
        JsonArray page = Data.array(Data.page(scored, call.page(), call.limit()));
        return Data.json("id", call.eventId(), "showGreenDot", "YES", "recommendation", page);
    }

    private JsonObject userInfo(JsonObject u, String me) {
        String id = Data.str(u, "_id");
        return Data.json("_id", id, "userId", id, "firstName", Data.str(u, "firstName"), "lastName", Data.str(u, "lastName"),
                "country", Data.str(u, "country", ""), "state", Data.str(u, "state", ""), "city", Data.str(u, "city", ""),
                "gender", Data.str(u, "gender", ""), "about", Data.str(u, "about", ""), "industry", Data.str(u, "industry", ""),
                "whatsappNumber", Data.str(u, "whatsappNumber", ""), "accessType", String.valueOf(Data.num(u, "accessType")),
                "linkedinLink", Data.str(u, "linkedin", ""), "facebookLink", Data.str(u, "facebook", ""),
                "twitterLink", Data.str(u, "twitter", ""), "instagramLink", Data.str(u, "instagram", ""), "website", Data.str(u, "website", ""),
                "isOptOutMeeting", optOut(u, "is_opt_out_meeting"), "isOptOutChat", optOut(u, "is_opt_out_chat"),
                "coverImage", Data.str(u, "coverImage", ""), "coverImageType", Data.str(u, "coverImageType", ""),
                "ActivityLevel", String.valueOf(d.points(id)), "intrests", Data.arr(u, "interests").deepCopy(),
                "groups", Data.arr(u, "groups").deepCopy(), "isCustomfieldAvailable", "NO",
                "organisationName", Data.str(u, "organisation_name", ""), "designation", Data.str(u, "designation", ""),
                "lookingfor", Data.str(u, "lookingFor", ""), "offering", Data.str(u, "offering", ""),
                "profilePictures", pictures(u), "userProfileFields", Data.arr(d.section("state"), "userProfileFields").deepCopy(),
                "isBookmark", bookmarked(me, "ATTENDEE", id));
    }

    /** A speaker's sessions, as the profile sheets list them. */
    private JsonArray agendas(String speakerId, String me, int eventId) {
        SessionApi sessions = new SessionApi(backend);
        JsonArray out = new JsonArray();
        for (JsonObject s : d.list("sessions", eventId)) {
            if (Data.strings(s, "speakerIds").contains(speakerId)) {
                JsonObject item = sessions.agendaItem(s, me);
                JsonObject a = item.getAsJsonObject("agendaInfo").deepCopy();
                a.addProperty("id", String.valueOf(Data.num(s, "id")));
                a.addProperty("name", Data.str(s, "title"));
                for (String k : new String[] {"speakers", "exhibitors", "registrationStatus", "isRegistrationUnlimited"}) {
                    a.add(k, item.get(k));
                }
                a.addProperty("isRegistered", Data.str(item, "isRegistred"));
                out.add(a);
            }
        }
        return out;
    }

    /**
     * getPeopleDetail (people/{id}): a speaker by speakerId, else a person by user id; with the
     * person's sessions as a speaker, booth, meeting slots and the bookmark flag.
     */
    private JsonElement detail(Call call) {
        String me = call.userId();
        String id = call.pathParam;
        JsonObject speaker = d.find("speakers", "speakerId", id);
        JsonObject u = speaker == null ? d.user(id) : d.user(Data.str(speaker, "userId"));
        if (speaker == null && u == null) {
            throw StandInBackend.ApiError.notFound("person " + id);
        }
        if (speaker == null) {
            speaker = d.find("speakers", "userId", id);
        }
        JsonObject out = new JsonObject();
        if (u != null) {
            String uid = Data.str(u, "_id");
            out.add("userInfo", userInfo(u, me));
            if (!uid.equals(me)) {
                out.add("userMeetings", new MeetingApi(backend).slots(call, uid));
            }
            if (u.has("exhibitorId")) {
                JsonObject b = d.findWhere("exhibitors", x -> Data.num(x, "id") == Data.num(u, "exhibitorId"));
                if (b != null) {
                    out.add("exhibitorDetails", Data.json("id", String.valueOf(Data.num(b, "id")), "name", Data.str(b, "name"),
                            "profileImg", Data.str(b, "profileImg"), "description", Data.str(b, "shortDesc"), "websiteUrl", Data.str(b, "websiteUrl")));
                }
            }
            out.addProperty("email", Data.str(u, "email"));
            out.addProperty("dominantColor", Data.str(u, "dominantColor", ""));
        }
        if (speaker != null) {
            String sid = Data.str(speaker, "speakerId");
            out.addProperty("id", sid);
            out.addProperty("name", Data.str(speaker, "name"));
            out.addProperty("shortDescription", Data.str(speaker, "shortDesc"));
            out.addProperty("longDescription", u == null ? Data.str(speaker, "shortDesc") : Data.str(u, "about", Data.str(speaker, "shortDesc")));
            out.addProperty("profileImg", Data.str(speaker, "profileImg"));
            out.addProperty("categoryId", Data.str(speaker, "categoryId"));
            out.addProperty("dominantColor", Data.str(speaker, "dominantColor", ""));
            out.addProperty("userIdOfSpeaker", Data.str(speaker, "userId", ""));
            out.addProperty("userSpeakerId", sid);
            if (u == null) {
                // a speaker with no account: the sheet's profile check reads the groups from userInfo
                out.add("userInfo", Data.json("groups", Data.arr(speaker, "groups").deepCopy()));
            }
            out.addProperty("isBookmark", bookmarked(me, "SPEAKER", sid));
            out.addProperty("numBookmark", String.valueOf(d.where("bookmarks", b -> "SPEAKER".equals(Data.str(b, "moduleType")) && sid.equals(Data.str(b, "id"))).size()));
            out.addProperty("isRating", "1");
            out.addProperty("isDeactive", "0");
            out.add("agendas", agendas(sid, me, call.eventId()));
            out.add("broadcastStudioAgendaIds", new JsonArray());
        } else {
            out.addProperty("id", id);
            out.addProperty("name", fullName(u));
            out.addProperty("profileImg", Data.str(pictures(u), "orignal"));
            out.addProperty("isBookmark", bookmarked(me, "ATTENDEE", id));
            out.add("agendas", new JsonArray());
        }
        out.addProperty("eventId", String.valueOf(call.eventId()));
        out.addProperty("organiserId", String.valueOf(Data.num(d.section("organiser"), "id")));
        return out;
    }

    /** reportAttendee: the report is kept for the organiser; one per reporter and person. */
    private JsonElement report(Call call) {
        String me = call.userId();
        String target = call.str("targetUserId");
        if (target == null || d.user(target) == null) {
            throw StandInBackend.ApiError.notFound("person " + target);
        }
        String reason = call.str("reason");
        if (reason == null || reason.isBlank()) {
            throw StandInBackend.ApiError.refuse("Choose a reason first");
        }
        d.set("reports", Data.json("targetUserId", target, "userId", me, "reportType", reason.trim(), "at", Data.now()),
                r -> me.equals(Data.str(r, "userId")) && target.equals(Data.str(r, "targetUserId")), true);
        return Data.json("reported", true);
    }

    /** saveNote: the user's note on a speaker, session, booth or person; empty text deletes it. */
    private JsonElement saveNote(Call call) {
        String me = call.userId();
        String type = call.str("noteType") == null || call.str("noteType").isEmpty() ? "SPEAKER" : call.str("noteType").toUpperCase();
        String id = call.first("noteId", "target");
        if (id == null) {
            throw new StandInBackend.ApiError(400, "400", "a note needs noteId");
        }
        String text = call.str("notes") == null ? "" : call.str("notes").trim();
        JsonObject note = d.findWhere("notes", n -> me.equals(Data.str(n, "userId")) && id.equals(Data.str(n, "noted_id"))
                && type.equalsIgnoreCase(Data.str(n, "note_type")));
        if (text.isEmpty()) {
            if (note != null) {
                d.remove("notes", n -> n == note);
            }
        } else if (note == null) {
            d.coll("notes").add(Data.json("userId", me, "note_type", type, "noted_id", id, "note", text, "updated", Data.now()));
        } else {
            note.addProperty("note", text);
            note.addProperty("updated", Data.now());
        }
        return Data.json("noteId", id, "noteType", type, "notes", text, "target", call.str("target"));
    }
}
