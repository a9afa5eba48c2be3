/*
 * Exposes the language and time zone chooser: a title and close icon, a search field over a list
 * of languages, an empty-state view, a time zone section, and a save button. The time zone section
 * holds event and device zone labels and a 24-hour format check box. All ten fields are looked up
 * by id once, in the constructor. The static factories inflate the layout, detached or under a
 * parent, or bind a view that already holds it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_language_timezone_sheet.xml, the language (and time zone) chooser. */
public class LayoutLanguageTimezoneSheetBinding extends LayoutBinding {
    @NonNull public final TextView tvTitle;
    @NonNull public final ImageView ivClose;
    @NonNull public final EditText edtTxtSearch;
    @NonNull public final RecyclerView rvLanguages;
    @NonNull public final RelativeLayout relEmptyScreen;
    @NonNull public final LinearLayout layoutTimezone;
    @NonNull public final TextView tvEventTimezone;
    @NonNull public final TextView tvDeviceTimezone;
    /**
     * Typed as a CheckBox, so only CheckBox methods, including those of its CompoundButton base,
     * are available through this field despite the switch name.
     */
    @NonNull public final CheckBox switch24HourFormat;
    @NonNull public final TextView btnSave;

    /**
     * Every lookup runs under root, so root must contain this layout's ids, whether it came from
     * inflate or from bind.
     */
    public LayoutLanguageTimezoneSheetBinding(@NonNull View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tvTitle);
        ivClose = root.findViewById(R.id.ivClose);
        edtTxtSearch = root.findViewById(R.id.edtTxtSearch);
        rvLanguages = root.findViewById(R.id.rvLanguages);
        relEmptyScreen = root.findViewById(R.id.relEmptyScreen);
        layoutTimezone = root.findViewById(R.id.layoutTimezone);
        tvEventTimezone = root.findViewById(R.id.tvEventTimezone);
        tvDeviceTimezone = root.findViewById(R.id.tvDeviceTimezone);
        switch24HourFormat = root.findViewById(R.id.switch24HourFormat);
        btnSave = root.findViewById(R.id.btnSave);
    }

    @NonNull
    public static LayoutLanguageTimezoneSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLanguageTimezoneSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_language_timezone_sheet, parent, attachToParent);
    }

    @NonNull
    public static LayoutLanguageTimezoneSheetBinding bind(@NonNull View view) {
        return new LayoutLanguageTimezoneSheetBinding(view);
    }
}
