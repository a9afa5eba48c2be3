/*
 * Binds the leaderboard screen: a title, pull-to-refresh, a sponsor banner, links to the points
 * rules and the rewards, a podium of three leaders, a fourth-place row, a paged rank list with a
 * load-more spinner, an empty panel and a confetti view. The constructor resolves each id once
 * under the root. Several fields are second names for a view already found, and the sponsor banner
 * is wrapped in its own binding object rather than held as a plain view. inflate reaches
 * DataBindingUtil with this layout's id, and bind calls the constructor on a view the caller
 * supplies.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/leaderboard_frag_layout.xml, the leaderboard: title, sponsor banner, points and rewards links, the top-three podium, the fourth place, the paged ranks and the confetti. */
public class LeaderboardFragLayoutBinding extends LayoutBinding {
    @NonNull public final android.widget.TextView titleText;
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    /**
     * swipeRefresh gets no lookup of its own; it is assigned from swipeRefreshLayout, so both
     * fields hold one container and starting or stopping the refresh indicator through either name
     * acts on the same view.
     */
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull public final databinding.SponsorAdBannerBinding sponsorAdBanner;
    @NonNull public final android.widget.LinearLayout linPoints;
    @NonNull public final android.widget.LinearLayout pointsLayout;
    @NonNull public final android.widget.FrameLayout frmGift;
    @NonNull public final android.widget.FrameLayout giftFrame;
    @NonNull public final android.widget.LinearLayout leaderBoardContentLayout;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutFirstMain;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout firstUserMainLayout;
    @NonNull public final android.widget.FrameLayout firstUserLayout;
    @NonNull public final com.torritra.utils.CircularImageView firstUserImage;
    @NonNull public final android.widget.LinearLayout firstUserDetailsLayout;
    @NonNull public final android.widget.LinearLayout firstUserInfo;
    @NonNull public final android.widget.TextView firstUserName;
    @NonNull public final android.widget.TextView tvFirstUserDesignation;
    @NonNull public final android.widget.TextView tvSecondUserDesignation;
    @NonNull public final android.widget.TextView tvThirdUserDesignation;
    @NonNull public final android.widget.TextView tvCurrentUserDesignation;
    @NonNull public final android.widget.TextView firstUserScore;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutSecondMain;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout secondUserMainLayout;
    @NonNull public final android.widget.FrameLayout secondUserLayout;
    @NonNull public final com.torritra.utils.CircularImageView secondUserImage;
    @NonNull public final android.widget.LinearLayout secondUserDetailsLayout;
    @NonNull public final android.widget.LinearLayout secondUserInfo;
    @NonNull public final android.widget.TextView secondUserName;
    @NonNull public final android.widget.TextView secondUserScore;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutThirdMain;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout thirdUserMainLayout;
    @NonNull public final android.widget.FrameLayout thirdUserLayout;
    @NonNull public final com.torritra.utils.CircularImageView thirdUserImage;
    @NonNull public final android.widget.LinearLayout thirdUserDetailsLayout;
    @NonNull public final android.widget.LinearLayout thirdUserInfo;
    @NonNull public final android.widget.TextView thirdUserName;
    @NonNull public final android.widget.TextView thirdUserScore;
    @NonNull public final android.widget.LinearLayout linFourthUser;
    @NonNull public final android.widget.LinearLayout fourthUserLayout;
    @NonNull public final android.widget.TextView fourthUserRank;
    @NonNull public final com.torritra.utils.CircularImageView fourthUserImage;
    @NonNull public final android.widget.TextView fourthUserName;
    @NonNull public final android.widget.TextView fourthUserScore;
    @NonNull public final android.widget.LinearLayout rankListLayout;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView recyclerView;
    @NonNull public final android.widget.ProgressBar progressLoadMore;
    @NonNull public final android.widget.LinearLayout noDataLayout;
    @NonNull public final nl.dionsegijn.konfetti.KonfettiView konfettiView;

