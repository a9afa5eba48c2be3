/*
 * Handles clicks on the feed detail screen, with the action chosen by the kind fixed at
 * construction. Kind 0 opens the likes bottom sheet for the activity's current feed item, but only
 * when its like count is above zero. Any other kind builds and shows the more-options dialog for
 * that item. Both branches read the activity's feedItem at click time, so they act on whatever
 * item the activity holds when the tap happens. Both show their dialog through the activity's
 * support fragment manager.
 */
package app.clicks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.bottomsheet.FeedMoreDialogFragment;
import app.bottomsheet.LikesBottomSheetFragment;

import com.torritra.models.feeds.FeedsItem;
import com.torritra.ui.activity.feed.FeedDetailActivity;

public final class FeedClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 opens the likes sheet, and every other value opens the
     * more-options dialog.
     */
    public final int kind;

    /**
     * Host screen. Its feedItem, isOwnFeed and navigationResponse are read on every click, and its
     * fragment manager shows the dialog.
     */
    public final FeedDetailActivity activity;

    public FeedClickListener(FeedDetailActivity feedDetailActivity, int kind) {
        this.kind = kind;
        this.activity = feedDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int likes;
        Integer likeCount;
        Integer position;
        int kind = this.kind;
        String str = null;
        FeedDetailActivity feedDetailActivity = this.activity;
        switch (kind) {
            case 0:
                int defaultValue = FeedDetailActivity.DEFAULT_VALUE;
                // Throws if the listener was built with a null activity, before any of its fields
                // are read.
                Intrinsics.checkNotNullParameter(feedDetailActivity, "this$0");
                FeedsItem feedsItem = feedDetailActivity.feedItem;
                // A missing item and a null like count both count as zero. For example, a null
                // count skips the sheet, while a count of 3 opens it.
                if (feedsItem != null && (likeCount = feedsItem.getLikeCount()) != null) {
                    likes = likeCount.intValue();
                } else {
                    likes = 0;
                }
                if (likes > 0) {
                    LikesBottomSheetFragment.Companion companion = LikesBottomSheetFragment.Companion;
                    FeedsItem feedsItem2 = feedDetailActivity.feedItem;
                    // The feed id is read again here rather than kept from the count check, and it
                    // is null when feedItem is null.
                    DialogFragment newInstance = LikesBottomSheetFragment.newInstance(feedsItem2 != null ? feedsItem2.getId() : null, false, feedDetailActivity.navigationResponse);
                    FragmentManager supportFragmentManager = feedDetailActivity.getSupportFragmentManager();
                    LikesBottomSheetFragment.Companion companion2 = LikesBottomSheetFragment.Companion;
                    newInstance.show(supportFragmentManager, LikesBottomSheetFragment.TAG);
                    return;
                }
                return;
            default:
                int defaultValue2 = FeedDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(feedDetailActivity, "this$0");
                FeedMoreDialogFragment.Companion companion3 = FeedMoreDialogFragment.Companion;
                FeedsItem feedsItem3 = feedDetailActivity.feedItem;
                if (feedsItem3 != null) {
                    // str stays null when there is no feed item.
                    str = feedsItem3.getId();
                }
                boolean isOwnFeed = feedDetailActivity.isOwnFeed;
                FeedsItem feedsItem4 = feedDetailActivity.feedItem;
                // Falls back to position 0 when the item or its position is null, so the not-null
                // check below always passes. For example, a position of 7 stays 7.
                Integer feedPosition = Integer.valueOf((feedsItem4 == null || (position = feedsItem4.getPosition()) == null) ? 0 : position.intValue());
                FeedMoreDialogFragment newInstance2 = new FeedMoreDialogFragment();
                newInstance2.isContest = false;
                newInstance2.feedTitle = "";
                // String.valueOf turns a null id into the text "null" rather than leaving the
                // field null.
                newInstance2.feedId = String.valueOf(str);
                // The secondary layout is shown only when the activity has marked the feed with
                // isOwnFeed.
                newInstance2.showSecondaryLayout = isOwnFeed;
                Intrinsics.checkNotNull(feedPosition);
                newInstance2.position = feedPosition;
                newInstance2.feedActionListener = feedDetailActivity;
                FragmentManager supportFragmentManager2 = feedDetailActivity.getSupportFragmentManager();
                FeedMoreDialogFragment.Companion companion4 = FeedMoreDialogFragment.Companion;
                newInstance2.show(supportFragmentManager2, FeedMoreDialogFragment.TAG);
                return;
        }
    }
}
