/*
 * Collects the views of a contest screen that can show entries, responses or a quiz: lists, a
 * banner, counts, a leaderboard, a submit control and a progress bar. The constructor resolves
 * every view once from the root. Two nested header groups are found by their ids and handed to
 * their own binding classes. Several fields are second names for one view, so code using either
 * name touches the same widget. inflate builds the whole tree from the layout, while bind wraps a
 * tree that was already inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_contest_entries.xml: a contest's entries, responses or quiz. */
public class QuizContestBinding extends LayoutBinding {
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final LinearLayout feedContainer;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final ImageView bannerImage;
    @NonNull public final ImageView bannerView;
    @NonNull public final TextView captionText;
    @NonNull public final TextView statusText;
    @NonNull public final LinearLayout entryLayout;
    @NonNull public final LinearLayout emptyLayout;
    @NonNull public final ContestHeaderTitleBinding headerBinding;
    @NonNull public final LinearLayout noNotificationLayout;
    @NonNull public final HeaderNoNotificationsBinding headerNoNotifications;
    @NonNull public final TextView winnerLabel;
    @NonNull public final TextView countLabel;
    @NonNull public final LinearLayout correctAnsCount;
    @NonNull public final TextView correctAns;
    @NonNull public final LinearLayout responseContainer;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final RecyclerView rvEntries;
    @NonNull public final RecyclerView quizList;
    @NonNull public final LinearLayout leaderboardLayout;
    @NonNull public final TextView leaderboardTxt;
    @NonNull public final LinearLayout rewardClaimLayout;
    @NonNull public final TextView tvQuestionStatus;
    @NonNull public final TextView submitBtnMsg;
    @NonNull public final LinearLayout submitBtn;
    @NonNull public final TextView submitTxt;
    @NonNull public final TextView tvSubmit;
    @NonNull public final TextView submitButton;
    @NonNull public final TextView postEntry;
    @NonNull public final ProgressBar progressBar;

    public QuizContestBinding(@NonNull View root) {
        super(root);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        scrollView = root.findViewById(R.id.scrollView);
        feedContainer = root.findViewById(R.id.feedContainer);
        // contentLayout is not looked up: it holds the same LinearLayout as feedContainer, so
        // hiding or filling one does the same to the other.
        contentLayout = feedContainer;
        bannerImage = root.findViewById(R.id.bannerImage);
        bannerView = root.findViewById(R.id.bannerView);
        captionText = root.findViewById(R.id.captionText);
        statusText = root.findViewById(R.id.statusText);
        entryLayout = root.findViewById(R.id.entryLayout);
        // emptyLayout likewise shares entryLayout's view. Showing the empty state and showing the
        // entries act on one widget, so they cannot be toggled apart.
        emptyLayout = entryLayout;
        // Only the sub-view found under R.id.headerBinding is passed to
        // ContestHeaderTitleBinding.bind, not the screen root.
        headerBinding = ContestHeaderTitleBinding.bind(root.findViewById(R.id.headerBinding));
        noNotificationLayout = root.findViewById(R.id.noNotificationLayout);
        // As with the header above, only the sub-view with this id goes to
        // HeaderNoNotificationsBinding.bind.
        headerNoNotifications = HeaderNoNotificationsBinding.bind(root.findViewById(R.id.headerNoNotifications));
        winnerLabel = root.findViewById(R.id.winnerLabel);
        countLabel = root.findViewById(R.id.countLabel);
        correctAnsCount = root.findViewById(R.id.correctAnsCount);
        correctAns = root.findViewById(R.id.correctAns);
        responseContainer = root.findViewById(R.id.responseContainer);
        recyclerView = root.findViewById(R.id.recyclerView);
        rvEntries = root.findViewById(R.id.rvEntries);
        quizList = root.findViewById(R.id.quizList);
        leaderboardLayout = root.findViewById(R.id.leaderboardLayout);
        leaderboardTxt = root.findViewById(R.id.leaderboardTxt);
        rewardClaimLayout = root.findViewById(R.id.rewardClaimLayout);
        tvQuestionStatus = root.findViewById(R.id.tvQuestionStatus);
        submitBtnMsg = root.findViewById(R.id.submitBtnMsg);
        submitBtn = root.findViewById(R.id.submitBtn);
        submitTxt = root.findViewById(R.id.submitTxt);
        // tvSubmit is the same TextView as submitTxt, so text set through either name shows in the
        // same place.
        tvSubmit = submitTxt;
        submitButton = root.findViewById(R.id.submitButton);
        postEntry = root.findViewById(R.id.postEntry);
        progressBar = root.findViewById(R.id.progressBar);
    }

    @NonNull
    public static QuizContestBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller must add the binding's root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuizContestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When given, the parent supplies layout parameters for the new tree, and attachToParent
        // decides whether the tree is added to that parent at once.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_contest_entries, parent, attachToParent);
    }

    @NonNull
    public static QuizContestBinding bind(@NonNull View view) {
        // Runs every lookup again on the given view, which must already hold the layout's ids, for
        // example a tree inflated from fragment_contest_entries.
        return new QuizContestBinding(view);
    }
}
