/*
 * Holds the views of one compact booth card: the card and its inner layout, a logo and a
 * placeholder logo, name and category text, a live indicator and an action label. Each one is
 * found once by id under the card's root.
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

/** Binding of res/layout/small_virtual_booth.xml. */
public class SmallVirtualBoothBinding extends LayoutBinding {
    /**
     * actionButton is a TextView, so its label is set as text and its click listener is set like
     * that of any other view.
     */
    @NonNull public final android.widget.TextView actionButton;
    @NonNull public final androidx.cardview.widget.CardView boothCard;
    @NonNull public final android.widget.LinearLayout boothLayout;
    @NonNull public final android.widget.TextView categoryText;
    /**
     * liveIndicator is typed as a plain View, so through this field only View methods such as
     * visibility and background apply to it.
     */
    @NonNull public final android.view.View liveIndicator;
    @NonNull public final android.widget.ImageView logoImage;
    @NonNull public final android.widget.TextView nameText;
    /**
     * logoImage and placeholderLogo are separate ImageViews, so switching between a loaded logo
     * and the placeholder means setting the visibility of both.
     */
    @NonNull public final android.widget.ImageView placeholderLogo;

    public SmallVirtualBoothBinding(@NonNull View root) {
        super(root);
            actionButton = root.findViewById(R.id.actionButton);
            boothCard = root.findViewById(R.id.boothCard);
            boothLayout = root.findViewById(R.id.boothLayout);
            categoryText = root.findViewById(R.id.categoryText);
            liveIndicator = root.findViewById(R.id.liveIndicator);
            logoImage = root.findViewById(R.id.logoImage);
            nameText = root.findViewById(R.id.nameText);
            placeholderLogo = root.findViewById(R.id.placeholderLogo);
    }

    @NonNull
    public static SmallVirtualBoothBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmallVirtualBoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // For list rows, pass the list as parent with attachToParent false, because the list
        // attaches its rows itself.
        return DataBindingUtil.inflate(inflater, R.layout.small_virtual_booth, parent, attachToParent);
    }

    @NonNull
    public static SmallVirtualBoothBinding bind(@NonNull View view) {
        return new SmallVirtualBoothBinding(view);
    }
}
