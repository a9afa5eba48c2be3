/*
 * Exposes the one-time-code login screen: back and close controls, the code field, a progress
 * verify button, resend timer and resend texts, and three nested bindings. The nested bindings
 * cover the event header, the language selector and the powered-by row. The constructor finds the
 * plain views by id and builds each nested binding with bind on its included view, so the nested
 * lookups run inside that view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.customview.ProgressButton;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_login_with_code.xml, the one-time-code screen. */
public class LayoutLoginWithCodeBinding extends LayoutBinding {
    @NonNull public final LinearLayout layoutBack;
    @NonNull public final ImageView imgBack;
    @NonNull public final ImageView imgClose;
    @NonNull public final EditText edtOtp;
    @NonNull public final ProgressButton txtVerify;
    @NonNull public final TextView txtResendTimer;
    @NonNull public final TextView txtResendCode;
    @NonNull public final LayoutEventHeaderBinding layoutHeader;
    @NonNull public final LayoutLanguageSelectorBinding languageSelector;
    @NonNull public final LayoutLanguageSelectorBinding layoutLanguage;
    @NonNull public final LayoutPoweredByBinding relPoweredBy;

    public LayoutLoginWithCodeBinding(@NonNull View root) {
        super(root);
        layoutBack = root.findViewById(R.id.layoutBack);
        imgBack = root.findViewById(R.id.imgBack);
        imgClose = root.findViewById(R.id.imgClose);
        edtOtp = root.findViewById(R.id.edtOtp);
        txtVerify = root.findViewById(R.id.txtVerify);
        txtResendTimer = root.findViewById(R.id.txtResendTimer);
        txtResendCode = root.findViewById(R.id.txtResendCode);
        // Each included layout gets its own binding here, and the nested constructors search only
        // under the view passed to bind.
        layoutHeader = LayoutEventHeaderBinding.bind(root.findViewById(R.id.layoutHeader));
        languageSelector = LayoutLanguageSelectorBinding.bind(root.findViewById(R.id.languageSelector));
        // layoutLanguage is the same binding object as languageSelector, so both fields give the
        // same views.
        layoutLanguage = languageSelector;
        // LayoutPoweredByBinding casts its root to RelativeLayout, so the view with id
        // relPoweredBy must be a RelativeLayout.
        relPoweredBy = LayoutPoweredByBinding.bind(root.findViewById(R.id.relPoweredBy));
    }

    @NonNull
    public static LayoutLoginWithCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoginWithCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_login_with_code, parent, attachToParent);
    }

    @NonNull
    public static LayoutLoginWithCodeBinding bind(@NonNull View view) {
        return new LayoutLoginWithCodeBinding(view);
    }
}
