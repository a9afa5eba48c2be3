/*
 * Keeps references to the themed outer box, the counted text input and a second plain container of
 * a text question. Each is found once by id under the root, with inflate and bind as the usual
 * ways to build it.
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

/** Binding of res/layout/survey_question_edittext.xml, a text question: the counted text input in its themed box, with the error under it. */
public class SurveyQuestionEdittextBinding extends LayoutBinding {
    /**
     * Both custom views are typed as their concrete classes, so callers reach the themed view's
     * and the counter's own methods without a cast.
     */
    @NonNull public final com.torritra.theme.views.CustomThemeLinearLayout container;
    @NonNull public final com.torritra.customview.CustomEditTextWithCounter input;
    @NonNull public final android.widget.LinearLayout container2;

    /**
     * findViewById is generic, so each result is cast to the field's type on assignment. A view
     * with a matching id but another class throws ClassCastException here, and an absent id leaves
     * the field null.
     */
    public SurveyQuestionEdittextBinding(@NonNull View root) {
        super(root);
        container = root.findViewById(R.id.container);
        input = root.findViewById(R.id.input);
        container2 = root.findViewById(R.id.container2);
    }

    @NonNull
    public static SurveyQuestionEdittextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SurveyQuestionEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.survey_question_edittext, parent, attachToParent);
    }

    @NonNull
    public static SurveyQuestionEdittextBinding bind(@NonNull View view) {
        return new SurveyQuestionEdittextBinding(view);
    }
}
