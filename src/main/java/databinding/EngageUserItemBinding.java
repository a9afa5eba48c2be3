/*
 * Binds a user list row. The row holds a profile picture, text labels for name, designation,
 * email, status, action count and extra details, and the layouts that group them. Each of the
 * fourteen fields is looked up by its own id and none is an alias of another, so pairs such as
 * nameText and tvEngageUserName refer to two separate views. Instances come from inflating the
 * layout or from bind on an existing row, and both routes run the same lookups.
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

/** Binding of res/layout/engage_user_item.xml. */
public class EngageUserItemBinding extends LayoutBinding {
    @NonNull public final android.widget.TextView actionCountText;
    @NonNull public final android.widget.LinearLayout contentLayout;
    @NonNull public final android.widget.TextView designationText;
    @NonNull public final android.widget.ImageView hybridIcon;
    @NonNull public final android.widget.LinearLayout hybridLayout;
    @NonNull public final android.widget.ImageView ivEngageUserProfilePicture;
    /**
     * The extra-details container and its text are separate fields, so the text can be set while
     * the container's visibility is controlled on its own.
     */
    @NonNull public final android.widget.LinearLayout layoutEngageUserExtra;
    @NonNull public final android.widget.TextView nameText;
    @NonNull public final android.widget.LinearLayout placeholderLayout;
    @NonNull public final android.widget.TextView statusText;
    @NonNull public final android.widget.TextView tvEngageUserDesignation;
    @NonNull public final android.widget.TextView tvEngageUserEmail;
    @NonNull public final android.widget.TextView tvEngageUserExtra;
    @NonNull public final android.widget.TextView tvEngageUserName;

    public EngageUserItemBinding(@NonNull View root) {
        super(root);
            // The lookups are independent of each other, so their order does not matter, and a
            // view missing from the layout leaves only its own field null.
            actionCountText = root.findViewById(R.id.actionCountText);
            contentLayout = root.findViewById(R.id.contentLayout);
            designationText = root.findViewById(R.id.designationText);
            hybridIcon = root.findViewById(R.id.hybridIcon);
            hybridLayout = root.findViewById(R.id.hybridLayout);
            ivEngageUserProfilePicture = root.findViewById(R.id.ivEngageUserProfilePicture);
            layoutEngageUserExtra = root.findViewById(R.id.layoutEngageUserExtra);
            nameText = root.findViewById(R.id.nameText);
            placeholderLayout = root.findViewById(R.id.placeholderLayout);
            statusText = root.findViewById(R.id.statusText);
            tvEngageUserDesignation = root.findViewById(R.id.tvEngageUserDesignation);
            tvEngageUserEmail = root.findViewById(R.id.tvEngageUserEmail);
            tvEngageUserExtra = root.findViewById(R.id.tvEngageUserExtra);
            tvEngageUserName = root.findViewById(R.id.tvEngageUserName);
    }

    @NonNull
    public static EngageUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes this row's layout id to DataBindingUtil.inflate; the one-argument overload above
     * supplies a null parent and false.
     */
    @NonNull
    public static EngageUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.engage_user_item, parent, attachToParent);
    }

    @NonNull
    public static EngageUserItemBinding bind(@NonNull View view) {
        return new EngageUserItemBinding(view);
    }
}
