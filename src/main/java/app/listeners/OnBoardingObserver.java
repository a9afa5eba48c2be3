/*
 * Handles LiveData emissions for the onboarding activity, and the constructor's kind picks the
 * handler. Kind 0 appends the industry list carried by a common response to the activity's
 * filteredIndustries. Every other kind treats the value as a profile-save response. It stores the
 * entered names and thumbnail in app preferences, then uses the current page's screen text to lay
 * out the cover, social, looking-for or interest step. It then re-enables continue and, if the
 * activity's continue label is Finish, logs completion, sets the result and finishes. All state is
 * read from and written to the activity, whose binding must already be assigned.
 */
package app.listeners;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.torritra.analytics.AnalyticsEnum;
import com.torritra.di.Store;
import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.common.Success;
import com.torritra.models.login.UserRequest;
import com.torritra.models.onboarding.IndustryItem;
import com.torritra.models.onboarding.IndustryListResponse;
import com.torritra.models.onboarding.ProfilePictures;
import com.torritra.models.onboarding.ProfileSettingResponse;
import com.torritra.models.onboarding.UserProfileFieldsItem;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsHelper;
import app.network.ViewFactory;
import kotlin.text.StringsKt;
import config.EventIdProvider;
import databinding.OnboardingBinding;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.ui.AppPrefs;
import app.ui.CommonUtils2;

import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;

/**
 * One instance is registered per LiveData, and the kind passed in fixes which of the two handlers
 * in onChanged runs for every emission that observer receives.
 */
public final class OnBoardingObserver implements Observer {
    /**
     * Only 0 selects the industry-list handler. Every other value, whether 1, 2 or negative, falls
     * into the default profile-save handler.
     */
    public final int kind;

    /**
     * The handlers read and mutate this activity's public fields (binding, page indices, flags)
     * directly. The observer keeps no state of its own besides these two fields.
     */
    public final OnBoardingActivity activity;

