/*
 * Gives typed access to the views of one attendee row. The constructor looks up each view by id
 * under the given root. inflate builds the row from attendee_list_item through DataBindingUtil,
 * and bind wraps a view that already exists. Passing the parent to inflate lets the row's root
 * take layout params from that parent without being attached to it.
 */
package app.bindings;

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

/** Binding of res/layout/attendee_list_item.xml, one attendee row of the attendee list. */
public class AttendeeListItemBinding extends LayoutBinding {
    @NonNull public final FrameLayout imageContainer;
    @NonNull public final CircularImageView profileImage;
    @NonNull public final ImageView alternateImage;
    @NonNull public final TextView nameText;
    @NonNull public final TextView designationText;
    @NonNull public final FrameLayout hybridLayout;
    @NonNull public final ImageView hybridIcon;
    @NonNull public final LinearLayout meetingLayout;
    @NonNull public final ImageView actionIcon;
    @NonNull public final ImageView arrowIcon;
    @NonNull public final View separatorView;

    public AttendeeListItemBinding(@NonNull View root) {
        super(root);
        imageContainer = root.findViewById(R.id.imageContainer);
        profileImage = root.findViewById(R.id.profileImage);
        alternateImage = root.findViewById(R.id.alternateImage);
        nameText = root.findViewById(R.id.nameText);
        designationText = root.findViewById(R.id.designationText);
        hybridLayout = root.findViewById(R.id.hybridLayout);
        hybridIcon = root.findViewById(R.id.hybridIcon);
        meetingLayout = root.findViewById(R.id.meetingLayout);
        actionIcon = root.findViewById(R.id.actionIcon);
        arrowIcon = root.findViewById(R.id.arrowIcon);
        separatorView = root.findViewById(R.id.separatorView);
    }

    @NonNull
    public static AttendeeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no ViewGroup to build params from
        // until the row is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttendeeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the row to parent at once; a RecyclerView row must pass false,
        // because the RecyclerView adds the row itself.
        return DataBindingUtil.inflate(inflater, R.layout.attendee_list_item, parent, attachToParent);
    }

    @NonNull
    public static AttendeeListItemBinding bind(@NonNull View view) {
        // Does no inflating; all view lookups happen in the constructor.
        return new AttendeeListItemBinding(view);
    }
}
