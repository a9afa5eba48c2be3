package app.schedule

import testing.FreshAppRule
import android.content.Intent
import app.bottomsheet.SessionBottomSheet
import app.lounge.ReceptionFragment
import app.ui.AppPrefs
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.main.MainActivity
import config.EventIdProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInBackendRule
import testing.TestSession

/** J20: "my meetings" from the reception opens the schedule, whose sessions tab lists the sessions the user keeps. */
@RunWith(RobolectricTestRunner::class)
class MyScheduleTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    @Test
    fun myScheduleListsMySessions() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        // Home runs first: its navigate call stores the profile the schedule's tabs are shown by.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        TestSession.await("the stored profile") {
            AppPrefs.getInstance(TestSession.context)?.getString("NAVIGATE_NEW_DATA_" + EventIdProvider.getEventId(), "")!!.isNotEmpty()
        }
        val intent = Intent(TestSession.context, ViewAllNavigationActivity::class.java)
            .putExtra("camefrom", ReceptionFragment::class.java.simpleName).putExtra("TITLE", "My schedule").putExtra("LOAD_FRAGMENT", "MEETINGS")
        val host = Robolectric.buildActivity(ViewAllNavigationActivity::class.java, intent).setup().get()
        var sessions: MyScheduleSessionFragment? = null
        TestSession.await("my sessions") {
            val tabs = host.supportFragmentManager.findFragmentByTag("MEETINGS")
            sessions = tabs?.childFragmentManager?.fragments?.filterIsInstance<MyScheduleSessionFragment>()?.firstOrNull()
            sessions?.adapter != null
        }
        assertEquals(listOf(301), sessions!!.adapter!!.myScheduleSessionList.map { it?.id })
        (sessions!!.requireParentFragment() as ScheduleTabsFragment).binding.viewPager.setCurrentItem(1, false) // the Sessions tab
        TestSession.assertSeen(sessions!!.binding.rvSessions.getChildAt(0).findViewById(com.torritra.exin2022.R.id.rvSpeakers), "my session's speakers")
        TestSession.touch(sessions!!.binding.rvSessions.getChildAt(0)) // the row opens the session's card
        var card: SessionBottomSheet? = null
        TestSession.await("my session's card") { card = host.supportFragmentManager.findFragmentByTag(SessionBottomSheet.TAG) as SessionBottomSheet?; card?.agendaInfo != null }
        assertEquals(301, card!!.agendaInfo!!.id)
    }
}
