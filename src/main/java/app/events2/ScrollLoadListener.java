/*
 * A scroll listener that requests the next page of search results when a SearchActivity's
 * NestedScrollView is scrolled down to its bottom. On a match it sets exhibitorEndReached, shows
 * the load-more spinner, and posts a SearchTask with the same mode to the main looper after 500
 * ms. The flag then stays set, blocking further requests, until other code clears it, as
 * LoadErrorObserver kind 1 does on an error. Mode 0 also requires a positive scroll position and
 * that the activity was opened from PeopleFragment2.
 */
package app.events2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.lounge.PeopleFragment2;
import app.network.ViewFactory;

import com.torritra.ui.activity.search.SearchActivity;

public final class ScrollLoadListener implements NestedScrollView.OnScrollChangeListener {
    /**
     * Passed on to SearchTask, so both classes must agree on what each mode means.
     */
    public final int mode;
    public final SearchActivity activity;

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        switch (this.mode) {
            case 0:
                SearchActivity this$0 = this.activity;

                int i5 = SearchActivity.DEFAULT_SORT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nestedScrollView, "v");
                // Bottom test: i2 (the new scrollY) must reach the last child's height minus the
                // viewport height, and i2 > i4 means the scroll moved down. With a 3000 px child
                // in a 1000 px view, it fires once scrollY is at least 2000 and rising. Paging
                // stops once either speakerEndReached or exhibitorEndReached is set.
                if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null && i2 >= nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && i2 > i4 && i2 > 0 && kotlin.jvm.internal.Intrinsics.areEqual(this$0.cameFrom, PeopleFragment2.class.getSimpleName()) && !this$0.speakerEndReached && ViewFactory.isNetworkConnected(this$0) && !this$0.exhibitorEndReached) {
                    // Set before the task is posted, so scroll events during the 500 ms delay fail
                    // the exhibitorEndReached check and queue no second task.
                    this$0.exhibitorEndReached = true;
                    this$0.getBinding().loadMoreProgress.setVisibility(View.VISIBLE);
                    new Handler(Looper.getMainLooper()).postDelayed(new SearchTask(this$0, 0), 500L);
                    return;
                }
                return;
            default:
                SearchActivity this$02 = this.activity;

                int i6 = SearchActivity.DEFAULT_SORT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Same bottom and direction test as mode 0, without the scroll-position and
                // cameFrom checks. Connectivity is checked on the application context.
                if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null && i2 >= nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && i2 > i4 && !this$02.speakerEndReached && ViewFactory.isNetworkConnected(this$02.getApplicationContext()) && !this$02.exhibitorEndReached) {
                    this$02.exhibitorEndReached = true;
                    this$02.getBinding().loadMoreProgress.setVisibility(View.VISIBLE);
                    new Handler(Looper.getMainLooper()).postDelayed(new SearchTask(this$02, 1), 500L);
                    return;
                }
                return;
        }
    }

    public ScrollLoadListener(SearchActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }
}
