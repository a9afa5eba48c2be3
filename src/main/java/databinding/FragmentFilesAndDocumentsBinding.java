/*
 * Binds the switch, pull-to-refresh container, shimmer list and empty views of the files page. Two
 * fields are aliases: filterSwitch and booth hold the same objects as switchHiddenFiles and
 * rvFiles, so either name reaches the same widget. The included empty screen gets its own nested
 * binding, built by passing the included root to EmptyScreenBinding.bind.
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

/** Binding of res/layout/fragment_files_and_documents.xml, the briefcase's files: the show-hidden switch, the pull-to-refresh list and its empty state. */
public class FragmentFilesAndDocumentsBinding extends LayoutBinding {
    @NonNull public final androidx.appcompat.widget.SwitchCompat switchHiddenFiles;
    @NonNull public final androidx.appcompat.widget.SwitchCompat filterSwitch;
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rvFiles;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView booth;
    @NonNull public final android.widget.LinearLayout emptyFiles;
    @NonNull public final databinding.EmptyScreenBinding emptyScreen;

    public FragmentFilesAndDocumentsBinding(@NonNull View root) {
        super(root);
        switchHiddenFiles = root.findViewById(R.id.switchHiddenFiles);
        // The alias is assigned after the lookup it copies, because a final field cannot be read
        // before it is set.
        filterSwitch = switchHiddenFiles;
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        rvFiles = root.findViewById(R.id.rvFiles);
        booth = rvFiles;
        emptyFiles = root.findViewById(R.id.emptyFiles);
        // The view found for R.id.emptyScreen is handed to EmptyScreenBinding.bind, so that
        // include must exist in this layout.
        emptyScreen = databinding.EmptyScreenBinding.bind(root.findViewById(R.id.emptyScreen));
    }

    @NonNull
    public static FragmentFilesAndDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilesAndDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_files_and_documents, parent, attachToParent);
    }

    @NonNull
    public static FragmentFilesAndDocumentsBinding bind(@NonNull View view) {
        return new FragmentFilesAndDocumentsBinding(view);
    }
}
