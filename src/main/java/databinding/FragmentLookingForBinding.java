/*
 * Binds the tab's two inputs, their error texts and the save button to typed fields, taken once
 * from a root that inflate or bind supplies.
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

/** Binding of res/layout/fragment_looking_for.xml, the looking-for and offering tab: the two pickers, their errors and save. */
public class FragmentLookingForBinding extends LayoutBinding {
    @NonNull public final android.widget.EditText edtLookingFor;
    @NonNull public final android.widget.EditText lookingForInput;
    @NonNull public final android.widget.TextView tvLookingForError;
    @NonNull public final android.widget.EditText edtOffering;
    @NonNull public final android.widget.EditText offeringInput;
    @NonNull public final android.widget.TextView tvOfferingError;
    @NonNull public final com.torritra.customview.ProgressButton btnSaveProfile;
    @NonNull public final com.torritra.customview.ProgressButton saveButton;

    /**
     * Five ids are looked up for eight fields; a missing id leaves its field, and any alias of it,
     * null.
     */
    public FragmentLookingForBinding(@NonNull View root) {
        super(root);
        edtLookingFor = root.findViewById(R.id.edtLookingFor);
        // Three pairs of fields share one view each: lookingForInput is edtLookingFor,
        // offeringInput is edtOffering and saveButton is btnSaveProfile. Text or state set under
        // one name is seen under the other.
        lookingForInput = edtLookingFor;
        tvLookingForError = root.findViewById(R.id.tvLookingForError);
        edtOffering = root.findViewById(R.id.edtOffering);
        offeringInput = edtOffering;
        tvOfferingError = root.findViewById(R.id.tvOfferingError);
        btnSaveProfile = root.findViewById(R.id.btnSaveProfile);
        saveButton = btnSaveProfile;
    }

    @NonNull
    public static FragmentLookingForBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLookingForBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates fragment_looking_for; attachToParent adds the view only when parent is
        // non-null.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_looking_for, parent, attachToParent);
    }

    @NonNull
    public static FragmentLookingForBinding bind(@NonNull View view) {
        return new FragmentLookingForBinding(view);
    }
}
