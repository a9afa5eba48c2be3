/*
 * Binds the banner-images screen for a large and a small banner. Each banner has an image, a
 * container, an upload-info text, an action area and remove and replace icons, and there are also
 * upload rows. The fields form seven large/small pairs looked up under parallel ids, plus
 * llUploadBannerBottomView, which has no small counterpart. Code for one banner can therefore be
 * mirrored for the other. The constructor resolves all fifteen ids once.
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

/** Binding of res/layout/fragment_ec_banner_images.xml. */
public class BannerImagesBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView ivRemoveBanner;
    @NonNull public final android.widget.ImageView ivRemoveSmallBanner;
    @NonNull public final android.widget.ImageView ivReplaceBanner;
    @NonNull public final android.widget.ImageView ivReplaceSmallBanner;
    /**
     * Typed as a plain View, unlike the LinearLayout containers, so only View methods apply to it
     * without a cast.
     */
    @NonNull public final android.view.View largeBannerActions;
    @NonNull public final android.widget.LinearLayout largeBannerContainer;
    @NonNull public final android.widget.ImageView largeBannerImage;
    @NonNull public final android.widget.TextView largeBannerUploadInfo;
    @NonNull public final android.widget.LinearLayout llUploadBanner;
    /**
     * The one upload row with no small-banner twin; it is looked up under its own id like the
     * rest.
     */
    @NonNull public final android.widget.LinearLayout llUploadBannerBottomView;
    @NonNull public final android.widget.LinearLayout llUploadSmallBanner;
    @NonNull public final android.view.View smallBannerActions;
    @NonNull public final android.widget.LinearLayout smallBannerContainer;
    @NonNull public final android.widget.ImageView smallBannerImage;
    @NonNull public final android.widget.TextView smallBannerUploadInfo;

    public BannerImagesBinding(@NonNull View root) {
        super(root);
            ivRemoveBanner = root.findViewById(R.id.ivRemoveBanner);
            ivRemoveSmallBanner = root.findViewById(R.id.ivRemoveSmallBanner);
            ivReplaceBanner = root.findViewById(R.id.ivReplaceBanner);
            ivReplaceSmallBanner = root.findViewById(R.id.ivReplaceSmallBanner);
            largeBannerActions = root.findViewById(R.id.largeBannerActions);
            largeBannerContainer = root.findViewById(R.id.largeBannerContainer);
            largeBannerImage = root.findViewById(R.id.largeBannerImage);
            largeBannerUploadInfo = root.findViewById(R.id.largeBannerUploadInfo);
            llUploadBanner = root.findViewById(R.id.llUploadBanner);
            llUploadBannerBottomView = root.findViewById(R.id.llUploadBannerBottomView);
            llUploadSmallBanner = root.findViewById(R.id.llUploadSmallBanner);
            smallBannerActions = root.findViewById(R.id.smallBannerActions);
            smallBannerContainer = root.findViewById(R.id.smallBannerContainer);
            smallBannerImage = root.findViewById(R.id.smallBannerImage);
            smallBannerUploadInfo = root.findViewById(R.id.smallBannerUploadInfo);
    }

    @NonNull
    public static BannerImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout named here is fragment_ec_banner_images, so renaming the layout means updating
     * this call even though the class name does not follow it.
     */
    @NonNull
    public static BannerImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_ec_banner_images, parent, attachToParent);
    }

    @NonNull
    public static BannerImagesBinding bind(@NonNull View view) {
        return new BannerImagesBinding(view);
    }
}
