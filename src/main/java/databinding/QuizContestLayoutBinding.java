/*
 * Keeps references to the views of a single quiz question: its number, its text, a list of answer
 * options, and a result area with an icon and text. The constructor looks each view up once from
 * the root, so a question can be filled without searching the tree again. inflate creates a fresh
 * question view, and bind adopts an existing one.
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
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.exin2022.R;

/** Binding of res/layout/quiz_contest_layout.xml: one quiz question. */
public class QuizContestLayoutBinding extends LayoutBinding {
    @NonNull public final LinearLayout llBackground;
    @NonNull public final TextView tvQuestionNumber;
    @NonNull public final TextView tvQuestion;
    @NonNull public final RecyclerView rvOptions;
    @NonNull public final LinearLayout llResult;
    @NonNull public final ImageView ivResult;
    @NonNull public final TextView tvResult;

    /**
     * Each id is searched beneath root only; an id missing from that tree leaves its field null.
     */
    public QuizContestLayoutBinding(@NonNull View root) {
        super(root);
        llBackground = root.findViewById(R.id.llBackground);
        tvQuestionNumber = root.findViewById(R.id.tvQuestionNumber);
        tvQuestion = root.findViewById(R.id.tvQuestion);
        rvOptions = root.findViewById(R.id.rvOptions);
        llResult = root.findViewById(R.id.llResult);
        ivResult = root.findViewById(R.id.ivResult);
        tvResult = root.findViewById(R.id.tvResult);
    }

    @NonNull
    public static QuizContestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the question view is created detached and the caller
        // places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuizContestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.quiz_contest_layout, parent, attachToParent);
    }

    @NonNull
    public static QuizContestLayoutBinding bind(@NonNull View view) {
        return new QuizContestLayoutBinding(view);
    }
}
