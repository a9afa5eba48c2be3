/*
 * Holds the five views of the yes-or-no sheet, the notch header, title, message and two answer
 * labels, found by id once in the constructor for the caller to fill. Instances come from
 * DataBindingUtil inflation or from bind.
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

/** Binding of res/layout/fragment_yes_no_bottom_sheet.xml. A yes-or-no question sheet. */
public class FragmentYesNoBottomSheetBinding extends LayoutBinding {
    @NonNull public final android.widget.RelativeLayout relNotch;
    @NonNull public final android.widget.TextView tvTitle;
    @NonNull public final android.widget.TextView tvMessage;
    /**
     * Both answers are TextViews rather than Buttons, and any click handling has to be attached to
     * these fields.
     */
    @NonNull public final android.widget.TextView tvPositiveButton;
    @NonNull public final android.widget.TextView tvNegativeButton;

    public FragmentYesNoBottomSheetBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvMessage = root.findViewById(R.id.tvMessage);
        tvPositiveButton = root.findViewById(R.id.tvPositiveButton);
        tvNegativeButton = root.findViewById(R.id.tvNegativeButton);
    }

    @NonNull
    public static FragmentYesNoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller decides where the returned view goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentYesNoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_yes_no_bottom_sheet, parent, attachToParent);
    }

    @NonNull
    public static FragmentYesNoBottomSheetBinding bind(@NonNull View view) {
        return new FragmentYesNoBottomSheetBinding(view);
    }
}
