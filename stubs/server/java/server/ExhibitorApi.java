// Part of the stand-in backend (see StandInBackend): booths. Visitors list, open and visit booths and
// bookmark them; the booth's team edits its profile, products, videos, files and engagement
// switches, scans and rates leads, and reads and exports its analytics. The console view models
// reach these through several paths with one request type, so each console call applies the
// profile fields it carries and answers the booth with its analytics.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ExhibitorApi extends Api {
    /** Request keys that edit the booth profile, and the booth field each sets. */
    private static final String[][] PROFILE = {
            {"name", "name"}, {"phone", "phone"}, {"email", "email"}, {"phoneCode", "phoneCode"}, {"profileImg", "profileImg"},
            {"description", "description"}, {"brochureFile", "brochure"}, {"brochureFileName", "brochureFileName"},
            {"websiteUrl", "websiteUrl"}, {"location", "location"}, {"fbUrl", "fbUrl"}, {"linkedUrl", "linkedUrl"},
            {"twitterUrl", "twitterUrl"}, {"instagramUrl", "instagramUrl"}, {"whatsappNo", "whatsappNo"},
            {"ctaDescription", "ctaDescription"}, {"ctaButtonLabel", "ctaButtonLabel"}, {"ctaLink", "ctaLink"}, {"ctaTitle", "ctaTitle"},
            {"spotlightBannerType", "spotlightBannerType"}, {"spotlightBanner", "spotlightBanner"},
            {"listBannerImage", "listBannerImage"}, {"smallBannerImage", "smallBannerImage"}};

    /** Visit kinds and the analytics filter each is. */
    private static final String[][] KINDS = {
            {"PROFILE_VIEW", "Profile views"}, {"PROFILE_DOWNLOAD", "Downloads"}, {"VIDEO_VIEW", "Video views"},
            {"IMAGE_VIEW", "Image views"}, {"CTA", "Call to action"}, {"CHAT", "Chats"}, {"MEETING", "Meetings"},
            {"LOUNGE_MEETING", "Lounge meetings"}, {"BUSINESS", "Business cards"}, {"LEAD", "Leads scanned"}};

    ExhibitorApi(StandInBackend backend) {
        super(backend);
    }

    @Override
    void routes() {
        on("GET exhibitor", this::console);
        on("exhibitor/list", this::list);
        on("exhibitor/visit", this::visit);
        on("exhibitor/engagement", this::console);
        on("exhibitor/export", this::export);
        on("GET analytics", this::console);
        on("GET exhibitor/analytics", this::console);
        on("exhibitor/analytics", this::console);
        on("exhibitor/analytics/prepare", this::console);
        on("exhibitor/analytics/active-users", this::console);
        on("exhibitor/analytics/download", this::download);
        on("exhibitor/analytics/export", this::export);
        on("lead/rating", this::rate);
        on("exhibitor/booths", this::booths);
        on("exhibitor/detail", this::detail);
        on("exhibitor/team", this::team);
        on("expo/categories", call -> labels(call, "category", "CATEGORY"));
        on("expo/tags", call -> labels(call, "tags", "TAGS"));
    }

    JsonObject booth(long id) {
        JsonObject b = d.findWhere("exhibitors", x -> Data.num(x, "id") == id);
        if (b == null) {
            throw StandInBackend.ApiError.notFound("booth " + id);
        }
        return b;
    }

    /** The booth the signed-in user belongs to. */
    private JsonObject myBooth(Call call) {
        JsonObject u = call.user();
        if (!u.has("exhibitorId")) {
            throw new StandInBackend.ApiError(403, "403", "You are not on a booth team");
        }
        Integer asked = call.integer("exhibitorId");
        if (asked != null && asked != 0 && asked != Data.num(u, "exhibitorId")) {
            throw new StandInBackend.ApiError(403, "403", "Not your booth");
        }
        return booth(Data.num(u, "exhibitorId"));
    }

    private static boolean edits(Call call) {
        if (call.first("updateType") != null || call.data.has("productImages") || call.data.has("productVideos") || call.data.has("multipleFile")) {
            return true;
        }
        for (String[] p : PROFILE) {
            if (call.data.has(p[0]) && !p[0].equals("name")) {
                return true;
            }
        }
        return false;
    }

    /** The list sent under key; an empty text sends none (a product update sends productVideos "", and back). */
    private static JsonArray parseList(Call call, String key) {
        JsonElement e = call.data.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        String s = e.getAsString().trim();
        return s.isEmpty() ? null : JsonParser.parseString(s).getAsJsonArray();
    }

    /** Applies the profile, product, video, file and engagement fields the request carries. */
    private void apply(Call call, JsonObject b) {
        boolean engagement = call.integer("liveChat") != null || call.integer("qna") != null || call.integer("livePolls") != null
                || call.integer("qnaModeration") != null || call.integer("qnaAnonymous") != null;
        if (!edits(call) && !engagement) {
            return;
        }
        if (Data.num(call.user(), "isManageProfile") != 1) {
            throw new StandInBackend.ApiError(403, "403", "Only the booth's manager can edit it");
        }
        for (String[] p : PROFILE) {
            if (call.data.has(p[0]) && !call.data.get(p[0]).isJsonNull()) {
                b.addProperty(p[1], call.data.get(p[0]).getAsString());
            }
        }
        JsonArray products = parseList(call, "productImages");
        if (products != null) {
            int n = 1;
            for (JsonElement x : products) {
                x.getAsJsonObject().addProperty("id", n++);
            }
            b.add("products", products);
        }
        JsonArray videos = parseList(call, "productVideos");
        if (videos != null) {
            b.add("videos", videos);
        }
        JsonArray files = parseList(call, "multipleFile");
        if (files != null) {
            b.add("files", files);
        }
        if (engagement) {
            JsonObject en = Data.obj(b, "engagement");
            for (String k : new String[] {"liveChat", "qna", "qnaModeration", "livePolls", "qnaAnonymous"}) {
                if (call.integer(k) != null) {
                    en.addProperty(k, call.integer(k));
                }
            }
        }
    }

    private List<JsonObject> visits(long boothId) {
        return d.where("visits", v -> Data.num(v, "exhibitorId") == boothId);
    }

    /** Visitors of the booth (optionally of one kind), by name, with their action counts, most active first. */
    private List<JsonObject> visitors(long boothId, String kind, String q) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject v : visits(boothId)) {
            if (kind == null || kind.equals(Data.str(v, "type"))) {
                counts.merge(Data.str(v, "userId"), 1, Integer::sum);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            JsonObject u = d.user(c.getKey());
            if (u == null || !Data.matches(q, fullName(u), Data.str(u, "organisation_name"))) {
                continue;
            }
            JsonObject lead = d.findWhere("leads", l -> Data.num(l, "exhibitorId") == boothId && c.getKey().equals(Data.str(l, "userId")));
            out.add(Data.json("Id", c.getKey(), "userId", c.getKey(), "actionCount", c.getValue(),
                    "status", lead == null ? "" : Data.str(lead, "leadStatus", leadStatus(Data.num(lead, "rating"))),
                    "engTyp", kind == null ? 0 : kindIndex(kind),
                    "user", Data.json("firstName", Data.str(u, "firstName"), "lastName", Data.str(u, "lastName"), "userName", fullName(u),
                            "organisationName", Data.str(u, "organisation_name"), "designation", Data.str(u, "designation"),
                            "email", Data.str(u, "email"), "phone", Data.str(u, "phone", ""), "phoneCode", Data.str(u, "phoneCode", ""),
                            "profilePictures", pictures(u))));
        }
        out.sort(Comparator.comparingLong((JsonObject x) -> Data.num(x, "actionCount")).reversed());
        return out;
    }

    private static int kindIndex(String kind) {
        for (int i = 0; i < KINDS.length; i++) {
            if (KINDS[i][0].equals(kind)) {
                return i + 1;
            }
        }
        return 0;
    }

    private static String leadStatus(long rating) {
        return rating >= 3 ? "HOT" : rating == 2 ? "WARM" : rating == 1 ? "COLD" : "";
    }

    /** The console's answer: the booth profile (ExhibitorResponse) with its analytics, active users and counts. */
    private JsonObject view(Call call, JsonObject b) {
        long id = Data.num(b, "id");
        JsonObject en = Data.obj(b, "engagement");
        JsonObject out = Data.json("id", id, "organiser_id", Data.str(d.section("organiser"), "id"),
                "productImages", StandInBackend.GSON.toJson(Data.arr(b, "products")),
                "productVideos", StandInBackend.GSON.toJson(Data.arr(b, "videos")),
                "multipleFile", StandInBackend.GSON.toJson(Data.arr(b, "files")));
        for (String[] p : PROFILE) {
            out.addProperty(p[1], Data.str(b, p[1], ""));
        }
        for (String k : new String[] {"liveChat", "qna", "qnaModeration", "livePolls", "qnaAnonymous"}) {
            out.addProperty(k, Data.num(en, k));
        }
        String kind = null;
        Integer filter = call.integer("type") == null ? null : call.integer("type");
        String filterName = call.first("moduleType", "type");
        for (int i = 0; i < KINDS.length; i++) {
            if ((filter != null && filter == i + 1) || KINDS[i][0].equalsIgnoreCase(filterName)) {
                kind = KINDS[i][0];
            }
        }
        List<JsonObject> rows = visitors(id, kind, call.search());
        out.add("analytics", Data.array(Data.page(rows, call.page(), call.limit())));
        out.addProperty("totalPages", Data.pages(rows.size(), call.limit()));
        out.addProperty("currentPage", call.page());
        out.addProperty("limit", call.limit());
        JsonArray fields = new JsonArray();
        for (int i = 0; i < KINDS.length; i++) {
            fields.add(Data.json("Id", String.valueOf(i + 1), "fieldName", KINDS[i][1], "defaultFieldName", KINDS[i][0]));
        }
        out.add("filterFields", fields);
        Map<String, Integer> byKind = new LinkedHashMap<>();
        for (JsonObject v : visits(id)) {
            byKind.merge(Data.str(v, "type"), 1, Integer::sum);
        }
        out.addProperty("isShowAnalytics", Data.num(call.user(), "isShowAnalytics"));
        out.addProperty("profileViewCount", byKind.getOrDefault("PROFILE_VIEW", 0));
        out.addProperty("profileDownloadCount", byKind.getOrDefault("PROFILE_DOWNLOAD", 0));
        out.addProperty("videoViewCount", byKind.getOrDefault("VIDEO_VIEW", 0));
        out.addProperty("imageViewCount", byKind.getOrDefault("IMAGE_VIEW", 0));
        out.addProperty("ctaCount", byKind.getOrDefault("CTA", 0));
        out.addProperty("chatCount", byKind.getOrDefault("CHAT", 0));
        out.addProperty("meetingCount", byKind.getOrDefault("MEETING", 0));
        out.addProperty("loungeMeetingCount", byKind.getOrDefault("LOUNGE_MEETING", 0));
        out.addProperty("businessCount", byKind.getOrDefault("BUSINESS", 0));
        out.addProperty("leadsScanned", d.where("leads", l -> Data.num(l, "exhibitorId") == id).size());
        List<JsonObject> everyone = visitors(id, null, "");
        JsonArray top = new JsonArray();
        for (JsonObject r : everyone.subList(0, Math.min(5, everyone.size()))) {
            JsonObject u = r.getAsJsonObject("user");
            top.add(Data.json("_id", Data.str(r, "userId"), "userId", Data.str(r, "userId"), "firstName", Data.str(u, "firstName"),
                    "lastName", Data.str(u, "lastName"), "userName", Data.str(u, "userName"), "designation", Data.str(u, "designation"),
                    "profilePictures", u.get("profilePictures")));
        }
        out.addProperty("totalUsers", everyone.size());
        out.add("topUsers", top);
        return out;
    }

    /** Console calls (profile, engagement, analytics, active users): apply what the request carries, answer the booth. */
    private JsonElement console(Call call) {
        JsonObject b = myBooth(call);
        apply(call, b);
        call.pagesFrom0 = true;
        return view(call, b);
    }

    /** The analytics as a CSV file, stored to download. */
    private JsonObject csv(Call call, JsonObject b) {
        StringBuilder s = new StringBuilder("name,organisation,email,actions,status\n");
        for (JsonObject r : visitors(Data.num(b, "id"), null, "")) {
            JsonObject u = r.getAsJsonObject("user");
            s.append(String.join(",", Data.str(u, "userName"), Data.str(u, "organisationName"), Data.str(u, "email"),
                    String.valueOf(Data.num(r, "actionCount")), Data.str(r, "status"))).append('\n');
        }
        String name = "exports/booth-" + Data.num(b, "id") + "-" + Data.now() + ".csv";
        d.putFile(name, s.toString().getBytes(StandardCharsets.UTF_8), "text/csv");
        return Data.json("directDownload", backend.baseUrl + "files/" + name, "file_name", name);
    }

    /** getAnalyticsDownload / downloadAnalytics: saves product edits it carries, then the analytics file. */
    private JsonElement download(Call call) {
        JsonObject b = myBooth(call);
        apply(call, b);
        JsonObject out = view(call, b);
        JsonObject file = csv(call, b);
        out.add("directDownload", file.get("directDownload"));
        out.add("file_name", file.get("file_name"));
        return out;
    }

    /** exportExhibitorData / exportAnalytics: saves edits it carries, else makes the export file. */
    private JsonElement export(Call call) {
        JsonObject b = myBooth(call);
        if (edits(call)) {
            apply(call, b);
            return view(call, b);
        }
        JsonObject file = csv(call, b);
        file.addProperty("message", "The export is ready");
        return file;
    }

    /** getExhibitors: the console's booth; a scanned qrCodeHash answers that attendee and counts the scan. */
    private JsonElement list(Call call) {
        String code = call.first("qrCodeHash");
        if (code != null) {
            JsonObject b = myBooth(call);
            JsonObject u = d.find("users", "qrCodeHash", code);
            if (u == null) {
                throw StandInBackend.ApiError.refuse("This code is not an attendee's badge");
            }
            String uid = Data.str(u, "_id");
            long boothId = Data.num(b, "id");
            if (d.findWhere("leads", l -> Data.num(l, "exhibitorId") == boothId && uid.equals(Data.str(l, "userId"))) == null) {
                d.coll("leads").add(Data.json("exhibitorId", boothId, "userId", uid, "rating", 0, "byUserId", call.userId(), "at", Data.now()));
                d.coll("visits").add(Data.json("userId", uid, "exhibitorId", boothId, "type", "LEAD"));
            }
            JsonObject lead = d.findWhere("leads", l -> Data.num(l, "exhibitorId") == boothId && uid.equals(Data.str(l, "userId")));
            // The scanner reads the data's text (a map's toString) back as JSON for its userId: the
            // answer carries the lead's ids and rating only (a space, '#' or empty value breaks that text).
            return Data.json("userId", uid, "exhibitorId", boothId, "rating", Data.num(lead, "rating"));
        }
        return booths(call);
    }

    /** trackExhibitorVisit: a visit (profile view, video, image, download, CTA ...) to the booth; the first counts points. */
    private JsonElement visit(Call call) {
        String me = call.userId();
        Integer id = call.integer("exhibitorId");
        JsonObject b = booth(id == null ? -1 : id);
        String type = call.first("type", "moduleType");
        String kind = "PROFILE_VIEW";
        for (String[] k : KINDS) {
            if (k[0].equalsIgnoreCase(type)) {
                kind = k[0];
            }
        }
        long boothId = Data.num(b, "id");
        boolean first = d.findWhere("visits", v -> me.equals(Data.str(v, "userId")) && Data.num(v, "exhibitorId") == boothId) == null;
        d.coll("visits").add(Data.json("userId", me, "exhibitorId", boothId, "type", kind, "typeId", call.first("typeId"), "at", Data.now()));
        if (first) {
            d.award(me, "BOOTH_VISIT");
        }
        return Data.json("visited", true);
    }

    /** saveLeadRating: the booth team rates a lead (1 cold, 2 warm, 3 hot) and may note it. */
    private JsonElement rate(Call call) {
        boolean session = "SCHEDULE".equalsIgnoreCase(call.first("type"));
        if (session || "EXHIBITOR".equalsIgnoreCase(call.first("type"))) {
            // a session's attendee rates it (type SCHEDULE, typeId the agenda id; the agenda shows it back as userRating),
            // or a visitor a booth (type EXHIBITOR, typeId the booth id; the booth's detail shows it back as rating)
            String me = call.userId();
            String coll = session ? "ratings" : "boothRatings", key = session ? "agendaId" : "exhibitorId";
            long id = Long.parseLong(call.first("typeId"));
            d.set(coll, Data.json("userId", me, key, id, "rating", String.valueOf(call.integer("rating"))),
                    r -> me.equals(Data.str(r, "userId")) && Data.num(r, key) == id, true);
            return Data.json("id", id, "rating", call.integer("rating"));
        }
        JsonObject b = myBooth(call);
        String target = call.first("targetId");
        if (target == null && call.first("qrCodeHash") != null) {
            target = Data.str(d.find("users", "qrCodeHash", call.first("qrCodeHash")), "_id");
        }
        if (target == null || d.user(target) == null) {
            throw StandInBackend.ApiError.notFound("attendee");
        }
        String uid = target;
        long boothId = Data.num(b, "id");
        JsonObject lead = d.findWhere("leads", l -> Data.num(l, "exhibitorId") == boothId && uid.equals(Data.str(l, "userId")));
        if (lead == null) {
            lead = Data.json("exhibitorId", boothId, "userId", uid, "byUserId", call.userId(), "at", Data.now());
            d.coll("leads").add(lead);
        }
        Integer rating = call.integer("rating") != null ? call.integer("rating") : call.integer("leadQuality");
        if (rating != null) {
            lead.addProperty("rating", rating);
        }
        if (call.first("leadStatus") != null) {
            lead.addProperty("leadStatus", call.first("leadStatus"));
        }
        if (call.first("description") != null) {
            lead.addProperty("notes", call.first("description"));
        }
        return Data.json("id", boothId, "rating", Data.num(lead, "rating"));
    }

    // ---- the visitors' side ----

    private JsonObject boothItem(JsonObject b, String me) {
        JsonArray users = new JsonArray();
        for (String id : Data.strings(b, "team")) {
            users.add(personById(id));
        }
        String id = String.valueOf(Data.num(b, "id"));
        return Data.json("id", id, "name", Data.str(b, "name"), "shortDesc", Data.str(b, "shortDesc"), "category", Data.str(b, "category"),
                "profileImg", Data.str(b, "profileImg"), "listBannerImage", Data.str(b, "listBannerImage"),
                "smallBannerImage", Data.str(b, "smallBannerImage"), "boothSize", Data.str(b, "boothSize"), "isLive", Data.flag(b, "isLive"),
                "isBookmark", bookmarked(me, "EXHIBITOR", id), "position", Data.num(b, "position"), "users", users,
                "totalUsers", String.valueOf(users.size()), "sortingIndex", Data.num(b, "position"), "sortingLabel", Data.str(b, "name").substring(0, 1));
    }

    /** getExhibitorList: booths by text, categories, tags, featured and bookmarked, sorted (1 by name), paged. */
    private JsonElement booths(Call call) {
        String me = call.userId();
        String q = call.search();
        List<String> categories = call.strings("categoryList");
        List<String> tags = call.strings("customTag");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : d.list("exhibitors", call.eventId())) {
            String id = String.valueOf(Data.num(b, "id"));
            if (!Data.matches(q, Data.str(b, "name"), Data.str(b, "shortDesc"), Data.str(b, "category"), String.join(" ", Data.strings(b, "tags")))) {
                continue;
            }
            if (!call.yes("allcategories") && !categories.isEmpty() && !categories.contains(Data.str(b, "category"))) {
                continue;
            }
            if (!tags.isEmpty() && Data.strings(b, "tags").stream().noneMatch(tags::contains)) {
                continue;
            }
            if (call.yes("featured") && !Data.flag(b, "isFeatured")) {
                continue;
            }
            if ((call.yes("isBookmark") || call.yes("isFav")) && !bookmarked(me, "EXHIBITOR", id)) {
                continue;
            }
            found.add(boothItem(b, me));
        }
        found.sort(call.integer("sort", 0) == 1 ? Comparator.comparing((JsonObject b) -> Data.str(b, "name"))
                : Comparator.comparingLong((JsonObject b) -> Data.num(b, "position")));
        call.pagesFrom0 = true;
        JsonObject out = paged(found, call, "exhibitors", "totalPages");
        out.addProperty("count", found.size());
        out.addProperty("id", call.eventId());
        return out;
    }

    /** One booth for a visitor (a profile view is counted), with its rooms, and the next booth's id. */
    private JsonElement detail(Call call) {
        String me = call.userId();
        Integer id = call.integer("exhibitorId");
        JsonObject b = booth(id == null ? -1 : id);
        JsonObject out = view(call, b);
        JsonObject item = boothItem(b, me);
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            out.add(e.getKey(), e.getValue());
        }
        out.addProperty("id", Data.num(b, "id"));
        out.addProperty("stallNo", Data.str(b, "stallNo"));
        out.addProperty("tags", String.join(",", Data.strings(b, "tags")));
        out.addProperty("multipleFile", StandInBackend.GSON.toJson(new SessionApi(backend).files(b, me)));
        JsonObject rating = d.findWhere("boothRatings", r -> me.equals(Data.str(r, "userId")) && Data.num(r, "exhibitorId") == Data.num(b, "id"));
        out.addProperty("rating", rating == null ? "0" : Data.str(rating, "rating"));
        out.addProperty("isRating", "YES");
        out.addProperty("eventId", String.valueOf(call.eventId()));
        JsonArray rooms = new JsonArray();
        NetworkingApi net = new NetworkingApi(backend);
        for (JsonObject r : d.list("rooms", call.eventId())) {
            if (String.valueOf(Data.num(b, "id")).equals(Data.str(r, "partnerId", ""))) {
                rooms.add(net.roomItem(r, me));
            }
        }
        out.add("roomList", rooms);
        List<JsonObject> all = d.list("exhibitors", call.eventId());
        all.sort(Comparator.comparingLong(x -> Data.num(x, "position")));
        int at = all.indexOf(b);
        out.addProperty("nextId", at >= 0 && at + 1 < all.size() ? String.valueOf(Data.num(all.get(at + 1), "id")) : "");
        if (!String.valueOf(Data.num(call.user(), "exhibitorId")).equals(String.valueOf(Data.num(b, "id")))) {
            d.coll("visits").add(Data.json("userId", me, "exhibitorId", Data.num(b, "id"), "type", "PROFILE_VIEW", "at", Data.now()));
        }
        return out;
    }

    /** getExhibitorCategories / getExhibitorTags: the names the event's booths use, for the expo filter. */
    private JsonElement labels(Call call, String field, String type) {
        call.user();
        java.util.TreeSet<String> names = new java.util.TreeSet<>();
        for (JsonObject b : d.list("exhibitors", call.eventId())) {
            JsonElement v = b.get(field);
            if (v != null && v.isJsonArray()) {
                names.addAll(Data.strings(b, field));
            } else if (v != null && !v.isJsonNull() && !v.getAsString().isEmpty()) {
                names.add(v.getAsString());
            }
        }
        JsonArray list = new JsonArray();
        for (String n : names) {
            list.add(Data.json("id", n, "name", n, "type", type, "eventId", String.valueOf(call.eventId()),
                    "organiserId", String.valueOf(Data.num(d.section("organiser"), "id"))));
        }
        return Data.json("id", call.eventId(), "list", list);
    }

    /** The booth's team, by name, paged. */
    private JsonElement team(Call call) {
        String me = call.userId();
        Integer id = call.integer("exhibitorId");
        JsonObject b = id == null ? myBooth(call) : booth(id);
        String q = call.search();
        List<JsonObject> members = new ArrayList<>();
        for (String uid : Data.strings(b, "team")) {
            JsonObject u = d.user(uid);
            if (u != null && Data.matches(q, fullName(u))) {
                JsonObject p = person(u);
                p.addProperty("isBookmark", bookmarked(me, "ATTENDEE", uid));
                p.addProperty("organiser_id", Data.num(d.section("organiser"), "id"));
                members.add(p);
            }
        }
        call.pagesFrom0 = true;
        JsonObject out = paged(members, call, "members", "totalPages");
        out.addProperty("id", Data.num(b, "id"));
        return out;
    }
}
