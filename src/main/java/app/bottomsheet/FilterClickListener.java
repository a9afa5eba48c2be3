/*
 * Handles the two buttons of the filter sheet, and all state it touches lives on the
 * FilterBottomSheetFragment it holds. Type 0 resets: it matches the sheet's filterType against the
 * simple class name of the screen that opened the sheet. It then clears that screen's id lists,
 * sends the cleared lists back through the category, industry and interest callbacks, fires the
 * reset callback and finally dismisses. Any other type applies: it dismisses the bottom sheet and
 * hands the adapter's selected tags to the filter callback.
 */
package app.bottomsheet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.models.feeds.Tags;

import app.lounge.AgendaSessionFragment;
import app.lounge.LoungeFragment;
import app.lounge.PeopleFilterFragment;
import app.lounge.PeopleFragment2;
import app.lounge.RoomsFragment;
import app.lounge2.TagFilterAdapter;
import dorterex.DorteRexFragment2;

import listeners.TagSelectionListener;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FilterClickListener implements View.OnClickListener {
    public final int type;
    public final FilterBottomSheetFragment sheet;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FilterBottomSheetFragment filterBottomSheetFragment = this.sheet;
                Intrinsics.checkNotNullParameter(filterBottomSheetFragment, "this$0");
                // Reset the filters of the screen this sheet was opened from
                if (Intrinsics.areEqual(filterBottomSheetFragment.filterType, String.valueOf(Reflection.getOrCreateKotlinClass(AgendaSessionFragment.class).getSimpleName()))) {
                    // With no tab fragments on the sheet, nothing is cleared and no callback fires
                    // for the matched screen.
                    if (filterBottomSheetFragment.fragments.size() > 0) {
                        filterBottomSheetFragment.interestIds.clear();
                        filterBottomSheetFragment.industryIds.clear();
                        filterBottomSheetFragment.sessionTrackIds.clear();
                        // Agenda mapping: category gets interestIds, industry gets industryIds and
                        // interest gets sessionTrackIds. All three were just cleared, so each
                        // callback receives an empty list.
                        filterBottomSheetFragment.categoryCallback.onCategoriesSelected(filterBottomSheetFragment.interestIds);
                        filterBottomSheetFragment.industryCallback.onInterestsSelected(filterBottomSheetFragment.industryIds);
                        filterBottomSheetFragment.interestCallback.onInterestsSelected(filterBottomSheetFragment.sessionTrackIds);
                        filterBottomSheetFragment.resetCallback.onFilterReset();
                    }
                } else if (Intrinsics.areEqual(filterBottomSheetFragment.filterType, String.valueOf(Reflection.getOrCreateKotlinClass(RoomsFragment.class).getSimpleName()))) {
                    if (filterBottomSheetFragment.fragments.size() > 0) {
                        filterBottomSheetFragment.interestIds.clear();
                        filterBottomSheetFragment.industryIds.clear();
                        filterBottomSheetFragment.sessionTrackIds.clear();
                        // Rooms and lounge also clear the speaker and tag lists.
                        filterBottomSheetFragment.sessionSpeakerIds.clear();
                        filterBottomSheetFragment.sessionTagIds.clear();
                        // For these screens category gets the speaker ids and industry gets the
                        // tag ids. interestIds and industryIds are cleared but not sent.
                        filterBottomSheetFragment.categoryCallback.onCategoriesSelected(filterBottomSheetFragment.sessionSpeakerIds);
                        filterBottomSheetFragment.industryCallback.onInterestsSelected(filterBottomSheetFragment.sessionTagIds);
                        filterBottomSheetFragment.interestCallback.onInterestsSelected(filterBottomSheetFragment.sessionTrackIds);
                        filterBottomSheetFragment.resetCallback.onFilterReset();
                    }
                } else if (Intrinsics.areEqual(filterBottomSheetFragment.filterType, String.valueOf(Reflection.getOrCreateKotlinClass(LoungeFragment.class).getSimpleName()))) {
                    if (filterBottomSheetFragment.fragments.size() > 0) {
                        filterBottomSheetFragment.interestIds.clear();
                        filterBottomSheetFragment.industryIds.clear();
                        filterBottomSheetFragment.sessionTrackIds.clear();
                        filterBottomSheetFragment.sessionSpeakerIds.clear();
                        filterBottomSheetFragment.sessionTagIds.clear();
                        filterBottomSheetFragment.categoryCallback.onCategoriesSelected(filterBottomSheetFragment.sessionSpeakerIds);
                        filterBottomSheetFragment.industryCallback.onInterestsSelected(filterBottomSheetFragment.sessionTagIds);
                        filterBottomSheetFragment.interestCallback.onInterestsSelected(filterBottomSheetFragment.sessionTrackIds);
                        filterBottomSheetFragment.resetCallback.onFilterReset();
                    }
                } else if (Intrinsics.areEqual(filterBottomSheetFragment.filterType, String.valueOf(Reflection.getOrCreateKotlinClass(DorteRexFragment2.class).getSimpleName()))) {
                    if (filterBottomSheetFragment.fragments.size() > 0) {
                        // The loop visits each tab fragment once and resets only those that are
                        // PeopleFilterFragment; other tabs keep their state. The outer size check
                        // guarantees size is at least 1, so the do-while body never runs on an
                        // empty list.
                        int size = filterBottomSheetFragment.fragments.size();
                        if (size > 0) {
                            int i = 0;
                            do {
                                int i2 = i;
                                i++;
                                if (filterBottomSheetFragment.fragments.get(i2).getFragment() instanceof PeopleFilterFragment) {
                                    ((PeopleFilterFragment) filterBottomSheetFragment.fragments.get(i2).getFragment()).resetFilters();
                                }
                            } while (i < size);
                        }
                        // Both applied counters drop to zero. Here category receives interestIds
                        // and interest receives industryIds, while the industry callback is not
                        // called at all.
                        filterBottomSheetFragment.appliedCategoryCount = 0;
                        filterBottomSheetFragment.appliedTagCount = 0;
                        filterBottomSheetFragment.industryIds.clear();
                        filterBottomSheetFragment.interestIds.clear();
                        filterBottomSheetFragment.categoryCallback.onCategoriesSelected(filterBottomSheetFragment.interestIds);
                        filterBottomSheetFragment.interestCallback.onInterestsSelected(filterBottomSheetFragment.industryIds);
                        filterBottomSheetFragment.resetCallback.onFilterReset();
                    }
                } else if (Intrinsics.areEqual(filterBottomSheetFragment.filterType, String.valueOf(Reflection.getOrCreateKotlinClass(PeopleFragment2.class).getSimpleName())) && filterBottomSheetFragment.fragments.size() > 0) {
                    filterBottomSheetFragment.interestIds.clear();
                    filterBottomSheetFragment.industryIds.clear();
                    filterBottomSheetFragment.sessionTrackIds.clear();
                    filterBottomSheetFragment.sessionSpeakerIds.clear();
                    filterBottomSheetFragment.sessionTagIds.clear();
                    // The people screen also clears the selected filter names and ids, and it
                    // sends selectedFilterIds to the category callback instead of an id list.
                    filterBottomSheetFragment.selectedFilterNames.clear();
                    filterBottomSheetFragment.selectedFilterIds.clear();
                    filterBottomSheetFragment.categoryCallback.onCategoriesSelected(filterBottomSheetFragment.selectedFilterIds);
                    filterBottomSheetFragment.interestCallback.onInterestsSelected(filterBottomSheetFragment.industryIds);
                    // groupIds is not cleared here. The filter id and category field name are
                    // appended to whatever it already holds, and then the list goes to the
                    // industry callback.
                    filterBottomSheetFragment.groupIds.add(filterBottomSheetFragment.filterId);
                    filterBottomSheetFragment.groupIds.add(filterBottomSheetFragment.categoryFieldName);
                    filterBottomSheetFragment.industryCallback.onInterestsSelected(filterBottomSheetFragment.groupIds);
                    filterBottomSheetFragment.appliedCount = 0;
                    // selectedOptionsMap and filterAdapter are nullable and are simply skipped
                    // when unset.
                    HashMap<String, List<Tags>> hashMap = filterBottomSheetFragment.selectedOptionsMap;
                    if (hashMap != null) {
                        hashMap.clear();
                    }
                    // The options listener receives a new empty map with count 0, not the sheet's
                    // own cleared map, so it never holds a reference to selectedOptionsMap.
                    filterBottomSheetFragment.peopleOptionsListener.onOptionsSelected(new HashMap<>(), 0);
                    TagFilterAdapter tagFilterAdapter = filterBottomSheetFragment.filterAdapter;
                    if (tagFilterAdapter != null) {
                        tagFilterAdapter.clearSelection();
                    }
                    filterBottomSheetFragment.resetCallback.onFilterReset();
                }
                // Dismissal runs for every filterType, matched or not, and whether or not any
                // fragments exist.
                filterBottomSheetFragment.dismiss();
                return;
            default:
                FilterBottomSheetFragment filterBottomSheetFragment2 = this.sheet;
                Intrinsics.checkNotNullParameter(filterBottomSheetFragment2, "this$0");
                // Apply closes the sheet before delivering tags. With no filter callback, closing
                // is the only effect.
                filterBottomSheetFragment2.getBottomSheet().dismiss();
                TagSelectionListener tagSelectionListener = filterBottomSheetFragment2.filterCallback;
                if (tagSelectionListener != null) {
                    TagFilterAdapter tagFilterAdapter2 = filterBottomSheetFragment2.filterAdapter;
                    ArrayList<Tags> selectedTags = tagFilterAdapter2 == null ? null : tagFilterAdapter2.getSelectedTags();
                    // If a filter callback is set but filterAdapter is null, selectedTags is null
                    // and checkNotNull throws NullPointerException instead of delivering an empty
                    // list.
                    Intrinsics.checkNotNull(selectedTags);
                    tagSelectionListener.onTagsChanged(selectedTags);
                    return;
                }
                return;
        }
    }

    /**
     * The int chooses the action: 0 resets, and any other value applies the selected tags.
     */
    public FilterClickListener(FilterBottomSheetFragment filterBottomSheetFragment, int i) {
        this.type = i;
        this.sheet = filterBottomSheetFragment;
    }
}
