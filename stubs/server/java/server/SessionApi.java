// Part of the stand-in backend (see StandInBackend): the agenda (by day, track, speaker, tag, text
// and live state), session detail, upcoming sessions, filters and the user's schedule.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

final class SessionApi extends Api {
    SessionApi(StandInBackend backend) {
        super(backend);
    }

    @Override
    void routes() {
        on("session/list", call -> agenda(call, false));
        on("session/mine", call -> agenda(call, true));
        on("session/upcoming", this::upcoming);
        on("session/filters", this::filters);
        on("session/detail", this::detail);
        on("schedule/sessions", this::schedule);
    }

    private JsonObject track(String id) {
        return d.find("tracks", "id", id);
    }

    private JsonObject speaker(String id) {
        return d.find("speakers", "speakerId", id);
    }

    private JsonObject exhibitor(long id) {
        return d.findWhere("exhibitors", x -> Data.num(x, "id") == id);
    }

    boolean inSchedule(String userId, long agendaId) {
        return d.findWhere("schedule", r -> userId.equals(Data.str(r, "userId")) && Data.num(r, "agendaId") == agendaId) != null;
    }

    boolean registered(String userId, long agendaId) {
        return d.findWhere("registrations", r -> userId.equals(Data.str(r, "userId")) && Data.num(r, "agendaId") == agendaId) != null;
    }

    JsonArray files(JsonObject s, String me) {
        JsonArray out = new JsonArray();
        for (JsonElement f : Data.arr(s, "files")) {
            JsonObject x = f.getAsJsonObject().deepCopy();
            String name = Data.str(x, "filename");
            x.addProperty("isInBriefcase", yesNo(d.findWhere("briefcase", b -> me.equals(Data.str(b, "userId")) && name.equals(Data.str(b, "filename"))) != null));
            out.add(x);
        }
        return out;
    }

    private JsonObject agendaInfo(JsonObject s, String me) {
        long id = Data.num(s, "id");
        JsonObject t = track(Data.str(s, "trackId"));
        JsonObject rating = d.findWhere("ratings", r -> me.equals(Data.str(r, "userId")) && Data.num(r, "agendaId") == id);
        return Data.json("id", id, "description", Data.str(s, "description"), "agendaImage", Data.str(s, "agendaImage", ""),
                "startTimeMilli", String.valueOf(Data.num(s, "start")), "endTimeMilli", String.valueOf(Data.num(s, "end")),
                "trackName", Data.str(t, "name"), "agendaTrackId", Data.str(s, "trackId"),
                "streamTypeId", Data.num(s, "streamTypeId"), "playerTypeId", Data.str(s, "playerTypeId"), "playerMetaTypeId", "",
                "streamLink", Data.str(s, "streamLink"), "streamRecordingLink", Data.str(s, "streamLink"), "preRecordedLiveM3u8Link",
                Data.str(s, "streamLink", "").endsWith(".m3u8") ? Data.str(s, "streamLink") : "",
                "appVimeoId", "", "webinarId", "", "meetingId", "", "webinarHostId", 0,
                "isInMySchedule", String.valueOf(inSchedule(me, id)), "isFeatured", Data.str(s, "isFeatured"),
                "tags", String.join(",", Data.strings(s, "tags")), "isAttendeeRegistration", Data.str(s, "isAttendeeRegistration"),
                "registrationLimit", Data.str(s, "registrationLimit"), "isRegistrationStatusOpen", 1, "isLetUnregister", "1",
                "isWaitlistRegistration", "0", "isWaitlistAfterLimit", "0",
                "registrationStartTimeMilli", String.valueOf(d.startMillis - 86_400_000L), "registrationEndTimeMilli", String.valueOf(Data.num(s, "end")),
                "isStream", "1", "isSelfHosted", "1", "hostingProperties", "STREAM", "atPosition", "0", "isRestricted", 0,
                "isModerateQna", 0, "isRating", 1, "userRating", rating == null ? "0" : Data.str(rating, "rating"),
                "isLanguageInterpretation", 0, "isCustomIframe", 0, "preRecordedIsReplayVideo", "NO", "preRecordedMuxUploadStatus", 0,
                "multipleFile", files(s, me));
    }

