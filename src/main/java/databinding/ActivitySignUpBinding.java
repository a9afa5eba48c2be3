/*
 * Gives the sign-up screen typed access to its two name fields, its email and two password fields,
 * the consent list, the submit button and two included sections. The constructor looks up each
 * view once from a root view. Inflate builds that root from the sign-up layout through
 * DataBindingUtil, while bind takes a view inflated elsewhere and runs the same constructor, so
 * both paths fill the same set of fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.customview.ProgressButton;
import com.torritra.exin2022.R;
import com.torritra.theme.views.CustomThemeEditText;

/** Binding of res/layout/activity_sign_up.xml, the new-user form. */
public class ActivitySignUpBinding extends LayoutBinding {
    @NonNull public final CustomThemeEditText edtFirstName;
    @NonNull public final CustomThemeEditText edtLastName;
    @NonNull public final CustomThemeEditText edtEmail;
    @NonNull public final CustomThemeEditText edtPassword;
    @NonNull public final CustomThemeEditText edtConfirmPassword;
    /**
     * The consent list is a RecyclerView, so it shows nothing until the caller sets a layout
     * manager and an adapter on it.
     */
    @NonNull public final RecyclerView rvConsent;
    @NonNull public final ProgressButton btnSignUp;
    @NonNull public final LayoutEventHeaderBinding layoutHeader;
    @NonNull public final LayoutLanguageSelectorBinding layoutLanguage;

    public ActivitySignUpBinding(@NonNull View root) {
        super(root);
        edtFirstName = root.findViewById(R.id.edtFirstName);
        edtLastName = root.findViewById(R.id.edtLastName);
        edtEmail = root.findViewById(R.id.edtEmail);
        edtPassword = root.findViewById(R.id.edtPassword);
        edtConfirmPassword = root.findViewById(R.id.edtConfirmPassword);
        rvConsent = root.findViewById(R.id.rvConsent);
        btnSignUp = root.findViewById(R.id.btnSignUp);
        // Both included sections get binding objects built from their included roots, so their
        // inner views are reached through these two fields and not through this class.
        layoutHeader = LayoutEventHeaderBinding.bind(root.findViewById(R.id.layoutHeader));
        layoutLanguage = LayoutLanguageSelectorBinding.bind(root.findViewById(R.id.layoutLanguage));
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_sign_up, parent, attachToParent);
    }

    @NonNull
    public static ActivitySignUpBinding bind(@NonNull View view) {
        return new ActivitySignUpBinding(view);
    }
}
