/*
 * Gives typed access to the title, message and OK control of the single-device alert layout.
 * Callers obtain it either from the inflate overloads, which call DataBindingUtil with this layout
 * id, or from bind on an existing view; the constructor resolves the three ids under the given
 * root.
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

/** Binding of res/layout/layout_single_device_alert.xml, the signed-in-elsewhere notice. */
public class LayoutSingleDeviceAlertBinding extends LayoutBinding {
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvMessage;
    /**
     * btnOk is typed as a TextView, so clicks are handled through the general View listener rather
     * than any Button-specific API.
     */
    @NonNull public final TextView btnOk;

    public LayoutSingleDeviceAlertBinding(@NonNull View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvMessage = root.findViewById(R.id.tvMessage);
        btnOk = root.findViewById(R.id.btnOk);
    }

    @NonNull
    public static LayoutSingleDeviceAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSingleDeviceAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_single_device_alert, parent, attachToParent);
    }

    @NonNull
    public static LayoutSingleDeviceAlertBinding bind(@NonNull View view) {
        return new LayoutSingleDeviceAlertBinding(view);
    }
}
