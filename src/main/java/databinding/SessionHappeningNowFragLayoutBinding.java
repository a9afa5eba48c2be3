/*
 * Gives the happening-now page typed access to its refresh wrapper, scroll view, sessions
 * container, session list and two empty-state views, each resolved by id from one root. The empty
 * screen is an included layout wrapped in its own FeedEmptyScreenBinding, so its inner views are
 * reached through that nested binding rather than through fields here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.torritra.exin2022.R;

/** Binding of res/layout/session_happening_now_frag_layout.xml: the sessions happening now, with pull to refresh and an empty message. */
public class SessionHappeningNowFragLayoutBinding extends LayoutBinding {
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final NestedScrollView nestedScrollView;
    @NonNull public final LinearLayout layoutSessions;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final RecyclerView rvSessions;
    /**
     * layoutNoSessions and the included emptyScreen are different views, so the code that shows an
     * empty state chooses which one to reveal and must hide the other.
     */
    @NonNull public final LinearLayout layoutNoSessions;
    @NonNull public final FeedEmptyScreenBinding emptyScreen;

    public SessionHappeningNowFragLayoutBinding(@NonNull View root) {
        super(root);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        layoutSessions = root.findViewById(R.id.layoutSessions);
        recyclerView = root.findViewById(R.id.recyclerView);
        // rvSessions is the same RecyclerView object as recyclerView, not a second list. An
        // adapter set through one name is the adapter seen through the other.
        rvSessions = recyclerView;
        layoutNoSessions = root.findViewById(R.id.layoutNoSessions);
        // The included view is found under the outer root first and then passed to the nested
        // binding's bind, which does its own lookups beneath that view.
        emptyScreen = FeedEmptyScreenBinding.bind(root.findViewById(R.id.emptyScreen));
    }

    @NonNull
    public static SessionHappeningNowFragLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SessionHappeningNowFragLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.session_happening_now_frag_layout, parent, attachToParent);
    }

    @NonNull
    public static SessionHappeningNowFragLayoutBinding bind(@NonNull View view) {
        return new SessionHappeningNowFragLayoutBinding(view);
    }
}
