/*
 * Gives typed access to the time selection bottom sheet: a notch, a header, a calendar, hour and
 * minute pickers each flanked by previous and next buttons, and an AM/PM radio group. Each step
 * button is a FrameLayout wrapping an ImageView, and both are exposed, so a click target and its
 * icon can be handled separately. inflate goes through DataBindingUtil, and bind goes through the
 * constructor, which finds all sixteen views under the given root.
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

/** Binding of res/layout/layout_time_selection_bottom_sheet.xml. The custom meeting time picker. */
public class LayoutTimeSelectionBottomSheetBinding extends LayoutBinding {
    @NonNull public final android.widget.RelativeLayout relNotch;
    @NonNull public final android.widget.LinearLayout headerLayout;
    /**
     * CalendarView and ValuePicker here are the classes from com.torritra.utils, not the platform
     * widgets of similar name; findViewById casts to the declared field type, so the layout must
     * use these same classes or construction throws ClassCastException.
     */
    @NonNull public final com.torritra.utils.CalendarView calendarView;
    @NonNull public final android.widget.FrameLayout frmPrevHour;
    @NonNull public final android.widget.ImageView imgPrevHour;
    @NonNull public final com.torritra.utils.ValuePicker hourPicker;
    @NonNull public final android.widget.FrameLayout frmNextHour;
    @NonNull public final android.widget.ImageView imgNextHour;
    @NonNull public final android.widget.FrameLayout frmPrevMinu;
    @NonNull public final android.widget.ImageView imgPrevMinu;
    @NonNull public final com.torritra.utils.ValuePicker minutePicker;
    @NonNull public final android.widget.FrameLayout frmNextMinu;
    @NonNull public final android.widget.ImageView imgNextMinu;
    @NonNull public final android.widget.RadioGroup radioGroup;
    @NonNull public final android.widget.RadioButton radioAM;
    @NonNull public final android.widget.RadioButton radioPM;

    /**
     * The order of the lookups below mirrors the field order only for reading; each findViewById
     * is independent, so reordering them changes nothing.
     */
    public LayoutTimeSelectionBottomSheetBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        headerLayout = root.findViewById(R.id.headerLayout);
        calendarView = root.findViewById(R.id.calendarView);
        frmPrevHour = root.findViewById(R.id.frmPrevHour);
        imgPrevHour = root.findViewById(R.id.imgPrevHour);
        hourPicker = root.findViewById(R.id.hourPicker);
        frmNextHour = root.findViewById(R.id.frmNextHour);
        imgNextHour = root.findViewById(R.id.imgNextHour);
        frmPrevMinu = root.findViewById(R.id.frmPrevMinu);
        imgPrevMinu = root.findViewById(R.id.imgPrevMinu);
        minutePicker = root.findViewById(R.id.minutePicker);
        frmNextMinu = root.findViewById(R.id.frmNextMinu);
        imgNextMinu = root.findViewById(R.id.imgNextMinu);
        radioGroup = root.findViewById(R.id.radioGroup);
        // radioAM and radioPM are looked up from root, not from radioGroup, so both fields are set
        // regardless of how deeply the group is nested.
        radioAM = root.findViewById(R.id.radioAM);
        radioPM = root.findViewById(R.id.radioPM);
    }

    @NonNull
    public static LayoutTimeSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimeSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_time_selection_bottom_sheet, parent, attachToParent);
    }

    @NonNull
    public static LayoutTimeSelectionBottomSheetBinding bind(@NonNull View view) {
        return new LayoutTimeSelectionBottomSheetBinding(view);
    }
}
