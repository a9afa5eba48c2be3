/*
 * Exposes the views of one option row, found by id once in the constructor, under several names.
 * The 10 fields hold 5 distinct views: itemLayout and optionRow share layoutOption's view,
 * optionText shares txtName's, and selectedImageView and optionCheck share imgSelected's.
 * Instances come from DataBindingUtil inflation or from bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;
import com.torritra.theme.views.CustomThemeImageView;

/** Binding of res/layout/item_gender_option.xml, one row of the option and time zone sheets. */
public class GenderItemBinding2 extends LayoutBinding {
    @NonNull public final LinearLayout layoutOption;
    @NonNull public final LinearLayout itemLayout;
    @NonNull public final LinearLayout optionRow;
    @NonNull public final TextView txtName;
    @NonNull public final TextView optionText;
    @NonNull public final TextView descriptionTextView;
    @NonNull public final CustomThemeImageView imgSelected;
    @NonNull public final CustomThemeImageView selectedImageView;
    @NonNull public final CustomThemeImageView optionCheck;
    @NonNull public final View divider;

    /**
     * Alias lines must stay below the lookups they copy, because Java rejects reading a final
     * field before it is assigned.
     */
    public GenderItemBinding2(@NonNull View root) {
        super(root);
        layoutOption = root.findViewById(R.id.layoutOption);
        // These are aliases, not copies, so padding, listeners or visibility set through
        // itemLayout or optionRow land on layoutOption's view.
        itemLayout = layoutOption;
        optionRow = layoutOption;
        txtName = root.findViewById(R.id.txtName);
        // Text set through optionText is the text of txtName, so the two can never disagree.
        optionText = txtName;
        descriptionTextView = root.findViewById(R.id.descriptionTextView);
        imgSelected = root.findViewById(R.id.imgSelected);
        // selectedImageView and optionCheck are the same CustomThemeImageView as imgSelected, so
        // toggling the check through any of the three names updates the one view.
        selectedImageView = imgSelected;
        optionCheck = imgSelected;
        divider = root.findViewById(R.id.divider);
    }

    @NonNull
    public static GenderItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenderItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_gender_option, parent, attachToParent);
    }

    @NonNull
    public static GenderItemBinding2 bind(@NonNull View view) {
        return new GenderItemBinding2(view);
    }
}
