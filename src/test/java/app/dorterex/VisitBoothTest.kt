package app.dorterex

import testing.FreshAppRule
import android.os.Looper
import dorterex.DorteRexFragment
import com.torritra.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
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

/** J29: a booth tile in the expo hall opens the booth's profile sheet with its details; its call to action opens the booth's link. */
@RunWith(RobolectricTestRunner::class)
class VisitBoothTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    @Test
    fun visitBooth() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.mobileTabs.isNotEmpty() }
        val index = main.mobileTabs.indexOfFirst { it.eventSectionMetaName == "VIRTUAL_BOOTH" }
        main.onTabClick(index, main.binding.rvTabs.findViewHolderForAdapterPosition(index)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val tabs = main.supportFragmentManager.findFragmentByTag("VIRTUAL_BOOTH")!!
        TestSession.await("the hall") { tabs.childFragmentManager.fragments.any { it is DorteRexFragment } }
        val hall = tabs.childFragmentManager.fragments.filterIsInstance<DorteRexFragment>().first()
        TestSession.await("the booths") { (hall.exhibitorAdapter?.itemCount ?: 0) > 0 }
        val list = hall.fragmentDorteRexBinding.dorteRexRecyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 6000)

        list.getChildAt(0).findViewById<android.view.View>(com.torritra.exin2022.R.id.boothCard).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val booth = main.supportFragmentManager.fragments.filterIsInstance<DorteRexViewProfileBottomSheetFragment>().first()
        TestSession.await("the booth's profile") { booth.exhibitorDetail != null }
        assertEquals("Tidewater Instruments", booth.binding.tvExhibitorName.text.toString())

        booth.binding.tvCtaButton.performClick()
        assertEquals("https://tidewater.example.com/demo", shadowOf(main).nextStartedActivity.dataString)
    }
}
