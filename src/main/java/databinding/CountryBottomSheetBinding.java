/*
 * Binds the bottom sheet for choosing a country, region or city: the drag notch, the title, the
 * done button, the search box, the result list and an empty-result area. The empty-result message
 * is an included layout reached through a nested EmptyScreenBinding. That nested binding looks up
 * only three views and exposes them under many names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.exin2022.R;

/** Binding of res/layout/country_bottom_sheet_layout.xml, the country, region and city picker. */
public class CountryBottomSheetBinding extends LayoutBinding {
    @NonNull public final RelativeLayout relNotch;
    @NonNull public final TextView titleText;
    @NonNull public final TextView doneButton;
    /**
     * The search box is only referenced here; filtering the list from its text is left to the code
     * using this binding.
     */
    @NonNull public final EditText etTxtSearch;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final RelativeLayout relEmptyScreen;
    @NonNull public final EmptyScreenBinding emptyScreen;

    public CountryBottomSheetBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        titleText = root.findViewById(R.id.titleText);
        doneButton = root.findViewById(R.id.doneButton);
        etTxtSearch = root.findViewById(R.id.etTxtSearch);
        recyclerView = root.findViewById(R.id.recyclerView);
        // The included view must exist, because EmptyScreenBinding calls findViewById on it and a
        // null view would throw a NullPointerException.
        relEmptyScreen = root.findViewById(R.id.relEmptyScreen);
        emptyScreen = EmptyScreenBinding.bind(root.findViewById(R.id.emptyScreen));
    }

    @NonNull
    public static CountryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountryBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.country_bottom_sheet_layout, parent, attachToParent);
    }

    @NonNull
    public static CountryBottomSheetBinding bind(@NonNull View view) {
        return new CountryBottomSheetBinding(view);
    }
}
