/*
 * Holds the views of one session card in an agenda list: image, title, date, time, countdown
 * heading and value, live label and a nested speaker list, each found once by id under the card's
 * root. A list adapter can then fill a card on every rebind without searching the tree again.
 * Calling inflate(inflater, parent, false) gives the card the list's layout params without adding
 * it to the list, which matters because a RecyclerView attaches rows itself.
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

/** Binding of res/layout/session_inner_list_item.xml: one session card of the agenda. */
public class SessionInnerListItemBinding extends LayoutBinding {
    @NonNull public final LinearLayout sessionCard;
    @NonNull public final ImageView imgSession;
    @NonNull public final TextView txtSessionTitle;
    @NonNull public final TextView txtSessionDate;
    @NonNull public final TextView txtSessionTime;
    /**
     * The countdown has its own container, separate from txtSessionLive, so a card can show the
     * timer, the live label, both or neither through visibility alone.
     */
    @NonNull public final LinearLayout sessionTimerLayout;
    @NonNull public final TextView txtSessionTimerHeading;
    @NonNull public final TextView txtSessionTimer;
    @NonNull public final TextView txtSessionLive;
    @NonNull public final LinearLayout speakersLayout;
    /**
     * Each card carries its own speaker list, which draws nothing until it is given an adapter and
     * a layout manager. Those have to be supplied, or reset, whenever a recycled card is bound to
     * another session.
     */
    @NonNull public final RecyclerView rvSpeakers;
    @NonNull public final View hiddenView;

    public SessionInnerListItemBinding(@NonNull View root) {
        super(root);
        sessionCard = root.findViewById(R.id.sessionCard);
        imgSession = root.findViewById(R.id.imgSession);
        txtSessionTitle = root.findViewById(R.id.txtSessionTitle);
        txtSessionDate = root.findViewById(R.id.txtSessionDate);
        txtSessionTime = root.findViewById(R.id.txtSessionTime);
        sessionTimerLayout = root.findViewById(R.id.sessionTimerLayout);
        txtSessionTimerHeading = root.findViewById(R.id.txtSessionTimerHeading);
        txtSessionTimer = root.findViewById(R.id.txtSessionTimer);
        txtSessionLive = root.findViewById(R.id.txtSessionLive);
        speakersLayout = root.findViewById(R.id.speakersLayout);
        rvSpeakers = root.findViewById(R.id.rvSpeakers);
        hiddenView = root.findViewById(R.id.hiddenView);
    }

    @NonNull
    public static SessionInnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SessionInnerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.session_inner_list_item, parent, attachToParent);
    }

    @NonNull
    public static SessionInnerListItemBinding bind(@NonNull View view) {
        // Wraps a card view that is already inflated, such as one being reused by the list,
        // without inflating it again.
        return new SessionInnerListItemBinding(view);
    }
}
