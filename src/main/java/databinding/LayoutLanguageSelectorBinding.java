/*
 * Exposes the language row: its root container and the language text, the latter under two field
 * names. It is built by bind from the login code screen on the included selector view, or inflated
 * on its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_language_selector.xml, the current-language row of the login screens. */
public class LayoutLanguageSelectorBinding extends LayoutBinding {
    @NonNull public final LinearLayout layoutLanguage;
    @NonNull public final TextView txtLanguage;
    @NonNull public final TextView tvLanguage;

    public LayoutLanguageSelectorBinding(@NonNull View root) {
        super(root);
        // The root itself is cast to LinearLayout rather than looked up. The view passed in must
        // therefore be a LinearLayout, or construction throws ClassCastException.
        layoutLanguage = (LinearLayout) root;
        txtLanguage = root.findViewById(R.id.txtLanguage);
        // tvLanguage aliases txtLanguage, so both refer to the same TextView.
        tvLanguage = txtLanguage;
    }

    @NonNull
    public static LayoutLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_language_selector, parent, attachToParent);
    }

    @NonNull
    public static LayoutLanguageSelectorBinding bind(@NonNull View view) {
        return new LayoutLanguageSelectorBinding(view);
    }
}
