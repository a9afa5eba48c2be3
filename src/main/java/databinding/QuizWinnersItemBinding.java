/*
 * Holds the three views of one quiz winner row: a profile image, a name and a count of correct
 * responses, resolved by id when the binding is constructed. The two inflate overloads build the
 * row from quiz_winners_item, and bind wraps a row view the caller already has.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/quiz_winners_item.xml: one quiz winner. */
public class QuizWinnersItemBinding extends LayoutBinding {
    @NonNull public final ImageView ivProfile;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvCorrectResponse;

    /**
     * root must be the row's top view, since the ids are looked up beneath it; an id that is not
     * found gives a null field.
     */
    public QuizWinnersItemBinding(@NonNull View root) {
        super(root);
        ivProfile = root.findViewById(R.id.ivProfile);
        tvName = root.findViewById(R.id.tvName);
        tvCorrectResponse = root.findViewById(R.id.tvCorrectResponse);
    }

    @NonNull
    public static QuizWinnersItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuizWinnersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.quiz_winners_item, parent, attachToParent);
    }

    @NonNull
    public static QuizWinnersItemBinding bind(@NonNull View view) {
        return new QuizWinnersItemBinding(view);
    }
}
