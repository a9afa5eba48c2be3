/*
 * Observes the results of requests made by AddNotesBottomSheetFragment. Kind 0 receives a
 * CommonResponse. On success it toasts any non-empty message, dismisses the sheet and clears the
 * fragment's hasText flag; on failure it does nothing. Any other kind receives an Error object and
 * passes it to CommonUtils2.showErrorMessage when it is non-null.
 */
package app.bottomsheet;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;

import app.ui.CommonUtils2;

public final class SheetResponseObserver implements Observer {
    /**
     * 0 handles a CommonResponse; every other value handles an Error.
     */
    public final int kind;
    public final AddNotesBottomSheetFragment sheetFragment;

    public SheetResponseObserver(AddNotesBottomSheetFragment addNotesBottomSheetFragment, int kind) {
        this.kind = kind;
        this.sheetFragment = addNotesBottomSheetFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Object message;
        switch (this.kind) {
            case 0:
                AddNotesBottomSheetFragment addNotesBottomSheetFragment = this.sheetFragment;
                CommonResponse commonResponse = (CommonResponse) obj;
                Intrinsics.checkNotNullParameter(addNotesBottomSheetFragment, "this$0");
                // A response that carries an error falls through to the break with no UI change.
                if (commonResponse.getError() == null) {
                    FragmentActivity activity = addNotesBottomSheetFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    Success success = commonResponse.getSuccess();
                    if (success == null || (message = success.getMessage()) == null) {
                        message = null;
                    }
                    // A missing message becomes an empty string here, so it suppresses the toast
                    // just as an empty message string does.
                    String text = message == null ? "" : String.valueOf(message);
                    if (!(text.length() > 0)) {
                        text = null;
                    }
                    if (text != null) {
                        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                    }
                    androidx.appcompat.app.AppCompatDialog bottomSheet = addNotesBottomSheetFragment.bottomSheet;
                    // The dialog field must have been assigned; otherwise
                    // UninitializedPropertyAccessException is thrown after the toast has already
                    // shown.
                    if (bottomSheet == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
                        throw null;
                    }
                    bottomSheet.dismiss();
                    // Cleared only after a successful dismissal, so the flag stays set when the
                    // request fails.
                    addNotesBottomSheetFragment.hasText = false;
                    break;
                }
                break;
            default:
                // In this branch the observed value is an Error, not a CommonResponse. A null
                // value means no error and is ignored.
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) obj;
                Fragment fragment = this.sheetFragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (error != null) {
                    CommonUtils2 commonUtils2 = CommonUtils2.instance;
                    FragmentActivity errorActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(errorActivity, "requireActivity()");
                    // Shown with an empty extra text and false as the last argument.
                    commonUtils2.showErrorMessage(errorActivity, error, "", false);
                    break;
                }
                break;
        }
    }
}
