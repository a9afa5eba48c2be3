/*
 * Binds the date-range selection layout: two text inputs and an action button. The constructor
 * performs three id lookups and then fills the remaining two fields by copying references, so the
 * five fields name only three views. inflate routes through DataBindingUtil; bind runs the
 * constructor on an existing view.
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

/** Binding of res/layout/layout_time_date_selection_fragment.xml. The rooms date-range filter. */
public class LayoutTimeDateSelectionFragmentBinding extends LayoutBinding {
    @NonNull public final android.widget.EditText edtStartTime;
    @NonNull public final android.widget.EditText edtEndTime;
    @NonNull public final android.widget.TextView actionButton;
    @NonNull public final android.widget.EditText startDateInput;
    @NonNull public final android.widget.EditText endDateInput;

    public LayoutTimeDateSelectionFragmentBinding(@NonNull View root) {
        super(root);
        edtStartTime = root.findViewById(R.id.edtStartTime);
        edtEndTime = root.findViewById(R.id.edtEndTime);
        actionButton = root.findViewById(R.id.actionButton);
        // startDateInput and endDateInput are the same EditText objects as edtStartTime and
        // edtEndTime; text or listeners set under either name land on one field, so code must not
        // treat them as four separate inputs.
        startDateInput = edtStartTime;
        endDateInput = edtEndTime;
    }

    @NonNull
    public static LayoutTimeDateSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimeDateSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_time_date_selection_fragment, parent, attachToParent);
    }

    @NonNull
    public static LayoutTimeDateSelectionFragmentBinding bind(@NonNull View view) {
        return new LayoutTimeDateSelectionFragmentBinding(view);
    }
}
