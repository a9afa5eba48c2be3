/*
 * Exposes the confirmation sheet: a notch, a title and message, and a button row with a plain
 * negative button and a positive button that can show progress. The constructor fills each field
 * by id from the root. Callers inflate the layout, detached or under a parent, or bind one that is
 * already inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.customview.ProgressButton;
import com.torritra.exin2022.R;

/** Binding of res/layout/dialog_confirmation.xml, the yes/no confirmation sheet. */
public class LayoutDialogConfirmationBinding extends LayoutBinding {
    @NonNull public final RelativeLayout relNotch;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvMessage;
    @NonNull public final LinearLayout relButtonContainer;
    @NonNull public final TextView tvNegativeButton;
    /**
     * The positive button is a ProgressButton rather than a TextView, unlike the negative one.
     */
    @NonNull public final ProgressButton tvPositiveButton;

    public LayoutDialogConfirmationBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvMessage = root.findViewById(R.id.tvMessage);
        relButtonContainer = root.findViewById(R.id.relButtonContainer);
        tvNegativeButton = root.findViewById(R.id.tvNegativeButton);
        tvPositiveButton = root.findViewById(R.id.tvPositiveButton);
    }

    @NonNull
    public static LayoutDialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses the dialog_confirmation layout id, which does not follow the layout_ prefix of the
     * class name.
     */
    @NonNull
    public static LayoutDialogConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_confirmation, parent, attachToParent);
    }

    /**
     * Builds a new binding over view on each call without inflating anything.
     */
    @NonNull
    public static LayoutDialogConfirmationBinding bind(@NonNull View view) {
        return new LayoutDialogConfirmationBinding(view);
    }
}
