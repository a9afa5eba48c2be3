/*
 * Binds the error details bottom sheet: the drag notch at the top and the container that holds the
 * error information. Both are found once by id. The sheet is created by inflating its layout or by
 * bind on an existing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/error_info_bottom_sheet_layout.xml, the error details sheet. */
public class ErrorInfoBottomSheetBinding extends LayoutBinding {

    @NonNull public final RelativeLayout relNotch;
    @NonNull public final LinearLayout errorInfoLayout;

    public ErrorInfoBottomSheetBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        // errorInfoLayout is a LinearLayout, so child views added to it at run time are stacked in
        // its orientation.
        errorInfoLayout = root.findViewById(R.id.errorInfoLayout);
    }

    @NonNull
    public static ErrorInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.error_info_bottom_sheet_layout, parent, attachToParent);
    }

    @NonNull
    public static ErrorInfoBottomSheetBinding bind(@NonNull View view) {
        return new ErrorInfoBottomSheetBinding(view);
    }
}
