/*
 * Finds the image, title, description and action views of the feed's empty state; two of the six
 * fields are second names, emptyImage for ivEmpty and emptyDescription for txtEmptyDescription, so
 * only four ids stand behind them.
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

/** Binding of res/layout/layout_feed_empty_screen.xml: empty state of the feed. */
public class FeedEmptyScreenBinding extends LayoutBinding {
    @NonNull public final ImageView ivEmpty;
    @NonNull public final ImageView emptyImage;
    @NonNull public final TextView txtEmptyTitle;
    @NonNull public final TextView txtEmptyDescription;
    @NonNull public final TextView emptyDescription;
    @NonNull public final TextView emptyAction;

    public FeedEmptyScreenBinding(@NonNull View root) {
        super(root);
        ivEmpty = root.findViewById(R.id.ivEmpty);
        // Same ImageView as ivEmpty; a drawable set through either name is what both read back.
        emptyImage = ivEmpty;
        txtEmptyTitle = root.findViewById(R.id.txtEmptyTitle);
        txtEmptyDescription = root.findViewById(R.id.txtEmptyDescription);
        // Same TextView as txtEmptyDescription, so text written through one name is what the other
        // returns.
        emptyDescription = txtEmptyDescription;
        // Looked up on its own; it has no second name.
        emptyAction = root.findViewById(R.id.emptyAction);
    }

    @NonNull
    public static FeedEmptyScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedEmptyScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_feed_empty_screen, parent, attachToParent);
    }

    @NonNull
    public static FeedEmptyScreenBinding bind(@NonNull View view) {
        return new FeedEmptyScreenBinding(view);
    }
}
