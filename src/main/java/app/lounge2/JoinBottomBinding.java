/*
 * Holds one moderator row's image view and name view. inflate builds the layout through
 * DataBindingUtil, bind wraps a view that is already inflated, and the constructor finds both
 * views in the root by their ids.
 */
package app.lounge2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/layout_room_moderator_join_bottom.xml. One moderator on the room join sheet. */
public class JoinBottomBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView moderatorImage;
    @NonNull public final android.widget.TextView moderatorName;

    public JoinBottomBinding(@NonNull View root) {
        super(root);
        moderatorImage = root.findViewById(R.id.moderatorImage);
        moderatorName = root.findViewById(R.id.moderatorName);
    }

    @NonNull
    public static JoinBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, which leaves placing the root view to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoinBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent with attachToParent set to false gives the layout its parameters from that
        // parent without adding the view to it.
        return DataBindingUtil.inflate(inflater, R.layout.layout_room_moderator_join_bottom, parent, attachToParent);
    }

    @NonNull
    public static JoinBottomBinding bind(@NonNull View view) {
        return new JoinBottomBinding(view);
    }
}
