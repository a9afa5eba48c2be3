/*
 * Binds the add-product form in exhibitor central: title, short text, description, link and button
 * title inputs, their counter views, an uploaded-image preview, an upload area and a save bar.
 * Each of the nineteen fields has its own id and lookup, with no aliases, so every name refers to
 * a separate view whenever the layout's ids are distinct. Instances come from the inflate methods
 * or bind, and both end in the constructor's single lookup pass.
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

/** Binding of res/layout/fragment_exhibitor_central_add_product.xml. */
public class FragmentExhibitorCentralAddProductBinding extends LayoutBinding {
    /**
     * btnTitleContainer is typed as a TextView, while tvBtnTitle is an EditText.
     */
    @NonNull public final android.widget.TextView btnTitleContainer;
    @NonNull public final android.widget.TextView descriptionCounter;
    /**
     * Two inputs exist for the description (descriptionInput and etlDescription) and two for the
     * title (titleInput and etlTitle), each with its own id.
     */
    @NonNull public final android.widget.EditText descriptionInput;
    @NonNull public final android.widget.EditText etlDescription;
    @NonNull public final android.widget.EditText etlLink;
    @NonNull public final android.widget.EditText etlTitle;
    @NonNull public final android.widget.ImageView ivUploadedProductImage;
    @NonNull public final android.widget.LinearLayout llProductUpload;
    @NonNull public final android.widget.LinearLayout llSaveChangesBottomView;
    @NonNull public final android.widget.TextView shortTextCounter;
    @NonNull public final android.widget.EditText shortTextInput;
    @NonNull public final android.widget.TextView titleCounter;
    @NonNull public final android.widget.EditText titleInput;
    @NonNull public final android.widget.EditText tvBtnTitle;
    @NonNull public final android.widget.TextView tvBtnTitleCount;
    @NonNull public final android.widget.TextView tvShortDescCount;
    @NonNull public final android.widget.TextView tvTitleCount;
    @NonNull public final android.widget.TextView tvUploadShortDesTitle;
    /**
     * twUpload is typed as a plain View, so it accepts any widget. Widget-specific calls need a
     * cast.
     */
    @NonNull public final android.view.View twUpload;

    /**
     * Nineteen independent lookups from root. Their order has no effect, because none reads
     * another field.
     */
    public FragmentExhibitorCentralAddProductBinding(@NonNull View root) {
        super(root);
            btnTitleContainer = root.findViewById(R.id.btnTitleContainer);
            descriptionCounter = root.findViewById(R.id.descriptionCounter);
            descriptionInput = root.findViewById(R.id.descriptionInput);
            etlDescription = root.findViewById(R.id.etlDescription);
            etlLink = root.findViewById(R.id.etlLink);
            etlTitle = root.findViewById(R.id.etlTitle);
            ivUploadedProductImage = root.findViewById(R.id.ivUploadedProductImage);
            llProductUpload = root.findViewById(R.id.llProductUpload);
            llSaveChangesBottomView = root.findViewById(R.id.llSaveChangesBottomView);
            shortTextCounter = root.findViewById(R.id.shortTextCounter);
            shortTextInput = root.findViewById(R.id.shortTextInput);
            titleCounter = root.findViewById(R.id.titleCounter);
            titleInput = root.findViewById(R.id.titleInput);
            tvBtnTitle = root.findViewById(R.id.tvBtnTitle);
            tvBtnTitleCount = root.findViewById(R.id.tvBtnTitleCount);
            tvShortDescCount = root.findViewById(R.id.tvShortDescCount);
            tvTitleCount = root.findViewById(R.id.tvTitleCount);
            tvUploadShortDesTitle = root.findViewById(R.id.tvUploadShortDesTitle);
            twUpload = root.findViewById(R.id.twUpload);
    }

    /**
     * Leaves the inflated form unattached.
     */
    @NonNull
    public static FragmentExhibitorCentralAddProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout id selects the add-product XML.
     */
    @NonNull
    public static FragmentExhibitorCentralAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_exhibitor_central_add_product, parent, attachToParent);
    }

    /**
     * Wraps an inflated add-product view.
     */
    @NonNull
    public static FragmentExhibitorCentralAddProductBinding bind(@NonNull View view) {
        return new FragmentExhibitorCentralAddProductBinding(view);
    }
}
