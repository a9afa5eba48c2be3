/*
 * Holds direct references to the set-password form's views, so screen code can read both password
 * fields and handle the skip text and the button without repeated lookups. The constructor
 * resolves each view once from a root view. The inflate overloads build that root from the layout
 * resource through DataBindingUtil, and bind wraps a view that already exists by calling the
 * constructor directly.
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
import com.torritra.theme.views.CustomThemeEditText;

/** Binding of res/layout/activity_set_password.xml, the set-password screen after a code login. */
public class ActivitySetPasswordBinding extends LayoutBinding {
    @NonNull public final CustomThemeEditText edtPassword;
    @NonNull public final CustomThemeEditText etConfirmPassword;
    @NonNull public final TextView txtSkip;
    @NonNull public final ProgressButton btnSetPassword;
    /**
     * The included header is wrapped in its own binding class rather than held as a raw view, so
     * its inner views are reached as fields of layoutHeader.
     */
    @NonNull public final LayoutEventHeaderBinding layoutHeader;

    /**
     * Each field comes from one findViewById on root, which yields null when root does not contain
     * that id.
     */
    public ActivitySetPasswordBinding(@NonNull View root) {
        super(root);
        edtPassword = root.findViewById(R.id.edtPassword);
        etConfirmPassword = root.findViewById(R.id.etConfirmPassword);
        txtSkip = root.findViewById(R.id.txtSkip);
        btnSetPassword = root.findViewById(R.id.btnSetPassword);
        layoutHeader = LayoutEventHeaderBinding.bind(root.findViewById(R.id.layoutHeader));
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false returns a detached root, so the root's layout_
        // attributes are not applied against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_set_password, parent, attachToParent);
    }

    @NonNull
    public static ActivitySetPasswordBinding bind(@NonNull View view) {
        return new ActivitySetPasswordBinding(view);
    }
}
