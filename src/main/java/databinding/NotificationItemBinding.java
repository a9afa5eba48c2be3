/*
 * Caches the eleven views of a notification row, so a list can fill each row without searching its
 * tree again. Among them are two call-to-action buttons, each a LinearLayout with its own label,
 * grouped under a CTA row. They sit alongside the picture, icon, text, time and unread views and
 * an outer actions row.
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

/** Binding of res/layout/notification_item.xml, one notification: the sender's picture or the organiser's bell, the text, its age, the unread dot, and the accept/decline buttons. */
public class NotificationItemBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout layoutActions;
    @NonNull public final android.widget.ImageView profileImage;
    @NonNull public final android.widget.ImageView notificationIcon;
    @NonNull public final android.widget.TextView notificationText;
    @NonNull public final android.view.View unreadIndicator;
    @NonNull public final android.widget.TextView timeText;
    @NonNull public final android.widget.LinearLayout ctaLayout;
    @NonNull public final android.widget.LinearLayout firstCtaButton;
    @NonNull public final android.widget.TextView firstCtaLabel;
    @NonNull public final android.widget.LinearLayout secondCtaButton;
    @NonNull public final android.widget.TextView secondCtaLabel;

    /**
     * Runs once per bound row. Each field holds whatever findViewById found under root, and null
     * when an id is absent from the layout.
     */
    public NotificationItemBinding(@NonNull View root) {
        super(root);
        layoutActions = root.findViewById(R.id.layoutActions);
        profileImage = root.findViewById(R.id.profileImage);
        notificationIcon = root.findViewById(R.id.notificationIcon);
        notificationText = root.findViewById(R.id.notificationText);
        unreadIndicator = root.findViewById(R.id.unreadIndicator);
        timeText = root.findViewById(R.id.timeText);
        ctaLayout = root.findViewById(R.id.ctaLayout);
        // A button and its label are distinct views: text goes on the label field, while the
        // LinearLayout is the button container itself.
        firstCtaButton = root.findViewById(R.id.firstCtaButton);
        firstCtaLabel = root.findViewById(R.id.firstCtaLabel);
        secondCtaButton = root.findViewById(R.id.secondCtaButton);
        secondCtaLabel = root.findViewById(R.id.secondCtaLabel);
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to DataBindingUtil with the row layout. Passing the container as parent with
        // attachToParent false gives the root layout params from it and leaves the adding to the
        // caller.
        return DataBindingUtil.inflate(inflater, R.layout.notification_item, parent, attachToParent);
    }

    @NonNull
    public static NotificationItemBinding bind(@NonNull View view) {
        return new NotificationItemBinding(view);
    }
}
