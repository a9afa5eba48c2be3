/*
 * LiveData observer that serves two kinds of response, picked by the variant given at
 * construction. Variant 0 handles a leave-room response. It clears the target activity's
 * user-interaction disposables and resets the stored room values in AppPrefs. Any other variant
 * takes a UserMeetingResponse out of a CommonResponse's Success payload and hands it to the target
 * activity's meetingCallback.
 */
package app.observers;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.usermeeting.UserMeetingResponse;

import callbacks.MeetingResponseCallback;
import app.ui.AppPrefs;

public final class ResponseObserver implements Observer {
    // 0 handles the leave-room response, any other value the user meeting response
    public final int variant;
    public final BaseActivity target;

    public ResponseObserver(BaseActivity bindingActivity, int i) {
        this.variant = i;
        this.target = bindingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                BaseActivity bindingActivity = this.target;
                CommonResponse commonResponse = (CommonResponse) obj;
                // Clearing the disposables and resetting the prefs happen for every response, even
                // a null one; the null check below only decides whether to log.
                bindingActivity.getUserInteractionViewModel().compositeDisposable.clear();
                Context applicationContext = bindingActivity.getApplicationContext();
                AppPrefs appPrefs = AppPrefs.getInstance(applicationContext);
                // Marks the user as out of the room and blanks the room id and channel id, so
                // later reads of these keys find no current room.
                appPrefs.putBoolean("isUserJoinedInRoom", false);
                Context applicationContext2 = bindingActivity.getApplicationContext();
                AppPrefs appPrefs2 = AppPrefs.getInstance(applicationContext2);
                appPrefs2.putString("roomId", "");
                Context applicationContext3 = bindingActivity.getApplicationContext();
                AppPrefs appPrefs3 = AppPrefs.getInstance(applicationContext3);
                appPrefs3.putString("roomChannelId", "");
                if (commonResponse != null) {
                    System.out.println("Leave room hit");
                    return;
                }
                return;
            default:
                BaseActivity bindingActivity2 = this.target;
                CommonResponse commonResponse2 = (CommonResponse) obj;
                // Unlike variant 0, this branch calls getSuccess directly on the response, so it
                // expects a non-null value.
                if (commonResponse2.getSuccess() != null) {
                    Success success = commonResponse2.getSuccess();
                    UserMeetingResponse userMeetingResponse = null;
                    // Only a Success with non-null data reaches the callback; a missing Success or
                    // null data returns silently. The data is cast to UserMeetingResponse, so any
                    // other payload type throws ClassCastException.
                    if ((success == null ? null : (UserMeetingResponse) success.getData()) != null) {
                        Success success2 = commonResponse2.getSuccess();
                        if (success2 != null) {
                            userMeetingResponse = (UserMeetingResponse) success2.getData();
                        }
                        String str = "userMeetingResponse => " + userMeetingResponse;
                        System.out.println(str);
                        // meetingCallback is read on each change, so it must be set on the target
                        // before a response arrives.
                        MeetingResponseCallback meetingResponseCallback = bindingActivity2.meetingCallback;
                        meetingResponseCallback.onUserMeetingLoaded(userMeetingResponse);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
