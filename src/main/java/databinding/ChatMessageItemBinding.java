/*
 * Binds one group-chat message. It holds a container row, the sender's picture, name and date, an
 * admin icon, an options icon, a rounded bubble holding the text, a GIPHY media view, a progress
 * bar and a row of reactions. userContainer is a second name for container, and the reactions row
 * is wrapped in its own binding class. The constructor does each lookup once, and inflate and bind
 * provide the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.giphy.sdk.ui.views.GPHMediaView;
import com.torritra.customview.RoundedCornerLayout;
import com.torritra.exin2022.R;
import com.torritra.utils.CircularImageView;

/** Binding of res/layout/chat_message_item.xml, one message of the group chat. */
public class ChatMessageItemBinding extends LayoutBinding {
    @NonNull public final LinearLayout container;
    @NonNull public final LinearLayout userContainer;
    @NonNull public final CircularImageView profileImage;
    @NonNull public final ImageView adminIcon;
    @NonNull public final ImageView imgOptions;
    @NonNull public final TextView senderName;
    @NonNull public final TextView dateText;
    @NonNull public final RoundedCornerLayout bubbleBackground;
    @NonNull public final LinearLayout bubbleLayout;
    @NonNull public final TextView messageText;
    /**
     * Typed as the GIPHY SDK's media view, so callers use that view's API for GIF content.
     */
    @NonNull public final GPHMediaView gifView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final LayoutEmojiRowBinding reactionsContainer;

    public ChatMessageItemBinding(@NonNull View root) {
        super(root);
        container = root.findViewById(R.id.container);
        // Copies the container reference, so userContainer and container are one view and changes
        // made through either apply to both.
        userContainer = container;
        profileImage = root.findViewById(R.id.profileImage);
        adminIcon = root.findViewById(R.id.adminIcon);
        imgOptions = root.findViewById(R.id.imgOptions);
        senderName = root.findViewById(R.id.senderName);
        dateText = root.findViewById(R.id.dateText);
        bubbleBackground = root.findViewById(R.id.bubbleBackground);
        bubbleLayout = root.findViewById(R.id.bubbleLayout);
        messageText = root.findViewById(R.id.messageText);
        gifView = root.findViewById(R.id.gifView);
        progressBar = root.findViewById(R.id.progressBar);
        // The reactions row is bound through LayoutEmojiRowBinding.bind on the view with id
        // reactionsContainer, so its inner views are fields of that binding.
        reactionsContainer = LayoutEmojiRowBinding.bind(root.findViewById(R.id.reactionsContainer));
    }

    @NonNull
    public static ChatMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.chat_message_item, parent, attachToParent);
    }

    @NonNull
    public static ChatMessageItemBinding bind(@NonNull View view) {
        return new ChatMessageItemBinding(view);
    }
}
