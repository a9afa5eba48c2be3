/*
 * Looks up the sheet's single EditText once, at construction, so callers can read or prefill the
 * note through etNotes.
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

/** Binding of res/layout/sheet_interaction_notes.xml. The note kept on a person the user met. */
public class InteractionNotesSheetBinding extends LayoutBinding {
    @NonNull public final android.widget.EditText etNotes;

    public InteractionNotesSheetBinding(@NonNull View root) {
        super(root);
        etNotes = root.findViewById(R.id.etNotes);
    }

    /**
     * This is the only factory here: there is no one-argument inflate and no bind, so callers
     * either pass a parent and an attach flag or call the constructor on an existing view.
     */
    @NonNull
    public static InteractionNotesSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sheet_interaction_notes, parent, attachToParent);
    }
}
