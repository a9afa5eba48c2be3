/*
 * Gives typed access to the views of the booth list screen: a swipe-to-refresh container, a
 * shimmer list, and an empty-state layout with its image. The constructor resolves them once under
 * root. The inflate methods build the layout through DataBindingUtil, and bind wraps a view that
 * is already inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_virtual_booth.xml: the booth list. */
public class VirtualBoothBinding extends LayoutBinding {
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final ShimmerRecyclerView dorteRexRecyclerView;
    @NonNull public final ShimmerRecyclerView boothRecyclerView;
    @NonNull public final LinearLayout emptyLayout;
    @NonNull public final ImageView emptyImage;

    public VirtualBoothBinding(@NonNull View root) {
        super(root);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        dorteRexRecyclerView = root.findViewById(R.id.dorteRexRecyclerView);
        // boothRecyclerView is not looked up on its own: it holds the same view object as
        // dorteRexRecyclerView, so anything done through either name affects one list.
        boothRecyclerView = dorteRexRecyclerView;
        emptyLayout = root.findViewById(R.id.emptyLayout);
        emptyImage = root.findViewById(R.id.emptyImage);
    }

    @NonNull
    public static VirtualBoothBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes in the XML are not applied and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VirtualBoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_virtual_booth, parent, attachToParent);
    }

    @NonNull
    public static VirtualBoothBinding bind(@NonNull View view) {
        return new VirtualBoothBinding(view);
    }
}
