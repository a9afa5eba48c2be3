/*
 * Binds a meeting sheet's views to typed fields: the other person's picture, name and designation,
 * the meeting's status, date, time and message, three countdown texts and three action containers.
 * Fourteen views are looked up once, with no aliases, from a root that inflate creates or bind
 * receives.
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

/** Binding of res/layout/fragment_my_schedule_meeting_bottm_sheet.xml. One meeting's details and actions. */
public class FragmentMyScheduleMeetingBottmSheetBinding extends LayoutBinding {
    @NonNull public final android.widget.RelativeLayout relNotch;
    @NonNull public final android.widget.ImageView imgUserProfile;
    @NonNull public final android.widget.TextView txtUserName;
    @NonNull public final android.widget.TextView txtDesignation;
    @NonNull public final android.widget.TextView txtMeetingStatus;
    @NonNull public final android.widget.TextView txtMeetingDate;
    @NonNull public final android.widget.TextView txtMeetingTime;
    @NonNull public final android.widget.TextView txtMessage;
    /**
     * tvHour, tvMin and tvSecond are three separate TextViews, so a countdown has to update each
     * one.
     */
    @NonNull public final android.widget.TextView tvHour;
    @NonNull public final android.widget.TextView tvMin;
    @NonNull public final android.widget.TextView tvSecond;
    /**
     * The three action rows are bound only as containers; their children are not bound here, so
     * filling or showing them is up to the caller.
     */
    @NonNull public final android.widget.LinearLayout linRequestActions;
    @NonNull public final android.widget.LinearLayout llMeetingAction;
    @NonNull public final android.widget.LinearLayout llSecondaryAction;

    /**
     * Root must hold all fourteen ids with the declared classes; a missing id yields null and a
     * wrong class throws ClassCastException.
     */
    public FragmentMyScheduleMeetingBottmSheetBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        imgUserProfile = root.findViewById(R.id.imgUserProfile);
        txtUserName = root.findViewById(R.id.txtUserName);
        txtDesignation = root.findViewById(R.id.txtDesignation);
        txtMeetingStatus = root.findViewById(R.id.txtMeetingStatus);
        txtMeetingDate = root.findViewById(R.id.txtMeetingDate);
        txtMeetingTime = root.findViewById(R.id.txtMeetingTime);
        txtMessage = root.findViewById(R.id.txtMessage);
        tvHour = root.findViewById(R.id.tvHour);
        tvMin = root.findViewById(R.id.tvMin);
        tvSecond = root.findViewById(R.id.tvSecond);
        linRequestActions = root.findViewById(R.id.linRequestActions);
        llMeetingAction = root.findViewById(R.id.llMeetingAction);
        llSecondaryAction = root.findViewById(R.id.llSecondaryAction);
    }

    @NonNull
    public static FragmentMyScheduleMeetingBottmSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout named in R.layout. attachToParent adds the view only when parent is
     * non-null; otherwise parent just gives layout params.
     */
    @NonNull
    public static FragmentMyScheduleMeetingBottmSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my_schedule_meeting_bottm_sheet, parent, attachToParent);
    }

    @NonNull
    public static FragmentMyScheduleMeetingBottmSheetBinding bind(@NonNull View view) {
        return new FragmentMyScheduleMeetingBottmSheetBinding(view);
    }
}
