/*
 * Holds the three views of one attendee row, looked up by id in a root view. The static inflate
 * methods create the row from the session_attendee_item layout, and bind wraps a row that is
 * already inflated.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;
import com.torritra.utils.CircularImageView;

/** Binding of res/layout/session_attendee_item.xml, one attendee row of a session's attendee list. */
public class SessionAttendeeItemBinding extends LayoutBinding {
    @NonNull public final CircularImageView profileImage;
    @NonNull public final TextView nameText;
    @NonNull public final TextView designationText;

    /**
     * Each view is looked up once, here, so the three fields stay bound to this root for the
     * binding's whole life.
     */
    public SessionAttendeeItemBinding(@NonNull View root) {
        super(root);
        profileImage = root.findViewById(R.id.profileImage);
        nameText = root.findViewById(R.id.nameText);
        designationText = root.findViewById(R.id.designationText);
    }

    @NonNull
    public static SessionAttendeeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout params are not applied; whoever adds the row, such
        // as a list adapter, supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SessionAttendeeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.session_attendee_item, parent, attachToParent);
    }

    @NonNull
    public static SessionAttendeeItemBinding bind(@NonNull View view) {
        // Nothing is inflated here, so the view passed in must already contain the three ids the
        // constructor looks up.
        return new SessionAttendeeItemBinding(view);
    }
}