    JsonObject agendaItem(JsonObject s, String me) {
        long id = Data.num(s, "id");
        int limit = Integer.parseInt(Data.str(s, "registrationLimit", "0"));
        int taken = d.where("registrations", r -> Data.num(r, "agendaId") == id).size();
        boolean mine = registered(me, id);
        JsonArray speakers = new JsonArray();
        for (String sid : Data.strings(s, "speakerIds")) {
            JsonObject sp = speaker(sid);
            if (sp != null) {
                speakers.add(Data.json("id", sid, "agenda_id", String.valueOf(id), "name", Data.str(sp, "name"),
                        "profile_img", Data.str(sp, "profileImg"), "profileImg", Data.str(sp, "profileImg"),
                        "short_description", Data.str(sp, "shortDesc"), "organiser_id", Data.str(d.section("organiser"), "id"),
                        "isBookmark", yesNo(bookmarked(me, "SPEAKER", sid)), "dominantColor", Data.str(sp, "dominantColor")));
            }
        }
        JsonArray booths = new JsonArray();
        for (JsonElement e : Data.arr(s, "exhibitorIds")) {
            JsonObject b = exhibitor(e.getAsLong());
            if (b != null) {
                booths.add(Data.json("id", String.valueOf(Data.num(b, "id")), "name", Data.str(b, "name"), "profileImg", Data.str(b, "profileImg"),
                        "exhibitorCode", Data.str(b, "exhibitorCode")));
            }
        }
        return Data.json("agendaId", id, "title", Data.str(s, "title"), "agendaInfo", agendaInfo(s, me),
                "registrationLimit", String.valueOf(limit), "isRegistrationUnlimited", limit == 0,
                "isRegistred", yesNo(mine), "registrationStatus", mine ? "ACCEPTED" : limit > 0 && taken >= limit ? "FULL" : "OPEN",
                "speakers", speakers, "exhibitors", booths);
    }

    private boolean matches(JsonObject s, Call call) {
        String q = call.search();
        if (!q.isEmpty()) {
            List<String> names = new ArrayList<>();
            for (String sid : Data.strings(s, "speakerIds")) {
                names.add(Data.str(speaker(sid), "name"));
            }
            names.add(Data.str(s, "title"));
            names.add(Data.str(s, "description"));
            if (!Data.matches(q, names.toArray(new String[0]))) {
                return false;
            }
        }
        List<String> tracks = call.strings("trackIds");
        tracks.remove(""); // the happening-now agenda asks with [""] for each: no filter
        if (!tracks.isEmpty() && !tracks.contains(Data.str(s, "trackId")) && !tracks.contains(Data.str(track(Data.str(s, "trackId")), "name"))) {
            return false;
        }
        List<String> speakers = call.strings("speakerIds");
        speakers.remove("");
        if (!speakers.isEmpty() && Data.strings(s, "speakerIds").stream().noneMatch(speakers::contains)) {
            return false;
        }
        List<String> tags = call.strings("customTag");
        tags.remove("");
        if (!tags.isEmpty() && Data.strings(s, "tags").stream().noneMatch(tags::contains)) {
            return false;
        }
        return !call.yes("featured") || "1".equals(Data.str(s, "isFeatured"));
    }

