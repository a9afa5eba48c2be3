/*
 * Holds one deferred UI action for one of five fragments, with each constructor fixing both the
 * target and the selector that run uses to cast it back. Depending on the selector, run re-enables
 * QnaFragment's profile image or TimeDateSelectionFragment's action button. It can also reload
 * NewChatFragment users or MyScheduleMeetingsFragment meetings. For CustomCtaFragment it sends the
 * host activity to the exhibitor central page.
 */
package app.lounge;

import android.app.Activity;
import android.os.Bundle;

import app.bottomsheet2.NewChatFragment;
import navigation.FragmentNavigator;
import app.schedule.MyScheduleMeetingsFragment;
import com.torritra.common.AppFragmentState;
import com.torritra.ui.activity.weldetec.WeldeTecActivity;
import weldetec.CustomCtaFragment;


public final class ViewActionRunnable implements Runnable {
    public final int selector;
    /**
     * Typed as Object so one class can hold any of the five fragments; run casts it by selector,
     * so both must come from the same constructor.
     */
    public final Object target;

    public ViewActionRunnable(TimeDateSelectionFragment timeDateSelectionFragment) {
        this.selector = 1;
        this.target = timeDateSelectionFragment;
    }

    public ViewActionRunnable(QnaFragment qnaFragment) {
        this.selector = 0;
        this.target = qnaFragment;
    }

    public ViewActionRunnable(NewChatFragment newChatFragment) {
        this.selector = 2;
        this.target = newChatFragment;
    }

    public ViewActionRunnable(CustomCtaFragment customCtaFragment) {
        this.selector = 3;
        this.target = customCtaFragment;
    }

    public ViewActionRunnable(MyScheduleMeetingsFragment myScheduleMeetingsFragment) {
        this.selector = 4;
        this.target = myScheduleMeetingsFragment;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (selector) {
            case 0:
                {
                    QnaFragment qnaFragment = (QnaFragment) obj;
                    int defaultStartIndex = QnaFragment.DEFAULT_START_INDEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qnaFragment, "this$0");
                    // Only the profile image's enabled state is restored; its clickability is left
                    // as it was.
                    qnaFragment.getBinding().profileImage.setEnabled(true);
                    return;
                }
            case 1:
                {
                    TimeDateSelectionFragment timeDateSelectionFragment = (TimeDateSelectionFragment) obj;
                    int defaultValue = TimeDateSelectionFragment.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeDateSelectionFragment, "this$0");
                    timeDateSelectionFragment.getBinding().actionButton.setEnabled(true);
                    return;
                }
            case 2:
                {
                    // Cases 2 and 4 only trigger a reload on their fragment, while cases 0, 1 and
                    // 3 first check the target with Intrinsics, which throws if it is null.
                    NewChatFragment newChatFragment = (NewChatFragment) obj;
                    int defaultValue = NewChatFragment.INITIAL_VALUE;
                    newChatFragment.loadUsers();
                    return;
                }
            case 3:
                {
                    CustomCtaFragment customCtaFragment = (CustomCtaFragment) obj;
                    int defaultValue = CustomCtaFragment.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customCtaFragment, "this$0");
                    Bundle bundle = new Bundle();
                    // The bundle carries EC_NAVIGATION_PAGE set to 1 to the exhibitor central
                    // destination.
                    bundle.putInt("EC_NAVIGATION_PAGE", 1);
                    Activity activityToPass = customCtaFragment.hostActivity;
                    // A null activityToPass ends this branch in a throw instead of navigating. The
                    // cast below assumes the host is an WeldeTecActivity.
                    if (activityToPass == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activityToPass");
                        throw null;
                    }
                    // The navigator is read from a field of the host activity, and when it is null
                    // the navigation is skipped without any message.
                    FragmentNavigator fragmentNavigator = ((WeldeTecActivity) activityToPass).fragmentNavigator;
                    if (fragmentNavigator != null) {
                        fragmentNavigator.navigate(AppFragmentState.EXHIBITOR_CENTRAL, bundle, false);
                    }
                    return;
                }
            case 4:
                {
                    MyScheduleMeetingsFragment myScheduleMeetingsFragment = (MyScheduleMeetingsFragment) obj;
                    int defaultValue = MyScheduleMeetingsFragment.DEFAULT_VALUE;
                    myScheduleMeetingsFragment.fetchMeetings();
                    return;
                }
        }
    }
}
