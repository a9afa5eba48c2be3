/*
 * Keeps the container, name text and selection icon of one language row, found by id once in the
 * constructor, and rlParent is a second name for the container. inflate creates the row from
 * item_language, and bind wraps a row that is already inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/item_language.xml, one row of the language list. */
public class LanguageItemBinding extends LayoutBinding {
    @NonNull public final LinearLayout languageLayout;
    @NonNull public final TextView languageName;
    @NonNull public final ImageView selectedIcon;
    @NonNull public final LinearLayout rlParent;

    public LanguageItemBinding(@NonNull View root) {
        super(root);
        languageLayout = root.findViewById(R.id.languageLayout);
        languageName = root.findViewById(R.id.languageName);
        selectedIcon = root.findViewById(R.id.selectedIcon);
        // This is not its own lookup: rlParent and languageLayout are one view, so a click
        // listener or background set on one shows on the other.
        rlParent = languageLayout;
    }

    /**
     * Inflates detached, with a null parent.
     */
    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_language, parent, attachToParent);
    }

    @NonNull
    public static LanguageItemBinding bind(@NonNull View view) {
        return new LanguageItemBinding(view);
    }
}
