/*
 * Binds one event banner page: its root frame and the banner image. The image is found once per
 * name but is stored under two names, imgBanner and ivBgDrawable, which both hold the view found
 * for the same id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/layout_reception_eventbanner.xml, one banner page; the sponsor adapter calls the image ivBgDrawable. */
public class EventBannerItemBinding extends LayoutBinding {

    @NonNull public final FrameLayout bannerLayout;
    @NonNull public final ImageView imgBanner;
    @NonNull public final ImageView ivBgDrawable;

    public EventBannerItemBinding(@NonNull View root) {
        super(root);
        // The root itself is the frame and is cast without any lookup, so the layout's root must
        // be a FrameLayout or the constructor throws a ClassCastException.
        bannerLayout = (FrameLayout) root;
        imgBanner = root.findViewById(R.id.imgBanner);
        // A second lookup of the same id on the same tree returns the same view, so ivBgDrawable
        // and imgBanner are one ImageView.
        ivBgDrawable = root.findViewById(R.id.imgBanner);
    }

    @NonNull
    public static EventBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EventBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_reception_eventbanner, parent, attachToParent);
    }

    @NonNull
    public static EventBannerItemBinding bind(@NonNull View view) {
        return new EventBannerItemBinding(view);
    }
}
