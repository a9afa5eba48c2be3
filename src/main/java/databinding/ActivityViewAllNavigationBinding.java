/*
 * Binds the "view all" host screen: its root layout, a toolbar region, the back icon and the
 * title. The constructor treats the root itself as the main layout and finds the other three views
 * by id. Bind calls that constructor directly, and the inflate overloads go through
 * DataBindingUtil with this screen's layout.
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

/** Binding of res/layout/activity_view_all_navigation.xml, the "view all" host. */
public class ActivityViewAllNavigationBinding extends LayoutBinding {
    @NonNull public final LinearLayout mainLayout;
    /**
     * Kept as a plain View, so only View methods apply to it without a cast.
     */
    @NonNull public final View toolbarLayout;
    @NonNull public final ImageView ivBack;
    @NonNull public final TextView txtTitle;

    public ActivityViewAllNavigationBinding(@NonNull View root) {
        super(root);
        // The root is cast rather than looked up, so any view passed to bind must itself be a
        // LinearLayout, or construction throws ClassCastException.
        mainLayout = (LinearLayout) root;
        toolbarLayout = root.findViewById(R.id.toolbarLayout);
        ivBack = root.findViewById(R.id.ivBack);
        txtTitle = root.findViewById(R.id.txtTitle);
    }

    @NonNull
    public static ActivityViewAllNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViewAllNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_view_all_navigation, parent, attachToParent);
    }

    @NonNull
    public static ActivityViewAllNavigationBinding bind(@NonNull View view) {
        return new ActivityViewAllNavigationBinding(view);
    }
}
