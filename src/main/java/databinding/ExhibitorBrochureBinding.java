/*
 * Binds the exhibitor brochure screen: the brochure list, its container, a bottom upload area and
 * two text buttons. Each of the five fields is found once by its own id, with no aliases or nested
 * bindings. A binding comes from inflating the layout or from bind on an existing view.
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

/** Binding of res/layout/fragment_exhibitor_central_broucher.xml. */
public class ExhibitorBrochureBinding extends LayoutBinding {
    @NonNull public final android.widget.TextView actionButton;
    @NonNull public final android.widget.LinearLayout llBrochureContainer;
    @NonNull public final android.widget.LinearLayout llUploadBroucherBottomView;
    @NonNull public final androidx.recyclerview.widget.RecyclerView rvBrochures;
    @NonNull public final android.widget.TextView uploadButton;

    public ExhibitorBrochureBinding(@NonNull View root) {
        super(root);
            // actionButton and uploadButton are separate TextViews found by different ids, so
            // click handling must be set on each one it applies to.
            actionButton = root.findViewById(R.id.actionButton);
            llBrochureContainer = root.findViewById(R.id.llBrochureContainer);
            llUploadBroucherBottomView = root.findViewById(R.id.llUploadBroucherBottomView);
            rvBrochures = root.findViewById(R.id.rvBrochures);
            uploadButton = root.findViewById(R.id.uploadButton);
    }

    @NonNull
    public static ExhibitorBrochureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExhibitorBrochureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_exhibitor_central_broucher, parent, attachToParent);
    }

    @NonNull
    public static ExhibitorBrochureBinding bind(@NonNull View view) {
        return new ExhibitorBrochureBinding(view);
    }
}
