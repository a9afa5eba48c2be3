/*
 * Gives typed access to the parts of the delete-product bottom sheet: its header, its notch, and
 * the cancel and delete rows. The constructor resolves each id beneath the root once. The two
 * inflate overloads create the tree from the layout, and bind applies the same lookups to a view
 * created elsewhere.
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

/** Binding of res/layout/fragment_exhibitor_central_delete_product_bootm_sheet.xml. */
public class FragmentExhibitorCentralDeleteProductBootmSheetBinding extends LayoutBinding {
    @NonNull public final android.view.View bottomSheetHeader;
    @NonNull public final android.widget.LinearLayout llCancel;
    @NonNull public final android.widget.LinearLayout llDelete;
    @NonNull public final android.widget.RelativeLayout relNotch;

    public FragmentExhibitorCentralDeleteProductBootmSheetBinding(@NonNull View root) {
        // The superclass receives the root first, and the four lookups below all search within
        // that root and its descendants.
        super(root);
            bottomSheetHeader = root.findViewById(R.id.bottomSheetHeader);
            llCancel = root.findViewById(R.id.llCancel);
            llDelete = root.findViewById(R.id.llDelete);
            relNotch = root.findViewById(R.id.relNotch);
    }

    @NonNull
    public static FragmentExhibitorCentralDeleteProductBootmSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExhibitorCentralDeleteProductBootmSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_exhibitor_central_delete_product_bootm_sheet, parent, attachToParent);
    }

    @NonNull
    public static FragmentExhibitorCentralDeleteProductBootmSheetBinding bind(@NonNull View view) {
        // Nothing is inflated here, so the view passed in must already contain the four ids.
        return new FragmentExhibitorCentralDeleteProductBootmSheetBinding(view);
    }
}
