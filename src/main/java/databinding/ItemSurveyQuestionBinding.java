/*
 * Exposes a title view and a LinearLayout container, both looked up once by id in the constructor.
 * inflate builds the row from item_survey_question, and bind wraps an existing one.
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

/** Binding of res/layout/item_survey_question.xml, one question: its numbered title over the input built for its kind. */
public class ItemSurveyQuestionBinding extends LayoutBinding {
    @NonNull public final android.widget.TextView title;
    /**
     * This holds the LinearLayout itself. Nothing in this class adds children to it.
     */
    @NonNull public final android.widget.LinearLayout container;

    public ItemSurveyQuestionBinding(@NonNull View root) {
        super(root);
        title = root.findViewById(R.id.title);
        container = root.findViewById(R.id.container);
    }

    /**
     * Inflates detached from any parent.
     */
    @NonNull
    public static ItemSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_survey_question, parent, attachToParent);
    }

    @NonNull
    public static ItemSurveyQuestionBinding bind(@NonNull View view) {
        return new ItemSurveyQuestionBinding(view);
    }
}
