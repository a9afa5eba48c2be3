/*
 * Applies vote and removal results to one row of the feeds list, chosen by kind: kind 0 copies
 * poll results onto a row, and any other kind removes a row. The row index comes from the stored
 * "itemPosition" preference, with the position given at construction as the fallback. That index
 * is checked against the adapter's item list before use. Every error response, in either kind,
 * goes to CommonUtils2.handleError with the error's message or an empty text. The removal kind
 * also reports a successful response's message through the same call.
 */
package app.feed.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.lounge2.FeedsAdapter;

import com.torritra.di.Store;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.feeds.FeedLikeResponse;
import com.torritra.models.feeds.FeedsItem;
import com.torritra.models.feeds.VoteResponse;

import io.agora.rtc.R;

import java.util.ArrayList;
import java.util.Collection;

import app.ui.AppPrefs;
import app.ui.CommonUtils2;

public final class FeedsObserver implements Observer {
    public final FeedsFragment fragment;
    /**
     * 0 selects the vote branch; any other value selects the removal branch.
     */
    public final int kind;
    /**
     * Fallback row index, used only when the preference has no stored itemPosition.
     */
    public final int position;

    public FeedsObserver(FeedsFragment feedsFragment, int position, int kind) {
        this.kind = kind;
        this.fragment = feedsFragment;
        this.position = position;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                CommonResponse response = (CommonResponse) obj;
                if (response.getError() == null) {
                    Context context = fragment.requireContext();
                    // Lazily creates the shared AppPrefs on a private preferences file named from
                    // the app name and Store.suffix, the same way FeedLikeObserver does.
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
                        // The stored value takes precedence; with no preferences instance the
                        // index is -1 and nothing is updated.
                        itemPosition = appPrefs.getInt("itemPosition", position);
                    }
                    Success success = response.getSuccess();
                    // Proceeds only when the success carries vote data and an index was found.
                    if ((success == null ? null : (VoteResponse) success.getData()) != null && itemPosition != -1) {
                        FeedsAdapter adapter = fragment.feedsAdapter;
                        int size;
                        ArrayList<FeedsItem> items;
                        // A missing adapter or list gives size 0, which fails the bounds check
                        // below.
                        if (adapter != null && (items = adapter.items) != null) {
                            size = items.size();
                        } else {
                            size = 0;
                        }
                        // Example: with 4 items, index 4 or more is skipped without any change or
                        // notify.
                        if (itemPosition < size) {
                            Success voteSuccess = response.getSuccess();
                            VoteResponse voteResponse;
                            if (voteSuccess == null) {
                                voteResponse = null;
                            } else {
                                voteResponse = (VoteResponse) voteSuccess.getData();
                            }
                            Collection options;
                            if (voteResponse == null) {
                                options = null;
                            } else {
                                options = voteResponse.getOption();
                            }
                            // A vote result with no options changes nothing, not even the result
                            // or total, and triggers no notify.
                            if (options != null && !options.isEmpty()) {
                                FeedsAdapter resultAdapter = fragment.feedsAdapter;
                                FeedsItem resultItem;
                                ArrayList<FeedsItem> resultItems;
                                if (resultAdapter != null && (resultItems = resultAdapter.items) != null) {
                                    resultItem = resultItems.get(itemPosition);
                                } else {
                                    resultItem = null;
                                }
                                if (resultItem != null) {
                                    // Result, total votes and options are copied onto the same row
                                    // in three separate lookups, each reading the adapter's list
                                    // again.
                                    resultItem.setResult(voteResponse == null ? null : voteResponse.getResult());
                                }
                                FeedsAdapter votesAdapter = fragment.feedsAdapter;
                                FeedsItem votesItem;
                                ArrayList<FeedsItem> votesItems;
                                if (votesAdapter != null && (votesItems = votesAdapter.items) != null) {
                                    votesItem = votesItems.get(itemPosition);
                                } else {
                                    votesItem = null;
                                }
                                if (votesItem != null) {
                                    votesItem.setTotalVotes(voteResponse == null ? null : voteResponse.getTotalVotes());
                                }
                                FeedsAdapter optionAdapter = fragment.feedsAdapter;
                                FeedsItem optionItem;
                                ArrayList<FeedsItem> optionItems;
                                if (optionAdapter != null && (optionItems = optionAdapter.items) != null) {
                                    optionItem = optionItems.get(itemPosition);
                                } else {
                                    optionItem = null;
                                }
                                if (optionItem != null) {
                                    optionItem.setOption(voteResponse != null ? voteResponse.getOption() : null);
                                }
                                RecyclerView.Adapter changedAdapter = fragment.feedsAdapter;
                                if (changedAdapter != null) {
                                    // Rebinds only this row so the poll shows the new figures.
                                    changedAdapter.notifyItemChanged(itemPosition);
                                }
                            }
                        }
                    }
                } else {
                    // requireActivity throws if the fragment is no longer attached, so this report
                    // needs the fragment to still have its activity.
                    FragmentActivity activity = fragment.requireActivity();
                    com.torritra.models.error.Error error = response.getError();
                    // The error is read again here for its message; it is non-null in this branch
                    // because the check above failed.
                    String message = response.getError().getMessage();
                    // A missing error message is passed on as an empty text.
                    CommonUtils2.INSTANCE.handleError(activity, error, message != null ? message : "");
                }
                return;
            }
            default: {
                CommonResponse response = (CommonResponse) obj;
                if (response.getError() == null) {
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
                        itemPosition = appPrefs.getInt("itemPosition", position);
                    }
                    Success success = response.getSuccess();
                    // The data is cast to FeedLikeResponse only to check that it is present; none
                    // of its fields are read.
                    if ((success == null ? null : (FeedLikeResponse) success.getData()) != null && itemPosition != -1) {
                        int size = 0;
                        FeedsAdapter adapter = fragment.feedsAdapter;
                        if (adapter != null) {
                            ArrayList<FeedsItem> items = adapter.items;
                            if (items != null) {
                                size = items.size();
                            }
                        }
                        // Checked against the list size before removal, so an index past the end
                        // removes nothing and sends no notice.
                        if (itemPosition < size) {
                            FeedsAdapter removeAdapter = fragment.feedsAdapter;
                            if (removeAdapter != null) {
                                ArrayList<FeedsItem> items = removeAdapter.items;
                                if (items != null) {
                                    // Removes by index, so every later row shifts down by one;
                                    // example: removing row 2 of 6 moves rows 3 to 5 into
                                    // positions 2 to 4.
                                    items.remove(itemPosition);
                                }
                            }
                            RecyclerView.Adapter removedAdapter = fragment.feedsAdapter;
                            if (removedAdapter != null) {
                                removedAdapter.notifyItemRemoved(itemPosition);
                            }
                            FeedsAdapter rangeAdapter = fragment.feedsAdapter;
                            if (rangeAdapter != null) {
                                // After the removal notice, rows from the removed index onward are
                                // marked changed so their views rebind with their new positions.
                                rangeAdapter.notifyItemRangeChanged(itemPosition, rangeAdapter.getItemCount());
                            }
                        }
                    }
                    FragmentActivity activity = fragment.requireActivity();
                    Success messageSuccess = response.getSuccess();
                    // Runs after every successful response, whether or not a row was removed;
                    // String.valueOf turns a missing message into the text "null".
                    CommonUtils2.INSTANCE.handleError(activity, null, String.valueOf(messageSuccess == null ? null : messageSuccess.getMessage()));
                } else {
                    FragmentActivity activity = fragment.requireActivity();
                    com.torritra.models.error.Error error = response.getError();
                    String message = response.getError().getMessage();
                    CommonUtils2.INSTANCE.handleError(activity, error, message != null ? message : "");
                }
                return;
            }
        }
    }
}
