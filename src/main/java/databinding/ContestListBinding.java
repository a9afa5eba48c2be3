/*
 * Binds a list screen. It holds a NestedScrollView parent, a content container, a RecyclerView of
 * contest types, a contests container with a ShimmerRecyclerView, and a container for the empty
 * state. The constructor finds each view by id once. inflate creates the screen through
 * DataBindingUtil, and bind wraps an existing one.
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
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_contest.xml: one contest list tab. */
public class ContestListBinding extends LayoutBinding {
    @NonNull public final NestedScrollView nsvParent;
    @NonNull public final LinearLayout contestListContent;
    @NonNull public final RecyclerView rvContestTypes;
    @NonNull public final LinearLayout layoutContests;
    /**
     * Declared as the shimmer library's ShimmerRecyclerView, so the view at R.id.rvContests must
     * be of that class or the constructor throws ClassCastException.
     */
    @NonNull public final ShimmerRecyclerView rvContests;
    /**
     * layoutNoContests is a separate container from layoutContests. Nothing in this class shows or
     * hides either one.
     */
    @NonNull public final LinearLayout layoutNoContests;

    public ContestListBinding(@NonNull View root) {
        super(root);
        nsvParent = root.findViewById(R.id.nsvParent);
        contestListContent = root.findViewById(R.id.contestListContent);
        rvContestTypes = root.findViewById(R.id.rvContestTypes);
        layoutContests = root.findViewById(R.id.layoutContests);
        rvContests = root.findViewById(R.id.rvContests);
        layoutNoContests = root.findViewById(R.id.layoutNoContests);
    }

    @NonNull
    public static ContestListBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_contest, parent, attachToParent);
    }

    @NonNull
    public static ContestListBinding bind(@NonNull View view) {
        // Wraps an existing list view without inflating.
        return new ContestListBinding(view);
    }
}
