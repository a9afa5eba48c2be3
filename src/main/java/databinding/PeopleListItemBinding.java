package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/item_people_list.xml, one person of a people list. */
public class PeopleListItemBinding extends LayoutBinding {
    @NonNull public final LinearLayout mainContainer;
    @NonNull public final FrameLayout profileBackground;
    @NonNull public final ImageView imgProfile;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvShortDesc;
    @NonNull public final LinearLayout actionContainer;
    @NonNull public final ImageView bookmarkIcon;
    @NonNull public final ImageView ivBookmark;

    public PeopleListItemBinding(@NonNull View root) {
        super(root);
        mainContainer = root.findViewById(R.id.mainContainer);
        profileBackground = root.findViewById(R.id.profileBackground);
        imgProfile = root.findViewById(R.id.imgProfile);
        tvName = root.findViewById(R.id.tvName);
        tvShortDesc = root.findViewById(R.id.tvShortDesc);
        actionContainer = root.findViewById(R.id.actionContainer);
        bookmarkIcon = root.findViewById(R.id.bookmarkIcon);
        ivBookmark = bookmarkIcon;
    }

    @NonNull
    public static PeopleListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeopleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_people_list, parent, attachToParent);
    }

    @NonNull
    public static PeopleListItemBinding bind(@NonNull View view) {
        return new PeopleListItemBinding(view);
    }
}
