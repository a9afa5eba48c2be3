// Part of the stand-in backend (see StandInBackend): sign-in (email check, password, one-time code),
// sign-out, time zones, the user search and the user-interaction call.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class UserApi extends Api {
    /** A sent code is good for ten minutes. */
    private static final long OTP_MILLIS = 10 * 60_000L;

    UserApi(StandInBackend backend) {
        super(backend);
    }

    @Override
    void routes() {
        on("user/check", this::check);
        on("user/otp", this::requestOtp);
        on("user/otp/verify", this::verify);
        on("user/login", this::login);
        on("user/signup", this::signUp);
        on("user/logout", this::logout);
        on("user/timezones", this::timezones);
        on("user/list", this::users);
        on("user/interaction", new Interactions(backend)::handle);
    }

    private boolean registered(JsonObject u, int eventId) {
        for (JsonElement e : Data.arr(u, "events")) {
            if (e.getAsInt() == eventId) {
                return true;
            }
        }
        return false;
    }

    private boolean codeOnly(JsonObject u) {
        return Data.str(u, "password", "").isEmpty() || "YES".equals(Data.str(d.section("state"), "isOtpLogin"));
    }

    /** LoginResponse for a user; with a token when signed in. */
    private JsonObject loginResponse(JsonObject u, String token) {
        JsonObject r = Data.json("_id", Data.str(u, "_id"), "firstName", Data.str(u, "firstName"), "lastName", Data.str(u, "lastName"),
                "designation", Data.str(u, "designation"), "organisation_name", Data.str(u, "organisation_name"),
                "country", Data.str(u, "country"), "state", Data.str(u, "state"), "city", Data.str(u, "city"), "gender", Data.str(u, "gender"),
                "whatsappNumber", Data.str(u, "whatsappNumber", ""), "linkdin_url", Data.str(u, "linkedin", ""), "facebook_url", "",
                "twitter_url", "", "instagramLink", "", "profilePictures", pictures(u), "userRole", Data.str(u, "userRole"),
                "onboardingDone", Data.str(u, "onboardingDone", "YES"),
                "is_register", true, "is_password", !Data.str(u, "password", "").isEmpty(), "is_OTP", codeOnly(u),
                "multipleDeviceLoggedIn", false, "multupleDeviceLoggedIn", "NO");
        if (token != null) {
            r.addProperty("accessToken", token);
            r.addProperty("validated", true);
            r.addProperty("next", "YES".equals(Data.str(u, "onboardingDone", "YES")) ? "DASHBOARD" : "ONBOARDING");
        }
        return r;
    }

    private void sendCode(JsonObject u) {
        d.otpSent.put(Data.str(u, "_id"), Data.now());
        d.lastOtpEmail = Data.str(u, "email");
    }

    private boolean codeMatches(JsonObject u, String otp) {
        Long sent = d.otpSent.get(Data.str(u, "_id"));
        return sent != null && Data.now() - sent < OTP_MILLIS && otp != null && otp.trim().equals(Data.str(u, "otp"));
    }

    /** checkUser: is the email registered for the event, and how does it sign in; is_otp_login sends a code. */
    private JsonElement check(Call call) {
        JsonObject u = d.userByEmail(call.str("email"));
        if (u == null || !registered(u, call.eventId())) {
            return Data.json("is_register", false, "is_password", false, "is_OTP", false, "sent", false);
        }
        JsonObject r = loginResponse(u, null);
        if (call.yes("is_otp_login") || codeOnly(u)) {
            sendCode(u);
            r.addProperty("sent", true);
        }
        return r;
    }

    /**
     * requestOtp: (re)sends the code to the email, the signed-in user, or the last one asked for. The app reads the
     * answer as the user's LoginResponse (UserViewModel.handleState saves it; the code screen shows its message).
     */
    private JsonElement requestOtp(Call call) {
        JsonObject u = d.userByEmail(call.str("email"));
        String token = null;
        if (u == null) {
            u = call.optionalUser();
            token = u == null ? null : call.token;
        }
        if (u == null) {
            u = d.userByEmail(d.lastOtpEmail);
        }
        if (u == null) {
            throw StandInBackend.ApiError.refuse("No account for this email");
        }
        sendCode(u);
        JsonObject r = loginResponse(u, token);
        r.addProperty("sent", true);
        return r;
    }

    /** sendVerifyRequest: checks the code of the signed-in user (or the email) and signs in. */
    private JsonElement verify(Call call) {
        JsonObject u = call.optionalUser();
        String token = call.token;
        if (u == null) {
            u = d.userByEmail(call.str("email") != null ? call.str("email") : d.lastOtpEmail);
            token = null;
        }
        if (u == null || !codeMatches(u, call.str("otp"))) {
            throw StandInBackend.ApiError.refuse("The code is not valid");
        }
        // Signed in (the change-password flow), the app sends the same code to user/login next: it stays good for that.
        if (token == null) {
            d.otpSent.remove(Data.str(u, "_id"));
            token = d.signIn(Data.str(u, "_id"), call.eventId());
        }
        return loginResponse(u, token);
    }

    /**
     * login: email with password, or mode OTP with the sent code. Signed in, a body with password and
     * confirmPassword sets the password instead (currentPassword checked when the user has one).
     */
    private JsonElement login(Call call) {
        JsonObject me = call.optionalUser();
        if (me != null && call.str("confirmPassword") != null) {
            String password = call.str("password");
            if (password == null || password.length() < 6 || !password.equals(call.str("confirmPassword"))) {
                throw StandInBackend.ApiError.refuse("The passwords do not match or are shorter than 6 characters");
            }
            String current = call.str("currentPassword");
            if (current != null && !Data.str(me, "password", "").isEmpty() && !current.equals(Data.str(me, "password"))) {
                throw StandInBackend.ApiError.refuse("The current password is wrong");
            }
            me.addProperty("password", password);
            return loginResponse(me, call.token);
        }
        JsonObject u = d.userByEmail(call.str("email"));
        // The change-password flow's code login names no email (LoginWithCodeActivity sends "null"): the signed-in user's.
        boolean signedInCode = u == null && me != null && "OTP".equalsIgnoreCase(call.str("mode"));
        if (signedInCode) {
            u = me;
        }
        if (u == null || !registered(u, call.eventId())) {
            throw StandInBackend.ApiError.refuse("No account for this email");
        }
        if ("OTP".equalsIgnoreCase(call.str("mode")) || (call.str("otp") != null && call.str("password") == null)) {
            if (!codeMatches(u, call.str("otp"))) {
                throw StandInBackend.ApiError.refuse("The code is not valid");
            }
            if (!signedInCode) {
                d.otpSent.remove(Data.str(u, "_id"));
            }
        } else if (Data.str(u, "password", "").isEmpty() || !Data.str(u, "password").equals(call.str("password"))) {
            throw StandInBackend.ApiError.refuse("Wrong email or password");
        }
        if (call.data.has("user_consent_data")) {
            u.add("consents", call.data.get("user_consent_data").deepCopy());
        }
        if (call.str("device_token") != null) {
            u.addProperty("deviceToken", call.str("device_token"));
        }
        String id = Data.str(u, "_id");
        if (d.findWhere("analytics", a -> id.equals(Data.str(a, "userId")) && "LOGIN".equals(Data.str(a, "action"))) == null) {
            d.award(id, "LOGIN");
            d.coll("analytics").add(Data.json("userId", id, "action", "LOGIN", "at", Data.now()));
        }
        return loginResponse(u, d.signIn(id, call.eventId()));
    }

    /** signUp: a new account for the event (or an event added to the email's account), signed in, onboarding next. */
    private JsonElement signUp(Call call) {
        String email = call.str("email");
        String password = call.str("password");
        if (email == null || email.trim().isEmpty() || call.str("firstName") == null) {
            throw StandInBackend.ApiError.refuse("Email and first name are required");
        }
        if (password == null || password.length() < 6 || !password.equals(call.str("confirmPassword"))) {
            throw StandInBackend.ApiError.refuse("The passwords do not match or are shorter than 6 characters");
        }
        JsonObject u = d.userByEmail(email);
        if (u != null && registered(u, call.eventId())) {
            throw StandInBackend.ApiError.refuse("This email already has an account");
        }
        if (u == null) {
            u = Data.json("_id", d.newId("u"), "email", email.trim(), "firstName", call.str("firstName"),
                    "lastName", Data.str(call.data, "lastName", ""), "userRole", "ATTENDEE", "accessType", 2,
                    "groups", Data.strArray(java.util.Collections.singletonList("Attendee")));
            d.coll("users").add(u);
        }
        u.addProperty("password", password);
        u.addProperty("onboardingDone", "NO");
        JsonArray events = Data.arr(u, "events");
        events.add(call.eventId());
        u.add("events", events);
        if (call.data.has("user_consent_data")) {
            u.add("consents", call.data.get("user_consent_data").deepCopy());
        }
        return loginResponse(u, d.signIn(Data.str(u, "_id"), call.eventId()));
    }

    /** logout: the token stops working; the app clears its token before the call lands, so none is asked for. */
    private JsonElement logout(Call call) {
        d.signOut(call.token);
        return new JsonObject();
    }

    /** getTimezones: the list, paged, with the user's marked. */
    private JsonElement timezones(Call call) {
        JsonObject u = call.optionalUser();
        String mine = u == null ? "UTC" : Data.str(u, "timeZone", "UTC");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject tz : d.list("timezones")) {
            JsonObject x = tz.deepCopy();
            x.addProperty("isSelected", mine.equals(Data.str(tz, "name")));
            all.add(x);
        }
        int limit = call.integer("limit") == null ? all.size() : call.limit();
        return Data.json("list", Data.array(Data.page(all, call.page(), Math.max(1, limit))));
    }

    /** getUsers: the event's people by name or organisation, sorted (1 by first name, 2 newest), paged. */
    private JsonElement users(Call call) {
        String me = call.userId();
        String q = call.search();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : attendees(call.eventId())) {
            String id = Data.str(u, "_id");
            if ((!id.equals(me) || call.yes("isShowLoggedinUser")) && !blocked(me, id)
                    && Data.matches(q, fullName(u), Data.str(u, "organisation_name"), Data.str(u, "designation"))) {
                found.add(u);
            }
        }
        if (call.integer("sorting", 1) == 2) {
            java.util.Collections.reverse(found);
        } else {
            found.sort(Comparator.comparing(Api::fullName));
        }
        JsonArray list = new JsonArray();
        call.pagesFrom0 = true;
        for (JsonObject u : Data.page(found, call.page(), call.limit())) {
            list.add(Data.json("_id", Data.str(u, "_id"), "user", person(u)));
        }
        return Data.json("userList", list, "currentPage", call.page(), "totalPages", Data.pages(found.size(), call.limit()));
    }
}
