/*
 * RxJava consumer tied to one PollFragment that answers each emitted item by showing the shared
 * something-went-wrong message as a toast over the hosting activity's decor view. The kind fixed
 * at construction picks one of two branches, which differ only in whether the string is loaded
 * through the fragment or through its activity.
 */
package app.lounge;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

import com.torritra.exin2022.R;

import io.reactivex.functions.Consumer;
import app.ui.CommonUtils2;

public final class ErrorMessageConsumer implements Consumer {
    /**
     * Branch selector: 0 takes the first case, and any other value, negative included, takes the
     * default case.
     */
    public final int kind;
    /**
     * Fragment whose activity, resources and window the toast uses; it is read on every call, so
     * it must still be attached when items arrive.
     */
    public final PollFragment owner;

    public ErrorMessageConsumer(PollFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        // Each emission must be a Boolean, or the cast fails with ClassCastException;
        // requireActivity throws IllegalStateException when the fragment is no longer attached.
        switch (kind) {
            case 0: {
                Boolean deleteMessages = (Boolean) obj;
                PollFragment fragment = owner;
                PollFragment.Companion companion = PollFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CommonUtils2 util = CommonUtils2.instance;
                FragmentActivity activity = fragment.requireActivity();

                Intrinsics.checkNotNullExpressionValue(activity, "it1");
                String string = fragment.getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.SOMETHING_WENT_WRONG)");
                CommonUtils2.showToastDefault(util, activity, string,
                        (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                return;
            }
            default: {
                PollFragment fragment = owner;
                Boolean it = (Boolean) obj;
                PollFragment.Companion companion2 = PollFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CommonUtils2 instance = CommonUtils2.instance;
                FragmentActivity fragmentActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivity, "it1");
                String string2 = fragment.requireActivity().getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(string2, "requireActivity().getString(R.string.SOMETHING_WENT_WRONG)");
                CommonUtils2.showToastDefault(instance, fragmentActivity, string2,
                        (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                return;
            }
        }
    }
}
