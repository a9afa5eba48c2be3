/*
 * Resolves the views of the reception screen once, in the constructor, and exposes each as a final
 * field for the code that fills the sections. Several section containers and lists are reachable
 * under two or three names, because the constructor repeats the same id lookup for each name. The
 * sponsor pager is reached in two steps: the container is found on the screen, and UpItems then
 * searches inside it. The inflate overloads create the screen through DataBindingUtil, while bind
 * wraps a view that already exists.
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
import androidx.viewpager2.widget.ViewPager2;

import com.torritra.exin2022.R;

/**
 * Binding of res/layout/layout_reception_main.xml, the reception. The observers that fill a section
 * name its views their own way (roomsContainer for llRooms, eventListRecyclerView for
 * rvFeaturedSessionList, ...); those fields hold the same views.
 */
public class HomeBinding extends LayoutBinding {

    /** The sponsor-ads strip above the welcome card. */
    public static class UpItems {
        @NonNull public final ViewPager2 vpWelcomeContainer;

        /**
         * Searches only the subtree of the container passed in, not the whole screen.
         */
        UpItems(@NonNull View root) {
            vpWelcomeContainer = root.findViewById(R.id.vpWelcomeContainer);
        }
    }

    /**
     * Holds the nested lookup rather than a view; the pager is reached as
     * upItemsContainer.vpWelcomeContainer.
     */
    @NonNull public final UpItems upItemsContainer;
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Found by R.id.swipeRefreshLayout like the field above, so it is the same SwipeRefreshLayout;
     * stopping the refresh indicator through either name stops it for both.
     */
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final NestedScrollView nsView;
    @NonNull public final LinearLayout mainContainer;
    @NonNull public final ProgressBar pbLoadingState;
    @NonNull public final ViewPager2 viewPagerEventBanner;
    @NonNull public final View clWelcomeVideo;
    @NonNull public final TextView txtWelcomeText;
    @NonNull public final TextView txtWelcomeDesc;
    @NonNull public final ImageView ivWelcomeVideoImage;
    @NonNull public final LinearLayout llRooms;
    /**
     * roomsContainer and roomsLayout both repeat the R.id.llRooms lookup, so all three names refer
     * to one LinearLayout and a visibility change through any of them shows in the others.
     */
    @NonNull public final LinearLayout roomsContainer;
    @NonNull public final LinearLayout roomsLayout;
    @NonNull public final TextView txtRooms;
    @NonNull public final TextView txtRoomsViewAll;
    /**
     * Has its own id, separate from leaderboardProgressBar, so showing one spinner does not affect
     * the other.
     */
    @NonNull public final ProgressBar progressBar;
    @NonNull public final RecyclerView roomsList;
    @NonNull public final LinearLayout llFeaturedSponsors;
    /**
     * llEventListContainer and agendaLayout repeat the R.id.llFeaturedSponsors lookup, so they are
     * the same LinearLayout as llFeaturedSponsors.
     */
    @NonNull public final LinearLayout llEventListContainer;
    @NonNull public final LinearLayout agendaLayout;
    @NonNull public final View cvFeaturedSession;
    @NonNull public final TextView txtFeaturedSession;
    @NonNull public final TextView txtViewAllFeaturedSession;
    /**
     * Uses a different id from rvFeaturedSessionList, so the card list and the session list keep
     * separate adapters.
     */
    @NonNull public final RecyclerView rvFeaturedSessionCard;
    @NonNull public final RecyclerView rvFeaturedSessionList;
    /**
     * Same RecyclerView as rvFeaturedSessionList; a view holds one adapter, so setting an adapter
     * through either name replaces what the other shows.
     */
    @NonNull public final RecyclerView eventListRecyclerView;
    @NonNull public final LinearLayout llFeaturedSubSponsors;
    /**
     * liveAgendaLayout and agendaHeaderLayout repeat the R.id.llFeaturedSubSponsors lookup and are
     * the same LinearLayout as llFeaturedSubSponsors.
     */
    @NonNull public final LinearLayout liveAgendaLayout;
    @NonNull public final LinearLayout agendaHeaderLayout;
    @NonNull public final View cvLiveSession;
    @NonNull public final TextView txtLiveSession;
    @NonNull public final TextView txtViewAllLiveSessions;
    @NonNull public final RecyclerView rvLiveSessionsCard;
    @NonNull public final RecyclerView rvLiveSessionsList;
    /**
     * Found by R.id.rvLiveSessionsList, so it shares one adapter with rvLiveSessionsList;
     * rvLiveSessionsCard is a separate view.
     */
    @NonNull public final RecyclerView liveAgendaRecyclerView;
    @NonNull public final LinearLayout llLeaderboard;
    /**
     * Same LinearLayout as llLeaderboard, found by the same id.
     */
    @NonNull public final LinearLayout leaderboardLayout;
    @NonNull public final TextView txtLeaderboard;
    @NonNull public final TextView txtLeaderboardViewAll;
    @NonNull public final ProgressBar leaderboardProgressBar;
    @NonNull public final RecyclerView rvFeaturedLeaderboard;
    /**
     * Same RecyclerView as rvFeaturedLeaderboard, found by R.id.rvFeaturedLeaderboard.
     */
    @NonNull public final RecyclerView leaderboardRecyclerView;
    @NonNull public final LinearLayout llSpeakers;
    /**
     * Same LinearLayout as llSpeakers.
     */
    @NonNull public final LinearLayout peopleLayout;
    @NonNull public final View cvFeaturedSpeakers;
    @NonNull public final TextView txtFeaturedSpeakers;
    @NonNull public final TextView txtSpeakersViewAll;
    @NonNull public final RecyclerView rvFeaturedSpeakers;
    /**
     * Same RecyclerView as rvFeaturedSpeakers, so both names share its adapter.
     */
    @NonNull public final RecyclerView eventSpeakersRecyclerView;
    @NonNull public final LinearLayout llMyMeetins;
    /**
     * meetingsContainer and meetingsLayout repeat the R.id.llMyMeetins lookup and are the same
     * LinearLayout as llMyMeetins.
     */
    @NonNull public final LinearLayout meetingsContainer;
    @NonNull public final LinearLayout meetingsLayout;
    @NonNull public final TextView txtMyMeeting;
    @NonNull public final TextView txtMyMeetingsViewAll;
    @NonNull public final RecyclerView meetingsList;
    @NonNull public final LinearLayout boothSectionLayout;

