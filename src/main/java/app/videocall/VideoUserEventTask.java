/*
 * Runs one of two reactions to a remote user's events on the call activity, picked by which
 * constructor built the task. Mode 0 refreshes the user's video tile when a non-share user's video
 * is muted or the user is unknown. Mode 1 handles a user joining a one-to-one meeting: a
 * screen-share user is routed to the share view, and any other user gets a view added and remote
 * video set up. Both paths read the activity's uid-to-room-user map, and the join path also reads
 * its main video layout.
 */
package app.videocall;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.models.RoomUser;
import com.torritra.ui.activity.videocall.VideoCallActivity;

import kotlin.text.StringsKt;

public final class VideoUserEventTask implements Runnable {

    /**
     * Selects the branch in run: 0 for the video refresh path, and any other value, here only 1,
     * for the join path.
     */
    public final int mode;

    public final int uid;

    public final VideoCallActivity activity;

    /**
     * Passing the uid first selects mode 1, the join path; the other constructor's reversed
     * argument order selects mode 0.
     */
    public VideoUserEventTask(int uid, VideoCallActivity activity) {
        this.mode = 1;
        this.uid = uid;
        this.activity = activity;
    }

    public VideoUserEventTask(VideoCallActivity activity, int uid) {
        this.mode = 0;
        this.activity = activity;
        this.uid = uid;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                VideoCallActivity activity = this.activity;
                final int uid = this.uid;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                boolean notShareScreen = true;

                // A user is treated as a screen share only when the map is non-empty, holds the
                // uid, and its id is non-empty and contains the share marker; shares are left
                // untouched by this path.
                if (activity.roomsUserMapWithUid != null && !activity.roomsUserMapWithUid.isEmpty()
                        && activity.roomsUserMapWithUid.get(uid) != null) {
                    RoomUser roomUser = activity.roomsUserMapWithUid.get(uid);
                    String roomUserMongoId = roomUser == null ? null : roomUser.userMongoId;
                    boolean isMongoIdEmpty = true;
                    if (!(roomUserMongoId == null || roomUserMongoId.length() == 0)) {
                        isMongoIdEmpty = false;
                    }
                    if (!isMongoIdEmpty) {
                        RoomUser mapRoomUser = activity.roomsUserMapWithUid.get(uid);
                        Intrinsics.checkNotNull(mapRoomUser);
                        String userMongoId = mapRoomUser.userMongoId;
                        Intrinsics.checkNotNullExpressionValue(userMongoId, "roomsUserMapWithUid[uid]!!.userMongoId");
                        if (StringsKt.contains(userMongoId, "_share_screen", false)) {
                            notShareScreen = false;
                        }
                    }
                }
                if (notShareScreen) {
                    // A user absent from the map, or a null map, is refreshed unconditionally; a
                    // known user is refreshed only while its mute flag is set, so an unmuted user
                    // keeps its current video.
                    if (activity.roomsUserMapWithUid != null && activity.roomsUserMapWithUid.get(uid) != null) {
                        RoomUser roomUser = activity.roomsUserMapWithUid.get(uid);
                        // a missing user is handled like one whose video is muted
                        boolean isVideoMute = true;
                        if (roomUser == null) {
                            isVideoMute = true;
                        } else {
                            isVideoMute = roomUser.isVideoMute;
                        }

                        if (isVideoMute) {
                            VideoCallActivity.updateUserVideo(activity,
                                    uid,
                                    false, false, true, 4);
                        }
                    } else {
                        VideoCallActivity.updateUserVideo(activity,
                                uid,
                                false, false, true, 4);
                    }
                }
                break;
            }
            default: {
                // a remote user joined the call

                final int uid = this.uid;
                VideoCallActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                System.out.println("Agora onUserJoined = " + uid);
                // Outside a one-to-one meeting the join is only logged.
                if (Intrinsics.areEqual(activity.meetingType, "MEETING_1_1")) {
                    // A uid of 0 or a user with no id skips the share check and is added as a
                    // regular participant.
                    if (uid != 0 && activity.roomsUserMapWithUid.get(uid) != null
                            && activity.roomsUserMapWithUid.get(uid).userMongoId != null) {

                        RoomUser mapRoomUser = activity.roomsUserMapWithUid.get(uid);
                        Intrinsics.checkNotNull(mapRoomUser);
                        String userMongoId = mapRoomUser.userMongoId;
                        Intrinsics.checkNotNullExpressionValue(userMongoId, "roomsUserMapWithUid[uid]!!.userMongoId");
                        if (StringsKt.contains(userMongoId, "_share_screen",
                                false)) {
                            // Without a main layout, a joining screen share is dropped and no
                            // tile is added.
                            if (activity.mainVideoLayout == null) {
                                return;
                            }


                            // The share is shown when the main layout has no tag yet or its tag does
                            // not already contain this id. Either way, a screen share never gets a
                            // regular user view.
                            if (activity.mainVideoLayout.getTag() == null || !StringsKt.contains(ViewTagHelper.readTag(activity.mainVideoLayout),
                                    activity.roomsUserMapWithUid.get(uid).userMongoId, false)) {
                                activity.showShareScreen(uid, activity.roomsUserMapWithUid.get(uid).
                                        userMongoId);
                                return;
                            } else {
                                return;
                            }

                        }
                    }
                    // Reached for every joining non-share user, including uid 0 and uids not yet
                    // in the map.
                    VideoCallActivity.addUserView(activity,
                            uid, "", false, null, null,
                            null, null,
                            120);
                    // The third setupRemoteVideo flag is true when the main layout is missing, has
                    // no tag, or has an empty-string tag, and false only when it already carries a
                    // non-empty tag.
                    if (activity.mainVideoLayout != null && activity.mainVideoLayout.getTag() != null) {
                        if (Intrinsics.areEqual(activity.mainVideoLayout.getTag(), "")) {
                            activity.setupRemoteVideo(uid, false, true);
                        } else {
                            activity.setupRemoteVideo(uid, false, false);
                        }
                    } else {
                        activity.setupRemoteVideo(uid, false, true);
                    }
                }
                break;
            }
        }
    }
}
