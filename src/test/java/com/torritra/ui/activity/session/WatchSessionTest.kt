package com.torritra.ui.activity.session

import testing.FreshAppRule
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import api.ApiService
import app.bottomsheet.BoothPageActivity
import app.dorterex.DorteRexViewProfileBottomSheetFragment
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.session.SessionRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInBackendRule
import testing.TestSession

/** J18: a session opened from its card shows its title, player state and the engagement tabs. */
@RunWith(RobolectricTestRunner::class)
class WatchSessionTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Starts the screen with the extras the session card's join passes (SwitchingClickListener). */
    private fun openSession(agendaId: Int, day: String = ""): SessionDetailActivity {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val api = androidx.lifecycle.r_2(TestSession.context).i as ApiService
        val item = api.getSessions(Request(Payload(SessionRequest().apply { trackDate = day }))).blockingGet()
            .success!!.data!!.agenda!!.first { it?.agendaId == agendaId }!!
        val intent = Intent(TestSession.context, SessionDetailActivity::class.java).putExtra("IS_HOST", false)
            .putExtra("session_start_milli", item.agendaInfo!!.startTimeMilli).putExtra("session_end_milli", item.agendaInfo!!.endTimeMilli)
            .putExtra("AgendaId", "$agendaId").putExtra("AGENDA_ITEM_ITEM", item).putExtra("SESSION_TYPE", "JOIN")
            .putExtra("SESSION_VIDEO_TYPE", "YOUTUBE").putExtra("SESSION_VIDEO_ID", "100$agendaId")
        return Robolectric.buildActivity(SessionDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun watchALiveSession() {
        val session = openSession(301)
        TestSession.await("the engagement tabs") { session.tabNames2.isNotEmpty() }
        assertEquals("Opening keynote: lights on the water", session.binding.mainLayout.txtTitle.text.toString())
        assertEquals(listOf(R.string.CHAT, R.string.QNA, R.string.POLLS, R.string.PEOPLE).map { session.getString(it) }, session.tabNames2)
    }

    @Test
    fun anUpcomingSessionCountsDownToItsStart() {
        val api = androidx.lifecycle.r_2(TestSession.context).i as ApiService
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val day = api.getSessions(Request(Payload(SessionRequest()))).blockingGet().success!!.data!!.selectableDates!![1]
        val session = openSession(303, day)
        assertEquals(View.VISIBLE, session.binding.layoutPlayer.placeholderLayout.visibility)
        assertTrue(session.binding.txtCountDown.text.isNotEmpty())
    }

    @Test
    fun openABoothFromTheExhibitorStrip() {
        val session = openSession(301)
        val strip = session.binding.mainLayout.rvExhibitors
        TestSession.await("the exhibitor strip") { (strip.adapter?.itemCount ?: 0) > 0 }
        strip.measure(0, 0); strip.layout(0, 0, 1080, 1000)
        strip.getChildAt(0).performClick()
        val intent = shadowOf(TestSession.context as Application).nextStartedActivity
        val page = Robolectric.buildActivity(BoothPageActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val booth = page.supportFragmentManager.findFragmentByTag(DorteRexViewProfileBottomSheetFragment.TAG) as DorteRexViewProfileBottomSheetFragment
        TestSession.await("the booth's profile") { booth.exhibitorDetail != null }
        assertEquals("Tidewater Instruments", booth.binding.tvExhibitorName.text.toString())
    }
}
