/*
 * Binds the bookmarked speakers or attendees tab: a SwipeRefreshLayout, a shimmer list, an empty
 * layout and an included empty screen. Several public names are aliases, so the seven fields point
 * at four views in all. The constructor resolves each id once, and the aliases reuse those
 * results.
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

/** Binding of res/layout/fragment_bookmarks_speaker_delegate.xml, bookmarked speakers or attendees: the pull-to-refresh list and its empty state. */
public class FragmentBookmarksSpeakerDelegateBinding extends LayoutBinding {
    /**
     * swipeRefreshLayout and swipeRefresh name the same SwipeRefreshLayout.
     */
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    /**
     * bookmarksList, bookmarkRecyclerView and attendee are one ShimmerRecyclerView under three
     * names.
     */
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView bookmarksList;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView bookmarkRecyclerView;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView attendee;
    @NonNull public final android.widget.LinearLayout emptyLayout;
    @NonNull public final databinding.EmptyScreenBinding emptyScreen;

    /**
     * Each alias line runs after the lookup it copies.
     */
    public FragmentBookmarksSpeakerDelegateBinding(@NonNull View root) {
        super(root);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        // Copies the reference rather than looking the view up again.
        swipeRefresh = swipeRefreshLayout;
        bookmarksList = root.findViewById(R.id.bookmarksList);
        bookmarkRecyclerView = bookmarksList;
        attendee = bookmarksList;
        emptyLayout = root.findViewById(R.id.emptyLayout);
        // The nested binding is built from the emptyScreen view found in this root.
        emptyScreen = databinding.EmptyScreenBinding.bind(root.findViewById(R.id.emptyScreen));
    }

    /**
     * Leaves the inflated view detached.
     */
    @NonNull
    public static FragmentBookmarksSpeakerDelegateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the view is added to parent.
     */
    @NonNull
    public static FragmentBookmarksSpeakerDelegateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bookmarks_speaker_delegate, parent, attachToParent);
    }

    /**
     * No inflation happens. The view is only read.
     */
    @NonNull
    public static FragmentBookmarksSpeakerDelegateBinding bind(@NonNull View view) {
        return new FragmentBookmarksSpeakerDelegateBinding(view);
    }
}
