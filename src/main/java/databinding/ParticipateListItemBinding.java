/*
 * Gives typed access to the views of one participant row. The constructor looks up each view once
 * by id under the row's root. The class sets no content or listeners itself; callers read the
 * fields after construction. imgMore is a second name for menuIcon rather than a separate view.
 * The static factories inflate the row or wrap an existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;
import com.torritra.utils.CircularImageView;

/** Binding of res/layout/participate_list_item.xml, one participant row of a room. */
public class ParticipateListItemBinding extends LayoutBinding {
    @NonNull public final RelativeLayout highlightLayout;
    @NonNull public final LinearLayout itemLayout;
    @NonNull public final FrameLayout profileLayout;
    @NonNull public final CircularImageView imgProfile;
    @NonNull public final TextView delegateName;
    @NonNull public final TextView company;
    @NonNull public final TextView requestedBanner;
    @NonNull public final LinearLayout handRaiseTimeLayout;
    @NonNull public final FrameLayout messageBadge;
    @NonNull public final ImageView messageBadgeImage;
    @NonNull public final ImageView secondaryIcon;
    @NonNull public final ImageView menuIcon;
    @NonNull public final ImageView imgMore;
    @NonNull public final LinearLayout toolbox;
    @NonNull public final TextView chatButton;
    @NonNull public final LinearLayout actionButtons;
    @NonNull public final TextView approveButton;
    @NonNull public final TextView rejectButton;
    @NonNull public final TextView ignored;
    @NonNull public final View blur;

    public ParticipateListItemBinding(@NonNull View root) {
        super(root);
        highlightLayout = root.findViewById(R.id.highlightLayout);
        itemLayout = root.findViewById(R.id.itemLayout);
        profileLayout = root.findViewById(R.id.profileLayout);
        imgProfile = root.findViewById(R.id.imgProfile);
        delegateName = root.findViewById(R.id.delegateName);
        company = root.findViewById(R.id.company);
        requestedBanner = root.findViewById(R.id.requestedBanner);
        handRaiseTimeLayout = root.findViewById(R.id.handRaiseTimeLayout);
        messageBadge = root.findViewById(R.id.messageBadge);
        messageBadgeImage = root.findViewById(R.id.messageBadgeImage);
        secondaryIcon = root.findViewById(R.id.secondaryIcon);
        menuIcon = root.findViewById(R.id.menuIcon);
        // imgMore holds the same ImageView as menuIcon, so a listener or visibility set through
        // either name applies to both. It is assigned only after menuIcon has been found.
        imgMore = menuIcon;
        toolbox = root.findViewById(R.id.toolbox);
        chatButton = root.findViewById(R.id.chatButton);
        actionButtons = root.findViewById(R.id.actionButtons);
        approveButton = root.findViewById(R.id.approveButton);
        rejectButton = root.findViewById(R.id.rejectButton);
        ignored = root.findViewById(R.id.ignored);
        blur = root.findViewById(R.id.blur);
    }

    /**
     * Delegates with a null parent and attachToParent false, so the caller attaches the returned
     * root itself.
     */
    @NonNull
    public static ParticipateListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates through DataBindingUtil with this row's layout id, adding the root to parent only
     * when attachToParent is true.
     */
    @NonNull
    public static ParticipateListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.participate_list_item, parent, attachToParent);
    }

    /**
     * Wraps a view that was already inflated, such as a recycled row, without a second inflation.
     */
    @NonNull
    public static ParticipateListItemBinding bind(@NonNull View view) {
        return new ParticipateListItemBinding(view);
    }
}
