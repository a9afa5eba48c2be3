/*
 * Looks up the card, details and footer views of an inflated featured-session card once and
 * exposes them as final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/layout_reception_featured_session_row.xml, a featured-session card. */
public class FeaturedSessionRowBinding extends LayoutBinding {

    @NonNull public final LinearLayout cardLayout;
    @NonNull public final LinearLayout detailsLayout;
    @NonNull public final TextView footerText;

    /**
     * The lookups run on root, so passing a child of the card instead of its top view finds only
     * the ids beneath that child.
     */
    public FeaturedSessionRowBinding(@NonNull View root) {
        super(root);
        cardLayout = root.findViewById(R.id.cardLayout);
        detailsLayout = root.findViewById(R.id.detailsLayout);
        footerText = root.findViewById(R.id.footerText);
    }

    /**
     * Inflates with no parent and no attaching, so the returned tree has no parent layout params
     * until a caller adds it to a container.
     */
    @NonNull
    public static FeaturedSessionRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeaturedSessionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_reception_featured_session_row, parent, attachToParent);
    }

    @NonNull
    public static FeaturedSessionRowBinding bind(@NonNull View view) {
        return new FeaturedSessionRowBinding(view);
    }
}
