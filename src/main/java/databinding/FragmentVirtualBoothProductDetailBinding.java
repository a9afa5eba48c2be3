/*
 * Collects the six views of the product detail sheet, two images, two texts and two containers, by
 * id in the constructor so callers can fill in a product without repeated lookups. Instances come
 * from inflating the layout through DataBindingUtil or from bind on an existing root.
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

/** Binding of res/layout/fragment_virtual_booth_product_detail.xml. */
public class FragmentVirtualBoothProductDetailBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView ivClose;
    @NonNull public final android.widget.ImageView ivProduct;
    @NonNull public final android.widget.LinearLayout llContainer;
    /**
     * This field is typed LinearLayout here, while the user-meet and upvote bindings declare
     * relNotch as RelativeLayout, so helpers shared across these sheets must not assume one type.
     */
    @NonNull public final android.widget.LinearLayout relNotch;
    @NonNull public final android.widget.TextView tvDescription;
    @NonNull public final android.widget.TextView tvTitle;

    /**
     * Each lookup searches only root's subtree, so a root from another layout leaves these fields
     * null.
     */
    public FragmentVirtualBoothProductDetailBinding(@NonNull View root) {
        super(root);
            ivClose = root.findViewById(R.id.ivClose);
            ivProduct = root.findViewById(R.id.ivProduct);
            llContainer = root.findViewById(R.id.llContainer);
            relNotch = root.findViewById(R.id.relNotch);
            tvDescription = root.findViewById(R.id.tvDescription);
            tvTitle = root.findViewById(R.id.tvTitle);
    }

    @NonNull
    public static FragmentVirtualBoothProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVirtualBoothProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_virtual_booth_product_detail, parent, attachToParent);
    }

    @NonNull
    public static FragmentVirtualBoothProductDetailBinding bind(@NonNull View view) {
        return new FragmentVirtualBoothProductDetailBinding(view);
    }
}