    /**
     * root must contain every id used below, since findViewById returns null for an absent id and
     * no check follows. Each lookup is an independent search of root, so their order does not
     * matter. An alias repeats the search rather than copying a field, and on an unchanged tree
     * that search finds the same view.
     */
    public HomeBinding(@NonNull View root) {
        super(root);
        // The container is found first and handed to UpItems, which searches inside it; a layout
        // without upItemsContainer passes null, and the UpItems lookup then throws
        // NullPointerException.
        upItemsContainer = new UpItems(root.findViewById(R.id.upItemsContainer));
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh = root.findViewById(R.id.swipeRefreshLayout);
        nsView = root.findViewById(R.id.nsView);
        mainContainer = root.findViewById(R.id.mainContainer);
        pbLoadingState = root.findViewById(R.id.pbLoadingState);
        viewPagerEventBanner = root.findViewById(R.id.viewPagerEventBanner);
        clWelcomeVideo = root.findViewById(R.id.clWelcomeVideo);
        txtWelcomeText = root.findViewById(R.id.txtWelcomeText);
        txtWelcomeDesc = root.findViewById(R.id.txtWelcomeDesc);
        ivWelcomeVideoImage = root.findViewById(R.id.ivWelcomeVideoImage);
        llRooms = root.findViewById(R.id.llRooms);
        roomsContainer = root.findViewById(R.id.llRooms);
        roomsLayout = root.findViewById(R.id.llRooms);
        txtRooms = root.findViewById(R.id.txtRooms);
        txtRoomsViewAll = root.findViewById(R.id.txtRoomsViewAll);
        progressBar = root.findViewById(R.id.progressBar);
        roomsList = root.findViewById(R.id.roomsList);
        llFeaturedSponsors = root.findViewById(R.id.llFeaturedSponsors);
        llEventListContainer = root.findViewById(R.id.llFeaturedSponsors);
        agendaLayout = root.findViewById(R.id.llFeaturedSponsors);
        cvFeaturedSession = root.findViewById(R.id.cvFeaturedSession);
        txtFeaturedSession = root.findViewById(R.id.txtFeaturedSession);
        txtViewAllFeaturedSession = root.findViewById(R.id.txtViewAllFeaturedSession);
        rvFeaturedSessionCard = root.findViewById(R.id.rvFeaturedSessionCard);
        rvFeaturedSessionList = root.findViewById(R.id.rvFeaturedSessionList);
        eventListRecyclerView = root.findViewById(R.id.rvFeaturedSessionList);
        llFeaturedSubSponsors = root.findViewById(R.id.llFeaturedSubSponsors);
        liveAgendaLayout = root.findViewById(R.id.llFeaturedSubSponsors);
        agendaHeaderLayout = root.findViewById(R.id.llFeaturedSubSponsors);
        cvLiveSession = root.findViewById(R.id.cvLiveSession);
        txtLiveSession = root.findViewById(R.id.txtLiveSession);
        txtViewAllLiveSessions = root.findViewById(R.id.txtViewAllLiveSessions);
        rvLiveSessionsCard = root.findViewById(R.id.rvLiveSessionsCard);
        rvLiveSessionsList = root.findViewById(R.id.rvLiveSessionsList);
        liveAgendaRecyclerView = root.findViewById(R.id.rvLiveSessionsList);
        llLeaderboard = root.findViewById(R.id.llLeaderboard);
        leaderboardLayout = root.findViewById(R.id.llLeaderboard);
        txtLeaderboard = root.findViewById(R.id.txtLeaderboard);
        txtLeaderboardViewAll = root.findViewById(R.id.txtLeaderboardViewAll);
        leaderboardProgressBar = root.findViewById(R.id.leaderboardProgressBar);
        rvFeaturedLeaderboard = root.findViewById(R.id.rvFeaturedLeaderboard);
        leaderboardRecyclerView = root.findViewById(R.id.rvFeaturedLeaderboard);
        llSpeakers = root.findViewById(R.id.llSpeakers);
        peopleLayout = root.findViewById(R.id.llSpeakers);
        cvFeaturedSpeakers = root.findViewById(R.id.cvFeaturedSpeakers);
        txtFeaturedSpeakers = root.findViewById(R.id.txtFeaturedSpeakers);
        txtSpeakersViewAll = root.findViewById(R.id.txtSpeakersViewAll);
        rvFeaturedSpeakers = root.findViewById(R.id.rvFeaturedSpeakers);
        eventSpeakersRecyclerView = root.findViewById(R.id.rvFeaturedSpeakers);
        llMyMeetins = root.findViewById(R.id.llMyMeetins);
        meetingsContainer = root.findViewById(R.id.llMyMeetins);
        meetingsLayout = root.findViewById(R.id.llMyMeetins);
        txtMyMeeting = root.findViewById(R.id.txtMyMeeting);
        txtMyMeetingsViewAll = root.findViewById(R.id.txtMyMeetingsViewAll);
        meetingsList = root.findViewById(R.id.meetingsList);
        boothSectionLayout = root.findViewById(R.id.boothSectionLayout);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the screen with no parent and not attached; the caller adds the root view to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The result type is inferred from this method's return type; the object comes from
        // DataBindingUtil, and this method does not call the constructor above itself.
        return DataBindingUtil.inflate(inflater, R.layout.layout_reception_main, parent, attachToParent);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View view) {
        // Runs the constructor's lookups on a view already inflated elsewhere, without inflating
        // anything.
        return new HomeBinding(view);
    }
}
