/*
 * Finds the image, category text and count text of one analytics summary tile once, at
 * construction, so the caller can fill a tile per category without searching again. The inflate
 * overloads create a tile through DataBindingUtil; bind wraps an existing one.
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

/** Binding of res/layout/item_exhibitor_central_analytics.xml. */
public class ItemExhibitorCentralAnalyticsBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView ivSummaryImage;
    @NonNull public final android.widget.TextView tvSummaryCategory;
    @NonNull public final android.widget.TextView tvSummaryCount;

    /**
     * root must contain all three ids; findViewById returns null for an absent id and nothing here
     * checks it.
     */
    public ItemExhibitorCentralAnalyticsBinding(@NonNull View root) {
        super(root);
            ivSummaryImage = root.findViewById(R.id.ivSummaryImage);
            tvSummaryCategory = root.findViewById(R.id.tvSummaryCategory);
            tvSummaryCount = root.findViewById(R.id.tvSummaryCount);
    }

    @NonNull
    public static ItemExhibitorCentralAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a tile with no parent and detached; the caller adds it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExhibitorCentralAnalyticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_exhibitor_central_analytics, parent, attachToParent);
    }

    @NonNull
    public static ItemExhibitorCentralAnalyticsBinding bind(@NonNull View view) {
        return new ItemExhibitorCentralAnalyticsBinding(view);
    }
}
