/*
 * Each time an RxJava stream emits, shows a toast with the SOMETHING_WENT_WRONG string over the
 * decor view of the AskQuestionStatusFragment's activity. Every kind value (0, 1 or any other)
 * runs the same steps, so kind only tells instances apart. The emitted value only has to be a
 * Boolean; true and false give the same toast.
 */
package app.lounge;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.ui.CommonUtils2;

import com.torritra.exin2022.R;

public final class ErrorToastObserver implements io.reactivex.functions.Consumer {
    /**
     * Selects the switch case. All three cases are identical, so a change to the message or layout
     * in one case must be copied to the other two to keep them the same.
     */
    public final int kind;
    public final AskQuestionStatusFragment fragment;

    public ErrorToastObserver(AskQuestionStatusFragment fragment, int k2) {
        this.fragment = fragment;
        this.kind = k2;
    }

    /**
     * This method touches views, so it must be called on the Android main thread.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                AskQuestionStatusFragment this$0 = this.fragment;
                // Before any toast is shown, a non-Boolean emission fails this cast with
                // ClassCastException, and a detached fragment makes requireActivity throw
                // IllegalStateException.
                Boolean bool = (Boolean)obj;
                int j = AskQuestionStatusFragment.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentActivity requireActivity = this$0.requireActivity();
                CommonUtils2 commonUtils = CommonUtils2.instance;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "it1");
                // getString looks up the text in the fragment's resources on every emission rather
                // than keeping a copy.
                String string = this$0.getString(R.string.SOMETHING_WENT_WRONG);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.SOMETHING_WENT_WRONG)");
                // The toast is attached to the activity window's decor view, cast to ViewGroup.
                // The other arguments are the same in all three cases.
                CommonUtils2.showToastDefault(
                        commonUtils,
                        requireActivity,
                        string,
                        (ViewGroup) this$0.requireActivity().getWindow().getDecorView(),
                        3000,
                        false,
                        false,
                        48
                );
                return;
            } case 1: {
                AskQuestionStatusFragment this$1 = this.fragment;
                Boolean bool2 = (Boolean)obj;
                int k = AskQuestionStatusFragment.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$1, "this$0");
                FragmentActivity requireActivity2 = this$1.requireActivity();
                CommonUtils2 commonUtils2 = CommonUtils2.instance;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity2, "it1");
                String string2 = this$1.getString(R.string.SOMETHING_WENT_WRONG);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.SOMETHING_WENT_WRONG)");
                // Same call and arguments as case 0.
                CommonUtils2.showToastDefault(
                        commonUtils2,
                        requireActivity2,
                        string2,
                        (ViewGroup) this$1.requireActivity().getWindow().getDecorView(),
                        3000,
                        false,
                        false,
                        48
                );
                return;
            } default: {
                AskQuestionStatusFragment this$2 = this.fragment;
                Boolean bool3 = (Boolean)obj;
                int l = AskQuestionStatusFragment.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$2, "this$0");
                FragmentActivity requireActivity3 = this$2.requireActivity();
                CommonUtils2 commonUtils3 = CommonUtils2.instance;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity3, "it1");
                String string3 = this$2.getString(R.string.SOMETHING_WENT_WRONG);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.SOMETHING_WENT_WRONG)");
                // Same call and arguments as cases 0 and 1.
                CommonUtils2.showToastDefault(
                        commonUtils3,
                        requireActivity3,
                        string3,
                        (ViewGroup) this$2.requireActivity().getWindow().getDecorView(),
                        3000,
                        false,
                        false,
                        48
                );
                return;
            }
        }
    }

}
