/*
 * Handles LiveData emissions for the onboarding screen, taking one of three paths chosen by the
 * stage number fixed at construction. Stage 0 takes the profile settings response and numbers the
 * onboarding screens into the activity's shared maps. It then builds one page-indicator dot per
 * screen, wires the cover image grid, requests cover images plus the looking-for and industry
 * lists, registers follow-up observers, and fills in industry, country, profile fields and the
 * avatar. Stage 1 is registered by stage 0 on the profile sections save result and signs the user
 * out to the login screen. Any other stage refills the cover image list from a response and
 * refreshes its grid. All state lives on the OnBoardingActivity passed in, whose binding must
 * already be assigned.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.di.Store;
import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.common.Success;
import com.torritra.models.onboarding.CountryState;
import com.torritra.models.onboarding.CountryStateItem;
import com.torritra.models.onboarding.CoverImage;
import com.torritra.models.onboarding.CoverImages;
import com.torritra.models.onboarding.ProfileSettingResponse;
import com.torritra.models.onboarding.UserProfileFieldsItem;
import com.torritra.models.statecall.FeaturesItem;
import com.torritra.models.statecall.StateCallResponse;
import com.torritra.socket.SocketViewModel;
import com.torritra.ui.activity.login.LoginActivity;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;
import com.torritra.viewmodels.profile.ProfileSectionsViewModel;
import com.torritra.viewmodels.user.ProfileSettingViewModel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.io.CloseableKt;
import app.lounge2.CoverImageAdapter;
import app.network.ViewFactory;
import app.socket.SocketOptions;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import config.EventIdProvider;
import databinding.OnboardingBinding;
import app.ui.AppPrefs;
import app.ui.CommonUtils2;

/**
 * Keeps no state beyond the stage selector and the activity whose fields every branch reads and
 * writes. Several instances with different stages can observe different sources, as stage 0 shows
 * when it registers a stage 1 instance.
 */
public final class OnBoardingObserver2 implements Observer {
    /**
     * Selects the branch in onChanged: 0 and 1 have their own cases, and every other value falls
     * through to the cover image refresh.
     */
    public final int stage;
    public final OnBoardingActivity activity;

    /**
     * Only stores the activity and stage; no work happens until LiveData delivers a value.
     */
    public OnBoardingObserver2(OnBoardingActivity activity, int stage) {
        this.stage = stage;
        this.activity = activity;
    }

