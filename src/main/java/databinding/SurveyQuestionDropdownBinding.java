/*
 * Gives final references to the container, the dropdown text and the free-text field of a dropdown
 * question. Each is found by id under the row's root when the binding is built.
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

/** Binding of res/layout/survey_question_dropdown.xml, a dropdown question: the picked option and the free text for Other. */
public class SurveyQuestionDropdownBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout container;
    /**
     * A plain TextView rather than a spinner type, so anything beyond showing text, such as
     * offering options, is wired by callers.
     */
    @NonNull public final android.widget.TextView dropdown;
    @NonNull public final android.widget.EditText other;

    public SurveyQuestionDropdownBinding(@NonNull View root) {
        super(root);
        container = root.findViewById(R.id.container);
        dropdown = root.findViewById(R.id.dropdown);
        // The free-text field is bound whether or not it is shown. Like the other two fields, it
        // is null if its id is missing under root.
        other = root.findViewById(R.id.other);
    }

    @NonNull
    public static SurveyQuestionDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SurveyQuestionDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.survey_question_dropdown, parent, attachToParent);
    }

    @NonNull
    public static SurveyQuestionDropdownBinding bind(@NonNull View view) {
        return new SurveyQuestionDropdownBinding(view);
    }
}
