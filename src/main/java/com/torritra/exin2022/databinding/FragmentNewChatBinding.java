/*
 * Holds the new-chat contact search screen's views, each looked up once by id under the root view
 * in the constructor, so callers reach them as fields without searching the tree again. The search
 * row gets its own nested binding built on the searchLayout view, and the empty state gets an
 * EmptyScreenBinding. Instances come from inflate, which builds the layout through
 * DataBindingUtil, or from bind, which wraps a view that is already inflated.
 */
package com.torritra.exin2022.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_new_chat.xml. The new-chat contact search. */
public class FragmentNewChatBinding extends LayoutBinding {
    @NonNull public final android.widget.FrameLayout frmCancel;
    @NonNull public final SearchLayoutBinding searchLayout;
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout sflNewChat;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rvContacts;
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull public final android.widget.TextView tvResultCount;
    @NonNull public final android.widget.LinearLayout emptyContainer;
    @NonNull public final databinding.EmptyScreenBinding emptyScreen;

    public FragmentNewChatBinding(@NonNull View root) {
        super(root);
        frmCancel = root.findViewById(R.id.frmCancel);
        searchLayout = new SearchLayoutBinding(root.findViewById(R.id.searchLayout));
        sflNewChat = root.findViewById(R.id.sflNewChat);
        rvContacts = root.findViewById(R.id.rvContacts);
        // This is the same SwipeRefreshLayout as sflNewChat, not a second view, so refreshing
        // through either field acts on one widget.
        swipeRefresh = sflNewChat;
        tvResultCount = root.findViewById(R.id.tvResultCount);
        emptyContainer = root.findViewById(R.id.emptyContainer);
        emptyScreen = databinding.EmptyScreenBinding.bind(root.findViewById(R.id.emptyScreen));
    }

    /** The group searchLayout of this layout, bound on its own. */
    public static class SearchLayoutBinding extends LayoutBinding {
        @NonNull public final android.widget.EditText edtTxtSearch;
        @NonNull public final android.widget.ImageView ivFilter;
        @NonNull public final android.widget.EditText searchEditText;

        public SearchLayoutBinding(@NonNull View root) {
            super(root);
            edtTxtSearch = root.findViewById(R.id.edtTxtSearch);
            ivFilter = root.findViewById(R.id.ivFilter);
            // This is the same EditText as edtTxtSearch, so text set through one field is seen
            // through the other.
            searchEditText = edtTxtSearch;
        }
    }

    @NonNull
    public static FragmentNewChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_new_chat, parent, attachToParent);
    }

    @NonNull
    public static FragmentNewChatBinding bind(@NonNull View view) {
        return new FragmentNewChatBinding(view);
    }
}
