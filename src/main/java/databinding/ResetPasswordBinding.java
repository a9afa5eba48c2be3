/*
 * Binds the screen shown after a password reset request: a cancel frame and icon, a title, a
 * prompt, a back-to-login link and a nested powered-by group. The constructor finds each view
 * once, and the nested group is found by id and passed to LayoutPoweredByBinding.bind. inflate
 * builds the screen from layout_reset_password, and bind wraps an existing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_reset_password.xml, the "check your email" screen after a reset request. */
public class ResetPasswordBinding extends LayoutBinding {
    @NonNull public final FrameLayout frmCancel;
    @NonNull public final ImageView imgCancel;
    @NonNull public final TextView txtResetTitle;
    @NonNull public final TextView txtResetPrompt;
    @NonNull public final TextView txtBackToLogin;
    @NonNull public final LayoutPoweredByBinding relPoweredBy;

    public ResetPasswordBinding(@NonNull View root) {
        super(root);
        frmCancel = root.findViewById(R.id.frmCancel);
        imgCancel = root.findViewById(R.id.imgCancel);
        txtResetTitle = root.findViewById(R.id.txtResetTitle);
        txtResetPrompt = root.findViewById(R.id.txtResetPrompt);
        txtBackToLogin = root.findViewById(R.id.txtBackToLogin);
        // Only the sub-view found under relPoweredBy is passed on, not the screen root. If that id
        // were absent from the tree, findViewById would return null and null would be passed to
        // bind.
        relPoweredBy = LayoutPoweredByBinding.bind(root.findViewById(R.id.relPoweredBy));
    }

    @NonNull
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_reset_password, parent, attachToParent);
    }

    @NonNull
    public static ResetPasswordBinding bind(@NonNull View view) {
        return new ResetPasswordBinding(view);
    }
}
