/*
 * Finds the settings screen's TabLayout and ViewPager by id once, in the constructor, and exposes
 * them as final fields so the screen can link the two. Instances come from inflating through
 * DataBindingUtil or from bind on a view already inflated.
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

/** Binding of res/layout/fragment_settings.xml, settings: the tabs over their pages. */
public class FragmentSettingsBinding extends LayoutBinding {
    /**
     * Although the name sounds like a pager, this field is the TabLayout; the pager itself is
     * viewPager.
     */
    @NonNull public final com.google.android.material.tabs.TabLayout vpLinkMain;
    @NonNull public final androidx.viewpager.widget.ViewPager viewPager;

    public FragmentSettingsBinding(@NonNull View root) {
        super(root);
        vpLinkMain = root.findViewById(R.id.vpLinkMain);
        viewPager = root.findViewById(R.id.viewPager);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_settings, parent, attachToParent);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        // bind searches only the given view's subtree, so the view must be this layout's root or
        // contain it.
        return new FragmentSettingsBinding(view);
    }
}
