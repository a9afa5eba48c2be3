/*
 * Finds the five views of an event row once, at construction, so the list can fill them without
 * searching again. The inflate overloads create a row through DataBindingUtil; bind wraps an
 * existing row view.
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

/** Binding of res/layout/item_all_event.xml, one row of the all-events list. */
public class ItemAllEventBinding extends LayoutBinding {
    @NonNull public final LinearLayout layoutEvent;
    @NonNull public final ImageView ivEventBanner;
    @NonNull public final TextView tvEventName;
    @NonNull public final TextView tvEventDate;
    @NonNull public final TextView tvAddToCalendar;

    /**
     * root must contain all five ids; findViewById returns null for an absent id and nothing here
     * checks it.
     */
    public ItemAllEventBinding(@NonNull View root) {
        super(root);
        layoutEvent = root.findViewById(R.id.layoutEvent);
        ivEventBanner = root.findViewById(R.id.ivEventBanner);
        tvEventName = root.findViewById(R.id.tvEventName);
        tvEventDate = root.findViewById(R.id.tvEventDate);
        tvAddToCalendar = root.findViewById(R.id.tvAddToCalendar);
    }

    @NonNull
    public static ItemAllEventBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout parameters.
        // Passing the list as parent with attachToParent false keeps them without attaching the
        // row.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAllEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_all_event, parent, attachToParent);
    }

    @NonNull
    public static ItemAllEventBinding bind(@NonNull View view) {
        return new ItemAllEventBinding(view);
    }
}
