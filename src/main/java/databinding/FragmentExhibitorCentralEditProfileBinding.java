/*
 * Binds five RelativeLayout rows of the exhibitor central profile-editing layout, named for
 * brochure, custom call to action, exhibitor information, listing banner image and social links.
 * The constructor finds each row once by id and keeps it in a final field. Callers get an instance
 * either by inflating the layout here or by wrapping an existing root with bind.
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

/** Binding of res/layout/fragment_exhibitor_central_edit_profile.xml. */
public class FragmentExhibitorCentralEditProfileBinding extends LayoutBinding {
    @NonNull public final android.widget.RelativeLayout rlBrochure;
    @NonNull public final android.widget.RelativeLayout rlCustomCTA;
    @NonNull public final android.widget.RelativeLayout rlExhibitorInformation;
    @NonNull public final android.widget.RelativeLayout rlListingBannerImage;
    @NonNull public final android.widget.RelativeLayout rlSocialLinks;

    public FragmentExhibitorCentralEditProfileBinding(@NonNull View root) {
        super(root);
            rlBrochure = root.findViewById(R.id.rlBrochure);
            rlCustomCTA = root.findViewById(R.id.rlCustomCTA);
            rlExhibitorInformation = root.findViewById(R.id.rlExhibitorInformation);
            rlListingBannerImage = root.findViewById(R.id.rlListingBannerImage);
            rlSocialLinks = root.findViewById(R.id.rlSocialLinks);
    }

    @NonNull
    public static FragmentExhibitorCentralEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree, with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExhibitorCentralEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource id decides which XML is inflated, and that XML must contain all five
        // ids the constructor looks up.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_exhibitor_central_edit_profile, parent, attachToParent);
    }

    @NonNull
    public static FragmentExhibitorCentralEditProfileBinding bind(@NonNull View view) {
        return new FragmentExhibitorCentralEditProfileBinding(view);
    }
}
