/*
 * Keeps the views of a post's more-actions sheet: a notch, a primary group holding a report
 * button, a secondary group holding a delete button, and a close button. The constructor looks
 * each one up once by id from the root and holds it in a final field. The layout comes from
 * inflate, or bind supplies an existing tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_feed_more.xml: the more-actions sheet of a post. */
public class FragmentFeedMoreBinding extends LayoutBinding {
    @NonNull public final RelativeLayout relNotch;
    /**
     * The two option groups are separate layouts, so each can be shown or hidden as a unit.
     */
    @NonNull public final LinearLayout layoutPrimaryOptions;
    @NonNull public final TextView btnReport;
    @NonNull public final LinearLayout layoutSecondaryOptions;
    @NonNull public final TextView btnDelete;
    @NonNull public final TextView btnClose;

    public FragmentFeedMoreBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        layoutPrimaryOptions = root.findViewById(R.id.layoutPrimaryOptions);
        btnReport = root.findViewById(R.id.btnReport);
        layoutSecondaryOptions = root.findViewById(R.id.layoutSecondaryOptions);
        btnDelete = root.findViewById(R.id.btnDelete);
        btnClose = root.findViewById(R.id.btnClose);
    }

    @NonNull
    public static FragmentFeedMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with a null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_feed_more, parent, attachToParent);
    }

    @NonNull
    public static FragmentFeedMoreBinding bind(@NonNull View view) {
        return new FragmentFeedMoreBinding(view);
    }
}
