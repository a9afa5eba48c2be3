/*
 * Exposes the views of a form sheet: a back control, a time zone label and value, a RecyclerView
 * of dates, a slot RadioGroup with its error text, a no-location notice, a description input with
 * a character count, and cancel and submit controls. The constructor finds each view by id in the
 * given root. The static inflate methods create the hierarchy through DataBindingUtil, and bind
 * wraps one that already exists. The last four fields are aliases set from earlier lookups, not
 * separate views.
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

/** Binding of res/layout/layout_schedule_meeting.xml. The meeting request sheet. */
public class CommentSheetBinding extends LayoutBinding {
    @NonNull public final android.widget.RelativeLayout relNotch;
    @NonNull public final android.widget.ImageView btnBack;
    @NonNull public final android.widget.LinearLayout layoutMeetingForm;
    @NonNull public final android.widget.TextView txtTimeZoneLabel;
    @NonNull public final android.widget.TextView txtTimeZone;
    @NonNull public final androidx.recyclerview.widget.RecyclerView rvMeetingDates;
    @NonNull public final android.widget.RadioGroup radioGrpMeetingSlot;
    @NonNull public final android.widget.TextView slotErrorView;
    @NonNull public final android.widget.TextView txtNoLocation;
    @NonNull public final android.widget.LinearLayout layoutMessage;
    @NonNull public final android.widget.EditText edtDescription;
    @NonNull public final android.widget.TextView txtCharCount;
    @NonNull public final android.widget.TextView txtCancel;
    /**
     * txtSubmit is declared as the app's ProgressButton, so the view with this id must be of that
     * class for the constructor's assignment to succeed.
     */
    @NonNull public final com.torritra.customview.ProgressButton txtSubmit;
    @NonNull public final android.widget.TextView txtLocationWarning;
    @NonNull public final android.widget.EditText messageInput;
    @NonNull public final android.widget.TextView txtCount;
    @NonNull public final com.torritra.customview.ProgressButton submitButton;

    /**
     * Each assignment casts findViewById's generic result to the field's declared type. A view
     * whose class differs from that type throws ClassCastException here, at construction, rather
     * than later when the field is used.
     */
    public CommentSheetBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        btnBack = root.findViewById(R.id.btnBack);
        layoutMeetingForm = root.findViewById(R.id.layoutMeetingForm);
        txtTimeZoneLabel = root.findViewById(R.id.txtTimeZoneLabel);
        txtTimeZone = root.findViewById(R.id.txtTimeZone);
        rvMeetingDates = root.findViewById(R.id.rvMeetingDates);
        radioGrpMeetingSlot = root.findViewById(R.id.radioGrpMeetingSlot);
        slotErrorView = root.findViewById(R.id.slotErrorView);
        txtNoLocation = root.findViewById(R.id.txtNoLocation);
        layoutMessage = root.findViewById(R.id.layoutMessage);
        edtDescription = root.findViewById(R.id.edtDescription);
        txtCharCount = root.findViewById(R.id.txtCharCount);
        txtCancel = root.findViewById(R.id.txtCancel);
        txtSubmit = root.findViewById(R.id.txtSubmit);
        // No more lookups happen from here on. txtLocationWarning, messageInput, txtCount and
        // submitButton are the same objects as txtNoLocation, edtDescription, txtCharCount and
        // txtSubmit, so text or listeners set through either name land on one widget.
        txtLocationWarning = txtNoLocation;
        messageInput = edtDescription;
        txtCount = txtCharCount;
        submitButton = txtSubmit;
    }

    @NonNull
    public static CommentSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent set to false, which yields a sheet
        // hierarchy that is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_schedule_meeting, parent, attachToParent);
    }

    @NonNull
    public static CommentSheetBinding bind(@NonNull View view) {
        // Wraps an already inflated view without inflating anything.
        return new CommentSheetBinding(view);
    }
}
