// Part of the stand-in backend (see StandInBackend): events, the state and navigate calls, the live
// status, notifications, analytics, signed upload URLs and the app-update check.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class EventApi extends Api {
    EventApi(StandInBackend backend) {
        super(backend);
    }

    @Override
    void routes() {
        on("event/list", this::eventList);
        on("event/banner", this::banner);
        on("event/state", this::state);
        on("navigate", this::navigate);
        on("live-status", this::liveStatus);
        on("app/update", this::appUpdate);
        on("notification/list", this::notifications);
        on("notification/read", this::readNotifications);
        on("analytics", this::analytics);
        on("upload/signed-url", this::signedUrl);
    }

    JsonObject event(int id) {
        JsonObject e = d.findWhere("events", x -> Data.num(x, "id") == id);
        if (e == null) {
            throw StandInBackend.ApiError.notFound("event " + id);
        }
        return e;
    }

    private static String phase(JsonObject e) {
        long now = Data.now();
        if (Data.num(e, "end") < now) {
            return "ENDED";
        }
        return Data.num(e, "start") > now ? "UPCOMING" : "ONGOING";
    }

    private JsonObject eventItem(JsonObject e) {
        return Data.json("id", Data.num(e, "id"), "name", Data.str(e, "name"), "organiserId", Data.num(d.section("organiser"), "id"),
                "type", Data.str(e, "type"), "communityVersion", Data.num(e, "communityVersion"),
                "startTimeMilli", Data.num(e, "start"), "endTimeMilli", Data.num(e, "end"),
                "address", String.join(", ", Data.str(e, "address", ""), Data.str(e, "city", "")).replaceAll("^, |, $", ""),
                "bannerImage", Data.str(e, "bannerImage"), "logoImage", Data.str(e, "logoImage"));
    }

    /** fetchEventList: the organiser's events of one phase (ALL, ONGOING, UPCOMING, ENDED), paged, and the ongoing ones. */
    private JsonElement eventList(Call call) {
        int organiser = call.integer("organiserId", 0);
        if (organiser != 0 && organiser != Data.num(d.section("organiser"), "id")) {
            return Data.json("eventList", new JsonArray(), "ongoingEventList", new JsonArray(), "totalPage", 1, "totalCount", 0,
                    "ongoingCount", 0, "upcomingCount", 0, "endedcount", 0);
        }
        String type = call.first("type");
        List<JsonObject> all = d.list("events");
        all.sort(Data.byNum("start"));
        List<JsonObject> chosen = new ArrayList<>();
        List<JsonObject> ongoing = new ArrayList<>();
        int upcoming = 0;
        int ended = 0;
        for (JsonObject e : all) {
            String phase = phase(e);
            if (type == null || type.equals("ALL") || type.equals(phase)) {
                chosen.add(e);
            }
            if (phase.equals("ONGOING")) {
                ongoing.add(e);
            } else if (phase.equals("UPCOMING")) {
                upcoming++;
            } else {
                ended++;
            }
        }
        JsonArray page = new JsonArray();
        for (JsonObject e : Data.page(chosen, call.page(), call.limit())) {
            page.add(eventItem(e));
        }
        JsonArray ongoingList = new JsonArray();
        if (call.yes("showOngoingEvent")) {
            for (JsonObject e : ongoing.subList(0, Math.min(ongoing.size(), call.integer("onGoingLimit", 5)))) {
                ongoingList.add(eventItem(e));
            }
        }
        return Data.json("eventList", page, "ongoingEventList", ongoingList,
                "totalPage", Data.pages(chosen.size(), call.limit()), "totalCount", chosen.size(),
                "ongoingCount", ongoing.size(), "upcomingCount", upcoming, "endedcount", ended);
    }

    /** fetchEventBanner: the event's details, organiser, banners and logos. */
    private JsonElement banner(Call call) {
        int id = call.eventId();
        JsonObject e = event(id);
        JsonObject org = d.section("organiser");
        JsonObject tz = Data.obj(e, "timezone");
        JsonObject details = Data.json("id", id, "name", Data.str(e, "name"), "description", Data.str(e, "description"),
                "address", Data.str(e, "address"), "address_1", Data.str(e, "address"), "address_2", "",
                "city", Data.str(e, "city"), "state", Data.str(e, "state"), "country", Data.str(e, "country"), "pincode", Data.str(e, "pincode"),
                "start_time_milli", String.valueOf(Data.num(e, "start")), "end_time_milli", String.valueOf(Data.num(e, "end")),
                "start_time", iso(Data.num(e, "start")), "end_time", iso(Data.num(e, "end")),
                "timezone_id", Data.num(tz, "id"), "timezone_name", Data.str(tz, "name"), "timezone_description", Data.str(tz, "description"),
                "timezone_minutes", Data.num(tz, "minutes"), "timezone_country", Data.str(tz, "country"),
                "websiteUrl", Data.str(e, "websiteUrl"), "event_key", Data.str(e, "eventKey"), "organiser_id", Data.num(org, "id"),
                "event_status", phase(e).equals("ENDED") ? 0 : 1, "is_deactive", 0, "is_powered_by", 1, "isShowEventDate", 1,
                "fb_url", "", "fb_handle", "", "twitter_url", "", "twitter_hashtag", "", "instagram_url", "", "linked_url", "", "youtube_link", "",
                "common_phone_code", "+99", "common_phone_code_country", Data.str(e, "country"));
        JsonArray banners = new JsonArray();
        JsonArray logos = new JsonArray();
        if (id == d.defaultEventId()) {
            for (JsonObject b : d.list("banners")) {
                JsonObject x = b.deepCopy();
                x.addProperty("organiserId", Data.num(org, "id"));
                banners.add(x);
            }
            for (JsonObject l : d.list("eventLogos")) {
                JsonObject x = l.deepCopy();
                x.addProperty("eventId", id);
                x.addProperty("organiserId", Data.num(org, "id"));
                x.addProperty("logoUrl", Data.str(l, "imgFileName"));
                x.addProperty("isDeactive", 0);
                logos.add(x);
            }
        }
        return Data.json("id", id, "organiser", Data.json("_id", Data.str(org, "_id"), "firstName", Data.str(org, "firstName"),
                        "lastName", Data.str(org, "lastName"), "organisation_name", Data.str(org, "organisation_name")),
                "eventDetails", details, "eventBanner", banners, "eventLogo", logos);
    }

    /**
     * The state call (StateCallViewModel; ApiService has no method for it yet): the event's tabs,
     * theme, features, languages, consents and sponsor ads. Needs no token.
     */
    private JsonElement state(Call call) {
        int id = call.eventId();
        JsonObject e = event(id);
        JsonObject s = d.section("state");
        JsonObject out = new JsonObject();
        for (String key : new String[] {"isOtpLogin", "otpType", "otpIdName", "otpIdType", "isPhysicalMeet", "isNewDashboard", "showWebChat",
                "showWebNotification", "showWebLeaderbard", "showSessionTabStream", "isInterestMandatory", "isIndustryMandatory",
                "isLookingForMandatory", "isWebappMultiskinSupport", "isSsoConnected", "videoLength", "communityUrl", "communityBanner",
                "leaderboardAwardTitle", "leaderboardAwardText", "eventData", "features", "mobileTab", "webTab", "memberGroup",
                "communitySetting", "supportedLanguages", "eventSettings", "gdpr"}) {
            if (s.has(key)) {
                out.add(key, s.get(key).deepCopy());
            }
        }
        out.addProperty("eventId", id);
        out.addProperty("eventName", Data.str(e, "name"));
        out.addProperty("eventType", Data.str(e, "type"));
        out.addProperty("flag", "YES");
        out.addProperty("message", "OK");
        out.addProperty("previewData", StandInBackend.GSON.toJson(s.get("theme")));
        JsonObject settings = out.has("eventSettings") ? out.getAsJsonObject("eventSettings") : new JsonObject();
        JsonObject tz = Data.obj(e, "timezone");
        settings.add("timezone", Data.json("name", Data.str(tz, "name"), "description", Data.str(tz, "description")));
        settings.addProperty("startTimeMilli", String.valueOf(Data.num(e, "start")));
        settings.addProperty("endTimeMilli", String.valueOf(Data.num(e, "end")));
        out.add("eventSettings", settings);
        JsonArray ads = new JsonArray();
        for (JsonElement a : Data.arr(s, "sponsorAds")) {
            JsonObject ad = a.getAsJsonObject().deepCopy();
            ad.addProperty("eventId", id);
            ads.add(ad);
        }
        out.add("sponsorAdsData", Data.json("mainAd", ads));
        // The event's token: the caller's own, or a guest token for the event until sign-in.
        out.addProperty("accessToken", call.token != null && d.login(call.token) != null ? call.token : d.signIn("", id));
        return out;
    }

    /** navigateCall: the signed-in user's profile, booth, and who they may meet, message and view. */
    private JsonElement navigate(Call call) {
        JsonObject u = call.user();
        String id = Data.str(u, "_id");
        JsonObject nav = d.section("navigate");
        JsonObject meeting = new JsonObject();
        JsonObject messaging = new JsonObject();
        JsonObject viewProfile = new JsonObject();
        List<JsonObject> rules = new ArrayList<>();
        for (JsonElement r : Data.arr(nav, "rules")) {
            rules.add(r.getAsJsonObject());
        }
        int n = 1;
        for (JsonObject sender : rules) {
            JsonArray m = new JsonArray();
            JsonArray msg = new JsonArray();
            JsonArray view = new JsonArray();
            for (JsonObject receiver : rules) {
                for (String kind : new String[] {"isMeeting", "isMessaging", "isViewProfile"}) {
                    int enable = Data.num(sender, kind) == 1 && Data.num(receiver, kind) == 1 ? 1 : 0;
                    JsonObject rule = Data.json("id", n++, "eventId", call.eventId(),
                            "senderMemberGroupId", Data.str(sender, "group"), "receiverMemberGroupId", Data.str(receiver, "group"),
                            "senderCommunityUserTypeId", 1, "receiverCommunityUserTypeId", 1,
                            "isMeeting", Data.num(sender, "isMeeting"), "isMessaging", Data.num(sender, "isMessaging"),
                            "isViewProfile", Data.num(sender, "isViewProfile"), "isEnable", enable);
                    (kind.equals("isMeeting") ? m : kind.equals("isMessaging") ? msg : view).add(rule);
                }
            }
            meeting.add(Data.str(sender, "group"), m);
            messaging.add(Data.str(sender, "group"), msg);
            viewProfile.add(Data.str(sender, "group"), view);
        }
        JsonObject counts = Data.json(
                "unreadNotifications", unread(id, call.eventId()),
                "pendingMeetings", d.where("meetings", x -> id.equals(Data.str(x, "target")) && "PENDING".equals(Data.str(x, "meetingStatus"))).size(),
                "liveSessions", d.where("sessions", Api::live).size());
        JsonObject partner = null;
        if (u.has("exhibitorId")) {
            JsonObject booth = d.findWhere("exhibitors", x -> Data.num(x, "id") == Data.num(u, "exhibitorId"));
            if (booth != null) {
                partner = Data.json("e_id", Data.num(booth, "id"), "e_name", Data.str(booth, "name"), "e_profile_img", Data.str(booth, "profileImg"),
                        "staticType", "EXHIBITOR", "isManageProfile", Data.num(u, "isManageProfile"), "isPremium", 1,
                        "isShowAnalytics", Data.num(u, "isShowAnalytics"));
            }
        }
        int score = 0;
        for (String f : new String[] {"designation", "organisation_name", "about", "city", "country", "industry"}) {
            if (!Data.str(u, f, "").isEmpty()) {
                score += 15;
            }
        }
        if (!Data.strings(u, "interests").isEmpty()) {
            score += 10;
        }
        return Data.json("id", call.eventId(), "navigate", counts,
                "userData", Data.json("_id", id, "user_id", id, "firstName", Data.str(u, "firstName"), "lastName", Data.str(u, "lastName"),
                        "designation", Data.str(u, "designation"), "organisation_name", Data.str(u, "organisation_name"),
                        "country", Data.str(u, "country"), "state", Data.str(u, "state"), "city", Data.str(u, "city"),
                        "gender", Data.str(u, "gender"), "about", Data.str(u, "about"), "whatsappNumber", Data.str(u, "whatsappNumber", ""),
                        "linkdin_url", Data.str(u, "linkedin", ""), "facebook_url", "", "twitter_url", "", "instagramLink", "",
                        "dominantColor", Data.str(u, "dominantColor"), "profilePictures", pictures(u)),
                "profile", Data.json("_id", id, "groups", Data.arr(u, "groups").deepCopy(), "intrests", Data.arr(u, "interests").deepCopy(),
                        "industry", Data.str(u, "industry"), "onboardingDone", Data.str(u, "onboardingDone", "YES"),
                        "timeZone", Data.str(u, "timeZone", "UTC"), "language", Data.str(u, "language", "EN"), "appLanguage", 1,
                        "timeFormat", Data.num(u, "timeFormat") == 0 ? 12 : Data.num(u, "timeFormat"),
                        "look", Data.json("lookingFor", Data.str(u, "lookingFor", "")), "offer", Data.json("offering", Data.str(u, "offering", "")),
                        "accessType", Data.num(u, "accessType"), "qr_code_hash", Data.str(u, "qrCodeHash"), "productTour", "NO",
                        "exhibitor_id", u.has("exhibitorId") ? Data.num(u, "exhibitorId") : null,
                        "host_id", u.has("hostId") ? Data.num(u, "hostId") : 0,
                        "speaker_id", speakerNumber(u)),
                "staticType", partner == null ? "ATTENDEE" : "EXHIBITOR", "partnerDetails", partner,
                "has_community", Data.str(nav, "hasCommunity"), "productTour", Data.str(nav, "productTour"),
                "isScheduleRegister", Data.str(nav, "isScheduleRegister"),
                "scheduleReminder", Data.flag(nav, "scheduleReminder"), "meetingReminder", Data.flag(nav, "meetingReminder"),
                "isGeneralSurveyVisible", Data.flag(nav, "isGeneralSurveyVisible"),
                "communityFunctionality", Data.obj(nav, "communityFunctionality").deepCopy(),
                "userRole", Data.str(u, "userRole"), "profileScore", Math.min(100, score),
                "showOnboarding", !"YES".equals(Data.str(u, "onboardingDone", "YES")),
                "meeting", meeting, "messaging", messaging, "viewProfile", viewProfile);
    }

    private static Integer speakerNumber(JsonObject u) {
        String s = Data.str(u, "speakerId");
        return s == null ? null : Integer.parseInt(s.replaceAll("\\D", ""));
    }

    private List<JsonObject> notificationsOf(String userId, int eventId) {
        List<JsonObject> out = d.where("notifications", n -> (userId.equals(Data.str(n, "userId")) || "*".equals(Data.str(n, "userId")))
                && d.eventOf(n) == eventId);
        out.sort(Data.byNum("created").reversed());
        return out;
    }

    private boolean read(JsonObject n, String userId) {
        return "*".equals(Data.str(n, "userId")) ? Data.strings(n, "readBy").contains(userId) : Data.flag(n, "isRead");
    }

    /** liveStatusCall: whether a session, a room or a lounge table is live now, and the user's unread counts. */
    private JsonElement liveStatus(Call call) {
        String me = call.userId();
        int eventId = call.eventId();
        boolean agendaLive = d.list("sessions", eventId).stream().anyMatch(Api::live);
        boolean roomLive = d.list("rooms", eventId).stream().anyMatch(Api::live);
        boolean loungeLive = d.list("loungeTables", eventId).stream().anyMatch(t -> Data.arr(t, "seats").size() > 0);
        int chats = 0;
        for (JsonObject c : d.list("chats", eventId)) {
            if (!Data.strings(c, "members").contains(me)) {
                continue;
            }
            long readAt = Data.num(c, "readAt_" + me);
            for (JsonElement x : Data.arr(c, "messages")) {
                if (!me.equals(Data.str(x.getAsJsonObject(), "sender")) && Data.num(x.getAsJsonObject(), "created") > readAt) {
                    chats++;
                }
            }
        }
        return Data.json("isLoungeLive", loungeLive, "agendaIsLive", agendaLive, "roomIsLive", roomLive,
                "count", Data.json("notificationCount", unread(me, eventId), "chatCount", chats));
    }

    /** appUpdate: an update is offered when the seed names a newer version for the device type than the app sends. */
    private JsonElement appUpdate(Call call) {
        JsonObject versions = d.section("appVersions");
        String latest = versions == null ? null : Data.str(versions, call.first("deviceType") == null ? "" : call.first("deviceType"));
        String current = call.first("appVersion");
        boolean newer = latest != null && !latest.isEmpty() && current != null && compareVersions(latest, current) > 0;
        return Data.json("message", newer ? "A new version is available" : "", "buttonTitle", newer ? "Update" : "",
                "link", newer ? Data.str(versions, "link") : "", "isUpateAvailable", newer, "compulsory", newer && Data.flag(versions, "compulsory"));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    int unread(String userId, int eventId) {
        int count = 0;
        for (JsonObject n : notificationsOf(userId, eventId)) {
            if (!read(n, userId)) {
                count++;
            }
        }
        return count;
    }

    /** fetchNotifications: the user's and the organiser's notifications, newest first, paged. */
    private JsonElement notifications(Call call) {
        call.pagesFrom0 = true;
        String me = call.userId();
        List<JsonObject> all = notificationsOf(me, call.eventId());
        JsonArray list = new JsonArray();
        for (JsonObject n : Data.page(all, call.page(), call.limit())) {
            JsonObject sender = d.user(Data.str(n, "senderId"));
            JsonArray cta = new JsonArray();
            for (String label : Data.strings(n, "cta")) {
                cta.add(Data.json("label", label));
            }
            boolean pending = true;
            if ("MEETING".equals(Data.str(n, "sourceType"))) {
                JsonObject m = d.find("meetings", "_id", Data.str(n, "sourceId"));
                pending = m != null && "PENDING".equals(Data.str(m, "meetingStatus"));
            }
            list.add(Data.json("text", Data.str(n, "text"), "localCreatedAt", Data.num(n, "created"), "isRead", read(n, me),
                    "context", Data.str(n, "context"), "contextId", Data.str(n, "contextId"),
                    "meta", Data.json("senderDetails", sender == null ? null : Data.json("firstName", Data.str(sender, "firstName"),
                            "lastName", Data.str(sender, "lastName"), "profilePic", Data.str(pictures(sender), "thumb"),
                            "type", Data.str(sender, "userRole"))),
                    "data", Data.json("sourceId", Data.str(n, "sourceId"), "sourceType", Data.str(n, "sourceType")),
                    "cta", pending ? cta : new JsonArray(), "showCta", pending && cta.size() > 0));
        }
        long organiser = all.stream().filter(n -> "*".equals(Data.str(n, "userId"))).count();
        return Data.json("id", call.eventId(), "list", list, "count", all.size(), "unread", unread(me, call.eventId()),
                "totalPages", Data.pages(all.size(), call.limit()),
                "userNotCount", all.size() - organiser, "orgNotCount", organiser);
    }

    /** sendRequest: marks the named notification (notificationId/contextId) or all of them read. */
    private JsonElement readNotifications(Call call) {
        String me = call.userId();
        String which = call.first("notificationId", "id", "_id", "contextId");
        int marked = 0;
        for (JsonObject n : notificationsOf(me, call.eventId())) {
            if (which != null && !which.equals(Data.str(n, "_id")) && !which.equals(Data.str(n, "contextId"))) {
                continue;
            }
            if ("*".equals(Data.str(n, "userId"))) {
                if (!Data.strings(n, "readBy").contains(me)) {
                    if (!n.has("readBy")) {
                        n.add("readBy", new JsonArray());
                    }
                    n.getAsJsonArray("readBy").add(me);
                    marked++;
                }
            } else if (!Data.flag(n, "isRead")) {
                n.addProperty("isRead", true);
                marked++;
            }
        }
        return Data.json("marked", marked, "unread", unread(me, call.eventId()));
    }

    /** sendAnalytics: keeps the event; booth events count as booth visits of the kind their action is. */
    private JsonElement analytics(Call call) {
        JsonObject u = call.optionalUser();
        JsonObject record = call.data.deepCopy();
        record.addProperty("at", Data.now());
        record.addProperty("attempt", call.query.getOrDefault("attempt", "1"));
        if (u != null) {
            record.addProperty("userId", Data.str(u, "_id"));
        }
        d.coll("analytics").add(record);
        String type = call.first("type");
        String typeId = call.first("typeId");
        if (u != null && type != null && typeId != null && typeId.matches("\\d+")
                && (type.toUpperCase().contains("EXHIBITOR") || type.toUpperCase().contains("BOOTH"))) {
            String action = String.valueOf(call.first("action"));
            String kind = action.equals("PRODUCT_VIDEO_VIEW") ? "VIDEO_VIEW" : action.equals("PRODUCT_VIEW") ? "IMAGE_VIEW"
                    : action.equals("PDFDOWNLOAD") ? "PROFILE_DOWNLOAD" : action.equals("CTA_CLICK") ? "CTA" : action;
            d.coll("visits").add(Data.json("userId", Data.str(u, "_id"), "exhibitorId", Integer.parseInt(typeId), "type", kind));
        }
        return new JsonObject();
    }

    /**
     * The signed upload URL (SignedUrlViewModel; ApiService has no method for it yet): one PUT to
     * uploadURL stores the bytes, which then serve under every file root by fileName.
     */
    private JsonElement signedUrl(Call call) {
        call.user();
        String ext = call.first("extension");
        String folder = call.first("uploadType", "pathType");
        folder = folder == null ? "uploads" : folder.toLowerCase().replaceAll("[^a-z0-9_-]", "");
        int count = Math.max(1, call.integer("count", 1));
        JsonArray urls = new JsonArray();
        for (int i = 0; i < count; i++) {
            String name = folder + "/" + UUID.randomUUID() + (ext == null || ext.isEmpty() ? "" : "." + ext.replace(".", ""));
            String signature = d.grantUpload(name);
            urls.add(Data.json("uploadURL", backend.baseUrl + "aws/" + name + "?signature=" + signature, "fileName", name, "width", 0));
        }
        return Data.json("urlLists", urls);
    }

    static Comparator<JsonObject> newestFirst() {
        return Data.byNum("created").reversed();
    }
}
