/*
 * Holds the views of one interest filter chip: a themed container, an image and the filter label.
 * The static methods either inflate the chip layout through DataBindingUtil or wrap a view the
 * caller already has, and bind does no inflation of its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;
import com.torritra.theme.views.CustomThemeLinearLayout;

/** Binding of res/layout/lounge_interest_list_item.xml: one interest filter chip. */
public class LoungeInterestListItemBinding extends LayoutBinding {
    @NonNull public final CustomThemeLinearLayout linShaped;
    @NonNull public final ImageView imgProfile;
    @NonNull public final TextView filterText;

    /**
     * Lookups run once here, so later code reads the cached fields instead of searching the tree
     * again.
     */
    public LoungeInterestListItemBinding(@NonNull View root) {
        super(root);
        linShaped = root.findViewById(R.id.linShaped);
        imgProfile = root.findViewById(R.id.imgProfile);
        filterText = root.findViewById(R.id.filterText);
    }

    @NonNull
    public static LoungeInterestListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the new view unattached and without a parent, so the caller must add it to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoungeInterestListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.lounge_interest_list_item, parent, attachToParent);
    }

    @NonNull
    public static LoungeInterestListItemBinding bind(@NonNull View view) {
        return new LoungeInterestListItemBinding(view);
    }
}
