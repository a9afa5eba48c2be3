/*
 * Gives the note sheet typed access to its notch row, the note text box and the save and delete
 * controls. Save and delete are TextViews, so they act as buttons only through click listeners
 * that the caller sets. The constructor finds all four views by id, and inflate and bind supply
 * the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/add_notes_bottom_sheet_layout.xml, the add/edit note sheet. */
public class AddNotesBottomSheetLayoutBinding extends LayoutBinding {
    @NonNull public final RelativeLayout relNotch;
    /**
     * A plain EditText whose text the caller reads and writes; this class holds no note state of
     * its own.
     */
    @NonNull public final EditText noteEditText;
    @NonNull public final TextView saveButton;
    @NonNull public final TextView deleteButton;

    /**
     * Lookups run once; replacing a view in the hierarchy later does not update these final
     * fields.
     */
    public AddNotesBottomSheetLayoutBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        noteEditText = root.findViewById(R.id.noteEditText);
        saveButton = root.findViewById(R.id.saveButton);
        deleteButton = root.findViewById(R.id.deleteButton);
    }

    @NonNull
    public static AddNotesBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddNotesBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.add_notes_bottom_sheet_layout, parent, attachToParent);
    }

    @NonNull
    public static AddNotesBottomSheetLayoutBinding bind(@NonNull View view) {
        return new AddNotesBottomSheetLayoutBinding(view);
    }
}
