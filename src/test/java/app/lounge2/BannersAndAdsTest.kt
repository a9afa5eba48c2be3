/*
 * Signs in, starts the main activity and taps the second event banner on the reception fragment.
 * It checks that a view intent for the banner's link is started and that the analytics view model
 * later gets an answer. The backend is a class rule shared by the class's tests, and the fresh-app
 * rule wraps each test.
 */
package app.lounge2

import testing.FreshAppRule
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.lounge.ReceptionFragment
import com.torritra.exin2022.R
import com.torritra.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInBackendRule
import testing.TestSession
import java.time.Duration

/** The reception's event banners open their links, and the tap is tracked. */
@RunWith(RobolectricTestRunner::class)
class BannersAndAdsTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /**
     * Waits until the main activity has filled its tabs, then moves the main looper on by 600 ms.
     * This lets main-thread work that start-up delays run before the caller reads views.
     */
    private fun openHome(): MainActivity {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.tabs.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return main
    }

    /**
     * ViewPager2 keeps its pages in an internal RecyclerView, its first child. The page is read
     * through that list's view holder, waiting until the position is bound.
     */
    private fun pageView(pager: ViewPager2, position: Int): android.view.View {
        val pages = pager.getChildAt(0) as RecyclerView
        TestSession.await("page $position") { pages.findViewHolderForAdapterPosition(position) != null }
        return pages.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun eventBannerTapOpensItsLinkAndIsTracked() {
        val main = openHome()
        val reception = main.supportFragmentManager.findFragmentById(R.id.frmMainContainer) as ReceptionFragment
        val pager = reception.binding!!.viewPagerEventBanner
        TestSession.await("the banners") { pager.adapter != null }
        // Asserting null before the tap means the non-null value awaited at the end appeared after
        // this point.
        assertNull(main.analyticsViewModel.analyticsResponse.value)
        pager.setCurrentItem(1, false) // the second banner, as the rotation or a swipe shows it
        TestSession.touch(pageView(pager, 1).findViewById(R.id.imgBanner))
        // The tap's activity is recorded, not launched: nextStartedActivity hands back the intent
        // the main activity tried to start.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("https://harbor.example.org/expo", next.dataString)
        TestSession.await("the tap's analytics answer") { main.analyticsViewModel.analyticsResponse.value != null }
    }
}
