/*
 * Applies the results of androidx lifecycle observations to several host screens. Each constructor
 * fixes the host (owner), a list position and the branch number (kind), and onChanged casts owner
 * back to the matching type. Kinds 0, 3 and 4 remove one entry from a comments list. The index to
 * remove comes from the shared AppPrefs singleton under "itemPosition", with the constructor's
 * position as the fallback. Kinds 0 and 3 also decrement a comment count, rebind the item and
 * broadcast it. Kinds 1 and 2 toast a message and refresh one row, while kind 5 and the default
 * branch either toast success and notify one removed row or report the error.
 */
package app.clicks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.bottomsheet.SessionBottomSheet;
import app.tortetia.ContestDetailFragment;
import app.tortetia.ContestListFragment;
import app.lounge2.CommentsAdapter;

import com.torritra.di.Store;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.contest.ResponseContestItem;
import com.torritra.models.feeds.CommentsItem;
import com.torritra.models.feeds.FeedsItem;
import com.torritra.models.profile.BriefcaseActionResponse;
import com.torritra.ui.activity.feed.FeedDetailActivity;
import com.torritra.ui.activity.session.SessionDetailActivity;

import contest.ui.CommentAdapter;
import contest.ui.ContestCommentAdapter;

import databinding.QuizContestBinding;

import weldetec.WeldeTecProductFragment;
import weldetec.WeldeTecProductVideosFragment;

import io.agora.rtc.R;

import java.util.ArrayList;

import app.ui.AppPrefs;
import app.ui.CommonUtils2;
import android.view.View;

public final class ResponseObserver implements Observer {

    /**
     * Row index supplied by the host. Kinds 1, 2, 5 and 6 use it directly; kinds 0, 3 and 4 use it
     * only as the default when no itemPosition is saved in AppPrefs.
     */
    public final int position;

    /**
     * Host screen, held as Object so that one class can serve seven host types. onChanged casts it
     * according to kind, so kind and owner must always be set as a matching pair, as each
     * constructor does.
     */
    public final Object owner;

    /**
     * Kinds 0 to 5 have their own case. Every other value, including 6, reaches the default
     * branch, which treats owner as an WeldeTecProductVideosFragment.
     */
    public final int kind;

    /**
     * Each constructor pairs one host type with a fixed kind, 0 through 6 in order, and that order
     * must match the switch cases in onChanged.
     */
    public ResponseObserver(FeedDetailActivity feedDetailActivity, int position) {
        this.kind = 0;
        this.owner = feedDetailActivity;
        this.position = position;
    }

    public ResponseObserver(SessionDetailActivity sessionDetailActivity, int position) {
        this.kind = 1;
        this.owner = sessionDetailActivity;
        this.position = position;
    }

    public ResponseObserver(SessionBottomSheet sessionBottomSheet, int position) {
        this.kind = 2;
        this.owner = sessionBottomSheet;
        this.position = position;
    }

    public ResponseObserver(ContestDetailFragment contestDetailFragment, int position) {
        this.kind = 3;
        this.owner = contestDetailFragment;
        this.position = position;
    }

    public ResponseObserver(ContestListFragment contestListFragment, int position) {
        this.kind = 4;
        this.owner = contestListFragment;
        this.position = position;
    }

    public ResponseObserver(WeldeTecProductFragment weldeTecProductFragment, int position) {
        this.kind = 5;
        this.owner = weldeTecProductFragment;
        this.position = position;
    }

    public ResponseObserver(WeldeTecProductVideosFragment weldeTecProductVideosFragment, int position) {
        this.kind = 6;
        this.owner = weldeTecProductVideosFragment;
        this.position = position;
    }

