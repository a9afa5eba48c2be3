/*
 * Finds the five views of a bookmarked booth row, including its bookmark icon and banner, once at
 * construction and keeps them in final fields for the code that fills the row. The inflate
 * overloads create a row through DataBindingUtil; bind wraps an existing row view.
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

/** Binding of res/layout/item_bookmark_booth.xml. */
public class ItemBookmarkBoothBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView bookmarkIcon;
    @NonNull public final android.widget.TextView category;
    @NonNull public final android.widget.LinearLayout container;
    @NonNull public final android.widget.ImageView imgBanner;
    @NonNull public final android.widget.TextView name;

    /**
     * Each lookup searches root and its descendants independently, so their order does not matter;
     * a missing id leaves null, which nothing checks.
     */
    public ItemBookmarkBoothBinding(@NonNull View root) {
        super(root);
            bookmarkIcon = root.findViewById(R.id.bookmarkIcon);
            category = root.findViewById(R.id.category);
            container = root.findViewById(R.id.container);
            imgBanner = root.findViewById(R.id.imgBanner);
            name = root.findViewById(R.id.name);
    }

    @NonNull
    public static ItemBookmarkBoothBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookmarkBoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_bookmark_booth, parent, attachToParent);
    }

    @NonNull
    public static ItemBookmarkBoothBinding bind(@NonNull View view) {
        // Runs the same lookups on a view inflated elsewhere, without inflating a new one.
        return new ItemBookmarkBoothBinding(view);
    }
}
