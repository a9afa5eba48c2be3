/*
 * Exposes the country code picker's title, search field, list of countries and done button, each
 * found once by id in the constructor. Callers get a binding by inflating the layout or by binding
 * a view that is already on screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_country_code_sheet.xml, the phone country code picker. */
public class LayoutCountryCodeSheetBinding extends LayoutBinding {
    @NonNull public final TextView tvTitle;
    @NonNull public final EditText edtTxtSearch;
    @NonNull public final RecyclerView rvCountries;
    @NonNull public final TextView btnDone;

    /**
     * The fields are final and set only here, so a binding always reflects the views that were
     * under root at construction time.
     */
    public LayoutCountryCodeSheetBinding(@NonNull View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tvTitle);
        edtTxtSearch = root.findViewById(R.id.edtTxtSearch);
        rvCountries = root.findViewById(R.id.rvCountries);
        btnDone = root.findViewById(R.id.btnDone);
    }

    /**
     * Inflates with no parent and attachToParent false, the same as calling the three-argument
     * form with those values.
     */
    @NonNull
    public static LayoutCountryCodeSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCountryCodeSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_country_code_sheet, parent, attachToParent);
    }

    @NonNull
    public static LayoutCountryCodeSheetBinding bind(@NonNull View view) {
        return new LayoutCountryCodeSheetBinding(view);
    }
}
