/*
 * Exposes the note EditText and the save TextView of the take-note sheet, both found by id in the
 * constructor. It offers only the three-argument inflate, so callers must state the parent and
 * whether to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_take_note_sheet.xml: the take-note sheet's note field and save button. */
public class LayoutBottomSheetBinding extends LayoutBinding {
    @NonNull public final EditText notesEditText;
    @NonNull public final TextView btnSaveNote;

    /**
     * findViewById returns null for an id that is missing under root, so bind expects a view built
     * from layout_take_note_sheet.
     */
    public LayoutBottomSheetBinding(@NonNull View root) {
        super(root);
        notesEditText = root.findViewById(R.id.notesEditText);
        btnSaveNote = root.findViewById(R.id.btnSaveNote);
    }

    /**
     * Passing a parent with attachToParent false lets that parent supply layout params without
     * adding the view to it.
     */
    @NonNull
    public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_take_note_sheet, parent, attachToParent);
    }

    @NonNull
    public static LayoutBottomSheetBinding bind(@NonNull View view) {
        return new LayoutBottomSheetBinding(view);
    }
}
