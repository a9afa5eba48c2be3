/*
 * Gives direct references to the five views of a post's author row, so callers can set the
 * picture, name, time and options control without searching the view tree again. inflate creates
 * the views from the layout, while bind wraps views that already exist, such as the row included
 * in ContestPostVideoBinding. Both routes end in the same findViewById lookups in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;
import com.torritra.utils.CircularImageView;

/** Binding of res/layout/layout_contest_post_user.xml: author row of a contest entry. */
public class ContestPostUserBinding extends LayoutBinding {
    @NonNull public final CircularImageView profilePic;
    @NonNull public final TextView userName;
    @NonNull public final TextView postTime;
    @NonNull public final FrameLayout moreOptions;
    @NonNull public final ImageView imgMore;

    /**
     * A null root fails with a NullPointerException no later than the first lookup.
     */
    public ContestPostUserBinding(@NonNull View root) {
        super(root);
        profilePic = root.findViewById(R.id.profilePic);
        userName = root.findViewById(R.id.userName);
        postTime = root.findViewById(R.id.postTime);
        moreOptions = root.findViewById(R.id.moreOptions);
        imgMore = root.findViewById(R.id.imgMore);
    }

    @NonNull
    public static ContestPostUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the new views are also added to parent; the one-argument overload
     * passes null and false.
     */
    @NonNull
    public static ContestPostUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_contest_post_user, parent, attachToParent);
    }

    /**
     * Wraps an existing view without inflating anything, which is how ContestPostVideoBinding
     * reaches its included nameContainer.
     */
    @NonNull
    public static ContestPostUserBinding bind(@NonNull View view) {
        return new ContestPostUserBinding(view);
    }
}
