/*
 * Drives the speaker profile sheet from two observed streams, and the type chooses which one. Type
 * 0 receives the profile response. It hides the loader, shows the content, stores the profile as
 * peopleDetail, and asks countEnabledMeetings with the stored navigateResponse and the user's
 * groups whether type 2 is enabled. If it is, results for types 1 and 3 are computed and passed
 * with the profile to bindSpeaker; otherwise a restriction message is shown and the sheet closes.
 * Any other type receives a briefcase action result, toasts its message and redraws the selected
 * attachment row.
 */
package app.bottomsheet;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.navigate.NavigateCallResponse;
import com.torritra.models.people.PeopleDetailResponse;
import com.torritra.models.people.UserInfo;
import com.torritra.models.profile.BriefcaseActionResponse;

import java.util.List;

import databinding.PeopleDetailSheetBinding;
import app.ui.CommonUtils2;
import android.view.View;

public final class PeopleProfileObserver implements Observer {
    public final int type;
    public final SpeakerProfileSheet sheet;

    @Override
    public final void onChanged(Object obj) {
        int i;
        int i2;
        boolean z;
        switch (this.type) {
            case 0:
                SpeakerProfileSheet speakerProfileSheet = this.sheet;
                CommonResponse commonResponse = (CommonResponse) obj;
                Intrinsics.checkNotNullParameter(speakerProfileSheet, "this$0");
                // An unset binding throws UninitializedPropertyAccessException before any
                // visibility changes.
                PeopleDetailSheetBinding peopleDetailSheetBinding = speakerProfileSheet.binding;
                List<String> list = null;
                if (peopleDetailSheetBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                    throw null;
                }
                // Loader and content visibility are switched before the error check. An error
                // response therefore still reveals the content layout, with no new data bound and
                // no message shown.
                peopleDetailSheetBinding.loadingView.setVisibility(View.GONE);
                PeopleDetailSheetBinding peopleDetailSheetBinding2 = speakerProfileSheet.binding;
                if (peopleDetailSheetBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                    throw null;
                }
                peopleDetailSheetBinding2.contentLayout.setVisibility(View.VISIBLE);
                if (commonResponse.getError() == null) {
                    Success success = commonResponse.getSuccess();
                    PeopleDetailResponse peopleDetailResponse = success == null ? null : (PeopleDetailResponse) success.getData();
                    // A success with no data throws NullPointerException here, so peopleDetail is
                    // only replaced by a real profile.
                    Intrinsics.checkNotNull(peopleDetailResponse);
                    speakerProfileSheet.peopleDetail = peopleDetailResponse;
                    CommonUtils2 commonUtils2 = CommonUtils2.INSTANCE;
                    NavigateCallResponse navigateCallResponse = speakerProfileSheet.navigateResponse;
                    // userInfo may be null, in which case null groups are passed to the check.
                    UserInfo userInfo = peopleDetailResponse.getUserInfo();
                    // The profile is only shown when the check for type 2 allows it
                    if (commonUtils2.countEnabledMeetings(navigateCallResponse, userInfo == null ? null : userInfo.getGroups(), 2) == 1) {
                        // The groups are read again from the peopleDetail just stored, so the type
                        // 1 and type 3 results use the same groups as the type 2 check.
                        NavigateCallResponse navigateCallResponse1 = speakerProfileSheet.navigateResponse;
                        PeopleDetailResponse peopleDetailResponse1 = speakerProfileSheet.peopleDetail;
                        List<String> groups;
                        UserInfo userInfo1;
                        if (peopleDetailResponse1 != null && (userInfo1 = peopleDetailResponse1.getUserInfo()) != null) {
                            groups = userInfo1.getGroups();
                        } else {
                            groups = null;
                        }
                        i = commonUtils2.countEnabledMeetings(navigateCallResponse1, groups, 1);
                        NavigateCallResponse navigateCallResponse2 = speakerProfileSheet.navigateResponse;
                        PeopleDetailResponse peopleDetailResponse2 = speakerProfileSheet.peopleDetail;
                        if (peopleDetailResponse2 != null) {
                            UserInfo userInfo2 = peopleDetailResponse2.getUserInfo();
                            if (userInfo2 != null) {
                                list = userInfo2.getGroups();
                            }
                        }
                        i2 = commonUtils2.countEnabledMeetings(navigateCallResponse2, list, 3);
                        PeopleDetailResponse peopleDetailResponse3 = speakerProfileSheet.peopleDetail;
                        Intrinsics.checkNotNull(peopleDetailResponse3);
                        // i and i2 hold the type 1 and type 3 results and reach bindSpeaker in
                        // that order.
                        speakerProfileSheet.bindSpeaker(peopleDetailResponse3, i, i2);
                        return;
                    }
                    FragmentActivity requireActivity = speakerProfileSheet.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    String string = speakerProfileSheet.getString(R.string.PROFILE_VIEW_RESTRICTION);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.PROFILE_VIEW_RESTRICTION)");
                    // handleError gets no error object, only the restriction text. The sheet is
                    // then dismissed, so the profile is never bound on this path.
                    commonUtils2.handleError(requireActivity, null, string);
                    speakerProfileSheet.dismiss();
                    return;
                }
                return;
            default:
                SpeakerProfileSheet speakerProfileSheet2 = this.sheet;
                BriefcaseActionResponse briefcaseActionResponse = (BriefcaseActionResponse) obj;
                Intrinsics.checkNotNullParameter(speakerProfileSheet2, "this$0");
                FragmentActivity requireActivity2 = speakerProfileSheet2.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                String str;
                // A null response or a null message becomes an empty string, and an empty string
                // produces no toast.
                if (briefcaseActionResponse == null || (str = briefcaseActionResponse.getMessage()) == null) {
                    str = "";
                }
                if (str.length() > 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    Toast.makeText(requireActivity2, str, Toast.LENGTH_SHORT).show();
                }
                // A selectedIndex of -1 skips the refresh. Any other value requires
                // attachmentAdapter to be set, or checkNotNull throws, and only that one row is
                // redrawn.
                if (speakerProfileSheet2.selectedIndex != -1) {
                    RecyclerView.Adapter adapter = speakerProfileSheet2.attachmentAdapter;
                    Intrinsics.checkNotNull(adapter);
                    adapter.notifyItemChanged(speakerProfileSheet2.selectedIndex);
                    return;
                }
                return;
        }
    }

    public PeopleProfileObserver(SpeakerProfileSheet speakerProfileSheet, int i) {
        this.type = i;
        this.sheet = speakerProfileSheet;
    }
}
