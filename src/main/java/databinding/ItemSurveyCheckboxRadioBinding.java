/*
 * Holds the layout, icon and value text of one option row, found by id once in the constructor.
 * The two inflate methods create the row from item_survey_checkbox_radio through DataBindingUtil.
 * bind wraps an existing row without inflating.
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

/** Binding of res/layout/item_survey_checkbox_radio.xml, one checkbox or radio option. */
public class ItemSurveyCheckboxRadioBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout optionLayout;
    @NonNull public final android.widget.ImageView optionIcon;
    @NonNull public final android.widget.TextView optionValue;

    /**
     * findViewById returns null for an id absent from root's tree, so bind expects a view inflated
     * from this layout.
     */
    public ItemSurveyCheckboxRadioBinding(@NonNull View root) {
        super(root);
        optionLayout = root.findViewById(R.id.optionLayout);
        optionIcon = root.findViewById(R.id.optionIcon);
        optionValue = root.findViewById(R.id.optionValue);
    }

    /**
     * Inflates without a parent or attachment, and the caller places the returned root.
     */
    @NonNull
    public static ItemSurveyCheckboxRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSurveyCheckboxRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_survey_checkbox_radio, parent, attachToParent);
    }

    @NonNull
    public static ItemSurveyCheckboxRadioBinding bind(@NonNull View view) {
        return new ItemSurveyCheckboxRadioBinding(view);
    }
}
