/*
 * Reacts to a pull-to-refresh gesture on eight screens, picking the screen by the kind set in its
 * constructor and casting owner back to that type. Each branch resets the owner's paging and
 * loading fields to their starting values, drops or clears old data, and asks the owner to load
 * again. Most branches also turn off the refresh spinner through the owner's binding; some do this
 * before starting the load and some after. The listener keeps no state of its own beyond kind and
 * owner.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.lounge.LeaderBoardFragment;
import app.lounge.SessionHappeningNowFragment;
import app.profile.BookmarksDelegateFragment;
import app.schedule.MyScheduleMeetingsFragment;
import app.schedule.MyScheduleSessionFragment;

import com.torritra.ui.activity.chat.MessageListActivity;
import com.torritra.ui.activity.survey.GeneralSurveyActivity;

import databinding.GeneralSurveyBinding;
import databinding.MessageListBinding;
import databinding.VirtualBoothBinding;

import dorterex.DorteRexFragment;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Constructor order does not follow kind order: the happening-now fragment gets 3 and the
     * leaderboard 2, so onRefresh must keep those case numbers paired with those types.
     */
    public final int kind;
    public final Object owner;

    public SwipeRefreshListener(MessageListActivity trackingActivity) {
            this.kind = 0;
            this.owner = trackingActivity;}

    public SwipeRefreshListener(GeneralSurveyActivity trackingActivity) {
            this.kind = 1;
            this.owner = trackingActivity;}

    public SwipeRefreshListener(SessionHappeningNowFragment trackingActivity) {
            this.kind = 3;
            this.owner = trackingActivity;}

    public SwipeRefreshListener(LeaderBoardFragment trackingActivity) {
            this.kind = 2;
            this.owner = trackingActivity;}

    public SwipeRefreshListener(MyScheduleMeetingsFragment trackingActivity) {
            this.kind = 4;
            this.owner = trackingActivity;}

    public SwipeRefreshListener(MyScheduleSessionFragment trackingActivity) {
            this.kind = 5;
            this.owner = trackingActivity;}

    public SwipeRefreshListener(BookmarksDelegateFragment trackingActivity) {
            this.kind = 6;
            this.owner = trackingActivity;}

    public SwipeRefreshListener(DorteRexFragment trackingActivity) {
            this.kind = 7;
            this.owner = trackingActivity;}

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 0: {
                final MessageListActivity messageListActivity = (MessageListActivity) this.owner;

                ((MessageListBinding) messageListActivity.getBinding()).swipeRefresh.setRefreshing(false);
                // The spinner is already off, and the message list is emptied before fetchMessages
                // runs.
                messageListActivity.clearMessages();
                messageListActivity.fetchMessages();

                return;

            }
            case 1: {
                final GeneralSurveyActivity generalSurveyActivity = (GeneralSurveyActivity) this.owner;


                ((GeneralSurveyBinding) generalSurveyActivity.getBinding()).swipeRefresh.setRefreshing(false);
                // isLoading is set and both page counters return to 0 before loadSurveys, with
                // isFirstLoad marking the next load as the initial one.
                generalSurveyActivity.isLoading = true;
                generalSurveyActivity.pageCount  = 0;
                generalSurveyActivity.currentPage = 0;
                generalSurveyActivity.isFirstLoad = true;
                generalSurveyActivity.loadSurveys();

                return;
            }
            case 2 : {
                final LeaderBoardFragment leaderBoardFragment = (LeaderBoardFragment) this.owner;


                // Paging and scroll tracking reset to the top so the fetch starts from page 0.
                leaderBoardFragment.currentPage = 0;
                leaderBoardFragment.isPaging = false;
                leaderBoardFragment.totalScrolled = 0;
                leaderBoardFragment.isScrolling = false;
                leaderBoardFragment.fetchLeaderBoard();
                // The spinner is turned off right after the fetch is started.
                leaderBoardFragment.getBinding().swipeRefresh.setRefreshing(false);

                return;

            }
            case 3 : {
                final SessionHappeningNowFragment sessionHappeningNowFragment = (SessionHappeningNowFragment) this.owner;


                // Old items are cleared and isFirstLoad set before fetchSessions, which receives
                // an empty string and "YES" as given.
                sessionHappeningNowFragment.agendaItems.clear();
                sessionHappeningNowFragment.isFirstLoad = true;
                sessionHappeningNowFragment.fetchSessions("","YES");
                sessionHappeningNowFragment.getFragmentLayoutBinding().swipeRefresh.setRefreshing(false);
                return;
            }
            case 4: {
                final MyScheduleMeetingsFragment myScheduleMeetingsFragment = (MyScheduleMeetingsFragment) this.owner;


                // Meetings paging restarts at page 1 with offset 0, unlike the session list below,
                // which restarts at page 0.
                myScheduleMeetingsFragment.page = 1;
                myScheduleMeetingsFragment.offset = 0;
                myScheduleMeetingsFragment.schedules.clear();
                myScheduleMeetingsFragment.loading = false;
                myScheduleMeetingsFragment.endReached = false;
                myScheduleMeetingsFragment.fetchMeetings();
                myScheduleMeetingsFragment.getBinding().swipeRefresh.setRefreshing(false);
                return;
            }
            case 5 : {
                final MyScheduleSessionFragment myScheduleSessionFragment = (MyScheduleSessionFragment) this.owner;


                // Starts again from page 0 with nothing loaded and both the end and loading flags
                // cleared before loadSessions runs.
                myScheduleSessionFragment.page = 0;
                myScheduleSessionFragment.loadedCount = 0;
                myScheduleSessionFragment.endReached = false;
                myScheduleSessionFragment.loading = false;
                myScheduleSessionFragment.loadSessions();
                myScheduleSessionFragment.getBinding().swipeRefresh.setRefreshing(false);

                return;
            }
            case 6 : {
                final BookmarksDelegateFragment bookmarksDelegateFragment = (BookmarksDelegateFragment) this.owner;


                // Bookmarks restart at page 1 with zeroed totals and hasMorePages true.
                bookmarksDelegateFragment.currentPage = 1;
                bookmarksDelegateFragment.totalPages = 0;
                bookmarksDelegateFragment.totalItemCount = 0;
                bookmarksDelegateFragment.hasMorePages = true;
                bookmarksDelegateFragment.isLoadingMore = false;
                bookmarksDelegateFragment.firstVisiblePosition = 0;

// Clear old data based on module type
                if (Intrinsics.areEqual(bookmarksDelegateFragment.moduleType, "ATTENDEE")) {
                    bookmarksDelegateFragment.attendeeItems.clear();
                } else if (Intrinsics.areEqual(bookmarksDelegateFragment.moduleType, "SPEAKER")) {
                    bookmarksDelegateFragment.speakerItems.clear();
                }
                // Only the ATTENDEE and SPEAKER lists are cleared above; Intrinsics.areEqual is
                // null-safe, so a null or any other moduleType keeps its items.
                bookmarksDelegateFragment.callBookmarksApi(true);
                // This branch does not touch the swipe spinner and breaks out to the shared
                // return.
                break;
            }
            case 7 : {
                final DorteRexFragment  dorteRexFragment = (DorteRexFragment) this.owner;

                // Exhibitor paging resets to 0, and the adapter and list are set to null before
                // fetching with the fragment's default categories and tags.
                dorteRexFragment.currentPage = 0;
                dorteRexFragment.pageSize = 0;
                dorteRexFragment.exhibitorAdapter = null;
                dorteRexFragment.exhibitors = null;
                dorteRexFragment.hasMorePages = true;
                dorteRexFragment.fetchExhibitors(dorteRexFragment.defaultCategories, dorteRexFragment.defaultTags);
                // The spinner is turned off through the fragment's binding field after the fetch
                // starts; execution then reaches the final return.
                VirtualBoothBinding dorteRexBinding = dorteRexFragment.fragmentDorteRexBinding;
                dorteRexBinding.swipeRefresh.setRefreshing(false);

            }
        }
        // Reached after cases 6 and 7 and for any kind outside 0 to 7, which does nothing.
        return;
    }
}
