/*
 * Gives one question-and-answer tab its views: a sort control, a scrollable list area with a
 * shimmer list, and an empty state with an image and a message. Several public names are aliases
 * that point at an already found view rather than at separate widgets. The constructor resolves
 * each id once from the root, and the aliases are copied after it.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_ask_question_status.xml, one Q&A tab: the questions of one status. */
public class FragmentAskQuestionStatusBinding extends LayoutBinding {
    /**
     * txtSort is the only lookup behind three public names.
     */
    @NonNull public final TextView txtSort;
    @NonNull public final TextView sortLabel;
    @NonNull public final TextView submitButton;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final LinearLayout layoutQuestions;
    @NonNull public final LinearLayout listContainer;
    @NonNull public final ShimmerRecyclerView rvQuestions;
    @NonNull public final LinearLayout layoutEmpty;
    @NonNull public final ImageView imgEmpty;
    @NonNull public final TextView txtEmpty;

    /**
     * Lookups search the whole inflated tree. The alias assignments must follow their source
     * lookups, or they would copy a field that is not yet set.
     */
    public FragmentAskQuestionStatusBinding(@NonNull View root) {
        super(root);
        txtSort = root.findViewById(R.id.txtSort);
        // sortLabel and submitButton hold the same TextView as txtSort, so text or listeners set
        // through any of the three act on one view.
        sortLabel = txtSort;
        submitButton = txtSort;
        scrollView = root.findViewById(R.id.scrollView);
        layoutQuestions = root.findViewById(R.id.layoutQuestions);
        // listContainer is the same LinearLayout as layoutQuestions.
        listContainer = layoutQuestions;
        rvQuestions = root.findViewById(R.id.rvQuestions);
        layoutEmpty = root.findViewById(R.id.layoutEmpty);
        imgEmpty = root.findViewById(R.id.imgEmpty);
        txtEmpty = root.findViewById(R.id.txtEmpty);
    }

    /**
     * Inflates without a parent, leaving the view unattached.
     */
    @NonNull
    public static FragmentAskQuestionStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation goes through DataBindingUtil with this layout's id.
     */
    @NonNull
    public static FragmentAskQuestionStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_ask_question_status, parent, attachToParent);
    }

    /**
     * Wraps an inflated view, which must contain every id looked up by the constructor.
     */
    @NonNull
    public static FragmentAskQuestionStatusBinding bind(@NonNull View view) {
        return new FragmentAskQuestionStatusBinding(view);
    }
}
