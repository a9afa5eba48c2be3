/*
 * Holds the views of one chat conversation: a header with back and action icons, a progress bar
 * and message list, a blocked-user panel, a GIF preview, a GIF selection strip and the message
 * input row. Three groups get their own nested bindings. Each is built from the group's root view,
 * so its lookups search only inside that group. All other views are found from the whole root. The
 * constructor creates every binding, nested ones included, in one pass.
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

/** Binding of res/layout/fragment_chat_conversation.xml. One conversation: header, messages, GIF preview and the input. */
public class FragmentChatConversationBinding extends LayoutBinding {
    /**
     * headerLayout, blockedUserLayout and gifSelectionLayout are nested bindings rather than
     * views, so their inner views are reached through them.
     */
    @NonNull public final HeaderLayoutBinding headerLayout;
    @NonNull public final android.widget.TextView tvChatHeaderTitle;
    @NonNull public final android.widget.ImageView imgCall;
    @NonNull public final android.widget.ImageView imgCalendar;
    @NonNull public final android.widget.ImageView imgThreeDots;
    @NonNull public final android.widget.ProgressBar loadingView;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rvChatConversation;
    @NonNull public final BlockedUserLayoutBinding blockedUserLayout;
    @NonNull public final android.widget.FrameLayout gifPreviewView;
    /**
     * GPHMediaView comes from the Giphy SDK.
     */
    @NonNull public final com.giphy.sdk.ui.views.GPHMediaView gifView;
    @NonNull public final GifSelectionLayoutBinding gifSelectionLayout;
    @NonNull public final android.widget.LinearLayout chatLayout;
    @NonNull public final android.widget.ImageView imgAttach;
    @NonNull public final android.widget.ImageView imgEmoji;
    @NonNull public final android.widget.ImageView imgGif;
    @NonNull public final android.widget.EditText edtMessage;
    @NonNull public final android.widget.ImageView imgSend;

    /**
     * Nested and direct lookups are mixed in one pass, and no lookup depends on another's result.
     */
    public FragmentChatConversationBinding(@NonNull View root) {
        super(root);
        // The header group is found by id first. HeaderLayoutBinding then searches only inside
        // that group, so ivBack must be a descendant of headerLayout.
        headerLayout = new HeaderLayoutBinding(root.findViewById(R.id.headerLayout));
        // These header icons and the title are searched from the whole root, not through
        // headerLayout.
        tvChatHeaderTitle = root.findViewById(R.id.tvChatHeaderTitle);
        imgCall = root.findViewById(R.id.imgCall);
        imgCalendar = root.findViewById(R.id.imgCalendar);
        imgThreeDots = root.findViewById(R.id.imgThreeDots);
        loadingView = root.findViewById(R.id.loadingView);
        rvChatConversation = root.findViewById(R.id.rvChatConversation);
        // The blocked-user panel's three views must sit inside the blockedUserLayout view for its
        // binding to find them.
        blockedUserLayout = new BlockedUserLayoutBinding(root.findViewById(R.id.blockedUserLayout));
        gifPreviewView = root.findViewById(R.id.gifPreviewView);
        gifView = root.findViewById(R.id.gifView);
        // The GIF selection strip's views are resolved inside the gifSelectionLayout view only.
        gifSelectionLayout = new GifSelectionLayoutBinding(root.findViewById(R.id.gifSelectionLayout));
        chatLayout = root.findViewById(R.id.chatLayout);
        imgAttach = root.findViewById(R.id.imgAttach);
        imgEmoji = root.findViewById(R.id.imgEmoji);
        imgGif = root.findViewById(R.id.imgGif);
        edtMessage = root.findViewById(R.id.edtMessage);
        imgSend = root.findViewById(R.id.imgSend);
    }

    /** The group headerLayout of this layout, bound on its own. */
    public static class HeaderLayoutBinding extends LayoutBinding {
        /**
         * The only view reached through the header binding.
         */
        @NonNull public final android.widget.ImageView ivBack;

        public HeaderLayoutBinding(@NonNull View root) {
            super(root);
            ivBack = root.findViewById(R.id.ivBack);
        }
    }

    /** The group blockedUserLayout of this layout, bound on its own. */
    public static class BlockedUserLayoutBinding extends LayoutBinding {
        /**
         * All three lookups are scoped to the blockedUserLayout group.
         */
        @NonNull public final android.widget.LinearLayout blockedUserParent;
        @NonNull public final android.widget.RelativeLayout rlViewBlockedUsers;
        @NonNull public final com.torritra.customview.ProgressButton tvViewBlockedUsers;

        public BlockedUserLayoutBinding(@NonNull View root) {
            super(root);
            blockedUserParent = root.findViewById(R.id.blockedUserParent);
            rlViewBlockedUsers = root.findViewById(R.id.rlViewBlockedUsers);
            tvViewBlockedUsers = root.findViewById(R.id.tvViewBlockedUsers);
        }
    }

    /** The group gifSelectionLayout of this layout, bound on its own. */
    public static class GifSelectionLayoutBinding extends LayoutBinding {
        /**
         * Both views are looked up inside the gifSelectionLayout group only.
         */
        @NonNull public final android.widget.LinearLayout gifSelectionView;
        @NonNull public final android.widget.ImageView imgRemoveGif;

        public GifSelectionLayoutBinding(@NonNull View root) {
            super(root);
            gifSelectionView = root.findViewById(R.id.gifSelectionView);
            imgRemoveGif = root.findViewById(R.id.imgRemoveGif);
        }
    }

    /**
     * Inflates without a parent, leaving the conversation view detached.
     */
    @NonNull
    public static FragmentChatConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * DataBindingUtil inflates this layout, and the nested bindings are created with the outer
     * one.
     */
    @NonNull
    public static FragmentChatConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_chat_conversation, parent, attachToParent);
    }

    /**
     * The view passed in must contain the three group ids and their inner ids.
     */
    @NonNull
    public static FragmentChatConversationBinding bind(@NonNull View view) {
        return new FragmentChatConversationBinding(view);
    }
}
