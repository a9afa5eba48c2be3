package app.lounge

import testing.FreshAppRule
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.bottomsheet.PeopleProfileSheet
import api.ApiService
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.session.SessionRequest
import com.torritra.ui.activity.session.SessionDetailActivity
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

/** The live session's people tab lists who is present. */
@RunWith(RobolectricTestRunner::class)
class SessionPeopleTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Starts the keynote's screen with the extras the session card's join passes, then opens the tab. */
    private fun openTab(): LoungeChatFragment {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val api = androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService
        val item = api.getSessions(Request(Payload(SessionRequest()))).blockingGet().success!!.data!!.agenda!!.first { it?.agendaId == 301 }!!
        val intent = Intent(TestSession.context, SessionDetailActivity::class.java).putExtra("IS_HOST", false)
            .putExtra("session_start_milli", item.agendaInfo!!.startTimeMilli).putExtra("session_end_milli", item.agendaInfo!!.endTimeMilli)
            .putExtra("AgendaId", "301").putExtra("AGENDA_ITEM_ITEM", item).putExtra("SESSION_TYPE", "JOIN")
            .putExtra("SESSION_VIDEO_TYPE", "YOUTUBE").putExtra("SESSION_VIDEO_ID", "1001")
        val session = Robolectric.buildActivity(SessionDetailActivity::class.java, intent).setup().get()
        TestSession.await("the engagement tabs") { session.tabNames2.isNotEmpty() }
        session.binding.tabContainer.tabLayout.getTabAt(3)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var tab: LoungeChatFragment? = null
        TestSession.await("the tab's rows") {
            tab = session.supportFragmentManager.fragments.filterIsInstance<LoungeChatFragment>().firstOrNull()
            tab?.let { it.attendees.isNotEmpty() } == true
        }
        return tab!!
    }

    @Test
    fun peopleInASession() {
        // six more people in the keynote (the test's own), so the list is longer than the rows it keeps
        backend.add("schedule", listOf("u2", "u3", "u5", "u6", "u7", "u8").joinToString(",", "[", "]") { """{"userId": "$it", "agendaId": 301}""" })
        val tab = openTab()
        assertTrue(tab.attendees.isNotEmpty())
        // the rows draw no hybrid frame: only showHybridIcon shows it, and the session's rows never call it
        val list = tab.binding.rvParticipants
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertTrue(list.childCount > 0)
        (0 until list.childCount).forEach { assertEquals(View.GONE, list.getChildAt(it).findViewById<View>(R.id.hybridLayout).visibility) }
        // Leo (an Attendee, whose groups the navigate rules enable for Mira) shows his meeting option; its touch opens his profile sheet
        val leo = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.nameText).text.toString() == "Leo Marchetti" }
        val meet = leo.findViewById<View>(R.id.actionIcon)
        TestSession.assertSeen(meet, "Leo's meeting option")
        TestSession.touch(meet)
        val profile = TestSession.find(tab.requireActivity(), PeopleProfileSheet::class.java)
        assertEquals("u4", profile?.arguments?.getString("AttendeeId"))
        assertTrue("opened by the row, not its meeting option", profile!!.listener is EmptyCallback)
        // in a window one row tall, scrolled a row at a time: each row that comes in shows its own person
        val names = tab.attendees.map { "${it.firstName} ${it.lastName}" }
        list.layout(0, 0, 1080, list.getChildAt(0).height)
        for (i in 1 until names.size) {
            list.scrollBy(0, list.getChildAt(0).height)
            assertEquals(names[i], list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.nameText).text.toString())
        }
    }
}
