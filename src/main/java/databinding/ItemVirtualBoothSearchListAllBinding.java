/*
 * Resolves a label section and a list section from one block and exposes them as final fields: the
 * two layouts, the rvExhibitors RecyclerView, a label text and a see-all text. All lookups happen
 * once in the constructor. inflate builds the block from item_virtual_booth_search_list_all, and
 * bind wraps an existing one.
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

/** Binding of res/layout/item_virtual_booth_search_list_all.xml. */
public class ItemVirtualBoothSearchListAllBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout layoutLabel;
    @NonNull public final android.widget.LinearLayout layoutList;
    @NonNull public final androidx.recyclerview.widget.RecyclerView rvExhibitors;
    @NonNull public final android.widget.TextView txtLabel;
    @NonNull public final android.widget.TextView txtSeeAll;

    /**
     * Lookups search root's subtree, so the ids must be unique within it. findViewById returns the
     * first match it finds and null when none exists.
     */
    public ItemVirtualBoothSearchListAllBinding(@NonNull View root) {
        super(root);
            layoutLabel = root.findViewById(R.id.layoutLabel);
            layoutList = root.findViewById(R.id.layoutList);
            // The RecyclerView is only found here. This class sets no adapter or layout manager on
            // it.
            rvExhibitors = root.findViewById(R.id.rvExhibitors);
            txtLabel = root.findViewById(R.id.txtLabel);
            txtSeeAll = root.findViewById(R.id.txtSeeAll);
    }

    /**
     * Inflates with a null parent and no attachment.
     */
    @NonNull
    public static ItemVirtualBoothSearchListAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVirtualBoothSearchListAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_virtual_booth_search_list_all, parent, attachToParent);
    }

    @NonNull
    public static ItemVirtualBoothSearchListAllBinding bind(@NonNull View view) {
        return new ItemVirtualBoothSearchListAllBinding(view);
    }
}
