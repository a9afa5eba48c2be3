/*
 * Stores a rendered video SurfaceView on the matching RoomUser so the view can later be found per
 * user. For a remote stream the entry is looked up by the given mongo id. For the local stream,
 * the mongo id is first read from the uid-0 entry of roomsUserMapWithUid and then used to look up
 * roomsUserMapWithMongoId, so the two maps must agree.
 */
package app.videocall;

import android.view.SurfaceView;

import com.torritra.models.RoomUser;
import com.torritra.ui.activity.videocall.VideoCallActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SurfaceAttachRunnable implements Runnable {
    public final SurfaceView videoSurface; public final boolean isLocal; public final VideoCallActivity activity; public final String mongoId; public SurfaceAttachRunnable(SurfaceView videoSurface , boolean isLocal , VideoCallActivity activity , String mongoId) {this.videoSurface = videoSurface; this.isLocal = isLocal; this.activity = activity; this.mongoId = mongoId;}

    @Override
    public final void run() {
        SurfaceView surfaceView = videoSurface;
        boolean local = isLocal;
        VideoCallActivity videoCallActivity = activity;
        String str = mongoId;
        int surfaceFlag = VideoCallActivity.callbackFlag;
        // These null checks sit outside the try block, so a null argument throws to the caller
        // instead of being logged.
        Intrinsics.checkNotNullParameter(surfaceView, "$videoSurface");
        Intrinsics.checkNotNullParameter(videoCallActivity, "this$0");
        Intrinsics.checkNotNullParameter(str, "$mongoId");
        try {
            // Each step skips silently when a map is null or empty or the key is absent, which
            // leaves the surface unattached.
            if (!local) {
                Map<String, RoomUser> hashMap = videoCallActivity.roomsUserMapWithMongoId;
                if (hashMap != null && !hashMap.isEmpty() && videoCallActivity.roomsUserMapWithMongoId.get(str) != null) {
                    RoomUser roomUser = videoCallActivity.roomsUserMapWithMongoId.get(str);
                    if (roomUser != null) {
                        roomUser.surfaceView = surfaceView;
                    }
                }
            } else {
                // The local user is stored under uid 0
                Map<Integer, RoomUser> hashMap2 = videoCallActivity.roomsUserMapWithUid;
                // The mongoId argument is not used on this path; the local user's own stored
                // userMongoId decides which entry receives the view.
                if (hashMap2 != null && !hashMap2.isEmpty() && videoCallActivity.roomsUserMapWithUid.get(0) != null) {
                    RoomUser roomUser2 = videoCallActivity.roomsUserMapWithUid.get(0);
                    String userMongoId = roomUser2 == null ? null : roomUser2.userMongoId;
                    Map<String, RoomUser> hashMap3 = videoCallActivity.roomsUserMapWithMongoId;
                    if (hashMap3 != null && !hashMap3.isEmpty() && videoCallActivity.roomsUserMapWithMongoId.get(userMongoId) != null) {
                        RoomUser roomUser3 = videoCallActivity.roomsUserMapWithMongoId.get(userMongoId);
                        if (roomUser3 != null) {
                            roomUser3.surfaceView = surfaceView;
                        }
                    }
                }
            }
        } catch (Exception e2) {
            // Any exception from the lookups is only logged, so a failed attach leaves the
            // RoomUser unchanged and does not reach the caller.
            System.out.println((Object) Intrinsics.stringPlus("Catch the exception = ", e2.getMessage()));
        }
    }
}
