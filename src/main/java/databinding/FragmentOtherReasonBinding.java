/*
 * Binds the sheet's notch, option list, other-reason section with its counted text field, and post
 * button to typed fields, looked up once from the root that inflate or bind provides.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.customview.CustomEditTextWithCounter;
import com.torritra.customview.ProgressButton;
import com.torritra.exin2022.R;

/** Binding of res/layout/bottom_sheet_attendee_report_options.xml, the report-a-user sheet. */
public class FragmentOtherReasonBinding extends LayoutBinding {
    @NonNull public final RelativeLayout relNotch;
    @NonNull public final RecyclerView rvOptions;
    @NonNull public final LinearLayout layoutOtherReason;
    @NonNull public final CustomEditTextWithCounter etReason;
    @NonNull public final ProgressButton tvPost;

    /**
     * Five direct lookups and no aliases. A view under one of these ids that is not of the
     * declared class makes its assignment throw ClassCastException.
     */
    public FragmentOtherReasonBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        rvOptions = root.findViewById(R.id.rvOptions);
        layoutOtherReason = root.findViewById(R.id.layoutOtherReason);
        etReason = root.findViewById(R.id.etReason);
        tvPost = root.findViewById(R.id.tvPost);
    }

    @NonNull
    public static FragmentOtherReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates bottom_sheet_attendee_report_options, not a layout named after this class, so bind
     * must be given a view tree from that layout.
     */
    @NonNull
    public static FragmentOtherReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_attendee_report_options, parent, attachToParent);
    }

    @NonNull
    public static FragmentOtherReasonBinding bind(@NonNull View view) {
        return new FragmentOtherReasonBinding(view);
    }
}
