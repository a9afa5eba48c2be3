/*
 * Finds the two image views of an active-user item once, at construction, and keeps them in final
 * fields for the code that loads pictures into them. The inflate overloads create the item through
 * DataBindingUtil; bind wraps an existing view.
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

/** Binding of res/layout/item_exhibitor_central_active_user.xml. */
public class ItemExhibitorCentralActiveUserBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView ivActiveUser;
    @NonNull public final android.widget.ImageView ivDorteRexActiveUser;

    /**
     * root must contain both ids; findViewById returns null for an absent one and nothing here
     * checks it.
     */
    public ItemExhibitorCentralActiveUserBinding(@NonNull View root) {
        super(root);
            ivActiveUser = root.findViewById(R.id.ivActiveUser);
            ivDorteRexActiveUser = root.findViewById(R.id.ivDorteRexActiveUser);
    }

    @NonNull
    public static ItemExhibitorCentralActiveUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExhibitorCentralActiveUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The result type is inferred from the return type; the object itself comes from
        // DataBindingUtil.
        return DataBindingUtil.inflate(inflater, R.layout.item_exhibitor_central_active_user, parent, attachToParent);
    }

    @NonNull
    public static ItemExhibitorCentralActiveUserBinding bind(@NonNull View view) {
        return new ItemExhibitorCentralActiveUserBinding(view);
    }
}
