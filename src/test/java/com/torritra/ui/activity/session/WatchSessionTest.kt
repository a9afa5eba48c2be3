/*
 * Tests SessionDetailActivity using intents built like the session card's join. A helper fetches
 * the agenda through ApiService, picks an item by its id and packs the item and its times into
 * extras. The tests cover a live session's title, tabs and player controls; an upcoming session's
 * countdown; previewing a file and toggling it in the briefcase, checked against the backend; and
 * opening an exhibitor's booth page. RecyclerViews are measured and laid out by hand before their
 * children are read, because getChildAt only sees rows that have been laid out.
 */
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

/** A session opened from its card shows its title, player state and the engagement tabs. */
@RunWith(RobolectricTestRunner::class)
class WatchSessionTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Starts the screen with the extras the session card's join passes (SwitchingClickListener). */
    private fun openSession(agendaId: Int, day: String = ""): SessionDetailActivity {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val api = androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService
        // first throws if that day's agenda has no item with the requested id.
        val item = api.getSessions(Request(Payload(SessionRequest().apply { trackDate = day }))).blockingGet()
            .success!!.data!!.agenda!!.first { it?.agendaId == agendaId }!!
        // The video id joins "100" and the agenda id, so agenda 301 gives 100301.
        val intent = Intent(TestSession.context, SessionDetailActivity::class.java).putExtra("IS_HOST", false)
            .putExtra("session_start_milli", item.agendaInfo!!.startTimeMilli).putExtra("session_end_milli", item.agendaInfo!!.endTimeMilli)
            .putExtra("AgendaId", "$agendaId").putExtra("AGENDA_ITEM_ITEM", item).putExtra("SESSION_TYPE", "JOIN")
            .putExtra("SESSION_VIDEO_TYPE", "YOUTUBE").putExtra("SESSION_VIDEO_ID", "100$agendaId")
        return Robolectric.buildActivity(SessionDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun watchALiveSession() {
        val session = openSession(301)
        // The tab names fill in after the session loads.
        TestSession.await("the engagement tabs") { session.tabNames2.isNotEmpty() }
        assertEquals("Opening keynote: lights on the water", session.binding.mainLayout.txtTitle.text.toString())
        // The tabs are compared as localized strings, in the order Chat, Q&A, Polls, People.
        assertEquals(listOf(R.string.CHAT, R.string.QNA, R.string.POLLS, R.string.PEOPLE).map { session.getString(it) }, session.tabNames2)
        // the YouTube page reports the video ready; a tap on the video shows the player's controls
        session.PlayerBridge().onReady(100.0)
        // Once the player has reported ready, a tap on the overlay shows the controls.
        session.binding.layoutPlayer.videoOverlay.performClick()
        // Each check is labelled with the view's resource entry name.
        listOf(session.binding.imgPlayPause, session.binding.sessionPlayer.minimizeButton).forEach { TestSession.assertSeen(it, "the player's ${it.resources.getResourceEntryName(it.id)}") }
    }

    @Test
    fun anUpcomingSessionCountsDownToItsStart() {
        val api = androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        // Takes the second selectable date; index 1 throws if there are fewer than two.
        val day = api.getSessions(Request(Payload(SessionRequest()))).blockingGet().success!!.data!!.selectableDates!![1]
        val session = openSession(303, day)
        // An upcoming session shows the placeholder in the player area.
        assertEquals(View.VISIBLE, session.binding.layoutPlayer.placeholderLayout.visibility)
        assertTrue(session.binding.txtCountDown.text.isNotEmpty())
    }

    @Test
    fun aSessionsFileOpensAndGoesInTheBriefcase() {
        val session = openSession(301)
        val files = session.binding.mainLayout.rvFiles
        TestSession.await("the session's files") { (files.adapter?.itemCount ?: 0) > 0 }
        // Lays the list out at 1080 by 2000 so that rows exist as children; without this,
        // getChildAt(0) is null.
        files.measure(0, 0); files.layout(0, 0, 1080, 2000)
        // a tap on the file previews it
        files.getChildAt(0).performClick()
        // The preview start is recorded on the session activity.
        val preview = org.robolectric.Shadows.shadowOf(session).nextStartedActivity
        assertEquals(com.torritra.ui.activity.WebViewActivity::class.java.name, preview.component?.className)
        // Only the end of the URL is checked, so the backend's host is not part of the assertion.
        assertTrue(preview.getStringExtra("URL")!!.endsWith("/files/keynote-slides.pdf"))
        // the file (in the briefcase from the seed) is taken out and put back from its more icon's menu
        val api = androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService
        // The first pass expects Remove and the second expects Add. Each pass checks the menu
        // label, taps it, waits for the backend's message and then reads the briefcase back.
        for ((choice, answer) in listOf(R.string.REMOVE_FROM_BRIEFCASE to "Removed from your briefcase", R.string.ADD_TO_BRIEFCASE to "Saved to your briefcase")) {
            files.getChildAt(0).findViewById<View>(R.id.imgMore).performClick()
            val menu = org.robolectric.Shadows.shadowOf(session.application).latestPopupWindow.contentView
            assertEquals(session.getString(choice), menu.findViewById<android.widget.TextView>(R.id.txtBriefcase).text.toString())
            menu.findViewById<View>(R.id.layoutBriefcase).performClick()
            TestSession.await("the briefcase's answer") { session.filesActionViewModel.briefcaseActionResponse.value?.message == answer }
            val briefcase = api.getBriefcaseFiles(Request(Payload(com.torritra.models.profile.BriefcaseFileRequest(50, 1)))).blockingGet().success!!.data!!.list!!
            // After Remove the file must be absent, and after Add it must be present.
            assertEquals(choice == R.string.ADD_TO_BRIEFCASE, briefcase.any { it?.filename == "files/keynote-slides.pdf" })
        }
    }

    @Test
    fun openABoothFromTheExhibitorStrip() {
        val session = openSession(301)
        val strip = session.binding.mainLayout.rvExhibitors
        TestSession.await("the exhibitor strip") { (strip.adapter?.itemCount ?: 0) > 0 }
        // Layout is needed so the strip's first row exists as a child.
        strip.measure(0, 0); strip.layout(0, 0, 1080, 1000)
        strip.getChildAt(0).performClick()
        // The booth page start is recorded on the application, not on the session activity, so it
        // is read from the application's shadow.
        val intent = shadowOf(TestSession.context as Application).nextStartedActivity
        val page = Robolectric.buildActivity(BoothPageActivity::class.java, intent).setup().get()
        // Idling lets the booth page commit its profile sheet before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val booth = page.supportFragmentManager.findFragmentByTag(DorteRexViewProfileBottomSheetFragment.TAG) as DorteRexViewProfileBottomSheetFragment
        // The exhibitor detail loads after the sheet opens, and the name is read only once it is
        // there.
        TestSession.await("the booth's profile") { booth.exhibitorDetail != null }
        assertEquals("Tidewater Instruments", booth.binding.tvExhibitorName.text.toString())
    }
}