    /**
     * Casts the new value according to kind: CommonResponse for kinds 0, 3, 4, 5 and the default,
     * BriefcaseActionResponse for kinds 1 and 2. A value of any other type throws
     * ClassCastException.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Scratch flag shared by kinds 1, 2 and 4. It records whether a message is non-empty or
        // whether the list has become empty, and it is 0 at the start of every call.
        int flag = 0;
        switch (this.kind) {
            case 0:
                FeedDetailActivity feedDetailActivity = (FeedDetailActivity) this.owner;
                int feedPosition = this.position;
                CommonResponse commonResponse = (CommonResponse) obj;
                int feedDefault = FeedDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(feedDetailActivity, "this$0");
                // Only a response without an error changes anything. When there is an error, kind
                // 0 returns without any feedback.
                if (commonResponse.getError() == null) {
                    // Creates the AppPrefs singleton on first use and opens its SharedPreferences
                    // in private mode (0), under a name built from a prefix, the app_name string
                    // and Store.prefsSuffix. Kinds 3 and 4 repeat this block, so whichever branch
                    // runs first performs the setup.
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = new AppPrefs();
                        AppPrefs appPrefs = AppPrefs.instance;
                        if (appPrefs != null) {
                            String string = feedDetailActivity.getString(R.string.app_name);
                            Store store = Store.instance;
                            appPrefs.prefs = feedDetailActivity.getSharedPreferences("TORRITRA_APP_" + string + "_" + Store.prefsSuffix, 0);
                        }
                    }
                    AppPrefs appPrefs2 = AppPrefs.instance;
                    // The saved itemPosition takes precedence over this.position. For example,
                    // with a saved value of 4 and a constructor position of 2, index 4 is removed.
                    int savedPosition = appPrefs2 == null ? -1 : appPrefs2.getInt("itemPosition", feedPosition);
                    CommentsAdapter commentsAdapter = feedDetailActivity.commentsAdapter;
                    if (commentsAdapter != null) {
                        ArrayList<CommentsItem> arrayList = commentsAdapter.comments;
                        if (arrayList != null) {
                            // ArrayList.remove(int) removes by index and shifts later comments
                            // down by one, which is why the range update below starts at that same
                            // index.
                            arrayList.remove(savedPosition);
                        }
                    }
                    CommentsAdapter commentsAdapter2 = feedDetailActivity.commentsAdapter;
                    if (commentsAdapter2 != null) {
                        commentsAdapter2.notifyItemRemoved(savedPosition);
                    }
                    CommentsAdapter commentsAdapter3 = feedDetailActivity.commentsAdapter;
                    if (commentsAdapter3 != null) {
                        // Rebinds from the removed index onward so that later rows show their
                        // shifted positions. The count is read after the removal.
                        commentsAdapter3.notifyItemRangeChanged(savedPosition, commentsAdapter3.getItemCount());
                    }
                    FeedsItem feedsItem = feedDetailActivity.feedItem;
                    if (feedsItem != null) {
                        Integer commentCount = feedsItem.getCommentCount();
                        // A null count is taken as 0 before subtracting one; for example, 5
                        // becomes 4.
                        feedsItem.setCommentCount(Integer.valueOf((commentCount == null ? 0 : commentCount.intValue()) - 1));
                    }
                    FeedsItem feedsItem2 = feedDetailActivity.feedItem;
                    if (feedsItem2 != null) {
                        // Rebinding after the decrement makes the bound views read the updated
                        // count.
                        feedDetailActivity.bindFeedByType(feedsItem2);
                    }
                    CommonUtils2 commonUtils2 = CommonUtils2.instance;
                    Success success = commonResponse.getSuccess();
                    // A missing success object or message becomes the text "null" through
                    // String.valueOf. The error argument is null because this path runs only when
                    // there was no error.
                    commonUtils2.handleError(feedDetailActivity, null, String.valueOf(success == null ? null : success.getMessage()));
                    Intent intent = new Intent();
                    intent.setAction("com.example.ACTION_SOMETHING");
                    intent.putExtra("FeedCommentData", feedDetailActivity.feedItem);
                    // Broadcasts the updated feed item under the extra FeedCommentData, so
                    // receivers registered for this action get the item with its new comment
                    // count.
                    feedDetailActivity.sendBroadcast(intent);
                    return;
                }
                return;
            case 1:
                SessionDetailActivity sessionDetailActivity = (SessionDetailActivity) this.owner;
                int sessionPosition = this.position;
                BriefcaseActionResponse briefcaseActionResponse = (BriefcaseActionResponse) obj;
                int sessionDefault = SessionDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(sessionDetailActivity, "this$0");
                // The message is toasted only when it is present and non-empty; both null and ""
                // skip the toast. The row refresh below runs in every case.
                if ((briefcaseActionResponse == null ? null : briefcaseActionResponse.getMessage()) != null) {
                    String message = briefcaseActionResponse.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    if (message.length() > 0) {
                        flag = 1;
                    }
                    if (flag != 0) {
                        Toast.makeText(sessionDetailActivity, message, Toast.LENGTH_SHORT).show();
                    }
                }
                RecyclerView.Adapter sessionAdapter = sessionDetailActivity.liveVideoHelper;
                // liveVideoHelper must be set, or this check throws. With a null payload, the row
                // at this.position is fully rebound.
                Intrinsics.checkNotNull(sessionAdapter);
                sessionAdapter.notifyItemRangeChanged(sessionPosition, 1, null);
                return;
            case 2:
                SessionBottomSheet sessionBottomSheet = (SessionBottomSheet) this.owner;
                int sheetPosition = this.position;
                BriefcaseActionResponse briefcaseActionResponse2 = (BriefcaseActionResponse) obj;
                SessionBottomSheet.Companion companion = SessionBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(sessionBottomSheet, "this$0");
                if ((briefcaseActionResponse2 == null ? null : briefcaseActionResponse2.getMessage()) != null) {
                    // requireActivity throws IllegalStateException when the sheet is not attached
                    // to an activity.
                    FragmentActivity sheetActivity = sessionBottomSheet.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(sheetActivity, "requireActivity()");
                    String message2 = briefcaseActionResponse2.getMessage();
                    if (message2 == null) {
                        message2 = "";
                    }
                    if (message2.length() > 0) {
                        flag = 1;
                    }
                    if (flag != 0) {
                        Toast.makeText(sheetActivity, message2, Toast.LENGTH_SHORT).show();
                    }
                }
                // Unlike kind 1, a null callback adapter is tolerated, and the row refresh is
                // simply skipped.
                RecyclerView.Adapter sheetAdapter = sessionBottomSheet.callback;
                if (sheetAdapter != null) {
                    sheetAdapter.notifyItemRangeChanged(sheetPosition, 1, null);
                    return;
                }
                return;
            case 3:
                ContestDetailFragment contestDetailFragment = (ContestDetailFragment) this.owner;
                int contestPosition = this.position;
                CommonResponse commonResponse2 = (CommonResponse) obj;
                int zeroValue = ContestDetailFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(contestDetailFragment, "this$0");
                // Applies the same removal sequence as kind 0, here to the contest detail's
                // comments. The order is lookup, remove, notify removal, refresh the range,
                // decrement the count, rebind, then broadcast.
                if (commonResponse2.getError() == null) {
                    Context requireContext = contestDetailFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = new AppPrefs();
                        AppPrefs appPrefs3 = AppPrefs.instance;
                        if (appPrefs3 != null) {
                            String string2 = requireContext.getString(R.string.app_name);
                            Store store2 = Store.instance;
                            appPrefs3.prefs = requireContext.getSharedPreferences("TORRITRA_APP_" + string2 + "_" + Store.prefsSuffix, 0);
                        }
                    }
                    AppPrefs appPrefs4 = AppPrefs.instance;
                    // Nullable Integer, so it is passed to Intrinsics.checkNotNull before each of its three uses.
                    Integer savedContestPosition = appPrefs4 == null ? null : Integer.valueOf(appPrefs4.getInt("itemPosition", contestPosition));
                    CommentAdapter commentAdapter = contestDetailFragment.adapter;
                    if (commentAdapter != null) {
                        ArrayList<ResponseContestItem> arrayList2 = commentAdapter.comments;
                        if (arrayList2 != null) {
                            Intrinsics.checkNotNull(savedContestPosition);
                            // The intValue call makes this remove by index rather than by object.
                            arrayList2.remove(savedContestPosition.intValue());
                        }
                    }
                    CommentAdapter commentAdapter2 = contestDetailFragment.adapter;
                    if (commentAdapter2 != null) {
                        Intrinsics.checkNotNull(savedContestPosition);
                        // The Integer is unboxed here, so this is the index-based notify call.
                        commentAdapter2.notifyItemRemoved(savedContestPosition);
                    }
                    CommentAdapter commentAdapter3 = contestDetailFragment.adapter;
                    if (commentAdapter3 != null) {
                        Intrinsics.checkNotNull(savedContestPosition);
                        int intValue = savedContestPosition.intValue();
                        CommentAdapter commentAdapter4 = contestDetailFragment.adapter;
                        // The range length is the adapter's item count, read after the removal.
                        Integer contestItemCount = commentAdapter4 == null ? null : Integer.valueOf(commentAdapter4.getItemCount());
                        Intrinsics.checkNotNull(contestItemCount);
                        commentAdapter3.notifyItemRangeChanged(intValue, contestItemCount);
                    }
                    ResponseContestItem responseContestItem = contestDetailFragment.contestItem;
                    if (responseContestItem != null) {
                        Integer commentCount2 = responseContestItem.getCommentCount();
                        // Unlike kind 0, a null comment count throws here instead of being taken
                        // as 0.
                        Intrinsics.checkNotNull(commentCount2);
                        responseContestItem.setCommentCount(Integer.valueOf(commentCount2.intValue() - 1));
                    }
                    // Runs even when contestItem is null.
                    contestDetailFragment.bindContestItem();
                    CommonUtils2 commonUtils22 = CommonUtils2.instance;
                    FragmentActivity requireActivity = contestDetailFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    Success success2 = commonResponse2.getSuccess();
                    // This branch passes the success object to Intrinsics.checkNotNull before reading its message;
                    // case 0 instead falls back to null.
                    Intrinsics.checkNotNull(success2);
                    // The success message is passed through String.valueOf, so a null message
                    // becomes "null".
                    commonUtils22.handleError(requireActivity, null, String.valueOf(success2.getMessage()));
                    Intent intent2 = new Intent();
                    intent2.setAction("com.example.ACTION_SOMETHING");
                    intent2.putExtra("FeedCommentData", contestDetailFragment.contestItem);
                    // The broadcast is sent through hostActivity, so when that is null nothing is
                    // sent, even though the list has already been updated.
                    Activity activity = contestDetailFragment.hostActivity;
                    if (activity != null) {
                        activity.sendBroadcast(intent2);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ContestListFragment contestListFragment = (ContestListFragment) this.owner;
                int listPosition = this.position;
                CommonResponse commonResponse3 = (CommonResponse) obj;
                int startIndex = ContestListFragment.DEFAULT_START_INDEX;
                Intrinsics.checkNotNullParameter(contestListFragment, "this$0");
                // As with kind 3, an error response leaves the list untouched and shows nothing.
                if (commonResponse3.getError() == null) {
                    Context requireContext2 = contestListFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = new AppPrefs();
                        AppPrefs appPrefs5 = AppPrefs.instance;
                        if (appPrefs5 != null) {
                            String string3 = requireContext2.getString(R.string.app_name);
                            Store store3 = Store.instance;
                            appPrefs5.prefs = requireContext2.getSharedPreferences("TORRITRA_APP_" + string3 + "_" + Store.prefsSuffix, 0);
                        }
                    }
                    AppPrefs appPrefs6 = AppPrefs.instance;
                    // The saved itemPosition overrides the constructor's position, just as in kind
                    // 3.
                    Integer savedListPosition = appPrefs6 == null ? null : Integer.valueOf(appPrefs6.getInt("itemPosition", listPosition));
                    // Everything from here on, including the empty-state switch, runs only when
                    // responseAdapter is non-null.
                    ContestCommentAdapter contestCommentAdapter = contestListFragment.responseAdapter;
                    if (contestCommentAdapter != null) {
                        ArrayList<ResponseContestItem> arrayList3 = contestCommentAdapter.responseContestList;
                        if (arrayList3 != null) {
                            Intrinsics.checkNotNull(savedListPosition);
                            arrayList3.remove(savedListPosition.intValue());
                        }
                        ContestCommentAdapter contestCommentAdapter2 = contestListFragment.responseAdapter;
                        if (contestCommentAdapter2 != null) {
                            Intrinsics.checkNotNull(savedListPosition);
                            contestCommentAdapter2.notifyItemRemoved(savedListPosition);
                        }
                        ContestCommentAdapter contestCommentAdapter3 = contestListFragment.responseAdapter;
                        if (contestCommentAdapter3 != null) {
                            Intrinsics.checkNotNull(savedListPosition);
                            int intValue2 = savedListPosition.intValue();
                            ContestCommentAdapter contestCommentAdapter4 = contestListFragment.responseAdapter;
                            ArrayList<ResponseContestItem> responseList;
                            // The range length comes from responseContestList.size() after the
                            // removal. For example, removing index 2 of 5 entries leaves 4, so the
                            // call refreshes 4 rows starting at row 2.
                            Integer responseCount = (contestCommentAdapter4 == null || (responseList = contestCommentAdapter4.responseContestList) == null) ? null : Integer.valueOf(responseList.size());
                            Intrinsics.checkNotNull(responseCount);
                            contestCommentAdapter3.notifyItemRangeChanged(intValue2, responseCount);
                        }
                        ContestCommentAdapter contestCommentAdapter5 = contestListFragment.responseAdapter;
                        // A count of 0 after the removal, for example after deleting the only
                        // remaining response, triggers the empty state.
                        if (contestCommentAdapter5 != null && contestCommentAdapter5.getItemCount() == 0) {
                            flag = 1;
                        }
                        if (flag != 0) {
                            QuizContestBinding quizContestBinding = contestListFragment.binding;
                            ViewGroup contentLayout = quizContestBinding == null ? null : quizContestBinding.contentLayout;
                            // The content layout is hidden first, so it stays hidden even if the
                            // empty layout below turns out to be missing.
                            if (contentLayout != null) {
                                contentLayout.setVisibility(View.GONE);
                            }
                            QuizContestBinding quizContestBinding2 = contestListFragment.binding;
                            LinearLayout linearLayout = quizContestBinding2 != null ? quizContestBinding2.emptyLayout : null;
                            // If the binding or its empty layout is missing, the call just ends.
                            if (linearLayout == null) {
                                return;
                            }
                            linearLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                WeldeTecProductFragment weldeTecProductFragment = (WeldeTecProductFragment) this.owner;
                int productPosition = this.position;
                CommonResponse commonResponse4 = (CommonResponse) obj;
                int defaultPosition = WeldeTecProductFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(weldeTecProductFragment, "this$0");
                // On success, the response's message is shown and the adapter is told that one row
                // was removed. On error, the error is passed to handleError.
                if (commonResponse4.getError() == null) {
                    CommonUtils2 commonUtils23 = CommonUtils2.instance;
                    FragmentActivity requireActivity2 = weldeTecProductFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    Success success3 = commonResponse4.getSuccess();
                    String message3 = success3 == null ? null : success3.getMessage();
                    // A success response without a message throws at this check.
                    Intrinsics.checkNotNull(message3);
                    // The message is shown over the host activity's window decor view; the
                    // remaining arguments are passed as given.
                    CommonUtils2.showToastDefault(commonUtils23, requireActivity2, message3, (ViewGroup) weldeTecProductFragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                    RecyclerView.Adapter weldeTecProductAdapter = weldeTecProductFragment.adapter;
                    Intrinsics.checkNotNull(weldeTecProductAdapter);
                    // No list entry is removed in this branch. The adapter is only notified, first
                    // of one removed row at this.position and then of a full data change that
                    // rebinds every row.
                    weldeTecProductAdapter.notifyItemRangeRemoved(productPosition, 1);
                    RecyclerView.Adapter weldeTecProductAdapter2 = weldeTecProductFragment.adapter;
                    Intrinsics.checkNotNull(weldeTecProductAdapter2);
                    weldeTecProductAdapter2.notifyDataSetChanged();
                    return;
                }
                CommonUtils2 commonUtils24 = CommonUtils2.instance;
                FragmentActivity requireActivity3 = weldeTecProductFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                // getError() is non-null on this path because the success path returned early. Its
                // message goes through String.valueOf, so a null message becomes "null".
                commonUtils24.handleError(requireActivity3, commonResponse4.getError(), String.valueOf(commonResponse4.getError().getMessage()));
                return;
            default:
                // Runs the same sequence as kind 5 for the kind-6 host: a toast and two adapter
                // notifications on success, or handleError on error.
                WeldeTecProductVideosFragment weldeTecProductVideosFragment = (WeldeTecProductVideosFragment) this.owner;
                int videoPosition = this.position;
                CommonResponse commonResponse5 = (CommonResponse) obj;
                int initialPosition = WeldeTecProductVideosFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(weldeTecProductVideosFragment, "this$0");
                if (commonResponse5.getError() == null) {
                    CommonUtils2 commonUtils25 = CommonUtils2.instance;
                    FragmentActivity requireActivity4 = weldeTecProductVideosFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity()");
                    Success success4 = commonResponse5.getSuccess();
                    String message4 = success4 == null ? null : success4.getMessage();
                    Intrinsics.checkNotNull(message4);
                    CommonUtils2.showToastDefault(commonUtils25, requireActivity4, message4, (ViewGroup) weldeTecProductVideosFragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                    RecyclerView.Adapter weldeTecProductVideosAdapter = weldeTecProductVideosFragment.adapter;
                    // The adapter must be set, or this check throws before any notification is
                    // sent.
                    Intrinsics.checkNotNull(weldeTecProductVideosAdapter);
                    weldeTecProductVideosAdapter.notifyItemRangeRemoved(videoPosition, 1);
                    RecyclerView.Adapter weldeTecProductVideosAdapter2 = weldeTecProductVideosFragment.adapter;
                    Intrinsics.checkNotNull(weldeTecProductVideosAdapter2);
                    weldeTecProductVideosAdapter2.notifyDataSetChanged();
                    return;
                }
                CommonUtils2 commonUtils26 = CommonUtils2.instance;
                FragmentActivity requireActivity5 = weldeTecProductVideosFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity()");
                // Passes both the error object and its message text.
                commonUtils26.handleError(requireActivity5, commonResponse5.getError(), String.valueOf(commonResponse5.getError().getMessage()));
                return;
        }
    }
}
