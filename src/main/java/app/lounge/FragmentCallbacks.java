/*
 * Serves QnaFragment both as an RxJava consumer and as a NestedScrollView scroll listener. As a
 * consumer it ignores the emitted Boolean and, in every mode, shows the same SOMETHING_WENT_WRONG
 * toast over the activity's decor view. As a scroll listener it drives paging: when the user
 * scrolls down to the end of the content and the fragment is idle, it marks the fragment as
 * loading, increments currentPage and posts a delayed FragmentActionRunnable. The state it works
 * on lives in the fragment's isLoading, currentPage, pendingCount and lastPosition fields.
 */
package app.lounge;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dispatch2.ViewMetrics;
import com.torritra.exin2022.R;
import app.ui.CommonUtils2;
import android.view.View;

public final class FragmentCallbacks implements io.reactivex.functions.Consumer, NestedScrollView.OnScrollChangeListener {
    public final int mode;
    public final QnaFragment owner;

    @Override
    public void accept(Object obj) {
        // Mode 0, mode 2 and any other value run identical code, so the mode only tells instances
        // apart.
        switch (this.mode) {
            case 0:
                QnaFragment qnaFragment = this.owner;
                Boolean bool = (Boolean) obj;
                int startIndex = QnaFragment.DEFAULT_START_INDEX;
                Intrinsics.checkNotNullParameter(qnaFragment, "this$0");
                FragmentActivity requireActivity = qnaFragment.requireActivity();
                CommonUtils2 commonUtils2 = CommonUtils2.instance;
                Intrinsics.checkNotNullExpressionValue(requireActivity, "it1");
                String string = qnaFragment.getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.SOMETHING_WENT_WRONG)");
                // The toast is attached to the window's decor view, so the fragment must be
                // attached to an activity; requireActivity throws IllegalStateException otherwise.
                CommonUtils2.showToastDefault(commonUtils2, requireActivity, string, (ViewGroup) qnaFragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                return;
            case 2:
                QnaFragment qnaFragment2 = this.owner;
                Boolean bool2 = (Boolean) obj;
                int startIndex2 = QnaFragment.DEFAULT_START_INDEX;
                Intrinsics.checkNotNullParameter(qnaFragment2, "this$0");
                FragmentActivity requireActivity2 = qnaFragment2.requireActivity();
                CommonUtils2 commonUtils22 = CommonUtils2.instance;
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "it1");
                String string2 = qnaFragment2.getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.SOMETHING_WENT_WRONG)");
                CommonUtils2.showToastDefault(commonUtils22, requireActivity2, string2, (ViewGroup) qnaFragment2.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                return;
            default:
                QnaFragment qnaFragment3 = this.owner;
                Boolean bool3 = (Boolean) obj;
                int startIndex3 = QnaFragment.DEFAULT_START_INDEX;
                Intrinsics.checkNotNullParameter(qnaFragment3, "this$0");
                FragmentActivity requireActivity3 = qnaFragment3.requireActivity();
                CommonUtils2 commonUtils23 = CommonUtils2.instance;
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "it1");
                String string3 = qnaFragment3.getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.SOMETHING_WENT_WRONG)");
                CommonUtils2.showToastDefault(commonUtils23, requireActivity3, string3, (ViewGroup) qnaFragment3.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                return;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        QnaFragment qnaFragment = this.owner;
        int startIndex = QnaFragment.DEFAULT_START_INDEX;
        Intrinsics.checkNotNullParameter(qnaFragment, "this$0");
        Intrinsics.checkNotNullParameter(nestedScrollView, "v");
        // Load the next page once scrolled down to the bottom of the content
        if (!(nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) == null || scrollY < ViewMetrics.contentHeight(nestedScrollView, 1) - nestedScrollView.getMeasuredHeight() || scrollY <= oldScrollY || scrollY <= 0)) {
            LinearLayoutManager linearLayoutManager = qnaFragment.layoutManager;
            // Without a layout manager the page counters are left untouched and nothing loads.
            if (linearLayoutManager != null) {
                qnaFragment.pendingCount = linearLayoutManager.getChildCount();
                LinearLayoutManager linearLayoutManager2 = qnaFragment.layoutManager;
                qnaFragment.lastPosition = linearLayoutManager2 == null ? 0 : linearLayoutManager2.getItemCount();
                LinearLayoutManager linearLayoutManager3 = qnaFragment.layoutManager;
                int firstVisible = linearLayoutManager3 == null ? 0 : linearLayoutManager3.findFirstVisibleItemPosition();
                // Loads when the visible children plus the first visible position reach the item
                // count, and isFirstPage is also true. For example, 10 visible children with the
                // first at 40 and 50 items gives 50 >= 50.
                if (!qnaFragment.isLoading && qnaFragment.pendingCount + firstVisible >= qnaFragment.lastPosition && !qnaFragment.isLoading && qnaFragment.isFirstPage) {
                    // isLoading is raised before the delayed post, so further scroll events during
                    // the 500 ms wait do not queue another page.
                    qnaFragment.isLoading = true;
                    qnaFragment.currentPage++;
                    qnaFragment.getBinding().loadMoreProgress.setVisibility(View.VISIBLE);
                    new Handler(Looper.getMainLooper()).postDelayed(new FragmentActionRunnable(qnaFragment, 2), 500L);
                }
            }
        }
    }

    public FragmentCallbacks(QnaFragment qnaFragment, int mode) {
        this.mode = mode;
        this.owner = qnaFragment;
    }
}
