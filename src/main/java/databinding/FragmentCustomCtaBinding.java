/*
 * Binds the form for a custom call-to-action: text fields for title, description, button label and
 * link, character count views, and a bottom save bar. Each of the ten fields comes from its own
 * lookup, with no aliases. As in the other bindings, the inflate methods go through
 * DataBindingUtil, and bind wraps an existing view through the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_exhibitor_central_custom_cta.xml. */
public class FragmentCustomCtaBinding extends LayoutBinding {
    /**
     * Four EditTexts are bound. Only the title, description and button label have count TextViews.
     * The link has none.
     */
    @NonNull public final android.widget.EditText etButtonLabel;
    @NonNull public final android.widget.EditText etCtaLink;
    @NonNull public final android.widget.EditText etDescription;
    @NonNull public final android.widget.EditText etTitle;
    @NonNull public final android.widget.LinearLayout llSaveChangesBottomView;
    /**
     * rlButtonLabel and rlTitle are RelativeLayout containers found by their own ids.
     */
    @NonNull public final android.widget.RelativeLayout rlButtonLabel;
    @NonNull public final android.widget.RelativeLayout rlTitle;
    @NonNull public final android.widget.TextView tvButtonLabelCount;
    @NonNull public final android.widget.TextView tvDescriptionCount;
    @NonNull public final android.widget.TextView tvTitleCount;

    public FragmentCustomCtaBinding(@NonNull View root) {
        super(root);
            etButtonLabel = root.findViewById(R.id.etButtonLabel);
            etCtaLink = root.findViewById(R.id.etCtaLink);
            etDescription = root.findViewById(R.id.etDescription);
            etTitle = root.findViewById(R.id.etTitle);
            llSaveChangesBottomView = root.findViewById(R.id.llSaveChangesBottomView);
            rlButtonLabel = root.findViewById(R.id.rlButtonLabel);
            rlTitle = root.findViewById(R.id.rlTitle);
            tvButtonLabelCount = root.findViewById(R.id.tvButtonLabelCount);
            tvDescriptionCount = root.findViewById(R.id.tvDescriptionCount);
            tvTitleCount = root.findViewById(R.id.tvTitleCount);
    }

    /**
     * Returns a detached form view.
     */
    @NonNull
    public static FragmentCustomCtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the exhibitor central custom CTA layout through DataBindingUtil.
     */
    @NonNull
    public static FragmentCustomCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_exhibitor_central_custom_cta, parent, attachToParent);
    }

    /**
     * Wraps an existing form view.
     */
    @NonNull
    public static FragmentCustomCtaBinding bind(@NonNull View view) {
        return new FragmentCustomCtaBinding(view);
    }
}
