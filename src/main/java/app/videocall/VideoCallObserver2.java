/*
 * Receives observed responses for a video call screen and sends each one to one of three handlers,
 * chosen by the type fixed at construction. The leave handler closes the activity. The lounge
 * handler fills in table details and adds a tile for the current user. The join-room handler saves
 * session values in preferences and on the activity, rebuilds the user lists and video tiles, and
 * builds the side menu. All state lives in public fields and lists of the passed activity. The
 * join and lounge handlers call hideProgress after both their success and error branches.
 */
package app.videocall;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.torritra.di.Store;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.joinroom.JoinRoomResponse;
import com.torritra.models.joinroom.LiveUserDataItem;
import com.torritra.models.lounge.ChannelUsersItem;
import com.torritra.models.lounge.LoungePeopleResponse;
import com.torritra.models.roomresponse.RoomsItem;
import com.torritra.ui.activity.videocall.VideoCallActivity;

import io.agora.rtc.R;

import java.util.List;
import java.util.stream.Collectors;

import app.lounge2.VideoCallAdapter;

import app.ui.AppPrefs;
import app.ui.CommonUtils2;
import kotlin.text.StringsKt;

public final class VideoCallObserver2 implements Observer<Object> {
    /**
     * Fixed at construction, so every emission this instance receives goes to the same handler.
     */
    public final int type;
    /**
     * Activity whose fields, lists, bindings and view models every handler reads and changes.
     */
    public final VideoCallActivity activity;

