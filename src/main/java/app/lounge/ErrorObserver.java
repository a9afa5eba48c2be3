/*
 * Reports a failed LiveData load to the user for LoungeFragment, with the constructor's mode
 * choosing which fragment state is reset before the error message is shown. A null value skips the
 * message but still resets that state.
 */
package app.lounge;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torritra.models.error.Error;
import app.ui.CommonUtils2;
import android.view.View;

public final class ErrorObserver implements Observer {
    public final int mode;
    public final LoungeFragment owner;

    @Override
    public final void onChanged(Object obj) {
        // Mode 0 ends a loading pass. Every other mode flags a pending filter instead.
        switch (this.mode) {
            case 0:
                LoungeFragment loungeFragment = this.owner;
                Error error = (Error) obj;
                String cameFrom = LoungeFragment.cameFrom;
                Intrinsics.checkNotNullParameter(loungeFragment, "this$0");
                loungeFragment.isLoading = false;
                // The progress bar is hidden whether or not an error arrived, so a null emission
                // still stops the spinner.
                loungeFragment.getBinding().progressBar.setVisibility(View.GONE);
                if (error != null) {
                    CommonUtils2.instance.showErrorMessage(loungeFragment.getHostActivity(), error, "", false);
                    return;
                }
                return;
            default:
                LoungeFragment loungeFragment2 = this.owner;
                Error error2 = (Error) obj;
                String cameFrom2 = LoungeFragment.cameFrom;
                Intrinsics.checkNotNullParameter(loungeFragment2, "this$0");
                // This is set before the null check, so filterPending becomes true even when the
                // emission carries no error.
                loungeFragment2.filterPending = true;
                if (error2 != null) {
                    CommonUtils2 commonUtils2 = CommonUtils2.instance;
                    FragmentActivity requireActivity = loungeFragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    commonUtils2.showErrorMessage(requireActivity, error2, "", false);
                    return;
                }
                return;
        }
    }

    public ErrorObserver(LoungeFragment loungeFragment, int mode) {
        this.mode = mode;
        this.owner = loungeFragment;
    }
}
