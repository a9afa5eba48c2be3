/*
 * Finds the header's two text views once, in the constructor, and keeps them in final fields so
 * callers can set the message and sub line without searching the tree again. The inflate overloads
 * create the header through DataBindingUtil, and bind wraps a header view that already exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_header_no_notifications.xml: empty message with a sub line. */
public class HeaderNoNotificationsBinding extends LayoutBinding {
    @NonNull public final TextView tvHeaderText;
    @NonNull public final TextView tvHeaderSubText;

    /**
     * root must contain both ids; findViewById returns null for an absent one and nothing here
     * checks it.
     */
    public HeaderNoNotificationsBinding(@NonNull View root) {
        super(root);
        tvHeaderText = root.findViewById(R.id.tvHeaderText);
        tvHeaderSubText = root.findViewById(R.id.tvHeaderSubText);
    }

    @NonNull
    public static HeaderNoNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderNoNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_header_no_notifications, parent, attachToParent);
    }

    @NonNull
    public static HeaderNoNotificationsBinding bind(@NonNull View view) {
        return new HeaderNoNotificationsBinding(view);
    }
}
