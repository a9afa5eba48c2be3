/*
 * Binds a room row on the reception screen: a card with a background layout, a banner, a logo
 * inside its own container, the room name, its start time and a badge text. The constructor looks
 * up all eight views once from the root. inflate creates a row from layout_reception_rooms_row,
 * and bind adopts a row view already built.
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

/** Binding of res/layout/layout_reception_rooms_row.xml. One room on the reception screen. */
public class RoomRowBinding extends LayoutBinding {
    @NonNull public final androidx.cardview.widget.CardView cardLayout;
    @NonNull public final android.widget.LinearLayout backgroundLayout;
    @NonNull public final android.widget.ImageView bannerImage;
    @NonNull public final android.widget.LinearLayout logoContainer;
    @NonNull public final android.widget.ImageView logoImage;
    @NonNull public final android.widget.TextView nameText;
    @NonNull public final android.widget.TextView startTimeText;
    @NonNull public final android.widget.TextView codedBadge;

    /**
     * The lookups do not depend on one another, so their order does not matter. Each id must
     * appear under root, or its field is null.
     */
    public RoomRowBinding(@NonNull View root) {
        super(root);
        cardLayout = root.findViewById(R.id.cardLayout);
        backgroundLayout = root.findViewById(R.id.backgroundLayout);
        bannerImage = root.findViewById(R.id.bannerImage);
        logoContainer = root.findViewById(R.id.logoContainer);
        logoImage = root.findViewById(R.id.logoImage);
        nameText = root.findViewById(R.id.nameText);
        startTimeText = root.findViewById(R.id.startTimeText);
        codedBadge = root.findViewById(R.id.codedBadge);
    }

    @NonNull
    public static RoomRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // In a list adapter, pass the list as parent with attachToParent false, and let the list
        // add the row.
        return DataBindingUtil.inflate(inflater, R.layout.layout_reception_rooms_row, parent, attachToParent);
    }

    @NonNull
    public static RoomRowBinding bind(@NonNull View view) {
        return new RoomRowBinding(view);
    }
}
