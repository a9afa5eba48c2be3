/*
 * Gives the exhibitor information form typed access to its inputs, counters, images, phone code
 * spinner and save bar. The constructor looks up twenty-two views by id under the root. It then
 * fills six more fields by copying references already found, so title, long description and short
 * description name the same widgets as exhibitor name, description and location, along with their
 * count labels. Since no view is duplicated, either name can be used, and a change made through
 * one is seen through the other.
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

/** Binding of res/layout/fragment_exhibitor_central_information.xml. */
public class FragmentExhibitorCentralInformationBinding extends LayoutBinding {
    @NonNull public final android.widget.TextView actionButton;
    @NonNull public final android.widget.EditText etDescription;
    @NonNull public final android.widget.EditText etEmail;
    @NonNull public final android.widget.EditText etExhibitorName;
    @NonNull public final android.widget.EditText etLocation;
    @NonNull public final android.widget.EditText etPhone;
    @NonNull public final android.widget.FrameLayout flSpotlightBanner;
    @NonNull public final android.widget.ImageView imgProfileBanner;
    @NonNull public final android.widget.ImageView imgProfileLogo;
    @NonNull public final android.widget.LinearLayout llBannerType;
    @NonNull public final android.widget.LinearLayout llLogoContainer;
    @NonNull public final android.widget.LinearLayout llPhone;
    @NonNull public final android.widget.LinearLayout llSaveChangesBottomView;
    @NonNull public final android.widget.LinearLayout llUploadLogo;
    @NonNull public final android.widget.Spinner spPhoneCode;
    @NonNull public final android.widget.TextView tvDescriptionCount;
    @NonNull public final android.widget.TextView tvImage;
    @NonNull public final android.widget.TextView tvImageSizeInfo;
    @NonNull public final android.widget.TextView tvLocationCount;
    @NonNull public final android.widget.TextView tvNameCount;
    @NonNull public final android.widget.TextView tvNone;
    @NonNull public final android.widget.TextView tvVideo;
    /**
     * The six fields from here down have no ids of their own; the constructor points them at views
     * found above.
     */
    @NonNull public final android.widget.EditText etTitle;
    @NonNull public final android.widget.TextView tvTitleCount;
    @NonNull public final android.widget.EditText etLongDescription;
    @NonNull public final android.widget.TextView tvLongDescriptionCount;
    @NonNull public final android.widget.EditText etShortDescription;
    @NonNull public final android.widget.TextView tvShortDescriptionCount;

    public FragmentExhibitorCentralInformationBinding(@NonNull View root) {
        super(root);
            // Each lookup searches the root and its descendants for a view with that id.
            actionButton = root.findViewById(R.id.actionButton);
            etDescription = root.findViewById(R.id.etDescription);
            etEmail = root.findViewById(R.id.etEmail);
            etExhibitorName = root.findViewById(R.id.etExhibitorName);
            etLocation = root.findViewById(R.id.etLocation);
            etPhone = root.findViewById(R.id.etPhone);
            flSpotlightBanner = root.findViewById(R.id.flSpotlightBanner);
            imgProfileBanner = root.findViewById(R.id.imgProfileBanner);
            imgProfileLogo = root.findViewById(R.id.imgProfileLogo);
            llBannerType = root.findViewById(R.id.llBannerType);
            llLogoContainer = root.findViewById(R.id.llLogoContainer);
            llPhone = root.findViewById(R.id.llPhone);
            llSaveChangesBottomView = root.findViewById(R.id.llSaveChangesBottomView);
            llUploadLogo = root.findViewById(R.id.llUploadLogo);
            spPhoneCode = root.findViewById(R.id.spPhoneCode);
            tvDescriptionCount = root.findViewById(R.id.tvDescriptionCount);
            tvImage = root.findViewById(R.id.tvImage);
            tvImageSizeInfo = root.findViewById(R.id.tvImageSizeInfo);
            tvLocationCount = root.findViewById(R.id.tvLocationCount);
            tvNameCount = root.findViewById(R.id.tvNameCount);
            tvNone = root.findViewById(R.id.tvNone);
            tvVideo = root.findViewById(R.id.tvVideo);
            // These copies must come after the lookups they read, because Java rejects reading a
            // blank final field before it is assigned. For example, etTitle takes the EditText
            // found under R.id.etExhibitorName, and tvTitleCount takes the TextView found under
            // R.id.tvNameCount.
            etTitle = etExhibitorName;
            tvTitleCount = tvNameCount;
            etLongDescription = etDescription;
            tvLongDescriptionCount = tvDescriptionCount;
            // The short description pair reuses the location input and its counter, so text set
            // through etShortDescription shows in etLocation too.
            etShortDescription = etLocation;
            tvShortDescriptionCount = tvLocationCount;
    }

    @NonNull
    public static FragmentExhibitorCentralInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree, and the caller attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExhibitorCentralInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_exhibitor_central_information, parent, attachToParent);
    }

    @NonNull
    public static FragmentExhibitorCentralInformationBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout; the constructor sets up the six aliases
        // here as well.
        return new FragmentExhibitorCentralInformationBinding(view);
    }
}
