/*
 * Gives typed access to the views of one product tile, each looked up once by id under the tile's
 * root. btnDelete is a second name for detailsButton. The class sets no content or listeners;
 * callers fill the fields. The static factories inflate the tile or wrap an existing root.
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

/** Binding of res/layout/item_virtual_booth_view_profile_product.xml. */
public class ProductItemBinding extends LayoutBinding {
    @NonNull public final android.widget.TextView descriptionText;
    @NonNull public final android.widget.TextView detailsButton;
    @NonNull public final android.widget.ImageView productImage;
    @NonNull public final android.widget.LinearLayout productLayout;
    @NonNull public final android.widget.TextView titleText;
    /** The tile's button that opens the delete sheet (detailsButton), under the name the click dispatcher disables. */
    @NonNull public final android.widget.TextView btnDelete;

    public ProductItemBinding(@NonNull View root) {
        super(root);
            descriptionText = root.findViewById(R.id.descriptionText);
            detailsButton = root.findViewById(R.id.detailsButton);
            productImage = root.findViewById(R.id.productImage);
            productLayout = root.findViewById(R.id.productLayout);
            titleText = root.findViewById(R.id.titleText);
            // Assigned after detailsButton is resolved, so it is the same TextView and shares its
            // click listener and enabled state.
            btnDelete = detailsButton;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the caller attaches the tile.
     */
    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_virtual_booth_view_profile_product, parent, attachToParent);
    }

    /**
     * Wraps an already inflated tile without inflating again.
     */
    @NonNull
    public static ProductItemBinding bind(@NonNull View view) {
        return new ProductItemBinding(view);
    }
}
