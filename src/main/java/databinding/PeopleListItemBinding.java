/*
 * Gives typed access to the views of one list row, each looked up once by id under the row's root.
 * bookmarkIcon is a second name for ivBookmark, not another view. The class sets no content;
 * callers fill the fields and attach listeners. The static factories inflate the row or wrap an
 * existing root.
 */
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
import com.torritra.utils.CircularImageView;

/** Binding of res/layout/people_list_item.xml, one speaker row of the speaker list. */
public class PeopleListItemBinding extends LayoutBinding {
    @NonNull public final LinearLayout mainContainer;
    @NonNull public final FrameLayout profileBackground;
    @NonNull public final CircularImageView imgProfile;
    @NonNull public final LinearLayout textColumn;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvShortDesc;
    @NonNull public final FrameLayout actionContainer;
    @NonNull public final ImageView ivBookmark;
    @NonNull public final ImageView bookmarkIcon;

    public PeopleListItemBinding(@NonNull View root) {
        super(root);
        mainContainer = root.findViewById(R.id.mainContainer);
        profileBackground = root.findViewById(R.id.profileBackground);
        imgProfile = root.findViewById(R.id.imgProfile);
        textColumn = root.findViewById(R.id.textColumn);
        tvName = root.findViewById(R.id.tvName);
        tvShortDesc = root.findViewById(R.id.tvShortDesc);
        actionContainer = root.findViewById(R.id.actionContainer);
        ivBookmark = root.findViewById(R.id.ivBookmark);
        // bookmarkIcon is the same ImageView as ivBookmark, so an image or click listener set
        // through either name affects both. It is assigned after ivBookmark is found.
        bookmarkIcon = ivBookmark;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the caller attaches the root.
     */
    @NonNull
    public static PeopleListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeopleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.people_list_item, parent, attachToParent);
    }

    /**
     * Wraps an already inflated row without inflating again.
     */
    @NonNull
    public static PeopleListItemBinding bind(@NonNull View view) {
        return new PeopleListItemBinding(view);
    }
}
