package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.torritra.exin2022.R;

/**
 * Binding of res/layout/happening_now_frag_layout.xml. HappeningNowFragment reads its views under
 * the shrunk field names of the generated binding (A, u ... z), so those are the field names here.
 */
public class HappeningNowFragmentBinding extends LayoutBinding {

    /** The tab bar row; w is its bottom line. */
    public static class TabBar {
        @NonNull public final View w;

        TabBar(@NonNull View root) {
            w = root.findViewById(R.id.viewHappeningNowTabLine);
        }
    }

    /** The sponsor-ads strip; t is its pager. */
    public static class Ads {
        @NonNull public final ViewPager2 t;

        Ads(@NonNull View root) {
            t = root.findViewById(R.id.vpHappeningNowAds);
        }
    }

    /** The pager of the live sections. */
    @NonNull public final ViewPager A;
    @NonNull public final TabBar u;
    /** The view shown when nothing is live. */
    @NonNull public final View v;
    @NonNull public final Ads w;
    @NonNull public final View x;
    @NonNull public final TabLayout y;
    /** The screen title. */
    @NonNull public final TextView z;

    public HappeningNowFragmentBinding(@NonNull View root) {
        super(root);
        A = root.findViewById(R.id.vpHappeningNow);
        u = new TabBar(root.findViewById(R.id.layoutHappeningNowTabBar));
        v = root.findViewById(R.id.layoutHappeningNowEmpty);
        w = new Ads(root.findViewById(R.id.layoutHappeningNowAds));
        x = root.findViewById(R.id.viewHappeningNowDivider);
        y = root.findViewById(R.id.tabHappeningNow);
        z = root.findViewById(R.id.txtHappeningNowTitle);
    }

    @NonNull
    public static HappeningNowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HappeningNowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.happening_now_frag_layout, parent, attachToParent);
    }

    @NonNull
    public static HappeningNowFragmentBinding bind(@NonNull View view) {
        return new HappeningNowFragmentBinding(view);
    }
}
