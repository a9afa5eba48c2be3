/*
 * Binds one selectable meeting date cell, a container holding a weekday text and a date text, so
 * callers can fill and style it without repeated lookups. It is obtained by inflating its layout
 * or by wrapping an existing view.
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

/** Binding of res/layout/meeting_date_with_day.xml. One date to pick for a meeting. */
public class MeetingDateWithDayBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout container;
    @NonNull public final android.widget.TextView dayText;
    @NonNull public final android.widget.TextView dateText;

    /**
     * The container is found by id, and that lookup also matches the root itself if the root
     * carries that id.
     */
    public MeetingDateWithDayBinding(@NonNull View root) {
        super(root);
        container = root.findViewById(R.id.container);
        dayText = root.findViewById(R.id.dayText);
        dateText = root.findViewById(R.id.dateText);
    }

    @NonNull
    public static MeetingDateWithDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached cell with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeetingDateWithDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.meeting_date_with_day, parent, attachToParent);
    }

    @NonNull
    public static MeetingDateWithDayBinding bind(@NonNull View view) {
        return new MeetingDateWithDayBinding(view);
    }
}
