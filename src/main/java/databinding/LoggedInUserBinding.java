/*
 * Binds the layout holding a single profile image. The two inflate overloads reach DataBindingUtil
 * with this layout's id, and bind calls the constructor on an existing view, which finds the image
 * once under that root and keeps it in a final field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_logged_in_user.xml: the signed-in user's avatar beside the comment prompt. */
public class LoggedInUserBinding extends LayoutBinding {
    @NonNull public final ImageView profileImage;

    public LoggedInUserBinding(@NonNull View root) {
        super(root);
        // The lookup searches root and all its descendants, so the image need not be a direct
        // child.
        profileImage = root.findViewById(R.id.profileImage);
    }

    @NonNull
    public static LoggedInUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoggedInUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_logged_in_user, parent, attachToParent);
    }

    @NonNull
    public static LoggedInUserBinding bind(@NonNull View view) {
        return new LoggedInUserBinding(view);
    }
}
