/*
 * Exercises the polls tab of a live session screen: the list, the empty state, a vote from a row,
 * updates heard live on the session's socket channel, and a host's create, publish and end cycle.
 * openPolls resets the backend and drops the shared socket, signs in, and finds the agenda item by
 * searching every selectable day. It then starts SessionDetailActivity with the extras a join
 * passes and advances the clock until the PollFragment passes a readiness check. Tests act through
 * the row views and then confirm the result twice: in the backend through a separate API call, and
 * in the fragment's pollItems or rows. percentages reads the option labels of the first row.
 */
package app.lounge

import testing.FreshAppRule
import android.content.Intent
import android.os.Looper
import api.ApiService
import app.socket.SocketOptions
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.OptionsItem
import com.torritra.models.dorteRex.PollRequest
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
import org.robolectric.shadows.ShadowToast
import server.StandInBackendRule
import testing.TestSession
import java.time.Duration

/** The live session's polls tab lists the session's polls, takes a vote from the row and lets a host create one. */
@RunWith(RobolectricTestRunner::class)
class SessionPollTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /**
     * This is a getter, not a stored value, so the holder is evaluated anew on each use.
     */
    private val api get() = androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService

    /** Starts the keynote's (or [agendaId]'s) screen with the extras the session card's join passes, then opens the polls tab. */
    private fun openPolls(email: String = "mira.tallis@example.com", password: String = "harbor123", host: Boolean = false,
                          agendaId: Int = 301, ready: (PollFragment) -> Boolean = { it.pollItems.isNotEmpty() }): PollFragment {
        // The backend is shared by the class, so without this reset a vote kept by an earlier test
        // would remain. One extra vote, for example, would change the starting 100.0%/0% split
        // that voteInASessionPoll checks.
        backend.reset()
        // the app's one socket outlives a test: each user connects their own, as after a sign-in
        SocketOptions.socket?.disconnect()
        SocketOptions.socket = null
        TestSession.signIn(email, password)
        // The request without a date returns the selectable dates. Each day's agenda is then
        // fetched and flattened. first throws if no day holds the agenda id.
        val days = api.getSessions(Request(Payload(SessionRequest()))).blockingGet().success!!.data!!.selectableDates!!
        val item = days.flatMap { day -> api.getSessions(Request(Payload(SessionRequest().apply { trackDate = day })))
            .blockingGet().success!!.data!!.agenda!! }.first { it?.agendaId == agendaId }!!
        // The host flag comes from the parameter. Only hostCreatesAPoll sets it, and that test
        // expects the create form.
        val intent = Intent(TestSession.context, SessionDetailActivity::class.java).putExtra("IS_HOST", host)
            .putExtra("session_start_milli", item.agendaInfo!!.startTimeMilli).putExtra("session_end_milli", item.agendaInfo!!.endTimeMilli)
            .putExtra("AgendaId", agendaId.toString()).putExtra("AGENDA_ITEM_ITEM", item).putExtra("SESSION_TYPE", "JOIN")
            .putExtra("SESSION_VIDEO_TYPE", "YOUTUBE").putExtra("SESSION_VIDEO_ID", "1001")
        val session = Robolectric.buildActivity(SessionDetailActivity::class.java, intent).setup().get()
        // The tab is chosen by its localized POLLS label, so the test follows the string resource.
        TestSession.openEngagementTab(session, session.getString(R.string.POLLS))
        // the polls load half a second after the tab is shown: the clock moves on while waiting
        var polls: PollFragment? = null
        // By default the fragment counts as ready once it holds polls. Sessions without polls pass
        // their own check, since that list stays empty.
        TestSession.awaitLater("the session's polls") {
            polls = session.supportFragmentManager.fragments.filterIsInstance<PollFragment>().firstOrNull()
            polls?.let(ready) == true
        }
        return polls!!
    }

    @Test
    fun pollsInASession() {
        val polls = openPolls()
        assertEquals(listOf("Do you work near the sea?"), polls.pollItems.map { it.pollQuestion })
        // the attendee's row draws the poll's question
        val row = polls.binding.allPollList.findViewHolderForAdapterPosition(0) as app.lounge2.PollListAdapter.PollViewHolder
        assertEquals("Do you work near the sea?", row.binding!!.etPollQuestion.text.toString())
        assertTrue(row.binding!!.etPollQuestion.isShown)
    }

    @Test
    fun aSessionWithoutPollsSaysSo() {
        val polls = openPolls(agendaId = 303, ready = { it.binding.txtParticipate.visibility == android.view.View.VISIBLE })
        assertEquals(polls.getString(R.string.NO_POLL_CONDUCTED_YET), polls.binding.txtParticipate.text.toString())
        assertTrue(polls.binding.txtParticipate.isShown)
    }

    @Test
    fun voteInASessionPoll() {
        val polls = openPolls()
        val session = polls.requireActivity() as SessionDetailActivity
        // one vote so far, for Yes; the attendee taps No on the poll's row
        assertEquals(listOf("100.0%", "0%"), percentages(polls))
        val row = polls.binding.allPollList.findViewHolderForAdapterPosition(0) as app.lounge2.PollListAdapter.PollViewHolder
        row.binding!!.llOptions.getChildAt(1).performClick()
        // The vote is confirmed through a separate getPolls call. The keys of selectedOptions are
        // option ids, so p1b is No.
        TestSession.await("the vote kept") {
            val request = PollRequest().apply { moduleType = "SESSION"; sessionId = 301; currentPage = 0; limit = 10 }
            api.getPolls(Request(Payload(request)), "SESSION").blockingGet().success!!.data!!.pollList!!
                .first { it?.pollId == "p1" }!!.selectedOptions?.containsKey("p1b") == true
        }
        // back on the tab, the poll shows the new percentages
        TestSession.openEngagementTab(session, session.getString(R.string.QNA))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestSession.openEngagementTab(session, session.getString(R.string.POLLS))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestSession.await("the new percentages") { percentages(polls) == listOf("50.0%", "50.0%") }
    }

    @Test
    fun anAttendeeGetsAHostsPollOnlyOncePublished() {
        val polls = openPolls()
        // A second API client signed in as the host. The api getter keeps speaking for the
        // attendee.
        val host = TestSession.apiAs("sana.ferreira@example.com", "host123")
        fun vote(api: ApiService, option: String) = api.submitVote(Request(Payload(PollRequest(moduleType = "SESSION", sessionId = 301,
            pollId = "p1", optionId = option))), "SESSION").blockingGet()
        // the attendee hears the session's channel: the host's vote reaches her row
        vote(host, "p1a")
        // totalHits goes from 1 to 2 without a reload, so the count can only have arrived through
        // the channel.
        TestSession.await("the host's vote heard") { polls.pollItems.first { it.pollId == "p1" }.totalHits == 2 }
        // Created without an action, the poll stays a draft. Its id is kept so the host can
        // publish it later.
        val draft = host.actionPoll(Request(Payload(PollRequest(moduleType = "SESSION", sessionId = 301, pollQuestion = "Which harbour next year?",
            options = listOf(OptionsItem(title = "Lisbon"), OptionsItem(title = "Gdansk")), pollType = "RADIO"))), "SESSION").blockingGet().success!!.data!!.pollId
        // her own vote, heard after the draft would have been: the draft is not on her list
        vote(api, "p1b")
        // totalHits reaches 3. Her vote's broadcast comes after the draft was created, so a draft
        // broadcast that reached her would already be listed by now.
        TestSession.await("her vote heard") { polls.pollItems.first { it.pollId == "p1" }.totalHits == 3 }
        assertTrue(polls.pollItems.none { it.pollQuestion == "Which harbour next year?" })
        // published, the poll shows in her open list, without her leaving the tab
        host.actionPoll(Request(Payload(PollRequest(moduleType = "SESSION", sessionId = 301, pollId = draft, action = "LIVE"))), "SESSION").blockingGet()
        TestSession.awaitLater("the published poll on her open list") { TestSession.findText(polls.binding.allPollList, "Which harbour next year?") != null }
        // Exactly one copy must be listed, so the poll may not show twice, from the broadcast and
        // again from a refetch.
        assertEquals(1, polls.pollItems.count { it.pollQuestion == "Which harbour next year?" })
    }

    /** The percentage labels of the first poll's option rows. */
    private fun percentages(polls: PollFragment): List<String> {
        // The nullable cast turns a row that is not laid out into an empty list, so an await that
        // calls this keeps retrying instead of throwing.
        val row = polls.binding.allPollList.findViewHolderForAdapterPosition(0) as app.lounge2.PollListAdapter.PollViewHolder? ?: return emptyList()
        val options = row.binding!!.llOptions
        // For each option row, every TextView whose text ends in % is collected in depth-first
        // order and joined with ", ". One label per option gives entries such as 100.0%.
        return (0 until options.childCount).map { i ->
            val texts = ArrayList<String>()
            fun walk(v: android.view.View) {
                if (v is android.widget.TextView && v.text.endsWith("%")) texts.add(v.text.toString())
                if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
            }
            walk(options.getChildAt(i))
            texts.joinToString()
        }
    }

    @Test
    fun hostCreatesAPoll() {
        // Signs in as the host account with the host flag set, so the create form is available.
        val polls = openPolls("sana.ferreira@example.com", "host123", host = true)
        polls.binding.txtCreate.performClick()
        polls.binding.run { listOf(edtCreatePoll, first, second, third, addOptions, txtCancelPoll, txtCreatePoll) }
            .forEach { TestSession.assertSeen(it, "the poll form's ${it.resources.getResourceEntryName(it.id)}") }
        polls.binding.edtCreatePoll.setText("Which harbour next year?")
        polls.binding.first.setText("Lisbon")
        // Only the first option is filled, so the create is refused with the
        // FILL_AT_LEAST_TWO_OPTIONS toast.
        polls.binding.txtCreatePoll.performClick()
        assertEquals(polls.getString(R.string.FILL_AT_LEAST_TWO_OPTIONS), ShadowToast.getTextOfLatestToast())
        polls.binding.first.setText("Lisbon")
        polls.binding.second.setText("Gdansk")
        polls.binding.txtCreatePoll.performClick()
        TestSession.await("the new poll listed") { polls.pollItems.any { it.pollQuestion == "Which harbour next year?" } }
        // the new poll's row offers Publish, which puts the poll live
        shadowOf(Looper.getMainLooper()).idle()
        // The index in pollItems is used as the adapter position, so the two must line up.
        val created = polls.pollItems.indexOfFirst { it.pollQuestion == "Which harbour next year?" }
        val row = polls.binding.allPollList.findViewHolderForAdapterPosition(created) as app.lounge2.PollListAdapter.PollViewHolder
        assertTrue(row.binding!!.tvPublishPoll.isShown)
        row.binding!!.tvPublishPoll.performClick()
        // Publishing is confirmed in the backend: the poll's status must read LIVE.
        TestSession.await("the poll live") {
            val request = PollRequest().apply { moduleType = "SESSION"; sessionId = 301; currentPage = 0; limit = 10 }
            api.getPolls(Request(Payload(request)), "SESSION").blockingGet().success!!.data!!.pollList!!
                .first { it?.pollQuestion == "Which harbour next year?" }!!.pollStatus == "LIVE"
        }
        // the live poll's row now offers End poll, which ends it
        TestSession.await("End poll offered") {
            (polls.binding.allPollList.findViewHolderForAdapterPosition(created) as app.lounge2.PollListAdapter.PollViewHolder?)
                ?.binding?.tvPublishPoll?.text?.toString() == polls.getString(R.string.END_POLL)
        }
        (polls.binding.allPollList.findViewHolderForAdapterPosition(created) as app.lounge2.PollListAdapter.PollViewHolder).binding!!.tvPublishPoll.performClick()
        // The second tap ends the poll, and the backend must show it as ENDED.
        TestSession.await("the poll ended") {
            val request = PollRequest().apply { moduleType = "SESSION"; sessionId = 301; currentPage = 0; limit = 10 }
            api.getPolls(Request(Payload(request)), "SESSION").blockingGet().success!!.data!!.pollList!!
                .first { it?.pollQuestion == "Which harbour next year?" }!!.pollStatus == "ENDED"
        }
        // the channel's end reaches the row: it reads Poll ended instead of LIVE / End poll
        TestSession.await("the row ended") {
            // The row must show the POLL_ENDED status and hide its action button. This comes from
            // the channel, without a reload.
            val ended = (polls.binding.allPollList.findViewHolderForAdapterPosition(created) as app.lounge2.PollListAdapter.PollViewHolder?)?.binding
            ended?.tvPollStatus?.text?.toString() == polls.getString(R.string.POLL_ENDED) && !ended.tvPublishPoll.isShown
        }
    }
}
