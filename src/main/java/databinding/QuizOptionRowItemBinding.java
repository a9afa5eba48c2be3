/*
 * Gives an answer-option row a direct handle on its single TextView, found once by id, with
 * inflate creating the row from quiz_option_row_item and bind wrapping an existing row.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/quiz_option_row_item.xml: one answer option. */
public class QuizOptionRowItemBinding extends LayoutBinding {
    @NonNull public final TextView tvOption;

    public QuizOptionRowItemBinding(@NonNull View root) {
        super(root);
        tvOption = root.findViewById(R.id.tvOption);
    }

    @NonNull
    public static QuizOptionRowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuizOptionRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inside a list adapter, pass the list as parent with attachToParent false. The row then
        // gets the list's layout parameters, but the list still adds the row itself.
        return DataBindingUtil.inflate(inflater, R.layout.quiz_option_row_item, parent, attachToParent);
    }

    @NonNull
    public static QuizOptionRowItemBinding bind(@NonNull View view) {
        return new QuizOptionRowItemBinding(view);
    }
}
