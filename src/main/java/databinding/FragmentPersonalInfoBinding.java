/*
 * Binds the tab's views to typed fields: scroll and content containers, cover and profile images
 * with edit icons, the default text fields, industry, phone with its code and icon, a container
 * for further fields, and save. Twenty-eight ids are looked up for thirty-four fields. The other
 * six fields are second or third names for a view already found, so text or state set through any
 * name lands on the same widget.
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

/** Binding of res/layout/fragment_personal_info.xml, the personal info tab: cover and profile pictures with their edit buttons, the default fields, industry, phone, the event's own fields and save. */
public class FragmentPersonalInfoBinding extends LayoutBinding {
    @NonNull public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull public final android.widget.LinearLayout content;
    @NonNull public final android.widget.ImageView imgCover;
    @NonNull public final android.widget.ImageView imgCoverEdit;
    /**
     * imgProfile is declared as CircularImageView; the view under that id must be of that class,
     * or the constructor's assignment throws ClassCastException.
     */
    @NonNull public final com.torritra.utils.CircularImageView imgProfile;
    @NonNull public final android.widget.ImageView imgProfileEdit;
    @NonNull public final android.widget.LinearLayout defaultFieldsContainer;
    /**
     * The nine counted text fields, first name through city, are each their own lookup; none
     * shares a view.
     */
    @NonNull public final com.torritra.customview.CustomEditTextWithCounter edtFirstName;
    @NonNull public final com.torritra.customview.CustomEditTextWithCounter edtLastName;
    @NonNull public final com.torritra.customview.CustomEditTextWithCounter edtDesignation;
    @NonNull public final com.torritra.customview.CustomEditTextWithCounter edtOrganisation;
    @NonNull public final com.torritra.customview.CustomEditTextWithCounter edtAbout;
    @NonNull public final com.torritra.customview.CustomEditTextWithCounter edtBio;
    @NonNull public final com.torritra.customview.CustomEditTextWithCounter edtCountry;
    @NonNull public final com.torritra.customview.CustomEditTextWithCounter edtState;
    @NonNull public final com.torritra.customview.CustomEditTextWithCounter edtCity;
    @NonNull public final android.widget.LinearLayout industryLayout;
    @NonNull public final android.widget.TextView tvIndustryLabel;
    @NonNull public final android.widget.TextView industryLabel;
    @NonNull public final android.widget.EditText edtIndustry;
    @NonNull public final android.widget.EditText industryInput;
    @NonNull public final android.widget.TextView txtIndustryError;
    @NonNull public final android.widget.TextView industryError;
    @NonNull public final android.widget.TextView txtPhoneLabel;
    @NonNull public final android.widget.LinearLayout linPhone;
    @NonNull public final android.widget.TextView txtPhoneCode;
    @NonNull public final android.widget.ImageView imgPhoneIcon;
    @NonNull public final com.torritra.theme.views.CustomThemeEditText edtPhone;
    @NonNull public final android.widget.TextView txtPhoneError;
    @NonNull public final android.widget.TextView tvError;
    @NonNull public final android.widget.LinearLayout fieldsContainer;
    @NonNull public final com.torritra.customview.ProgressButton btnSaveProfile;
    @NonNull public final com.torritra.customview.ProgressButton saveButton;
    @NonNull public final com.torritra.customview.ProgressButton btnUpdate;

    /**
     * Every lookup runs from root, so each id must be under it with the declared class;
     * findViewById returns null for a missing id.
     */
    public FragmentPersonalInfoBinding(@NonNull View root) {
        super(root);
        scrollView = root.findViewById(R.id.scrollView);
        content = root.findViewById(R.id.content);
        imgCover = root.findViewById(R.id.imgCover);
        imgCoverEdit = root.findViewById(R.id.imgCoverEdit);
        imgProfile = root.findViewById(R.id.imgProfile);
        imgProfileEdit = root.findViewById(R.id.imgProfileEdit);
        defaultFieldsContainer = root.findViewById(R.id.defaultFieldsContainer);
        edtFirstName = root.findViewById(R.id.edtFirstName);
        edtLastName = root.findViewById(R.id.edtLastName);
        edtDesignation = root.findViewById(R.id.edtDesignation);
        edtOrganisation = root.findViewById(R.id.edtOrganisation);
        edtAbout = root.findViewById(R.id.edtAbout);
        edtBio = root.findViewById(R.id.edtBio);
        edtCountry = root.findViewById(R.id.edtCountry);
        edtState = root.findViewById(R.id.edtState);
        edtCity = root.findViewById(R.id.edtCity);
        industryLayout = root.findViewById(R.id.industryLayout);
        tvIndustryLabel = root.findViewById(R.id.tvIndustryLabel);
        // industryLabel, industryInput and industryError are tvIndustryLabel, edtIndustry and
        // txtIndustryError under second names; each pair is one view.
        industryLabel = tvIndustryLabel;
        edtIndustry = root.findViewById(R.id.edtIndustry);
        industryInput = edtIndustry;
        txtIndustryError = root.findViewById(R.id.txtIndustryError);
        industryError = txtIndustryError;
        txtPhoneLabel = root.findViewById(R.id.txtPhoneLabel);
        linPhone = root.findViewById(R.id.linPhone);
        txtPhoneCode = root.findViewById(R.id.txtPhoneCode);
        imgPhoneIcon = root.findViewById(R.id.imgPhoneIcon);
        // edtPhone is typed CustomThemeEditText, not CustomEditTextWithCounter like the fields
        // above.
        edtPhone = root.findViewById(R.id.edtPhone);
        txtPhoneError = root.findViewById(R.id.txtPhoneError);
        // tvError is txtPhoneError, the phone's error text, so a message set through tvError shows
        // at the phone field and nowhere else.
        tvError = txtPhoneError;
        // fieldsContainer is bound only as a container; anything added to it at run time is not
        // reached through this binding.
        fieldsContainer = root.findViewById(R.id.fieldsContainer);
        btnSaveProfile = root.findViewById(R.id.btnSaveProfile);
        saveButton = btnSaveProfile;
        // saveButton and btnUpdate are both btnSaveProfile, so state set under any of the three
        // names shows on one button.
        btnUpdate = btnSaveProfile;
    }

    @NonNull
    public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_personal_info through DataBindingUtil. attachToParent adds the view only
     * when parent is non-null; otherwise parent only supplies layout params.
     */
    @NonNull
    public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_personal_info, parent, attachToParent);
    }

    @NonNull
    public static FragmentPersonalInfoBinding bind(@NonNull View view) {
        return new FragmentPersonalInfoBinding(view);
    }
}
