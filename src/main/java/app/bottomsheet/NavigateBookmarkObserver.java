/*
 * Serves two observed responses for the speaker profile sheet, and the type chooses which one.
 * Type 0 stores the navigation payload from a successful response as navigateResponse on the
 * sheet, where PeopleProfileObserver reads it when the profile arrives. Any other type handles a
 * bookmark request. On success it logs an analytics event, marks the loaded profile bookmarked,
 * swaps the bookmark icon and tells the pending callback that the item at the sheet's index is now
 * bookmarked. On error it shows the server's message as a short toast.
 */
package app.bottomsheet;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.navigate.NavigateCallResponse;
import com.torritra.models.people.PeopleDetailResponse;

import databinding.PeopleDetailSheetBinding;
import listeners.AnalyticsTracker;

public final class NavigateBookmarkObserver implements Observer {
    public final int type;
    public final SpeakerProfileSheet sheet;

    @Override
    public final void onChanged(Object obj) {
        int i;
        switch (this.type) {
            case 0:
                SpeakerProfileSheet speakerProfileSheet = this.sheet;
                CommonResponse commonResponse = (CommonResponse) obj;
                Intrinsics.checkNotNullParameter(speakerProfileSheet, "this$0");
                // An error response leaves any earlier navigateResponse in place.
                if (commonResponse.getError() == null) {
                    NavigateCallResponse navigateCallResponse = null;
                    Success success = commonResponse.getSuccess();
                    if (success != null) {
                        navigateCallResponse = (NavigateCallResponse) success.getData();
                    }
                    // A success with no data throws NullPointerException here, so navigateResponse
                    // is never set to null.
                    Intrinsics.checkNotNull(navigateCallResponse);
                    speakerProfileSheet.navigateResponse = navigateCallResponse;
                    return;
                }
                return;
            default:
                SpeakerProfileSheet speakerProfileSheet2 = this.sheet;
                CommonResponse commonResponse2 = (CommonResponse) obj;
                Intrinsics.checkNotNullParameter(speakerProfileSheet2, "this$0");
                if (commonResponse2.getError() == null) {
                    // meetingRequestState and peopleDetail are optional and skipped when null. The
                    // binding is required, and an unset binding throws
                    // UninitializedPropertyAccessException.
                    AnalyticsTracker analyticsTracker = speakerProfileSheet2.meetingRequestState;
                    if (analyticsTracker != null) {
                        analyticsTracker.onEvent("BOOKMARK_ADDED");
                    }
                    PeopleDetailResponse peopleDetailResponse = speakerProfileSheet2.peopleDetail;
                    if (peopleDetailResponse != null) {
                        peopleDetailResponse.setBookmark(Boolean.TRUE);
                    }
                    PeopleDetailSheetBinding peopleDetailSheetBinding = speakerProfileSheet2.binding;
                    if (peopleDetailSheetBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                        throw null;
                    }
                    // The icon change is applied directly. It does not wait for peopleDetail to be
                    // reloaded.
                    peopleDetailSheetBinding.bookmarkImage.setImageResource(R.drawable.ic_bookmark_selected);
                    // pendingCallback is called without a null check, so it must be set before a
                    // bookmark response can arrive.
                    speakerProfileSheet2.pendingCallback.onBookmarkChanged(speakerProfileSheet2.index, true);
                    return;
                }
                // The error message must be non-null, or checkNotNull throws NullPointerException
                // before requireActivity is reached.
                String message = commonResponse2.getError().getMessage();
                Intrinsics.checkNotNull(message);
                FragmentActivity activity = speakerProfileSheet2.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // i works as a boolean: 1 for a non-empty message, 0 otherwise. An empty message
                // therefore shows no toast.
                if (message.length() > 0) {
                    i = 1;
                } else {
                    i = 0;
                }
                if (i != 0) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }

    public NavigateBookmarkObserver(SpeakerProfileSheet speakerProfileSheet, int i) {
        this.type = i;
        this.sheet = speakerProfileSheet;
    }
}
