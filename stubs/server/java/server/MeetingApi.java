// Part of the stand-in backend (see StandInBackend): one-to-one meetings: open slots, requests,
// answers (accept, decline, cancel), location check, list, join and leave.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class MeetingApi extends Api {
    MeetingApi(StandInBackend backend) {
        super(backend);
    }

    @Override
    void routes() {
        on("meeting/list", this::list);
        on("meeting/join", this::join);
        on("meeting/leave", this::leave);
        on("meeting/location", this::location);
        // setMeeting takes its URL from the caller: meeting/request, or meeting/request/<target user id>
        on("meeting/request", this::request);
        on("meeting/request/{}", this::request);
        on("meeting/interaction", this::answer);
        on("meeting/interaction/update", this::answer);
        on("meeting/{}", this::slots);
    }

    static long start(JsonObject m) {
        return Data.num(m, "start");
    }

    static long end(JsonObject m) {
        return Data.num(m, "start") + Data.num(m, "minutes") * 60_000L;
    }

    private static boolean party(JsonObject m, String userId) {
        return userId.equals(Data.str(m, "requestedBy")) || userId.equals(Data.str(m, "target"));
    }

    private static boolean holds(JsonObject m) {
        String s = Data.str(m, "meetingStatus");
        return "APPROVED".equals(s) || "PENDING".equals(s);
    }

    /** A meeting of the user's (approved or pending) that overlaps the time, other than the one named. */
    private JsonObject clash(String userId, long from, long to, String except) {
        return d.findWhere("meetings", m -> party(m, userId) && holds(m) && !Data.str(m, "_id").equals(except)
                && start(m) < to && from < end(m));
    }

    private JsonObject side(String userId) {
        JsonObject u = d.user(userId);
        return Data.json("firstName", Data.str(u, "firstName"), "lastName", Data.str(u, "lastName"), "profilePictures", pictures(u),
                "groups", Data.arr(u, "groups").deepCopy(), "designation", Data.str(u, "designation"),
                "organisation_name", Data.str(u, "organisation_name"));
    }

    private JsonObject item(JsonObject m) {
        String loc = Data.str(m, "location", "");
        JsonObject place = d.find("meetingLocations", "loc", loc);
        return Data.json("_id", Data.str(m, "_id"), "requestedBy", Data.str(m, "requestedBy"), "target", Data.str(m, "target"),
                "slotDuration", String.valueOf(Data.num(m, "minutes")), "event_id", d.eventOf(m), "meetingStatus", Data.str(m, "meetingStatus"),
                "requestedUser", side(Data.str(m, "requestedBy")), "targetUser", side(Data.str(m, "target")),
                "meetingStartTimeMilli", start(m), "meetingEndTimeMilli", end(m), "message", Data.str(m, "message", ""),
                "location", Data.json("_id", place == null ? "" : Data.str(place, "_id"), "loc", loc), "isOnsite", Data.flag(m, "isOnsite"));
    }

    /** fetchMeetings: the user's meetings in time order, paged by offset or page. */
    private JsonElement list(Call call) {
        String me = call.userId();
        List<JsonObject> mine = d.where("meetings", m -> party(m, me) && d.eventOf(m) == call.eventId());
        mine.sort(Data.byNum("start"));
        JsonArray list = new JsonArray();
        for (JsonObject m : Data.page(mine, call.page(), call.limit())) {
            list.add(item(m));
        }
        return Data.json("_id", me, "meetings", Data.json("total", mine.size(), "totalPages", Data.pages(mine.size(), call.limit()),
                "limit", call.limit(), "currentPage", call.page(), "list", list));
    }

    private JsonObject meeting(Call call) {
        JsonObject m = d.find("meetings", "_id", call.first("meetingId", "meeting_id", "_id"));
        if (m == null || !party(m, call.userId())) {
            throw StandInBackend.ApiError.notFound("meeting " + call.first("meetingId"));
        }
        return m;
    }

    /** joinMeeting: an approved meeting, from ten minutes before its start to its end. */
    private JsonElement join(Call call) {
        String me = call.userId();
        JsonObject m = meeting(call);
        if (!"APPROVED".equals(Data.str(m, "meetingStatus"))) {
            throw StandInBackend.ApiError.refuse("This meeting is not accepted");
        }
        long now = Data.now();
        if (now < start(m) - 10 * 60_000L || now >= end(m)) {
            throw StandInBackend.ApiError.refuse(now < start(m) ? "This meeting has not started yet" : "This meeting is over");
        }
        if (!m.has("joined")) {
            m.add("joined", new JsonArray());
        }
        if (!Data.strings(m, "joined").contains(me)) {
            m.getAsJsonArray("joined").add(me);
        }
        m.addProperty("meetingHappened", "YES");
        return Data.json("_id", Data.str(m, "_id"), "channelUserToken", "rtc-" + UUID.randomUUID(),
                "channelUserScreenShareToken", "rtc-share-" + UUID.randomUUID(),
                "channelUserTokenExpiryMilli", String.valueOf(end(m)), "timerEndTimeMilli", end(m),
                "slotDuration", String.valueOf(Data.num(m, "minutes")));
    }

    private JsonElement leave(Call call) {
        String me = call.userId();
        JsonObject m = meeting(call);
        JsonArray joined = Data.arr(m, "joined");
        for (int i = joined.size() - 1; i >= 0; i--) {
            if (me.equals(joined.get(i).getAsString())) {
                joined.remove(i);
            }
        }
        return Data.json("_id", Data.str(m, "_id"), "timerEndTimeMilli", end(m), "slotDuration", String.valueOf(Data.num(m, "minutes")));
    }

    private static Long millis(Call call, String... keys) {
        for (String k : keys) {
            Long v = call.number(k);
            if (v != null && v > 0) {
                return v;
            }
        }
        return null;
    }

    /** The first meeting place of the seed that no held meeting takes between from and to (any, with no time given). */
    private String freePlace(Long from, Long to) {
        for (JsonObject place : d.list("meetingLocations")) {
            String loc = Data.str(place, "loc");
            if (from == null || to == null || d.findWhere("meetings", m -> loc.equals(Data.str(m, "location")) && holds(m)
                    && start(m) < to && from < end(m)) == null) {
                return loc;
            }
        }
        return null;
    }

    /**
     * checkLocation: the app sends the slot's start and end only; a place is available when the event meets in person
     * and a place is free then. The check is kept: the user's request for that slot, which names no place, is in person.
     */
    private JsonElement location(Call call) {
        boolean physical = "YES".equals(Data.str(d.section("state"), "isPhysicalMeet"));
        Long from = millis(call, "meetingStartTimeMilli", "meetingStartTime");
        Long to = millis(call, "meetingEndTimeMilli", "meetingEndTime");
        if (physical && from != null) {
            d.coll("locationChecks").add(Data.json("userId", call.userId(), "start", from));
        }
        return Data.json("isLocAvailable", physical && freePlace(from, to) != null, "isMeetAllowWithoutLoc", true);
    }

    /** setMeeting: asks the target for a slot both have free; the target gets a notification. */
    private JsonElement request(Call call) {
        JsonObject me = call.user();
        String myId = Data.str(me, "_id");
        String targetId = call.pathParam != null ? call.pathParam : call.first("target", "targetId");
        JsonObject target = d.user(targetId);
        if (target == null || targetId.equals(myId)) {
            throw StandInBackend.ApiError.refuse("Choose someone to meet");
        }
        if (blocked(myId, targetId)) {
            throw StandInBackend.ApiError.refuse("You cannot meet this person");
        }
        Long from = millis(call, "meetingStartTimeMilli", "meetingStartTime");
        Long to = millis(call, "meetingEndTimeMilli", "meetingEndTime");
        if (from == null) {
            throw StandInBackend.ApiError.refuse("Choose a time");
        }
        if (to == null || to <= from) {
            Integer minutes = call.integer("slotDuration");
            to = from + (minutes == null ? Data.num(d.section("meetingSettings"), "slotMinutes") : minutes) * 60_000L;
        }
        if (from < Data.now()) {
            throw StandInBackend.ApiError.refuse("This time has passed");
        }
        if (clash(myId, from, to, "") != null || clash(targetId, from, to, "") != null) {
            throw StandInBackend.ApiError.refuse("This slot is not available");
        }
        String place = call.first("location", "loc");
        // A slot whose location check the user asked for is met in person, at a place free then (the app sends none).
        if (place == null && d.findWhere("locationChecks", c -> myId.equals(Data.str(c, "userId")) && Data.num(c, "start") == from) != null) {
            String free = freePlace(from, to);
            place = free == null ? "" : free;
        }
        JsonObject m = Data.json("_id", d.newId("m"), "eventId", call.eventId(), "requestedBy", myId, "target", targetId,
                "start", from, "minutes", (to - from) / 60_000L, "meetingStatus", "PENDING", "message", call.first("message"),
                "isOnsite", place != null, "location", place == null ? "" : place, "created", Data.now());
        d.coll("meetings").add(m);
        notify(targetId, myId, fullName(me) + " asked you for a meeting.", "MEETING_REQUEST", m, List.of("Accept", "Decline"));
        return setMeetingAnswer(m);
    }

    private JsonObject setMeetingAnswer(JsonObject m) {
        Instant at = Instant.ofEpochMilli(start(m));
        return Data.json("_id", Data.str(m, "_id"), "meetingStatus", Data.str(m, "meetingStatus"), "target", Data.str(m, "target"),
                "requestedBy", Data.str(m, "requestedBy"), "message", Data.str(m, "message", ""), "event_id", d.eventOf(m),
                "meetingStartTimeMilli", start(m), "meetingEndTimeMilli", end(m), "meetingStartTime", start(m), "meetingEndTime", end(m),
                "slotDuration", Data.num(m, "minutes"), "numberOfSlots", 1, "createdAt", iso(Data.num(m, "created")),
                "meetingDate", DateTimeFormatter.ISO_LOCAL_DATE.format(at.atZone(ZoneOffset.UTC)),
                "meetingDay", at.atZone(ZoneOffset.UTC).getDayOfWeek().toString(), "meetingHappened", "NO", "__v", 0);
    }

    private void notify(String to, String from, String text, String context, JsonObject m, List<String> cta) {
        d.coll("notifications").add(Data.json("_id", d.newId("n"), "userId", to, "senderId", from, "text", text, "context", context,
                "contextId", Data.str(m, "_id"), "sourceType", "MEETING", "sourceId", Data.str(m, "_id"), "cta", cta,
                "created", Data.now(), "isRead", false, "eventId", d.eventOf(m)));
    }

    /**
     * send/updateMeetingInteraction: YES (or APPROVED) from the target accepts; NO declines, or
     * cancels when the requester sends it or the meeting is approved. Accepting over another approved
     * meeting needs acceptAnyway.
     */
    private JsonElement answer(Call call) {
        JsonObject me = call.user();
        String myId = Data.str(me, "_id");
        JsonObject m = meeting(call);
        String status = call.first("status") == null ? "" : call.first("status").toUpperCase();
        boolean requester = myId.equals(Data.str(m, "requestedBy"));
        String other = requester ? Data.str(m, "target") : Data.str(m, "requestedBy");
        if (status.equals("YES") || status.equals("APPROVED") || status.equals("ACCEPTED")) {
            if (requester) {
                throw StandInBackend.ApiError.refuse("Only the person asked can accept");
            }
            JsonObject other1 = clash(myId, start(m), end(m), Data.str(m, "_id"));
            if (other1 != null && "APPROVED".equals(Data.str(other1, "meetingStatus")) && !call.yes("acceptAnyway")) {
                throw StandInBackend.ApiError.refuse("You have another meeting at this time");
            }
            m.addProperty("meetingStatus", "APPROVED");
            notify(other, myId, fullName(me) + " accepted your meeting.", "MEETING_ACCEPTED", m, List.of());
        } else if (status.equals("NO") || status.equals("DECLINED") || status.equals("REJECTED") || status.equals("CANCELLED")) {
            // An approved meeting is cancelled, not declined, by either side (the app writes CANCELLED).
            boolean cancel = requester || status.equals("CANCELLED") || "APPROVED".equals(Data.str(m, "meetingStatus"));
            m.addProperty("meetingStatus", cancel ? "CANCELLED" : "DECLINED");
            if (call.first("reason") != null) {
                m.addProperty("reason", call.first("reason"));
            }
            notify(other, myId, fullName(me) + (cancel ? " cancelled the meeting." : " declined your meeting."),
                    cancel ? "MEETING_CANCELLED" : "MEETING_DECLINED", m, List.of());
        } else {
            throw new StandInBackend.ApiError(400, "400", "status must be YES or NO");
        }
        return item(m);
    }

    /** getUserMeeting: the slots when both the user and the person (path) are free. */
    private JsonElement slots(Call call) {
        return slots(call, call.pathParam);
    }

    /** The open slots the signed-in user and the other person share (also the people profile's userMeetings). */
    JsonObject slots(Call call, String other) {
        String me = call.userId();
        if (d.user(other) == null) {
            throw StandInBackend.ApiError.notFound("user " + other);
        }
        JsonObject settings = d.section("meetingSettings");
        long slot = Data.num(settings, "slotMinutes") * 60_000L;
        LocalTime from = LocalTime.parse(Data.str(settings, "dayFrom"));
        LocalTime to = LocalTime.parse(Data.str(settings, "dayTo"));
        JsonArray open = new JsonArray();
        List<JsonObject> openList = new ArrayList<>();
        for (JsonElement day : Data.arr(settings, "days")) {
            long dayStart = d.time("d" + day.getAsInt() + " " + from);
            long dayEnd = d.time("d" + day.getAsInt() + " " + to);
            for (long t = dayStart; t + slot <= dayEnd; t += slot) {
                if (t > Data.now() && clash(me, t, t + slot, "") == null && clash(other, t, t + slot, "") == null) {
                    JsonObject s = Data.json("startMilli", String.valueOf(t), "endMilli", String.valueOf(t + slot));
                    open.add(s);
                    openList.add(s);
                }
            }
        }
        JsonArray quick = new JsonArray();
        for (JsonObject s : openList.subList(0, Math.min(3, openList.size()))) {
            JsonObject q = s.deepCopy();
            q.addProperty("isViewMoreSlotItem", false);
            quick.add(q);
        }
        JsonObject event = d.findWhere("events", e -> Data.num(e, "id") == call.eventId());
        return Data.json("startTimeMilli", String.valueOf(Data.num(event, "start")), "endTimeMilli", String.valueOf(Data.num(event, "end")),
                "quickSlots", quick, "openSlots", open, "meetingSettings", Data.json("openSlots", open.deepCopy()));
    }
}
