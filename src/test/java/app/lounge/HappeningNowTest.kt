/*
 * Opens the happening-now tab of MainActivity and checks its three pages, what each one lists, and
 * the search screens reached from the lounge and rooms pages. openHappeningNow signs in, waits
 * until the home tabs are loaded and the fourth tab is flagged live, chooses tab 1 and returns the
 * container's fragment. The search test adds twelve rooms and twelve lounge tables to the backend.
 * It runs each search through searchAndBack and search, and resets the backend in finally so later
 * tests do not see those rows. search polls with short idles until any expected name is listed,
 * then requires the exact list.
 */
package app.lounge

import testing.FreshAppRule
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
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
import org.robolectric.annotation.Config
import server.StandInBackendRule
import testing.TestSession
import java.time.Duration

/** The happening-now tab shows sessions, lounge and rooms, with the live flag on what is live now, and lists only what is live. */
@RunWith(RobolectricTestRunner::class)
class HappeningNowTest {
    /**
     * A rule for each test, placed on the getter so JUnit can see it.
     */
    @get:Rule val fresh = FreshAppRule()

    companion object {
        // One backend for the whole class, exposed as a static field through @JvmField so
        // @ClassRule accepts it.
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    private fun openHappeningNow(): HappeningNowFragment {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for tabs[3].isLive as well means the live flags have arrived before a tab is
        // chosen; the && only guards an empty list, so fewer than four tabs would throw here.
        TestSession.await("the home tabs and live flags") { main.tabs.isNotEmpty() && main.tabs[3].isLive }
        TestSession.chooseTab(main, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The cast fails if the container holds any other fragment.
        return main.supportFragmentManager.findFragmentById(R.id.frmMainContainer) as HappeningNowFragment
    }

    @Test
    fun happeningNowMarksTheLiveRooms() {
        val now = openHappeningNow()
        assertEquals(listOf("Agenda", "Lounge", "Rooms"), (0 until now.binding.y.tabCount).map { now.binding.y.getTabAt(it)!!.text.toString() })
        // The custom view of tab index 2 holds the live tag, which must be visible because a room
        // is live now.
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
        // Exact list: only these two tables appear here, in this order.
        assertEquals(listOf("Harbour table", "Tidewater table"), lounge.tables.map { it.tableName })
        // Switches pages without animation so the lounge list is on screen for assertSeen.
        now.binding.A.setCurrentItem(1, false)
        TestSession.assertSeen(lounge.binding.recyclerView, "the live tables")
        val rooms = tabs.filterIsInstance<RoomsFragment>().first()
        TestSession.await("the live rooms") { rooms.rooms.any { it.name == "Makers corner" } }
        // A room that is not live must stay out of the list.
        assertTrue(rooms.rooms.none { it.name == "Evening meetup" })
        now.binding.A.setCurrentItem(2, false)
        TestSession.assertSeen(rooms.binding.rvRooms, "the live rooms")
    }

    /** A search lists that word's matches, each once, whatever was searched before, also a word matching more than a page of 10. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun searchFindsALoungeTableAndARoom() {
        // the test's own twelve rooms and tables, sharing a word (the rule's reset below drops them)
        val roomNames = (1..12).map { "Fernhollow Room %02d".format(it) }
        // Every name shares the word Fernhollow; the two-digit numbers keep the names' text order
        // the same as their number order, and twelve of each is more than one page of 10.
        val tableNames = (1..12).map { "Fernhollow Table %02d".format(it) }
        // Each room opens 30 minutes before now (1,800,000 ms) and closes 3 hours after
        // (10,800,000 ms), so now falls inside every room's window.
        val nowMillis = System.currentTimeMillis()
        // Priorities run from 10 to 21 by index, for example i = 0 gives 10 and i = 11 gives 21.
        backend.add("rooms", roomNames.mapIndexed { i, name ->
            """{"_id": "rf$i", "banner": "rooms/makers.png", "code": "", "description": "Drop in and show your project.", "dominantColor": "#CFE0F0",
                "start": ${nowMillis - 1_800_000}, "end": ${nowMillis + 10_800_000}, "featured": false, "isCoded": "NO", "maximumVideo": 8, "moderators": [],
                "name": "$name", "partnerId": "", "priority": "${10 + i}", "roomType": "OPEN"}"""
        }.joinToString(",", "[", "]"))
        backend.add("loungeTables", tableNames.mapIndexed { i, name ->
            """{"Id": "ltf$i", "capacity": "4", "description": "Talk about the water.", "isActive": "YES", "isAudioAllowed": true, "isScreenAllowed": false,
                "isVideoAllowed": true, "loungeImage": "lounge/harbour.png", "meetingLimit": 30, "priority": ${10 + i}, "seats": [], "sourceId": 0,
                "status": "ACTIVE", "tableName": "$name", "tableType": "PUBLIC", "topic": "Boats and sensors"}"""
        }.joinToString(",", "[", "]"))
        // The try makes the reset in finally drop the added rows even when an assertion fails.
        try {
            val now = openHappeningNow()
            val tabs = now.childFragmentManager.fragments
            val lounge = tabs.filterIsInstance<LoungeFragment>().first()
            now.binding.A.setCurrentItem(1, false)
            TestSession.touch(lounge.binding.imgSearch)
            // The touch only records the intent to start an activity; building SearchActivity from
            // that intent runs the search screen the app asked for.
            val tables = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(lounge.requireActivity()).nextStartedActivity).setup().get()
            // the table search asks its first page only
            searchAndBack(tables, tableNames.take(10), "Harbour", "Harbour table", tables.binding.loungeResultText, tables.binding.loungeRecyclerView) {
                // The lambda reads the activity's loungeTables each time it is called, so search
                // always sees the current answer.
                tables.loungeTables.map { it.tableName }
            }

            val rooms = tabs.filterIsInstance<RoomsFragment>().first()
            now.binding.A.setCurrentItem(2, false)
            TestSession.touch(rooms.binding.layoutSearchBar.edtTxtSearch)
            val found = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(rooms.requireActivity()).nextStartedActivity).setup().get()
            // Rooms go through the same three searches; the shared word's expected list is the
            // first ten names, one page.
            searchAndBack(found, roomNames.take(10), "Makers", "Makers corner", found.binding.roomResultText, found.binding.rvRooms) { found.rooms.map { it.name } }
            // Scrolling the nested view to its end asks for the next page; once more than 10 rooms
            // are held, all twelve names must appear in order, each once.
            TestSession.scrollToEnd(found.binding.nestedSearch)
            TestSession.awaitLater("the next page") { found.rooms.size > 10 }
            assertEquals("the rooms listed after the swipe to the end", roomNames, found.rooms.map { it.name })
        } finally {
            // Drops the twelve added rooms and tables.
            backend.reset()
        }
    }

    /** Searches "Fernhollow", then a word only one seed row carries (its count line and rows shown), then "Fernhollow" again. */
    private fun searchAndBack(search: SearchActivity, shared: List<String>, word: String, match: String, count: TextView, rows: View, listed: () -> List<String?>) {
        // The first search fills the list. The second must replace it completely with the single
        // match. The third checks that the shared word gives the same first page again, without
        // the previous rows added to it.
        search(search, "Fernhollow", shared, listed)
        search(search, word, listOf(match), listed)
        TestSession.assertSeen(count, "the count of $word")
        // The count line must match the app's exact wording, with the word in quotes.
        assertEquals("1 results found for \"$word\"", count.text.toString())
        TestSession.assertSeen(rows, "the rows found for $word")
        search(search, "Fernhollow", shared, listed)
    }

    /** Types the word into the search field and waits for its answer listed: exactly the word's matches, each once. */
    private fun search(search: SearchActivity, word: String, matches: List<String>, listed: () -> List<String?>) {
        // Only the text is set; no submit action is sent.
        search.binding.searchLayoutWithBack.edtTxtSearch.setText(word)
        // Each poll first idles the main looper 150 ms so posted work can run; the wait ends as
        // soon as any listed name is a match, which can happen before old rows are gone.
        TestSession.await("the matches of $word") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); listed().any { it in matches } }
        // The exact comparison then catches leftover rows from the previous word, and any
        // duplicates.
        assertEquals("the rows listed for $word", matches, listed())
    }
}
