/*
 * Exposes the powered-by row: its root container, one logo image under two names, and a text. It
 * is built by bind on the included view from the login code screen, or inflated standalone.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_powered_by.xml, the "powered by" row included in the login screens. */
public class LayoutPoweredByBinding extends LayoutBinding {
    @NonNull public final RelativeLayout relPoweredBy;
    @NonNull public final ImageView imgPoweredBy;
    @NonNull public final ImageView imgLogo;
    @NonNull public final TextView txtPoweredBy;

    public LayoutPoweredByBinding(@NonNull View root) {
        super(root);
        // The root is cast, not looked up, so a view that is not a RelativeLayout makes
        // construction throw ClassCastException.
        relPoweredBy = (RelativeLayout) root;
        imgPoweredBy = root.findViewById(R.id.imgPoweredBy);
        // imgLogo aliases imgPoweredBy, so both hold the same ImageView.
        imgLogo = imgPoweredBy;
        txtPoweredBy = root.findViewById(R.id.txtPoweredBy);
    }

    @NonNull
    public static LayoutPoweredByBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPoweredByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates through DataBindingUtil with the powered-by layout id.
        return DataBindingUtil.inflate(inflater, R.layout.layout_powered_by, parent, attachToParent);
    }

    @NonNull
    public static LayoutPoweredByBinding bind(@NonNull View view) {
        return new LayoutPoweredByBinding(view);
    }
}
