/*
 * Exposes the event header's logo image, event name and subtitle, each resolved by id from the
 * root in the constructor. The login code screen obtains it by calling bind on the included header
 * view, and it can also be inflated standalone.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_event_header.xml, the event logo and name atop the login screens. */
public class LayoutEventHeaderBinding extends LayoutBinding {
    @NonNull public final ImageView ivEventLogo;
    @NonNull public final TextView tvEventName;
    @NonNull public final TextView tvSubtitle;

    /**
     * When built through bind from a parent binding, root is the included header view, so the
     * lookups stay inside the header.
     */
    public LayoutEventHeaderBinding(@NonNull View root) {
        super(root);
        ivEventLogo = root.findViewById(R.id.ivEventLogo);
        tvEventName = root.findViewById(R.id.tvEventName);
        tvSubtitle = root.findViewById(R.id.tvSubtitle);
    }

    @NonNull
    public static LayoutEventHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEventHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates through DataBindingUtil with the event header layout id.
        return DataBindingUtil.inflate(inflater, R.layout.layout_event_header, parent, attachToParent);
    }

    @NonNull
    public static LayoutEventHeaderBinding bind(@NonNull View view) {
        return new LayoutEventHeaderBinding(view);
    }
}
