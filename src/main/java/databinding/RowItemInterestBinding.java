/*
 * Gives one interest row a direct handle on its only TextView, found once by id, with inflate
 * building the row from row_item_interest and bind wrapping an existing row view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/row_item_interest.xml: one interest chip. */
public class RowItemInterestBinding extends LayoutBinding {
    @NonNull public final TextView interestText;

    public RowItemInterestBinding(@NonNull View root) {
        super(root);
        interestText = root.findViewById(R.id.interestText);
    }

    @NonNull
    public static RowItemInterestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowItemInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.row_item_interest, parent, attachToParent);
    }

    @NonNull
    public static RowItemInterestBinding bind(@NonNull View view) {
        return new RowItemInterestBinding(view);
    }
}
