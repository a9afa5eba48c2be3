package app.schedule

import testing.FreshAppRule
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.events.MessageEvent
import app.schedule.meeting.EventCountdownTimer
import com.torritra.viewmodels.meeting.MeetingsViewModel
import org.greenrobot.eventbus.EventBus
import api.ApiService
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.meeting.MeetingRequest
import app.bottomsheet.CancelReasonBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.schedule.meeting.MeetingShowNoteActivity
import app.schedule.meeting.MyScheduleMeetingBottomSheet
import com.torritra.exin2022.R
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.videocall.VideoCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import schedule.MyScheduleMeetingAdapter
import server.StandInBackendRule
import testing.TestSession
import java.time.Duration

/** The MEETINGS tab lists the user's meetings; a request is accepted, an accepted one cancelled or joined. */
@RunWith(RobolectricTestRunner::class)
class MyMeetingsTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    private lateinit var main: MainActivity
    private lateinit var home: org.robolectric.android.controller.ActivityController<MainActivity>

    private fun meetingsTab(): MyScheduleMeetingsFragment {
        home = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = home.get()
        TestSession.await("the home tabs and profile") { main.tabs.any { it.tabName == "Meetings" } && main.profile != null }
        // The home screen settles on its first tab before the MEETINGS tab is chosen in the menu.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(25) }
        TestSession.chooseTab(main, main.tabs.indexOfFirst { it.tabName == "Meetings" })
        var meetings: MyScheduleMeetingsFragment? = null
        TestSession.await("the meetings list") {
            meetings = main.supportFragmentManager.findFragmentByTag("MEETINGS")?.childFragmentManager
                ?.fragments?.filterIsInstance<MyScheduleMeetingsFragment>()?.firstOrNull()
            meetings?.view != null
        }
        return meetings!!
    }

    /** Mira's MEETINGS tab, laid out, and the row of meeting [id]. */
    private fun row(id: String): Pair<MyScheduleMeetingsFragment, MyScheduleMeetingAdapter.MeetingViewHolder> {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val meetings = meetingsTab()
        return meetings to row(meetings, id)
    }

    /** The row of meeting [id] in the open list. */
    private fun row(meetings: MyScheduleMeetingsFragment, id: String): MyScheduleMeetingAdapter.MeetingViewHolder {
        var row: MyScheduleMeetingAdapter.MeetingViewHolder? = null
        TestSession.await("the meeting's row") {
            val list = meetings.requireBinding().rvMeetings
            row = list.findViewHolderForAdapterPosition(meetings.schedules.indexOfFirst { it?.id == id }) as MyScheduleMeetingAdapter.MeetingViewHolder?
            row != null
        }
        return row!!
    }

    /** Each test starts from the seed's meetings (the answers below change them). */
    @Before
    fun seedMeetings() = backend.reset()

    @Test
    fun myMeetingsListsTheUsersMeetings() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val meetings = meetingsTab()
        TestSession.await("the meeting rows") { meetings.requireBinding().rvMeetings.childCount > 0 }
        assertTrue(meetings.schedules.any { it?.id == "m1" })
        // Each meeting has its row, and a row shows its person.
        val list = meetings.requireBinding().rvMeetings
        TestSession.assertSeen(list.getChildAt(0).findViewById(R.id.txtUserName), "the first meeting's name")
        assertEquals(meetings.schedules.size, list.childCount)
        // An accepted meeting's row opens its sheet: the person, status, day, time, message and the note button.
        TestSession.touch(row(meetings, "m4").binding.llMeetingItem)
        val sheet = main.supportFragmentManager.findFragmentByTag(MyScheduleMeetingBottomSheet.TAG) as MyScheduleMeetingBottomSheet? ?: throw AssertionError("m4's sheet did not open")
        BottomSheetBehavior.from(sheet.requireDialog().findViewById<View>(R.id.design_bottom_sheet)).state = BottomSheetBehavior.STATE_EXPANDED
        for ((id, what) in listOf(R.id.txtUserName to "the name", R.id.txtMeetingStatus to "the status", R.id.txtMeetingDate to "the day",
                R.id.txtMeetingTime to "the time", R.id.txtMessage to "the message", R.id.llMeetingAction to "the note button"))
            TestSession.assertSeen(sheet.requireDialog().findViewById(id), what)
        // The countdown has no days field: a meeting a day and more away counts the whole days in its hours.
        val (hours, minutes, seconds) = List(3) { TextView(main) }
        EventCountdownTimer(hours, sheet, minutes, seconds, 90_061_000L).onTick(90_061_000L)
        assertEquals(listOf("25h", "1m", "1s"), listOf(hours, minutes, seconds).map { it.text.toString() })
        // The note button opens the meeting's note, which its back arrow closes.
        sheet.requireDialog().findViewById<View>(R.id.llMeetingAction).performClick()
        val open = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == MeetingShowNoteActivity::class.java.name }
        val note = Robolectric.buildActivity(MeetingShowNoteActivity::class.java, open).setup().get()
        TestSession.assertSeen(note.findViewById(R.id.imgBack), "the note's back arrow")
    }

    /** Each time-zone change fetches the list again, and the list's error answer keeps one observer. */
    @Test
    fun fetchingAgainKeepsOneErrorObserver() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val meetings = meetingsTab()
        TestSession.await("the meeting rows") { meetings.requireBinding().rvMeetings.childCount > 0 }
        repeat(2) { EventBus.getDefault().post(MessageEvent("CHANGE_IN_TIMEZONE_FORMAT", true)) }
        shadowOf(Looper.getMainLooper()).idle()
        val error = ViewModelProvider(meetings)[MeetingsViewModel::class.java].error
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(error) as SafeIterableMap<*, *>
        assertEquals(1, observers.size())
        // The reloads may answer after the test: the closed screen leaves them nothing to lay out.
        home.pause().stop().destroy()
    }

    @Test
    fun anEmptyPageSaysSo() {
        TestSession.signIn("jonah.brandt@example.com", "speaker123")
        val meetings = meetingsTab()
        TestSession.await("the empty page") { meetings.requireBinding().layoutEmpty.isShown }
        TestSession.assertSeen(meetings.requireBinding().emptyScreen.tvEmptyTitle, "No meetings yet")
    }

    /** m1 is on the next day: m4 (now+5m) never overlaps it, so the accept meets no other meeting at any hour. */
    @Test
    fun aRequestIsAccepted() {
        val (meetings, row) = row("m1")
        row.binding.llAccept.performClick()
        TestSession.await("the accepted meeting") { meetings.schedules.first { it?.id == "m1" }?.meetingStatus == "APPROVED" }
    }

    @Test
    fun anAcceptedMeetingIsCancelledWithAReason() {
        // A request is accepted first, so the cancel below is the list's second answer.
        val (meetings, request) = row("m1")
        request.binding.llAccept.performClick()
        TestSession.await("the accepted meeting") { meetings.schedules.first { it?.id == "m1" }?.meetingStatus == "APPROVED" }
        // m4, which Arun asked for and Mira accepted, is cancelled by Mira.
        val row = row(meetings, "m4")
        row.binding.llDecline.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = main.supportFragmentManager.findFragmentByTag(CancelReasonBottomSheet.TAG) as CancelReasonBottomSheet
        TestSession.assertSeen(sheet.requireDialog().findViewById(R.id.btnCancel), "Cancel")
        TestSession.assertSeen(sheet.requireDialog().findViewById<View>(R.id.btnSubmit).findViewById(R.id.tvLabel), "Submit")
        sheet.requireDialog().findViewById<EditText>(R.id.edtCancelReason).setText("Travel changed")
        sheet.requireDialog().findViewById<View>(R.id.btnSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.await("the cancelled meeting gone") { meetings.schedules.none { it?.id == "m4" } }
        // The answer reached its own row: the accepted one stays.
        assertEquals("APPROVED", meetings.schedules.first { it?.id == "m1" }?.meetingStatus)
        // The backend holds the cancel as the app wrote it locally.
        val api = androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService
        val stored = api.fetchMeetings(Request(Payload(MeetingRequest(limit = 20)))).blockingGet().success!!.data!!.meetings!!.listitem!!
        assertEquals("CANCELLED", stored.first { it.id == "m4" }.meetingStatus)
    }

    @Test
    fun joiningOpensTheCallOnTheMeetingsChannel() {
        val (_, row) = row("m4")
        row.binding.llAccept.performClick()
        var call: android.content.Intent? = null
        TestSession.await("the call screen") {
            generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == VideoCallActivity::class.java.name }?.let { call = it }
            call != null
        }
        assertEquals(VideoCallActivity::class.java.name, call!!.component?.className)
        assertEquals("MEETING_1_1", call!!.getStringExtra("camefrom"))
        assertEquals("m4", call!!.getStringExtra("MEETING_ID"))
        assertTrue(!call!!.getStringExtra("MEETING_CHANNEL_USER_TOKEN").isNullOrEmpty())
    }

    @Test
    fun theMeetingSheetComesBackWhenTheHomeIsRecreated() {
        val (_, row) = row("m4")
        TestSession.touch(row.binding.llMeetingItem)
        assertTrue(TestSession.find(TestSession.recreate(home), MyScheduleMeetingBottomSheet::class.java) != null)
    }
}
