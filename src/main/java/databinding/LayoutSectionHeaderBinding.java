/*
 * Binds the section header layout, keeping the action container and its icon as fields for callers
 * that set an icon or a click handler. Both inflate overloads end in DataBindingUtil.inflate with
 * the header layout id; bind wraps an existing view by running the constructor, which finds both
 * views under that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_section_header.xml, a section title with an action icon. */
public class LayoutSectionHeaderBinding extends LayoutBinding {
    @NonNull public final LinearLayout actionView;
    @NonNull public final ImageView ivAction;

    public LayoutSectionHeaderBinding(@NonNull View root) {
        super(root);
        actionView = root.findViewById(R.id.actionView);
        // ivAction is searched from root, not from actionView, so the field is set wherever the
        // icon sits in the tree.
        ivAction = root.findViewById(R.id.ivAction);
    }

    @NonNull
    public static LayoutSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_section_header, parent, attachToParent);
    }

    @NonNull
    public static LayoutSectionHeaderBinding bind(@NonNull View view) {
        return new LayoutSectionHeaderBinding(view);
    }
}
