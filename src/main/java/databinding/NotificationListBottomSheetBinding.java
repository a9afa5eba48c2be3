/*
 * Maps the notification centre sheet onto fields and reuses other bindings for two nested groups.
 * The search group is wrapped by the inner SearchLayoutBinding, and the empty-state block is
 * wrapped through NotesEmptyScreenBinding.bind. Two fields are second names for views already
 * found, notificationList for shimmerRecycler and emptyView for emptyLayout, so code using either
 * name acts on the same view. The constructor does all lookups once, and bind reaches it directly.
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

/** Binding of res/layout/fragment_notification_list_bottom_sheet.xml, the notification centre: the notch, title bar with mark-all-read, the search, the paged list, its loading views and the empty state. */
public class NotificationListBottomSheetBinding extends LayoutBinding {
    @NonNull public final android.widget.FrameLayout relNotch;
    @NonNull public final android.view.View overlay;
    @NonNull public final android.widget.LinearLayout titleLayout;
    @NonNull public final android.widget.ImageView imgBack;
    @NonNull public final android.widget.FrameLayout frmCancel;
    @NonNull public final android.widget.TextView txtReadTitle;
    @NonNull public final SearchLayoutBinding searchLayout;
    @NonNull public final android.widget.LinearLayout listActions;
    @NonNull public final android.widget.TextView txtMarkAsRead;
    @NonNull public final android.view.View listDivider;
    @NonNull public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull public final android.widget.LinearLayout listContainer;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView shimmerRecycler;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView notificationList;
    @NonNull public final android.widget.ProgressBar progressLoadMore;
    @NonNull public final android.widget.ProgressBar loadingView;
    @NonNull public final android.widget.LinearLayout emptyLayout;
    @NonNull public final android.widget.LinearLayout emptyView;
    @NonNull public final databinding.NotesEmptyScreenBinding emptyState;

    public NotificationListBottomSheetBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        overlay = root.findViewById(R.id.overlay);
        titleLayout = root.findViewById(R.id.titleLayout);
        imgBack = root.findViewById(R.id.imgBack);
        frmCancel = root.findViewById(R.id.frmCancel);
        txtReadTitle = root.findViewById(R.id.txtReadTitle);
        // The search group is wrapped by the nested class below, so its icon and input are
        // resolved only within that group, and the group id must be present.
        searchLayout = new SearchLayoutBinding(root.findViewById(R.id.searchLayout));
        listActions = root.findViewById(R.id.listActions);
        txtMarkAsRead = root.findViewById(R.id.txtMarkAsRead);
        listDivider = root.findViewById(R.id.listDivider);
        scrollView = root.findViewById(R.id.scrollView);
        listContainer = root.findViewById(R.id.listContainer);
        shimmerRecycler = root.findViewById(R.id.shimmerRecycler);
        // This is an alias, not a lookup: notificationList is the same ShimmerRecyclerView as
        // shimmerRecycler, so this line must follow that assignment.
        notificationList = shimmerRecycler;
        progressLoadMore = root.findViewById(R.id.progressLoadMore);
        loadingView = root.findViewById(R.id.loadingView);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        // Same pattern: emptyView names the LinearLayout already stored in emptyLayout.
        emptyView = emptyLayout;
        // bind runs the empty-screen constructor on the included block, so its image, title and
        // subtitle come from that subtree. The emptyState view must exist for those lookups to
        // have a root.
        emptyState = databinding.NotesEmptyScreenBinding.bind(root.findViewById(R.id.emptyState));
    }

    /** The group searchLayout of this layout, bound on its own. */
    public static class SearchLayoutBinding extends LayoutBinding {
        @NonNull public final android.widget.ImageView searchIcon;
        @NonNull public final android.widget.EditText searchInput;

        /**
         * Scoped to the search group root, so searchInput here cannot match an input elsewhere in
         * the sheet.
         */
        public SearchLayoutBinding(@NonNull View root) {
            super(root);
            searchIcon = root.findViewById(R.id.searchIcon);
            searchInput = root.findViewById(R.id.searchInput);
        }
    }

    @NonNull
    public static NotificationListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationListBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates the sheet layout through DataBindingUtil; a caller that wants the view
        // unattached passes false.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_notification_list_bottom_sheet, parent, attachToParent);
    }

    @NonNull
    public static NotificationListBottomSheetBinding bind(@NonNull View view) {
        return new NotificationListBottomSheetBinding(view);
    }
}
