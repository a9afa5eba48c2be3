/*
 * Binds the language and time zone page. It holds a back button, a language row with its value and
 * info text, a time zone row with its value, and a save button of the custom ProgressButton type.
 * The constructor resolves all seven views by id under the root once and stores them in final
 * fields. The inflate methods create the tree from the layout, and bind wraps an existing one.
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
import com.torritra.customview.ProgressButton;
import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_languageandtimezone.xml, the profile's language and time zone page. */
public class FragmentLanguageTimezoneBinding extends LayoutBinding {
    @NonNull public final ImageView backButton;
    @NonNull public final LinearLayout languageLayout;
    @NonNull public final TextView languageText;
    @NonNull public final TextView languageInfoText;
    @NonNull public final LinearLayout timezoneLayout;
    @NonNull public final TextView timezoneText;
    /**
     * saveButton is the custom ProgressButton class rather than a framework Button, so code that
     * uses it depends on that class's methods.
     */
    @NonNull public final ProgressButton saveButton;

    public FragmentLanguageTimezoneBinding(@NonNull View root) {
        super(root);
        backButton = root.findViewById(R.id.backButton);
        languageLayout = root.findViewById(R.id.languageLayout);
        languageText = root.findViewById(R.id.languageText);
        languageInfoText = root.findViewById(R.id.languageInfoText);
        timezoneLayout = root.findViewById(R.id.timezoneLayout);
        timezoneText = root.findViewById(R.id.timezoneText);
        saveButton = root.findViewById(R.id.saveButton);
    }

    @NonNull
    public static FragmentLanguageTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLanguageTimezoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout name is fragment_languageandtimezone, written without underscores between its
        // words.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_languageandtimezone, parent, attachToParent);
    }

    @NonNull
    public static FragmentLanguageTimezoneBinding bind(@NonNull View view) {
        return new FragmentLanguageTimezoneBinding(view);
    }
}
