/*
 * Handles observed results for the video call screen, with branch choosing the role. Branch 0
 * receives a CommonResponse and, when its status is true, acts on the activity's cameFrom value. A
 * raise-hand request flips raiseHandState and restyles the raise-hand control. The
 * ROOM_OFF_AV_BY_MODERATOR case removes the user with targetUserId from videoUsers, refreshes the
 * video users and marks that live user detached from video. Branches 1 and 2 receive an Error,
 * dismiss the progress indicator and show the error message, and branch 2 also logs a line.
 * cameFrom, raiseHandState, targetUserId, liveUsers and videoUsers are activity fields that this
 * observer reads or changes.
 */
package app.videocall;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.observers.BaseActivity;

import app.theme.ThemeColors;

import app.ui.CommonUtils2;

import kotlin.text.StringsKt;

import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.error.Error;
import com.torritra.models.joinroom.LiveUserDataItem;
import com.torritra.ui.activity.videocall.VideoCallActivity;

import databinding.VideoCallActivityBinding;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCallObserver implements Observer {
    /**
     * branch selects the case in onChanged; any value other than 0 or 1 takes the live-room error
     * path.
     */
    public final int branch; public final VideoCallActivity activity; public VideoCallObserver(VideoCallActivity activity , int branch ) {this.branch = branch; this.activity = activity;}

    @Override
    public final void onChanged(Object obj) {
        switch (branch) {
            case 0:
                VideoCallActivity videoCallActivity = activity;
                // The cast assumes this observer is attached to a CommonResponse source; any other
                // type throws ClassCastException.
                CommonResponse commonResponse = (CommonResponse) obj;
                int responseFlag = VideoCallActivity.callbackFlag;
                Intrinsics.checkNotNullParameter(videoCallActivity, "this$0");
                // A null response does nothing, a null status throws from checkNotNull, and a
                // false status does nothing.
                if (commonResponse != null) {
                    // This is logged before the status check, so every non-null response records
                    // cameFrom.
                    System.out.println(Intrinsics.stringPlus("cameFrom hit ", videoCallActivity.cameFrom));
                    Boolean status = commonResponse.getStatus();
                    Intrinsics.checkNotNull(status);
                    if (status.booleanValue()) {
                        // cameFrom is compared with exact, case-sensitive equality; any value
                        // other than the two handled ones ends without changes.
                        if (!Intrinsics.areEqual(videoCallActivity.cameFrom, "ROOM_SEND_RAISE_HAND_REQ")) {
                            if (Intrinsics.areEqual(videoCallActivity.cameFrom, "ROOM_OFF_AV_BY_MODERATOR")) {
                                // Single live user matching the target id, or null if none or several match
                                Iterator<LiveUserDataItem> it = videoCallActivity.liveUsers.iterator();
                                LiveUserDataItem targetItem = null;
                                boolean found = false;
                                // Walks every live user. A second match sets the result to null
                                // and stops, so, for example, two entries with the target id
                                // remove nobody.
                                while (true) {
                                    if (it.hasNext()) {
                                        LiveUserDataItem candidate = it.next();
                                        if (Intrinsics.areEqual(candidate == null ? null : candidate.getUserId(), videoCallActivity.targetUserId)) {
                                            if (found) {
                                                targetItem = null;
                                                break;
                                            }
                                            targetItem = candidate;
                                            found = true;
                                        }
                                    } else {
                                        // Reaching the end with no match leaves targetItem null; a
                                        // single match keeps it.
                                        if (!found) {
                                            targetItem = null;
                                        }
                                        break;
                                    }
                                }
                                // removedItem is null when no live user, or more than one, has
                                // targetUserId. Because Intrinsics.areEqual is used, a null
                                // targetUserId matches entries whose user id is null.
                                LiveUserDataItem removedItem = targetItem;
                                // Removal from videoUsers relies on the element's equals, and
                                // refreshVideoUsers runs even when no item was found.
                                if (removedItem != null) {
                                    videoCallActivity.videoUsers.remove(removedItem);
                                }
                                videoCallActivity.refreshVideoUsers();
                                Iterator<LiveUserDataItem> it2 = videoCallActivity.liveUsers.iterator();
                                LiveUserDataItem sameUserItem = null;
                                boolean foundSameUser = false;
                                // Searches liveUsers again for the single entry sharing the
                                // removed item's user id. With duplicate matches, sameUserItem
                                // becomes null and nothing is marked.
                                while (it2.hasNext()) {
                                    LiveUserDataItem candidate2 = it2.next();
                                    if (Intrinsics.areEqual(candidate2 == null ? null : candidate2.getUserId(), removedItem == null ? null : removedItem.getUserId())) {
                                        if (foundSameUser) {
                                            sameUserItem = null;
                                            break;
                                        }
                                        sameUserItem = candidate2;
                                        foundSameUser = true;
                                    }
                                }
                                LiveUserDataItem detachedItem = sameUserItem;
                                if (detachedItem == null) {
                                    return;
                                }
                                // Marks the live user as no longer attached to video after its
                                // removal from videoUsers.
                                detachedItem.setUserAttachedInVideo(false);
                                return;
                            }
                            return;
                        } else if (StringsKt.equals(videoCallActivity.raiseHandState, "ON", true)) {
                            ((VideoCallActivityBinding) videoCallActivity.getBinding()).controls.raiseHandLayout.setTag("REQUESTED");
                            // The branch above matches raiseHandState ignoring case, so "on" also
                            // counts, and here it flips to OFF. Any other value, null included,
                            // flips to ON in the else branch, and the view tag follows as
                            // REQUESTED or NOT_REQUESTED.
                            videoCallActivity.raiseHandState = "OFF";
                            ((VideoCallActivityBinding) videoCallActivity.getBinding()).controls.raiseHandIcon.setColorFilter(ContextCompat.getColor(videoCallActivity.getApplicationContext(), R.color.white));
                            RelativeLayout relativeLayout = ((VideoCallActivityBinding) videoCallActivity.getBinding()).controls.raiseHandLayout;
                            // The requested look uses a background from ACCENT_COLOR, a 1-pixel
                            // stroke from PRIMARY_FONT_COLOR and a corner radius from the _500sdp
                            // dimension.
                            ThemeColors Companion = ThemeColors.INSTANCE;
                            String string = videoCallActivity.getString(R.string.ACCENT_COLOR);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ACCENT_COLOR)");
                            int resolveColorWithDefaults = Companion.resolveColorWithDefaults(videoCallActivity, string, 0);
                            String string2 = videoCallActivity.getString(R.string.PRIMARY_FONT_COLOR);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.PRIMARY_FONT_COLOR)");
                            int resolveColorWithDefaults2 = Companion.resolveColorWithDefaults(videoCallActivity, string2, 30);
                            float dimension = videoCallActivity.getResources().getDimension(R.dimen._500sdp);
                            // A fresh GradientDrawable is built on each response, so the layout
                            // never shares a drawable between the two looks.
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setColor(resolveColorWithDefaults);
                            gradientDrawable.setCornerRadius(dimension);
                            gradientDrawable.setStroke(1, resolveColorWithDefaults2);
                            gradientDrawable.setShape(0);
                            // Replacing the background discards the previous drawable, so the
                            // control shows only the new colours.
                            relativeLayout.setBackground(gradientDrawable);
                            return;
                        } else {
                            ((VideoCallActivityBinding) videoCallActivity.getBinding()).controls.raiseHandLayout.setTag("NOT_REQUESTED");
                            videoCallActivity.raiseHandState = "ON";
                            // The not-requested look tints the icon and stroke with
                            // PRIMARY_FONT_COLOR and uses PRIMARY_COLOR for the background, with
                            // the same radius and stroke width as the requested look.
                            ImageView imageView = ((VideoCallActivityBinding) videoCallActivity.getBinding()).controls.raiseHandIcon;
                            ThemeColors Companion2 = ThemeColors.INSTANCE;
                            String string3 = videoCallActivity.getString(R.string.PRIMARY_FONT_COLOR);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.PRIMARY_FONT_COLOR)");
                            imageView.setColorFilter(Companion2.resolveColorWithDefaults(videoCallActivity, string3, 0));
                            RelativeLayout relativeLayout2 = ((VideoCallActivityBinding) videoCallActivity.getBinding()).controls.raiseHandLayout;
                            String string4 = videoCallActivity.getString(R.string.PRIMARY_COLOR);
                            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.PRIMARY_COLOR)");
                            int resolveColorWithDefaults3 = Companion2.resolveColorWithDefaults(videoCallActivity, string4, 0);
                            String string5 = videoCallActivity.getString(R.string.PRIMARY_FONT_COLOR);
                            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.PRIMARY_FONT_COLOR)");
                            int resolveColorWithDefaults4 = Companion2.resolveColorWithDefaults(videoCallActivity, string5, 30);
                            float dimension2 = videoCallActivity.getResources().getDimension(R.dimen._500sdp);
                            GradientDrawable gradientDrawable2 = new GradientDrawable();
                            gradientDrawable2.setColor(resolveColorWithDefaults3);
                            gradientDrawable2.setCornerRadius(dimension2);
                            gradientDrawable2.setStroke(1, resolveColorWithDefaults4);
                            gradientDrawable2.setShape(0);
                            relativeLayout2.setBackground(gradientDrawable2);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                // Branch 1 and the default branch differ only in the log line. Both cast the value
                // to Error, so a non-Error emission throws ClassCastException.
                BaseActivity baseBindingActivity = activity;
                Error error = (Error) obj;
                int errorFlag = VideoCallActivity.callbackFlag;
                Intrinsics.checkNotNullParameter(baseBindingActivity, "this$0");
                // Progress is dismissed for every emission, even a null one. Only a non-null Error
                // is shown, passed with an empty string and false.
                baseBindingActivity.dismissProgress();
                if (error != null) {
                    CommonUtils2.INSTANCE.showErrorMessage(baseBindingActivity, error, "", false);
                    return;
                }
                return;
            default:
                BaseActivity baseBindingActivity2 = activity;
                Error error2 = (Error) obj;
                int liveRoomErrorFlag = VideoCallActivity.callbackFlag;
                Intrinsics.checkNotNullParameter(baseBindingActivity2, "this$0");
                // Same as branch 1, but it also logs a fixed line before showing the error.
                baseBindingActivity2.dismissProgress();
                if (error2 != null) {
                    System.out.println((Object) "Error Live room");
                    CommonUtils2.INSTANCE.showErrorMessage(baseBindingActivity2, error2, "", false);
                    return;
                }
                return;
        }
    }
}
