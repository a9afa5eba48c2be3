package dorterex

import testing.FreshAppRule
import android.os.Looper
import android.widget.TextView
import com.torritra.exin2022.R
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

/** J28: the VIRTUAL_BOOTH tab's expo hall shows the event's booths as tiles. */
@RunWith(RobolectricTestRunner::class)
class BrowseExpoHallTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Signs in, opens the VIRTUAL_BOOTH tab from the home menu and waits for the hall's first answer. */
    private fun openExpoHall(): DorteRexFragment {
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
        return hall
    }

    @Test
    fun browseExpoHall() {
        val hall = openExpoHall()
        val list = hall.fragmentDorteRexBinding.dorteRexRecyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 6000)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.nameText).text.toString() }
        assertEquals(listOf("Tidewater Instruments", "Compass Works", "Saltline Services"), names)
    }
}
