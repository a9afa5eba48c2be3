/*
 * Handles clicks for several unrelated screens through one listener class. Each constructor sets a
 * kind code and stores four captured objects, and onClick casts them back and runs the action for
 * that kind. Kinds 0 and 6 open a date picker set to today that reports to a
 * DateSelectionListener. Kinds 1 and 5 open a LocationPickerSheet and store the input, field and
 * error view on the host screen. Kind 2 swaps survey upload layouts and resets a map answer, kind
 * 3 sends a chat action for a message and closes its popup, and kind 4 toggles a speaker bookmark.
 */
package app.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.bottomsheet.LocationPickerSheet;
import app.lounge.GroupChatFragment;
import app.lounge.ReceptionFragment;
import app.lounge2.GroupChatAdapter;
import app.lounge2.SpeakersAdapter;
import app.profile.DateSelectionListener;
import app.profile.PersonalInfoFragment;

import analytics.AnalyticsHelper;

import com.torritra.analytics.AnalyticsEnum;
import com.torritra.customview.CustomEditTextWithCounter;
import com.torritra.exin2022.R;
import com.torritra.models.onboarding.UserProfileFieldsItem;
import com.torritra.models.speakers.SpeakersItem;
import com.torritra.models.survey.AnswerDetails;
import com.torritra.models.survey.SurveyQuestionsListItem;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;
import com.torritra.ui.activity.survey.SurveyQuestionActivity;

import databinding.PeopleListItemBinding;

import java.util.Calendar;

import kotlin.jvm.internal.Ref.ObjectRef;

import app.ui.DatePickerHelper;

import com.google.gson.internal.LinkedTreeMap;

import org.json.JSONObject;

public final class MultiClickListener implements View.OnClickListener {
    // Selects which set of captured values and which action this listener handles.
    public final int kind;
    /**
     * The four captured slots hold different types per kind, and onClick casts them back blindly,
     * so a constructor and its matching case must agree on what each slot holds or the cast throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 0: an onboarding date field built around OnBoardingActivity; the counter input, field
     * item and error view are handed to DateSelectionListener when the date is chosen.
     */
    public MultiClickListener(final OnBoardingActivity onBoardingActivity, final CustomEditTextWithCounter customEditTextWithCounter, final UserProfileFieldsItem userProfileFieldsItem, final TextView textView) {
        this.kind = 0;
        this.first = onBoardingActivity;
        this.second = customEditTextWithCounter;
        this.third = userProfileFieldsItem;
        this.fourth = textView;
    }

    /**
     * Kind 2: first and second hold refs whose element is read only at click time, so layouts
     * assigned to the refs after this listener is built are still the ones shown or hidden.
     */
    public MultiClickListener(final ObjectRef objectRef, final ObjectRef objectRef2, final SurveyQuestionsListItem surveyQuestionsListItem, final SurveyQuestionActivity surveyQuestionActivity) {
        this.kind = 2;
        this.first = objectRef;
        this.second = objectRef2;
        this.third = surveyQuestionsListItem;
        this.fourth = surveyQuestionActivity;
    }

    /**
     * Kind 4: a speaker row; the item's bookmark flag is read and then flipped on each click, so
     * the next click on the same row takes the opposite branch.
     */
    public MultiClickListener(final SpeakersItem speakersItem, final SpeakersAdapter speakersAdapter, final SpeakersAdapter.SpeakerViewHolder speakerViewHolder, final PeopleListItemBinding peopleListItemBinding) {
        this.kind = 4;
        this.first = speakersItem;
        this.second = speakersAdapter;
        this.third = speakerViewHolder;
        this.fourth = peopleListItemBinding;
    }

    /**
     * Kind 6, handled by the default case in onClick: the same date picker flow as kind 0, hosted
     * by PersonalInfoFragment instead of the activity.
     */
    public MultiClickListener(final PersonalInfoFragment personalInfoFragment, final CustomEditTextWithCounter customEditTextWithCounter, final UserProfileFieldsItem userProfileFieldsItem, final TextView textView) {
        this.kind = 6;
        this.first = personalInfoFragment;
        this.second = customEditTextWithCounter;
        this.third = userProfileFieldsItem;
        this.fourth = textView;
    }

