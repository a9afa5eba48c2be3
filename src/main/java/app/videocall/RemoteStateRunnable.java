/*
 * Applies a remote user's audio or video state change to the call screen: kind 0 handles audio and
 * any other kind handles video. Each path derives a muted flag from the state and reason codes and
 * drops changes outside a fixed set of state and reason pairs. It skips users whose stored
 * userMongoId marks a screen-share stream. It calls VideoCallActivity.updateUserMuteState only
 * when the uid has no stored RoomUser or when the stored mute flag differs. The activity's
 * uid-keyed roomsUserMapWithUid is the state read here.
 */
package app.videocall;

import kotlin.text.StringsKt;

import com.torritra.models.RoomUser;
import com.torritra.ui.activity.videocall.VideoCallActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteStateRunnable implements Runnable {
    /**
     * The constructor order is reason, state, uid, activity, kind, and callers must pass the
     * arguments in that order.
     */
    public final int kind; public final int reason; public final int state; public final int uid; public final VideoCallActivity activity; public RemoteStateRunnable(int reason , int state , int uid , VideoCallActivity activity , int kind) {this.kind = kind; this.reason = reason; this.state = state; this.uid = uid; this.activity = activity;}

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                int audioReason = reason;
                int audioState = state;
                int audioUid = uid;
                VideoCallActivity audioActivity = activity;
                Intrinsics.checkNotNullParameter(audioActivity, "this$0");
                // Audio counts as muted for reason 7 or 5, or for state 0. For example, state 2
                // with reason 0 gives false, and state 2 with reason 5 gives true.
                boolean audioMuted = audioReason == 7 || audioReason == 5 || audioState == 0;
                System.out.println((Object) ("User id = " + audioUid + " muted = " + audioMuted + "  === onRemoteAudioStateChanged"));
                // Only states 0 and 2 combined with reasons 0, 5, 6 or 7 go further. For example,
                // state 1 with reason 0 is only logged.
                if ((audioState == 0 || audioState == 2) && (audioReason == 7 || audioReason == 5 || audioReason == 6 || audioReason == 0)) {
                    System.out.println((Object) ("User id = " + audioUid + " muted = " + audioMuted + "  === onRemoteAudioStateChanged222"));
                    HashMap<Integer, RoomUser> hashMap = audioActivity.roomsUserMapWithUid;
                    // Screen-share streams are skipped
                    boolean notScreenShare = true;
                    // The screen-share test runs only when the user is in the map with a non-empty
                    // userMongoId; otherwise the stream is treated as a normal one.
                    if (hashMap != null && !hashMap.isEmpty() && audioActivity.roomsUserMapWithUid.get(audioUid) != null) {
                        RoomUser roomUser = audioActivity.roomsUserMapWithUid.get(audioUid);
                        String userMongoId = roomUser == null ? null : roomUser.userMongoId;
                        if (!(userMongoId == null || userMongoId.length() == 0)) {
                            Object audioUserObj = audioActivity.roomsUserMapWithUid.get(audioUid);
                            Intrinsics.checkNotNull(audioUserObj);
                            String audioUserMongoId = ((RoomUser) audioUserObj).userMongoId;
                            Intrinsics.checkNotNullExpressionValue(audioUserMongoId, "roomsUserMapWithUid[uid]!!.userMongoId");
                            notScreenShare = !StringsKt.contains(audioUserMongoId, "_share_screen", false);
                        }
                    }
                    if (notScreenShare) {
                        HashMap<Integer, RoomUser> hashMap2 = audioActivity.roomsUserMapWithUid;
                        // An unknown uid is always passed to updateUserMuteState, since there is
                        // no stored flag to compare with.
                        if (hashMap2 == null || hashMap2.get(audioUid) == null) {
                            VideoCallActivity.updateUserMuteState(audioActivity, audioUid, audioMuted, true, false, 8);
                            return;
                        }
                        RoomUser roomUser2 = audioActivity.roomsUserMapWithUid.get(audioUid);
                        // For a known user the update is skipped when isAudioMute already equals
                        // the new flag, so repeated identical events do nothing.
                        if (roomUser2 == null || roomUser2.isAudioMute != audioMuted) {
                            VideoCallActivity.updateUserMuteState(audioActivity, audioUid, audioMuted, true, false, 8);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                int videoReason = reason;
                int videoState = state;
                int videoUid = uid;
                VideoCallActivity videoActivity = activity;
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                // Video counts as muted for reason 7 or 5, or for state 0, 1, 3 or 4. For example,
                // state 2 with reason 0 gives false, and state 3 with reason 0 gives true.
                boolean videoMuted = videoReason == 7 || videoReason == 5 || videoState == 4 || videoState == 0 || videoState == 3 || videoState == 1;
                System.out.println((Object) ("User id = " + videoUid + " reason = " + videoReason + " state = " + videoState + "  === onRemoteVideoStateChanged333"));
                System.out.println((Object) ("User id = " + videoUid + " muted = " + videoMuted + "  === onRemoteVideoStateChanged111"));
                // Only states 0, 2, 3 or 4 with reasons 0, 2, 5, 6 or 7 go further, so state 1 is
                // logged as muted but never applied.
                if ((videoState == 0 || videoState == 2 || videoState == 3 || videoState == 4) && (videoReason == 7 || videoReason == 5 || videoReason == 6 || videoReason == 0 || videoReason == 2)) {
                    HashMap<Integer, RoomUser> hashMap3 = videoActivity.roomsUserMapWithUid;
                    // Screen-share streams are skipped
                    boolean notScreenShareVideo = true;
                    if (hashMap3 != null && !hashMap3.isEmpty() && videoActivity.roomsUserMapWithUid.get(videoUid) != null) {
                        RoomUser roomUser3 = videoActivity.roomsUserMapWithUid.get(videoUid);
                        String userMongoId3 = roomUser3 == null ? null : roomUser3.userMongoId;
                        if (!(userMongoId3 == null || userMongoId3.length() == 0)) {
                            Object videoUserObj = videoActivity.roomsUserMapWithUid.get(videoUid);
                            Intrinsics.checkNotNull(videoUserObj);
                            String videoUserMongoId = ((RoomUser) videoUserObj).userMongoId;
                            Intrinsics.checkNotNullExpressionValue(videoUserMongoId, "roomsUserMapWithUid[uid]!!.userMongoId");
                            notScreenShareVideo = !StringsKt.contains(videoUserMongoId, "_share_screen", false);
                        }
                    }
                    if (notScreenShareVideo) {
                        HashMap<Integer, RoomUser> hashMap4 = videoActivity.roomsUserMapWithUid;
                        // The same rule as audio applies: update when the uid is unknown or when
                        // its stored isVideoMute differs from the new flag.
                        if (hashMap4 != null && hashMap4.get(videoUid) != null) {
                            RoomUser roomUser4 = videoActivity.roomsUserMapWithUid.get(videoUid);
                            if (!(roomUser4 != null && roomUser4.isVideoMute == videoMuted)) {
                                VideoCallActivity.updateUserMuteState(videoActivity, videoUid, videoMuted, false, true, 4);
                            }
                        } else {
                            VideoCallActivity.updateUserMuteState(videoActivity, videoUid, videoMuted, false, true, 4);
                        }
                    }
                    // Unlike the audio path, this log line runs even when the stream was skipped
                    // as a screen share.
                    System.out.println((Object) ("Size of videoMuteStackBeforeJoin777 uid= " + videoUid + " value = " + videoMuted));
                    return;
                }
                return;
        }
    }
}
