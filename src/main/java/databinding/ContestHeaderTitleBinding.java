/*
 * Wraps a layout with a single TextView, titleText, found by id once in the constructor. inflate
 * produces the layout through DataBindingUtil, and bind wraps an existing view.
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

/** Binding of res/layout/layout_contest_header_title.xml: title line of an empty contest list. */
public class ContestHeaderTitleBinding extends LayoutBinding {
    @NonNull public final TextView titleText;

    /**
     * This is the only lookup. root must contain R.id.titleText, and findViewById also matches
     * root itself if root carries that id.
     */
    public ContestHeaderTitleBinding(@NonNull View root) {
        super(root);
        titleText = root.findViewById(R.id.titleText);
    }

    @NonNull
    public static ContestHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContestHeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates R.layout.layout_contest_header_title and adds the view to parent only when
        // attachToParent is true.
        return DataBindingUtil.inflate(inflater, R.layout.layout_contest_header_title, parent, attachToParent);
    }

    @NonNull
    public static ContestHeaderTitleBinding bind(@NonNull View view) {
        // Wraps an existing title view without inflating.
        return new ContestHeaderTitleBinding(view);
    }
}
