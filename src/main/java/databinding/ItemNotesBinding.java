/*
 * Gives callers typed fields for the views of one note row: a person block, an agenda block, the
 * note text, the date and two action icons. All lookups run once in the constructor against the
 * root passed in. inflate builds that root from item_notes, and bind reuses an existing one.
 * tvDescription is not a separate view but a second name for tvNotes.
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

/** Binding of res/layout/item_notes.xml, one note: about a person (picture, name) or a session, its text and date, and its two actions. */
public class ItemNotesBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout layoutPerson;
    /**
     * This field is typed as the project's CircularImageView, so the view with this id must be
     * that class or a subclass, or the assignment throws ClassCastException.
     */
    @NonNull public final com.torritra.utils.CircularImageView ivProfile;
    @NonNull public final android.widget.TextView tvName;
    @NonNull public final android.widget.LinearLayout layoutAgenda;
    @NonNull public final android.widget.TextView tvAgendaName;
    @NonNull public final android.widget.TextView tvNotes;
    @NonNull public final android.widget.TextView tvDescription;
    @NonNull public final android.widget.TextView tvDate;
    @NonNull public final android.widget.ImageView ivFirstAction;
    @NonNull public final android.widget.ImageView ivSecondAction;

    public ItemNotesBinding(@NonNull View root) {
        super(root);
        layoutPerson = root.findViewById(R.id.layoutPerson);
        ivProfile = root.findViewById(R.id.ivProfile);
        tvName = root.findViewById(R.id.tvName);
        layoutAgenda = root.findViewById(R.id.layoutAgenda);
        tvAgendaName = root.findViewById(R.id.tvAgendaName);
        tvNotes = root.findViewById(R.id.tvNotes);
        // This is an alias, not a lookup: text or visibility set through tvDescription lands on
        // the same view as tvNotes.
        tvDescription = tvNotes;
        tvDate = root.findViewById(R.id.tvDate);
        ivFirstAction = root.findViewById(R.id.ivFirstAction);
        ivSecondAction = root.findViewById(R.id.ivSecondAction);
    }

    /**
     * Inflates detached, with a null parent and false, so the caller adds the root where it
     * belongs.
     */
    @NonNull
    public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_notes, parent, attachToParent);
    }

    @NonNull
    public static ItemNotesBinding bind(@NonNull View view) {
        return new ItemNotesBinding(view);
    }
}
