/*
 * Gives the social links tab direct references to its note text, the container of field rows and
 * the save button, each found once by id in the constructor. Callers inflate through
 * DataBindingUtil or call bind on an already-inflated root.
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

/** Binding of res/layout/fragment_social_links.xml, the social links tab: one row per link field, and save. */
public class FragmentSocialLinksBinding extends LayoutBinding {
    @NonNull public final android.widget.TextView mandatoryFields;
    @NonNull public final android.widget.LinearLayout fieldsLayout;
    /**
     * The save button is the project's ProgressButton rather than a platform Button, so the calls
     * available on it come from that custom view.
     */
    @NonNull public final com.torritra.customview.ProgressButton btnSaveProfile;

    public FragmentSocialLinksBinding(@NonNull View root) {
        super(root);
        mandatoryFields = root.findViewById(R.id.mandatoryFields);
        fieldsLayout = root.findViewById(R.id.fieldsLayout);
        btnSaveProfile = root.findViewById(R.id.btnSaveProfile);
    }

    @NonNull
    public static FragmentSocialLinksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSocialLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the new tree is added to parent at once; with false, parent
        // only supplies layout params and the caller adds the view.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_social_links, parent, attachToParent);
    }

    @NonNull
    public static FragmentSocialLinksBinding bind(@NonNull View view) {
        return new FragmentSocialLinksBinding(view);
    }
}
