/*
 * Holds direct references to the tab strip and view pager of the exhibitor central screen. The
 * constructor looks each one up by id under the given root once, so later access needs no search.
 * The inflate methods build the view tree from the layout through DataBindingUtil, while bind
 * wraps a tree that is already inflated.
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

/** Binding of res/layout/fragment_exhibitor_central.xml. */
public class FragmentExhibitorCentralBinding extends LayoutBinding {
    @NonNull public final com.google.android.material.tabs.TabLayout tabWeldeTec;
    @NonNull public final androidx.viewpager.widget.ViewPager viewPagerWeldeTec;

    public FragmentExhibitorCentralBinding(@NonNull View root) {
        super(root);
            tabWeldeTec = root.findViewById(R.id.tabWeldeTec);
            viewPagerWeldeTec = root.findViewById(R.id.viewPagerWeldeTec);
    }

    @NonNull
    public static FragmentExhibitorCentralBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new tree is not attached anywhere and the caller
        // places its root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExhibitorCentralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_exhibitor_central, parent, attachToParent);
    }

    @NonNull
    public static FragmentExhibitorCentralBinding bind(@NonNull View view) {
        return new FragmentExhibitorCentralBinding(view);
    }
}
