/*
 * Exposes the single pager of the sponsor banner layout, so callers can give it an adapter and
 * control its current page. inflate creates the layout, and bind wraps one that is already
 * inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_sponsor_ad_banner.xml: the rotating sponsor banner. */
public class SponsorAdBannerBinding extends LayoutBinding {
    @NonNull public final ViewPager2 viewpagersponsoredBanner;

    /**
     * Finds the pager by its id under root. If the given view does not contain that id, the field
     * ends up null, so bind expects the banner layout's root or an ancestor of it.
     */
    public SponsorAdBannerBinding(@NonNull View root) {
        super(root);
        viewpagersponsoredBanner = root.findViewById(R.id.viewpagersponsoredBanner);
    }

    @NonNull
    public static SponsorAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SponsorAdBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_sponsor_ad_banner, parent, attachToParent);
    }

    @NonNull
    public static SponsorAdBannerBinding bind(@NonNull View view) {
        return new SponsorAdBannerBinding(view);
    }
}
