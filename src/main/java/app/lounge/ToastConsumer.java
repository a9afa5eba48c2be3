/*
 * Acts as an RxJava consumer for QnaFragment that, whatever Boolean it receives, shows the
 * SOMETHING_WENT_WRONG string as a toast over the activity's decor view.
 */
package app.lounge;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

import com.torritra.exin2022.R;
import app.ui.CommonUtils2;

public final class ToastConsumer implements io.reactivex.functions.Consumer {
    public final int mode;
    public final QnaFragment owner;

    @Override
    public final void accept(Object obj) {
        // Mode 0 and every other mode run the same steps, so the mode only tells instances apart.
        switch (this.mode) {
            case 0:
                QnaFragment qnaFragment = this.owner;
                Boolean bool = (Boolean) obj;
                int startIndex = QnaFragment.DEFAULT_START_INDEX;
                Intrinsics.checkNotNullParameter(qnaFragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is detached when
                // the value arrives, so emissions must be delivered only while it is attached.
                FragmentActivity requireActivity = qnaFragment.requireActivity();
                CommonUtils2 commonUtils2 = CommonUtils2.instance;
                Intrinsics.checkNotNullExpressionValue(requireActivity, "it1");
                String string = qnaFragment.getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.SOMETHING_WENT_WRONG)");
                // The toast is placed on the window's decor view, and its message comes from the
                // fragment's string resources.
                CommonUtils2.showToastDefault(commonUtils2, requireActivity, string, (ViewGroup) qnaFragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                return;
            default:
                QnaFragment qnaFragment2 = this.owner;
                Boolean bool2 = (Boolean) obj;
                int startIndex2 = QnaFragment.DEFAULT_START_INDEX;
                Intrinsics.checkNotNullParameter(qnaFragment2, "this$0");
                FragmentActivity requireActivity2 = qnaFragment2.requireActivity();
                CommonUtils2 commonUtils22 = CommonUtils2.instance;
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "it1");
                String string2 = qnaFragment2.getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.SOMETHING_WENT_WRONG)");
                // This is the same call as in mode 0, with the same message and arguments.
                CommonUtils2.showToastDefault(commonUtils22, requireActivity2, string2, (ViewGroup) qnaFragment2.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                return;
        }
    }

    public ToastConsumer(QnaFragment qnaFragment, int mode) {
        this.mode = mode;
        this.owner = qnaFragment;
    }
}
