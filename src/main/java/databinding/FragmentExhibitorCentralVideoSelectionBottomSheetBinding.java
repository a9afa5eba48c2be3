/*
 * Binds the video selection bottom sheet, which holds a Spinner of video types, an EditText for a
 * link and an embed row, below a header and a notch. The constructor resolves the five views by id
 * beneath the root in one pass. The inflate methods create that root from the layout, and bind
 * works on one already built.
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

/** Binding of res/layout/fragment_exhibitor_central_video_selection_bottom_sheet.xml. */
public class FragmentExhibitorCentralVideoSelectionBottomSheetBinding extends LayoutBinding {
    @NonNull public final android.view.View bottomSheetHeader;
    @NonNull public final android.widget.EditText etLink;
    @NonNull public final android.widget.LinearLayout llEmbed;
    @NonNull public final android.widget.RelativeLayout relNotch;
    @NonNull public final android.widget.Spinner spinnerVideoType;

    public FragmentExhibitorCentralVideoSelectionBottomSheetBinding(@NonNull View root) {
        super(root);
            bottomSheetHeader = root.findViewById(R.id.bottomSheetHeader);
            etLink = root.findViewById(R.id.etLink);
            llEmbed = root.findViewById(R.id.llEmbed);
            relNotch = root.findViewById(R.id.relNotch);
            spinnerVideoType = root.findViewById(R.id.spinnerVideoType);
    }

    @NonNull
    public static FragmentExhibitorCentralVideoSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the tree detached, with no parent and attachToParent false, so the caller decides
        // where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExhibitorCentralVideoSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // If a parent is given with attachToParent true, the root is added to that parent right
        // away.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_exhibitor_central_video_selection_bottom_sheet, parent, attachToParent);
    }

    @NonNull
    public static FragmentExhibitorCentralVideoSelectionBottomSheetBinding bind(@NonNull View view) {
        // Creates the binding straight from the constructor, with no layout inflation.
        return new FragmentExhibitorCentralVideoSelectionBottomSheetBinding(view);
    }
}
