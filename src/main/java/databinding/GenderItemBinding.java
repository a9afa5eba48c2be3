/*
 * Keeps the row container, check image and label of one list item, each found by id once in the
 * constructor. Instances come from inflating through DataBindingUtil or from bind on a view
 * inflated from the same layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/item_gender.xml, one choice of a single-select list. */
public class GenderItemBinding extends LayoutBinding {
    @NonNull public final LinearLayout layoutGender;
    @NonNull public final ImageView imgCheck;
    @NonNull public final TextView txtGender;

    /**
     * bind must receive this row's own root, because lookups search only its subtree and a
     * different view leaves the fields null.
     */
    public GenderItemBinding(@NonNull View root) {
        super(root);
        layoutGender = root.findViewById(R.id.layoutGender);
        imgCheck = root.findViewById(R.id.imgCheck);
        txtGender = root.findViewById(R.id.txtGender);
    }

    @NonNull
    public static GenderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent and attachToParent false, the row gets the parent's layout params but is not
     * added to it.
     */
    @NonNull
    public static GenderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_gender, parent, attachToParent);
    }

    @NonNull
    public static GenderItemBinding bind(@NonNull View view) {
        return new GenderItemBinding(view);
    }
}
