/*
 * Holds the views of one upcoming-session row, its container, name, time and speaker list, each
 * looked up once by id from the row root. Its layout is layout_upcoming_session_item, not the
 * session_item layout used by SessionItemBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/layout_upcoming_session_item.xml, an upcoming-session row. */
public class SessionItemBinding2 extends LayoutBinding {

    @NonNull public final LinearLayout containerLayout;
    @NonNull public final TextView nameTextView;
    @NonNull public final TextView timeTextView;
    /**
     * rlSpeakers is typed RecyclerView, so it shows nothing until the caller sets an adapter and a
     * layout manager on it for each row.
     */
    @NonNull public final RecyclerView rlSpeakers;

    public SessionItemBinding2(@NonNull View root) {
        super(root);
        containerLayout = root.findViewById(R.id.containerLayout);
        nameTextView = root.findViewById(R.id.nameTextView);
        timeTextView = root.findViewById(R.id.timeTextView);
        rlSpeakers = root.findViewById(R.id.rlSpeakers);
    }

    @NonNull
    public static SessionItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SessionItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to DataBindingUtil.inflate with the upcoming-session layout, passing the
        // caller's parent and attach flag through unchanged.
        return DataBindingUtil.inflate(inflater, R.layout.layout_upcoming_session_item, parent, attachToParent);
    }

    @NonNull
    public static SessionItemBinding2 bind(@NonNull View view) {
        // Wraps a row view that already exists, without inflating anything or checking where that
        // view came from.
        return new SessionItemBinding2(view);
    }
}
