/*
 * Binds the confirmation sheet's notch, three text lines and two buttons. The positive button is a
 * ProgressButton and the negative one is a plain text view. The constructor finds each of them by
 * id under the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.customview.ProgressButton;
import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_switch_event_alert_bottom_sheet.xml, the confirmation sheet. */
public class SwitchEventAlertBinding extends LayoutBinding {
    /**
     * Typed as a plain View, unlike the RelativeLayout notch of the sort sheet, so only View
     * methods are available through it without a cast.
     */
    @NonNull public final View relNotch;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvSubtitle;
    @NonNull public final TextView tvDesc;
    @NonNull public final TextView tvNegativeButton;
    @NonNull public final ProgressButton tvPositiveButton;

    /**
     * The ProgressButton lookup is cast on assignment, so a different class under that id fails
     * with ClassCastException when the binding is built. An absent id leaves its field null.
     */
    public SwitchEventAlertBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvSubtitle = root.findViewById(R.id.tvSubtitle);
        tvDesc = root.findViewById(R.id.tvDesc);
        tvNegativeButton = root.findViewById(R.id.tvNegativeButton);
        tvPositiveButton = root.findViewById(R.id.tvPositiveButton);
    }

    @NonNull
    public static SwitchEventAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the host places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchEventAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_switch_event_alert_bottom_sheet, parent, attachToParent);
    }

    @NonNull
    public static SwitchEventAlertBinding bind(@NonNull View view) {
        return new SwitchEventAlertBinding(view);
    }
}
