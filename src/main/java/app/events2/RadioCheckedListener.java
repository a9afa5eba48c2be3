/*
 * A radio-group listener shared by three screens, where the type set by the constructor chooses
 * the handler. On the search screen, a tapped category option either restarts an all-categories
 * exhibitor search or collects the category names of the matching subsections and searches by
 * them, switching the visible result layout. On the meeting sheet, a selected slot resets the
 * message and splits the button text into start and end times. When scheduling is allowed and the
 * device is online, it then sends a set-meeting request whose Loading and result states reach the
 * view model. On the notes screen, a tapped option selects the tab named by its text.
 */
package app.events2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.ScheduleMeetingDialog;
import app.profile.NotesFragment;
import app.observers.ResponseObserver2;
import app.network.ViewFactory;
import app.viewmodel.rx.ViewModelStateObserver;
import api.response.mapper.MeetingInteractionRepository;
import repository.MeetingResponseMapper;
import repository.MeetingStateMapper;
import kotlin.text.StringsKt;
import app.ui.CommonUtils2;
import app.ui.DateHelper;
import app.ui.RadioGroupKt;

import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.Observable;
import databinding.CommentSheetBinding;

import com.torritra.exin2022.R;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.meeting.SetMeetingResponse;
import com.torritra.models.statecall.CategoryListItem;
import com.torritra.ui.activity.search.SearchActivity;
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    // Selects which owner's handler runs: 0 search, 1 meeting sheet, 2 notes.
    public final int type;
    /**
     * Typed as Object. Each constructor pairs it with the matching type, so the cast in each case
     * of onCheckedChanged holds.
     */
    public final Object owner;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.type) {
            case 0:
                // Search screen: the checked option picks between the all-categories search and a
                // search limited to one subsection's categories.
                SearchActivity this$0 = (SearchActivity) this.owner;

                int i2 = SearchActivity.DEFAULT_SORT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                View findViewById = radioGroup.findViewById(i);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "group.findViewById(checkedId)");
                RadioButton this_setupRadioGroup = (RadioButton) findViewById;
                // isPressed is true only while the user touches the button. Check changes made in
                // code, including those done by updateCheckedState and clearOtherChecked below,
                // therefore pass through without re-running the search.
                if (this_setupRadioGroup.isPressed()) {
                    RadioGroupKt.updateCheckedState(this_setupRadioGroup, true);
                    RadioGroup radioGroup2 = this$0.getBinding().radioGrpSelection;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(radioGroup2, "binding.radioGrpSelection");
                    // Keeps the tapped button as the only checked one in radioGrpSelection,
                    // whatever the group's own single-choice handling does.
                    RadioGroupKt.clearOtherChecked(radioGroup2, this_setupRadioGroup.getId());
                    CharSequence text = this_setupRadioGroup.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(text);
                    // The option is matched by its displayed text against the ALL string resource,
                    // so the labels must match the resource exactly in the current locale.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(text.toString(), this$0.getResources().getString(R.string.ALL))) {
                        // Paging restarts at offset 0 and session search is switched off before a
                        // new all-categories search begins.
                        this$0.resultPageOffset = 0;
                        this$0.sessionSearchActive = false;
                        this$0.allCategoryMode = true;
                        this$0.getBinding().noResultsLayout.setVisibility(View.GONE);
                        this$0.getBinding().categoryExhibitorsLayout.setVisibility(View.GONE);
                        this$0.getBinding().allExhibitorsLayout.setVisibility(View.VISIBLE);
                        // A fresh list keeps results of the previous selection from mixing with
                        // the new ones.
                        this$0.exhibitors = new ArrayList<>();
                        // Searches with the current query across exhibitorCategories, the full
                        // category set kept by the activity.
                        this$0.searchAllCategoryExhibitors(this$0.query, this$0.exhibitorCategories);
                    } else {
                        this$0.resultPageOffset = 0;
                        this$0.allCategoryMode = false;
                        this$0.sessionSearchActive = false;
                        // Rebuilt on every selection, so only the newly chosen option's categories
                        // are sent.
                        this$0.exhibitorCategoryIds = new ArrayList<>();
                        // Inclusive loop over every subsection index from 0 to size-1. With no
                        // subsections the body is skipped and an empty id list is searched.
                        int i3 = this$0.getSubsections().size() - 1;
                        if (i3 >= 0) {
                            int i4 = 0;
                            while (true) {
                                int i5 = i4 + 1;
                                String label = this$0.getSubsections().get(i4).getLabel();
                                CharSequence text2 = this_setupRadioGroup.getText();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(text2);
                                // A subsection is matched when its label equals the button text.
                                // The loop does not stop at the first match, so several
                                // subsections with the same label all add their categories.
                                if (kotlin.jvm.internal.Intrinsics.areEqual(label, text2.toString())) {
                                    List<CategoryListItem> categoryList = this$0.getSubsections().get(i4).getCategoryList();
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(categoryList);
                                    // An empty category list adds nothing. A null list throws in
                                    // the checkNotNull above, as does a null item or name below.
                                    if (!categoryList.isEmpty()) {
                                        List<CategoryListItem> categoryList2 = this$0.getSubsections().get(i4).getCategoryList();
                                        kotlin.jvm.internal.Intrinsics.checkNotNull(categoryList2);
                                        int i6 = categoryList2.size() - 1;
                                        if (i6 >= 0) {
                                            int i7 = 0;
                                            while (true) {
                                                int i8 = i7 + 1;
                                                ArrayList<String> arrayList = this$0.exhibitorCategoryIds;
                                                Object obj = this$0.getSubsections().get(i4).getCategoryList();
                                                kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
                                                Object obj2 = ((List) obj).get(i7);
                                                kotlin.jvm.internal.Intrinsics.checkNotNull(obj2);
                                                String name = ((CategoryListItem) obj2).getExhibitorCategoryName();
                                                kotlin.jvm.internal.Intrinsics.checkNotNull(name);
                                                // Adds the category name, not an id, to
                                                // exhibitorCategoryIds. For example, a matched
                                                // subsection with three items adds three names in
                                                // list order.
                                                arrayList.add(name);
                                                if (i8 > i6) {
                                                    break;
                                                }
                                                i7 = i8;
                                            }
                                        }
                                    }
                                }
                                if (i5 > i3) {
                                    break;
                                }
                                i4 = i5;
                            }
                        }
                        this$0.getBinding().noResultsLayout.setVisibility(View.GONE);
                        this$0.getBinding().allExhibitorsLayout.setVisibility(View.GONE);
                        // Only the category result layout stays visible, the reverse of the ALL
                        // branch.
                        this$0.getBinding().categoryExhibitorsLayout.setVisibility(View.VISIBLE);
                        CharSequence text3 = this_setupRadioGroup.getText();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(text3);
                        // Stores the tapped label before the search starts.
                        this$0.selectedCategoryLabel = text3.toString();
                        this$0.exhibitors = new ArrayList<>();
                        // Searches the current query against the collected names.
                        this$0.searchExhibitors(this$0.query, this$0.exhibitorCategoryIds);
                    }
                    // Runs after either search call and hides the no-results layout once more.
                    this$0.getBinding().noResultsLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                // Meeting sheet: runs on every check change, with no isPressed guard.
                ScheduleMeetingDialog this$02 = (ScheduleMeetingDialog) this.owner;


                ScheduleMeetingDialog.Companion companion = ScheduleMeetingDialog.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Reading layoutBottomSheetBinding before it is set throws the
                // uninitialized-property exception, so this handler must not fire before the
                // sheet's binding exists.
                if (this$02.layoutBottomSheetBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                }
                CommentSheetBinding commentSheetBinding = this$02.layoutBottomSheetBinding;
                // Each new slot resets the message to the formatted greeting with targetUserName,
                // replacing anything the user typed.
                commentSheetBinding.messageInput.setText(this$02.getResources().getString(R.string.I_WOULD_LIKE_TO_CONNECT_WITH_YOU, this$02.targetUserName));
                if (this$02.layoutBottomSheetBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                }
                CommentSheetBinding commentSheetBinding2 = this$02.layoutBottomSheetBinding;
                EditText editText = commentSheetBinding2.messageInput;
                // Moves the cursor to the end of the reset text.
                editText.setSelection(editText.length());
                View findViewById2 = radioGroup.findViewById(i);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "group.findViewById(checkedId)");
                RadioButton radio = (RadioButton) findViewById2;
                CharSequence text4 = radio.getText();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text4, "radio.text");
                // The button text must contain "-". Text such as "10:00 - 10:30" puts "10:00 " in
                // selectedTimeZone and " 10:30" in selectedLocation. Text without "-" makes get(1)
                // below throw IndexOutOfBoundsException.
                this$02.selectedTimeZone = (String) StringsKt.split(text4, new String[]{"-"}, false, 0).get(0);

                CharSequence text5 = radio.getText();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text5, "radio.text");

                this$02.selectedLocation = (String) StringsKt.split(text5, new String[]{"-"}, false, 0).get(1);

                // Marks the chosen slot through the dialog's own helpers, then hides loading and
                // the slot error.
                this$02.setRadioChecked(radio, true);
                this$02.clearOtherRadioButtons(radioGroup, radio.getId());
                this$02.showLoading(false);
                if (this$02.layoutBottomSheetBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                }
                CommentSheetBinding commentSheetBinding3 = this$02.layoutBottomSheetBinding;
                commentSheetBinding3.slotErrorView.setVisibility(View.GONE);
                // When canSchedule is false, the handler ends here: the message is reset and the
                // slot is marked, but no request is sent.
                if (this$02.canSchedule) {
                    if (this$02.layoutBottomSheetBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                    }
                    CommentSheetBinding commentSheetBinding4 = this$02.layoutBottomSheetBinding;
                    // The input and submit button stay disabled while a request is under way. The
                    // offline branch turns them back on.
                    commentSheetBinding4.messageInput.setEnabled(false);
                    if (this$02.layoutBottomSheetBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                    }
                    CommentSheetBinding commentSheetBinding5 = this$02.layoutBottomSheetBinding;
                    commentSheetBinding5.submitButton.setEnabled(false);
                    String str = "Set meeting request " + this$02.selectedDate + " <=> " + this$02.selectedTimeZone + " <=> " + this$02.selectedLocation;
                    System.out.println((Object) str);
                    // Each string is selectedDate, a space, and one half of the button text.
                    // Spaces left by the split are removed only at the ends by the trim below.
                    String timeStart = this$02.selectedDate + " " + this$02.selectedTimeZone;
                    String timeEnd = this$02.selectedDate + " " + this$02.selectedLocation;
                    DateHelper dateHelper = DateHelper.INSTANCE;
                    String timePattern = StringsKt.trim(timeStart).toString();
                    Context requireContext = this$02.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // Parses to a timestamp with "yyyy-MM-dd " followed by DateHelper's time
                    // pattern for this context, so selectedDate must be in yyyy-MM-dd form and the
                    // time half must fit that pattern.
                    long parseTimestamp = dateHelper.parseDateWithFormat(timePattern, ("yyyy-MM-dd " + dateHelper.getTimePattern(requireContext)), this$02.requireContext());
                    String timePattern2 = StringsKt.trim(timeEnd).toString();
                    Context requireContext2 = this$02.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    long parseTimestamp2 = dateHelper.parseDateWithFormat(timePattern2, ("yyyy-MM-dd " + dateHelper.getTimePattern(requireContext2)), this$02.requireContext());
                    String str2 = "Set meeting request " + parseTimestamp + " <=> " + parseTimestamp2;
                    System.out.println((Object) str2);
                    StringsKt.trim(this$02.selectedDate).toString();
                    StringsKt.trim((String) StringsKt.split(this$02.selectedTimeZone, new String[]{" "}, false, 0)
                            .get(0))
                            .toString();
                    Context requireContext3 = this$02.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    dateHelper.getTimeZoneShortName(requireContext3);
                    if (ViewFactory.isNetworkConnected(this$02.requireContext())) {
                        // The request body starts with all eighteen constructor values null. Only
                        // the start and end timestamps are set.
                        SetMeetingResponse meetingRequestBody = new SetMeetingResponse(null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null);
                        meetingRequestBody.setMeetingEndTime(parseTimestamp2);
                        meetingRequestBody.setMeetingStartTime(parseTimestamp);
                        // Body nested as Request(Payload(body)) for the set-meeting call.
                        Payload pay = new Payload<>(meetingRequestBody);
                        Request request = new Request<>(pay);
                        MeetingInteractionViewModel viewModel = this$02.getViewModel();
                        Objects.requireNonNull(viewModel);
                        MeetingInteractionRepository repository = viewModel.meetingsInteractionUseCase;
                        Objects.requireNonNull(repository);
                        // The single-result API call is turned into an Observable so it can be
                        // mapped and prefixed with a Loading state.
                        Observable observable = repository.meetingApi.setMeeting(request).toObservable();
                        MeetingResponseMapper responseMapper = MeetingResponseMapper.INSTANCE;
                        Objects.requireNonNull(observable);
                        // Each API response is mapped to a result value by MeetingResponseMapper.
                        ObservableMap mapped = new ObservableMap<>(observable,
                                responseMapper);
                        MeetingStateMapper stateMapper = MeetingStateMapper.INSTANCE;
                        // onErrorReturn turns a failure into a value from MeetingStateMapper
                        // instead of ending with an error. startWith emits Loading first. Work
                        // runs on the io scheduler, and the states are delivered on the main
                        // thread to ViewModelStateObserver. The subscription is added to
                        // viewModel.disposables, so it is disposed together with them.
                        DisposableKt.addTo(new ObservableOnErrorReturn<>(mapped, stateMapper)
                                .startWith(MeetingInteractionRepository.Result.Loading.INSTANCE)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ViewModelStateObserver(viewModel)), viewModel.disposables);
                        // Removing this owner's earlier observers first means each new slot
                        // selection leaves one ResponseObserver2 on checkLocationResponse rather
                        // than stacking one per selection.
                        this$02.getViewModel().checkLocationResponse.removeObservers(this$02);
                        this$02.getViewModel().checkLocationResponse.observe(this$02, new ResponseObserver2(this$02));
                    } else {
                        // Offline, a 3000 ms toast on the activity's decor view appears. The
                        // input and submit button are enabled again.
                        commentSheetBinding4.messageInput.setEnabled(true);
                        commentSheetBinding5.submitButton.setEnabled(true);
                        CommonUtils2 commonUtils2 = CommonUtils2.instance;
                        FragmentActivity requireActivity = this$02.requireActivity();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        String string = this$02.requireActivity().getString(R.string.NO_INTERNET_CONNECTION);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.NO_INTERNET_CONNECTION)");
                        ViewGroup decorView = (ViewGroup) this$02.requireActivity().getWindow().getDecorView();
                        CommonUtils2.showToastDefault(commonUtils2, requireActivity, string, decorView, 3000, false, false, 48);
                    }
                }
                return;
            default:
                // Notes screen: a tapped option selects the tab named by its text.
                NotesFragment this$03 = (NotesFragment) this.owner;

                int i9 = NotesFragment.INITIAL_TAB;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                View findViewById3 = radioGroup.findViewById(i);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "group.findViewById(checkedId)");
                RadioButton radioButton = (RadioButton) findViewById3;
                // Same touch guard as the search screen, so check changes made in code do not
                // re-select the tab.
                if (radioButton.isPressed()) {
                    RadioGroupKt.updateCheckedState(radioButton, true);
                    // Clears the other buttons in the group that raised the event, not in a
                    // binding field.
                    RadioGroupKt.clearOtherChecked(radioGroup, radioButton.getId());
                    // The tab is chosen by the button's displayed text.
                    this$03.selectTab(radioButton.getText().toString(), true);
                    return;
                }
                return;
        }
    }

    /**
     * Type 1, so check changes run the meeting-sheet handler.
     */
    public RadioCheckedListener(ScheduleMeetingDialog owner) {
        this.type = 1;
        this.owner = owner;
    }

    /**
     * Type 0, so check changes run the search-screen handler.
     */
    public RadioCheckedListener(SearchActivity owner) {
        this.type = 0;
        this.owner = owner;
    }

    /**
     * Type 2, so check changes run the notes handler.
     */
    public RadioCheckedListener(NotesFragment owner) {
        this.type = 2;
        this.owner = owner;
    }
}
