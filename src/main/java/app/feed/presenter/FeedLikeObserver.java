/*
 * Reacts to responses for a feed post and picks its branch by the kind set at construction. The
 * fragment constructor leaves the activity null and the activity constructor leaves the fragment
 * null, so kind 2 goes with the activity and the other kinds go with the fragment. The fragment
 * branches find the row from the stored "itemPosition" preference, falling back to the post's own
 * position. They check that row against the adapter's item list, change that item in place and
 * then notify the adapter for that row. Kind 2 changes the observed post object itself and has the
 * activity rebind it.
 */
package app.feed.presenter;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.lounge2.FeedsAdapter;
import kotlin.text.StringsKt;

import com.torritra.di.Store;
import com.torritra.models.common.CommonArrayResponse;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.feeds.FeedLikeResponse;
import com.torritra.models.feeds.FeedsItem;
import com.torritra.models.feeds.VoteResponse;
import com.torritra.ui.activity.feed.FeedDetailActivity;

import io.agora.rtc.R;

import java.util.ArrayList;
import java.util.Collection;

import app.ui.AppPrefs;

/**
 * Kind 0 applies a like toggle to one row. Kind 2 shows a vote on the open post's poll. Any other
 * kind marks one row as interested after a successful array response.
 */
public final class FeedLikeObserver implements Observer {
    /**
     * Also decides the type onChanged casts its argument to: CommonResponse for 0 and 2,
     * CommonArrayResponse for any other value.
     */
    public final int kind;
    /**
     * Null when built from the activity; kinds other than 2 read this fragment's adapter and
     * context, so they need it.
     */
    public final FeedsFragment fragment;
    public final FeedsItem feedItem;
    /**
     * Null when built from the fragment, so only the activity constructor suits kind 2.
     */
    public final FeedDetailActivity activity;

    public FeedLikeObserver(FeedsFragment feedsFragment, FeedsItem feedsItem, int kind) {
        this.kind = kind;
        this.fragment = feedsFragment;
        this.feedItem = feedsItem;
        this.activity = null;
    }

