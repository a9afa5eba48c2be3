/*
 * Binds the sheet's image list and its save button, both found once by id. Instances come from the
 * three-argument inflate or from bind on an existing sheet view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.customview.ProgressButton;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_edit_cover_image_sheet.xml: the cover images to pick from and the save button. */
public class EditCoverImageSheetBinding extends LayoutBinding {
    @NonNull public final RecyclerView rvCoverImages;
    /**
     * btnSave is a ProgressButton, so the layout's view with this id must be that class or a
     * subclass for the implicit cast to succeed.
     */
    @NonNull public final ProgressButton btnSave;

    public EditCoverImageSheetBinding(@NonNull View root) {
        super(root);
        rvCoverImages = root.findViewById(R.id.rvCoverImages);
        btnSave = root.findViewById(R.id.btnSave);
    }

    @NonNull
    public static EditCoverImageSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_edit_cover_image_sheet, parent, attachToParent);
    }

    @NonNull
    public static EditCoverImageSheetBinding bind(@NonNull View view) {
        return new EditCoverImageSheetBinding(view);
    }
}
