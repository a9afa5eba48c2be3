package app.slider

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import app.sponsor.StateCallPresenter
import java.util.Timer

/**
 * Starts the sponsor-ad rotation on a pager: from the first ad, one page every five seconds on the
 * given timer (StateCallPresenter.SponsorAdsTask).
 */
class AutoSlideRunnable(
    private val presenter: StateCallPresenter,
    private val activity: Activity?,
    private val pager: ViewPager2,
    private val timer: Timer?
) : Runnable {

    override fun run() {
        val host = activity ?: return
        try {
            timer?.scheduleAtFixedRate(
                StateCallPresenter.SponsorAdsTask(host, StateCallPresenter.SponsorAdsTask.INITIAL_INDEX, presenter.sponsorAds, pager),
                0L,
                5000L
            )
        } catch (e: IllegalStateException) {
            // The timer was cancelled when its screen paused; nothing rotates any more.
        }
    }
}
