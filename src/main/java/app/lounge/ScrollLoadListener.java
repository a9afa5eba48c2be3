/*
 * Starts loading the next page of a SpeakersFragment list when its NestedScrollView is scrolled
 * down to the bottom. To load, it sets the fragment's isLoading flag, shows the loader layout and
 * posts a ViewActionRunnable to the main thread after 500 ms. The same object also serves as an
 * RxJava consumer.
 */
package app.lounge;

import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.network.ViewFactory;

import app.bottomsheet.ViewActionRunnable;

import databinding.FragmentPeopleBinding;

import views.ScrollViews;
import android.view.View;

public final class ScrollLoadListener implements NestedScrollView.OnScrollChangeListener, io.reactivex.functions.Consumer {
    public final SpeakersFragment fragment;

    public ScrollLoadListener(SpeakersFragment fragment, int k2) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        // i2 is the new vertical scroll offset and i4 the old one. For example, with a helper
        // height of 2000 and a view height of 800, loading triggers once i2 is at least 1200 and
        // greater than i4, unless a refresh is running.
        SpeakersFragment this$0 = this.fragment;
        int i5 = SpeakersFragment.DEFAULT_LANGUAGE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Load the next page once the bottom is reached while scrolling down
        if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null && i2 >= ScrollViews.childMeasuredHeight(nestedScrollView, 1) - nestedScrollView.getMeasuredHeight() && i2 > i4 && !this$0.isRefreshing) {
            // Checking and setting isLoading here means repeated scroll events at the bottom start
            // only one delayed load while the flag stays true.
            if (ViewFactory.isNetworkConnected(this$0.getContext()) && !this$0.isLoading) {
                this$0.isLoading = true;
                FragmentPeopleBinding fragmentPeopleBinding = this$0.binding;
                RelativeLayout relativeLayout = fragmentPeopleBinding == null ? null : fragmentPeopleBinding.loaderLayout;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.VISIBLE);
                }
                new Handler(Looper.getMainLooper()).postDelayed(new ViewActionRunnable(this$0), 500L);
            }
        }
    }

    /**
     * Only calls requireActivity, which throws IllegalStateException if the fragment is detached;
     * the Boolean's value makes no difference.
     */
    @Override
    public void accept(Object obj) {
        Fragment this$0 = this.fragment;
        Boolean bool = (Boolean) obj;
        int i = SpeakersFragment.DEFAULT_LANGUAGE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.requireActivity();
    }
}
