/*
 * Wraps the finished-quiz screen, exposing its root RelativeLayout and an action text view, both
 * found by id once in the constructor. inflate builds the screen from quiz_contest_finish, and
 * bind wraps one already built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/quiz_contest_finish.xml: the quiz finished screen. */
public class QuizFinishBinding extends LayoutBinding {
    @NonNull public final RelativeLayout rlQuizFinish;
    @NonNull public final TextView tvAction;

    public QuizFinishBinding(@NonNull View root) {
        super(root);
        rlQuizFinish = root.findViewById(R.id.rlQuizFinish);
        tvAction = root.findViewById(R.id.tvAction);
    }

    @NonNull
    public static QuizFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuizFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.quiz_contest_finish, parent, attachToParent);
    }

    @NonNull
    public static QuizFinishBinding bind(@NonNull View view) {
        // Each call makes a new binding and repeats both lookups, so keep one instance per view
        // rather than binding the same view again and again.
        return new QuizFinishBinding(view);
    }
}
