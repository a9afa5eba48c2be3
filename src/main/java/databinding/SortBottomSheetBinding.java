/*
 * Gives typed, final references to every view of the sort and filter sheet, so a screen can read
 * and change the options without searching the tree again. Instances come from the two inflate
 * methods, which build the tree from the layout resource through DataBindingUtil, or from bind,
 * which runs the constructor on a tree that already exists. The constructor looks each view up
 * once, and the fields never change afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/layout_sort_bottom_sheet.xml, the sort options sheet. */
public class SortBottomSheetBinding extends LayoutBinding {
    @NonNull public final RelativeLayout relNotch;
    @NonNull public final TextView nameHeader;
    @NonNull public final TextView dateHeader;
    @NonNull public final TextView txtName;
    @NonNull public final LinearLayout sortOptionsGroup;
    @NonNull public final TextView txtDate;
    @NonNull public final ImageView checkIconFirst;
    @NonNull public final TextView txtRecent;
    @NonNull public final ImageView checkIconSecond;
    @NonNull public final TextView txtMostUpvote;
    @NonNull public final ImageView checkIconThird;
    @NonNull public final LinearLayout filterOptionsGroup;
    @NonNull public final TextView txtRecommended;
    @NonNull public final ImageView checkIconFourth;
    @NonNull public final TextView txtCategories;
    @NonNull public final ImageView checkIconFifth;
    @NonNull public final LinearLayout dateOptionsGroup;
    @NonNull public final TextView txtRecentlyAdded;
    @NonNull public final TextView txtClear;
    @NonNull public final TextView cancelBtn;

    public SortBottomSheetBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        nameHeader = root.findViewById(R.id.nameHeader);
        dateHeader = root.findViewById(R.id.dateHeader);
        txtName = root.findViewById(R.id.txtName);
        sortOptionsGroup = root.findViewById(R.id.sortOptionsGroup);
        txtDate = root.findViewById(R.id.txtDate);
        checkIconFirst = root.findViewById(R.id.checkIconFirst);
        txtRecent = root.findViewById(R.id.txtRecent);
        checkIconSecond = root.findViewById(R.id.checkIconSecond);
        txtMostUpvote = root.findViewById(R.id.txtMostUpvote);
        checkIconThird = root.findViewById(R.id.checkIconThird);
        filterOptionsGroup = root.findViewById(R.id.filterOptionsGroup);
        txtRecommended = root.findViewById(R.id.txtRecommended);
        checkIconFourth = root.findViewById(R.id.checkIconFourth);
        txtCategories = root.findViewById(R.id.txtCategories);
        checkIconFifth = root.findViewById(R.id.checkIconFifth);
        dateOptionsGroup = root.findViewById(R.id.dateOptionsGroup);
        txtRecentlyAdded = root.findViewById(R.id.txtRecentlyAdded);
        txtClear = root.findViewById(R.id.txtClear);
        cancelBtn = root.findViewById(R.id.cancelBtn);
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the root's layout parameters are not
     * resolved against a container, and the tree comes back detached for the caller to place.
     */
    @NonNull
    public static SortBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Hands the sort sheet layout to DataBindingUtil.inflate. When parent is null the
     * attachToParent flag has no effect; when parent is non-null and the flag is true, the root is
     * also added to parent.
     */
    @NonNull
    public static SortBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_sort_bottom_sheet, parent, attachToParent);
    }

    /**
     * Inflates nothing: it only repeats all twenty lookups on view, and each call yields a new
     * binding.
     */
    @NonNull
    public static SortBottomSheetBinding bind(@NonNull View view) {
        return new SortBottomSheetBinding(view);
    }
}
