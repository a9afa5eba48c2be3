/*
 * Feeds LiveData results for the onboarding screen into OnBoardingActivity, with type choosing how
 * each value is handled. Type 0 treats the value as an error, 1 as the interest list response, and
 * any other value as the looking-for list response. Each branch casts the value to the type it
 * expects and writes straight into the activity's public lists, adapters and views. An instance
 * must therefore observe only a LiveData whose values match its type, or the cast fails.
 */
package app.listeners;

import app.lounge2.IndustryAdapter;
import app.ui.CommonUtils2;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.onboarding.Gender;
import com.torritra.models.onboarding.IndustryItem;
import com.torritra.models.onboarding.IndustryListResponse;
import com.torritra.models.onboarding.ProfileSettingResponse;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;

import java.util.ArrayList;
import java.util.List;

public final class OnBoardingResponseObserver implements androidx.lifecycle.Observer<Object> {
    public final int type;
    public final OnBoardingActivity activity;

    public OnBoardingResponseObserver(OnBoardingActivity onBoardingActivity, int i) {
        this.type = i;
        this.activity = onBoardingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                OnBoardingActivity this$0 = this.activity;
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) obj;
                int i3 = OnBoardingActivity.DEFAULT_FLAG;
                this$0.hideProgress();
                CommonUtils2 commonUtils = CommonUtils2.INSTANCE;
                String message;
                // A null error and a null message both become an empty string, which is passed on
                // together with the error itself; the internet view is refreshed afterwards.
                if (error == null || (message = error.getMessage()) == null) {
                    message = "";
                }
                commonUtils.handleError(this$0, error, message);
                this$0.updateInternetView();
                return;
            case 1:
                OnBoardingActivity this$02 = this.activity;
                CommonResponse commonResponse = (CommonResponse) obj;
                int i4 = OnBoardingActivity.DEFAULT_FLAG;
                // The list is cleared first, and any null link in the response chain falls back to
                // an empty list, so a failed or empty response leaves industries empty rather than
                // stale.
                this$02.industries.clear();
                ArrayList<IndustryItem> arrayList = this$02.industries;
                Success success;
                IndustryListResponse industryListResponse;
                List<IndustryItem> interests = (commonResponse == null || (success = commonResponse.getSuccess()) == null || (industryListResponse = (IndustryListResponse) success.getData()) == null) ? null : industryListResponse.getInterests();
                if (interests == null) {
                    interests = kotlin.collections.EmptyList.INSTANCE;
                }
                arrayList.addAll(interests);
                this$02.getIndustryAdapter().notifyDataSetChanged();
                for (IndustryItem industryItem : this$02.industries) {
                    if (industryItem != null) {
                        ProfileSettingResponse profileSettingResponse = this$02.profileSettingResponse;
                        List intrests;
                        // Each non-null item is marked selected when the saved profile's interests
                        // contain its name. With no saved profile or no interest list, the flag is
                        // set to null, not false.
                        industryItem.setSelected((profileSettingResponse == null || (intrests = profileSettingResponse.getIntrests()) == null) ? null : kotlin.collections.CollectionsKt.contains(intrests, industryItem.getName()));
                    }
                }
                IndustryAdapter this$1 = this$02.getIndustryAdapter();
                ArrayList<IndustryItem> interestList = this$02.industries;
                // The adapter keeps its own items list, so the marked industries are copied into
                // it and the adapter is notified again; the earlier notify ran before this copy.
                this$1.items.clear();
                this$1.items.addAll(interestList);
                this$1.notifyDataSetChanged();
                return;
            default:
                OnBoardingActivity this$03 = this.activity;
                CommonResponse commonResponse2 = (CommonResponse) obj;
                int i5 = OnBoardingActivity.DEFAULT_FLAG;
                // Both lists are emptied and the adapter is told before parsing, so a null
                // anywhere in the response chain returns with an empty looking-for list on screen.
                this$03.genders.clear();
                this$03.genderChoices.clear();
                this$03.binding.rvLookingFor.getAdapter().notifyDataSetChanged();
                if (commonResponse2 != null) {
                    Success success2 = commonResponse2.getSuccess();
                    if (success2 != null) {
                        IndustryListResponse industryListResponse2 = (IndustryListResponse) success2.getData();
                        if (industryListResponse2 != null) {
                            List<IndustryItem> lookingFor = industryListResponse2.getLookingFor();
                            if (lookingFor != null) {
                                for (IndustryItem industryItem2 : lookingFor) {
                                    // Two separate unselected Gender objects are made per item, so
                                    // genders and genderChoices share no instance. A null item
                                    // adds an entry with a null name to both lists.
                                    this$03.genders.add(new Gender(industryItem2 == null ? null : industryItem2.getName(), false));
                                    this$03.genderChoices.add(new Gender(industryItem2 == null ? null : industryItem2.getName(), false));
                                }
                                // rvLookingFor's adapter (setupLookingForList) lists genders: it is told of the new rows.
                                this$03.binding.rvLookingFor.getAdapter().notifyDataSetChanged();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
