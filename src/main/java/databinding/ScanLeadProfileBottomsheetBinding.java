/*
 * Holds typed references to the views of a lead's profile bottom sheet: name, designation, photo
 * and its background, rating bar, a group of hot, warm, cold and default radio buttons, and the
 * add-note and full-profile buttons. The constructor finds each one once by id under the given
 * root. The two inflate overloads build the tree from the layout resource through DataBindingUtil,
 * while bind wraps a tree that already exists. The fields are final, so a binding stays tied to
 * the one root it was built over.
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

/** Binding of res/layout/fragment_scan_lead_delegate_profile_bottomsheet.xml. */
public class ScanLeadProfileBottomsheetBinding extends LayoutBinding {
    @NonNull public final android.widget.TextView btnAddNote;
    @NonNull public final com.torritra.customview.ProgressButton btnViewFullProfile;
    @NonNull public final com.torritra.utils.CircularImageView imgProfile;
    @NonNull public final android.widget.ImageView imgProfileBg;
    @NonNull public final android.widget.RatingBar ratingBar;
    @NonNull public final android.widget.RadioGroup radioGroup;
    @NonNull public final android.widget.RadioButton rbHot;
    @NonNull public final android.widget.RadioButton rbWarm;
    @NonNull public final android.widget.RadioButton rbCold;
    @NonNull public final android.widget.RadioButton radioButtonDefault;
    @NonNull public final android.widget.RelativeLayout relNotch;
    @NonNull public final android.widget.TextView txtDesignation;
    @NonNull public final android.widget.TextView txtName;

    public ScanLeadProfileBottomsheetBinding(@NonNull View root) {
        super(root);
            // findViewById searches the root and all of its descendants and returns null when no
            // view there has the id, so a root from some other layout leaves that field null.
            btnAddNote = root.findViewById(R.id.btnAddNote);
            btnViewFullProfile = root.findViewById(R.id.btnViewFullProfile);
            imgProfile = root.findViewById(R.id.imgProfile);
            imgProfileBg = root.findViewById(R.id.imgProfileBg);
            ratingBar = root.findViewById(R.id.ratingBar);
            radioGroup = root.findViewById(R.id.radioGroup);
            rbHot = root.findViewById(R.id.rbHot);
            rbWarm = root.findViewById(R.id.rbWarm);
            rbCold = root.findViewById(R.id.rbCold);
            radioButtonDefault = root.findViewById(R.id.radioButtonDefault);
            relNotch = root.findViewById(R.id.relNotch);
            txtDesignation = root.findViewById(R.id.txtDesignation);
            txtName = root.findViewById(R.id.txtName);
    }

    @NonNull
    public static ScanLeadProfileBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root gets no layout params from a container
        // and is not attached, so the caller must add it to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanLeadProfileBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to DataBindingUtil.inflate with this sheet's layout resource, passing the
        // caller's parent and attach flag through unchanged.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_scan_lead_delegate_profile_bottomsheet, parent, attachToParent);
    }

    @NonNull
    public static ScanLeadProfileBottomsheetBinding bind(@NonNull View view) {
        // Inflates nothing and only wraps the given view, so that view must already contain this
        // layout's ids for the lookups to find anything.
        return new ScanLeadProfileBottomsheetBinding(view);
    }
}
