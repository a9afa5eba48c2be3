/*
 * Handles a remote user leaving the call, run as a Runnable built from the departed uid, the leave
 * reason and the call activity. It logs both values, then acts only in a one-to-one meeting and
 * only for a uid whose mapped room user has a screen-share id. For such a share it records an exit
 * event with the meeting id and call duration. It then reads the logged-in user's id from lazily
 * created shared preferences and removes the share screen unless that id is part of the share's
 * id.
 */
package app.videocall;

import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import appcontext.ContextHelper;

import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum;
import com.torritra.di.Store;
import com.torritra.models.RoomUser;
import com.torritra.ui.activity.videocall.VideoCallActivity;

import io.agora.rtc.R;

import org.json.JSONObject;

import app.ui.AppPrefs;

import kotlin.text.StringsKt;

public final class UserOfflineTask implements Runnable {

    public final int uid;

    public final int reason;

    public final VideoCallActivity activity;

    public UserOfflineTask(int uid, int reason, VideoCallActivity activity) {
        this.uid = uid;
        this.reason = reason;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Any throwable from the body, including a checked JSONException from putting the meeting
        // id, is rethrown unchanged through sneakyThrow rather than wrapped.
        try {
            final int uid = this.uid;
            final int reason = this.reason;
            VideoCallActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            System.out.println("Agora onUserOffline uid = " + uid + ", " + "reason = " + reason);

            if (Intrinsics.areEqual(activity.meetingType, "MEETING_1_1")) {
                Bundle firebaseAnalytics = new Bundle();
                // A uid of 0, a uid missing from the map, or a user with no id ends the task with
                // no effect beyond the log line.
                if (uid != 0 && activity.roomsUserMapWithUid.get(uid) != null &&
                        activity.roomsUserMapWithUid.get(uid).userMongoId != null) {

                    RoomUser mapRoomUser = activity.roomsUserMapWithUid.get(uid);
                    String userMongoId = mapRoomUser == null ? null : mapRoomUser.userMongoId;
                    if (userMongoId == null) {
                        userMongoId = "";
                    }
                    // Only ids containing the share marker, matched case-sensitively, count as a
                    // screen share; a regular participant leaving triggers nothing here.
                    if (StringsKt.contains(userMongoId, "_share_screen",
                            false)) {
                        JSONObject properties = com.facebook.appevents.AnalyticsProperties.of("source", "meetings");
                        properties.put("meeting id", activity.getMeetingId());
                        com.google.android.exoplayer2.ui.AnalyticsEvent.withProperty(properties, "duration", activity.callDuration, 9)
                                .trackEvent(activity, AnalyticsModeEnum.AMPLITUDE.toString(),
                                        "exit from",
                                        "VideoCallActivity",
                                        firebaseAnalytics,
                                        properties);

                        RoomUser mapRoomUser1 = activity.roomsUserMapWithUid.get(uid);
                        String userMongoId1 = mapRoomUser1 == null || mapRoomUser1.userMongoId == null
                                ? "" :
                                mapRoomUser1.userMongoId;
                        String LoggedInUSerMongoId = "";


                        Context applicationContext = ContextHelper.getApplicationContext(activity,
                                "applicationContext", "context");
                        // create the shared preferences holder on first use
                        if (AppPrefs.instance == null) {
                            AppPrefs.instance = new AppPrefs();
                            AppPrefs newPrefs = AppPrefs.instance;
                            if (newPrefs != null) {
                                // The preferences file is named from the prefix, the app name and
                                // the store suffix, so an app name Meet with suffix prod gives
                                // SAMPLE_APP_Meet_prod; mode 0 opens it as private to the app.
                                StringBuilder builder = android.support.v4.media.StringBuilderFactory.startingWith("SAMPLE_APP_");
                                builder.append(applicationContext.getString(R.string.app_name)).append('_');
                                newPrefs.prefs = applicationContext.getSharedPreferences(builder.append(Store.prefsSuffix).toString(),
                                        0);
                            }
                        }

                        AppPrefs prefs = AppPrefs.instance;
                        if (prefs != null) {

                            LoggedInUSerMongoId = prefs.getString("LoggedInUSerMongoId",
                                    "");
                        }
                        // When no id is stored, the default empty string is contained in every
                        // string, so the share is kept; it is removed only when a non-empty
                        // logged-in id is absent from the share's id, that is, when someone else's
                        // share ends.
                        if (!StringsKt.contains(userMongoId1, LoggedInUSerMongoId,
                                false)) {
                            activity.removeShareScreen();
                        }

                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
