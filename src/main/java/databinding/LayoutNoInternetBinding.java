/*
 * Exposes the offline notice's image, message and description, each found by id once in the
 * constructor. The static methods inflate the layout, detached or under a parent, or bind a view
 * that already contains it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_no_internet.xml, the offline notice. */
public class LayoutNoInternetBinding extends LayoutBinding {
    @NonNull public final ImageView image;
    @NonNull public final TextView message;
    @NonNull public final TextView description;

    /**
     * The fields are final and assigned only here, so a binding never switches to other views
     * later. Pointing at a different view tree needs a new instance via bind.
     */
    public LayoutNoInternetBinding(@NonNull View root) {
        super(root);
        image = root.findViewById(R.id.image);
        message = root.findViewById(R.id.message);
        description = root.findViewById(R.id.description);
    }

    @NonNull
    public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_no_internet, parent, attachToParent);
    }

    /**
     * Makes a new binding on each call.
     */
    @NonNull
    public static LayoutNoInternetBinding bind(@NonNull View view) {
        return new LayoutNoInternetBinding(view);
    }
}
