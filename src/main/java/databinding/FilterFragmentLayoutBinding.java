/*
 * Exposes the filter page's search field, clear button, empty-search view, the filter list, a
 * no-filter panel, an empty-state container and a nested empty-screen binding. Most fields are
 * second names: etSearch repeats searchEditText, four RecyclerView fields repeat
 * filterRecyclerView, and five LinearLayout fields repeat noFilterLayout, so only seven ids are
 * looked up, one of them wrapped as the nested emptyScreen binding. Changing the visibility
 * through one name changes it for every name that holds the same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.exin2022.R;

/** Binding of res/layout/filter_fragment_layout.xml, the attribute/tag filter page of the people list. */
public class FilterFragmentLayoutBinding extends LayoutBinding {
    @NonNull public final EditText searchEditText;
    @NonNull public final EditText etSearch;
    @NonNull public final ImageView clearButton;
    @NonNull public final LinearLayout emptySearchView;
    @NonNull public final RecyclerView filterRecyclerView;
    @NonNull public final RecyclerView layoutContent;
    @NonNull public final RecyclerView contentView;
    /**
     * Same object as filterRecyclerView; hiding noData or placeholderLayout hides the filter list
     * itself, for example setting noData to GONE leaves contentView GONE too.
     */
    @NonNull public final RecyclerView noData;
    @NonNull public final RecyclerView placeholderLayout;
    @NonNull public final LinearLayout noFilterLayout;
    @NonNull public final LinearLayout layoutLoading;
    @NonNull public final LinearLayout emptyStateView;
    @NonNull public final LinearLayout loadingView;
    @NonNull public final LinearLayout peopleList;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final LinearLayout emptyStateLayout;
    @NonNull public final EmptyScreenBinding emptyScreen;

    public FilterFragmentLayoutBinding(@NonNull View root) {
        super(root);
        searchEditText = root.findViewById(R.id.searchEditText);
        etSearch = searchEditText;
        clearButton = root.findViewById(R.id.clearButton);
        emptySearchView = root.findViewById(R.id.emptySearchView);
        filterRecyclerView = root.findViewById(R.id.filterRecyclerView);
        layoutContent = filterRecyclerView;
        contentView = filterRecyclerView;
        noData = filterRecyclerView;
        placeholderLayout = filterRecyclerView;
        noFilterLayout = root.findViewById(R.id.noFilterLayout);
        // layoutLoading, loadingView, emptyStateView, peopleList and contentLayout all point here,
        // so showing a loading state through one name also shows contentLayout.
        layoutLoading = noFilterLayout;
        emptyStateView = noFilterLayout;
        loadingView = noFilterLayout;
        peopleList = noFilterLayout;
        contentLayout = noFilterLayout;
        emptyStateLayout = root.findViewById(R.id.emptyStateLayout);
        // EmptyScreenBinding is built over the view with id emptyScreen, so its fields are looked
        // up inside that view only.
        emptyScreen = EmptyScreenBinding.bind(root.findViewById(R.id.emptyScreen));
    }

    @NonNull
    public static FilterFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.filter_fragment_layout, parent, attachToParent);
    }

    @NonNull
    public static FilterFragmentLayoutBinding bind(@NonNull View view) {
        return new FilterFragmentLayoutBinding(view);
    }
}
