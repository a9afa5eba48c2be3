/*
 * Observes error values for an AgendaSessionFragment and passes any non-null Error to
 * CommonUtils2; the selector given at construction chooses how. Selector 0 calls handleError with
 * the error's message, using an empty string when that message is null. Any other selector first
 * marks the fragment's speakers as loaded and then calls showErrorMessage with empty text and a
 * false flag. A null value is otherwise ignored in both branches.
 */
package app.lounge;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ui.CommonUtils2;

public final class ErrorObserver2 implements Observer<Object> {
    public final AgendaSessionFragment owner;
    public final int selector;

    public ErrorObserver2(AgendaSessionFragment agendaSessionFragment, int i) {
        this.selector = i;
        this.owner = agendaSessionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        // str is the fallback text for branch 0, used when error.getMessage() returns null.
        String str = "";
        switch (i) {
            case 0:
                {
                    Fragment fragment = this.owner;
                    com.torritra.models.error.Error error = (com.torritra.models.error.Error) obj;
                    int i2 = AgendaSessionFragment.ZERO_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    if (error != null) {
                        CommonUtils2 commonUtils = CommonUtils2.INSTANCE;
                        FragmentActivity activity = fragment.requireActivity();
                        String message = error.getMessage();
                        commonUtils.handleError(activity, error, message != null ? message : str);
                    }
                    return;
                }
            default:
                {
                    AgendaSessionFragment agendaSessionFragment = this.owner;
                    com.torritra.models.error.Error error = (com.torritra.models.error.Error) obj;
                    int i2 = AgendaSessionFragment.ZERO_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(agendaSessionFragment, "this$0");
                    // speakersLoaded is set before the null check, so a null emission still counts
                    // as the speakers load having finished.
                    agendaSessionFragment.speakersLoaded = true;
                    if (error != null) {
                        CommonUtils2 commonUtils = CommonUtils2.INSTANCE;
                        FragmentActivity activity = agendaSessionFragment.requireActivity();
                        commonUtils.showErrorMessage(activity, error, "", false);
                    }
                    return;
                }
        }
    }
}
