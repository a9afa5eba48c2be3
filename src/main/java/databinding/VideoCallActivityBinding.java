/*
 * Binds the video call screen as a tree of bindings. The top-level constructor finds the header
 * views, panel and tabs, then builds nested bindings for the room content, lounge content,
 * controls, bottom controls and grid, each from the view at its id. Four button fields are copied
 * from the bottom controls binding, so the call screen and that nested binding hold the same
 * ImageViews. Each nested class searches only under the view it was given, which keeps same-named
 * ids in different groups apart.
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

/** Binding of res/layout/activity_video_call.xml. The call screen: video grid, controls, side tabs and panel. */
public class VideoCallActivityBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView imgBack;
    @NonNull public final android.widget.TextView tvTitle;
    @NonNull public final android.widget.TextView tableNameView;
    @NonNull public final android.widget.TextView tvTimer;
    @NonNull public final android.widget.RelativeLayout mainVideoLayout;
    /**
     * Nested bindings are constructed directly with new rather than through a bind method. Each
     * one receives the view found at its id and searches only inside that view.
     */
    @NonNull public final RoomContentBinding roomContent;
    @NonNull public final LoungeContentBinding loungeContent;
    @NonNull public final android.widget.TextView spectatorsView;
    @NonNull public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull public final android.widget.FrameLayout panelContainer;
    @NonNull public final ControlsBinding controls;
    @NonNull public final BottomControlsBinding bottomControls;
    /**
     * Looked up from the top root, not from inside roomContent. findViewById returns the first
     * view with this id in the tree's search order, and the same id is also searched inside
     * roomContent and loungeContent, so which view this grid wraps depends on where those groups
     * sit in the layout.
     */
    @NonNull public final VideoGridBinding videoGrid;
    /**
     * Same object as bottomControls.micButton, as are the three button fields below it with their
     * bottomControls counterparts.
     */
    @NonNull public final android.widget.ImageView micButton;
    @NonNull public final android.widget.ImageView cameraButton;
    @NonNull public final android.widget.ImageView switchCameraButton;
    @NonNull public final android.widget.ImageView screenShareButton;

    /**
     * Order matters in one place: the four button aliases read bottomControls, which must be
     * assigned first because Java's definite-assignment rule rejects reading a blank final field.
     * Every other lookup and nested construction depends only on root.
     */
    public VideoCallActivityBinding(@NonNull View root) {
        super(root);
        imgBack = root.findViewById(R.id.imgBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        tableNameView = root.findViewById(R.id.tableNameView);
        tvTimer = root.findViewById(R.id.tvTimer);
        mainVideoLayout = root.findViewById(R.id.mainVideoLayout);
        // Each nested constructor runs its own findViewById calls immediately, within the view it
        // receives.
        roomContent = new RoomContentBinding(root.findViewById(R.id.roomContent));
        loungeContent = new LoungeContentBinding(root.findViewById(R.id.loungeContent));
        spectatorsView = root.findViewById(R.id.spectatorsView);
        tabLayout = root.findViewById(R.id.tabLayout);
        panelContainer = root.findViewById(R.id.panelContainer);
        controls = new ControlsBinding(root.findViewById(R.id.controls));
        bottomControls = new BottomControlsBinding(root.findViewById(R.id.bottomControls));
        videoGrid = new VideoGridBinding(root.findViewById(R.id.videoGrid));
        // Aliases rather than separate lookups, so a listener or state set through either name
        // affects the same ImageView.
        micButton = bottomControls.micButton;
        cameraButton = bottomControls.cameraButton;
        switchCameraButton = bottomControls.switchCameraButton;
        screenShareButton = bottomControls.screenShareButton;
    }

    /** The group roomContent of this layout, bound on its own. */
    public static class RoomContentBinding extends LayoutBinding {
        /**
         * Typed as a plain View here, while LoungeContentBinding types its videoGrid as a
         * RecyclerView. Each is found only inside its own group's root.
         */
        @NonNull public final android.view.View videoGrid;
        @NonNull public final android.widget.LinearLayout menuContainer;

        public RoomContentBinding(@NonNull View root) {
            super(root);
            videoGrid = root.findViewById(R.id.videoGrid);
            menuContainer = root.findViewById(R.id.menuContainer);
        }
    }

    /** The room grid (roomContent.videoGrid), bound on its own. */
    public static class VideoGridBinding extends LayoutBinding {
        /**
         * The only view this class keeps. It is searched for inside the view handed to the
         * constructor, not inside the call screen's root.
         */
        @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;

        public VideoGridBinding(@NonNull View root) {
            super(root);
            recyclerView = root.findViewById(R.id.recyclerView);
        }
    }

    /** The group loungeContent of this layout, bound on its own. */
    public static class LoungeContentBinding extends LayoutBinding {
        /**
         * Has the same id name as the room group's videoGrid, but is found only under
         * loungeContent's root, so the two lookups do not collide.
         */
        @NonNull public final androidx.recyclerview.widget.RecyclerView videoGrid;

        public LoungeContentBinding(@NonNull View root) {
            super(root);
            videoGrid = root.findViewById(R.id.videoGrid);
        }
    }

    /** The group controls of this layout, bound on its own. */
    public static class ControlsBinding extends LayoutBinding {
        /**
         * Found only inside the controls group. The root-level class keeps no copies of these
         * four, so callers reach them through controls.
         */
        @NonNull public final android.widget.ImageView chatButton;
        @NonNull public final android.widget.ImageView participantsButton;
        @NonNull public final android.widget.RelativeLayout raiseHandLayout;
        @NonNull public final android.widget.ImageView raiseHandIcon;

        public ControlsBinding(@NonNull View root) {
            super(root);
            chatButton = root.findViewById(R.id.chatButton);
            participantsButton = root.findViewById(R.id.participantsButton);
            raiseHandLayout = root.findViewById(R.id.raiseHandLayout);
            raiseHandIcon = root.findViewById(R.id.raiseHandIcon);
        }
    }

    /** The group bottomControls of this layout, bound on its own. */
    public static class BottomControlsBinding extends LayoutBinding {
        /**
         * The call screen copies four of these buttons into its own fields. waitingText and
         * endCallButton are reachable only through this binding.
         */
        @NonNull public final android.widget.TextView waitingText;
        @NonNull public final android.widget.ImageView micButton;
        @NonNull public final android.widget.ImageView cameraButton;
        @NonNull public final android.widget.ImageView switchCameraButton;
        @NonNull public final android.widget.ImageView screenShareButton;
        @NonNull public final android.widget.ImageView endCallButton;

        public BottomControlsBinding(@NonNull View root) {
            super(root);
            waitingText = root.findViewById(R.id.waitingText);
            micButton = root.findViewById(R.id.micButton);
            cameraButton = root.findViewById(R.id.cameraButton);
            switchCameraButton = root.findViewById(R.id.switchCameraButton);
            screenShareButton = root.findViewById(R.id.screenShareButton);
            endCallButton = root.findViewById(R.id.endCallButton);
        }
    }

    /**
     * Detached inflation with no parent, as for the other bindings.
     */
    @NonNull
    public static VideoCallActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes the call screen layout to DataBindingUtil.inflate; a null parent makes attachToParent
     * irrelevant.
     */
    @NonNull
    public static VideoCallActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_video_call, parent, attachToParent);
    }

    /**
     * Builds the whole binding tree on an existing view without inflating anything. This covers
     * the top-level lookups, five nested bindings and four aliases.
     */
    @NonNull
    public static VideoCallActivityBinding bind(@NonNull View view) {
        return new VideoCallActivityBinding(view);
    }
}
