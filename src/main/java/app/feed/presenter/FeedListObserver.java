/*
 * Updates the feeds screen from two streams, chosen by kind. Kind 0 receives the list of posts and
 * either shows the recycler view with an adapter holding that list or shows the empty state. Any
 * other kind stores the navigation data from a successful response on the fragment. The adapter
 * takes navigateResponse only when it is first built, so data from the other kind reaches it only
 * if it arrives before the first non-empty list.
 */
package app.feed.presenter;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.lounge2.FeedsAdapter;

import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.navigate.NavigateCallResponse;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import android.view.View;

public final class FeedListObserver implements Observer {
    public final int kind;
    public final FeedsFragment fragment;

    public FeedListObserver(FeedsFragment feedsFragment, int kind) {
        this.kind = kind;
        this.fragment = feedsFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                List list = (List) object;
                // The fresh list is at once replaced by the incoming one, which must be an
                // ArrayList or null; null or empty leads to the empty state.
                fragment.feedsItems = new ArrayList<>();
                ArrayList feedsItems = (ArrayList) list;
                fragment.feedsItems = feedsItems;
                if (feedsItems != null && !feedsItems.isEmpty()) {
                    fragment.getBinding().emptyStateContainer.setVisibility(View.GONE);
                    fragment.getBinding().emptyStateView.setVisibility(View.GONE);
                    fragment.getBinding().feedsRecyclerView.setVisibility(View.VISIBLE);
                    FeedsAdapter feedsAdapter = fragment.feedsAdapter;
                    FragmentActivity activity = fragment.getActivity();
                    // Without an attached activity no new adapter is built, and the recycler view
                    // may be given a null adapter.
                    if (feedsAdapter == null && activity != null) {
                        Context context = fragment.requireContext();
                        NavigateCallResponse navigateResponse = fragment.navigateResponse;
                        feedsAdapter = new FeedsAdapter(fragment, activity, context, navigateResponse);
                    }
                    // An adapter is built once, using whatever navigateResponse holds at that
                    // moment, and reused on later updates.
                    fragment.feedsAdapter = feedsAdapter;
                    // Sets the adapter only when it differs from the current one, so later updates
                    // keep the attached adapter instead of attaching it again.
                    if (fragment.getBinding().feedsRecyclerView.getAdapter() != fragment.feedsAdapter) {
                        fragment.getBinding().feedsRecyclerView.setAdapter(fragment.feedsAdapter);
                    }
                    FeedsAdapter adapter = fragment.feedsAdapter;
                    if (adapter != null) {
                        // The adapter gets the same list object the fragment now holds.
                        adapter.setItems(fragment.feedsItems);
                    }
                } else {
                    // Empty state: hides the list, shows the feed icon and hides the description
                    // and action.
                    fragment.getBinding().emptyStateContainer.setVisibility(View.VISIBLE);
                    fragment.getBinding().emptyStateView.setVisibility(View.VISIBLE);
                    fragment.getBinding().feedsRecyclerView.setVisibility(View.GONE);
                    ImageView imageView = fragment.getBinding().emptyStateLayout.emptyImage;
                    Context context = fragment.requireContext();
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_feed));
                    fragment.getBinding().emptyStateLayout.emptyDescription.setVisibility(View.GONE);
                    fragment.getBinding().emptyStateLayout.emptyAction.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                CommonResponse response = (CommonResponse) object;
                // An error keeps the previous navigateResponse; a success without data clears it
                // to null.
                if (response.getError() == null) {
                    Success success = response.getSuccess();
                    fragment.navigateResponse = success != null ? (NavigateCallResponse) success.getData() : null;
                }
                return;
            }
        }
    }
}
