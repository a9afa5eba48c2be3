/*
 * Binds one row of the country, region and city lists: a container, a name label and a
 * selected-state icon. Only three views are looked up. Each is also exposed under a second field
 * name that refers to the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/item_country.xml, one row of the country, region and city lists. */
public class CountryItemBinding extends LayoutBinding {
    @NonNull public final LinearLayout layoutItem;
    @NonNull public final LinearLayout rlParent;
    @NonNull public final TextView txtName;
    @NonNull public final TextView tvName;
    @NonNull public final ImageView imgSelected;
    @NonNull public final ImageView selectionIndicator;

    public CountryItemBinding(@NonNull View root) {
        super(root);
        layoutItem = root.findViewById(R.id.layoutItem);
        // rlParent is not a separate lookup but the same LinearLayout as layoutItem, so a click
        // listener or visibility change set through either name applies to that one view.
        rlParent = layoutItem;
        txtName = root.findViewById(R.id.txtName);
        tvName = txtName;
        imgSelected = root.findViewById(R.id.imgSelected);
        // In the same way, tvName is txtName and selectionIndicator is imgSelected.
        selectionIndicator = imgSelected;
    }

    @NonNull
    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_country, parent, attachToParent);
    }

    @NonNull
    public static CountryItemBinding bind(@NonNull View view) {
        return new CountryItemBinding(view);
    }
}
