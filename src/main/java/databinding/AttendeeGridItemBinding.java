/*
 * Binds one attendee tile: a card, the profile picture, an initials text, presence and self
 * markers, hybrid, group, optional and bookmark icons, name and designation text, and a meeting
 * row. Three pairs of fields point at one view each, so code written against either name drives
 * the same widget. All lookups happen once in the constructor, and inflate and bind only supply
 * the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;
import com.torritra.utils.CircularImageView;

/** Binding of res/layout/attendee_grid_item.xml, one attendee tile of the attendee grid and of the member lists. */
public class AttendeeGridItemBinding extends LayoutBinding {
    @NonNull public final LinearLayout cardLayout;
    @NonNull public final CircularImageView profileImage;
    /**
     * The same object as profileImage, copied after the lookup rather than found under a separate
     * id.
     */
    @NonNull public final CircularImageView avatar;
    @NonNull public final TextView initialsView;
    /**
     * Both are plain Views, so only View methods such as visibility changes apply to them without
     * a cast.
     */
    @NonNull public final View onlineIndicator;
    @NonNull public final View selfOverlay;
    @NonNull public final FrameLayout hybridLayout;
    @NonNull public final ImageView hybridIcon;
    @NonNull public final TextView nameText;
    /**
     * nameView is nameText and designationView is designationText, so setting text through either
     * name changes the same TextView.
     */
    @NonNull public final TextView nameView;
    @NonNull public final TextView designationText;
    @NonNull public final TextView designationView;
    @NonNull public final FrameLayout groupLayout;
    @NonNull public final ImageView groupIcon;
    @NonNull public final ImageView optionalIcon;
    /**
     * A LinearLayout container whose children are not bound here; reaching them needs separate
     * lookups.
     */
    @NonNull public final LinearLayout meetingLayout;
    @NonNull public final ImageView bookmarkIcon;

    /**
     * Seventeen fields come from fourteen lookups: avatar, nameView and designationView reuse
     * references found just before them.
     */
    public AttendeeGridItemBinding(@NonNull View root) {
        super(root);
        cardLayout = root.findViewById(R.id.cardLayout);
        profileImage = root.findViewById(R.id.profileImage);
        avatar = profileImage;
        initialsView = root.findViewById(R.id.initialsView);
        onlineIndicator = root.findViewById(R.id.onlineIndicator);
        selfOverlay = root.findViewById(R.id.selfOverlay);
        hybridLayout = root.findViewById(R.id.hybridLayout);
        hybridIcon = root.findViewById(R.id.hybridIcon);
        nameText = root.findViewById(R.id.nameText);
        nameView = nameText;
        designationText = root.findViewById(R.id.designationText);
        designationView = designationText;
        groupLayout = root.findViewById(R.id.groupLayout);
        groupIcon = root.findViewById(R.id.groupIcon);
        optionalIcon = root.findViewById(R.id.optionalIcon);
        meetingLayout = root.findViewById(R.id.meetingLayout);
        bookmarkIcon = root.findViewById(R.id.bookmarkIcon);
    }

    @NonNull
    public static AttendeeGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttendeeGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.attendee_grid_item, parent, attachToParent);
    }

    @NonNull
    public static AttendeeGridItemBinding bind(@NonNull View view) {
        return new AttendeeGridItemBinding(view);
    }
}
