/*
 * Handles taps on a feed row: type 0 asks the adapter's FeedsFragment to show a dialog for the
 * tapped item, and any other type opens the profile of the item's author through the adapter.
 */
package app.lounge2;

import android.view.View;

import com.torritra.models.feeds.FeedsItem;
import com.torritra.models.feeds.UserId;

import app.feed.presenter.FeedsFragment;

public final class FeedClickListener implements View.OnClickListener {
    public final int type;
    public final FeedsAdapter adapter;
    public final int position;

    public FeedClickListener(final FeedsAdapter adapter, final int position, final int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 0: {
                final FeedsAdapter adapter = this.adapter;
                final int position = this.position;
                final FeedsFragment feedsFragment = adapter.feedsFragment;
                // No range check here, so position must still index adapter.items when the tap
                // arrives, or the get call fails.
                final FeedsItem feedsItem = adapter.items.get(position);
                feedsFragment.showFeedDialog(feedsItem);
                return;
            }
            default: {
                final FeedsAdapter adapter = this.adapter;
                final int position = this.position;
                final UserId userId = adapter.items.get(position).getUserId();
                // When the item has no UserId, String.valueOf turns the null into the text "null",
                // and that text is what openUserProfile receives.
                adapter.openUserProfile(String.valueOf(userId == null ? null : userId.getId()));
                return;
            }
        }
    }
}
