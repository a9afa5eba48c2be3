/*
 * Keeps the checkbox and the themed text of one consent row, resolved by id once in the
 * constructor. inflate creates the row from item_user_consent through DataBindingUtil, and bind
 * wraps a row that is already inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;
import com.torritra.theme.views.CustomThemeTextView;

/** Binding of res/layout/item_user_consent.xml, one consent text with its checkbox. */
public class ItemUserConsentBinding extends LayoutBinding {
    @NonNull public final CheckBox checkbox;
    /**
     * Typed as CustomThemeTextView, so the view with this id must be of that class, or the
     * assignment throws ClassCastException.
     */
    @NonNull public final CustomThemeTextView tvConsentText;

    public ItemUserConsentBinding(@NonNull View root) {
        super(root);
        checkbox = root.findViewById(R.id.checkbox);
        tvConsentText = root.findViewById(R.id.tvConsentText);
    }

    /**
     * Passes a null parent and false, which leaves attachment to the caller.
     */
    @NonNull
    public static ItemUserConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_user_consent, parent, attachToParent);
    }

    @NonNull
    public static ItemUserConsentBinding bind(@NonNull View view) {
        return new ItemUserConsentBinding(view);
    }
}
