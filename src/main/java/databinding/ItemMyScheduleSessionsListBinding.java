/*
 * Caches the views of one session row, including a nested RecyclerView for its speakers, so a list
 * adapter can fill them without repeated lookups. The constructor does all the view lookups once
 * against the given root. inflate creates that root from the session row layout, and bind adopts a
 * root that is already built. The fields are final, so a binding stays tied to the tree it was
 * built from, and a different view needs a new instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.exin2022.R;

/** Binding of res/layout/item_my_schedule_sessions_list.xml: one session on my schedule. */
public class ItemMyScheduleSessionsListBinding extends LayoutBinding {
    @NonNull public final LinearLayout dateLayout;
    @NonNull public final TextView txtDate;
    @NonNull public final ImageView imgSession;
    @NonNull public final TextView txtSessionName;
    @NonNull public final TextView txtSessionTime;
    @NonNull public final LinearLayout timerContainer;
    @NonNull public final TextView txtSessionTimerHeading;
    @NonNull public final TextView txtSessionTimer;
    @NonNull public final TextView txtSessionLive;
    @NonNull public final RecyclerView rvSpeakers;

    /**
     * Every field is looked up by id under root. Any id missing from the tree leaves its field
     * null, despite the NonNull mark.
     */
    public ItemMyScheduleSessionsListBinding(@NonNull View root) {
        super(root);
        dateLayout = root.findViewById(R.id.dateLayout);
        txtDate = root.findViewById(R.id.txtDate);
        imgSession = root.findViewById(R.id.imgSession);
        txtSessionName = root.findViewById(R.id.txtSessionName);
        txtSessionTime = root.findViewById(R.id.txtSessionTime);
        timerContainer = root.findViewById(R.id.timerContainer);
        txtSessionTimerHeading = root.findViewById(R.id.txtSessionTimerHeading);
        txtSessionTimer = root.findViewById(R.id.txtSessionTimer);
        txtSessionLive = root.findViewById(R.id.txtSessionLive);
        // rvSpeakers is only located here. Whoever fills the row must set its adapter and layout
        // manager.
        rvSpeakers = root.findViewById(R.id.rvSpeakers);
    }

    /**
     * Inflates with a null parent and attachToParent false, which leaves the caller to add the
     * returned root to a container.
     */
    @NonNull
    public static ItemMyScheduleSessionsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyScheduleSessionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_my_schedule_sessions_list, parent, attachToParent);
    }

    /**
     * Wraps an existing view directly and skips inflation, as when reusing a holder's item view.
     */
    @NonNull
    public static ItemMyScheduleSessionsListBinding bind(@NonNull View view) {
        return new ItemMyScheduleSessionsListBinding(view);
    }
}
