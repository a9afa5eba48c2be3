/*
 * Binds the two views of the bookmarks screen, a TabLayout and a ViewPager, by id from one root.
 * Either inflate method or bind leads to the constructor's lookups.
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

/** Binding of res/layout/fragment_bookmarks.xml, bookmarks: the tabs over their pages. */
public class FragmentBookmarksBinding extends LayoutBinding {
    /**
     * The two views are found independently, and nothing here connects the tabs to the pager.
     */
    @NonNull public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * A missing id leaves the matching field null.
     */
    public FragmentBookmarksBinding(@NonNull View root) {
        super(root);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }

    /**
     * Returns a detached view.
     */
    @NonNull
    public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the view is added to parent.
     */
    @NonNull
    public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bookmarks, parent, attachToParent);
    }

    /**
     * Used when the view already exists.
     */
    @NonNull
    public static FragmentBookmarksBinding bind(@NonNull View view) {
        return new FragmentBookmarksBinding(view);
    }
}
