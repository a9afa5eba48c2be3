/*
 * Holds the login screen's views as final fields, looked up once by id: the email and password
 * inputs, an email error text, the continue button, a consent list, three community login entries,
 * and three included sub-layouts, each wrapped in a binding of its own. inflate builds the views
 * from the layout through DataBindingUtil, and bind wraps views already built; either path ends in
 * the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.customview.ProgressButton;
import com.torritra.exin2022.R;

/** Binding of res/layout/activity_login.xml, the email and password login screen. */
public class ActivityLoginBinding extends LayoutBinding {
    @NonNull public final EditText edtEmail;
    @NonNull public final TextView passwordLabel;
    @NonNull public final LinearLayout passwordLayout;
    @NonNull public final EditText edtPassword;
    @NonNull public final TextView tvEmailError;
    /**
     * A custom button class. The XML element with id btnContinue must be this class or a subclass,
     * or the cast at construction fails.
     */
    @NonNull public final ProgressButton btnContinue;
    @NonNull public final RecyclerView rvConsent;
    @NonNull public final LinearLayout layoutCommunity;
    @NonNull public final TextView communityLoginType8;
    @NonNull public final TextView communityLoginType9;
    @NonNull public final TextView communityLoginType10;
    /**
     * These last three fields are nested bindings rather than views; each is built from the view
     * found under its id, and the sub-layout's own views are reached through it.
     */
    @NonNull public final LayoutEventHeaderBinding layoutHeader;
    @NonNull public final LayoutLanguageSelectorBinding layoutLanguage;
    @NonNull public final LayoutPoweredByBinding relPoweredBy;

    /**
     * Every id must be present under root, since findViewById returns null when it is not.
     */
    public ActivityLoginBinding(@NonNull View root) {
        super(root);
        edtEmail = root.findViewById(R.id.edtEmail);
        passwordLabel = root.findViewById(R.id.passwordLabel);
        passwordLayout = root.findViewById(R.id.passwordLayout);
        edtPassword = root.findViewById(R.id.edtPassword);
        tvEmailError = root.findViewById(R.id.tvEmailError);
        btnContinue = root.findViewById(R.id.btnContinue);
        rvConsent = root.findViewById(R.id.rvConsent);
        layoutCommunity = root.findViewById(R.id.layoutCommunity);
        communityLoginType8 = root.findViewById(R.id.communityLoginType8);
        communityLoginType9 = root.findViewById(R.id.communityLoginType9);
        communityLoginType10 = root.findViewById(R.id.communityLoginType10);
        // The view with id layoutHeader is handed to LayoutEventHeaderBinding.bind, which builds
        // the header's binding over it. The next two lines do the same for the language selector
        // and the powered-by block.
        layoutHeader = LayoutEventHeaderBinding.bind(root.findViewById(R.id.layoutHeader));
        layoutLanguage = LayoutLanguageSelectorBinding.bind(root.findViewById(R.id.layoutLanguage));
        relPoweredBy = LayoutPoweredByBinding.bind(root.findViewById(R.id.relPoweredBy));
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The binding type is inferred from this method's return type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_login, parent, attachToParent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        // Wraps view without inflating, so view must already hold this layout's ids, including the
        // three sub-layout ids.
        return new ActivityLoginBinding(view);
    }
}