    public VideoCallObserver2(VideoCallActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Every branch casts the value to CommonResponse, so an emission of another class throws
     * ClassCastException. Any type other than 0 or 1, such as 2 or -1, goes to the join handler.
     */
    @Override
    public final void onChanged(Object o) {
        // 0: leave response, 1: lounge people response, otherwise: join room response
        switch (type) {
            case 0:
                onLeaveResponse((CommonResponse) o);
                return;
            case 1:
                onLoungeResponse((CommonResponse) o);
                return;
            default:
                onJoinRoomResponse((CommonResponse) o);
        }
    }

    /**
     * Clears the pending join request and shows the grid on both outcomes. On success it unwraps
     * the JoinRoomResponse and copies non-empty session fields onto the activity. It then rebuilds
     * users when liveUserData has entries, appends menu items and notifies the activity. On error
     * it shows the server message.
     */
    private void onJoinRoomResponse(CommonResponse joinRoomResponse) {
        activity.getRoomViewModel().joinRoomRequest.clear();
        activity.getBinding().roomContent.videoGrid.setVisibility(View.VISIBLE);
        if (joinRoomResponse.getError() == null) {
            Success success = joinRoomResponse.getSuccess();
            JoinRoomResponse joinRoomResponse1 = (success != null) ? (JoinRoomResponse) success.getData() : null;
            // Throws NullPointerException when the success wrapper or its data is null, so an
            // error-free response must carry data.
            kotlin.jvm.internal.Intrinsics.checkNotNull(joinRoomResponse1);

            // Each write fetches the singleton again through getInstance. The flags mark the user
            // as in a room rather than a lounge. The room name is stored as null when
            // activity.room is null.
            AppPrefs prefs = AppPrefs.getInstance(activity.getApplicationContext());
            kotlin.jvm.internal.Intrinsics.checkNotNull(prefs);
            prefs.putBoolean("isUserJoinedInLounge", false);
            prefs = AppPrefs.getInstance(activity.getApplicationContext());
            kotlin.jvm.internal.Intrinsics.checkNotNull(prefs);
            prefs.putBoolean("isUserJoinedInRoom", true);
            prefs = AppPrefs.getInstance(activity.getApplicationContext());
            kotlin.jvm.internal.Intrinsics.checkNotNull(prefs);
            prefs.putString("roomId", activity.roomId);
            prefs = AppPrefs.getInstance(activity.getApplicationContext());
            kotlin.jvm.internal.Intrinsics.checkNotNull(prefs);
            RoomsItem room = activity.room;
            prefs.putString("roomNAME", (room != null) ? room.getName() : null);

            // Each field below replaces the activity's value only when the server sent a non-empty
            // string, so earlier values survive a missing or empty field.
            if (!isNullOrEmpty(joinRoomResponse1.getToken())) {
                activity.token = joinRoomResponse1.getToken();
            }
            if (!isNullOrEmpty(joinRoomResponse1.getChannel())) {
                activity.channelId = joinRoomResponse1.getChannel();

                // The channel id is saved to preferences only in this non-empty case.
                AppPrefs prefs2 = AppPrefs.getInstance(activity.getApplicationContext());
                kotlin.jvm.internal.Intrinsics.checkNotNull(prefs2);
                prefs2.putString("roomChannelId", activity.channelId);
            }
            if (!isNullOrEmpty(joinRoomResponse1.getUid())) {
                activity.userId = joinRoomResponse1.getUid();
            }
            // isModerator is kept as a string; later checks compare it to YES exactly, with case
            // counted.
            if (!isNullOrEmpty(joinRoomResponse1.isModerator())) {
                activity.isModerator = joinRoomResponse1.isModerator();
            }

            if (!isNullOrEmpty(joinRoomResponse1.isModerateQandA())) {
                activity.isModerateQandA = joinRoomResponse1.isModerateQandA();
            }
            if (!isNullOrEmpty(joinRoomResponse1.getShareAVPermission())) {
                activity.shareAVPermission = joinRoomResponse1.getShareAVPermission();
            }
            if (!isNullOrEmpty(joinRoomResponse1.getAgoraJoinId())) {
                activity.agoraJoinId = joinRoomResponse1.getAgoraJoinId();
            }
            List<LiveUserDataItem> liveUserData = joinRoomResponse1.getLiveUserData();
            // A null or empty list leaves liveUsers, activeUsers, spectators, tiles, local media
            // and the expiry timer untouched.
            if (liveUserData != null && !liveUserData.isEmpty()) {
                // The three lists are emptied before refilling, so a repeated join response does
                // not duplicate entries.
                activity.activeUsers.clear();
                activity.spectators.clear();
                activity.liveUsers.clear();

                LiveUserDataItem selfMemberData = null;
                // Looks for the entry whose userId equals the id stored under LoggedInUSerMongoId,
                // compared with case counted. Entries with a null or empty id are rejected first.
                // Any exception inside the stream, such as checkNotNull failing on null
                // preferences, is swallowed and leaves selfMemberData null.
                try {
                    List<LiveUserDataItem> selfMembers = joinRoomResponse1
                            .getLiveUserData().stream().filter(currentUser -> {
                                if (currentUser == null || isNullOrEmpty(currentUser.getUserId())) {
                                    return false;
                                }
                                AppPrefs userPrefs = getPrefs(activity.getApplicationContext());
                                kotlin.jvm.internal.Intrinsics.checkNotNull(userPrefs);
                                return StringsKt.equals(currentUser.getUserId(),
                                        userPrefs.getString("LoggedInUSerMongoId", ""), false);
                            }).
                            collect(Collectors.toList());
                    // Only a single match counts as the current user
                    selfMemberData = (selfMembers.size() == 1) ? selfMembers.get(0) : null;
                } catch (Exception ignored) {
                }
                // All entries are copied, nulls included; every later loop and filter skips null
                // items.
                activity.liveUsers.addAll(joinRoomResponse1.getLiveUserData());

                // Marks the current user as attached in the video list when moderator
                if (selfMemberData != null && kotlin.jvm.internal.Intrinsics.areEqual(activity.isModerator, "YES")) {
                    // Flags the self entry and puts it back at its own index, so list order is
                    // kept. The flag keeps a moderator's own entry out of activeUsers below.
                    int removingIndex = activity.liveUsers.indexOf(selfMemberData);
                    selfMemberData.setUserAttachedInVideo(true);
                    activity.liveUsers.remove(removingIndex);
                    activity.liveUsers.add(removingIndex, selfMemberData);
                }

                System.out.println("Video call before => API  " + activity.liveUsers.size() + " ");

                // Keeps non-null entries whose avStatus equals ACTIVE ignoring case and that are
                // not flagged as attached in video. For example, a moderator's own ACTIVE entry is
                // left out because of the flag above.
                activity.activeUsers.addAll(activity.liveUsers.stream().filter(targetUser -> targetUser != null &&
                        !isNullOrEmpty(targetUser.getAvStatus()) &&
                        StringsKt.equals(targetUser.getAvStatus(), "ACTIVE", true) && !targetUser.isUserAttachedInVideo()).
                        collect(Collectors.toList()));

                // Adds one tile per non-null entry in list order, passing -1 as the index
                // argument. The size is read once, before the loop starts.
                for (int m = 0, size = activity.liveUsers.size(); m < size; m++) {
                    LiveUserDataItem liveUserDataItem = activity.liveUsers.get(m);
                    if (liveUserDataItem != null) {
                        AppPrefs userPrefs = getPrefs(activity);
                        // When the entry is the logged-in user, copies their raise-hand and AV
                        // status onto the activity, with null mapped to empty. These values feed
                        // updatePermissions at the end.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(liveUserDataItem.getUserId(), (userPrefs != null) ? userPrefs.getString("LoggedInUSerMongoId", "") : null)) {
                            activity.raiseHandStatus = (liveUserDataItem.getRaiseHandStatus() != null) ? liveUserDataItem.getRaiseHandStatus() : "";
                            activity.avStatus = (liveUserDataItem.getAvStatus() != null) ? liveUserDataItem.getAvStatus() : "";
                        }
                        String agoraUserId = "";
                        if (!isNullOrEmpty(liveUserDataItem.getAgoraJoinId())) {
                            agoraUserId = liveUserDataItem.getAgoraJoinId();
                        }
                        // Entries without a status get NOT_REQUESTED, while the activity's own
                        // raiseHandStatus above defaults to empty.
                        String raiseHandStatus = "NOT_REQUESTED";
                        if (!isNullOrEmpty(liveUserDataItem.getRaiseHandStatus())) {
                            raiseHandStatus = liveUserDataItem.getRaiseHandStatus();
                        }

                        // Null or empty name parts are skipped; the result is passed through
                        // StringsKt.trim before display.
                        String name = "";
                        // Example: first name X with no last name gives "X ", which trims to "X".
                        // No first name with last name Y gives "Y".
                        if (!isNullOrEmpty(liveUserDataItem.getFirstName())) {
                            name = kotlin.jvm.internal.Intrinsics.stringPlus(liveUserDataItem.getFirstName(), " ");
                        }
                        if (!isNullOrEmpty(liveUserDataItem.getLastName())) {
                            name = kotlin.jvm.internal.Intrinsics.stringPlus(name, liveUserDataItem.getLastName());
                        }

                        String profilePic = "";
                        String profilePicOriginal = "";
                        // Missing thumb or original URLs stay as empty strings rather than null.
                        if (liveUserDataItem.getProfilePictures() != null) {
                            if (!isNullOrEmpty(liveUserDataItem.getProfilePictures().getThumb())) {
                                profilePic = liveUserDataItem.getProfilePictures().getThumb();
                            }
                            if (!isNullOrEmpty(liveUserDataItem.getProfilePictures().getOrignal())) {
                                profilePicOriginal = liveUserDataItem.getProfilePictures().getOrignal();
                            }
                        }

                        // The third argument is true only for the entry whose userId matches
                        // selfMemberData. Without a unique self match, every tile gets false.
                        activity.addVideoUser(-1,
                                agoraUserId,
                                selfMemberData != null && liveUserDataItem.getUserId() != null && kotlin.jvm.internal.Intrinsics.areEqual(selfMemberData.getUserId(), liveUserDataItem.getUserId()),
                                StringsKt.trim(name).toString(),
                                profilePic,
                                profilePicOriginal, raiseHandStatus);
                    }
                }
                // Filters from the response list rather than liveUsers, keeping non-null entries
                // whose userJoinAs equals SPECTATOR ignoring case.
                activity.spectators.addAll(joinRoomResponse1.
                        getLiveUserData().
                        stream().
                        filter(s -> s != null && !isNullOrEmpty(s.getUserJoinAs())
                                && StringsKt.equals(s.getUserJoinAs(), "SPECTATOR", true)).
                        collect(Collectors.toList()));

                if (activity.spectators.size() > 0) {
                    activity.getBinding().spectatorsView.setVisibility(View.GONE);
                } else {
                    activity.getBinding().spectatorsView.setVisibility(View.GONE);
                }
                // Disables local media for a non-moderator unless their own entry is exactly
                // ACTIVE. This check counts case, unlike the activeUsers filter. A missing self
                // entry also disables local media.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(activity.isModerator, "YES") && !kotlin.jvm.internal.Intrinsics.areEqual(selfMemberData != null ? selfMemberData.getAvStatus() : null, "ACTIVE")) {
                    activity.enableLocalMedia(false);
                }
                // Refresh runs after all tiles are added and local media has been set.
                activity.refreshVideoUsers();

                // The timer starts only from a unique self entry with a non-empty expiry, so
                // without that match no timer starts here.
                if (selfMemberData != null && !isNullOrEmpty(selfMemberData.getChannelExipryMilli())) {
                    activity.startExpiryTimer(selfMemberData.getChannelExipryMilli());
                }
            }
            // Menu entries are appended in a fixed order: chat, polls, Q&A, people, info. Each is
            // added only when its flag equals YES ignoring case. The lists are not emptied first.
            if (joinRoomResponse1.isChat() != null && StringsKt.equals(joinRoomResponse1.isChat(), "YES", true)) {
                activity.menuTitles.add(activity.getResources().getString(com.torritra.exin2022.R.string.LIVE_CHAT));
                activity.menuIcons.add(com.torritra.exin2022.R.drawable.ic_live_chat);
            }
            if (joinRoomResponse1.isPolls() != null && StringsKt.equals(joinRoomResponse1.isPolls(), "YES", true)) {
                activity.menuTitles.add(activity.getResources().getString(com.torritra.exin2022.R.string.POLLS));
                activity.menuIcons.add(com.torritra.exin2022.R.drawable.ic_poll);
            }
            if (joinRoomResponse1.isQandA() != null && StringsKt.equals(joinRoomResponse1.isQandA(), "YES", true)) {
                activity.menuTitles.add(activity.getResources().getString(com.torritra.exin2022.R.string.QNA));
                activity.menuIcons.add(com.torritra.exin2022.R.drawable.ic_ask_question);
            }
            if (joinRoomResponse1.isParticipant() != null && StringsKt.equals(joinRoomResponse1.isParticipant(), "YES", true)) {
                activity.menuTitles.add(activity.getResources().getString(com.torritra.exin2022.R.string.PEOPLE));
                activity.menuIcons.add(com.torritra.exin2022.R.drawable.ic_participate_lounge);
            }
            if (joinRoomResponse1.isRoomInfo() != null && StringsKt.equals(joinRoomResponse1.isRoomInfo(), "YES", true)) {
                activity.menuTitles.add(activity.getResources().getString(com.torritra.exin2022.R.string.INFO));
                activity.menuIcons.add(com.torritra.exin2022.R.drawable.ic_table_info_lounge);
            }

            // With no entries, registers a global layout listener on the menu container instead of
            // calling setupMenu directly.
            if (activity.menuTitles.size() == 0) {
                activity.getBinding().roomContent.menuContainer.getViewTreeObserver().addOnGlobalLayoutListener(new MenuLayoutListener(activity));
            } else {
                activity.setupMenu();
            }
            // onRoomJoined runs before updatePermissions. updatePermissions receives the share
            // permission, moderator flag and statuses gathered above.
            activity.onRoomJoined();
            activity.updatePermissions(activity.shareAVPermission, activity.isModerator, activity.avStatus, activity.raiseHandStatus);
        } else {
            System.out.println("Error Live room1");
            // checkNotNull throws when the error has no message, so neither the dialog nor
            // hideProgress below is reached.
            String msg = joinRoomResponse.getError().getMessage();
            kotlin.jvm.internal.Intrinsics.checkNotNull(msg);
            CommonUtils2.INSTANCE.showErrorMessage(activity, null, msg, true);
        }
        activity.hideProgress();
    }

    /**
     * Clears the lounge view model's disposables on both outcomes. On a successful response with
     * data, it copies table details onto the header and the activity's table item, appends channel
     * users and adds a tile for the current user. It then starts the expiry timer and installs a
     * new adapter. Otherwise it shows the error message.
     */
    private void onLoungeResponse(CommonResponse loungePeopleResponse) {
        activity.getLoungeViewModel().disposables.clear();

        if (loungePeopleResponse.getError() == null && loungePeopleResponse.getSuccess() != null && loungePeopleResponse.getSuccess().getData() != null) {

            LoungePeopleResponse loungePeopleResponse1 = (LoungePeopleResponse) loungePeopleResponse.getSuccess().getData();

            if (loungePeopleResponse1.getLoungeTable() != null && !isNullOrEmpty(loungePeopleResponse1.getLoungeTable().getTableName())) {
                activity.getBinding().tableNameView.setText(loungePeopleResponse1.getLoungeTable().getTableName());
            }
            // Each missing table field becomes an empty string on the item; description and topic
            // are both filled from the table's topic.
            if (activity.loungeTableItem != null) {
                activity.loungeTableItem.setTableName((loungePeopleResponse1.getLoungeTable() != null && loungePeopleResponse1.getLoungeTable().getTableName() != null) ? loungePeopleResponse1.getLoungeTable().getTableName() : "");
            }
            if (activity.loungeTableItem != null) {
                activity.loungeTableItem.setDescription((loungePeopleResponse1.getLoungeTable() != null && loungePeopleResponse1.getLoungeTable().getTopic() != null) ? loungePeopleResponse1.getLoungeTable().getTopic() : "");
            }
            if (activity.loungeTableItem != null) {
                activity.loungeTableItem.setTopic((loungePeopleResponse1.getLoungeTable() != null && loungePeopleResponse1.getLoungeTable().getTopic() != null) ? loungePeopleResponse1.getLoungeTable().getTopic() : "");
            }
            if (activity.loungeTableItem != null) {
                activity.loungeTableItem.setTableType((loungePeopleResponse1.getLoungeTable() != null && loungePeopleResponse1.getLoungeTable().getTableType() != null) ? loungePeopleResponse1.getLoungeTable().getTableType() : "");
            }
            if (activity.loungeTableItem != null) {
                activity.loungeTableItem.setLoungeImage((loungePeopleResponse1.getLoungeTable() != null && loungePeopleResponse1.getLoungeTable().getLoungeImage() != null) ? loungePeopleResponse1.getLoungeTable().getLoungeImage() : "");
            }
            if ((loungePeopleResponse1.getLoungeTable() != null) ? loungePeopleResponse1.getLoungeTable().getChannelUsers() != null : false) {
                // Appends without clearing, so displayedChannelUsers receives the whole
                // channelUsers list, including entries from any earlier response.
                activity.channelUsers.addAll(loungePeopleResponse1.getLoungeTable().getChannelUsers());
                activity.displayedChannelUsers.addAll(activity.channelUsers);

                ChannelUsersItem selfItem = null;
                // Same unique-match lookup as the join handler, except only a null userId is
                // rejected before comparison. Exceptions are swallowed and leave selfItem null.
                try {
                    List<ChannelUsersItem> selfItems = activity.displayedChannelUsers.stream().filter((it) -> {
                        if (it == null || it.getUserId() == null) {
                            return false;
                        }
                        AppPrefs userPrefs = getPrefs(activity.getApplicationContext());
                        kotlin.jvm.internal.Intrinsics.checkNotNull(userPrefs);
                        return StringsKt.equals(it.getUserId(), userPrefs.getString("LoggedInUSerMongoId", ""), false);
                    }).
                            collect(Collectors.toList());
                    // Only a single match counts as the current user
                    selfItem = (selfItems.size() == 1) ? selfItems.get(0) : null;
                } catch (Exception ignored) {
                }

                // Non-empty token, join id, channel id and user id from the self entry replace the
                // activity's session values, and the entry is flagged as attached in video.
                if (selfItem != null) {
                    if (!isNullOrEmpty(selfItem.getChannelUserToken())) {
                        activity.token = selfItem.getChannelUserToken();
                    }
                    if (!isNullOrEmpty(selfItem.getAgoraJoinId())) {
                        activity.agoraJoinId = selfItem.getAgoraJoinId();
                    }
                    if (!isNullOrEmpty(selfItem.getLoungeChannelId())) {
                        activity.channelId = selfItem.getLoungeChannelId();
                    }
                    if (!isNullOrEmpty(selfItem.getUserId())) {
                        activity.userId = (selfItem.getUserId() != null) ? selfItem.getUserId() : "";
                    }
                    selfItem.setUserAttachedInVideo(true);
                    if (!isNullOrEmpty(selfItem.getChannelUserExhibitorId())) {
                        selfItem.getChannelUserExhibitorId();
                    }
                }

                // Only one tile is added here, for the current user. With no self match it is
                // added with an empty id, name and URLs and a false self flag.
                int index = -1;

                String userId = (!isNullOrEmpty((selfItem != null) ? selfItem.getAgoraJoinId() : null)) ? selfItem.getAgoraJoinId() : "";
                String craftedName = "";
                String url = "";
                String originalUrl = "";
                if (!isNullOrEmpty((selfItem != null) ? selfItem.getFirstName() : null)) {
                    craftedName = kotlin.jvm.internal.Intrinsics.stringPlus(selfItem.getFirstName(), " ");
                }
                if (!isNullOrEmpty((selfItem != null) ? selfItem.getLastName() : null)) {
                    craftedName = kotlin.jvm.internal.Intrinsics.stringPlus(craftedName, selfItem.getLastName());
                }
                if ((selfItem != null) ? selfItem.getProfilePictures() != null : false) {
                    if (!isNullOrEmpty(selfItem.getProfilePictures().getThumb())) {
                        url = selfItem.getProfilePictures().getThumb();
                    }
                    if (!isNullOrEmpty(selfItem.getProfilePictures().getOrignal())) {
                        originalUrl = selfItem.getProfilePictures().getOrignal();
                    }
                }

                // The self flag is true whenever selfItem has a non-null userId, and the
                // raise-hand status passed is empty.
                activity.addVideoUser(index, userId, (selfItem != null) ? selfItem.getUserId() != null && selfItem.getUserId() != null && kotlin.jvm.internal.Intrinsics.areEqual(selfItem.getUserId(), selfItem.getUserId()) : false, StringsKt.trim(craftedName).toString(), url, originalUrl, "");
            }

            // Lounge expiry comes from the table, not the self entry, and starts only for a
            // non-empty value.
            if ((loungePeopleResponse1.getLoungeTable() != null) ? loungePeopleResponse1.getLoungeTable().getChannelExipryMilli() != null : false) {
                if (!isNullOrEmpty(loungePeopleResponse1.getLoungeTable().getChannelExipryMilli())) {
                    activity.startExpiryTimer(loungePeopleResponse1.getLoungeTable().getChannelExipryMilli());
                }
            }
            // A new adapter is built on every successful response, even without channel users, in
            // LOUNGE mode with the activity's current lists. It is set on the lounge grid before
            // the menu is built.
            activity.videoAdapter = new VideoCallAdapter(activity, activity, "LOUNGE", activity.isModerator, activity.activeUsers, activity.displayedChannelUsers, activity.channelUsers, activity.adapterCallback);
            activity.getBinding().loungeContent.videoGrid.setAdapter(activity.videoAdapter);
            activity.setupMenu();
        } else {
            String msg;
            System.out.println("Error room1");
            com.torritra.models.error.Error error = loungePeopleResponse.getError();
            msg = (error != null) ? error.getMessage() : null;
            // As in the join handler, a missing error or message throws before the dialog and
            // hideProgress.
            kotlin.jvm.internal.Intrinsics.checkNotNull(msg);
            CommonUtils2.INSTANCE.showErrorMessage(activity, null, msg, true);
        }
        activity.hideProgress();
    }

    /**
     * Finishes the activity on success and shows the message on error; unlike the other handlers
     * it never calls hideProgress.
     */
    private void onLeaveResponse(CommonResponse commonResponse) {

        if (commonResponse.getError() == null) {
            System.out.println("Something here finish 9");
            activity.finish();
        } else {
            String msg;
            // String.valueOf turns a null message into the text "null" instead of throwing.
            msg = String.valueOf(commonResponse.getError().getMessage());
            CommonUtils2.INSTANCE.showErrorMessage(activity, null, msg, true);
        }
    }

    // Creates the shared preferences singleton on first use and returns it
    private static AppPrefs getPrefs(Context context) {
        // Later calls return the cached instance whatever context is passed. The file name joins a
        // fixed prefix, the app name resource and Store.prefsSuffix, and mode 0 opens it as
        // private to the app.
        if (AppPrefs.instance == null) {
            AppPrefs.instance = new AppPrefs();
            AppPrefs prefs = AppPrefs.instance;
            if (prefs != null) {
                String appName = context.getString(R.string.app_name);
                prefs.prefs = context.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.prefsSuffix, 0);
            }
        }
        return AppPrefs.instance;
    }

    /**
     * Only null and zero-length strings count as empty, so a string of spaces counts as present.
     */
    private static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
