/*
 * Gives typed access to the attachment source bottom sheet: the camera, gallery and document rows,
 * a cancel row, and the notch at the top. The constructor finds the five views by id under the
 * root once. The static inflate methods create the tree from the layout, and bind reuses one
 * already inflated.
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

/** Binding of res/layout/fragment_file_picker_options_bottom_sheet.xml. The attachment source sheet. */
public class FragmentFilePickerOptionsBottomSheetBinding extends LayoutBinding {
    @NonNull public final android.widget.RelativeLayout relNotch;
    @NonNull public final android.widget.LinearLayout linCamera;
    @NonNull public final android.widget.LinearLayout linGallery;
    @NonNull public final android.widget.LinearLayout linDocument;
    @NonNull public final android.widget.LinearLayout linCancel;

    public FragmentFilePickerOptionsBottomSheetBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        linCamera = root.findViewById(R.id.linCamera);
        linGallery = root.findViewById(R.id.linGallery);
        linDocument = root.findViewById(R.id.linDocument);
        linCancel = root.findViewById(R.id.linCancel);
    }

    @NonNull
    public static FragmentFilePickerOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilePickerOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given with attachToParent true, the inflated root is added to it at
        // once.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_file_picker_options_bottom_sheet, parent, attachToParent);
    }

    @NonNull
    public static FragmentFilePickerOptionsBottomSheetBinding bind(@NonNull View view) {
        // Nothing is inflated here, so view must already hold the five ids.
        return new FragmentFilePickerOptionsBottomSheetBinding(view);
    }
}
