/*
 * Finds the blocked user's picture, name, designation and unblock text once, at construction, and
 * keeps them in final fields for the list that fills each row. The inflate overloads create a row
 * through DataBindingUtil; bind wraps an existing row view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/item_blocked_user.xml, one blocked user. */
public class ItemBlockedUserBinding extends LayoutBinding {

    @NonNull public final ImageView ivBlockedUserImage;
    @NonNull public final TextView txtBlockedUserName;
    @NonNull public final TextView txtBlockedUserDesignation;
    @NonNull public final TextView txtUnblock;

    /**
     * root must contain all four ids; findViewById returns null for an absent id and nothing here
     * checks it.
     */
    public ItemBlockedUserBinding(@NonNull View root) {
        super(root);
        ivBlockedUserImage = root.findViewById(R.id.ivBlockedUserImage);
        txtBlockedUserName = root.findViewById(R.id.txtBlockedUserName);
        txtBlockedUserDesignation = root.findViewById(R.id.txtBlockedUserDesignation);
        txtUnblock = root.findViewById(R.id.txtUnblock);
    }

    @NonNull
    public static ItemBlockedUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlockedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The result type is inferred from the return type; the object comes from DataBindingUtil,
        // and this method does not call the constructor itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_blocked_user, parent, attachToParent);
    }

    @NonNull
    public static ItemBlockedUserBinding bind(@NonNull View view) {
        return new ItemBlockedUserBinding(view);
    }
}
