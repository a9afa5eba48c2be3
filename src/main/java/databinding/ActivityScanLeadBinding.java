/*
 * Binds the lead-scanning screen's close button and its barcode scanner view into fields, each
 * looked up once by id. inflate builds the layout through DataBindingUtil, and bind wraps an
 * existing one.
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

/** Binding of res/layout/activity_scan_lead.xml. */
public class ActivityScanLeadBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView closeButton;
    /**
     * The decorated scanner view from the com.journeyapps.barcodescanner library. Its XML element
     * must be of that class for the cast at construction to succeed.
     */
    @NonNull public final com.journeyapps.barcodescanner.DecoratedBarcodeView barcodeScanner;

    /**
     * Both ids must exist under root, since findViewById returns null for an absent one.
     */
    public ActivityScanLeadBinding(@NonNull View root) {
        super(root);
            closeButton = root.findViewById(R.id.closeButton);
            barcodeScanner = root.findViewById(R.id.barcodeScanner);
    }

    @NonNull
    public static ActivityScanLeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanLeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The binding type is inferred from this method's return type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_scan_lead, parent, attachToParent);
    }

    @NonNull
    public static ActivityScanLeadBinding bind(@NonNull View view) {
        return new ActivityScanLeadBinding(view);
    }
}
