/*
 * Binds the chat inbox screen: a header with back and new-chat buttons, a search bar, a
 * pull-to-refresh wrapper and a shimmer list of chats, and an empty-state block. The search bar is
 * wrapped in its own nested binding, built by the outer constructor, so its text field is reached
 * as searchBar.etSearch.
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

/** Binding of res/layout/activity_message_list.xml. The chat inbox. */
public class MessageListBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView imgBack;
    @NonNull public final android.widget.TextView tvTitle;
    @NonNull public final android.widget.ImageView imgNewChat;
    @NonNull public final SearchBarBinding searchBar;
    @NonNull public final android.widget.TextView tvDirectMessages;
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rvUserChats;
    @NonNull public final android.widget.LinearLayout emptyLayout;
    @NonNull public final android.widget.TextView tvNoChats;

    public MessageListBinding(@NonNull View root) {
        super(root);
        imgBack = root.findViewById(R.id.imgBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        imgNewChat = root.findViewById(R.id.imgNewChat);
        // The search bar group must exist, because the nested binding searches for the text field
        // inside it; a missing group makes that nested lookup fail.
        searchBar = new SearchBarBinding(root.findViewById(R.id.searchBar));
        tvDirectMessages = root.findViewById(R.id.tvDirectMessages);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        rvUserChats = root.findViewById(R.id.rvUserChats);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        tvNoChats = root.findViewById(R.id.tvNoChats);
    }

    /** The group searchBar of this layout, bound on its own. */
    public static class SearchBarBinding extends LayoutBinding {
        @NonNull public final android.widget.EditText etSearch;

        /**
         * Looks for etSearch only within the group, so a view with the same id elsewhere on the
         * screen is never picked up.
         */
        public SearchBarBinding(@NonNull View root) {
            super(root);
            etSearch = root.findViewById(R.id.etSearch);
        }
    }

    @NonNull
    public static MessageListBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the inbox root unattached, for example to be set as an activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_message_list, parent, attachToParent);
    }

    @NonNull
    public static MessageListBinding bind(@NonNull View view) {
        return new MessageListBinding(view);
    }
}
