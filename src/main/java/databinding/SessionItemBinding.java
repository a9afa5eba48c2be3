/*
 * Holds the views of one start-time group within a track: the time, the date, a session count
 * label and an inner list of that slot's sessions, each found once by id from the row's root.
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
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.exin2022.R;

/** Binding of res/layout/session_item.xml: one start time of an agenda track: time, date, count and its sessions. */
public class SessionItemBinding extends LayoutBinding {
    @NonNull public final TextView txtTime;
    @NonNull public final TextView txtDate;
    @NonNull public final TextView txtSessionCount;
    /**
     * Every group row has its own inner list, so the caller must give it an adapter and a layout
     * manager each time the row is bound to a different time slot.
     */
    @NonNull public final RecyclerView recyclerSessions;

    public SessionItemBinding(@NonNull View root) {
        super(root);
        txtTime = root.findViewById(R.id.txtTime);
        txtDate = root.findViewById(R.id.txtDate);
        txtSessionCount = root.findViewById(R.id.txtSessionCount);
        recyclerSessions = root.findViewById(R.id.recyclerSessions);
    }

    @NonNull
    public static SessionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SessionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Pass the parent list with attachToParent false: the row gets the list's layout params
        // while the list attaches the row itself.
        return DataBindingUtil.inflate(inflater, R.layout.session_item, parent, attachToParent);
    }

    @NonNull
    public static SessionItemBinding bind(@NonNull View view) {
        return new SessionItemBinding(view);
    }
}
