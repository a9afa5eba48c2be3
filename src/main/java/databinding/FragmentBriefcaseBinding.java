/*
 * Binds the briefcase screen's TabLayout and ViewPager by id from one root. Inflation through
 * either inflate method and wrapping through bind both end in the constructor.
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

/** Binding of res/layout/fragment_briefcase.xml, the briefcase: the tabs over their pages. */
public class FragmentBriefcaseBinding extends LayoutBinding {
    /**
     * Both views are found by id. Linking the tabs to the pager is left to callers.
     */
    @NonNull public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Each field is null if its id is absent from root.
     */
    public FragmentBriefcaseBinding(@NonNull View root) {
        super(root);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }

    /**
     * Returns a detached view.
     */
    @NonNull
    public static FragmentBriefcaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout id decides which XML is inflated.
     */
    @NonNull
    public static FragmentBriefcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_briefcase, parent, attachToParent);
    }

    /**
     * Wraps an existing briefcase view.
     */
    @NonNull
    public static FragmentBriefcaseBinding bind(@NonNull View view) {
        return new FragmentBriefcaseBinding(view);
    }
}
