package app.lounge

import testing.FreshAppRule
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.torritra.exin2022.R
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** J15: the happening-now tab shows sessions, lounge and rooms, with the live flag on what is live now, and lists only what is live. */
@RunWith(RobolectricTestRunner::class)
class HappeningNowTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    private fun openHappeningNow(): HappeningNowFragment {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs and live flags") { main.tabs.isNotEmpty() && main.tabs[3].isLive }
        TestSession.chooseTab(main, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return main.supportFragmentManager.findFragmentById(R.id.frmMainContainer) as HappeningNowFragment
    }

    @Test
    fun happeningNowMarksTheLiveRooms() {
        val now = openHappeningNow()
        assertEquals(listOf("Agenda", "Lounge", "Rooms"), (0 until now.binding.y.tabCount).map { now.binding.y.getTabAt(it)!!.text.toString() })
        val roomsLive = now.binding.y.getTabAt(2)!!.customView!!.findViewById<LinearLayout>(R.id.liveTagIcon)
        assertEquals(View.VISIBLE, roomsLive.visibility)
        TestSession.touch(now.binding.y.getTabAt(2)!!.view)
        assertEquals("the Rooms page", 2, now.binding.A.currentItem)
    }

    @Test
    fun happeningNowListsOnlyWhatIsLive() {
        val now = openHappeningNow()
        val tabs = now.childFragmentManager.fragments
        val agenda = tabs.filterIsInstance<SessionHappeningNowFragment>().first()
        TestSession.await("the live session") { agenda.agendaItems.any { it.agendaId == 301 } }
        val lounge = tabs.filterIsInstance<LoungeFragment>().first()
        TestSession.await("the active tables") { lounge.tables.isNotEmpty() }
        assertEquals(listOf("Harbour table", "Tidewater table"), lounge.tables.map { it.tableName })
        now.binding.A.setCurrentItem(1, false)
        TestSession.assertSeen(lounge.binding.recyclerView, "the live tables")
        val rooms = tabs.filterIsInstance<RoomsFragment>().first()
        TestSession.await("the live rooms") { rooms.rooms.any { it.name == "Makers corner" } }
        assertTrue(rooms.rooms.none { it.name == "Evening meetup" })
        now.binding.A.setCurrentItem(2, false)
        TestSession.assertSeen(rooms.binding.rvRooms, "the live rooms")
    }

    @Test
    fun searchFindsALoungeTableAndARoom() {
        val tabs = openHappeningNow().childFragmentManager.fragments
        val lounge = tabs.filterIsInstance<LoungeFragment>().first()
        lounge.binding.imgSearch.performClick()
        val tables = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(lounge.requireActivity()).nextStartedActivity).setup().get()
        tables.binding.searchLayoutWithBack.edtTxtSearch.setText("Harbour")
        TestSession.await("the tables found") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); tables.loungeTables.isNotEmpty() }
        TestSession.assertSeen(tables.binding.loungeResultText, "the tables' count")
        TestSession.assertSeen(tables.binding.loungeRecyclerView, "the tables found")
        val rooms = tabs.filterIsInstance<RoomsFragment>().first()
        rooms.binding.layoutSearchBar.edtTxtSearch.performClick()
        val found = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(rooms.requireActivity()).nextStartedActivity).setup().get()
        found.binding.searchLayoutWithBack.edtTxtSearch.setText("Makers")
        TestSession.await("the rooms found") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); found.rooms.isNotEmpty() }
        TestSession.assertSeen(found.binding.roomResultText, "the rooms' count")
        TestSession.assertSeen(found.binding.rvRooms, "the rooms found")
    }
}
