/*
 * Looks up the profile sections screen's six views once by id and keeps them as final fields: the
 * back image, the title text, two layouts, a SwitchCompat and the FrameLayout that holds a
 * section. inflate builds the layout through DataBindingUtil, and bind wraps one already built.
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

/** Binding of res/layout/activity_profile_sections.xml, the profile sections host: back, title, the sections-menu arrow, the 24-hour switch row and the section container. */
public class ActivityProfileSectionsBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView ivBack;
    @NonNull public final android.widget.TextView titleText;
    @NonNull public final android.widget.FrameLayout primaryLayout;
    /**
     * primaryLayout is a FrameLayout while this one is a LinearLayout; each declared type must
     * match its XML element.
     */
    @NonNull public final android.widget.LinearLayout secondaryLayout;
    /**
     * Declared as AppCompat's SwitchCompat, so the XML element must be that class or a subclass,
     * or the cast at construction throws ClassCastException.
     */
    @NonNull public final androidx.appcompat.widget.SwitchCompat switch24HourFormat;
    @NonNull public final android.widget.FrameLayout profileSectionsContainer;

    /**
     * All six ids must be under root, since findViewById returns null for a missing one.
     */
    public ActivityProfileSectionsBinding(@NonNull View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
        titleText = root.findViewById(R.id.titleText);
        primaryLayout = root.findViewById(R.id.primaryLayout);
        secondaryLayout = root.findViewById(R.id.secondaryLayout);
        switch24HourFormat = root.findViewById(R.id.switch24HourFormat);
        profileSectionsContainer = root.findViewById(R.id.profileSectionsContainer);
    }

    @NonNull
    public static ActivityProfileSectionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileSectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The binding type is inferred from this method's return type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_profile_sections, parent, attachToParent);
    }

    @NonNull
    public static ActivityProfileSectionsBinding bind(@NonNull View view) {
        return new ActivityProfileSectionsBinding(view);
    }
}
