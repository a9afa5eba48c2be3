/*
 * Holds the feed's search field, its clear icon, and the badge container with the text showing the
 * filter count, each found once from the root view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_feed_search_filter.xml: search field with the filter count badge. */
public class FeedSearchFilterBinding extends LayoutBinding {
    @NonNull public final EditText etv;
    @NonNull public final ImageView ivCross;
    @NonNull public final LinearLayout llDesignCount;
    @NonNull public final TextView tvDesignCount;

    /**
     * Only looks the four views up; no listener or text is set here, so each view starts as the
     * layout defines it.
     */
    public FeedSearchFilterBinding(@NonNull View root) {
        super(root);
        etv = root.findViewById(R.id.etv);
        ivCross = root.findViewById(R.id.ivCross);
        llDesignCount = root.findViewById(R.id.llDesignCount);
        tvDesignCount = root.findViewById(R.id.tvDesignCount);
    }

    @NonNull
    public static FeedSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, it supplies layout params even if attachToParent is false.
     */
    @NonNull
    public static FeedSearchFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_feed_search_filter, parent, attachToParent);
    }

    @NonNull
    public static FeedSearchFilterBinding bind(@NonNull View view) {
        return new FeedSearchFilterBinding(view);
    }
}