    /**
     * Kind 3: s is the action string sent for the tapped message, and the popup is dismissed after
     * the click whether or not the action was sent.
     */
    public MultiClickListener(final GroupChatAdapter.MessageViewHolder messageViewHolder, final GroupChatAdapter groupChatAdapter, final String s, final PopupWindow popupWindow) {
        this.kind = 3;
        this.first = messageViewHolder;
        this.second = groupChatAdapter;
        this.third = s;
        this.fourth = popupWindow;
    }

    /**
     * Kind 1: the argument order differs from the slot order, with the EditText stored in second
     * and the item in third, which is how case 1 reads them back.
     */
    public MultiClickListener(final OnBoardingActivity onBoardingActivity, final UserProfileFieldsItem userProfileFieldsItem, final EditText editText, final TextView textView) {
        this.kind = 1;
        this.first = onBoardingActivity;
        this.third = userProfileFieldsItem;
        this.second = editText;
        this.fourth = textView;
    }

    /**
     * Kind 5: mirrors kind 1 for PersonalInfoFragment, with the same swapped slot order.
     */
    public MultiClickListener(final PersonalInfoFragment personalInfoFragment, final UserProfileFieldsItem userProfileFieldsItem, final EditText editText, final TextView textView) {
        this.kind = 5;
        this.first = personalInfoFragment;
        this.third = userProfileFieldsItem;
        this.second = editText;
        this.fourth = textView;
    }

