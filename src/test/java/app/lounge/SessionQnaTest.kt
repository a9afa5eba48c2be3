package app.lounge

import testing.FreshAppRule
import android.content.Intent
import android.os.Looper
import api.ApiService
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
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

/** J22: the live session's Q&A tab lists the session's questions. */
@RunWith(RobolectricTestRunner::class)
class SessionQnaTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    @Test
    fun qnaInASession() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val api = androidx.lifecycle.r_2(TestSession.context).i as ApiService
        val item = api.getSessions(Request(Payload(SessionRequest()))).blockingGet().success!!.data!!.agenda!!.first { it?.agendaId == 301 }!!
        val intent = Intent(TestSession.context, SessionDetailActivity::class.java).putExtra("IS_HOST", false)
            .putExtra("session_start_milli", item.agendaInfo!!.startTimeMilli).putExtra("session_end_milli", item.agendaInfo!!.endTimeMilli)
            .putExtra("AgendaId", "301").putExtra("AGENDA_ITEM_ITEM", item).putExtra("SESSION_TYPE", "JOIN")
            .putExtra("SESSION_VIDEO_TYPE", "YOUTUBE").putExtra("SESSION_VIDEO_ID", "1001")
        val session = Robolectric.buildActivity(SessionDetailActivity::class.java, intent).setup().get()
        TestSession.await("the engagement tabs") { session.tabNames2.isNotEmpty() }
        session.selectTab(session.getString(R.string.QNA))
        // the Q&A loads half a second after it is shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var qna: QnaFragment? = null
        TestSession.await("the session's questions") {
            qna = session.supportFragmentManager.fragments.filterIsInstance<QnaFragment>().firstOrNull()
            qna?.comments?.isNotEmpty() == true
        }
        assertEquals(listOf("Will the slides be shared?"), qna!!.comments.map { it.comment })
    }
}
