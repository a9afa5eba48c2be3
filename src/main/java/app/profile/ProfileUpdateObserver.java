/*
 * Reacts to values observed for PersonalInfoFragment, and the kind number picks which stream it
 * serves. Kind 0 copies the industry items out of a CommonResponse into the fragment's
 * industryList. Every other kind first ends the update button's loading state. Then, for a
 * non-null response, it shows a success message, calls onProfileUpdated, and stores the profile's
 * designation and organisation name in AppPrefs.
 */
package app.profile;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.onboarding.IndustryItem;
import com.torritra.models.onboarding.IndustryListResponse;
import com.torritra.models.onboarding.ProfileSettingResponse;
import app.ui.AppPrefs;
import app.ui.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

// kind 0 observes the industry list, any other kind observes the profile update
public final class ProfileUpdateObserver implements Observer {
    /**
     * Set by the caller. 0 selects the industry branch and every other value selects the update
     * branch.
     */
    public final int kind;
    public final PersonalInfoFragment owner;

    public ProfileUpdateObserver(PersonalInfoFragment personalInfoFragment, int n10) {
        this.kind = n10;
        this.owner = personalInfoFragment;
    }

    @Override
    public final void onChanged(Object object) {
        int kind = this.kind;
        String noOrganisation = null;
        // Stays null unless the response, its success and its data are all non-null.
        List<IndustryItem> industries = null;
        switch (kind) {
            case 0:
            {
                PersonalInfoFragment fragment = this.owner;
                CommonResponse response = (CommonResponse) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Appends to the fragment's list without clearing it, so each emission adds its
                // items after those already present. A null anywhere along the chain adds nothing,
                // because the empty list is used instead.
                ArrayList industryList = fragment.industryList;
                if (response != null) {
                    Success success = response.getSuccess();
                    if (success != null) {
                        IndustryListResponse data = (IndustryListResponse) success.getData();
                        if (data != null) {
                            industries = data.getIndustry();
                        }
                    }
                }
                industryList.addAll(industries == null ? kotlin.collections.EmptyList.INSTANCE : industries);
                return;
            }
            default:
            {
                PersonalInfoFragment fragment = this.owner;
                CommonResponse response = (CommonResponse) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Loading ends on every emission, null included, so the button is reset even when
                // no success message follows.
                fragment.setButtonLoading(fragment.getBinding().btnUpdate, false);
                if (response != null) {
                    CommonUtils2 commonUtils = CommonUtils2.INSTANCE;
                    FragmentActivity activity = fragment.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    String string = fragment.getString(R.string.UPDATED_SUCCESSFULY_MSG);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.UPDATED_SUCCESSFULY_MSG)");
                    // The message is attached to the activity's decor view; the remaining
                    // arguments pass through to showMessage as given.
                    CommonUtils2.showMessage(commonUtils, activity, string,
                            (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000,
                            false, false, 48);
                    // Runs after the message and before the prefs writes, which read the
                    // fragment's profile response as it stands at that point.
                    fragment.onProfileUpdated();
                    Context context = fragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    AppPrefs prefs = AppPrefs.getInstance(context);
                    if (prefs != null) {
                        ProfileSettingResponse profile = fragment.getProfileResponse();
                        // A null profile passes null for the key rather than skipping the write.
                        prefs.putString("LoggedInUserDesignation", profile == null ? null : profile.getDesignation());
                    }
                    Context context1 = fragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
                    AppPrefs prefs1 = AppPrefs.getInstance(context1);
                    if (prefs1 != null) {
                        ProfileSettingResponse profile = fragment.getProfileResponse();
                        prefs1.putString("LoggedInUserOrganization",
                                profile != null ? profile.getOrganisationName() : noOrganisation);
                    }
                }
                return;
            }
        }
    }
}
