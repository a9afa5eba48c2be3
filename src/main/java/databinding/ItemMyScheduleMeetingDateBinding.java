/*
 * Finds the single date text of a schedule heading row once, at construction, so the list sets the
 * date without searching again. The inflate overloads create the row through DataBindingUtil; bind
 * wraps an existing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/item_my_schedule_meeting_date.xml: the date heading between days of my schedule. */
public class ItemMyScheduleMeetingDateBinding extends LayoutBinding {
    @NonNull public final TextView txtDate;

    /**
     * root must contain R.id.txtDate; findViewById returns null otherwise and nothing here checks
     * it.
     */
    public ItemMyScheduleMeetingDateBinding(@NonNull View root) {
        super(root);
        txtDate = root.findViewById(R.id.txtDate);
    }

    @NonNull
    public static ItemMyScheduleMeetingDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyScheduleMeetingDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The result type is inferred from the return type; the object comes from DataBindingUtil.
        return DataBindingUtil.inflate(inflater, R.layout.item_my_schedule_meeting_date, parent, attachToParent);
    }

    @NonNull
    public static ItemMyScheduleMeetingDateBinding bind(@NonNull View view) {
        return new ItemMyScheduleMeetingDateBinding(view);
    }
}
