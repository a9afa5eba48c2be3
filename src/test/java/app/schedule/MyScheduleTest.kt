package app.schedule

import testing.FreshAppRule
import android.os.Looper
import api.ApiService
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import app.events.MessageEvent
import org.greenrobot.eventbus.EventBus
import app.bottomsheet.SessionBottomSheet
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.userinteraction.UserInteractionRequest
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

/** The home screen's Meetings tab holds my schedule, whose Sessions page lists the sessions the user keeps. */
@RunWith(RobolectricTestRunner::class)
class MyScheduleTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    @Test
    fun myScheduleListsMySessions() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        // Mira keeps tomorrow's panel too, as its card's add button does: a list of one row hid the rows' height fault.
        val api = androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService
        api.postInteraction(Request(Payload(UserInteractionRequest(agendaId = 303))), "SESSION_ADD_MY_SCHEDULE").blockingGet()
        val (main, sessions) = openMySessions()
        TestSession.await("my sessions") { sessions.adapter?.myScheduleSessionList?.size == 2 && sessions.binding.rvSessions.childCount > 0 }
        assertEquals(listOf(301, 303), sessions.adapter!!.myScheduleSessionList.map { it?.id })
        val row = sessions.binding.rvSessions.getChildAt(0)
        TestSession.assertSeen(row.findViewById(R.id.rvSpeakers), "the keynote's speakers")
        TestSession.touch(row) // a touch at the row's centre opens the session's card
        var card: SessionBottomSheet? = null
        TestSession.await("the keynote's card") { card = main.supportFragmentManager.findFragmentByTag(SessionBottomSheet.TAG) as SessionBottomSheet?; card?.agendaInfo != null }
        assertEquals(301, card!!.agendaInfo!!.id)
    }

    /** Each time-zone change loads the sessions again, and the list's error answer keeps one observer. */
    @Test
    fun loadingAgainKeepsOneErrorObserver() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val sessions = openMySessions().second
        TestSession.await("my sessions") { sessions.adapter != null }
        repeat(2) { EventBus.getDefault().post(MessageEvent("CHANGE_IN_TIMEZONE_FORMAT", true)) }
        shadowOf(Looper.getMainLooper()).idle()
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(sessions.viewModel.error) as SafeIterableMap<*, *>
        assertEquals(1, observers.size())
        // The reloads may answer after the test: the closed screen leaves them nothing to lay out.
        home.pause().stop().destroy()
    }

    private lateinit var home: org.robolectric.android.controller.ActivityController<MainActivity>

    /** Opens the home screen's Meetings tab on its Sessions page. */
    private fun openMySessions(): Pair<MainActivity, MyScheduleSessionFragment> {
        home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = home.get()
        TestSession.await("the home tabs and profile") { main.tabs.any { it.tabName == "Meetings" } && main.profile != null }
        // The home screen settles on its first tab before the Meetings tab is chosen in the menu.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(25) }
        TestSession.chooseTab(main, main.tabs.indexOfFirst { it.tabName == "Meetings" })
        var tabs: ScheduleTabsFragment? = null
        TestSession.await("the schedule's tabs") { tabs = main.supportFragmentManager.findFragmentByTag("MEETINGS") as ScheduleTabsFragment?; tabs?.view != null }
        // The Sessions page, as a swipe leaves it: a tab's smooth slide under Robolectric's clock can stay settling for good.
        tabs!!.binding.viewPager.setCurrentItem(1, false)
        val sessions = tabs!!.childFragmentManager.fragments.filterIsInstance<MyScheduleSessionFragment>().first()
        return main to sessions
    }
}
