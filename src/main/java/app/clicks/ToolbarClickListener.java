/*
 * Handles toolbar clicks on the feed detail screen according to a kind fixed at construction. Kind
 * 0 runs the activity's back navigation. Kind 1 and every other value open the likes bottom sheet
 * for the activity's current feed item, but only when its like count is above zero. The feed item
 * is read at click time, so the sheet reflects whatever item the activity holds when the tap
 * happens.
 */
package app.clicks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.bottomsheet.LikesBottomSheetFragment;

import com.torritra.models.feeds.FeedsItem;
import com.torritra.ui.activity.feed.FeedDetailActivity;

public final class ToolbarClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 means back, and 1 and every other value mean the likes
     * sheet.
     */
    public final int kind;

    /**
     * Host screen whose feedItem, navigationResponse, fragment manager and back handling are used
     * on each click.
     */
    public final FeedDetailActivity activity;

    public ToolbarClickListener(FeedDetailActivity feedDetailActivity, int kind) {
        this.kind = kind;
        this.activity = feedDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int likes;
        Integer likeCount;
        Integer likeCount2;
        int kind = this.kind;
        String str = null;
        FeedDetailActivity feedDetailActivity = this.activity;
        switch (kind) {
            case 0:
                int defaultValue = FeedDetailActivity.DEFAULT_VALUE;
                // Throws if the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(feedDetailActivity, "this$0");
                feedDetailActivity.onBackPressed();
                return;
            case 1:
                int defaultValue2 = FeedDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(feedDetailActivity, "this$0");
                FeedsItem feedsItem = feedDetailActivity.feedItem;
                // A missing item and a null like count both count as zero. For example, a count of
                // 0 or null does nothing, while 2 opens the sheet.
                if (feedsItem != null && (likeCount = feedsItem.getLikeCount()) != null) {
                    likes = likeCount.intValue();
                } else {
                    likes = 0;
                }
                if (likes > 0) {
                    LikesBottomSheetFragment.Companion companion = LikesBottomSheetFragment.Companion;
                    FeedsItem feedsItem2 = feedDetailActivity.feedItem;
                    // The id is read again from feedItem and is null when there is no item.
                    DialogFragment newInstance = LikesBottomSheetFragment.newInstance(feedsItem2 != null ? feedsItem2.getId() : null, false, feedDetailActivity.navigationResponse);
                    FragmentManager supportFragmentManager = feedDetailActivity.getSupportFragmentManager();
                    LikesBottomSheetFragment.Companion companion2 = LikesBottomSheetFragment.Companion;
                    newInstance.show(supportFragmentManager, LikesBottomSheetFragment.TAG);
                    return;
                }
                return;
            default:
                int defaultValue3 = FeedDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(feedDetailActivity, "this$0");
                FeedsItem feedsItem3 = feedDetailActivity.feedItem;
                // Repeats the kind 1 check. The only difference is that the id is first read into
                // str, so both paths pass the same id and the same flags.
                if (feedsItem3 != null && (likeCount2 = feedsItem3.getLikeCount()) != null) {
                    likes = likeCount2.intValue();
                } else {
                    likes = 0;
                }
                if (likes > 0) {
                    LikesBottomSheetFragment.Companion companion3 = LikesBottomSheetFragment.Companion;
                    FeedsItem feedsItem4 = feedDetailActivity.feedItem;
                    if (feedsItem4 != null) {
                        str = feedsItem4.getId();
                    }
                    // str stays null when feedItem is null, so the sheet then receives a null id.
                    DialogFragment newInstance2 = LikesBottomSheetFragment.newInstance(str, false, feedDetailActivity.navigationResponse);
                    FragmentManager supportFragmentManager2 = feedDetailActivity.getSupportFragmentManager();
                    LikesBottomSheetFragment.Companion companion4 = LikesBottomSheetFragment.Companion;
                    newInstance2.show(supportFragmentManager2, LikesBottomSheetFragment.TAG);
                    return;
                }
                return;
        }
    }
}