    /**
     * getSessions / getMySessions: the day's sessions (trackDate, yyyy-MM-dd in time_zone; the first
     * day with sessions when absent), or all live ones with sendLiveAgenda YES; "mine" keeps the
     * user's scheduled and registered sessions on every day, and a search with no trackDate (the
     * search screen's) covers every day.
     */
    private JsonElement agenda(Call call, boolean mine) {
        String me = call.userId();
        ZoneId zone = zone(call.first("time_zone", "timezoneUpcoming"));
        List<JsonObject> all = d.list("sessions", call.eventId());
        all.sort(Data.byNum("start"));
        TreeSet<String> dates = new TreeSet<>();
        for (JsonObject s : all) {
            dates.add(date(Data.num(s, "start"), zone));
        }
        String today = date(Data.now(), zone);
        String asked = call.first("trackDate");
        String selected = asked != null && dates.contains(asked) ? asked : dates.contains(today) ? today : dates.isEmpty() ? "" : dates.first();
        boolean liveOnly = "YES".equalsIgnoreCase(call.first("sendLiveAgenda"));
        boolean allDays = (asked == null || asked.isEmpty()) && !call.search().isEmpty();
        JsonArray agenda = new JsonArray();
        JsonArray liveAgenda = new JsonArray();
        for (JsonObject s : all) {
            long id = Data.num(s, "id");
            if (mine && !inSchedule(me, id) && !registered(me, id)) {
                continue;
            }
            if (!matches(s, call)) {
                continue;
            }
            if (live(s)) {
                liveAgenda.add(agendaItem(s, me));
            }
            if (mine || (!liveOnly && (allDays || date(Data.num(s, "start"), zone).equals(selected))) || (liveOnly && live(s))) {
                agenda.add(agendaItem(s, me));
            }
        }
        JsonObject u = call.user();
        return Data.json("id", call.eventId(), "selectableDates", Data.strArray(dates), "selectedDate", selected,
                "agenda", agenda, "liveAgenda", liveAgenda, "isSendLiveAgenda", liveOnly ? "YES" : "NO",
                "userSpeakerId", Data.str(u, "speakerId", ""), "userHostId", u.has("hostId") ? Data.str(u, "hostId") : "",
                "isStudioHost", "NO", "isZoomSdk", "NO", "results", new JsonArray());
    }

    /** getUpcomingSessions: the next sessions to start. */
    private JsonElement upcoming(Call call) {
        call.user();
        List<JsonObject> next = d.where("sessions", s -> Data.num(s, "start") > Data.now() && d.eventOf(s) == call.eventId());
        next.sort(Data.byNum("start"));
        JsonArray results = new JsonArray();
        for (JsonObject s : next.subList(0, Math.min(next.size(), call.limit()))) {
            JsonArray speakers = new JsonArray();
            for (String sid : Data.strings(s, "speakerIds")) {
                JsonObject sp = speaker(sid);
                speakers.add(Data.json("id", sid, "name", Data.str(sp, "name"), "profileImg", Data.str(sp, "profileImg")));
            }
            results.add(Data.json("id", Data.num(s, "id"), "name", Data.str(s, "title"), "startTimeMilli", String.valueOf(Data.num(s, "start")),
                    "endTimeMilli", String.valueOf(Data.num(s, "end")), "speakers", speakers));
        }
        return Data.json("id", call.eventId(), "results", results, "agenda", new JsonArray(), "liveAgenda", new JsonArray(),
                "selectableDates", new JsonArray());
    }

    /** getSessionFilters: TRACKS, SPEAKER_FILTER or tags (FEED), by text. */
    private JsonElement filters(Call call) {
        call.user();
        String type = call.first("type");
        String q = call.search();
        JsonArray tags = new JsonArray();
        if ("TRACKS".equalsIgnoreCase(type)) {
            for (JsonObject t : d.list("tracks")) {
                if (Data.matches(q, Data.str(t, "name"))) {
                    tags.add(Data.json("id", Data.str(t, "id"), "name", Data.str(t, "name"), "profileImg", ""));
                }
            }
        } else if (type != null && type.toUpperCase().startsWith("SPEAKER")) {
            for (JsonObject s : d.list("speakers", call.eventId())) {
                if (Data.matches(q, Data.str(s, "name"))) {
                    tags.add(Data.json("id", Data.str(s, "speakerId"), "name", Data.str(s, "name"), "profileImg", Data.str(s, "profileImg")));
                }
            }
        } else {
            for (JsonObject t : d.list("sessionTags")) {
                if (Data.matches(q, Data.str(t, "name"))) {
                    tags.add(Data.json("id", Data.str(t, "name"), "name", Data.str(t, "name"), "profileImg", ""));
                }
            }
        }
        return Data.json("id", call.eventId(), "total", tags.size(), "tags", tags);
    }

