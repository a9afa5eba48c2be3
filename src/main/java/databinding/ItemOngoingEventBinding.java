/*
 * Resolves the container, banner, name, address and date views of one event card once by id and
 * exposes them as final fields. inflate creates the card from item_ongoing_event through
 * DataBindingUtil. bind wraps a card that is already inflated, for example a recycled item view.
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
import com.torritra.exin2022.R;

/** Binding of res/layout/item_ongoing_event.xml, one card of the ongoing events row. */
public class ItemOngoingEventBinding extends LayoutBinding {
    @NonNull public final LinearLayout layoutEvent;
    @NonNull public final ImageView ivEventBanner;
    @NonNull public final TextView tvEventName;
    @NonNull public final TextView tvEventAddress;
    @NonNull public final TextView tvEventDate;

    /**
     * A field is null if root's tree lacks the matching id. The NonNull marks assume the tree came
     * from this layout.
     */
    public ItemOngoingEventBinding(@NonNull View root) {
        super(root);
        layoutEvent = root.findViewById(R.id.layoutEvent);
        ivEventBanner = root.findViewById(R.id.ivEventBanner);
        tvEventName = root.findViewById(R.id.tvEventName);
        tvEventAddress = root.findViewById(R.id.tvEventAddress);
        tvEventDate = root.findViewById(R.id.tvEventDate);
    }

    /**
     * Same as the three-argument form, called with a null parent and no attachment.
     */
    @NonNull
    public static ItemOngoingEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOngoingEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_ongoing_event, parent, attachToParent);
    }

    @NonNull
    public static ItemOngoingEventBinding bind(@NonNull View view) {
        return new ItemOngoingEventBinding(view);
    }
}
