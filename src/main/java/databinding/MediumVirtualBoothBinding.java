/*
 * Gathers the eleven views of a medium-sized virtual booth card. They are the card itself, banner,
 * logo and a placeholder logo, name and category texts, a live marker, an overlay row, a people
 * count with a people list, and an action button. Fields are listed alphabetically and assigned in
 * that same order once the root is known.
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

/** Binding of res/layout/medium_virtual_booth.xml. */
public class MediumVirtualBoothBinding extends LayoutBinding {
    @NonNull public final android.widget.TextView actionButton;
    @NonNull public final android.widget.ImageView bannerImage;
    @NonNull public final androidx.cardview.widget.CardView boothCard;
    @NonNull public final android.widget.TextView categoryText;
    @NonNull public final android.view.View liveIndicator;
    @NonNull public final android.widget.ImageView logoImage;
    @NonNull public final android.widget.TextView nameText;
    @NonNull public final android.widget.LinearLayout overlayLayout;
    @NonNull public final android.widget.TextView peopleCountText;
    @NonNull public final androidx.recyclerview.widget.RecyclerView peopleList;
    @NonNull public final android.widget.ImageView placeholderLogo;

    /**
     * Each lookup is independent of the others, so their order carries no meaning, and a missing
     * id leaves only that one field null.
     */
    public MediumVirtualBoothBinding(@NonNull View root) {
        super(root);
            actionButton = root.findViewById(R.id.actionButton);
            bannerImage = root.findViewById(R.id.bannerImage);
            boothCard = root.findViewById(R.id.boothCard);
            categoryText = root.findViewById(R.id.categoryText);
            liveIndicator = root.findViewById(R.id.liveIndicator);
            logoImage = root.findViewById(R.id.logoImage);
            nameText = root.findViewById(R.id.nameText);
            overlayLayout = root.findViewById(R.id.overlayLayout);
            peopleCountText = root.findViewById(R.id.peopleCountText);
            peopleList = root.findViewById(R.id.peopleList);
            placeholderLogo = root.findViewById(R.id.placeholderLogo);
    }

    @NonNull
    public static MediumVirtualBoothBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediumVirtualBoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is fixed, so this method always inflates the booth layout. parent and
        // attachToParent pass straight through to the inflation.
        return DataBindingUtil.inflate(inflater, R.layout.medium_virtual_booth, parent, attachToParent);
    }

    @NonNull
    public static MediumVirtualBoothBinding bind(@NonNull View view) {
        // Use this when the booth view already exists, for example after a separate inflation.
        return new MediumVirtualBoothBinding(view);
    }
}