    /** fetchSessionDetail: the session with speakers, booths, files and its engagement tabs. */
    private JsonElement detail(Call call) {
        String me = call.userId();
        Integer id = call.integer("agenda_id");
        if (id == null) {
            id = call.integer("agendaId");
        }
        final long agendaId = id == null ? -1 : id;
        JsonObject s = d.findWhere("sessions", x -> Data.num(x, "id") == agendaId);
        if (s == null) {
            throw StandInBackend.ApiError.notFound("session " + agendaId);
        }
        JsonObject item = agendaItem(s, me);
        JsonArray speakers = new JsonArray();
        for (JsonElement e : item.getAsJsonArray("speakers")) {
            JsonObject x = e.getAsJsonObject();
            speakers.add(Data.json("id", Data.str(x, "id"), "name", Data.str(x, "name"), "profileImg", Data.str(x, "profileImg")));
        }
        JsonArray engagements = new JsonArray();
        int i = 1;
        for (String name : Data.strings(s, "engagements")) {
            engagements.add(Data.json("name", name, "orderIndex", i++));
        }
        return Data.json("agendaId", agendaId, "title", Data.str(s, "title"), "agendaInfo", item.get("agendaInfo"),
                "speakers", speakers, "exhibitors", item.get("exhibitors"), "engagements", engagements,
                "feedId", Data.str(s, "feedId", ""), "survey", survey(s), "isModerateQna", 0);
    }

    /** The session's survey: its id and when it is offered (the seed's surveyTrigger, "Leaving" by default). */
    private static JsonObject survey(JsonObject s) {
        String id = Data.str(s, "survey", "");
        return id.isEmpty() ? null : Data.json("surveyId", id, "surveyTrigger", Data.str(s, "surveyTrigger", "Leaving"));
    }

    /** getMySession: the user's scheduled and registered sessions, in time order, paged. */
    private JsonElement schedule(Call call) {
        String me = call.userId();
        List<JsonObject> mine = d.where("sessions", s -> d.eventOf(s) == call.eventId()
                && (inSchedule(me, Data.num(s, "id")) || registered(me, Data.num(s, "id"))));
        mine.sort(Data.byNum("start"));
        JsonArray list = new JsonArray();
        for (JsonObject s : Data.page(mine, call.page(), call.limit())) {
            JsonObject item = agendaItem(s, me);
            JsonObject row = Data.json("id", String.valueOf(Data.num(s, "id")), "name", Data.str(s, "title"),
                    "startTimeMilli", String.valueOf(Data.num(s, "start")), "endTimeMilli", String.valueOf(Data.num(s, "end")),
                    "agendaImage", Data.str(s, "agendaImage", ""), "speakers", item.get("speakers"));
            // The session's details and registration state ride along: a tap on the row opens the session sheet.
            for (String key : item.getAsJsonObject("agendaInfo").keySet()) {
                if (!row.has(key)) {
                    row.add(key, item.getAsJsonObject("agendaInfo").get(key));
                }
            }
            for (String key : new String[] {"registrationLimit", "isRegistrationUnlimited", "isRegistred", "registrationStatus"}) {
                row.add(key, item.get(key));
            }
            list.add(row);
        }
        return Data.json("_id", me, "scheduleAgenda", list, "totalPages", Data.pages(mine.size(), call.limit()), "currentPage", call.page());
    }
}
