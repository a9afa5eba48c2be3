/*
 * Reports errors that a LiveData source emits by passing them to CommonUtils2.handleError along
 * with the activity of the GroupChatFragment that hosts it. The kind value picks one of two
 * branches. Kind 0 passes an empty string as the message argument. Any other kind passes the
 * error's own message and skips errors whose message is null.
 */
package app.lounge;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ui.CommonUtils2;

public final class ErrorDialogObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0 selects the first case, and every other value selects the
     * default case.
     */
    public final int kind;
    public final GroupChatFragment fragment;
    public ErrorDialogObserver(GroupChatFragment fragment, int k2){
        this.kind = k2;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                GroupChatFragment this$0 = this.fragment;
                int i = GroupChatFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null emission is ignored. If a non-null error arrives after the fragment is no
                // longer attached, requireActivity throws IllegalStateException.
                if (((com.torritra.models.error.Error) obj) != null) {
                    CommonUtils2 commonUtils = CommonUtils2.instance;
                    FragmentActivity requireActivity = this$0.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    commonUtils.handleError(requireActivity, (com.torritra.models.error.Error) (obj), "");
                }
                return;
            } default: {
                GroupChatFragment this$1 = this.fragment;
                int j = GroupChatFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$1, "this$0");
                if ((com.torritra.models.error.Error)(obj) != null) {
                    String message = ((com.torritra.models.error.Error) (obj)).getMessage();
                    // In this branch, an error that has no message shows nothing.
                    if (message != null) {
                        CommonUtils2 commonUtils2 = CommonUtils2.instance;
                        FragmentActivity requireActivity2 = this$1.requireActivity();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                        commonUtils2.handleError(requireActivity2, (com.torritra.models.error.Error)(obj), message);
                    }
                }
                return;
            }
        }
    }
}
