/*
 * Gives direct access to one filter chip's container, title text and themed icon, each looked up
 * once from the chip's root view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;
import com.torritra.theme.views.CustomThemeImageView;

/** Binding of res/layout/feed_filter_row.xml: one tag chip of the feed filter. */
public class FeedFilterRowBinding extends LayoutBinding {
    @NonNull public final LinearLayout llTag;
    @NonNull public final TextView tvTagTitle;
    /**
     * Typed as the themed image view class, so the view with id ivTagIcon must be that class or a
     * subclass, otherwise the assignment from findViewById throws a ClassCastException.
     */
    @NonNull public final CustomThemeImageView ivTagIcon;

    public FeedFilterRowBinding(@NonNull View root) {
        super(root);
        llTag = root.findViewById(R.id.llTag);
        tvTagTitle = root.findViewById(R.id.tvTagTitle);
        ivTagIcon = root.findViewById(R.id.ivTagIcon);
    }

    @NonNull
    public static FeedFilterRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Hands the layout id, parent and attach flag to DataBindingUtil unchanged.
     */
    @NonNull
    public static FeedFilterRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.feed_filter_row, parent, attachToParent);
    }

    @NonNull
    public static FeedFilterRowBinding bind(@NonNull View view) {
        return new FeedFilterRowBinding(view);
    }
}
