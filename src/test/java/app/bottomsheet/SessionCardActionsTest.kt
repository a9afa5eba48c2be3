package app.bottomsheet

import testing.FreshAppRule
import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import app.lounge.AgendaSessionFragment
import app.lounge.ReceptionFragment
import app.lounge2.SessionAgendaAdapter
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.mysession.MySessionRequest
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.session.SessionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** A session's card, opened from its agenda row, joins, adds to my schedule and registers. */
@RunWith(RobolectricTestRunner::class)
class SessionCardActionsTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        // Kept in the companion with @JvmField so that JUnit sees a static field, as @ClassRule
        // requires; it is set up once for the class, not for each test.
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /**
     * Set only by openCard; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var host: ViewAllNavigationActivity

    /** Opens the agenda as the reception's "view all" does, picks the day, taps the session's row. */
    private fun openCard(agendaId: Int, day: Int): SessionBottomSheet {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        // These extras make the host load the AGENDA fragment as it does when opened from the
        // reception's view all.
        val intent = Intent(TestSession.context, ViewAllNavigationActivity::class.java)
            .putExtra("camefrom", ReceptionFragment::class.java.simpleName).putExtra("LOAD_FRAGMENT", "AGENDA")
        host = Robolectric.buildActivity(ViewAllNavigationActivity::class.java, intent).setup().get()
        // Day 0 keeps the strip's default day; any other day must exist as a button first.
        if (day > 0) {
            val agenda = { host.supportFragmentManager.findFragmentByTag("AGENDA") as AgendaSessionFragment? }
            // Elvis binds tighter than >, so a missing fragment counts as 0 buttons; day 1 waits
            // for at least 2 buttons. The lambda looks the fragment up again on each poll because
            // it may not be attached yet.
            TestSession.await("the day strip") { agenda()?.fragmentLayoutBinding?.dateButtonsLayout?.childCount ?: 0 > day }
            TestSession.touch(agenda()!!.fragmentLayoutBinding.dateButtonsLayout.getChildAt(day))
        }
        var row: View? = null
        // The row only exists once the list has loaded and bound it, so the search is repeated
        // until it finds one.
        TestSession.await("the session's row") { row = findRow(host.window.decorView, agendaId); row != null }
        TestSession.touch(row!!)
        var sheet: SessionBottomSheet? = null
        TestSession.await("the session card") {
            // The sheet is added asynchronously; a non-null agendaInfo means its details have
            // arrived.
            sheet = host.supportFragmentManager.findFragmentByTag(SessionBottomSheet.TAG) as SessionBottomSheet?
            sheet?.agendaInfo != null
        }
        return sheet!!
    }

    /**
     * Walks the view tree depth first. The first SessionAgendaAdapter list holding the agendaId
     * gives that row's itemView, but only if a holder is bound; otherwise the walk continues into
     * children, and it ends with null if no match is found.
     */
    private fun findRow(view: View, agendaId: Int): View? {
        val adapter = (view as? RecyclerView)?.adapter
        if (adapter is SessionAgendaAdapter) {
            val position = adapter.agendaItems.indexOfFirst { it.agendaId == agendaId }
            if (position >= 0) return view.findViewHolderForAdapterPosition(position)?.itemView
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) findRow(view.getChildAt(i), agendaId)?.let { return it }
        return null
    }

    /**
     * Reads the schedule from the backend directly, first page of 50 only, so a session past that
     * page would not appear.
     */
    private fun mySchedule(): List<Int?> {
        val api = androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService
        return api.getMySession(Request(Payload(MySessionRequest(limit = 50, page = 1)))).blockingGet()
            .success!!.data!!.scheduleAgenda!!.map { it.id }
    }

    @Test
    fun joiningALiveSessionOpensItsDetail() {
        val sheet = openCard(301, 0)
        (sheet.dialog as com.google.android.material.bottomsheet.BottomSheetDialog).behavior.state =
            com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        TestSession.assertSeen(sheet.layoutBottomSheetBinding.rvExhibitors, "the session's exhibitors, under its speakers")
        // For a live session this control opens the detail activity, which gets the id as a String
        // extra.
        sheet.registerView!!.performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(SessionDetailActivity::class.java.name, next.component?.className)
        assertEquals("301", next.getStringExtra("AgendaId"))
    }

    @Test
    fun addingToMyScheduleIsKept() {
        val sheet = openCard(303, 1)
        (sheet.dialog as com.google.android.material.bottomsheet.BottomSheetDialog).behavior.state =
            com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED // dragged open, as a user does
        // Uses each view's resource entry name as its label, so a failure names the missing
        // control.
        sheet.layoutBottomSheetBinding.run { listOf(cancelBtn, frmNote, frmCalendar, frmAdd) }.forEach { TestSession.assertSeen(it, "the card's ${it.resources.getResourceEntryName(it.id)}") }
        sheet.layoutBottomSheetBinding.frmAdd.performClick()
        // Polls the backend rather than the card, so this passes only once the add is stored.
        TestSession.await("the schedule to hold the session") { mySchedule().contains(303) }
        // and to the phone's calendar: a timed entry at the session's own hours
        TestSession.touch(sheet.layoutBottomSheetBinding.frmCalendar)
        val calendar = shadowOf(host).nextStartedActivity
        // The entry starts at the session's own start time; because ALL_DAY defaults to true here,
        // a false value proves the entry is timed.
        assertEquals(sheet.agendaItem!!.agendaInfo!!.startTimeMilli!!.toLong(), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertFalse(calendar.getBooleanExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true))
    }

    @Test
    fun anExhibitorOpensItsBooth() {
        val sheet = openCard(303, 1)
        (sheet.dialog as com.google.android.material.bottomsheet.BottomSheetDialog).behavior.state =
            com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        TestSession.touch(sheet.layoutBottomSheetBinding.rvExhibitors.getChildAt(0))
        // The booth is started from the application context, not from host, and host finishes.
        val booth = shadowOf(TestSession.context as android.app.Application).nextStartedActivity
        assertEquals(BoothPageActivity::class.java.name, booth?.component?.className)
        assertEquals("202", booth.getStringExtra("BOOTH_ID"))
        assertTrue(host.isFinishing)
    }

    @Test
    fun aSavedNoteIsStoredBeforeTheSheetCloses() {
        openCard(301, 0)
        val api = androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService
        // With a null text it reads the stored note (SESSION_GET_NOTE); with text it stores that
        // text (SESSION_TAKE_NOTE). Either way it returns the notes from the answer.
        val note = { text: String? -> api.postInteraction(Request(Payload(UserInteractionRequest(noted_id = "301", note_type = "AGENDA", note = text))),
            if (text == null) "SESSION_GET_NOTE" else "SESSION_TAKE_NOTE").blockingGet().success!!.data!!.notes }
        // A note is stored before the sheet opens, so the sheet has to load it into the field.
        note("Bring the tide tables")
        val sheet = TakeNoteBottomSheet("301", "AGENDA").also { it.show(host.supportFragmentManager, TakeNoteBottomSheet.TAG) }
        TestSession.await("the stored note in the field") { sheet.layoutBottomSheetBinding.notesEditText.text.toString() == "Bring the tide tables" }
        sheet.layoutBottomSheetBinding.notesEditText.setText("Ask about the tide tables")
        sheet.layoutBottomSheetBinding.btnSaveNote.performClick()
        // Still showing right after the tap, because closing waits for the save's answer.
        assertTrue("closed before the save was answered", sheet.dialog!!.isShowing)
        TestSession.await("the sheet to close") { sheet.dialog?.isShowing != true }
        // The new text has replaced the seeded note on the backend.
        assertEquals("Ask about the tide tables", note(null))
    }

    @Test
    fun registeringConfirmsTheSeat() {
        val sheet = openCard(304, 1)
        sheet.layoutBottomSheetBinding.txtRegister.performClick()
        val confirmed = host.getString(R.string.REGISTRATION_CONFIRMED)
        // Polled, because the status text changes only when the registration's answer arrives.
        TestSession.await("the confirmation") { sheet.layoutBottomSheetBinding.txtStatus.text.toString() == confirmed }
    }
}
