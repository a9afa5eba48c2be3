/*
 * Holds one home menu row: its LinearLayout root, an icon, a tab name and a live marker. The icon
 * and the name are each reachable under two field names that point to the same view objects.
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

/** Binding of res/layout/nav_menu_item.xml, one row of the home menu. */
public class NavMenuItemBinding extends LayoutBinding {
    @NonNull public final LinearLayout layoutItem;
    @NonNull public final ImageView imgIcon;
    @NonNull public final TextView txtTabName;
    @NonNull public final View viewLive;
    @NonNull public final ImageView imgTab;
    @NonNull public final TextView txtTab;

    public NavMenuItemBinding(@NonNull View root) {
        super(root);
        // The row's root itself must be a LinearLayout; any other type throws ClassCastException.
        layoutItem = (LinearLayout) root;
        imgIcon = root.findViewById(R.id.imgIcon);
        txtTabName = root.findViewById(R.id.txtTabName);
        viewLive = root.findViewById(R.id.viewLive);
        // These are aliases, not new lookups: imgTab is imgIcon and txtTab is txtTabName, so
        // setting text or images through either name changes the same view. These two lines must
        // stay after the lookups they copy.
        imgTab = imgIcon;
        txtTab = txtTabName;
    }

    @NonNull
    public static NavMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.nav_menu_item, parent, attachToParent);
    }

    @NonNull
    public static NavMenuItemBinding bind(@NonNull View view) {
        return new NavMenuItemBinding(view);
    }
}
