/*
 * Builds, in one constructor, a Player holder and a Tabs holder over the whole screen root, a
 * details binding over that same root, and direct fields for the seek bar, the play/pause image,
 * the time texts and the status texts. Each group is created once and then shared under the extra
 * field names, so the aliases are equal references rather than copies. Player and Tabs are plain
 * holders, not bindings: they only run findViewById on the root they get. inflate builds the
 * layout through DataBindingUtil, and bind wraps an existing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torritra.exin2022.R;

/**
 * Binding of res/layout/activity_session_detail.xml: the session screen, a player over the
 * session's details with its engagement tabs in a bottom sheet. Its callers reach the views through
 * several group names (the player as sessionPlayer, layoutPlayer and sessionContent, the details as
 * mainLayout and sessionBottomSheet); each group looks its views up over the whole screen, so a view
 * named in two groups is the same view.
 */
public class ActivitySessionDetailBinding extends LayoutBinding {

    /** The player's views. */
    public static final class Player {
        @NonNull public final FrameLayout streamContainer;
        @NonNull public final FrameLayout videoContainer;
        @NonNull public final WebView webView;
        /**
         * Same reference as webView, assigned from it in the constructor.
         */
        @NonNull public final WebView playerWebView;
        @NonNull public final VideoView videoView;
        /**
         * Typed as plain View, so callers get only View methods here unless they cast.
         */
        @NonNull public final View videoOverlay;
        @NonNull public final ImageView playOverlay;
        @NonNull public final TextView tvLive;
        @NonNull public final ProgressBar progressLoader;
        @NonNull public final LinearLayout placeholderLayout;
        @NonNull public final ImageView videoPlaceholder;
        @NonNull public final FrameLayout progressContainer;
        /**
         * Separate from progressLoader; each ProgressBar has its own id.
         */
        @NonNull public final ProgressBar progressBar;
        @NonNull public final LinearLayout noContentLayout;
        @NonNull public final ImageView noContentImage;
        @NonNull public final TextView noContentText;
        @NonNull public final LinearLayout controlsContainer;
        @NonNull public final TextView liveIndicator;
        @NonNull public final ImageView minimizeButton;
        @NonNull public final ImageView fullScreenButton;
        @NonNull public final LinearLayout upcomingSessionLayout;

        /**
         * Receives the screen root, so every lookup here spans the whole screen. Player extends
         * only Object, so there is no binding constructor to call.
         */
        Player(@NonNull View root) {
            streamContainer = root.findViewById(R.id.streamContainer);
            videoContainer = root.findViewById(R.id.videoContainer);
            webView = root.findViewById(R.id.webView);
            playerWebView = webView;
            videoView = root.findViewById(R.id.videoView);
            videoOverlay = root.findViewById(R.id.videoOverlay);
            playOverlay = root.findViewById(R.id.playOverlay);
            tvLive = root.findViewById(R.id.tvLive);
            progressLoader = root.findViewById(R.id.progressLoader);
            placeholderLayout = root.findViewById(R.id.placeholderLayout);
            videoPlaceholder = root.findViewById(R.id.videoPlaceholder);
            progressContainer = root.findViewById(R.id.progressContainer);
            progressBar = root.findViewById(R.id.progressBar);
            noContentLayout = root.findViewById(R.id.noContentLayout);
            noContentImage = root.findViewById(R.id.noContentImage);
            noContentText = root.findViewById(R.id.noContentText);
            // The field name differs from the id: this field holds the view with id
            // controlsLayout.
            controlsContainer = root.findViewById(R.id.controlsLayout);
            liveIndicator = root.findViewById(R.id.liveIndicator);
            minimizeButton = root.findViewById(R.id.minimizeButton);
            fullScreenButton = root.findViewById(R.id.fullScreenButton);
            // Likewise, this field holds the view with id upcomingLayout.
            upcomingSessionLayout = root.findViewById(R.id.upcomingLayout);
        }
    }

    /** The engagement tabs and their pages. */
    public static final class Tabs {
        /**
         * Not the screen root: it holds the view with id tabContainer.
         */
        @NonNull public final LinearLayout root;
        @NonNull public final TabLayout tabLayout;
        @NonNull public final ViewPager2 viewPager;

        Tabs(@NonNull View root) {
            // The parameter root shadows the field root, so this. is needed to assign the field.
            // The two lookups below use the parameter, the screen root, not the tabContainer view.
            this.root = root.findViewById(R.id.tabContainer);
            tabLayout = root.findViewById(R.id.tabLayout);
            viewPager = root.findViewById(R.id.viewPager);
        }
    }

    /**
     * sessionPlayer, layoutPlayer and sessionContent hold one Player object, which the constructor
     * builds once before copying the reference.
     */
    @NonNull public final Player sessionPlayer;
    @NonNull public final Player layoutPlayer;
    @NonNull public final Player sessionContent;
    /**
     * mainLayout and sessionBottomSheet hold one SessionBottomSheetBinding, built over the whole
     * screen root.
     */
    @NonNull public final SessionBottomSheetBinding mainLayout;
    @NonNull public final SessionBottomSheetBinding sessionBottomSheet;
    /**
     * Built over the whole screen root like Player; only its root field points at the tabContainer
     * view.
     */
    @NonNull public final Tabs tabContainer;
    @NonNull public final ImageView imgPlayPause;
    @NonNull public final SeekBar seekBar;
    @NonNull public final TextView seekTime;
    @NonNull public final TextView totalTime;
    @NonNull public final TextView txtStreamWaiting;
    @NonNull public final TextView txtCountDown;
    @NonNull public final TextView txtTakeSurvey;

    public ActivitySessionDetailBinding(@NonNull View root) {
        super(root);
        sessionPlayer = new Player(root);
        layoutPlayer = sessionPlayer;
        sessionContent = sessionPlayer;
        // The details binding is bound to the screen root itself, not to a sub-view. This call
        // must come before setRootTag at the end of the constructor.
        mainLayout = SessionBottomSheetBinding.bind(root);
        sessionBottomSheet = mainLayout;
        tabContainer = new Tabs(root);
        // These controls lie outside the Player group, so they are looked up directly; each id
        // must exist under root, or the field is null.
        imgPlayPause = root.findViewById(R.id.imgPlayPause);
        seekBar = root.findViewById(R.id.seekBar);
        seekTime = root.findViewById(R.id.seekTime);
        totalTime = root.findViewById(R.id.totalTime);
        txtStreamWaiting = root.findViewById(R.id.txtStreamWaiting);
        txtCountDown = root.findViewById(R.id.txtCountDown);
        txtTakeSurvey = root.findViewById(R.id.txtTakeSurvey);
        // The details group tagged the root as its own; the root belongs to this binding.
        setRootTag(root);
    }

    @NonNull
    public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The binding type is inferred from this method's return type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_session_detail, parent, attachToParent);
    }

    @NonNull
    public static ActivitySessionDetailBinding bind(@NonNull View view) {
        // Wraps view without inflating, so view must be the screen root or contain all of its ids.
        return new ActivitySessionDetailBinding(view);
    }
}
