/*
 * Looks up a chip's container, check icon and title once from its root, so each chip can be
 * restyled through these fields without searching again.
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

/** Binding of res/layout/tag_row.xml: one contest type chip. */
public class TagRowBinding extends LayoutBinding {
    @NonNull public final LinearLayout tagLayout;
    @NonNull public final ImageView checkIcon;
    @NonNull public final TextView tagTitle;

    /**
     * All three ids are searched under root only, so binding a view from another layout leaves the
     * fields null.
     */
    public TagRowBinding(@NonNull View root) {
        super(root);
        tagLayout = root.findViewById(R.id.tagLayout);
        checkIcon = root.findViewById(R.id.checkIcon);
        tagTitle = root.findViewById(R.id.tagTitle);
    }

    @NonNull
    public static TagRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates the chip layout through DataBindingUtil. Passing the list's parent with
        // attachToParent false gives the root proper layout parameters without attaching it.
        return DataBindingUtil.inflate(inflater, R.layout.tag_row, parent, attachToParent);
    }

    @NonNull
    public static TagRowBinding bind(@NonNull View view) {
        return new TagRowBinding(view);
    }
}
