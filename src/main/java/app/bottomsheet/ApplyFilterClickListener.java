/*
 * Handles the two buttons of the filter bottom sheet. Action 0 clears the tag adapter's selection.
 * Every other action dismisses the sheet, copies the choices from its tab fragments into the
 * sheet's fields, and then calls the sheet's callbacks. Which fields and callbacks are used
 * depends on filterType, which is compared with the simple class name of each screen that can open
 * the sheet. Every branch casts the sheet's fragments by position, so the order in which the sheet
 * built its tabs must match the indexes read here. The people branch also keeps selectedOptionsMap
 * current and reports a total count of the chosen options.
 */
package app.bottomsheet;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

import app.lounge.AgendaSessionFragment;
import app.lounge.LoungeFragment;
import app.lounge.PeopleFilterFragment;
import app.lounge.PeopleFragment2;
import app.lounge.RoomsFragment;
import app.lounge.TimeDateSelectionFragment;
import app.lounge2.TagFilterAdapter;
import com.torritra.exin2022.R;
import com.torritra.models.FragmentWithTitle;
import com.torritra.models.feeds.Tags;
import kotlin.collections.CollectionsKt;
import app.ui.CommonUtils2;
import app.ui.DateHelper;
import dorterex.DorteRexFragment2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * actionId picks the behaviour: 0 clears the selection and any other value applies the filters to
 * the sheet held in fragment.
 */
public final class ApplyFilterClickListener implements View.OnClickListener {
    public final int actionId;
    public final FilterBottomSheetFragment fragment;

