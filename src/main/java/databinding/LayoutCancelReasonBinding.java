/*
 * Exposes the views of the cancel-reason sheet: the reason text field, its character counter, a
 * cancel button and a progress submit button. Each field is resolved once in the constructor. The
 * static factories either inflate the layout or wrap a view that is already inflated.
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

/** Binding of res/layout/layout_cancel_reason_bottom_sheet.xml. The sheet asking why a meeting is cancelled. */
public class LayoutCancelReasonBinding extends LayoutBinding {
    @NonNull public final android.widget.RelativeLayout relNotch;
    @NonNull public final android.widget.LinearLayout layoutContent;
    @NonNull public final android.widget.EditText edtCancelReason;
    @NonNull public final android.widget.TextView tvCharCount;
    @NonNull public final android.widget.LinearLayout layoutFooter;
    @NonNull public final android.widget.TextView btnCancel;
    @NonNull public final com.torritra.customview.ProgressButton btnSubmit;

    /**
     * Looks up every child by id under root, so root must be the top of this layout, or contain
     * it, for these ids to be found.
     */
    public LayoutCancelReasonBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        layoutContent = root.findViewById(R.id.layoutContent);
        edtCancelReason = root.findViewById(R.id.edtCancelReason);
        tvCharCount = root.findViewById(R.id.tvCharCount);
        layoutFooter = root.findViewById(R.id.layoutFooter);
        btnCancel = root.findViewById(R.id.btnCancel);
        btnSubmit = root.findViewById(R.id.btnSubmit);
    }

    /**
     * Shortcut for inflating detached, with no parent and attachToParent false, which leaves the
     * caller to place the view.
     */
    @NonNull
    public static LayoutCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_cancel_reason_bottom_sheet, parent, attachToParent);
    }

    /**
     * Wraps a view that was inflated elsewhere, building a fresh binding over it on each call
     * rather than reusing one.
     */
    @NonNull
    public static LayoutCancelReasonBinding bind(@NonNull View view) {
        return new LayoutCancelReasonBinding(view);
    }
}
