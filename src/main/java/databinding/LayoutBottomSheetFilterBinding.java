/*
 * Holds the tab strip and the pager of the filter sheet. Both are looked up by id under the root
 * view when the binding is built. Unlike the other bindings here, it offers only the
 * three-argument inflate and no bind method.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_bottom_sheet_filter.xml, the tabbed filter sheet (a tab per kind of filter). */
public class LayoutBottomSheetFilterBinding extends LayoutBinding {
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager viewPager;

    public LayoutBottomSheetFilterBinding(@NonNull View root) {
        super(root);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }

    /**
     * Inflates the sheet layout through DataBindingUtil. Pass attachToParent false when the caller
     * adds the view itself.
     */
    @NonNull
    public static LayoutBottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_bottom_sheet_filter, parent, attachToParent);
    }
}
