/*
 * Holds the single image view of a session sponsor item. inflate goes through DataBindingUtil with
 * the item layout, and bind runs the constructor on a view the caller already has.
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

/** Binding of res/layout/layout_session_sponsors_item.xml. */
public class LayoutSessionSponsorsItemBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView ivSessionExhibitor;

    public LayoutSessionSponsorsItemBinding(@NonNull View root) {
        super(root);
            // The only lookup; the field is final, so a binding object keeps referring to the
            // image found at construction even if the view tree changes later.
            ivSessionExhibitor = root.findViewById(R.id.ivSessionExhibitor);
    }

    @NonNull
    public static LayoutSessionSponsorsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSessionSponsorsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_session_sponsors_item, parent, attachToParent);
    }

    @NonNull
    public static LayoutSessionSponsorsItemBinding bind(@NonNull View view) {
        return new LayoutSessionSponsorsItemBinding(view);
    }
}
