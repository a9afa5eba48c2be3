/*
 * Exposes the radio button and title of one option row, looked up once by id when the binding is
 * constructed. inflate builds the row from item_report_option, and bind wraps an existing row.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/item_report_option.xml: one report reason. */
public class ItemReportOptionBinding extends LayoutBinding {
    @NonNull public final RadioButton rbOption;
    @NonNull public final TextView tvTitle;

    /**
     * Both lookups search root's subtree, and a missing id leaves its field null.
     */
    public ItemReportOptionBinding(@NonNull View root) {
        super(root);
        rbOption = root.findViewById(R.id.rbOption);
        tvTitle = root.findViewById(R.id.tvTitle);
    }

    /**
     * Passes null and false, so the returned root stays detached until the caller adds it.
     */
    @NonNull
    public static ItemReportOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReportOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_report_option, parent, attachToParent);
    }

    @NonNull
    public static ItemReportOptionBinding bind(@NonNull View view) {
        return new ItemReportOptionBinding(view);
    }
}
