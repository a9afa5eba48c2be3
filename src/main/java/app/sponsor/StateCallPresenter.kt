/*
 * Requests the state call for the current event and sends its response to a
 * SponsoredBannerObserver. That observer is given this presenter together with the pager,
 * activity, context, event type and timer. SponsorAdsTask is a TimerTask that steps a ViewPager2
 * through the ad pages on the UI thread and goes back to the first page after the last.
 */
package app.sponsor

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.statecall.SponsorAdsMain
import com.torritra.models.statecall.StateCallRequest
import com.torritra.models.statecall.StateCallResponse
import com.torritra.viewmodels.statecall.StateCallViewModel
import config.EventIdProvider
import java.util.Timer
import java.util.TimerTask

class StateCallPresenter {
    @JvmField var stateCallResponse: StateCallResponse? = null
    @JvmField var sponsorAds: ArrayList<SponsorAdsMain> = arrayListOf()

    class SponsorAdsTask(
        private var activity: Activity,
        private var index: Int,
        private val lists: List<SponsorAdsMain>,
        private var viewPagerInfo: ViewPager2
    ) : TimerTask() {
        companion object {
            const val INITIAL_INDEX = 0
        }

        // Each tick shows the page at index and then advances. Past the last page it resets to 0.
        // For example, with 3 ads starting at 0, the pages go 0, 1, 2, 0, 1, 2.
        override fun run() {
            // A Timer thread runs this task, so the block is posted and runs later on the UI
            // thread, outside this try.
            try {
                activity.runOnUiThread {
                    // An empty list leaves the pager unchanged, so the task does nothing until ads
                    // exist.
                    if (!lists.isNullOrEmpty()) {
                        if (index < lists.size) {
                            // The post-increment shows the page at index and then stores index + 1
                            // for the next tick.
                            viewPagerInfo.setCurrentItem(index++, false)
                        } else {
                            index = INITIAL_INDEX
                            viewPagerInfo.setCurrentItem(index++, false)
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * The pager and timer only go to the observer, so this method does not start the rotation
     * itself.
     */
    fun startAdsRotation(
        viewLifecycleOwner: LifecycleOwner,
        stateCallViewModel: StateCallViewModel,
        activity: Activity?,
        context: Context?,
        eventType: String?,
        pager: ViewPager2?,
        timer: Timer?
    ) {
        val stateCallRequest = Request<StateCallRequest>()
        // The request carries an empty Payload.
        stateCallRequest.payload = Payload()

        stateCallViewModel.requestStateCall(
            false,
            EventIdProvider.instance.getEventId(),
            stateCallRequest
        )
        // Updates are tied to viewLifecycleOwner and stop when that lifecycle is destroyed. Each
        // call to this method registers one more observer.
        stateCallViewModel.stateCallResponse.observe(
            viewLifecycleOwner,
            SponsoredBannerObserver(this, pager, activity, context, eventType, timer)
        )
    }
}
