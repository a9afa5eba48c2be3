/*
 * Holds the views of the exhibitor product videos page: an add-video row, two RecyclerViews, and
 * the image and container views for empty states. The constructor resolves every reference by id
 * beneath the root once and keeps it in a final field. The inflate methods produce the tree from
 * the layout through DataBindingUtil, while bind applies the lookups to a tree created elsewhere.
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

/** Binding of res/layout/fragment_exhibitor_central_product_videos.xml. */
public class FragmentExhibitorCentralProductVideosBinding extends LayoutBinding {
    /**
     * emptyProduct and emptyState are typed as plain View, so callers can toggle their visibility
     * but need a cast for anything layout-specific.
     */
    @NonNull public final android.view.View emptyProduct;
    @NonNull public final android.view.View emptyState;
    @NonNull public final android.widget.ImageView emptyStateImage;
    @NonNull public final android.widget.ImageView ivEmptyProduct;
    @NonNull public final android.widget.LinearLayout llAddVideo;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull public final androidx.recyclerview.widget.RecyclerView videoRecyclerView;

    public FragmentExhibitorCentralProductVideosBinding(@NonNull View root) {
        super(root);
            emptyProduct = root.findViewById(R.id.emptyProduct);
            emptyState = root.findViewById(R.id.emptyState);
            emptyStateImage = root.findViewById(R.id.emptyStateImage);
            ivEmptyProduct = root.findViewById(R.id.ivEmptyProduct);
            llAddVideo = root.findViewById(R.id.llAddVideo);
            recyclerView = root.findViewById(R.id.recyclerView);
            videoRecyclerView = root.findViewById(R.id.videoRecyclerView);
    }

    @NonNull
    public static FragmentExhibitorCentralProductVideosBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExhibitorCentralProductVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_exhibitor_central_product_videos, parent, attachToParent);
    }

    @NonNull
    public static FragmentExhibitorCentralProductVideosBinding bind(@NonNull View view) {
        // The given view must contain all seven ids.
        return new FragmentExhibitorCentralProductVideosBinding(view);
    }
}
