/*
 * Collects the survey-question screen's views: back icon, survey name, progress text, the question
 * list and three navigation buttons. Views are found once in the constructor and kept in final
 * fields. Callers get an instance by inflating the layout, optionally into a parent, or by binding
 * a view that was inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/activity_survey_question.xml, one survey's questions: name, progress, the question shown and the previous/next/finish buttons. */
public class ActivitySurveyQuestionBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView ivBack;
    @NonNull public final android.widget.TextView txtSurveyName;
    @NonNull public final android.widget.TextView txtProgress;
    /**
     * Declared with the library's shimmer list type rather than a plain list, so callers can use
     * that type's API without a cast.
     */
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rvQuestions;
    @NonNull public final android.widget.Button btnPrevious;
    @NonNull public final android.widget.Button btnNext;
    @NonNull public final android.widget.Button btnFinish;

    /**
     * Every lookup is by id under root, so the layout must keep these seven ids or the matching
     * field holds null.
     */
    public ActivitySurveyQuestionBinding(@NonNull View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
        txtSurveyName = root.findViewById(R.id.txtSurveyName);
        txtProgress = root.findViewById(R.id.txtProgress);
        rvQuestions = root.findViewById(R.id.rvQuestions);
        btnPrevious = root.findViewById(R.id.btnPrevious);
        btnNext = root.findViewById(R.id.btnNext);
        btnFinish = root.findViewById(R.id.btnFinish);
    }

    @NonNull
    public static ActivitySurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The one-argument overload passes a null parent and false, which returns a detached root
     * whose layout_ attributes are not resolved against any parent.
     */
    @NonNull
    public static ActivitySurveyQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_survey_question, parent, attachToParent);
    }

    @NonNull
    public static ActivitySurveyQuestionBinding bind(@NonNull View view) {
        return new ActivitySurveyQuestionBinding(view);
    }
}
