/*
 * Wraps one inflated view tree and keeps a direct reference to its single RecyclerView, found by
 * id once in the constructor. Instances come from the two inflate methods, which hand the layout
 * id to DataBindingUtil, or from bind, which wraps a view already inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_session_history.xml: the session history list on the profile. */
public class FragmentSessionHistoryBinding extends LayoutBinding {
    @NonNull public final RecyclerView rvFeaturedSessions;

    public FragmentSessionHistoryBinding(@NonNull View root) {
        super(root);
        rvFeaturedSessions = root.findViewById(R.id.rvFeaturedSessions);
    }

    @NonNull
    public static FragmentSessionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false gives a detached tree, and the layout params on
        // the XML root are not applied until the view gets a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSessionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_session_history, parent, attachToParent);
    }

    @NonNull
    public static FragmentSessionHistoryBinding bind(@NonNull View view) {
        return new FragmentSessionHistoryBinding(view);
    }
}
