package app.lounge

import testing.FreshAppRule
import android.content.Intent
import android.os.Looper
import api.ApiService
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.PollRequest
import com.torritra.models.session.SessionRequest
import com.torritra.ui.activity.session.SessionDetailActivity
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

/** J23: the live session's polls tab lists the session's polls and takes a vote. */
@RunWith(RobolectricTestRunner::class)
class SessionPollTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    private val api get() = androidx.lifecycle.r_2(TestSession.context).i as ApiService

    /** Starts the keynote's screen with the extras the session card's join passes, then opens the polls tab. */
    private fun openPolls(): PollFragment {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val item = api.getSessions(Request(Payload(SessionRequest()))).blockingGet().success!!.data!!.agenda!!.first { it?.agendaId == 301 }!!
        val intent = Intent(TestSession.context, SessionDetailActivity::class.java).putExtra("IS_HOST", false)
            .putExtra("session_start_milli", item.agendaInfo!!.startTimeMilli).putExtra("session_end_milli", item.agendaInfo!!.endTimeMilli)
            .putExtra("AgendaId", "301").putExtra("AGENDA_ITEM_ITEM", item).putExtra("SESSION_TYPE", "JOIN")
            .putExtra("SESSION_VIDEO_TYPE", "YOUTUBE").putExtra("SESSION_VIDEO_ID", "1001")
        val session = Robolectric.buildActivity(SessionDetailActivity::class.java, intent).setup().get()
        TestSession.await("the engagement tabs") { session.tabNames2.isNotEmpty() }
        session.selectTab(session.getString(R.string.POLLS))
        // the polls load half a second after the tab is shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var polls: PollFragment? = null
        TestSession.await("the session's polls") {
            polls = session.supportFragmentManager.fragments.filterIsInstance<PollFragment>().firstOrNull()
            polls?.pollItems?.isNotEmpty() == true
        }
        return polls!!
    }

    @Test
    fun pollsInASession() {
        val polls = openPolls()
        assertEquals(listOf("Do you work near the sea?"), polls.pollItems.map { it.pollQuestion })
    }

    @Test
    fun voteInASessionPoll() {
        val polls = openPolls()
        val poll = polls.pollItems.first()
        val adapter = polls.binding.allPollList.adapter as app.lounge2.PollListAdapter
        adapter.listener.onPollAction(poll.pollId!!, "p1b", "", poll.option!!, poll.pollQuestion!!)
        TestSession.await("the vote kept") {
            val request = PollRequest().apply { moduleType = "SESSION"; sessionId = 301; currentPage = 0; limit = 10 }
            api.getPolls(Request(Payload(request)), "SESSION").blockingGet().success!!.data!!.pollList!!
                .first { it?.pollId == "p1" }!!.selectedOptions?.containsKey("p1b") == true
        }
    }
}
