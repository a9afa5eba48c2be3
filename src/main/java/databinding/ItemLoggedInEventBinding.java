/*
 * Finds the event row's container, logo image, logo text and name once, at construction, and keeps
 * them in final fields for the list. The logo image and logo text are separate views, so the
 * caller chooses which to fill or show. The inflate overloads create a row through
 * DataBindingUtil; bind wraps an existing one.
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

/** Binding of res/layout/item_logged_in_event.xml, one event the user is logged in to. */
public class ItemLoggedInEventBinding extends LayoutBinding {
    @NonNull public final LinearLayout layoutEvent;
    @NonNull public final ImageView ivEventLogo;
    @NonNull public final TextView tvEventLogoText;
    @NonNull public final TextView tvEventName;

    /**
     * root must contain all four ids; findViewById returns null for an absent id and nothing here
     * checks it.
     */
    public ItemLoggedInEventBinding(@NonNull View root) {
        super(root);
        layoutEvent = root.findViewById(R.id.layoutEvent);
        ivEventLogo = root.findViewById(R.id.ivEventLogo);
        tvEventLogoText = root.findViewById(R.id.tvEventLogoText);
        tvEventName = root.findViewById(R.id.tvEventName);
    }

    @NonNull
    public static ItemLoggedInEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoggedInEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_logged_in_event, parent, attachToParent);
    }

    @NonNull
    public static ItemLoggedInEventBinding bind(@NonNull View view) {
        return new ItemLoggedInEventBinding(view);
    }
}
