package app.util

import android.view.View
import com.torritra.ui.activity.onboarding.OnBoardingActivity

/** Scrolls the onboarding form so the focused view sits `offset` pixels below the top. */
class ScrollRunnable(val view: View, val offset: Int, val activity: OnBoardingActivity) : Runnable {
    override fun run() {
        activity.binding.scrollView.smoothScrollTo(0, maxOf(0, view.top - offset))
    }
}
