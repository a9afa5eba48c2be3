/*
 * One RadioGroup listener shared by five screens. The chosen constructor stores the owner and a
 * kind code, and onCheckedChanged switches on that code, casts the owner back and runs that
 * screen's logic. Most branches act only while the checked button is being pressed. They then mark
 * it checked, clear the other buttons, reset paging fields on the owner and reload data through
 * the owner's own search or fetch methods. The search branch also shows or hides many result
 * sections from list sizes. The bottom-sheet branch restyles every child button and fetches leads
 * for the chosen level.
 */
package app.events2;

import app.observers.BaseActivity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.bottomsheet.DelegateProfileBottomSheet;

import com.torritra.exin2022.R;
import com.torritra.ui.activity.ViewAllNavigationActivity;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.ui.activity.search.SearchActivity;

import app.lounge.PeopleFragment;
import app.lounge.PeopleFragment2;
import app.lounge.SpeakersFragment;

import databinding.ScanLeadProfileBottomsheetBinding;

import app.ui.RadioGroupKt;
import app.ui.CommonUtils2;

import app.schedule.MyScheduleMeetingsFragment;

public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    // Tells which kind of owner this listener was created for.
    public final int kind;
    /**
     * The screen this listener acts on. Its runtime type must match kind, because onCheckedChanged
     * casts it by kind without checking.
     */
    public final Object owner;

    /**
     * Each constructor pairs its owner with a fixed kind code. The codes do not follow constructor
     * order: the bottom sheet is 1, the search activity 0, people 2, speakers 3 and meetings 4.
     */
    public CheckedChangeListener(DelegateProfileBottomSheet bottomSheet) {
        this.kind = 1;
        this.owner = bottomSheet;
    }

    public CheckedChangeListener(SearchActivity searchActivity) {
        this.kind = 0;
        this.owner = searchActivity;
    }

    public CheckedChangeListener(PeopleFragment peopleFragment) {
        this.kind = 2;
        this.owner = peopleFragment;
    }

    public CheckedChangeListener(SpeakersFragment speakersFragment) {
        this.kind = 3;
        this.owner = speakersFragment;
    }

    public CheckedChangeListener(MyScheduleMeetingsFragment meetingsFragment) {
        this.kind = 4;
        this.owner = meetingsFragment;
    }

    /**
     * i is the id of the newly checked button. Kinds 0, 2, 3 and 4 look that button up by id. Kind
     * 1 walks every child and compares each child's id with i.
     */
    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int kind = this.kind;
        // Search-activity branch: reloads speakers, attendees or both, depending on which filter
        // label the pressed button carries.
        if (kind == 0) {
            SearchActivity activity = (SearchActivity) this.owner;
            int sortMode = SearchActivity.DEFAULT_SORT_MODE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            // Looks up the checked button inside the group. The non-null check throws if no such
            // view exists, e.g. for the -1 a RadioGroup reports when its check is cleared.
            View view = radioGroup.findViewById(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "group.findViewById(checkedId)");
            RadioButton radioButton = (RadioButton) view;
            // Work happens only while the user is pressing the button, so a check set from code on
            // an unpressed button changes nothing here.
            boolean isPressed = radioButton.isPressed();
            if (isPressed) {
                RadioGroupKt.updateCheckedState(radioButton, true);
                // The other buttons are cleared in the activity's own radioGrpSelection from its
                // binding, not in the radioGroup argument.
                RadioGroup radioGrpSelection = activity.getBinding().radioGrpSelection;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(radioGrpSelection, "binding.radioGrpSelection");
                RadioGroupKt.clearOtherChecked(radioGrpSelection, radioButton.getId());
                // Filter handling runs only when cameFrom holds PeopleFragment2's simple class
                // name. From any other screen, the button is only re-marked.
                if (kotlin.jvm.internal.Intrinsics.areEqual(activity.cameFrom, PeopleFragment2.class.getSimpleName())) {
                    CharSequence text = radioButton.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(text);
                    // The label is compared with the localized ALL string, so this works in any
                    // language the resources provide. It selects the combined
                    // speakers-plus-attendees view.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(text.toString(), activity.getResources().getString(R.string.ALL))) {
                        // pageIndex goes back to 0 and the listener and reset flags are set before
                        // each search call. The other filter branches and SearchTask set the same
                        // fields, so all of them must stay consistent.
                        activity.pageIndex = 0;
                        activity.initialResults = true;
                        activity.speakerListenersAttached = false;
                        activity.speakerReset = true;
                        activity.speakers.clear();
                        // Speaker paging restarts at 1 while attendee paging restarts at 0.
                        // SearchTask increments these same counters when it loads a further page.
                        activity.speakerPage = 1;
                        activity.searchSpeakers(activity.query);
                        activity.attendeeListenersAttached = false;
                        activity.attendeeReset = true;
                        activity.attendees.clear();
                        activity.attendeePage = 0;
                        activity.searchAttendees(activity.query);
                        // subPageIndex 2 makes SearchTask page both lists, since it treats any
                        // value other than 0 or 1 that way.
                        activity.subPageIndex = 2;
                        // The combined view shows both the speaker and the delegate sections and
                        // hides the whole 'other results' block.
                        activity.getBinding().linSpeaker.setVisibility(View.VISIBLE);
                        activity.getBinding().linDelegate.setVisibility(View.VISIBLE);
                        activity.getBinding().otherResultsLayout.setVisibility(View.GONE);
                        activity.getBinding().otherResultsList.setVisibility(View.GONE);
                        activity.getBinding().otherResultsHeader.setVisibility(View.GONE);
                        activity.getBinding().otherResultsViewAll.setVisibility(View.GONE);
                        // The count and the visibility choice below read the list sizes as they
                        // stand right after both search calls return. For example, 3 speakers and
                        // 0 attendees give the formatted 3 with the query in RESULT_FOUND_FOR, and
                        // the speaker-only case is taken.
                        int resultCount = activity.attendees.size() + activity.speakers.size();
                        TextView textView = activity.getBinding().tvResultCount;
                        Resources resources = activity.getResources();
                        int resultFormatId = R.string.RESULT_FOUND_FOR;
                        CharSequence formattedCount = CommonUtils2.formatIntNumber(CommonUtils2.instance, resultCount, null, null, 6);
                        String query = activity.query;
                        textView.setText(resources.getString(resultFormatId, formattedCount, query));
                        // Four cases, by which lists are non-empty: both, speakers only, attendees
                        // only, or neither. Only the last hides the combined count and shows
                        // emptyStateLayout. tvAttendeeResultCount stays hidden in every case
                        // because the combined count covers both lists.
                        if (activity.speakers.size() > 0 && activity.attendees.size() > 0) {
                            activity.getBinding().tvResultCount.setVisibility(View.VISIBLE);
                            activity.getBinding().tvAttendeeResultCount.setVisibility(View.GONE);
                            activity.getBinding().attendeeResultsLayout.setVisibility(View.VISIBLE);
                            activity.getBinding().speakerResultsLayout.setVisibility(View.VISIBLE);
                            activity.getBinding().emptyStateLayout.setVisibility(View.GONE);
                            activity.getBinding().speakerList.setVisibility(View.VISIBLE);
                            activity.getBinding().attendeeList.setVisibility(View.VISIBLE);
                            activity.getBinding().speakerViewAll.setVisibility(View.VISIBLE);
                            activity.getBinding().attendeeViewAll.setVisibility(View.VISIBLE);
                        } else if (activity.speakers.size() > 0 && activity.attendees.size() <= 0) {
                            activity.getBinding().tvResultCount.setVisibility(View.VISIBLE);
                            activity.getBinding().tvAttendeeResultCount.setVisibility(View.GONE);
                            activity.getBinding().attendeeResultsLayout.setVisibility(View.GONE);
                            activity.getBinding().speakerResultsLayout.setVisibility(View.VISIBLE);
                            activity.getBinding().emptyStateLayout.setVisibility(View.GONE);
                            activity.getBinding().speakerList.setVisibility(View.VISIBLE);
                            activity.getBinding().attendeeList.setVisibility(View.GONE);
                            activity.getBinding().speakerViewAll.setVisibility(View.VISIBLE);
                            activity.getBinding().attendeeViewAll.setVisibility(View.GONE);
                        } else if (activity.speakers.size() <= 0 && activity.attendees.size() > 0) {
                            activity.getBinding().tvResultCount.setVisibility(View.VISIBLE);
                            activity.getBinding().tvAttendeeResultCount.setVisibility(View.GONE);
                            activity.getBinding().attendeeResultsLayout.setVisibility(View.VISIBLE);
                            activity.getBinding().speakerResultsLayout.setVisibility(View.GONE);
                            activity.getBinding().emptyStateLayout.setVisibility(View.GONE);
                            activity.getBinding().speakerList.setVisibility(View.GONE);
                            activity.getBinding().attendeeList.setVisibility(View.VISIBLE);
                            activity.getBinding().speakerViewAll.setVisibility(View.GONE);
                            activity.getBinding().attendeeViewAll.setVisibility(View.VISIBLE);
                        } else {
                            activity.getBinding().tvResultCount.setVisibility(View.GONE);
                            activity.getBinding().tvAttendeeResultCount.setVisibility(View.GONE);
                            activity.getBinding().attendeeResultsLayout.setVisibility(View.GONE);
                            activity.getBinding().speakerResultsLayout.setVisibility(View.GONE);
                            activity.getBinding().emptyStateLayout.setVisibility(View.VISIBLE);
                            activity.getBinding().speakerList.setVisibility(View.GONE);
                            activity.getBinding().attendeeList.setVisibility(View.GONE);
                            activity.getBinding().speakerViewAll.setVisibility(View.GONE);
                            activity.getBinding().attendeeViewAll.setVisibility(View.GONE);
                        }
                    } else {
                        // When the label is not ALL, it is matched against the activity's
                        // speakerLabel and then attendeeLabel. A label matching neither leaves
                        // only the re-marked button.
                        CharSequence labelText = radioButton.getText();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(labelText);
                        if (kotlin.jvm.internal.Intrinsics.areEqual(labelText.toString(), activity.speakerLabel)) {
                            // Speaker-only filter: subPageIndex 0 makes SearchTask page speakers
                            // alone. The delegate section is hidden and speakers reload from page
                            // 1.
                            activity.pageIndex = 0;
                            activity.initialResults = false;
                            activity.subPageIndex = 0;
                            activity.speakerReset = true;
                            activity.getBinding().attendeeResultsLayout.setVisibility(View.GONE);
                            activity.getBinding().linDelegate.setVisibility(View.GONE);
                            activity.getBinding().linSpeaker.setVisibility(View.VISIBLE);
                            activity.speakerListenersAttached = false;
                            activity.speakers.clear();
                            activity.speakerPage = 1;
                            activity.searchSpeakers(activity.query);
                            // Visibility follows the speaker list size right after searchSpeakers
                            // returns; an empty list shows the empty state instead.
                            if (activity.speakers.size() > 0) {
                                activity.getBinding().speakerResultsLayout.setVisibility(View.VISIBLE);
                                activity.getBinding().emptyStateLayout.setVisibility(View.GONE);
                                activity.getBinding().tvResultCount.setVisibility(View.VISIBLE);
                                activity.getBinding().speakerList.setVisibility(View.VISIBLE);
                            } else {
                                activity.getBinding().speakerResultsLayout.setVisibility(View.GONE);
                                activity.getBinding().emptyStateLayout.setVisibility(View.VISIBLE);
                                activity.getBinding().tvResultCount.setVisibility(View.GONE);
                                activity.getBinding().speakerList.setVisibility(View.GONE);
                            }
                            // The count text is set in both cases. With no speakers it holds a
                            // formatted 0 while the view stays GONE.
                            activity.getBinding().tvResultCount.setText(activity.getResources().getString(R.string.RESULT_FOUND_FOR, CommonUtils2.formatIntNumber(CommonUtils2.instance, activity.speakers.size(), null, null, 6), activity.query));
                            activity.getBinding().otherResultsLayout.setVisibility(View.GONE);
                            activity.getBinding().otherResultsList.setVisibility(View.GONE);
                            activity.getBinding().otherResultsHeader.setVisibility(View.GONE);
                            activity.getBinding().tvAttendeeResultCount.setVisibility(View.GONE);
                            activity.getBinding().attendeeList.setVisibility(View.GONE);
                            activity.getBinding().speakerViewAll.setVisibility(View.GONE);
                        } else {
                            CharSequence categoryText = radioButton.getText();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(categoryText);
                            // Attendee-only filter: subPageIndex 1 makes SearchTask page attendees
                            // alone. Here the count goes to tvAttendeeResultCount, not
                            // tvResultCount.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(categoryText.toString(), activity.attendeeLabel)) {
                                activity.pageIndex = 0;
                                activity.attendeeListenersAttached = false;
                                activity.attendeeReset = true;
                                activity.initialResults = false;
                                activity.subPageIndex = 1;
                                activity.getBinding().linSpeaker.setVisibility(View.GONE);
                                activity.getBinding().linDelegate.setVisibility(View.VISIBLE);
                                activity.attendees.clear();
                                activity.attendeePage = 0;
                                activity.searchAttendees(activity.query);
                                // Visibility follows the attendee list size right after
                                // searchAttendees returns.
                                if (activity.attendees.size() > 0) {
                                    activity.getBinding().attendeeResultsLayout.setVisibility(View.VISIBLE);
                                    activity.getBinding().tvAttendeeResultCount.setVisibility(View.VISIBLE);
                                    activity.getBinding().attendeeList.setVisibility(View.VISIBLE);
                                    activity.getBinding().emptyStateLayout.setVisibility(View.GONE);
                                } else {
                                    activity.getBinding().attendeeResultsLayout.setVisibility(View.GONE);
                                    activity.getBinding().tvAttendeeResultCount.setVisibility(View.GONE);
                                    activity.getBinding().attendeeList.setVisibility(View.GONE);
                                    activity.getBinding().emptyStateLayout.setVisibility(View.VISIBLE);
                                }
                                // As in the speaker branch, the text is written even when the
                                // count view is hidden.
                                activity.getBinding().tvAttendeeResultCount.setText(activity.getResources().getString(R.string.RESULT_FOUND_FOR, CommonUtils2.formatIntNumber(CommonUtils2.instance, activity.attendees.size(), null, null, 6), activity.query));
                                activity.getBinding().speakerResultsLayout.setVisibility(View.GONE);
                                activity.getBinding().otherResultsLayout.setVisibility(View.GONE);
                                activity.getBinding().otherResultsList.setVisibility(View.GONE);
                                activity.getBinding().otherResultsHeader.setVisibility(View.GONE);
                                activity.getBinding().tvResultCount.setVisibility(View.GONE);
                                activity.getBinding().speakerList.setVisibility(View.GONE);
                                activity.getBinding().attendeeViewAll.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        } else if (kind == 1) {
            // Bottom-sheet branch: it has no pressed guard for restyling, so every check change,
            // including one made from code, repaints all buttons.
            DelegateProfileBottomSheet bottomSheet = (DelegateProfileBottomSheet) this.owner;
            DelegateProfileBottomSheet.Companion companion = DelegateProfileBottomSheet.Companion;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(radioGroup, "group");
            // Walks every child. The child whose id equals i gets its level's text colour and
            // tinted fill. Every other child is reset to grey text with a transparent fill and
            // grey outline. Each child must be a RadioButton or the cast throws.
            int index = 0;
            while (index < radioGroup.getChildCount()) {
                int nextIndex = index + 1;
                View child = radioGroup.getChildAt(index);
                // getChildAt is only null past the end, which the loop bound excludes, so this
                // exception path is reached only if a child vanishes mid-loop.
                if (child != null) {
                    RadioButton childButton = (RadioButton) child;
                    if (childButton.getId() == i) {
                        ScanLeadProfileBottomsheetBinding binding = bottomSheet.getLayoutBottomSheetBinding();
                        // A null binding means the sheet's layout binding was never set. The
                        // Kotlin helper throws UninitializedPropertyAccessException, so the
                        // following throw null is never reached.
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                            throw null;
                        } else if (i == binding.rbWarm.getId()) {
                            childButton.setTextColor(androidx.core.content.ContextCompat.getColor(bottomSheet.requireContext(), R.color.color_f4be32));
                            int backgroundColor = androidx.core.content.ContextCompat.getColor(bottomSheet.requireContext(), R.color.color_20_f4be32);
                            int strokeColor = androidx.core.content.ContextCompat.getColor(bottomSheet.requireContext(), R.color.color_979797);
                            float cornerRadius = bottomSheet.getResources().getDimension(R.dimen._5sdp);
                            GradientDrawable drawable = new GradientDrawable();
                            drawable.setColor(backgroundColor);
                            drawable.setCornerRadius(cornerRadius);
                            // Each selected style is a rounded rectangle (shape 0 is RECTANGLE)
                            // with a 1-pixel grey stroke. Only the text and fill colour resources
                            // differ between levels.
                            drawable.setStroke(1, strokeColor);
                            drawable.setShape(0);
                            childButton.setBackground(drawable);
                            ScanLeadProfileBottomsheetBinding warmBinding = bottomSheet.getLayoutBottomSheetBinding();
                            if (warmBinding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                                throw null;
                            } else if (warmBinding.rbWarm.isPressed()) {
                                bottomSheet.fetchExhibitorLeads(null, "WARM");
                            }
                        } else {
                            ScanLeadProfileBottomsheetBinding coldBinding = bottomSheet.getLayoutBottomSheetBinding();
                            if (coldBinding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                                throw null;
                            } else if (i == coldBinding.rbCold.getId()) {
                                childButton.setTextColor(androidx.core.content.ContextCompat.getColor(bottomSheet.requireContext(), R.color.color_25CBF2));
                                int backgroundColor = androidx.core.content.ContextCompat.getColor(bottomSheet.requireContext(), R.color.color_20_25CBF2);
                                int strokeColor = androidx.core.content.ContextCompat.getColor(bottomSheet.requireContext(), R.color.color_979797);
                                float cornerRadius = bottomSheet.getResources().getDimension(R.dimen._5sdp);
                                GradientDrawable drawable = new GradientDrawable();
                                drawable.setColor(backgroundColor);
                                drawable.setCornerRadius(cornerRadius);
                                drawable.setStroke(1, strokeColor);
                                drawable.setShape(0);
                                childButton.setBackground(drawable);
                                ScanLeadProfileBottomsheetBinding coldPressBinding = bottomSheet.getLayoutBottomSheetBinding();
                                if (coldPressBinding == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                                    throw null;
                                } else if (coldPressBinding.rbCold.isPressed()) {
                                    // Same pressed guard as the warm case, requesting the "COLD"
                                    // level.
                                    bottomSheet.fetchExhibitorLeads(null, "COLD");
                                }
                            } else {
                                ScanLeadProfileBottomsheetBinding hotBinding = bottomSheet.getLayoutBottomSheetBinding();
                                if (hotBinding == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                                    throw null;
                                } else if (i == hotBinding.rbHot.getId()) {
                                    childButton.setTextColor(androidx.core.content.ContextCompat.getColor(bottomSheet.requireContext(), R.color.color_ef574c));
                                    int backgroundColor = androidx.core.content.ContextCompat.getColor(bottomSheet.requireContext(), R.color.color_20_ef574c);
                                    int strokeColor = androidx.core.content.ContextCompat.getColor(bottomSheet.requireContext(), R.color.color_979797);
                                    float cornerRadius = bottomSheet.getResources().getDimension(R.dimen._5sdp);
                                    GradientDrawable drawable = new GradientDrawable();
                                    drawable.setColor(backgroundColor);
                                    drawable.setCornerRadius(cornerRadius);
                                    drawable.setStroke(1, strokeColor);
                                    drawable.setShape(0);
                                    childButton.setBackground(drawable);
                                    ScanLeadProfileBottomsheetBinding hotPressBinding = bottomSheet.getLayoutBottomSheetBinding();
                                    if (hotPressBinding == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                                        throw null;
                                    } else if (hotPressBinding.rbHot.isPressed()) {
                                        // Same pressed guard, requesting the "HOT" level.
                                        bottomSheet.fetchExhibitorLeads(null, "HOT");
                                    }
                                }
                            }
                        }
                    } else {
                        childButton.setTextColor(androidx.core.content.ContextCompat.getColor(bottomSheet.requireContext(), R.color.color_979797));
                        int strokeColor = androidx.core.content.ContextCompat.getColor(bottomSheet.requireContext(), R.color.color_979797);
                        float cornerRadius = bottomSheet.getResources().getDimension(R.dimen._5sdp);
                        GradientDrawable drawable = new GradientDrawable();
                        // Colour 0 is fully transparent, so an unselected button shows only its
                        // grey outline.
                        drawable.setColor(0);
                        drawable.setCornerRadius(cornerRadius);
                        drawable.setStroke(1, strokeColor);
                        drawable.setShape(0);
                        childButton.setBackground(drawable);
                    }
                    index = nextIndex;
                } else {
                    throw new IndexOutOfBoundsException();
                }
            }
        } else if (kind == 2) {
            // People-fragment branch: on a press it shows progress, resets paging and refetches
            // attendees for the chosen member group.
            PeopleFragment fragment = (PeopleFragment) this.owner;
            int defaultValue = PeopleFragment.DEFAULT_VALUE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            View view = radioGroup.findViewById(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "group.findViewById(checkedId)");
            RadioButton radioButton = (RadioButton) view;
            if (radioButton.isPressed()) {
                RadioGroupKt.updateCheckedState(radioButton, true);
                RadioGroupKt.clearOtherChecked(radioGroup, radioButton.getId());
                // Progress is shown through whichever host activity holds the fragment. Under any
                // other host no progress appears, but the reload still runs.
                if (fragment.requireActivity() instanceof MainActivity) {
                    BaseActivity mainActivity = (MainActivity) fragment.requireActivity();
                    Context context = fragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    mainActivity.showProgress(context);
                } else if (fragment.requireActivity() instanceof ViewAllNavigationActivity) {
                    BaseActivity viewAllNavigationActivity = (ViewAllNavigationActivity) fragment.requireActivity();
                    Context context = fragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    viewAllNavigationActivity.showProgress(context);
                }
                if (!fragment.attendees.isEmpty()) {
                    fragment.attendees.clear();
                }
                // Paging restarts from offset 0 and page 0, with the refresh and filter flags
                // cleared, before the new fetch.
                fragment.currentPage = 0;
                fragment.offset = 0;
                fragment.isRefreshing = false;
                fragment.isFiltering = false;
                // The checked id minus one indexes memberGroups, so button ids must run 1, 2, 3…
                // in list order; e.g. id 3 selects memberGroups[2]. An id of 0 or one past the
                // list size throws IndexOutOfBoundsException.
                fragment.sidebarId = fragment.memberGroups.get(i - 1).getId();
                // The selected group id is also stored on the parent PeopleFragment2 when there is
                // one. The non-null check throws if that group's id is null.
                PeopleFragment2 parentFragment = (PeopleFragment2) fragment.getParentFragment();
                if (parentFragment != null) {
                    String memberId = fragment.sidebarId;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberId, "memberId");
                    parentFragment.memberId = memberId;
                }
                // The fetch runs last, so it sees the cleared list, the reset paging and the new
                // sidebarId.
                fragment.fetchAttendees(false);
            }
        } else if (kind != 3) {
            MyScheduleMeetingsFragment fragment = (MyScheduleMeetingsFragment) this.owner;
            int zeroIndex = MyScheduleMeetingsFragment.ZERO_INDEX;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            View view = radioGroup.findViewById(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "group.findViewById(checkedId)");
            RadioButton radioButton = (RadioButton) view;
            // The meetings branch only restyles buttons through the fragment's own helpers. It
            // resets no paging and loads nothing here.
            if (radioButton.isPressed()) {
                fragment.updateRadioButton(radioButton, true);
                fragment.clearOtherRadioButtons(radioGroup, radioButton.getId());
            }
        } else {
            // Speakers-fragment branch: on a press it shows progress, resets paging, rebuilds
            // categoryIds from the chosen group and refetches speakers.
            SpeakersFragment fragment = (SpeakersFragment) this.owner;
            int defaultLanguage = SpeakersFragment.DEFAULT_LANGUAGE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            View view = radioGroup.findViewById(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "group.findViewById(checkedId)");
            RadioButton radioButton = (RadioButton) view;
            if (radioButton.isPressed()) {
                RadioGroupKt.updateCheckedState(radioButton, true);
                RadioGroupKt.clearOtherChecked(radioGroup, radioButton.getId());
                if (fragment.requireActivity() instanceof MainActivity) {
                    BaseActivity mainActivity = (MainActivity) fragment.requireActivity();
                    Context context = fragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    mainActivity.showProgress(context);
                } else if (fragment.requireActivity() instanceof ViewAllNavigationActivity) {
                    BaseActivity viewAllNavigationActivity = (ViewAllNavigationActivity) fragment.requireActivity();
                    Context context = fragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    viewAllNavigationActivity.showProgress(context);
                }
                // Paging restarts at page 1 with no items counted, and both the speaker list and
                // the category filter are rebuilt from empty.
                fragment.page = 1;
                fragment.itemCount = 0;
                fragment.isLoading = false;
                fragment.isRefreshing = false;
                fragment.speakers.clear();
                fragment.categoryIds.clear();
                int size = fragment.memberGroups.size();
                // The checked id minus one maps to a memberGroups index, e.g. id 1 gives group 0.
                // An index at or past the list end is skipped and adds nothing. Id 0 gives -1,
                // which passes the size check and throws on get.
                int selectedIndex = i - 1;
                // Choosing "All" collects every category id instead of the selected one.
                boolean allSelected = false;
                if (size > selectedIndex) {
                    String name = fragment.memberGroups.get(selectedIndex).getName();
                    // ALL is recognised by comparing the group's name with the localized ALL
                    // string. Then every group with a non-empty id is added. For example, groups
                    // ALL with an empty id, A with id "a" and B with id "b" give categoryIds ["a",
                    // "b"].
                    if (!(name == null || name.length() == 0) && kotlin.jvm.internal.Intrinsics.areEqual(fragment.memberGroups.get(selectedIndex).getName(), fragment.getString(R.string.ALL))) {
                        int lastIndex = fragment.memberGroups.size() - 1;
                        for (int index = 0; index <= lastIndex; index++) {
                            String id = fragment.memberGroups.get(index).getId();
                            if (!(id == null || id.length() == 0)) {
                                fragment.categoryIds.add(fragment.memberGroups.get(index).getId());
                            }
                        }
                        allSelected = true;
                    }
                }
                // Otherwise only the selected group's id is added, and only if it is non-empty. An
                // empty id leaves categoryIds empty when fetchSpeakers runs.
                if (!allSelected && fragment.memberGroups.size() > selectedIndex) {
                    String selectedId = fragment.memberGroups.get(selectedIndex).getId();
                    if (!(selectedId == null || selectedId.length() == 0)) {
                        fragment.categoryIds.add(fragment.memberGroups.get(selectedIndex).getId());
                    }
                }
                fragment.fetchSpeakers();
            }
        }
    }
}
