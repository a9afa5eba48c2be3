/*
 * Keeps references to the exhibitor layout, the sponsor container and the sponsor logo of one row.
 * Each is looked up once from the row's root, so later updates skip the tree search.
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

/** Binding of res/layout/sponsor_exhibitor_row.xml. */
public class SponsorExhibitorRowBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout layoutExhibitor;
    @NonNull public final android.widget.LinearLayout sponsorContainer;
    @NonNull public final android.widget.ImageView sponsorLogo;

    /**
     * The three lookups are plain findViewById calls under root. An id missing from the given view
     * leaves its field null, and a view of the wrong class throws ClassCastException on
     * assignment.
     */
    public SponsorExhibitorRowBinding(@NonNull View root) {
        super(root);
            layoutExhibitor = root.findViewById(R.id.layoutExhibitor);
            sponsorContainer = root.findViewById(R.id.sponsorContainer);
            sponsorLogo = root.findViewById(R.id.sponsorLogo);
    }

    @NonNull
    public static SponsorExhibitorRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SponsorExhibitorRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses DataBindingUtil with the row layout. attachToParent set to true adds the root to
        // parent, while a null parent makes the flag irrelevant.
        return DataBindingUtil.inflate(inflater, R.layout.sponsor_exhibitor_row, parent, attachToParent);
    }

    @NonNull
    public static SponsorExhibitorRowBinding bind(@NonNull View view) {
        return new SponsorExhibitorRowBinding(view);
    }
}