    public FeedLikeObserver(FeedsItem feedsItem, FeedDetailActivity feedDetailActivity, int kind) {
        this.kind = kind;
        this.fragment = null;
        this.feedItem = feedsItem;
        this.activity = feedDetailActivity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                CommonResponse response = (CommonResponse) object;
                // On an error response nothing in the list changes, but the in-progress flag at
                // the end of this branch is still cleared.
                if (response.getError() == null) {
                    Success success = response.getSuccess();
                    FeedLikeResponse likeResponse;
                    // A success without data leaves likeResponse null, which later sets the row's
                    // liked state to null and adds nothing to its count.
                    if (success == null) {
                        likeResponse = null;
                    } else {
                        likeResponse = (FeedLikeResponse) success.getData();
                    }
                    // Without an adapter there is no list to update, and control goes straight to
                    // clearing the in-progress flag.
                    if (fragment.feedsAdapter != null) {
                        Context context = fragment.requireContext();
                        // Creates the shared AppPrefs on first use, backed by a private
                        // SharedPreferences file (mode 0) whose name combines the app name
                        // resource with Store.suffix; later calls reuse the same instance.
                        if (AppPrefs.instance == null) {
                            AppPrefs.instance = new AppPrefs();
                            AppPrefs newPrefs = AppPrefs.instance;
                            if (newPrefs != null) {
                                String appName = context.getString(R.string.app_name);
                                newPrefs.prefs = context.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.suffix, 0);
                            }
                        }
                        int itemPosition = -1;
                        AppPrefs appPrefs = AppPrefs.instance;
                        if (appPrefs != null) {
                            Integer feedPosition = feedItem.getPosition();
                            if (feedPosition != null) {
                                itemPosition = feedPosition;
                            }
                            // The stored preference wins over the post's position, which only
                            // serves as the default when the key is absent. Example: the post says
                            // 3 and the preference holds 5, so row 5 is updated; with neither
                            // present the value stays -1 and nothing changes.
                            itemPosition = appPrefs.getInt("itemPosition", itemPosition);
                        }
                        if (itemPosition >= 0) {
                            FeedsAdapter adapter = fragment.feedsAdapter;
                            Collection items;
                            if (adapter == null) {
                                items = null;
                            } else {
                                items = adapter.items;
                            }
                            // An empty or absent list skips the update, just as an out-of-range
                            // position does.
                            if (items != null && !items.isEmpty()) {
                                FeedsAdapter sizeAdapter = fragment.feedsAdapter;
                                int size;
                                ArrayList<FeedsItem> sizeItems;
                                if (sizeAdapter != null && (sizeItems = sizeAdapter.items) != null) {
                                    size = sizeItems.size();
                                } else {
                                    size = 0;
                                }
                                // Guards the list lookups below: with 5 items, position 5 or more
                                // is skipped entirely, including the notify.
                                if (itemPosition < size) {
                                    FeedsAdapter checkAdapter = fragment.feedsAdapter;
                                    FeedsItem checkedItem;
                                    ArrayList<FeedsItem> checkItems;
                                    if (checkAdapter != null && (checkItems = checkAdapter.items) != null) {
                                        checkedItem = checkItems.get(itemPosition);
                                    } else {
                                        checkedItem = null;
                                    }
                                    // A null entry at this position skips both updates and the
                                    // notify.
                                    if (checkedItem != null) {
                                        FeedsAdapter likedAdapter = fragment.feedsAdapter;
                                        FeedsItem likedItem;
                                        ArrayList<FeedsItem> likedItems;
                                        if (likedAdapter != null && (likedItems = likedAdapter.items) != null) {
                                            likedItem = likedItems.get(itemPosition);
                                        } else {
                                            likedItem = null;
                                        }
                                        if (likedItem != null) {
                                            Boolean liked;
                                            String like;
                                            // Liked becomes true only for the text YES in any
                                            // letter case; any other text gives false, and no text
                                            // gives null.
                                            if (likeResponse != null && (like = likeResponse.isLike()) != null) {
                                                liked = StringsKt.equals(like, "YES", true);
                                            } else {
                                                liked = null;
                                            }
                                            likedItem.setLiked(liked);
                                        }
                                        FeedsItem countItem = null;
                                        FeedsAdapter countAdapter = fragment.feedsAdapter;
                                        if (countAdapter != null) {
                                            ArrayList<FeedsItem> countItems = countAdapter.items;
                                            if (countItems != null) {
                                                countItem = countItems.get(itemPosition);
                                            }
                                        }
                                        if (countItem != null) {
                                            FeedsAdapter currentAdapter = fragment.feedsAdapter;
                                            int currentCount;
                                            ArrayList<FeedsItem> currentItems;
                                            FeedsItem currentItem;
                                            Integer likeCount;
                                            if (currentAdapter != null && (currentItems = currentAdapter.items) != null
                                                    && (currentItem = currentItems.get(itemPosition)) != null
                                                    && (likeCount = currentItem.getLikeCount()) != null) {
                                                currentCount = likeCount;
                                            } else {
                                                currentCount = 0;
                                            }
                                            int countChange;
                                            String count;
                                            Integer parsedCount;
                                            // The response count is added to the row's current
                                            // count rather than replacing it. Example: current 10
                                            // with count "1" gives 11, and with "-1" gives 9; a
                                            // missing or non-numeric count adds 0, and a missing
                                            // current count starts from 0.
                                            if (likeResponse != null && (count = likeResponse.getCount()) != null
                                                    && (parsedCount = StringsKt.toIntOrNull(count)) != null) {
                                                countChange = parsedCount;
                                            } else {
                                                countChange = 0;
                                            }
                                            countItem.setLikeCount(currentCount + countChange);
                                        }
                                        RecyclerView.Adapter changedAdapter = fragment.feedsAdapter;
                                        if (changedAdapter != null) {
                                            // Rebinds only this row so the list shows the new
                                            // liked state and count.
                                            changedAdapter.notifyItemChanged(itemPosition);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Cleared on every normal return from kind 0, including errors and skipped
                // updates, so the flag does not stay set once a response arrives.
                fragment.likeInProgress = false;
                return;
            }
            case 2: {
                // The poll's options, results and total votes after the vote are copied onto the
                // post, which is then shown again.
                CommonResponse response = (CommonResponse) object;
                Success success = response.getSuccess();
                VoteResponse vote = success == null ? null : (VoteResponse) success.getData();
                // An error, or a success without vote data, leaves the post and the screen
                // unchanged.
                if (response.getError() == null && vote != null) {
                    feedItem.setResult(vote.getResult());
                    feedItem.setTotalVotes(vote.getTotalVotes());
                    feedItem.setOption(vote.getOption());
                    // Redraws the detail screen from the updated post; this needs the activity
                    // passed by the second constructor.
                    activity.bindFeedByType(feedItem);
                }
                return;
            }
            default: {
                // Unlike the other branches, this kind expects a CommonArrayResponse; only its
                // error is inspected, never its data.
                CommonArrayResponse response = (CommonArrayResponse) object;
                // A successful response counts only when the fragment already has an adapter;
                // otherwise nothing happens.
                if (response.getError() == null && fragment.feedsAdapter != null) {
                    Context context = fragment.requireContext();
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = new AppPrefs();
                        AppPrefs newPrefs = AppPrefs.instance;
                        if (newPrefs != null) {
                            String appName = context.getString(R.string.app_name);
                            newPrefs.prefs = context.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.suffix, 0);
                        }
                    }
                    AppPrefs appPrefs = AppPrefs.instance;
                    int itemPosition;
                    if (appPrefs == null) {
                        itemPosition = -1;
                    } else {
                        Integer feedPosition = feedItem.getPosition();
                        // Same lookup as kind 0: the stored preference first, then the post's
                        // position, then -1.
                        itemPosition = appPrefs.getInt("itemPosition", feedPosition == null ? -1 : feedPosition.intValue());
                    }
                    // -1 means no row could be found, and the update is skipped.
                    if (itemPosition != -1) {
                        int size = 0;
                        FeedsAdapter adapter = fragment.feedsAdapter;
                        if (adapter != null) {
                            ArrayList<FeedsItem> items = adapter.items;
                            if (items != null) {
                                size = items.size();
                            }
                        }
                        if (itemPosition < size) {
                            FeedsItem item = null;
                            FeedsAdapter itemAdapter = fragment.feedsAdapter;
                            if (itemAdapter != null) {
                                ArrayList<FeedsItem> items = itemAdapter.items;
                                if (items != null) {
                                    item = items.get(itemPosition);
                                }
                            }
                            if (item != null) {
                                // The interested flag is stored as the text "true", not as a
                                // boolean.
                                item.setIntrested("true");
                            }
                            RecyclerView.Adapter changedAdapter = fragment.feedsAdapter;
                            if (changedAdapter != null) {
                                // The notify runs even when the entry was null, which rebinds the
                                // row unchanged.
                                changedAdapter.notifyItemChanged(itemPosition);
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
