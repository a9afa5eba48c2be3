/*
 * Drives the session detail screen for agenda item 301 under Robolectric, against the backend rule
 * the class shares. openKeynote signs in, reads that item from the agenda, starts the screen with
 * the item and its times as extras, and waits until the screen holds its survey. One test touches
 * the rating bar and polls the backend until the rating is stored. The other moves the main
 * looper's clock forward, checks that the survey prompt appears, and checks that its button starts
 * the survey screen.
 */
package app.session.detail

import testing.FreshAppRule
import android.content.Intent
import android.view.View
import api.ApiService
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.session.SessionRequest
import com.torritra.ui.activity.session.SessionDetailActivity
import com.torritra.ui.activity.survey.SurveyQuestionActivity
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

/** Inside a live session the attendee rates it, and near its end is asked to take its survey. */
@RunWith(RobolectricTestRunner::class)
class RateSessionTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /**
     * A getter, not a stored value, so a new holder is built from the session context at each use.
     */
    private val api get() = androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService

    /**
     * Each call fetches the whole agenda again. The `!!` chain fails the test if the answer has no
     * success, data or agenda, and first throws if no item has id 301.
     */
    private fun keynote() = api.getSessions(Request(Payload(SessionRequest()))).blockingGet()
        .success!!.data!!.agenda!!.first { it?.agendaId == 301 }!!

    /** Starts the keynote's screen with the extras the session card's join passes, once its detail has loaded. */
    private fun openKeynote(): SessionDetailActivity {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val item = keynote()
        val intent = Intent(TestSession.context, SessionDetailActivity::class.java).putExtra("IS_HOST", false)
            .putExtra("session_start_milli", item.agendaInfo!!.startTimeMilli).putExtra("session_end_milli", item.agendaInfo!!.endTimeMilli)
            .putExtra("AgendaId", "301").putExtra("AGENDA_ITEM_ITEM", item).putExtra("SESSION_TYPE", "JOIN")
            .putExtra("SESSION_VIDEO_TYPE", "YOUTUBE").putExtra("SESSION_VIDEO_ID", "1001")
        // setup() runs the screen from create through resume. The await then blocks until survey
        // is set, which marks the detail as loaded.
        val session = Robolectric.buildActivity(SessionDetailActivity::class.java, intent).setup().get()
        TestSession.await("the session's detail") { session.survey != null }
        return session
    }

    @Test
    fun rateASession() {
        val session = openKeynote()
        TestSession.touch(session.binding.mainLayout.ratingBar)
        // The check reads the backend's copy through keynote(), not the bar itself. It passes only
        // once the rating has been sent and stored. userRating is compared as the string "3".
        TestSession.await("the rating to be kept") { keynote().agendaInfo!!.userRating == "3" }
    }

    @Test
    fun theSurveyIsOfferedInTheLastQuarterHour() {
        val session = openKeynote()
        val prompt = session.binding.sessionBottomSheet.surveyLayout
        assertEquals(View.GONE, prompt.visibility)
        // Idling the main looper for 26 minutes runs every task that falls due in that time. The
        // prompt that was GONE before must be VISIBLE after.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(26))
        assertEquals(View.VISIBLE, prompt.visibility)
        TestSession.touch(session.binding.txtTakeSurvey)
        // Robolectric only records a started activity. nextStartedActivity takes the recorded
        // Intent from the shadow, and it is null if nothing was started.
        val next = shadowOf(session).nextStartedActivity
        assertEquals(SurveyQuestionActivity::class.java.name, next?.component?.className)
        assertEquals("sv2", next.getStringExtra("survey_id"))
    }
}
