/*
 * Holds the views of one card in the rooms list: the card and its layouts, a banner and room
 * image, a live tag, the name and start time, and a register area with a join control. Each view
 * is found by id in the constructor, except layoutRoomItem, which shares llRoom's view. inflate
 * creates a card from room_item, and bind wraps one that exists.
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

/** Binding of res/layout/room_item.xml. One room in the rooms list. */
public class RoomItemBinding extends LayoutBinding {
    @NonNull public final androidx.cardview.widget.CardView roomCard;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clRoom;
    @NonNull public final android.widget.LinearLayout llRoom;
    @NonNull public final android.widget.ImageView ivBanner;
    @NonNull public final android.widget.RelativeLayout rlRoom;
    @NonNull public final android.widget.ImageView ivRoomImage;
    @NonNull public final android.widget.TextView tvLive;
    @NonNull public final android.widget.TextView tvName;
    @NonNull public final android.widget.TextView tvStartTime;
    @NonNull public final android.widget.LinearLayout llRegister;
    @NonNull public final android.widget.TextView btnJoin;
    @NonNull public final android.widget.LinearLayout layoutRoomItem;

    public RoomItemBinding(@NonNull View root) {
        super(root);
        roomCard = root.findViewById(R.id.roomCard);
        clRoom = root.findViewById(R.id.clRoom);
        llRoom = root.findViewById(R.id.llRoom);
        ivBanner = root.findViewById(R.id.ivBanner);
        rlRoom = root.findViewById(R.id.rlRoom);
        ivRoomImage = root.findViewById(R.id.ivRoomImage);
        tvLive = root.findViewById(R.id.tvLive);
        tvName = root.findViewById(R.id.tvName);
        tvStartTime = root.findViewById(R.id.tvStartTime);
        llRegister = root.findViewById(R.id.llRegister);
        btnJoin = root.findViewById(R.id.btnJoin);
        // layoutRoomItem and llRoom are one LinearLayout, so a change made through either name
        // shows on the same card. This assignment must stay after llRoom is set, because Java
        // rejects reading a blank final field before it is assigned.
        layoutRoomItem = llRoom;
    }

    @NonNull
    public static RoomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.room_item, parent, attachToParent);
    }

    @NonNull
    public static RoomItemBinding bind(@NonNull View view) {
        // Builds a new binding on each call and repeats all eleven lookups on the given view.
        return new RoomItemBinding(view);
    }
}
