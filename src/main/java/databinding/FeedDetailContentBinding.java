/*
 * Exposes the views of a poll post: the question, the container for option views, the total-vote
 * text, and two nested bindings for the shared author row and the shared like and comment footer.
 * The nested bindings are built over the views with ids feedNameContainer and feedFooter, so their
 * children are found within those subtrees only.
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

/** Binding of res/layout/feed_poll_row.xml: a poll post in the feed. */
public class FeedDetailContentBinding extends LayoutBinding {
    @NonNull public final FeedNameContainerBinding feedNameContainer;
    @NonNull public final TextView pollQuestion;
    @NonNull public final LinearLayout optionsContainer;
    @NonNull public final TextView totalVotes;
    @NonNull public final FeedFooterBinding feedFooter;

    public FeedDetailContentBinding(@NonNull View root) {
        super(root);
        feedNameContainer = FeedNameContainerBinding.bind(root.findViewById(R.id.feedNameContainer));
        pollQuestion = root.findViewById(R.id.pollQuestion);
        optionsContainer = root.findViewById(R.id.optionsContainer);
        totalVotes = root.findViewById(R.id.totalVotes);
        // FeedFooterBinding is shared with the text, image, link and intro post rows, so a change
        // to the footer layout's ids affects all five bindings.
        feedFooter = FeedFooterBinding.bind(root.findViewById(R.id.feedFooter));
    }

    @NonNull
    public static FeedDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.feed_poll_row, parent, attachToParent);
    }

    @NonNull
    public static FeedDetailContentBinding bind(@NonNull View view) {
        return new FeedDetailContentBinding(view);
    }
}
