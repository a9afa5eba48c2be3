/*
 * Binds the Exhibitor Central host's back icon, title text and the frame that holds its screens.
 * The constructor looks up the three ids once. The two inflate overloads use the activity_weldetec
 * layout, and bind wraps a view that was already inflated.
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

/** Binding of res/layout/activity_weldetec.xml, the Exhibitor Central host: a title bar over the screen container. */
public class ActivityWeldetecBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView ivBack;
    @NonNull public final android.widget.TextView txtTitle;
    /**
     * This class only keeps the reference; whatever is placed in this frame is added by the
     * caller.
     */
    @NonNull public final android.widget.FrameLayout weldeTecContainer;

    /**
     * A missing id leaves its field null, because findViewById returns null for ids the root does
     * not contain.
     */
    public ActivityWeldetecBinding(@NonNull View root) {
        super(root);
            ivBack = root.findViewById(R.id.ivBack);
            txtTitle = root.findViewById(R.id.txtTitle);
            weldeTecContainer = root.findViewById(R.id.weldeTecContainer);
    }

    @NonNull
    public static ActivityWeldetecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeldetecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_weldetec, parent, attachToParent);
    }

    @NonNull
    public static ActivityWeldetecBinding bind(@NonNull View view) {
        return new ActivityWeldetecBinding(view);
    }
}
