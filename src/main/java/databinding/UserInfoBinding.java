/*
 * Looks up the avatar, name, separator dot and time of a post's author row once from its root, so
 * the row can be filled without searching again.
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

/** Binding of res/layout/layout_user_info.xml: the avatar name and time row of a contest post. */
public class UserInfoBinding extends LayoutBinding {
    @NonNull public final ImageView avatar;
    @NonNull public final TextView name;
    /**
     * A plain View, so it carries no text or image of its own here. Callers only change generic
     * View properties, such as visibility, through it.
     */
    @NonNull public final View dot;
    @NonNull public final TextView time;

    /**
     * Four lookups under root. An id that is missing leaves its field null, and a mismatched class
     * throws ClassCastException on assignment.
     */
    public UserInfoBinding(@NonNull View root) {
        super(root);
        avatar = root.findViewById(R.id.avatar);
        name = root.findViewById(R.id.name);
        dot = root.findViewById(R.id.dot);
        time = root.findViewById(R.id.time);
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_user_info, parent, attachToParent);
    }

    @NonNull
    public static UserInfoBinding bind(@NonNull View view) {
        return new UserInfoBinding(view);
    }
}
