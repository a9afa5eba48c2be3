/*
 * Runnable bound to the search activity that loads more results when run. A non-zero taskType
 * reruns the room search. Type 0 advances the page counter of the list or lists chosen by the
 * activity's subPageIndex, then searches again with the current query.
 */
package app.events2;

import com.torritra.ui.activity.search.SearchActivity;

public final class SearchTask implements Runnable {
    public final int taskType;
    public final SearchActivity activity;

    public SearchTask(SearchActivity activity, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.taskType != 0) {
            SearchActivity activity = this.activity;
            int sortMode = SearchActivity.DEFAULT_SORT_MODE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.searchRooms(activity.query);
            return;
        }
        SearchActivity activity = this.activity;
        int sortMode = SearchActivity.DEFAULT_SORT_MODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // subPageIndex 0 pages speakers, 1 pages attendees, and any other value, such as the 2 set
        // for the ALL view, pages both. Each counter is incremented and its reset flag set before
        // the matching search call, so that call sees the next page.
        int subPageIndex = activity.subPageIndex;
        if (subPageIndex == 0) {
            activity.speakerReset = true;
            activity.speakerPage++;
            activity.searchSpeakers(activity.query);
        } else if (subPageIndex != 1) {
            activity.attendeeReset = true;
            activity.speakerReset = true;
            activity.speakerPage++;
            activity.attendeePage++;
            activity.searchSpeakers(activity.query);
            activity.searchAttendees(activity.query);
        } else {
            activity.attendeePage++;
            activity.attendeeReset = true;
            activity.searchAttendees(activity.query);
        }
    }
}
