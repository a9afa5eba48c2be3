/*
 * Observes results for the take-note sheet. actionId 0 handles the reply that loads an existing
 * note: it writes the trimmed note into the notes field or shows the error in a toast. Any other
 * actionId handles a bare Error value and passes it to CommonUtils2.handleError.
 */
package app.bottomsheet;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.userinteraction.UserInteractionResponse;
import kotlin.text.StringsKt;
import databinding.LayoutBottomSheetBinding;
import app.ui.CommonUtils2;

public final class NotesObserver implements Observer {
    public final int actionId;
    public final TakeNoteBottomSheet fragment;

    public NotesObserver(TakeNoteBottomSheet takeNoteBottomSheet, int actionId) {
        this.actionId = actionId;
        this.fragment = takeNoteBottomSheet;
    }

    @Override
    public final void onChanged(Object obj) {
        int actionId = this.actionId;
        TakeNoteBottomSheet takeNoteBottomSheet = this.fragment;
        switch (actionId) {
            case 0:
                // The cast means this observer must be attached to a LiveData of CommonResponse.
                CommonResponse commonResponse = (CommonResponse) obj;
                Intrinsics.checkNotNullParameter(takeNoteBottomSheet, "this$0");
                if (commonResponse.getError() == null) {
                    Success success = commonResponse.getSuccess();
                    UserInteractionResponse userInteractionResponse = success != null ? (UserInteractionResponse) success.getData() : null;
                    Intrinsics.checkNotNull(userInteractionResponse);
                    System.out.println(Intrinsics.stringPlus("Get note result - ", userInteractionResponse));
                    // A null or empty note leaves the field unchanged, so any text already typed
                    // stays in place.
                    if (userInteractionResponse.getNotes() != null && userInteractionResponse.getNotes().length() > 0) {
                        LayoutBottomSheetBinding layoutBottomSheetBinding = takeNoteBottomSheet.layoutBottomSheetBinding;
                        if (layoutBottomSheetBinding != null) {
                            // Leading and trailing whitespace is removed before the note is shown.
                            layoutBottomSheetBinding.notesEditText.setText(StringsKt.trim(userInteractionResponse.getNotes().toString()).toString());
                            return;
                        } else {
                            // This point is reached only when the view binding was never set, and
                            // it throws instead of writing.
                            Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                            throw null;
                        }
                    }
                    return;
                }
                String message = commonResponse.getError().getMessage();
                // The error's message must be non-null; otherwise this check throws before the
                // toast.
                Intrinsics.checkNotNull(message);
                CommonUtils2 commonUtils = CommonUtils2.INSTANCE;
                FragmentActivity requireActivity = takeNoteBottomSheet.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                CommonUtils2.showToastDefault(commonUtils, requireActivity, message, (ViewGroup) takeNoteBottomSheet.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                return;
            default:
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) obj;
                Intrinsics.checkNotNullParameter(takeNoteBottomSheet, "this$0");
                // A null Error is ignored, so the observed value can be cleared without showing
                // anything.
                if (error != null) {
                    // The sheet's passed activity, not requireActivity, hosts the error display,
                    // and no extra text is added.
                    CommonUtils2.INSTANCE.handleError(takeNoteBottomSheet.getPassedActivity(), error, "");
                    return;
                }
                return;
        }
    }
}
