/*
 * Exposes the engagement settings controls of exhibitor central. These are three SwitchCompat
 * toggles for live chat, live poll and Q&A, two check boxes for anonymous questions and
 * moderation, and the layouts that wrap them. The constructor fetches all eight views by id from
 * the root in one pass and stores them in final fields, so the references stay fixed for the life
 * of the binding. The inflate methods create the tree first, and bind reuses an existing one.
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

/** Binding of res/layout/fragment_exhibitor_central_engagement.xml. */
public class FragmentExhibitorCentralEngagementBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout accentLayout;
    @NonNull public final android.widget.LinearLayout anonymousLayout;
    @NonNull public final android.widget.CheckBox checkboxAllowAnonymous;
    @NonNull public final android.widget.CheckBox checkboxModerateTheQnA;
    @NonNull public final android.widget.LinearLayout moderationLayout;
    @NonNull public final androidx.appcompat.widget.SwitchCompat switchLiveChat;
    @NonNull public final androidx.appcompat.widget.SwitchCompat switchLivePoll;
    @NonNull public final androidx.appcompat.widget.SwitchCompat switchQnA;

    public FragmentExhibitorCentralEngagementBinding(@NonNull View root) {
        super(root);
            accentLayout = root.findViewById(R.id.accentLayout);
            anonymousLayout = root.findViewById(R.id.anonymousLayout);
            checkboxAllowAnonymous = root.findViewById(R.id.checkboxAllowAnonymous);
            checkboxModerateTheQnA = root.findViewById(R.id.checkboxModerateTheQnA);
            moderationLayout = root.findViewById(R.id.moderationLayout);
            switchLiveChat = root.findViewById(R.id.switchLiveChat);
            switchLivePoll = root.findViewById(R.id.switchLivePoll);
            switchQnA = root.findViewById(R.id.switchQnA);
    }

    @NonNull
    public static FragmentExhibitorCentralEngagementBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching; with no parent, the
        // inflater does not resolve the root's layout params against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExhibitorCentralEngagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_exhibitor_central_engagement, parent, attachToParent);
    }

    @NonNull
    public static FragmentExhibitorCentralEngagementBinding bind(@NonNull View view) {
        // Runs the lookups directly against view, so no new views are created.
        return new FragmentExhibitorCentralEngagementBinding(view);
    }
}
