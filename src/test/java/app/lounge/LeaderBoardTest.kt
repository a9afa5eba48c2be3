/*
 * Checks the leaderboard screen reached in two ways: a ViewAllNavigationActivity started with
 * TITLE and LOAD_FRAGMENT extras, and the Leaderboard tab of MainActivity. leaderboard() builds
 * the host and polls until the fragment tagged LEADERBOARD has its adapter. The podium test then
 * reads the three top names from the fragment's binding. The rank test waits until the recycler
 * uses that same adapter and has a row, touches the first row and checks the profile sheet's
 * attendee argument.
 */
package app.lounge

import testing.FreshAppRule
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.bottomsheet.PeopleProfileSheet
import com.torritra.exin2022.R
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.leaderboard.LeadearboardPointsRewardActivity
import com.torritra.ui.activity.main.MainActivity
import java.time.Duration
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

/** The leaderboard, opened from the reception's "view all" and from the home menu's tab as the app does. */
@RunWith(RobolectricTestRunner::class)
class LeaderBoardTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    private fun leaderboard(): LeaderBoardFragment {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val intent = Intent(TestSession.context, ViewAllNavigationActivity::class.java)
            .putExtra("TITLE", "Leaderboard").putExtra("LOAD_FRAGMENT", "LEADERBOARD")
        // setup() creates, starts and resumes the host; the fragment can still be added later,
        // hence the polling below.
        val host = Robolectric.buildActivity(ViewAllNavigationActivity::class.java, intent).setup().get()
        // A var captured by the await lambda and reassigned on each poll, so it holds the latest
        // lookup.
        var board: LeaderBoardFragment? = null
        TestSession.await("the leaderboard") {
            board = host.supportFragmentManager.findFragmentByTag("LEADERBOARD") as LeaderBoardFragment?
            board?.adapter != null
        }
        // Non-null here, because the await condition needed board's adapter.
        return board!!
    }

    @Test
    fun podiumShowsTheTopScorers() {
        val board = leaderboard()
        val b = board.fragmentLayoutBinding
        assertEquals(listOf("Ines Kowal", "Mira Tallis", "Jonah Brandt"),
            listOf(b.firstUserName, b.secondUserName, b.thirdUserName).map { it.text.toString() })
    }

    @Test
    fun rankRowOpensThePersonsProfile() {
        // The home menu's Leaderboard tab, touched, shows the ranks below the podium; a touch on the first (rank 4) opens that person's profile.
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.tabs.any { it.tabName == "Leaderboard" } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Picks the tab by its name after an idle, so work posted after the tabs arrived has
        // already run.
        TestSession.chooseTab(main, main.tabs.indexOfFirst { it.tabName == "Leaderboard" })
        var board: LeaderBoardFragment? = null
        // The adapter must be set, must be the one the recycler holds, and at least one row must
        // be laid out, so getChildAt(0) below is the first rank row.
        TestSession.await("the ranks") {
            board = main.supportFragmentManager.findFragmentByTag("LEADERBOARD") as LeaderBoardFragment?
            board?.adapter != null && board!!.fragmentLayoutBinding.recyclerView.adapter === board!!.adapter && board!!.fragmentLayoutBinding.recyclerView.childCount > 0
        }
        val first = board!!.fragmentLayoutBinding.recyclerView.getChildAt(0)
        assertEquals(listOf("4", "Tomas Reyes"), listOf(R.id.leaderBoardPosition, R.id.txtUserName).map { first.findViewById<TextView>(it).text.toString() })
        TestSession.touch(first)
        val profile = main.supportFragmentManager.findFragmentByTag(PeopleProfileSheet.TAG) as PeopleProfileSheet
        // The profile is keyed by the AttendeeId argument, which must be the backend's user id for
        // the touched row.
        assertEquals("u6", profile.arguments?.getString("AttendeeId"))
    }
}