    /**
     * Neither argument is checked here. A null activity is only caught when onChanged runs its
     * not-null parameter check.
     */
    public OnBoardingObserver(OnBoardingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        OnBoardingActivity activity = this.activity;
        // The switch is on the stored kind only; the emitted value's runtime type is never
        // inspected before the casts below. A value of another type therefore throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                // Industry list loaded
                CommonResponse commonResponse = (CommonResponse) obj;
                int defaultFlag = OnBoardingActivity.DEFAULT_FLAG;
                // Fails fast with an exception if the observer was built with a null activity,
                // before any field of it is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Progress is hidden before the payload is examined, so the spinner is cleared
                // even when the response or its data turns out to be null.
                activity.hideProgress();
                // The activity's list is appended to, never cleared, so each emission on this
                // observer adds its items after those already present. Two identical responses
                // leave every industry in the list twice.
                ArrayList<IndustryItem> arrayList = activity.filteredIndustries;
                List<IndustryItem> list = null;
                // Any null along response, success, data or industry list leaves list null. For
                // example, a response whose success holds null data takes the empty-list path
                // below.
                if (commonResponse != null) {
                    Success success = commonResponse.getSuccess();
                    if (success != null) {
                        IndustryListResponse industryListResponse = (IndustryListResponse) success.getData();
                        if (industryListResponse != null) {
                            list = industryListResponse.getIndustry();
                        }
                    }
                }
                // Adding the empty list is a no-op, so a missing or failed payload leaves
                // filteredIndustries exactly as it was.
                arrayList.addAll(list == null ? kotlin.collections.EmptyList.INSTANCE : list);
                return;
            }
            default: {
                // Profile saved: store the user's data and move on to the next onboarding step
                CommonResponse commonResponse2 = (CommonResponse) obj;
                int defaultFlag = OnBoardingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null save response skips everything: no preferences are written, no step is
                // laid out, the continue button stays unclickable and progress stays visible.
                if (commonResponse2 != null) {
                    // The preferences instance is fetched separately for each value. When
                    // getInstance yields null that one value is simply not stored, and the
                    // remaining steps still run.
                    AppPrefs firstNamePrefs = AppPrefs.getInstance(activity);
                    if (firstNamePrefs != null) {
                        OnboardingBinding onboardingBinding = activity.binding;
                        // This null check on binding recurs before every binding read in this
                        // method. Reaching any of them before the activity has assigned binding
                        // throws the uninitialized-property exception instead of a plain
                        // NullPointerException.
                        if (onboardingBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        EditText editTextView = onboardingBinding.firstNameInput.getEditTextView();
                        // String.valueOf on a null editable yields the text "null". So if the
                        // input has no inner EditText, the stored first name is that four-letter
                        // string rather than empty.
                        firstNamePrefs.putString("LoggedInUserFirstName", String.valueOf(editTextView == null ? null : editTextView.getText()));
                    }
                    AppPrefs lastNamePrefs = AppPrefs.getInstance(activity);
                    if (lastNamePrefs != null) {
                        OnboardingBinding onboardingBinding2 = activity.binding;
                        if (onboardingBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        EditText editTextView2 = onboardingBinding2.lastNameInput.getEditTextView();
                        lastNamePrefs.putString("LoggedInUserLastName", String.valueOf(editTextView2 == null ? null : editTextView2.getText()));
                    }
                    AppPrefs thumbPrefs = AppPrefs.getInstance(activity);
                    if (thumbPrefs != null) {
                        ProfileSettingResponse profileSettingResponse = activity.profileSettingResponse;
                        ProfilePictures profilePictures;
                        // The thumbnail is taken from the activity's last loaded profile settings,
                        // not from the save response. If either the settings or their pictures are
                        // null, null is passed as the stored value.
                        thumbPrefs.putString("LoggedInUserProfileThumb", (profileSettingResponse == null || (profilePictures = profileSettingResponse.getProfilePictures()) == null) ? null : profilePictures.getThumb());
                    }
                    // pageIndex is captured once here, so every later last-page check compares
                    // against the page the user was on when this response arrived. Screen text is
                    // matched case-insensitively.
                    String screenText = activity.getScreenText(activity.currentPageIndex);
                    int pageIndex = activity.currentPageIndex;
                    // The four step branches are tried in order. If the screen text matches none,
                    // or is "Interest" while hasInterestSection is false, no layout changes, but
                    // the common tail below still runs.
                    if (StringsKt.equals(screenText, "Add Cover Image", true)) {
                        String string = activity.getResources().getString(R.string.ADD_COVER_IMAGE);
                        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.ADD_COVER_IMAGE)");
                        String string2 = activity.getResources().getString(R.string.MAKE_PROFILE_MORE_ATTRACTIVE_WITH_ADDING_A_COVER_IMAGE_OR_UPLOAD_YOUR_OWN_CUSTOM_IMAGE);
                        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.MAKE_PROFILE_MORE_ATTRACTIVE_WITH_ADDING_A_COVER_IMAGE_OR_UPLOAD_YOUR_OWN_CUSTOM_IMAGE)");
                        OnboardingBinding onboardingBinding3 = activity.binding;
                        if (onboardingBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding3.titleText.setText(string);
                        OnboardingBinding onboardingBinding4 = activity.binding;
                        if (onboardingBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding4.subtitleText.setText(string2);
                        // The step indicator is one behind the page index. For example,
                        // currentPageIndex 3 calls updateProgress(2).
                        activity.updateProgress(activity.currentPageIndex - 1);
                        OnboardingBinding onboardingBinding5 = activity.binding;
                        if (onboardingBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding5.stepView.setVisibility(View.VISIBLE);
                        CommonUtils2 commonUtils2 = CommonUtils2.INSTANCE;
                        OnboardingBinding onboardingBinding6 = activity.binding;
                        if (onboardingBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Continue is styled as enabled and labelled NEXT first. The last-page
                        // check below may overwrite that label with FINISH, so the order of these
                        // two writes matters.
                        commonUtils2.setTextViewEnabledStyle(activity, onboardingBinding6.continueButton, true);
                        OnboardingBinding onboardingBinding7 = activity.binding;
                        if (onboardingBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding7.continueButton.setText(activity.getResources().getString(R.string.NEXT));
                        OnboardingBinding onboardingBinding8 = activity.binding;
                        if (onboardingBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Every other section layout is hidden before the cover layout is shown,
                        // so exactly one section is visible whatever step came before.
                        onboardingBinding8.basicInfoLayout.setVisibility(View.GONE);
                        OnboardingBinding onboardingBinding9 = activity.binding;
                        if (onboardingBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding9.profileLayout.setVisibility(View.GONE);
                        OnboardingBinding onboardingBinding10 = activity.binding;
                        if (onboardingBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding10.detailsLayout.setVisibility(View.GONE);
                        OnboardingBinding onboardingBinding11 = activity.binding;
                        if (onboardingBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding11.interestsLayout.setVisibility(View.GONE);
                        OnboardingBinding onboardingBinding12 = activity.binding;
                        if (onboardingBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding12.lookingForLayout.setVisibility(View.GONE);
                        OnboardingBinding onboardingBinding13 = activity.binding;
                        if (onboardingBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding13.socialLayout.setVisibility(View.GONE);
                        OnboardingBinding onboardingBinding14 = activity.binding;
                        if (onboardingBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding14.coverLayout.setVisibility(View.VISIBLE);
                        // Removing existing observers before observing again keeps one
                        // cover-images observer even if this step is entered repeatedly. Without
                        // it, each visit would stack another callback.
                        activity.getProfileViewModel().coverImages.removeObservers(activity);
                        activity.getProfileViewModel().coverImages.observe(activity, new OnBoardingObserver2(activity, 2));
                        // The cover image is refreshed only after the new observer is attached.
                        activity.updateCoverImage();
                        OnboardingBinding onboardingBinding15 = activity.binding;
                        if (onboardingBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The upload button's click listener is replaced on each visit rather than
                        // added to.
                        onboardingBinding15.coverSection.uploadButton.setOnClickListener(new com.google.android.exoplayer2.ui.LaunchClickListener(activity));
                        // Only when this page is also the activity's last page does the step get
                        // the name Cover and the button read FINISH instead of NEXT.
                        if (activity.lastPageIndex == pageIndex) {
                            activity.currentStep = "Cover";
                            OnboardingBinding onboardingBinding16 = activity.binding;
                            if (onboardingBinding16 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            onboardingBinding16.continueButton.setText(activity.getResources().getString(R.string.FINISH));
                        }
                        OnboardingBinding onboardingBinding17 = activity.binding;
                        if (onboardingBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // 33 == View.FOCUS_UP
                        onboardingBinding17.scrollView.fullScroll(33);
                    } else if (StringsKt.equals(screenText, "Social Networking", true)) {
                        // The social branch sets the same header, progress, scroll and button
                        // state as the cover branch, then shows only the social layout and
                        // rebuilds its fields from the profile settings.
                        String string3 = activity.getResources().getString(R.string.SOCIAL_PROFILE_CONNECTIONS);
                        Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.SOCIAL_PROFILE_CONNECTIONS)");
                        String string4 = activity.getResources().getString(R.string.YOUR_PROFILE_HELPS_YOU_DISCOVER_NEW_PEOPELE_AND_OPPORTUNITIES);
                        Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(R.string.YOUR_PROFILE_HELPS_YOU_DISCOVER_NEW_PEOPELE_AND_OPPORTUNITIES)");
                        OnboardingBinding onboardingBinding18 = activity.binding;
                        if (onboardingBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding18.titleText.setText(string3);
                        OnboardingBinding onboardingBinding19 = activity.binding;
                        if (onboardingBinding19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding19.subtitleText.setText(string4);
                        // The step indicator is again the page index minus one.
                        activity.updateProgress(activity.currentPageIndex - 1);
                        OnboardingBinding onboardingBinding20 = activity.binding;
                        if (onboardingBinding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding20.scrollView.fullScroll(33);
                        OnboardingBinding onboardingBinding21 = activity.binding;
                        if (onboardingBinding21 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding21.stepView.setVisibility(View.VISIBLE);
                        CommonUtils2 commonUtils22 = CommonUtils2.INSTANCE;
                        OnboardingBinding onboardingBinding22 = activity.binding;
                        if (onboardingBinding22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        commonUtils22.setTextViewEnabledStyle(activity, onboardingBinding22.continueButton, true);
                        OnboardingBinding onboardingBinding23 = activity.binding;
                        if (onboardingBinding23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding23.continueButton.setText(activity.getResources().getString(R.string.NEXT));
                        OnboardingBinding onboardingBinding24 = activity.binding;
                        if (onboardingBinding24 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding24.basicInfoLayout.setVisibility(View.GONE);
                        OnboardingBinding onboardingBinding25 = activity.binding;
                        if (onboardingBinding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding25.profileLayout.setVisibility(View.GONE);
                        OnboardingBinding onboardingBinding26 = activity.binding;
                        if (onboardingBinding26 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding26.interestsLayout.setVisibility(View.GONE);
                        OnboardingBinding onboardingBinding27 = activity.binding;
                        if (onboardingBinding27 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding27.detailsLayout.setVisibility(View.GONE);
                        OnboardingBinding onboardingBinding28 = activity.binding;
                        if (onboardingBinding28 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding28.coverLayout.setVisibility(View.GONE);
                        OnboardingBinding onboardingBinding29 = activity.binding;
                        if (onboardingBinding29 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding29.lookingForLayout.setVisibility(View.GONE);
                        OnboardingBinding onboardingBinding30 = activity.binding;
                        if (onboardingBinding30 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding30.socialLayout.setVisibility(View.VISIBLE);
                        OnboardingBinding onboardingBinding31 = activity.binding;
                        if (onboardingBinding31 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Old children are removed so that re-entering this step rebuilds the
                        // field list from scratch instead of appending a second copy of every
                        // input.
                        if (onboardingBinding31.socialFieldsContainer.getChildCount() != 0) {
                            OnboardingBinding onboardingBinding32 = activity.binding;
                            if (onboardingBinding32 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            onboardingBinding32.socialFieldsContainer.removeAllViews();
                        }
                        ProfileSettingResponse profileSettingResponse2 = activity.profileSettingResponse;
                        List<UserProfileFieldsItem> userProfileFields;
                        // Fields are built only when settings exist and the field list is
                        // non-empty. Otherwise the container stays empty but the step is still
                        // shown.
                        if (!(profileSettingResponse2 == null || (userProfileFields = profileSettingResponse2.getUserProfileFields()) == null || !(!userProfileFields.isEmpty()))) {
                            int index = 0;
                            // Because the list is non-empty here, lastIndex is at least 0. The
                            // loop therefore visits indices 0 through lastIndex inclusive, one
                            // field per pass.
                            int lastIndex = userProfileFields.size() - 1;
                            if (lastIndex >= 0) {
                                // Add an input and an error label for every visible social link field (field type "7")
                                while (true) {
                                    int next = index + 1;
                                    UserProfileFieldsItem userProfileFieldsItem = userProfileFields.get(index);
                                    // isShow is compared case-insensitively with the YES
                                    // constant's text. Null items or null isShow values fail the
                                    // comparison and are skipped.
                                    if (StringsKt.equals(userProfileFieldsItem == null ? null : userProfileFieldsItem.isShow(), OnBoardingActivity.valueMatch.YES.toString(), true)) {
                                        UserProfileFieldsItem userProfileFieldsItem2 = userProfileFields.get(index);
                                        // The field-type test is a substring match, so any type id
                                        // containing the character 7 passes, and a null type id
                                        // fails.
                                        if (StringsKt.equals(userProfileFieldsItem2 == null ? null : userProfileFieldsItem2.isShow(), OnBoardingActivity.valueMatch.YES.toString(), true) && StringsKt.contains(userProfileFieldsItem2 == null ? null : userProfileFieldsItem2.getFieldTypeId(), "7", false)) {
                                            // Default field ids 13 through 17 each select their
                                            // own drawable, checked case-insensitively in that
                                            // order. Any other id, or a null item, gets
                                            // ic_web_social; for example, id "15" picks
                                            // ic_vb_twitter and id "20" picks ic_web_social.
                                            int iconRes = StringsKt.equals(userProfileFieldsItem2 == null ? null : userProfileFieldsItem2.getDefaultFieldId(), "13", true) ? R.drawable.ic_vb_facebook : StringsKt.equals(userProfileFieldsItem2 == null ? null : userProfileFieldsItem2.getDefaultFieldId(), "14", true) ? R.drawable.ic_vb_linkdin : StringsKt.equals(userProfileFieldsItem2 == null ? null : userProfileFieldsItem2.getDefaultFieldId(), "15", true) ? R.drawable.ic_vb_twitter : StringsKt.equals(userProfileFieldsItem2 == null ? null : userProfileFieldsItem2.getDefaultFieldId(), "16", true) ? R.drawable.ic_vb_instagram : StringsKt.equals(userProfileFieldsItem2 == null ? null : userProfileFieldsItem2.getDefaultFieldId(), "17", true) ? R.drawable.ic_social_youtube : R.drawable.ic_web_social;
                                            String fieldName = activity.getFieldLabel(userProfileFieldsItem2);
                                            ViewFactory.createLabelTextView(activity, fieldName, R.color.appColor, 100.0f);
                                            // The input is prefilled with String.valueOf of the
                                            // stored value, so a field with no value starts with
                                            // the text "null". The field label serves as its hint.
                                            EditText fieldEditText = ViewFactory.createEditTextWithIcons(activity, iconRes, 0, 0, String.valueOf(userProfileFieldsItem2 == null ? null : userProfileFieldsItem2.getFieldValue()), fieldName, 1, true, true, 10.0f, activity.getResources().getDimension(R.dimen._15sdp));
                                            // The error text is the localized prefix resource
                                            // formatted with this field's label.
                                            String string5 = activity.getString(R.string.EDIT_PROFILE_ERROR_PREFIX, fieldName);
                                            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.EDIT_PROFILE_ERROR_PREFIX, fieldNameLang)");
                                            TextView errorView = ViewFactory.createLabelTextView(activity, string5, R.color.color_ef574c, 0.0f);
                                            OnboardingBinding onboardingBinding33 = activity.binding;
                                            if (onboardingBinding33 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Each input is added to the container immediately
                                            // followed by its error label, so the error appears
                                            // directly below the field it describes.
                                            onboardingBinding33.socialFieldsContainer.addView(fieldEditText);
                                            OnboardingBinding onboardingBinding34 = activity.binding;
                                            if (onboardingBinding34 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            onboardingBinding34.socialFieldsContainer.addView(errorView);
                                            // The error label starts hidden. It is stored on the
                                            // field item and handed to the text watcher, which
                                            // receives the same item, activity and label.
                                            errorView.setVisibility(View.GONE);
                                            if (userProfileFieldsItem2 != null) {
                                                userProfileFieldsItem2.setErrorView(errorView);
                                            }
                                            fieldEditText.addTextChangedListener(new ProfileFieldTextWatcher(userProfileFieldsItem2, activity, errorView));
                                            if ((userProfileFieldsItem2 == null ? null : userProfileFieldsItem2.getProperties()) != null) {
                                                // The holder carries the unit word shown in length
                                                // messages. It becomes the DIGITS string when
                                                // isNumber contains "1", and the CHARACTERS string
                                                // otherwise, including when isNumber is null.
                                                ObjectRef objectRef = new ObjectRef();
                                                objectRef.element = "";
                                                if (StringsKt.contains(userProfileFieldsItem2.getProperties().isNumber(), "1", false)) {
                                                    String string6 = activity.getString(R.string.DIGITS);
                                                    Intrinsics.checkNotNullExpressionValue(string6, "{\n                getString(R.string.DIGITS)\n            }");
                                                    objectRef.element = string6;
                                                } else {
                                                    String string7 = activity.getString(R.string.CHARACTERS);
                                                    Intrinsics.checkNotNullExpressionValue(string7, "{\n                getString(R.string.CHARACTERS)\n            }");
                                                    objectRef.element = string7;
                                                }
                                                // A focus listener is attached only when length
                                                // limits exist. Fields with properties but no length
                                                // entry get only the text watcher.
                                                if (userProfileFieldsItem2.getProperties().getLength() != null) {
                                                    // Length limits default to 3..10 when missing or not numeric
                                                    String min = userProfileFieldsItem2.getProperties().getLength().getMin();
                                                    Integer parseIntOrNull = min == null ? null : StringsKt.toIntOrNull(min);
                                                    // The minimum falls back to 3 when missing or not an
                                                    // integer. For example, "5" gives 5, while "five" or
                                                    // null gives 3.
                                                    int intValue = parseIntOrNull == null ? 3 : parseIntOrNull.intValue();
                                                    String max = userProfileFieldsItem2.getProperties().getLength().getMax();
                                                    Integer parseIntOrNull2 = max == null ? null : StringsKt.toIntOrNull(max);
                                                    // The maximum falls back to 10 in the same way. So a
                                                    // field with min "2" and no max is checked against
                                                    // the range 2 to 10 on focus change.
                                                    fieldEditText.setOnFocusChangeListener(new FieldLengthFocusListener(fieldEditText, parseIntOrNull2 == null ? 10 : parseIntOrNull2.intValue(), userProfileFieldsItem2, activity, errorView, intValue, objectRef));
                                                }
                                            }
                                        }
                                    }
                                    // Stops after the element at lastIndex has been processed;
                                    // otherwise it advances to the next index.
                                    if (next > lastIndex) {
                                        break;
                                    } else {
                                        index = next;
                                    }
                                }
                            }
                        }
                        // As in the cover step, the step name Social and the FINISH label apply
                        // only when this page is the last one.
                        if (activity.lastPageIndex == pageIndex) {
                            activity.currentStep = "Social";
                            OnboardingBinding onboardingBinding35 = activity.binding;
                            if (onboardingBinding35 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            onboardingBinding35.continueButton.setText(activity.getResources().getString(R.string.FINISH));
                        }
                    } else if (StringsKt.equals(screenText, "Looking for/Offering", true)) {
                        // The looking-for branch sets up header, progress and button like the
                        // others, shows only its layout and re-attaches the industry-filter
                        // observer.
                        String string8 = activity.getResources().getString(R.string.LOOKING_FOR_AND_OFFERING);
                        Intrinsics.checkNotNullExpressionValue(string8, "resources.getString(R.string.LOOKING_FOR_AND_OFFERING)");
                        String string9 = activity.getResources().getString(R.string.SELECT_SERVICES_WHICH_HELP_YOU_TO_FIND_LOOKING_AND_OFFERING);
                        Intrinsics.checkNotNullExpressionValue(string9, "resources.getString(R.string.SELECT_SERVICES_WHICH_HELP_YOU_TO_FIND_LOOKING_AND_OFFERING)");
                        OnboardingBinding onboardingBinding36 = activity.binding;
                        if (onboardingBinding36 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding36.titleText.setText(string8);
                        OnboardingBinding onboardingBinding37 = activity.binding;
                        if (onboardingBinding37 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding37.subtitleText.setText(string9);
                        // The step indicator is the page index minus one, as in the other steps.
                        activity.updateProgress(activity.currentPageIndex - 1);
                        OnboardingBinding onboardingBinding38 = activity.binding;
                        if (onboardingBinding38 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding38.scrollView.fullScroll(33);
                        OnboardingBinding onboardingBinding39 = activity.binding;
                        if (onboardingBinding39 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding39.stepView.setVisibility(View.VISIBLE);
                        CommonUtils2 commonUtils23 = CommonUtils2.INSTANCE;
                        OnboardingBinding onboardingBinding40 = activity.binding;
                        if (onboardingBinding40 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        commonUtils23.setTextViewEnabledStyle(activity, onboardingBinding40.continueButton, true);
                        OnboardingBinding onboardingBinding41 = activity.binding;
                        if (onboardingBinding41 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding41.continueButton.setText(activity.getResources().getString(R.string.NEXT));
                        OnboardingBinding onboardingBinding42 = activity.binding;
                        if (onboardingBinding42 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding42.basicInfoLayout.setVisibility(View.GONE);
                        OnboardingBinding onboardingBinding43 = activity.binding;
                        if (onboardingBinding43 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding43.socialLayout.setVisibility(View.GONE);
                        OnboardingBinding onboardingBinding44 = activity.binding;
                        if (onboardingBinding44 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding44.interestsLayout.setVisibility(View.GONE);
                        OnboardingBinding onboardingBinding45 = activity.binding;
                        if (onboardingBinding45 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding45.coverLayout.setVisibility(View.GONE);
                        OnboardingBinding onboardingBinding46 = activity.binding;
                        if (onboardingBinding46 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding46.lookingForLayout.setVisibility(View.VISIBLE);
                        new UserRequest();
                        // Observers are cleared first so the filter LiveData never holds more than
                        // one observer from this activity, however often the step is reached.
                        activity.getProfileViewModel().industryFilter.removeObservers(activity);
                        activity.getProfileViewModel().industryFilter.observe(activity, new OnBoardingResponseObserver(activity, 2));
                        // The step name Looking and the FINISH label are set only when this page
                        // is the last one.
                        if (activity.lastPageIndex == pageIndex) {
                            activity.currentStep = "Looking";
                            OnboardingBinding onboardingBinding47 = activity.binding;
                            if (onboardingBinding47 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            onboardingBinding47.continueButton.setText(activity.getResources().getString(R.string.FINISH));
                        }
                    } else if (StringsKt.equals(screenText, "Interest", true) && activity.hasInterestSection) {
                        // This branch needs both the Interest screen text and the activity's
                        // hasInterestSection flag. The title comes from the activity's
                        // interestFeatureName rather than a string resource.
                        String string10 = activity.getResources().getString(R.string.INTERESTS);
                        Intrinsics.checkNotNullExpressionValue(string10, "resources.getString(R.string.INTERESTS)");
                        String string11 = activity.getResources().getString(R.string.CHOOSE_YOUR_INTERESTS_TO_BE_MATCHED_WITH_LIKE_MINDED_PEOPLE);
                        Intrinsics.checkNotNullExpressionValue(string11, "resources.getString(R.string.CHOOSE_YOUR_INTERESTS_TO_BE_MATCHED_WITH_LIKE_MINDED_PEOPLE)");
                        OnboardingBinding onboardingBinding48 = activity.binding;
                        if (onboardingBinding48 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding48.scrollView.fullScroll(33);
                        OnboardingBinding onboardingBinding49 = activity.binding;
                        if (onboardingBinding49 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding49.titleText.setText(activity.interestFeatureName);
                        OnboardingBinding onboardingBinding50 = activity.binding;
                        if (onboardingBinding50 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding50.subtitleText.setText(string11);
                        // The step indicator is the page index minus one.
                        activity.updateProgress(activity.currentPageIndex - 1);
                        OnboardingBinding onboardingBinding51 = activity.binding;
                        if (onboardingBinding51 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding51.stepView.setVisibility(View.VISIBLE);
                        CommonUtils2 commonUtils24 = CommonUtils2.INSTANCE;
                        OnboardingBinding onboardingBinding52 = activity.binding;
                        if (onboardingBinding52 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        commonUtils24.setTextViewEnabledStyle(activity, onboardingBinding52.continueButton, true);
                        OnboardingBinding onboardingBinding53 = activity.binding;
                        if (onboardingBinding53 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Unlike the other steps, the interest step always labels continue FINISH
                        // and always sets currentStep to Interest, whether or not it is the last
                        // page.
                        onboardingBinding53.continueButton.setText(activity.getResources().getString(R.string.FINISH));
                        OnboardingBinding onboardingBinding54 = activity.binding;
                        if (onboardingBinding54 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding54.basicInfoLayout.setVisibility(View.GONE);
                        OnboardingBinding onboardingBinding55 = activity.binding;
                        if (onboardingBinding55 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding55.socialLayout.setVisibility(View.GONE);
                        OnboardingBinding onboardingBinding56 = activity.binding;
                        if (onboardingBinding56 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding56.lookingForLayout.setVisibility(View.GONE);
                        OnboardingBinding onboardingBinding57 = activity.binding;
                        if (onboardingBinding57 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding57.coverLayout.setVisibility(View.GONE);
                        OnboardingBinding onboardingBinding58 = activity.binding;
                        if (onboardingBinding58 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding58.interestsLayout.setVisibility(View.VISIBLE);
                        // The interests list is requested for the current event id, turned into a
                        // string, under the INTERESTS_LIST key. The response arrives through the
                        // observer registered below.
                        activity.getProfileViewModel().loadProfileForEvent(new Request(new Payload(null, 1, null)), String.valueOf(EventIdProvider.INSTANCE.getEventId()), "INTERESTS_LIST");
                        // Observe the interests list only once
                        if (!activity.hasUnsavedChanges) {
                            // hasUnsavedChanges serves here as a one-shot guard. It is set before
                            // observing, so later visits to this step reuse the first observer
                            // instead of adding another.
                            activity.hasUnsavedChanges = true;
                            activity.getProfileViewModel().industryOptions.observe(activity, new OnBoardingResponseObserver(activity, 1));
                        }
                        activity.currentStep = "Interest";
                    }
                    OnboardingBinding onboardingBinding59 = activity.binding;
                    if (onboardingBinding59 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The common tail runs after any branch, including when no step matched:
                    // continue becomes clickable again and progress is hidden.
                    onboardingBinding59.continueButton.setClickable(true);
                    activity.hideProgress();
                    // The activity's continueLabel field is checked case-insensitively, not the
                    // button text set above. So completion depends on state the activity maintains
                    // elsewhere.
                    if (StringsKt.equals(activity.continueLabel, "Finish", true)) {
                        Bundle bundle = new Bundle();
                        // The bundle is sent empty. The JSON object carries the event properties.
                        JSONObject jSONObject = new JSONObject();
                        ProfileSettingResponse profileSettingResponse3 = activity.profileSettingResponse;
                        List<UserProfileFieldsItem> userProfileFields2;
                        try {
                            // Both counts are sent as strings. For example, 12 profile fields
                            // gives "12", while missing settings or a null field list gives the
                            // text "null".
                            jSONObject.put("total field count", String.valueOf((profileSettingResponse3 == null || (userProfileFields2 = profileSettingResponse3.getUserProfileFields()) == null) ? null : Integer.valueOf(userProfileFields2.size())));
                            jSONObject.put("total fields entered", String.valueOf(activity.selectedSectionIndex));
                        } catch (JSONException e) {
                            // A JSON failure is rethrown unchanged as an unchecked throw. It
                            // escapes onChanged and skips the result and finish steps.
                            throw sneakyThrow(e);
                        }
                        // The completion event goes through the analytics helper in Amplitude
                        // mode, attributed to OnBoardingActivity.
                        new AnalyticsHelper(9).trackEvent(activity, AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "onboarding completed", "OnBoardingActivity", bundle, jSONObject);
                        // -1 is Activity.RESULT_OK. The activity's own launch intent is returned
                        // as result data, and it must be set before finish for the caller to
                        // receive it.
                        activity.setResult(-1, activity.getIntent());
                        // Lazily create the shared preferences singleton
                        if (AppPrefs.instance == null) {
                            AppPrefs.instance = new AppPrefs();
                            // The shared preferences file name is built from a fixed prefix, the
                            // app_name string resource and Store.appSuffix. It is opened with mode
                            // 0, which is MODE_PRIVATE.
                            AppPrefs newPrefs = AppPrefs.instance;
                            if (newPrefs != null) {
                                String appName = activity.getString(io.agora.rtc.R.string.app_name);
                                Store store = Store.INSTANCE;
                                newPrefs.prefs = activity.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.appSuffix, 0);
                            }
                        }
                        AppPrefs timezonePrefs = AppPrefs.instance;
                        if (timezonePrefs != null) {
                            // The flag is written only when a preferences instance exists. It is
                            // set just before the activity closes.
                            timezonePrefs.putBoolean("SHOW_TIMEZONE_BOTTOMSHEET", true);
                        }
                        // Finishing happens only on the Finish path. Every other outcome leaves
                        // the user on the onboarding screen at the newly laid-out step.
                        activity.finish();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
