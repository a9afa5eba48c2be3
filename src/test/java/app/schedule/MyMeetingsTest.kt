package app.schedule

import testing.FreshAppRule
import com.torritra.ui.activity.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInBackendRule
import testing.TestSession

/** J45: the MEETINGS tab lists the user's meetings. */
@RunWith(RobolectricTestRunner::class)
class MyMeetingsTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    private fun meetingsTab(): MyScheduleMeetingsFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs and profile") { main.tabs.any { it.tabName == "Meetings" } && main.profile != null }
        main.openTab(main.tabs.first { it.tabName == "Meetings" })
        var meetings: MyScheduleMeetingsFragment? = null
        TestSession.await("the meetings list") {
            meetings = main.supportFragmentManager.findFragmentByTag("MEETINGS")?.childFragmentManager
                ?.fragments?.filterIsInstance<MyScheduleMeetingsFragment>()?.firstOrNull()
            meetings?.view != null
        }
        return meetings!!
    }

    @Test
    fun myMeetingsListsTheUsersMeetings() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val meetings = meetingsTab()
        TestSession.await("the meeting rows") { meetings.requireBinding().rvMeetings.childCount > 0 }
        assertTrue(meetings.schedules.any { it?.id == "m1" })
    }
}