    /**
     * Each of the 49 final fields below must be assigned exactly once in this constructor, or the
     * class will not compile; super(root) has to come first.
     */
    public LeaderboardFragLayoutBinding(@NonNull View root) {
        super(root);
        titleText = root.findViewById(R.id.titleText);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh = swipeRefreshLayout;
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        // The view with id sponsorAdBanner is passed to the package-level
        // databinding.SponsorAdBannerBinding.bind, and the binding it returns is stored instead of
        // the raw view.
        sponsorAdBanner = databinding.SponsorAdBannerBinding.bind(root.findViewById(R.id.sponsorAdBanner));
        linPoints = root.findViewById(R.id.linPoints);
        // pointsLayout and, two lines below, giftFrame copy the references just found for
        // linPoints and frmGift, so each pair is one view. For example, a click listener set on
        // giftFrame replaces one set earlier on frmGift, since a view holds a single click
        // listener.
        pointsLayout = linPoints;
        frmGift = root.findViewById(R.id.frmGift);
        giftFrame = frmGift;
        leaderBoardContentLayout = root.findViewById(R.id.leaderBoardContentLayout);
        constraintLayoutFirstMain = root.findViewById(R.id.constraintLayoutFirstMain);
        // firstUserMainLayout, like secondUserMainLayout and thirdUserMainLayout further down,
        // reuses the podium ConstraintLayout just found rather than looking up an id of its own.
        firstUserMainLayout = constraintLayoutFirstMain;
        firstUserLayout = root.findViewById(R.id.firstUserLayout);
        firstUserImage = root.findViewById(R.id.firstUserImage);
        firstUserDetailsLayout = root.findViewById(R.id.firstUserDetailsLayout);
        firstUserInfo = root.findViewById(R.id.firstUserInfo);
        firstUserName = root.findViewById(R.id.firstUserName);
        // All four designation labels, for the three podium places and tvCurrentUserDesignation,
        // are looked up together here after the first user's name. Their place in this sequence
        // has no effect, because every lookup is independent.
        tvFirstUserDesignation = root.findViewById(R.id.tvFirstUserDesignation);
        tvSecondUserDesignation = root.findViewById(R.id.tvSecondUserDesignation);
        tvThirdUserDesignation = root.findViewById(R.id.tvThirdUserDesignation);
        tvCurrentUserDesignation = root.findViewById(R.id.tvCurrentUserDesignation);
        firstUserScore = root.findViewById(R.id.firstUserScore);
        constraintLayoutSecondMain = root.findViewById(R.id.constraintLayoutSecondMain);
        secondUserMainLayout = constraintLayoutSecondMain;
        secondUserLayout = root.findViewById(R.id.secondUserLayout);
        secondUserImage = root.findViewById(R.id.secondUserImage);
        secondUserDetailsLayout = root.findViewById(R.id.secondUserDetailsLayout);
        secondUserInfo = root.findViewById(R.id.secondUserInfo);
        secondUserName = root.findViewById(R.id.secondUserName);
        secondUserScore = root.findViewById(R.id.secondUserScore);
        constraintLayoutThirdMain = root.findViewById(R.id.constraintLayoutThirdMain);
        thirdUserMainLayout = constraintLayoutThirdMain;
        thirdUserLayout = root.findViewById(R.id.thirdUserLayout);
        thirdUserImage = root.findViewById(R.id.thirdUserImage);
        thirdUserDetailsLayout = root.findViewById(R.id.thirdUserDetailsLayout);
        thirdUserInfo = root.findViewById(R.id.thirdUserInfo);
        thirdUserName = root.findViewById(R.id.thirdUserName);
        thirdUserScore = root.findViewById(R.id.thirdUserScore);
        linFourthUser = root.findViewById(R.id.linFourthUser);
        // fourthUserLayout is the same LinearLayout as linFourthUser, so hiding the fourth-place
        // row through either name hides the one row.
        fourthUserLayout = linFourthUser;
        fourthUserRank = root.findViewById(R.id.fourthUserRank);
        fourthUserImage = root.findViewById(R.id.fourthUserImage);
        fourthUserName = root.findViewById(R.id.fourthUserName);
        fourthUserScore = root.findViewById(R.id.fourthUserScore);
        rankListLayout = root.findViewById(R.id.rankListLayout);
        // recyclerView and progressLoadMore are separate views, so the visibility of the load-more
        // spinner is managed apart from the list itself.
        recyclerView = root.findViewById(R.id.recyclerView);
        progressLoadMore = root.findViewById(R.id.progressLoadMore);
        noDataLayout = root.findViewById(R.id.noDataLayout);
        // konfettiView, from the nl.dionsegijn.konfetti library, is found by id like the others;
        // the layout must declare that same class or the implicit cast throws ClassCastException.
        konfettiView = root.findViewById(R.id.konfettiView);
    }

    @NonNull
    public static LeaderboardFragLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The convenience form passes no parent and no attaching, so the caller adds the returned
        // root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeaderboardFragLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.leaderboard_frag_layout, parent, attachToParent);
    }

    @NonNull
    public static LeaderboardFragLayoutBinding bind(@NonNull View view) {
        return new LeaderboardFragLayoutBinding(view);
    }
}
