/*
 * Holds the views of the change-password screen, looked up once by id in the constructor: a back
 * icon, the old-password field, the new and confirm fields, a forgot-password link and the submit
 * button. The old-password field is a plain EditText, while the new and confirm fields use the
 * themed edit text type. Callers get an instance through inflate, from the layout resource, or
 * through bind, over a view inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.customview.ProgressButton;
import com.torritra.exin2022.R;
import com.torritra.theme.views.CustomThemeEditText;

/** Binding of res/layout/activity_change_password.xml, the change-password screen. */
public class ActivityChangePasswordBinding extends LayoutBinding {
    @NonNull public final ImageView imgBack;
    @NonNull public final EditText etOldPassword;
    @NonNull public final CustomThemeEditText edtNewPassword;
    @NonNull public final CustomThemeEditText edtConfirmNewPassword;
    @NonNull public final TextView txtForgotPassword;
    @NonNull public final ProgressButton btnChangePassword;

    public ActivityChangePasswordBinding(@NonNull View root) {
        super(root);
        imgBack = root.findViewById(R.id.imgBack);
        etOldPassword = root.findViewById(R.id.etOldPassword);
        edtNewPassword = root.findViewById(R.id.edtNewPassword);
        edtConfirmNewPassword = root.findViewById(R.id.edtConfirmNewPassword);
        txtForgotPassword = root.findViewById(R.id.txtForgotPassword);
        btnChangePassword = root.findViewById(R.id.btnChangePassword);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place the root
        // view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_change_password, parent, attachToParent);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        // Runs the same id lookups on a view that already exists.
        return new ActivityChangePasswordBinding(view);
    }
}