    @Override
    public final void onClick(final View view) {
        // Every constructor sets kind to one of 0 through 6; cases 0 to 5 are listed and default
        // takes kind 6. Any throwable from a case leaves through rethrow.
        try {
            switch (kind) {
                case 0: {
                    final OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.first;
                    final CustomEditTextWithCounter customEditTextWithCounter = (CustomEditTextWithCounter) this.second;
                    final UserProfileFieldsItem item = (UserProfileFieldsItem) this.third;
                    final TextView textView = (TextView) this.fourth;
                    final int default_FLAG = OnBoardingActivity.DEFAULT_FLAG;
                    // These checks throw before any UI work if the activity, input or error view
                    // is null; the item is not checked and may reach DateSelectionListener as
                    // null.
                    Intrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
                    Intrinsics.checkNotNullParameter(customEditTextWithCounter, "$inputView");
                    Intrinsics.checkNotNullParameter((Object)textView, "$errorView");
                    final DatePickerHelper datePickerHelper = new DatePickerHelper(onBoardingActivity, false);
                    // Calendar.getInstance gives the current date in the default time zone; MONTH
                    // is zero-based, so March is passed to the picker as 2, next to the day of
                    // month and the full year.
                    final Calendar instance = Calendar.getInstance();
                    datePickerHelper.show(instance.get(Calendar.DAY_OF_MONTH), instance.get(Calendar.MONTH), instance.get(Calendar.YEAR), new DateSelectionListener(customEditTextWithCounter, item, textView));
                    break;
                }
                case 1: {
                    final OnBoardingActivity onBoardingActivity2 = (OnBoardingActivity) this.first;
                    final UserProfileFieldsItem item2 = (UserProfileFieldsItem) this.third;
                    final EditText editText = (EditText) this.second;
                    final TextView textView2 = (TextView) this.fourth;
                    final int default_FLAG2 = OnBoardingActivity.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(onBoardingActivity2, "this$0");
                    Intrinsics.checkNotNullParameter(editText, "$inputView");
                    Intrinsics.checkNotNullParameter((Object)textView2, "$errorView");
                    final LocationPickerSheet.Companion companion = LocationPickerSheet.Companion;
                    // The sheet is built from the activity and given its argument bundle before
                    // show, because fragment arguments have to be in place before the fragment is
                    // added.
                    final LocationPickerSheet instance2 = LocationPickerSheet.newInstance(onBoardingActivity2);
                    final Bundle arguments = new Bundle();
                    // The field's default id picks the picker mode: "9" opens it for countries and
                    // "10" for states, each tested with Intrinsics.areEqual. A null item or any other id matches
                    // neither branch, and the sheet is still shown with an empty argument bundle.
                    if (Intrinsics.areEqual((Object) ((item2 == null) ? null : item2.getDefaultFieldId()), (Object)"9")) {
                        arguments.putSerializable("cameFrom", "Country");
                        // Stores the input, item and error view in the activity's fields; a later
                        // click on another country field replaces what this one stored.
                        onBoardingActivity2.countryInput = editText;
                        onBoardingActivity2.profileField = item2;
                        onBoardingActivity2.hintView = textView2;
                    }
                    else if (Intrinsics.areEqual((Object) ((item2 == null) ? null : item2.getDefaultFieldId()), (Object)"10")) {
                        arguments.putSerializable("cameFrom", "State");
                        // selectedCountry is read from the activity when the click happens, not
                        // when the listener was built, so it reflects the latest country choice
                        // held there.
                        arguments.putSerializable("SelectedCountry", onBoardingActivity2.selectedCountry);
                        onBoardingActivity2.lastNameEditText = editText;
                        onBoardingActivity2.pendingFieldItem = item2;
                        onBoardingActivity2.regionErrorView = textView2;
                    }
                    instance2.setArguments(arguments);
                    final FragmentManager supportFragmentManager = onBoardingActivity2.getSupportFragmentManager();
                    final LocationPickerSheet.Companion companion2 = LocationPickerSheet.Companion;
                    // Shown on the activity's support fragment manager under
                    // LocationPickerSheet.TAG; this runs for every field id, including ids that
                    // matched neither branch.
                    instance2.show(supportFragmentManager, LocationPickerSheet.TAG);
                    break;
                }
                case 2: {
                    final ObjectRef objectRef = (ObjectRef) this.first;
                    final ObjectRef objectRef2 = (ObjectRef) this.second;
                    final SurveyQuestionsListItem surveyQuestionsListItem = (SurveyQuestionsListItem) this.third;
                    final SurveyQuestionActivity surveyQuestionActivity = (SurveyQuestionActivity) this.fourth;
                    final int default_INDEX = SurveyQuestionActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(objectRef, "$linUploadLayout");
                    Intrinsics.checkNotNullParameter(objectRef2, "$linFileName");
                    Intrinsics.checkNotNullParameter((Object)surveyQuestionsListItem, "$surveyQuestionsListItem");
                    Intrinsics.checkNotNullParameter(surveyQuestionActivity, "this$0");
                    // Shows the upload layout and hides the file-name layout; a ref whose element
                    // is still null is skipped without error.
                    final LinearLayout linearLayout = (LinearLayout)objectRef.element;
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                    final LinearLayout linearLayout2 = (LinearLayout)objectRef2.element;
                    if (linearLayout2 != null) {
                        linearLayout2.setVisibility(View.GONE);
                    }
                    final AnswerDetails answerDetails = surveyQuestionsListItem.getAnswerDetails();
                    // The reset happens only when the stored answer is a LinkedTreeMap; a null
                    // answerDetails, a null answer or any other answer type leaves the save
                    // request unchanged.
                    if (((answerDetails == null) ? null : answerDetails.getAnswer()) instanceof LinkedTreeMap) {
                        // The flagged question sits at index currentPosition - 1, so a
                        // currentPosition of 3 marks the entry at list index 2 for saving.
                        surveyQuestionActivity.questions.get(surveyQuestionActivity.currentPosition - 1).setSaveSurvey(true);
                        // The replacement answer is a new map with empty name and location
                        // entries, set on the activity's save request in place of the earlier
                        // answer.
                        final LinkedTreeMap answer = new LinkedTreeMap<Object, Object>();
                        answer.put("name", "");
                        answer.put("location", "");
                        surveyQuestionActivity.getSaveRequest().setAnswer(answer);
                    }
                    break;
                }
                case 3: {
                    final GroupChatAdapter.MessageViewHolder messageViewHolder = (GroupChatAdapter.MessageViewHolder)this.first;
                    final GroupChatAdapter groupChatAdapter = (GroupChatAdapter)this.second;
                    final String s = (String)this.third;
                    final PopupWindow popupWindow = (PopupWindow)this.fourth;
                    Intrinsics.checkNotNullParameter(messageViewHolder, "$holder");
                    Intrinsics.checkNotNullParameter((Object)groupChatAdapter, "this$0");
                    Intrinsics.checkNotNullParameter((Object)s, "$action");
                    Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                    // The action is sent only when f() is not -1 and the adapter has a
                    // chatSettings fragment; the message at index f() supplies the id.
                    if (messageViewHolder.f() != -1) {
                        final GroupChatFragment chatSettings = groupChatAdapter.chatSettings;
                        if (chatSettings != null) {
                            String messageID = groupChatAdapter.messages.get(messageViewHolder.f()).getId();
                            // A message with a null id still sends the action, with an empty
                            // string as its id.
                            if (messageID == null) {
                                messageID = "";
                            }
                            chatSettings.sendChatAction(s, messageID);
                        }
                    }
                    // Dismissal sits outside both checks, so the popup closes even when no action
                    // was sent.
                    popupWindow.dismiss();
                    break;
                }
                case 4: {
                    final SpeakersItem speakersItem = (SpeakersItem)this.first;
                    final SpeakersAdapter speakersAdapter = (SpeakersAdapter)this.second;
                    final SpeakersAdapter.SpeakerViewHolder speakerViewHolder = (SpeakersAdapter.SpeakerViewHolder)this.third;
                    final PeopleListItemBinding peopleListItemBinding = (PeopleListItemBinding)this.fourth;
                    final int default_VIEW_TYPE = SpeakersAdapter.DEFAULT_VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(speakersItem, "$speakersItem");
                    Intrinsics.checkNotNullParameter((Object)speakersAdapter, "this$0");
                    Intrinsics.checkNotNullParameter((Object)speakerViewHolder, "this$1");
                    Intrinsics.checkNotNullParameter((Object)peopleListItemBinding, "$this_apply");
                    // isBookmark is compared to Boolean.TRUE, so a null flag counts as not
                    // bookmarked and the click takes the bookmark branch below.
                    if (Intrinsics.areEqual(speakersItem.isBookmark(), Boolean.TRUE)) {
                        // Unbookmark path: with a speaker id, onBookmark gets true, the speaker id
                        // and e(), the icon switches to ic_bookmark and the flag is cleared;
                        // without an id nothing changes.
                        if (speakersItem.getSpeakerId() != null) {
                            speakersAdapter.itemListener.onBookmark(true, speakersItem.getSpeakerId(), speakerViewHolder.e());
                            peopleListItemBinding.bookmarkIcon.setImageResource(R.drawable.ic_bookmark);
                            speakersItem.setBookmark(false);
                            break;
                        }
                        break;
                    }
                    else {
                        // Bookmark path: without a speaker id the click does nothing at all;
                        // otherwise an analytics event is logged first, then the listener, icon
                        // and flag are updated.
                        if (speakersItem.getSpeakerId() != null) {
                            String name;
                            // A null speaker name is logged as an empty string, so the name
                            // property is always present in the event.
                            if (speakersItem.getName() != null) {
                                name = speakersItem.getName();
                            }
                            else {
                                name = "";
                            }
                            // additionalParams stays empty; all event details travel in the
                            // properties object.
                            final Bundle additionalParams = new Bundle();
                            final JSONObject properties = new JSONObject();
                            properties.put("recipient attendee id", (Object)speakersItem.getSpeakerId());
                            properties.put("recipient attendee name", (Object)name);
                            properties.put("type", (Object)"speaker");
                            // The source is "reception" only when Intrinsics.areEqual holds for the adapter's
                            // source and ReceptionFragment's simple name. Every other source is
                            // reported as "people".
                            if (Intrinsics.areEqual(speakersAdapter.source, ReceptionFragment.class.getSimpleName())) {
                                properties.put("source", (Object)"reception");
                            }
                            else {
                                properties.put("source", (Object)"people");
                            }
                            // The event is tracked in the AMPLITUDE mode with the adapter's
                            // activity as context, the name "bookmark people" and
                            // SpeakersAdapter's simple name as the screen.
                            final AnalyticsHelper analyticsHelper = new AnalyticsHelper(9);
                            final Context context = speakersAdapter.activity;
                            final String mode = AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString();
                            final String simpleName = SpeakersAdapter.class.getSimpleName();
                            analyticsHelper.trackEvent(context, mode, "bookmark people", simpleName, additionalParams, properties);
                            // onBookmark gets false here, the opposite of the unbookmark path,
                            // together with the speaker id and e(); the icon then switches to
                            // ic_bookmark_selected and the flag is set.
                            speakersAdapter.itemListener.onBookmark(false, speakersItem.getSpeakerId(), speakerViewHolder.e());
                            peopleListItemBinding.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_selected);
                            speakersItem.setBookmark(true);
                            break;
                        }
                        break;
                    }
                }
                case 5: {
                    // Mirrors case 1 but stores into PersonalInfoFragment's fields:
                    // firstNameField, countryItem and countryErrorView for id "9", and
                    // lastNameField, regionItem and regionErrorView for id "10".
                    final PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment)this.first;
                    final UserProfileFieldsItem item3 = (UserProfileFieldsItem)this.third;
                    final EditText editText2 = (EditText)this.second;
                    final TextView textView3 = (TextView)this.fourth;
                    final int request_CODE = PersonalInfoFragment.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter(personalInfoFragment, "this$0");
                    Intrinsics.checkNotNullParameter((Object)editText2, "$inputView");
                    Intrinsics.checkNotNullParameter((Object)textView3, "$errorView");
                    final LocationPickerSheet.Companion companion3 = LocationPickerSheet.Companion;
                    final LocationPickerSheet instance3 = LocationPickerSheet.newInstance(personalInfoFragment);
                    final Bundle arguments2 = new Bundle();
                    if (Intrinsics.areEqual((Object) ((item3 == null) ? null : item3.getDefaultFieldId()), (Object)"9")) {
                        arguments2.putSerializable("cameFrom", "Country");
                        personalInfoFragment.firstNameField = editText2;
                        personalInfoFragment.countryItem = item3;
                        personalInfoFragment.countryErrorView = textView3;
                    }
                    else if (Intrinsics.areEqual((Object) ((item3 == null) ? null : item3.getDefaultFieldId()), (Object)"10")) {
                        arguments2.putSerializable("cameFrom", "State");
                        arguments2.putSerializable("SelectedCountry", personalInfoFragment.selectedCountry);
                        personalInfoFragment.lastNameField = editText2;
                        personalInfoFragment.regionItem = item3;
                        personalInfoFragment.regionErrorView = textView3;
                    }
                    instance3.setArguments(arguments2);
                    // If the fragment has no activity or that activity yields no fragment manager,
                    // the sheet is never shown, though the fields above have already been
                    // overwritten.
                    final FragmentActivity activity = personalInfoFragment.getActivity();
                    if (activity != null) {
                        final FragmentManager supportFragmentManager2 = activity.getSupportFragmentManager();
                        if (supportFragmentManager2 != null) {
                            final LocationPickerSheet.Companion companion4 = LocationPickerSheet.Companion;
                            instance3.show(supportFragmentManager2, LocationPickerSheet.TAG);
                            break;
                        }
                        break;
                    }
                    else {
                        break;
                    }
                }
                default: {
                    // Kind 6: the same picker flow as case 0, with PersonalInfoFragment as host.
                    final PersonalInfoFragment personalInfoFragment2 = (PersonalInfoFragment)this.first;
                    final CustomEditTextWithCounter customEditTextWithCounter2 = (CustomEditTextWithCounter)this.second;
                    final UserProfileFieldsItem item4 = (UserProfileFieldsItem)this.third;
                    final TextView textView4 = (TextView)this.fourth;
                    final int request_CODE2 = PersonalInfoFragment.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter(personalInfoFragment2, "this$0");
                    Intrinsics.checkNotNullParameter(customEditTextWithCounter2, "$inputView");
                    Intrinsics.checkNotNullParameter((Object)textView4, "$errorView");
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so a click on a detached fragment fails here instead of opening a
                    // picker.
                    final Context requireContext = personalInfoFragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue((Object)requireContext, "requireContext()");
                    final DatePickerHelper datePickerHelper2 = new DatePickerHelper(requireContext, false);
                    final Calendar instance4 = Calendar.getInstance();
                    datePickerHelper2.show(instance4.get(Calendar.DAY_OF_MONTH), instance4.get(Calendar.MONTH), instance4.get(Calendar.YEAR), new DateSelectionListener(customEditTextWithCounter2, item4, textView4));
                    break;
                }
            }
        }
        catch (final Throwable throwable) {
            // JSONObject.put declares a checked JSONException that onClick cannot declare; rethrow
            // lets it and every other throwable leave unwrapped.
            throw rethrow(throwable);
        }
    }

    /** Rethrows the given throwable unchanged, without declaring checked exceptions. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown as is; the
        // RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
