/*
 * Wraps the cover section layout, whose only bound view is the upload button, found by id when the
 * binding is built. The static methods inflate the layout or bind a view that already holds it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_cover_section.xml, the cover upload button. */
public class LayoutCoverSectionBinding extends LayoutBinding {
    @NonNull public final TextView uploadButton;

    public LayoutCoverSectionBinding(@NonNull View root) {
        super(root);
        uploadButton = root.findViewById(R.id.uploadButton);
    }

    @NonNull
    public static LayoutCoverSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Delegates to DataBindingUtil with the cover section layout id. When attachToParent is true,
     * the inflated view is added to parent.
     */
    @NonNull
    public static LayoutCoverSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_cover_section, parent, attachToParent);
    }

    @NonNull
    public static LayoutCoverSectionBinding bind(@NonNull View view) {
        return new LayoutCoverSectionBinding(view);
    }
}
