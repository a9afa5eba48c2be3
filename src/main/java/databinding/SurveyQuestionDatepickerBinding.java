/*
 * Looks up the container, the date text view and the button image of a date question once from the
 * root. Two of the four fields share a single view, so text written through either name appears in
 * the same place.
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

/** Binding of res/layout/survey_question_datepicker.xml, a date question: the picked date and the calendar button. */
public class SurveyQuestionDatepickerBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout container;
    @NonNull public final android.widget.TextView input;
    /**
     * Not looked up separately: the constructor assigns it the same TextView as input.
     */
    @NonNull public final android.widget.TextView dateText;
    @NonNull public final android.widget.ImageView button;

    public SurveyQuestionDatepickerBinding(@NonNull View root) {
        super(root);
        container = root.findViewById(R.id.container);
        input = root.findViewById(R.id.input);
        // Must follow the input lookup, because Java's definite-assignment rule rejects reading
        // the final field input before it is set. If input is null, dateText is null too.
        dateText = input;
        button = root.findViewById(R.id.button);
    }

    @NonNull
    public static SurveyQuestionDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SurveyQuestionDatepickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.survey_question_datepicker, parent, attachToParent);
    }

    @NonNull
    public static SurveyQuestionDatepickerBinding bind(@NonNull View view) {
        return new SurveyQuestionDatepickerBinding(view);
    }
}
