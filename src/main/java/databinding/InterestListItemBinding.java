/*
 * Looks up the chip's container and title once, at construction, and exposes each under two names,
 * with itemContainer and itemText holding the same views. The inflate overloads create the chip
 * through DataBindingUtil; bind wraps an existing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/item_interest.xml, one industry or interest chip. */
public class InterestListItemBinding extends LayoutBinding {
    @NonNull public final RelativeLayout container;
    @NonNull public final TextView title;
    @NonNull public final RelativeLayout itemContainer;
    @NonNull public final TextView itemText;

    public InterestListItemBinding(@NonNull View root) {
        super(root);
        container = root.findViewById(R.id.container);
        title = root.findViewById(R.id.title);
        // Copies the references already found instead of searching again. These lines must stay
        // after the two lookups, since Java rejects reading a final field before it is assigned.
        itemContainer = container;
        itemText = title;
    }

    @NonNull
    public static InterestListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InterestListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_interest, parent, attachToParent);
    }

    @NonNull
    public static InterestListItemBinding bind(@NonNull View view) {
        return new InterestListItemBinding(view);
    }
}