    public ApplyFilterClickListener(FilterBottomSheetFragment filterBottomSheetFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = filterBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                FilterBottomSheetFragment filterBottomSheetFragment = this.fragment;
                // Throws at once if the sheet reference is null, before the adapter is touched.
                Intrinsics.checkNotNullParameter(filterBottomSheetFragment, "this$0");
                TagFilterAdapter tagFilterAdapter = filterBottomSheetFragment.filterAdapter;
                // With no adapter the click does nothing.
                if (tagFilterAdapter != null) {
                    tagFilterAdapter.clearSelection();
                    return;
                }
                return;
            default:
                FilterBottomSheetFragment filterBottomSheetFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(filterBottomSheetFragment2, "this$0");
                // The sheet is dismissed first for every screen type, including the date check
                // further down, so that check shows its toast after the sheet has closed.
                filterBottomSheetFragment2.getBottomSheet().dismiss();
                // Screen types are matched by simple class name; a filterType that matches none of
                // them only closes the sheet.
                if (Intrinsics.areEqual(filterBottomSheetFragment2.filterType, DorteRexFragment2.class.getSimpleName())) {
                    // An empty fragments list skips the copy, leaving the stored id lists as they
                    // were and calling no callback.
                    if (filterBottomSheetFragment2.fragments.size() > 0) {
                        // The applied counts are zeroed for this screen before the new selections
                        // are read.
                        filterBottomSheetFragment2.appliedCategoryCount = 0;
                        filterBottomSheetFragment2.appliedTagCount = 0;
                        // Tab 0 fills industryIds and tab 1 fills interestIds. The category
                        // callback then receives interestIds, the interest callback receives
                        // industryIds, and the reset callback runs last.
                        ArrayList<String> selectedFilterIds = ((PeopleFilterFragment) filterBottomSheetFragment2.fragments.get(0).getFragment()).getSelectedFilterIds();
                        filterBottomSheetFragment2.industryIds = selectedFilterIds;
                        filterBottomSheetFragment2.interestIds = ((PeopleFilterFragment) filterBottomSheetFragment2.fragments.get(1).getFragment()).getSelectedFilterIds();
                        filterBottomSheetFragment2.categoryCallback.onCategoriesSelected(filterBottomSheetFragment2.interestIds);
                        filterBottomSheetFragment2.interestCallback.onInterestsSelected(filterBottomSheetFragment2.industryIds);
                        filterBottomSheetFragment2.resetCallback.onFilterReset();
                    }
                } else if (Intrinsics.areEqual(filterBottomSheetFragment2.filterType, AgendaSessionFragment.class.getSimpleName())) {
                    if (filterBottomSheetFragment2.fragments.size() > 0) {
                        // Agenda reads three tabs in the order interests, industries, session
                        // tracks, so fragments needs at least three entries here.
                        filterBottomSheetFragment2.interestIds = ((PeopleFilterFragment) filterBottomSheetFragment2.fragments.get(0).getFragment()).getSelectedFilterIds();
                        filterBottomSheetFragment2.industryIds = ((PeopleFilterFragment) filterBottomSheetFragment2.fragments.get(1).getFragment()).getSelectedFilterIds();
                        filterBottomSheetFragment2.sessionTrackIds = ((PeopleFilterFragment) filterBottomSheetFragment2.fragments.get(2).getFragment()).getSelectedFilterIds();
                        filterBottomSheetFragment2.categoryCallback.onCategoriesSelected(filterBottomSheetFragment2.interestIds);
                        filterBottomSheetFragment2.industryCallback.onInterestsSelected(filterBottomSheetFragment2.industryIds);
                        filterBottomSheetFragment2.interestCallback.onInterestsSelected(filterBottomSheetFragment2.sessionTrackIds);
                        filterBottomSheetFragment2.resetCallback.onFilterReset();
                    }
                } else if (Intrinsics.areEqual(filterBottomSheetFragment2.filterType, RoomsFragment.class.getSimpleName())) {
                    if (filterBottomSheetFragment2.fragments.size() > 0) {
                        // Tab 0 is a speaker filter and tab 1 the date picker. sessionTrackIds is
                        // not read from any tab here and is passed on with whatever value it
                        // already holds.
                        ArrayList<String> selectedFilterIds2 = ((PeopleFilterFragment) filterBottomSheetFragment2.fragments.get(0).getFragment()).getSelectedFilterIds();
                        filterBottomSheetFragment2.sessionSpeakerIds = selectedFilterIds2;
                        TimeDateSelectionFragment timeDateSelectionFragment = (TimeDateSelectionFragment) filterBottomSheetFragment2.fragments.get(1).getFragment();
                        Objects.requireNonNull(timeDateSelectionFragment);
                        // Start and end dates are converted to timestamps; empty inputs are skipped
                        ArrayList<String> selectedDates = new ArrayList<>();
                        Editable startDateText = timeDateSelectionFragment.getBinding().startDateInput.getText();
                        Intrinsics.checkNotNull(startDateText);
                        // A blank start field adds nothing, so the size of the list shows which
                        // fields were filled in.
                        if (startDateText.toString().length() > 0) {
                            DateHelper dateHelper = DateHelper.INSTANCE;
                            Editable startDateValue = timeDateSelectionFragment.getBinding().startDateInput.getText();
                            Intrinsics.checkNotNull(startDateValue);
                            String startDate = startDateValue.toString();
                            Context timeZoneContext = timeDateSelectionFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(timeZoneContext, "requireContext()");
                            // Each field is parsed with the date-time pattern that DateHelper
                            // gives for the picker's context, and the millisecond result is stored
                            // as a decimal string.
                            String timeZone = dateHelper.getDateTimePattern(timeZoneContext);
                            Context convertContext = timeDateSelectionFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(convertContext, "requireContext()");
                            selectedDates.add(String.valueOf(dateHelper.parseDateToMillis(startDate, timeZone, convertContext)));
                        }
                        Editable endDateText = timeDateSelectionFragment.getBinding().endDateInput.getText();
                        Intrinsics.checkNotNull(endDateText);
                        // The end date is appended after the start date, so when both fields are
                        // filled, index 0 is the start and index 1 is the end.
                        if (endDateText.toString().length() > 0) {
                            DateHelper dateHelper = DateHelper.INSTANCE;
                            Editable endDateValue = timeDateSelectionFragment.getBinding().endDateInput.getText();
                            Intrinsics.checkNotNull(endDateValue);
                            String endDate = endDateValue.toString();
                            Context timeZoneContext = timeDateSelectionFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(timeZoneContext, "requireContext()");
                            String timeZone = dateHelper.getDateTimePattern(timeZoneContext);
                            Context convertContext = timeDateSelectionFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(convertContext, "requireContext()");
                            selectedDates.add(String.valueOf(dateHelper.parseDateToMillis(endDate, timeZone, convertContext)));
                        }
                        // sessionTagIds is set before the check below, so a rejected range stays
                        // stored on the sheet.
                        filterBottomSheetFragment2.sessionTagIds = selectedDates;
                        // Passes when neither date is filled, or when both are filled and the end
                        // is strictly later than the start. One date alone, or an end at or before
                        // the start, shows the prompt and returns without calling any callback.
                        // For example, start 1000 and end 500 gives 500 <= 1000, so the prompt
                        // appears; start 500 and end 1000 passes.
                        if (selectedDates.size() != 0 && (filterBottomSheetFragment2.sessionTagIds.size() != 2 || Long.parseLong(filterBottomSheetFragment2.sessionTagIds.get(1)) <= Long.parseLong(filterBottomSheetFragment2.sessionTagIds.get(0)))) {
                            CommonUtils2 commonUtils = CommonUtils2.INSTANCE;
                            FragmentActivity requireActivity = filterBottomSheetFragment2.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                            String string = filterBottomSheetFragment2.getResources().getString(R.string.PLEASE_SELECT_START_AND_END_DATE);
                            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.PLEASE_SELECT_START_AND_END_DATE)");
                            CommonUtils2.showToastDefault(commonUtils, requireActivity, string, (ViewGroup) filterBottomSheetFragment2.requireActivity().getWindow().getDecorView(), 0, true, false, 40);
                            return;
                        }
                        // Speakers go to the category callback, the date list to the industry
                        // callback, and the unchanged track ids to the interest callback.
                        filterBottomSheetFragment2.categoryCallback.onCategoriesSelected(filterBottomSheetFragment2.sessionSpeakerIds);
                        filterBottomSheetFragment2.industryCallback.onInterestsSelected(filterBottomSheetFragment2.sessionTagIds);
                        filterBottomSheetFragment2.interestCallback.onInterestsSelected(filterBottomSheetFragment2.sessionTrackIds);
                        filterBottomSheetFragment2.resetCallback.onFilterReset();
                    }
                } else if (Intrinsics.areEqual(filterBottomSheetFragment2.filterType, LoungeFragment.class.getSimpleName())) {
                    if (filterBottomSheetFragment2.fragments.size() > 0) {
                        // Lounge only stores the speaker selection; no callback runs for this
                        // screen.
                        filterBottomSheetFragment2.sessionSpeakerIds = ((PeopleFilterFragment) filterBottomSheetFragment2.fragments.get(0).getFragment()).getSelectedFilterIds();
                    }
                } else if (Intrinsics.areEqual(filterBottomSheetFragment2.filterType, PeopleFragment2.class.getSimpleName()) && filterBottomSheetFragment2.fragments.size() > 0) {
                    // industryIds comes only from the tab at selectedTabIndex, not from every tab.
                    ArrayList<String> selectedFilterIds3 = ((PeopleFilterFragment) filterBottomSheetFragment2.fragments.get(filterBottomSheetFragment2.selectedTabIndex).getFragment()).getSelectedFilterIds();
                    filterBottomSheetFragment2.industryIds = selectedFilterIds3;
                    // index moves through the tabs in step with attendeeCategories, so that list
                    // needs an entry for every tab. selectedCount totals the chosen options across
                    // all tabs.
                    int index = 0;
                    int selectedCount = 0;
                    for (FragmentWithTitle fragmentWithTitle : filterBottomSheetFragment2.fragments) {
                        int nextIndex = index + 1;
                        // index can only turn negative by overflowing past Integer.MAX_VALUE; in
                        // that case the loop throws instead of reading a wrong entry.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        System.out.println(Intrinsics.stringPlus("Data of selected filter = ", filterBottomSheetFragment2.attendeeCategories));
                        // The map key is the first non-empty value among the category's default
                        // field name, its field name and its id.
                        String defaultFieldName = filterBottomSheetFragment2.attendeeCategories.get(index).getDefaultFieldName().length() > 0 ? filterBottomSheetFragment2.attendeeCategories.get(index).getDefaultFieldName() : filterBottomSheetFragment2.attendeeCategories.get(index).getFieldName().length() > 0 ? filterBottomSheetFragment2.attendeeCategories.get(index).getFieldName() : filterBottomSheetFragment2.attendeeCategories.get(index).getId();
                        // pendingRefresh is cleared during the first pass, so on each apply only
                        // the first tab's saved entry is removed.
                        if (filterBottomSheetFragment2.pendingRefresh) {
                            HashMap<String, List<Tags>> hashMap = filterBottomSheetFragment2.selectedOptionsMap;
                            if (hashMap != null) {
                                hashMap.remove(defaultFieldName);
                            }
                            filterBottomSheetFragment2.pendingRefresh = false;
                        }
                        ArrayList<String> selectedFilterIds4 = ((PeopleFilterFragment) fragmentWithTitle.getFragment()).getSelectedFilterIds();
                        if (!(!selectedFilterIds4.isEmpty())) {
                            // Nothing selected on this tab: count the tags saved earlier
                            HashMap<String, List<Tags>> hashMap2 = filterBottomSheetFragment2.selectedOptionsMap;
                            List<Tags> savedTags = hashMap2 != null ? hashMap2.get(defaultFieldName) : null;
                            if (savedTags != null) {
                                selectedCount += savedTags.size();
                            }
                        } else {
                            // A tab with selections replaces its map entry with new Tags, each
                            // marked selected, and adds one to selectedCount per id. For example,
                            // if tab 0 has two picked ids and tab 1 has none but three saved tags,
                            // the total is 2 + 3 = 5.
                            ArrayList<Tags> tagList = new ArrayList<>();
                            Iterator<String> iterator = selectedFilterIds4.iterator();
                            while (iterator.hasNext()) {
                                String selectedId = iterator.next();
                                Tags tags;
                                // Only the Interest and Industry keys pass the key itself into the
                                // Tags constructor; other categories pass null in that slot. In
                                // both cases the flag argument is true when the category has a
                                // default field name.
                                if (!Intrinsics.areEqual(defaultFieldName, "Interest") && !Intrinsics.areEqual(defaultFieldName, "Industry")) {
                                    tags = new Tags(selectedId, true, (String) null, (String) null, (String) null, (String) null, filterBottomSheetFragment2.attendeeCategories.get(index).getDefaultFieldName().length() > 0, false, 188, (Object) null);
                                } else {
                                    boolean isDefaultField = filterBottomSheetFragment2.attendeeCategories.get(index).getDefaultFieldName().length() > 0;
                                    tags = new Tags(selectedId, true, (String) null, (String) null, (String) null, defaultFieldName, isDefaultField, false, 156, (Object) null);
                                }
                                selectedCount++;
                                tagList.add(tags);
                            }
                            HashMap<String, List<Tags>> hashMap3 = filterBottomSheetFragment2.selectedOptionsMap;
                            // With a null map the new list is dropped, but its ids have already
                            // been counted.
                            if (hashMap3 != null) {
                                hashMap3.put(defaultFieldName, tagList);
                            }
                        }
                        index = nextIndex;
                    }
                    HashMap<String, List<Tags>> hashMap4 = filterBottomSheetFragment2.selectedOptionsMap;
                    // The listener is only told when the map exists, but the reset callback below
                    // runs either way.
                    if (hashMap4 != null) {
                        filterBottomSheetFragment2.peopleOptionsListener.onOptionsSelected(hashMap4, selectedCount);
                    }
                    filterBottomSheetFragment2.resetCallback.onFilterReset();
                }
                return;
        }
    }
}
