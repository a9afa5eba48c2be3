/*
 * Holds the two views of one agenda track page, a NestedScrollView and the RecyclerView of that
 * track's start-time groups, both found once by id under the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.exin2022.R;

/** Binding of res/layout/session_fragment_layout.xml: one agenda track tab, its sessions grouped by start time. */
public class SessionFragmentBinding extends LayoutBinding {
    @NonNull public final NestedScrollView nestedScrollView;
    /**
     * The binding sets no adapter or layout manager on this list, so the caller must supply both
     * before any rows appear.
     */
    @NonNull public final RecyclerView recyclerView;

    public SessionFragmentBinding(@NonNull View root) {
        super(root);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @NonNull
    public static SessionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, so the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SessionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.session_fragment_layout, parent, attachToParent);
    }

    @NonNull
    public static SessionFragmentBinding bind(@NonNull View view) {
        return new SessionFragmentBinding(view);
    }
}
