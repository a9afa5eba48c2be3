/*
 * Gives typed references to the host's more-actions sheet. These cover the notch, the top bar and
 * the header, a highlighted action with its icon and button, three numbered actions, two further
 * actions, two text labels and seven outlined layouts. The constructor finds all twenty views once
 * under the root, and the fields stay fixed for the binding's life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/layout_more_user_action_bottom_sheet.xml, the room host's more-actions sheet. */
public class UserActionBottomSheetBinding extends LayoutBinding {
    @NonNull public final RelativeLayout relNotch;
    @NonNull public final LinearLayout topBar;
    @NonNull public final LinearLayout expandedHeader;
    @NonNull public final TextView actionButton;
    @NonNull public final LinearLayout highlightedLayout;
    @NonNull public final ImageView actionIcon;
    @NonNull public final LinearLayout primaryAction;
    @NonNull public final LinearLayout firstOutlinedLayout;
    @NonNull public final LinearLayout secondaryAction;
    @NonNull public final LinearLayout secondOutlinedLayout;
    @NonNull public final LinearLayout tertiaryAction;
    @NonNull public final LinearLayout thirdOutlinedLayout;
    @NonNull public final LinearLayout moreFirstAction;
    @NonNull public final LinearLayout fourthOutlinedLayout;
    /**
     * raisedHandsText, bannedSpectatorsText and actionButton are the only TextViews here, so they
     * are the only fields whose text can be set without a cast.
     */
    @NonNull public final TextView raisedHandsText;
    @NonNull public final LinearLayout moreSecondAction;
    @NonNull public final LinearLayout fifthOutlinedLayout;
    @NonNull public final TextView bannedSpectatorsText;
    @NonNull public final LinearLayout sixthOutlinedLayout;
    @NonNull public final LinearLayout seventhOutlinedLayout;

    /**
     * Twenty lookups, all under root. An absent id leaves its field null, and a view of another
     * class throws ClassCastException, so root must be this sheet's layout or contain it. The
     * order carries no dependency, since each lookup reads only root.
     */
    public UserActionBottomSheetBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        topBar = root.findViewById(R.id.topBar);
        expandedHeader = root.findViewById(R.id.expandedHeader);
        actionButton = root.findViewById(R.id.actionButton);
        highlightedLayout = root.findViewById(R.id.highlightedLayout);
        actionIcon = root.findViewById(R.id.actionIcon);
        primaryAction = root.findViewById(R.id.primaryAction);
        firstOutlinedLayout = root.findViewById(R.id.firstOutlinedLayout);
        secondaryAction = root.findViewById(R.id.secondaryAction);
        secondOutlinedLayout = root.findViewById(R.id.secondOutlinedLayout);
        tertiaryAction = root.findViewById(R.id.tertiaryAction);
        thirdOutlinedLayout = root.findViewById(R.id.thirdOutlinedLayout);
        moreFirstAction = root.findViewById(R.id.moreFirstAction);
        fourthOutlinedLayout = root.findViewById(R.id.fourthOutlinedLayout);
        raisedHandsText = root.findViewById(R.id.raisedHandsText);
        moreSecondAction = root.findViewById(R.id.moreSecondAction);
        fifthOutlinedLayout = root.findViewById(R.id.fifthOutlinedLayout);
        bannedSpectatorsText = root.findViewById(R.id.bannedSpectatorsText);
        sixthOutlinedLayout = root.findViewById(R.id.sixthOutlinedLayout);
        seventhOutlinedLayout = root.findViewById(R.id.seventhOutlinedLayout);
    }

    /**
     * Detached inflation with no parent.
     */
    @NonNull
    public static UserActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to DataBindingUtil.inflate with the sheet layout. A non-null parent with
        // attachToParent true also adds the root to it.
        return DataBindingUtil.inflate(inflater, R.layout.layout_more_user_action_bottom_sheet, parent, attachToParent);
    }

    /**
     * Runs the twenty lookups again on the given view without inflating anything.
     */
    @NonNull
    public static UserActionBottomSheetBinding bind(@NonNull View view) {
        return new UserActionBottomSheetBinding(view);
    }
}
