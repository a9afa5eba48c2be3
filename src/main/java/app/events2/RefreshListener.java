/*
 * Restarts one screen's content when the user pulls to refresh. Each constructor stores a screen
 * in target and gives it a fixed classId. onRefresh switches on that id, casts target back to that
 * screen's type and runs that screen's steps. For most screens those steps reset paging counters,
 * lists or adapters, start a fetch and then stop the SwipeRefreshLayout spinner. The listener
 * holds no list or paging state of its own: everything it changes lives on the screen objects, and
 * it also reads the static LoungeFragment.cameFrom.
 */
package app.events2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritra.ui.activity.search.SearchActivity;

import app.lounge.HappeningNowFragment;
import app.lounge.LoungeFragment;
import app.lounge.PeopleFragment;
import app.lounge.RoomsFragment;
import app.lounge.SpeakersFragment;

import app.tortetia.ContestListFragment;

import app.tortetia.ContestTabsFragment;

import databinding.QuizContestBinding;
import databinding.FragmentPeopleBinding;

import app.feed.presenter.FeedsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pull-to-refresh handler shared by several screens; classId selects which screen's refresh logic runs.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Each constructor sets a fixed id: 0 search, 1 people, 2 lounge, 3 speakers, 4 rooms, 5
     * contest tabs, 6 contest list and 7 feeds. The ids do not follow constructor order, so a new
     * screen needs an unused id and its own case.
     */
    public final int classId;
    /**
     * Held as Object and cast in onRefresh. Each cast matches only because every constructor pairs
     * its screen type with its own id.
     */
    public final Object target;

    public RefreshListener(SearchActivity searchActivity) {
        this.classId = 0;
        this.target = searchActivity;
    }

    public RefreshListener(PeopleFragment peopleFragment) {
        this.classId = 1;
        this.target = peopleFragment;
    }

    public RefreshListener(SpeakersFragment speakersFragment) {
        this.classId = 3;
        this.target = speakersFragment;
    }

    public RefreshListener(LoungeFragment loungeFragment) {
        this.classId = 2;
        this.target = loungeFragment;
    }

    public RefreshListener(RoomsFragment roomsFragment) {
        this.classId = 4;
        this.target = roomsFragment;
    }

    public RefreshListener(ContestListFragment contestListFragment) {
        this.classId = 6;
        this.target = contestListFragment;
    }

    public RefreshListener(ContestTabsFragment contestTabsFragment) {
        this.classId = 5;
        this.target = contestTabsFragment;
    }

    public RefreshListener(FeedsFragment feedsFragment) {
        this.classId = 7;
        this.target = feedsFragment;
    }

    @Override
    public final void onRefresh() {
        // Id 7 has no case of its own. It and any other unlisted id fall to default, which treats
        // target as a FeedsFragment.
        switch (this.classId) {
            case 0:
                SearchActivity searchActivity = (SearchActivity) this.target;
                int i = SearchActivity.DEFAULT_SORT_MODE;
                // checkNotNullParameter throws when target is null, so a branch fails before
                // touching any screen. The search screen then only stops its spinner and reloads
                // nothing.
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                searchActivity.getBinding().swipeRefreshLayout.setRefreshing(false);
                return;
            case 1:
                PeopleFragment peopleFragment = (PeopleFragment) this.target;
                int i2 = PeopleFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(peopleFragment, "this$0");
                // People clears members before fetchRecommendations runs, so that fetch starts
                // from an empty list.
                if (!peopleFragment.members.isEmpty()) {
                    peopleFragment.members.clear();
                }
                peopleFragment.fetchRecommendations();
                // Attendees reload only when sidebarId is non-empty. In that case paging restarts
                // at page 0 and offset 0, attendees are cleared and both flags are reset before
                // fetchAttendees(false). With an empty sidebarId only the recommendations refresh.
                if (peopleFragment.sidebarId.length() > 0) {
                    peopleFragment.currentPage = 0;
                    peopleFragment.offset = 0;
                    peopleFragment.attendees.clear();
                    peopleFragment.isRefreshing = false;
                    peopleFragment.isFiltering = false;
                    peopleFragment.fetchAttendees(false);
                }
                // Here, as in the other fetching branches, the spinner is stopped right after the
                // fetch call returns.
                peopleFragment.getBinding().swipeRefreshLayout.setRefreshing(false);
                return;
            case 2:
                LoungeFragment loungeFragment = (LoungeFragment) this.target;
                String str = LoungeFragment.cameFrom;
                Intrinsics.checkNotNullParameter(loungeFragment, "this$0");
                // Lounge restarts at page 1, while people restarts at page 0. Offset goes to 0 and
                // the loading, refreshing and callStarted flags are cleared before fetching.
                loungeFragment.currentPage = 1;
                loungeFragment.offset = 0;
                loungeFragment.isLoading = false;
                loungeFragment.isRefreshing = false;
                loungeFragment.callStarted = false;
                // When cameFrom equals HappeningNowFragment's simple name, showActiveTables is
                // forced on. Otherwise its earlier value is kept and passed to fetchTables.
                if (Intrinsics.areEqual(LoungeFragment.cameFrom, HappeningNowFragment.class.getSimpleName())) {
                    loungeFragment.showActiveTables = true;
                }
                loungeFragment.fetchTables(loungeFragment.showActiveTables);
                loungeFragment.getBinding().swipeRefreshLayout.setRefreshing(false);
                return;
            case 3:
                SpeakersFragment speakersFragment = (SpeakersFragment) this.target;
                int i3 = SpeakersFragment.DEFAULT_LANGUAGE;
                Intrinsics.checkNotNullParameter(speakersFragment, "this$0");
                // Speakers restart at page 1 with itemCount 0 and an emptied speakers list.
                speakersFragment.page = 1;
                speakersFragment.itemCount = 0;
                speakersFragment.isLoading = false;
                speakersFragment.isRefreshing = false;
                speakersFragment.speakers.clear();
                speakersFragment.fetchSpeakers();
                // binding may be null here; in that case the spinner is left as it is.
                FragmentPeopleBinding fragmentPeopleBinding = speakersFragment.binding;
                SwipeRefreshLayout swipeRefreshLayout = fragmentPeopleBinding != null ? fragmentPeopleBinding.swipeRefreshLayout : null;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                return;
            case 4:
                RoomsFragment roomsFragment = (RoomsFragment) this.target;
                int i4 = RoomsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(roomsFragment, "this$0");
                // Rooms restart at page 1, drop the loaded rooms, clear hasMoreRooms and set
                // sortReset before the fetch is chosen.
                roomsFragment.pageNumber = 1;
                roomsFragment.loadedCount = 0;
                roomsFragment.rooms.clear();
                roomsFragment.hasMoreRooms = false;
                roomsFragment.sortReset = true;
                // A cameFrom equal to HappeningNowFragment's simple name loads live rooms only.
                // Otherwise fetchAllRooms and then fetchNonLiveRooms both run.
                if (Intrinsics.areEqual(roomsFragment.cameFrom, HappeningNowFragment.class.getSimpleName())) {
                    roomsFragment.fetchLiveRooms();
                } else {
                    roomsFragment.fetchAllRooms();
                    roomsFragment.fetchNonLiveRooms();
                }
                roomsFragment.getBinding().swipeRefreshLayout.setRefreshing(false);
                return;
            case 5:
                ContestTabsFragment contestTabsFragment = (ContestTabsFragment) this.target;
                int i5 = ContestTabsFragment.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(contestTabsFragment, "this$0");
                // Contest tabs reset no counters; setupFragments is the whole refresh.
                contestTabsFragment.setupFragments();
                SwipeRefreshLayout swipeRefreshLayout2 = contestTabsFragment.getBinding().swipeRefreshLayout;
                if (swipeRefreshLayout2 != null) {
                    swipeRefreshLayout2.setRefreshing(false);
                    return;
                }
                return;
            case 6:
                ContestListFragment contestListFragment = (ContestListFragment) this.target;
                int i6 = ContestListFragment.DEFAULT_START_INDEX;
                Intrinsics.checkNotNullParameter(contestListFragment, "this$0");
                contestListFragment.pageCount = 0;
                contestListFragment.page = 0;
                // Adapters and item lists are set to null before fetchContestDetail, so nothing
                // from the old lists remains when it runs.
                contestListFragment.quizAdapter = null;
                contestListFragment.feedAdapter = null;
                contestListFragment.entryAdapter = null;
                contestListFragment.responseAdapter = null;
                contestListFragment.responseItems = null;
                contestListFragment.entryItems = null;
                contestListFragment.quizItems = null;
                contestListFragment.quizItemsBackup = null;
                contestListFragment.fetchContestDetail();
                // lastLoadedPosition is reset only after fetchContestDetail returns.
                contestListFragment.lastLoadedPosition = 0;
                QuizContestBinding quizContestBinding = contestListFragment.binding;
                SwipeRefreshLayout swipeRefreshLayout3 = quizContestBinding != null ? quizContestBinding.swipeRefreshLayout : null;
                if (swipeRefreshLayout3 != null) {
                    swipeRefreshLayout3.setRefreshing(false);
                    return;
                }
                return;
            default:
                FeedsFragment feedsFragment = (FeedsFragment) this.target;
                int i7 = FeedsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(feedsFragment, "this$0");
                feedsFragment.currentPage = 1;
                feedsFragment.feedsAdapter = null;
                feedsFragment.feedsItems = null;
                // Feeds restart at page 1 with the adapter and items dropped. They reload with the
                // current searchInput and selectedTags, so the active search and tag filter
                // survive the refresh.
                feedsFragment.loadFeeds(feedsFragment.searchInput, feedsFragment.selectedTags, false);
                feedsFragment.getBinding().swipeRefreshLayout.setRefreshing(false);
                return;
        }
    }
}
