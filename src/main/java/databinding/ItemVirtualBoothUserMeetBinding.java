/*
 * Caches the views of one person row: picture, initials, name, designation, bookmark icon, an
 * actions layout, and chat and meet text views. Every lookup runs once in the constructor against
 * the given root. inflate creates the row from item_virtual_booth_user_meet, and bind reuses an
 * existing row. The fields are final and cannot be re-pointed, so each distinct view needs its own
 * binding.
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

/** Binding of res/layout/item_virtual_booth_user_meet.xml. */
public class ItemVirtualBoothUserMeetBinding extends LayoutBinding {
    /**
     * btnChat and btnMeet are TextView fields, so a view with these ids must be a TextView or a
     * subclass, and a Button is one.
     */
    @NonNull public final android.widget.TextView btnChat;
    @NonNull public final android.widget.TextView btnMeet;
    @NonNull public final android.widget.ImageView imgBookmark;
    @NonNull public final android.widget.ImageView imgProfile;
    @NonNull public final android.widget.LinearLayout layoutActions;
    @NonNull public final android.widget.TextView txtDesignation;
    @NonNull public final android.widget.TextView txtInitials;
    @NonNull public final android.widget.TextView txtName;

    /**
     * Any id absent from root's tree leaves its field null, despite the NonNull mark.
     */
    public ItemVirtualBoothUserMeetBinding(@NonNull View root) {
        super(root);
            btnChat = root.findViewById(R.id.btnChat);
            btnMeet = root.findViewById(R.id.btnMeet);
            imgBookmark = root.findViewById(R.id.imgBookmark);
            imgProfile = root.findViewById(R.id.imgProfile);
            layoutActions = root.findViewById(R.id.layoutActions);
            txtDesignation = root.findViewById(R.id.txtDesignation);
            txtInitials = root.findViewById(R.id.txtInitials);
            txtName = root.findViewById(R.id.txtName);
    }

    /**
     * Delegates with a null parent and attachToParent false.
     */
    @NonNull
    public static ItemVirtualBoothUserMeetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVirtualBoothUserMeetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_virtual_booth_user_meet, parent, attachToParent);
    }

    @NonNull
    public static ItemVirtualBoothUserMeetBinding bind(@NonNull View view) {
        return new ItemVirtualBoothUserMeetBinding(view);
    }
}