    /**
     * Every branch casts the value to CommonResponse, so a source that emits another type fails
     * with ClassCastException inside the try, and sneakyThrow rethrows it.
     */
    @Override
    public final void onChanged(Object value) {
        // The whole switch sits in one try so that checked exceptions, such as the IOException
        // from opening the country asset in stage 0, can leave onChanged, whose signature declares
        // none.
        try {
            switch (this.stage) {
                case 0: {
                    OnBoardingActivity activity = this.activity;
                    // Stage 0 expects the profile settings response. Only the error field picks
                    // between the success and failure paths, so a response with neither error nor
                    // data does nothing beyond dismissing the progress indicator.
                    CommonResponse response = (CommonResponse) value;
                    int defaultFlag = OnBoardingActivity.DEFAULT_FLAG;
                    // Throws if the observer was built with a null activity, before any activity
                    // field is touched.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (response.getError() == null) {
                        activity.dismissProgress();
                        Success success = response.getSuccess();
                        // The success data is cast to ProfileSettingResponse. A null success or
                        // null data leaves the screens unbuilt and the activity's stored response
                        // as it was.
                        ProfileSettingResponse settingResponse = success == null ? null : (ProfileSettingResponse) success.getData();
                        if (settingResponse != null) {
                            Success success1 = response.getSuccess();
                            ProfileSettingResponse settingResponse1 = success1 == null ? null : (ProfileSettingResponse) success1.getData();
                            // Stored on the activity first because later steps, including
                            // populateFields and the country lookup, read it back from there
                            // instead of from a local.
                            activity.profileSettingResponse = settingResponse1;
                            if (settingResponse1 != null) {
                                // Each onboarding screen is registered under "Screen<index>"
                                StringBuilder sb = new StringBuilder();
                                sb.append("Screen");
                                // Basic Profile takes the current lastPageIndex and Add Cover
                                // Image the next one. With a starting index of 1 they become
                                // Screen1 and Screen2, and the index is left at 2.
                                int i = activity.lastPageIndex;
                                sb.append(i);
                                activity.fieldValueMap.put(sb.toString(), "Basic Profile");
                                activity.lastPageIndex = i + 1;
                                StringBuilder sb2 = new StringBuilder();
                                sb2.append("Screen");
                                sb2.append(activity.lastPageIndex);
                                activity.fieldValueMap.put(sb2.toString(), "Add Cover Image");
                                ProfileSettingResponse response2 = activity.profileSettingResponse;
                                if (response2 != null) {
                                    // Scans the user profile fields for the first one whose isShow
                                    // equals YES, ignoring case, and whose field type id starts
                                    // with 7. The first hit stops the scan.
                                    List<UserProfileFieldsItem> userProfileFields = response2.getUserProfileFields();
                                    boolean hasSocialField = false;
                                    if (userProfileFields != null && !userProfileFields.isEmpty()) {
                                        // size holds the last valid index, so the loop runs i2
                                        // from 0 through size inclusive unless a match stops it
                                        // early.
                                        int size = userProfileFields.size() - 1;
                                        if (size >= 0) {
                                            int i2 = 0;
                                            while (true) {
                                                int index = i2 + 1;
                                                UserProfileFieldsItem field = userProfileFields.get(i2);
                                                // A null entry gives a null isShow, which never
                                                // equals YES, so null fields are skipped without
                                                // failing.
                                                String str = field == null ? null : field.isShow();
                                                OnBoardingActivity.valueMatch yes = OnBoardingActivity.valueMatch.YES;
                                                if (StringsKt.equals(str, yes.toString(), true)) {
                                                    UserProfileFieldsItem field2 = userProfileFields.get(i2);
                                                    String str2 = field2 == null ? null : field2.isShow();
                                                    if (StringsKt.equals(str2, yes.toString(), true)) {
                                                        // The prefix test is case-sensitive and looks only
                                                        // at the leading characters, so ids such as 7 and 71
                                                        // qualify while 17 does not.
                                                        String str3 = field2 == null ? null : field2.getFieldTypeId();
                                                        // A shown field of type 7 adds the Social Networking screen
                                                        if (StringsKt.startsWith(str3, "7", false)) {
                                                            hasSocialField = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (index > size) {
                                                    break;
                                                } else {
                                                    i2 = index;
                                                }
                                            }
                                        }
                                    }
                                    // With a match, the screen takes the next index, for example
                                    // Screen3 after Screen1 and Screen2.
                                    // hasSocialNetworkingSection tells the rest of the activity
                                    // that this step exists.
                                    if (hasSocialField) {
                                        activity.lastPageIndex++;
                                        activity.hasSocialNetworkingSection = true;
                                        StringBuilder sb3 = new StringBuilder();
                                        sb3.append("Screen");
                                        sb3.append(activity.lastPageIndex);
                                        activity.fieldValueMap.put(sb3.toString(), "Social Networking");
                                    }
                                } else {
                                    // When the activity holds no settings response, the Social
                                    // Networking screen is registered without looking at any
                                    // fields.
                                    activity.lastPageIndex++;
                                    StringBuilder sb4 = new StringBuilder();
                                    sb4.append("Screen");
                                    sb4.append(activity.lastPageIndex);
                                    activity.fieldValueMap.put(sb4.toString(), "Social Networking");
                                }
                                // This is the first pass over the event's features. An active
                                // industry feature only reveals the industry input on the basic
                                // profile page, while an active looking-for feature adds its own
                                // screen.
                                StateCallResponse stateCallResponse = activity.getStateCallResponse();
                                List<FeaturesItem> features = stateCallResponse == null ? null : stateCallResponse.getFeatures();
                                // An absent or empty feature list skips this pass, so none of its
                                // views or screens appear.
                                if (!(features == null || features.isEmpty())) {
                                    StateCallResponse stateCallResponse1 = activity.getStateCallResponse();
                                    Integer featureCount = null;
                                    List<FeaturesItem> featureList = stateCallResponse1 == null ? null : stateCallResponse1.getFeatures();
                                    if (featureList != null) {
                                        featureCount = featureList.size();
                                    }
                                    // checkNotNull throws NullPointerException if the state call
                                    // response came back null on this second read.
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(featureCount);
                                    int size2 = featureCount;
                                    // Iterates i3 from 0 to size2 - 1. The list is fetched again
                                    // from getStateCallResponse on every access rather than held
                                    // in a local.
                                    if (size2 > 0) {
                                        int i3 = 0;
                                        while (true) {
                                            int index2 = i3 + 1;
                                            List<FeaturesItem> typeList = activity.getStateCallResponse() == null ? null : activity.getStateCallResponse().getFeatures();
                                            kotlin.jvm.internal.Intrinsics.checkNotNull(typeList);
                                            FeaturesItem item = typeList.get(i3);
                                            String type = item == null ? null : item.getType();
                                            // A feature whose type is null makes checkNotNull
                                            // throw NullPointerException, ending the whole stage
                                            // with an exception. A type containing industry in any
                                            // case, such as Industry_Type, matches.
                                            Boolean isIndustry = type == null ? null : StringsKt.contains(type, "industry", true);
                                            kotlin.jvm.internal.Intrinsics.checkNotNull(isIndustry);
                                            // industryShown stops the looking-for test from
                                            // running on a feature already handled as an active
                                            // industry feature. An inactive industry feature still
                                            // gets that test.
                                            boolean industryShown = false;
                                            if (isIndustry.booleanValue()) {
                                                List<FeaturesItem> activeList = activity.getStateCallResponse() == null ? null : activity.getStateCallResponse().getFeatures();
                                                kotlin.jvm.internal.Intrinsics.checkNotNull(activeList);
                                                FeaturesItem industryItem = activeList.get(i3);
                                                String str4 = industryItem == null ? null : industryItem.isActive();
                                                // Only an isActive of YES, in any case, reveals the
                                                // industry title, input and divider. An inactive
                                                // industry feature leaves them as the layout defines
                                                // them.
                                                if (StringsKt.equals(str4, "YES", true)) {
                                                    OnboardingBinding binding = activity.binding;
                                                    // binding is a late-initialised property on the
                                                    // activity. Reading it before it is assigned throws
                                                    // UninitializedPropertyAccessException, and the same
                                                    // guard repeats for every binding read below.
                                                    if (binding == null) {
                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding.industryTitle.setVisibility(View.VISIBLE);
                                                    OnboardingBinding binding2 = activity.binding;
                                                    if (binding2 == null) {
                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding2.etIndustry.setVisibility(View.VISIBLE);
                                                    OnboardingBinding binding3 = activity.binding;
                                                    if (binding3 == null) {
                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding3.industryDivider.setVisibility(View.VISIBLE);
                                                    List<FeaturesItem> nameList = activity.getStateCallResponse() == null ? null : activity.getStateCallResponse().getFeatures();
                                                    kotlin.jvm.internal.Intrinsics.checkNotNull(nameList);
                                                    FeaturesItem industryFeature = nameList.get(i3);
                                                    // fieldLabel keeps the feature name. String.valueOf
                                                    // turns a null feature or name into the text null
                                                    // instead of failing.
                                                    activity.fieldLabel = String.valueOf(industryFeature == null ? null : industryFeature.getName());
                                                    OnboardingBinding binding4 = activity.binding;
                                                    if (binding4 == null) {
                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // The activity receives clicks on the industry input
                                                    // through its own listener implementation.
                                                    binding4.etIndustry.setOnClickListener(activity);
                                                    industryShown = true;
                                                }
                                            }
                                            if (!industryShown) {
                                                List<FeaturesItem> lookingTypeList = activity.getStateCallResponse() == null ? null : activity.getStateCallResponse().getFeatures();
                                                kotlin.jvm.internal.Intrinsics.checkNotNull(lookingTypeList);
                                                FeaturesItem item2 = lookingTypeList.get(i3);
                                                String type2 = item2 == null ? null : item2.getType();
                                                // The same null rule as the industry test applies: a
                                                // null type throws, and a type containing
                                                // looking_for in any case matches.
                                                Boolean isLookingFor = type2 == null ? null : StringsKt.contains(type2, "looking_for", true);
                                                kotlin.jvm.internal.Intrinsics.checkNotNull(isLookingFor);
                                                if (isLookingFor.booleanValue()) {
                                                    List<FeaturesItem> lookingForValue = activity.getStateCallResponse() == null ? null : activity.getStateCallResponse().getFeatures();
                                                    kotlin.jvm.internal.Intrinsics.checkNotNull(lookingForValue);
                                                    FeaturesItem offering = lookingForValue.get(i3);
                                                    if (StringsKt.equals(offering == null ? null : offering.isActive(), "YES", true)) {
                                                        // An active looking-for feature takes the next
                                                        // screen index. With Basic Profile, Cover Image and
                                                        // Social Networking on 1 to 3, it becomes Screen4.
                                                        activity.lastPageIndex++;
                                                        activity.hasLookingForSection = true;
                                                        List<FeaturesItem> lookingFor = activity.getStateCallResponse() == null ? null : activity.getStateCallResponse().getFeatures();
                                                        kotlin.jvm.internal.Intrinsics.checkNotNull(lookingFor);
                                                        FeaturesItem offering1 = lookingFor.get(i3);
                                                        // fieldValues gets the onboarding title under the
                                                        // key Looking, separate from the Screen entries. A
                                                        // second active looking-for feature would overwrite
                                                        // it while still adding its own screen.
                                                        activity.fieldValues.put("Looking", String.valueOf(offering1 == null ? null : offering1.getOnboardingTitle()));
                                                        StringBuilder sb5 = new StringBuilder();
                                                        sb5.append("Screen");
                                                        sb5.append(activity.lastPageIndex);
                                                        activity.fieldValueMap.put(sb5.toString(), "Looking for/Offering");
                                                        // When the activity reports the section as
                                                        // mandatory, both headings get a trailing asterisk
                                                        // appended to their string resources.
                                                        if (activity.isLookingForMandatory()) {
                                                            OnboardingBinding binding5 = activity.binding;
                                                            if (binding5 == null) {
                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            binding5.tvLookingFor.setText(kotlin.jvm.internal.Intrinsics.stringPlus(activity.getString(R.string.I_AM_LOOKING_FOR), "*"));
                                                            OnboardingBinding binding6 = activity.binding;
                                                            if (binding6 == null) {
                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            binding6.tvOffering.setText(kotlin.jvm.internal.Intrinsics.stringPlus(activity.getString(R.string.I_AM_OFFERING), "*"));
                                                        }
                                                    }
                                                }
                                            }
                                            // These feature loops compare the next index with the
                                            // count, so index2 reaching size2 ends the pass right
                                            // after the last element.
                                            if (index2 >= size2) {
                                                break;
                                            } else {
                                                i3 = index2;
                                            }
                                        }
                                    }
                                }
                                // This is a second pass over the same features for the interest
                                // screen. Because it runs after the first pass, any interest
                                // screen is numbered after every looking-for screen.
                                StateCallResponse stateCallResponse2 = activity.getStateCallResponse();
                                List<FeaturesItem> features2 = stateCallResponse2 == null ? null : stateCallResponse2.getFeatures();
                                if (!(features2 == null || features2.isEmpty())) {
                                    StateCallResponse stateCallResponse3 = activity.getStateCallResponse();
                                    Integer featureCount2 = null;
                                    List<FeaturesItem> featureList2 = stateCallResponse3 == null ? null : stateCallResponse3.getFeatures();
                                    if (featureList2 != null) {
                                        featureCount2 = featureList2.size();
                                    }
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(featureCount2);
                                    int size3 = featureCount2;
                                    if (size3 > 0) {
                                        int i4 = 0;
                                        while (true) {
                                            int index3 = i4 + 1;
                                            List<FeaturesItem> interestTypeList = activity.getStateCallResponse() == null ? null : activity.getStateCallResponse().getFeatures();
                                            kotlin.jvm.internal.Intrinsics.checkNotNull(interestTypeList);
                                            FeaturesItem item2 = interestTypeList.get(i4);
                                            String type3 = item2 == null ? null : item2.getType();
                                            // Null types throw here too; any type containing
                                            // interest, ignoring case, counts.
                                            Boolean isInterest = type3 == null ? null : StringsKt.contains(type3, "interest", true);
                                            kotlin.jvm.internal.Intrinsics.checkNotNull(isInterest);
                                            if (isInterest.booleanValue()) {
                                                List<FeaturesItem> interestActiveList = activity.getStateCallResponse() == null ? null : activity.getStateCallResponse().getFeatures();
                                                kotlin.jvm.internal.Intrinsics.checkNotNull(interestActiveList);
                                                FeaturesItem action2 = interestActiveList.get(i4);
                                                if (StringsKt.equals(action2 == null ? null : action2.isActive(), "YES", true)) {
                                                    // Each active interest feature advances the index
                                                    // and adds its own Screen entry.
                                                    // interestFeatureName, the title view and the
                                                    // Interest value are overwritten, so the last such
                                                    // feature wins for those.
                                                    activity.lastPageIndex++;
                                                    activity.hasInterestSection = true;
                                                    List<FeaturesItem> interestNameList = activity.getStateCallResponse() == null ? null : activity.getStateCallResponse().getFeatures();
                                                    kotlin.jvm.internal.Intrinsics.checkNotNull(interestNameList);
                                                    FeaturesItem interestFeature = interestNameList.get(i4);
                                                    // The name is both stored on the activity and shown
                                                    // as the interest section title.
                                                    String interestName = activity.interestFeatureName = String.valueOf(interestFeature == null ? null : interestFeature.getName());
                                                    OnboardingBinding binding7 = activity.binding;
                                                    if (binding7 == null) {
                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding7.tvInterestTitle.setText(interestName);
                                                    List<FeaturesItem> interestList = activity.getStateCallResponse() == null ? null : activity.getStateCallResponse().getFeatures();
                                                    kotlin.jvm.internal.Intrinsics.checkNotNull(interestList);
                                                    FeaturesItem interestAction = interestList.get(i4);
                                                    // String.valueOf yields the text null when the
                                                    // feature or its onboarding title is null.
                                                    activity.fieldValues.put("Interest", String.valueOf(interestAction == null ? null : interestAction.getOnboardingTitle()));
                                                    StringBuilder sb6 = new StringBuilder();
                                                    sb6.append("Screen");
                                                    sb6.append(activity.lastPageIndex);
                                                    activity.fieldValueMap.put(sb6.toString(), "Interest");
                                                }
                                            }
                                            if (index3 >= size3) {
                                                break;
                                            } else {
                                                i4 = index3;
                                            }
                                        }
                                    }
                                }
                                OnboardingBinding binding8 = activity.binding;
                                if (binding8 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The activity handles the Continue button itself.
                                binding8.btnContinue.setOnClickListener(activity);
                                OnboardingBinding binding9 = activity.binding;
                                if (binding9 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The indicator is emptied before dots are added, so building it
                                // again does not leave earlier dots behind.
                                binding9.pageIndicator.removeAllViews();
                                OnboardingBinding binding10 = activity.binding;
                                if (binding10 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The weight sum equals the final lastPageIndex, the same number
                                // that sets how many dots the loop below adds.
                                binding10.pageIndicator.setWeightSum(activity.lastPageIndex);
                                // One indicator dot per registered screen
                                int lastCount = activity.lastPageIndex;
                                // The loop adds lastPageIndex dots, so five registered screens
                                // starting from 1 give five dots with ids 0 to 4. A value of 0 or
                                // below adds none.
                                if (lastCount > 0) {
                                    int i5 = 0;
                                    while (true) {
                                        int next = i5 + 1;
                                        Resources resources = activity.getResources();
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "resources");
                                        // applyDimension with unit 1, TypedValue.COMPLEX_UNIT_DIP,
                                        // converts dp to pixels, truncated to int. Each dot is 18
                                        // by 6 dp with a 4 dp start margin, so on a density of 3
                                        // it is 54 by 18 px with a 12 px margin.
                                        int dotWidth = (int) TypedValue.applyDimension(1, 18, resources.getDisplayMetrics());
                                        Resources resources2 = activity.getResources();
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources2, "resources");
                                        int dotHeight = (int) TypedValue.applyDimension(1, 6, resources2.getDisplayMetrics());
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotWidth, dotHeight);
                                        Resources resources3 = activity.getResources();
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources3, "resources");
                                        layoutParams.setMarginStart((int) TypedValue.applyDimension(1, 4, resources3.getDisplayMetrics()));
                                        // Dots are created with the application context, while
                                        // their colours and corner radius come from the activity's
                                        // resources.
                                        Context appContext = activity.getApplicationContext();
                                        View dotView = new View(appContext);
                                        int aColor = ContextCompat.getColor(activity, R.color.color_f0f0f0);
                                        int bColor = ContextCompat.getColor(activity, R.color.color_f0f0f0);
                                        // The corner radius comes from a dimension resource. Fill
                                        // and stroke use the same colour, and the zero-width
                                        // stroke draws nothing.
                                        float radius = activity.getResources().getDimension(R.dimen._500sdp);
                                        GradientDrawable shape = new GradientDrawable();
                                        shape.setColor(aColor);
                                        shape.setCornerRadius(radius);
                                        shape.setStroke(0, bColor);
                                        shape.setShape(GradientDrawable.RECTANGLE);
                                        dotView.setBackground(shape);
                                        // Each dot's id equals its position, so dot n carries id n
                                        // inside the indicator.
                                        dotView.setId(i5);
                                        dotView.setLayoutParams(layoutParams);
                                        OnboardingBinding binding11 = activity.binding;
                                        if (binding11 == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding11.pageIndicator.addView(dotView);
                                        if (next >= lastCount) {
                                            break;
                                        } else {
                                            i5 = next;
                                        }
                                    }
                                }
                                activity.showIndustryStep();
                                OnboardingBinding binding12 = activity.binding;
                                if (binding12 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Cover images appear in a two-column grid. Its adapter is given
                                // activity.coverImages, the list the default stage clears and
                                // refills before calling notifyDataSetChanged on this grid's
                                // adapter.
                                binding12.rvCoverImages.setLayoutManager(new GridLayoutManager(activity, 2));
                                ArrayList<CoverImage> arrayList = activity.coverImages;
                                // Separate listeners carry the click and delete actions for cover
                                // images back to the activity.
                                CoverImageClickListener coverImageClickListener = new CoverImageClickListener(activity);
                                CoverImageDeleteListener coverImageDeleteListener = new CoverImageDeleteListener(activity);
                                CoverImageAdapter coverImageAdapter = new CoverImageAdapter(arrayList, activity, activity, coverImageClickListener, coverImageDeleteListener);
                                OnboardingBinding binding13 = activity.binding;
                                if (binding13 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding13.rvCoverImages.setAdapter(coverImageAdapter);
                                OnboardingBinding binding14 = activity.binding;
                                if (binding14 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The cover image header shows a delete icon in its action slot
                                // and makes that slot visible.
                                binding14.coverImageHeader.ivAction.setImageResource(R.drawable.ic_delete);
                                OnboardingBinding binding15 = activity.binding;
                                if (binding15 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding15.coverImageHeader.actionView.setVisibility(View.VISIBLE);
                                // Starts the cover image request with an empty Request before the
                                // two event-scoped profile requests.
                                activity.getProfileViewModel().fetchCoverImages(new Request<>());
                                ProfileSettingViewModel profileViewModel2 = activity.getProfileViewModel();
                                Payload payload = new Payload<>(null, 1, null);
                                Request request1 = new Request<>(payload);
                                // Asks for the LOOKING_FOR_LIST data for the current event,
                                // passing the event id as text.
                                profileViewModel2.loadProfileForEvent(request1, String.valueOf(EventIdProvider.instance.getEventId()), "LOOKING_FOR_LIST");
                                OnboardingBinding binding16 = activity.binding;
                                if (binding16 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The looking-for grid gets its two-column layout before
                                // setupLookingForList configures the list.
                                binding16.rvLookingFor.setLayoutManager(new GridLayoutManager(activity, 2));
                                activity.setupLookingForList(activity);
                                ProfileSettingViewModel profileViewModel3 = activity.getProfileViewModel();
                                Payload payload2 = new Payload<>(null, 1, null);
                                // The same call with INDUSTRY_LIST fetches the industry options
                                // for the current event.
                                profileViewModel3.loadProfileForEvent(new Request<>(payload2), String.valueOf(EventIdProvider.instance.getEventId()), "INDUSTRY_LIST");
                                // Observers are registered here. industries and updateResponse go
                                // to OnBoardingObserver stages 0 and 1, and errors go to
                                // OnBoardingResponseObserver stage 0. The profile sections save
                                // result goes to stage 1 of this class, which signs the user out.
                                activity.getProfileViewModel().industries.observe(activity, new OnBoardingObserver(activity, 0));
                                activity.getProfileViewModel().error.observe(activity, new OnBoardingResponseObserver(activity, 0));
                                ((ProfileSectionsViewModel) activity.profileSectionsViewModel.getValue()).saveResult.observe(activity, new OnBoardingObserver2(activity, 1));
                                activity.getProfileViewModel().updateResponse.observe(activity, new OnBoardingObserver(activity, 1));
                                ProfileSettingResponse profileSettingResponse = activity.profileSettingResponse;
                                String industry = profileSettingResponse == null ? null : profileSettingResponse.getIndustry();
                                // A non-empty stored industry fills the industry input. Null or
                                // empty leaves the input as it is.
                                if (!(industry == null || industry.length() == 0)) {
                                    OnboardingBinding binding17 = activity.binding;
                                    if (binding17 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    EditText editText = binding17.etIndustry;
                                    ProfileSettingResponse profileSettingResponse2 = activity.profileSettingResponse;
                                    editText.setText(profileSettingResponse2 == null ? null : profileSettingResponse2.getIndustry());
                                }
                                ProfileSettingResponse profileSettingResponse3 = activity.profileSettingResponse;
                                String country = profileSettingResponse3 == null ? null : profileSettingResponse3.getCountry();
                                // Only a non-empty profile country triggers reading the bundled
                                // country_state_name.json asset. It is decoded as UTF-8 through a
                                // BufferedReader with an 8192-character buffer.
                                if (!(country == null || country.length() == 0)) {
                                    InputStream open = activity.getApplication().getAssets().open("country_state_name.json");
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(open, "activity.application.assets.open(fileName)");
                                    Charset charset = Charsets.UTF_8;
                                    InputStreamReader inputStreamReader = new InputStreamReader(open, charset);
                                    BufferedReader reader = new BufferedReader(inputStreamReader, 8192);
                                    String json;
                                    try {
                                        // Reads the whole asset into one string. A failure while
                                        // reading closes the reader and propagates, ending stage 0
                                        // before populateFields and the avatar load run.
                                        json = ViewFactory.INSTANCE.readFully(reader);
                                    } catch (Throwable readError) {
                                        // Close the reader, keeping the read failure as the primary error
                                        try {
                                            throw readError;
                                        } finally {
                                            CloseableKt.closeFinally(reader, readError);
                                        }
                                    }
                                    // On a successful read the reader is closed here instead, with
                                    // no primary error to attach.
                                    CloseableKt.closeFinally(reader, null);
                                    // Gson maps the JSON to CountryState. A null result or an
                                    // empty country list leaves selectedCountry as it was.
                                    CountryState pojo = new com.google.gson.Gson().fromJson(json, CountryState.class);
                                    if (pojo != null) {
                                        List<CountryStateItem> countryState = pojo.getCountryState();
                                        if (!(countryState == null || countryState.isEmpty())) {
                                            // Keeps the only matching country; no match or several matches give null
                                            Iterator<CountryStateItem> it = pojo.getCountryState().iterator();
                                            // Example: with profile country france and entries
                                            // France and Spain, the loop keeps France. With two
                                            // entries named France, it reaches the second one,
                                            // drops to match = null and stops.
                                            boolean found = false;
                                            CountryStateItem match = null;
                                            while (true) {
                                                if (it.hasNext()) {
                                                    CountryStateItem countryItem = it.next();
                                                    String countryName = countryItem.getCountryName();
                                                    boolean matches;
                                                    // Entries with a null or empty country name never
                                                    // match, whatever the profile country is.
                                                    if (!(countryName == null || countryName.length() == 0)) {
                                                        String countryName2 = countryItem.getCountryName();
                                                        ProfileSettingResponse profileSettingResponse4 = activity.profileSettingResponse;
                                                        matches = StringsKt.equals(countryName2, profileSettingResponse4 == null ? null : profileSettingResponse4.getCountry(), true);
                                                    } else {
                                                        matches = false;
                                                    }
                                                    if (!matches) {
                                                        continue;
                                                    }
                                                    if (!found) {
                                                        found = true;
                                                        match = countryItem;
                                                        continue;
                                                    }
                                                } else if (found) {
                                                    break;
                                                }
                                                // Reached on a second match, or when the iterator
                                                // ends without any match.
                                                match = null;
                                                break;
                                            }
                                            // selectedCountry is overwritten only on this path, so
                                            // a lookup that runs always replaces the earlier
                                            // value, possibly with null.
                                            activity.selectedCountry = match;
                                        }
                                    }
                                }
                                ProfileSettingResponse profileSettingResponse5 = activity.profileSettingResponse;
                                // populateFields receives the user profile field list, or null
                                // when no settings response is stored.
                                activity.populateFields(profileSettingResponse5 == null ? null : profileSettingResponse5.getUserProfileFields());
                                AppPrefs appPrefs = AppPrefs.getInstance(activity);
                                // First name, last name and thumbnail come from stored
                                // preferences, each defaulting to an empty string.
                                String firstName = appPrefs == null ? null : appPrefs.getString("LoggedInUserFirstName", "");
                                AppPrefs appPrefs2 = AppPrefs.getInstance(activity);
                                String lastName = appPrefs2 == null ? null : appPrefs2.getString("LoggedInUserLastName", "");
                                AppPrefs appPrefs3 = AppPrefs.getInstance(activity);
                                String thumbData = appPrefs3 != null ? appPrefs3.getString("LoggedInUserProfileThumb", "") : "";
                                String userName = firstName + " " + lastName;
                                // The initials are derived from the first and last names joined by
                                // a single space.
                                String initials = CommonUtils2.instance.getInitials(userName);
                                // The avatar URL joins Store.baseUrl, profile/ and the stored
                                // thumbnail name. A thumbnail of a.jpg gives baseUrl followed by
                                // profile/a.jpg, and an empty one leaves the URL ending at
                                // profile/.
                                String urlPath = Store.baseUrl + "profile/" + thumbData;
                                // Glide loads the avatar as a bitmap through a request manager
                                // tied to the activity's lifecycle. It passes the initials string
                                // as the error model and caches both source and transformed data
                                // on disk.
                                com.bumptech.glide.RequestBuilder<Bitmap> profileUrlLoad = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.get(activity).getRequestManagerRetriever()
                                        .get((android.app.Activity) activity).asBitmap().load(urlPath).error(initials).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                                OnboardingBinding binding18 = activity.binding;
                                if (binding18 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                profileUrlLoad.into(binding18.ivProfile);
                                OnboardingBinding binding19 = activity.binding;
                                if (binding19 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Layer type 2 is View.LAYER_TYPE_HARDWARE, so the avatar view
                                // renders through a hardware layer.
                                binding19.ivProfile.setLayerType(2, null);
                            }
                        }
                    } else {
                        // On an error the progress indicator is dismissed first. A null message
                        // then throws at checkNotNull before anything is shown; otherwise the
                        // message appears over the window's decor view and the activity refreshes
                        // its connectivity view.
                        activity.dismissProgress();
                        String message = response.getError().getMessage();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(message);
                        CommonUtils2.showMessage(CommonUtils2.instance, activity, message, (ViewGroup) activity.getWindow().getDecorView(), 3000, true, false, 32);
                        activity.updateInternetView();
                    }
                    return;
                }
                case 1: {
                    // Stage 1 ignores the response contents. Any emission dismisses progress,
                    // clears the session and signs the user out.
                    OnBoardingActivity activity2 = this.activity;
                    CommonResponse response2 = (CommonResponse) value;
                    int defaultFlag2 = OnBoardingActivity.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
                    activity2.dismissProgress();
                    activity2.clearSession();
                    SocketViewModel socketViewModel = activity2.getSocketViewModel();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socketViewModel, "socketViewModel");
                    // The socket is disconnected and the static SocketOptions.socket reference is
                    // cleared, so the static field no longer points at the closed connection.
                    socketViewModel.socketManager.disconnect();
                    SocketOptions.socket = null;
                    // finishAffinity closes this activity and the ones below it in the task that
                    // share its affinity. LoginActivity is then started with IS_FROM_LOGOUT set to
                    // true.
                    activity2.finishAffinity();
                    Intent intent = new Intent(activity2, LoginActivity.class);
                    intent.putExtra("IS_FROM_LOGOUT", true);
                    activity2.startActivity(intent);
                    return;
                }
                default: {
                    // Any stage other than 0 and 1 treats the value as a cover images response and
                    // rebuilds the shared list in place.
                    OnBoardingActivity activity3 = this.activity;
                    CommonResponse response3 = (CommonResponse) value;
                    int defaultFlag3 = OnBoardingActivity.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity3, "this$0");
                    // The list is cleared first, so each emission replaces the previous images
                    // instead of appending to them.
                    activity3.coverImages.clear();
                    ArrayList<CoverImage> images;
                    Success success3;
                    CoverImages data;
                    // A null response, success or data counts as no images, leaving only the
                    // trailing entry added below.
                    if (response3 != null && (success3 = response3.getSuccess()) != null
                            && (data = (CoverImages) success3.getData()) != null) {
                        images = data.getImages();
                    } else {
                        images = null;
                    }
                    activity3.coverImages.addAll(images == null ? new ArrayList<>() : images);
                    // A CUSTOM entry with an empty third field is appended last on every emission,
                    // so three server images give four items in the grid.
                    activity3.coverImages.add(new CoverImage(null, null, "", null, null, "CUSTOM"));
                    OnboardingBinding binding20 = activity3.binding;
                    if (binding20 != null) {
                        // A grid without an adapter is skipped. Otherwise the whole data set is
                        // redrawn from the refilled list.
                        RecyclerView.Adapter adapter = binding20.rvCoverImages.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        OnboardingBinding binding21 = activity3.binding;
                        if (binding21 != null) {
                            // fullScroll with 33, View.FOCUS_UP, scrolls the scroll view back to
                            // its top after the grid changes.
                            binding21.scrollView.fullScroll(33);
                            return;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Reached only when binding is unset, raising the same uninitialised property
                    // error as the other binding reads.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable caught from the switch, checked or not, is rethrown unchanged. The
            // throw keyword only marks that control never continues past this line.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as asset I/O failures) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so at runtime this throws the original object as
        // is. The RuntimeException return type exists only so callers can place throw before the
        // call.
        throw (T) thrown;
    }
}
