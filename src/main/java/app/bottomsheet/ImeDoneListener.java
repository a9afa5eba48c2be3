/*
 * Runs a stored no-argument callback when the keyboard's Done action fires on a text field, and
 * ignores every other editor action.
 */
package app.bottomsheet;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ImeDoneListener implements TextView.OnEditorActionListener {
    public final kotlin.jvm.functions.Function0 callback;

    public ImeDoneListener(kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        kotlin.jvm.functions.Function0 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback.invoke();
        }
        // Returning false leaves the event unconsumed, so the platform's default Done handling
        // still runs.
        return false;
    }
}
