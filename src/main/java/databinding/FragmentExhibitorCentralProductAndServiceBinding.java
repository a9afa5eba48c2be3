/*
 * Binds the products and services page of exhibitor central: an add-product row, two RecyclerViews
 * and the views for the empty state. The constructor looks up all seven references once by id,
 * working on the root passed to it by bind or on the root inflated from the layout.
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

/** Binding of res/layout/fragment_exhibitor_central_product_and_service.xml. */
public class FragmentExhibitorCentralProductAndServiceBinding extends LayoutBinding {
    /**
     * This field's name differs from its layout id, which is llAddProduct, so search the XML under
     * that id.
     */
    @NonNull public final android.widget.LinearLayout addProductLayout;
    @NonNull public final android.widget.ImageView emptyImage;
    @NonNull public final android.widget.LinearLayout emptyLayout;
    @NonNull public final android.view.View emptyProduct;
    @NonNull public final android.widget.ImageView ivEmptyProduct;
    @NonNull public final androidx.recyclerview.widget.RecyclerView productList;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentExhibitorCentralProductAndServiceBinding(@NonNull View root) {
        super(root);
            addProductLayout = root.findViewById(R.id.llAddProduct);
            emptyImage = root.findViewById(R.id.emptyImage);
            emptyLayout = root.findViewById(R.id.emptyLayout);
            emptyProduct = root.findViewById(R.id.emptyProduct);
            ivEmptyProduct = root.findViewById(R.id.ivEmptyProduct);
            productList = root.findViewById(R.id.productList);
            recyclerView = root.findViewById(R.id.recyclerView);
    }

    @NonNull
    public static FragmentExhibitorCentralProductAndServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with a null parent and attachToParent false, so the returned root is not yet in
        // any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExhibitorCentralProductAndServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_exhibitor_central_product_and_service, parent, attachToParent);
    }

    @NonNull
    public static FragmentExhibitorCentralProductAndServiceBinding bind(@NonNull View view) {
        // Nothing is inflated here, so view must already be the root of this layout.
        return new FragmentExhibitorCentralProductAndServiceBinding(view);
    }
}
