/*
 * Gives a row's name text and action text view as fields, both resolved by id when the binding is
 * built. inflate creates the row from item_survey_list, and bind adopts a row that is already
 * inflated.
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

/** Binding of res/layout/item_survey_list.xml, one survey row: its name and its start/continue/completed button. */
public class ItemSurveyListBinding extends LayoutBinding {
    @NonNull public final android.widget.TextView surveyName;
    @NonNull public final android.widget.TextView actionButton;

    /**
     * A missing id leaves its field null, even though the field is marked NonNull.
     */
    public ItemSurveyListBinding(@NonNull View root) {
        super(root);
        surveyName = root.findViewById(R.id.surveyName);
        actionButton = root.findViewById(R.id.actionButton);
    }

    /**
     * Delegates with a null parent and attachToParent false.
     */
    @NonNull
    public static ItemSurveyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSurveyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_survey_list, parent, attachToParent);
    }

    @NonNull
    public static ItemSurveyListBinding bind(@NonNull View view) {
        return new ItemSurveyListBinding(view);
    }
}
