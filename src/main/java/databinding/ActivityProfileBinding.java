/*
 * Binds the profile layout's one container view, a FrameLayout, into a field. inflate builds the
 * layout through DataBindingUtil, and bind wraps one already built.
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

/** Binding of res/layout/activity_profile.xml, the profile host: one container for the profile home. */
public class ActivityProfileBinding extends LayoutBinding {
    @NonNull public final android.widget.FrameLayout frmProfileContainer;

    /**
     * root must contain frmProfileContainer, since findViewById returns null for an absent id.
     */
    public ActivityProfileBinding(@NonNull View root) {
        super(root);
        frmProfileContainer = root.findViewById(R.id.frmProfileContainer);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached; the returned root is left for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_profile, parent, attachToParent);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View view) {
        // Wraps view without inflating anything.
        return new ActivityProfileBinding(view);
    }
}
