/*
 * Binds the likes sheet's notch and list views to typed fields, resolved once from a root that
 * inflate creates through DataBindingUtil or that bind receives.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_likes.xml: the likes sheet. */
public class FragmentLikesBinding extends LayoutBinding {
    @NonNull public final RelativeLayout relNotch;
    @NonNull public final ShimmerRecyclerView rvLikes;
    @NonNull public final ShimmerRecyclerView rvList;

    public FragmentLikesBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        rvLikes = root.findViewById(R.id.rvLikes);
        // rvList is a second name for the rvLikes object, not another lookup, so an adapter or
        // shimmer state set through either name shows on the same list.
        rvList = rvLikes;
    }

    @NonNull
    public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the sheet is inflated unattached, and the caller adds the view to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_likes, parent, attachToParent);
    }

    @NonNull
    public static FragmentLikesBinding bind(@NonNull View view) {
        return new FragmentLikesBinding(view);
    }
}
