package app.bottomsheet

import testing.FreshAppRule
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.dorterex.DorteRexViewProfileBottomSheetFragment
import app.lounge.PeopleFragment
import app.lounge.PeopleFragment2
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torritra.exin2022.R
import com.torritra.ui.activity.main.MainActivity
import com.torritra.viewmodels.speaker.SpeakerViewModel
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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

/** A person's profile sheet, opened from an attendee row, acts on that person. */
@RunWith(RobolectricTestRunner::class)
class PersonProfileTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** What reaches RxJavaPlugins: a stream's consumer that throws, with no onError, closes the app on a phone (Robolectric only logs it). */
    private val rxErrors = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    @Before fun recordRxErrors() = RxJavaPlugins.setErrorHandler { rxErrors.add(it) }

    @After fun stopRecording() = RxJavaPlugins.reset()

    /**
     * Signs in, opens the PEOPLE tab's attendees page (its member [group] button, if named) and taps the row of [name]; the
     * sheet that opens, once [loaded] (by default, once its profile has come).
     */
    private fun openProfile(name: String, group: String? = null, beforeTouch: () -> Unit = {},
                            loaded: (PeopleProfileSheet) -> Boolean = { it.peopleDetailResponse != null }): PeopleProfileSheet {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.mobileTabs.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val index = main.mobileTabs.indexOfFirst { it.eventSectionMetaName == "PEOPLE" }
        TestSession.chooseTab(main, index)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("PEOPLE", main.supportFragmentManager.findFragmentById(R.id.frmMainContainer)!!.tag)
        val people = main.supportFragmentManager.findFragmentByTag("PEOPLE") as PeopleFragment2
        people.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).setCurrentItem(1, false) // a swipe, settled
        val attendees = people.childFragmentManager.fragments.filterIsInstance<PeopleFragment>().first()
        TestSession.await("the attendees") { attendees.attendees.isNotEmpty() }
        if (group != null) {
            val buttons = attendees.requireBinding().radioGrpSelection
            val button = (0 until buttons.childCount).map { buttons.getChildAt(it) }.first { (it as TextView).text == group }
            TestSession.touch(button) // a finger on the button, as the listener asks
            TestSession.await("the $group group") { attendees.attendees.any { it.firstName + " " + it.lastName == name } }
        }
        val person = attendees.attendees.indexOfFirst { it.firstName + " " + it.lastName == name }
        // The card is taller than the list's window here: the finger lands on the person's name.
        val nameOnCard = attendees.requireBinding().rvDelegatesListMain.findViewHolderForAdapterPosition(person)!!.itemView.findViewById<View>(R.id.nameText)
        beforeTouch()
        TestSession.touch(nameOnCard)
        val sheet = main.supportFragmentManager.findFragmentByTag(PeopleProfileSheet.TAG) as PeopleProfileSheet
        assertEquals(attendees.attendees[person]._id, sheet.attendeeId)
        TestSession.await("$name's profile") { loaded(sheet) }
        return sheet
    }

    @Test
    fun bookmarkAPerson() {
        val sheet = openProfile("Leo Marchetti")
        sheet.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED // a user's drag
        TestSession.await("the sheet expanded") { sheet.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED }
        TestSession.assertSeen(sheet.layoutBottomSheetBinding.linChat, "Chat")
        TestSession.assertSeen(sheet.layoutBottomSheetBinding.llAddNote, "Add note")
        TestSession.assertSeen(sheet.layoutBottomSheetBinding.frmCancel, "Close")
        sheet.layoutBottomSheetBinding.linBookmark.performClick()
        TestSession.await("the bookmark's answer") {
            shadowOf(sheet.layoutBottomSheetBinding.imgBookmark.drawable).createdFromResId == R.drawable.ic_bookmark_selected
        }
    }

    /** A second tap on the bookmark, once the first is in, takes the bookmark back. */
    @Test
    fun bookmarkAPersonAndTakeItBack() {
        val sheet = openProfile("Leo Marchetti")
        val icon = sheet.layoutBottomSheetBinding.imgBookmark
        sheet.layoutBottomSheetBinding.linBookmark.performClick()
        TestSession.await("the bookmark's answer") { shadowOf(icon.drawable).createdFromResId == R.drawable.ic_bookmark_selected }
        sheet.layoutBottomSheetBinding.linBookmark.performClick()
        TestSession.await("the bookmark taken back") { shadowOf(icon.drawable).createdFromResId == R.drawable.ic_bookmark }
    }

    @Test
    fun openAPersonsBooth() {
        val sheet = openProfile("Priya Okonkwo", "Exhibitor")
        sheet.layoutBottomSheetBinding.relExhibitor.performClick()
        val intent = shadowOf(sheet.requireActivity()).nextStartedActivity
        val page = Robolectric.buildActivity(BoothPageActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val booth = page.supportFragmentManager.findFragmentByTag(DorteRexViewProfileBottomSheetFragment.TAG) as DorteRexViewProfileBottomSheetFragment
        TestSession.await("the booth's profile") { booth.exhibitorDetail != null }
        assertEquals("Tidewater Instruments", booth.binding.tvExhibitorName.text.toString())
        TestSession.touch(booth.binding.llBack)
        assertTrue("the booth's page is left open, blank", page.isFinishing)
    }

    @Test
    fun closeAProfileBeforeItsAnswer() {
        // From the touch on, the app's background calls wait in held, and go one at a time until the sheet has asked
        // for the profile (on its navigate answer); that call is held until the sheet is closed.
        val held = java.util.concurrent.LinkedBlockingQueue<Runnable>()
        val sheet = openProfile("Leo Marchetti", beforeTouch = { RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(held::add) } }) {
            (it.navigateResponse != null).also { asked -> if (!asked) held.poll()?.let { call -> Thread(call).start() } }
        }
        val profiles = ViewModelProvider(sheet)[SpeakerViewModel::class.java] // the sheet's own
        TestSession.touch(sheet.layoutBottomSheetBinding.frmCancel)
        assertFalse(sheet.isAdded)
        held.map { Thread(it).also(Thread::start) }.forEach(Thread::join)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("the profile's call goes with the sheet's view model", profiles.speakerResponse.value)
        assertEquals(listOf<Throwable>(), rxErrors)
    }

    @Test
    fun closeAProfileBeforeItsMeetingSlots() {
        // As above, until the profile has answered: its observer has then asked for Leo's meeting slots (loadMeeting),
        // and that call is held until the sheet is closed.
        val held = java.util.concurrent.LinkedBlockingQueue<Runnable>()
        val sheet = openProfile("Leo Marchetti", beforeTouch = { RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(held::add) } }) {
            (it.peopleDetailResponse != null).also { answered -> if (!answered) held.poll()?.let { call -> Thread(call).start() } }
        }
        val main = sheet.requireActivity() as MainActivity
        TestSession.touch(sheet.layoutBottomSheetBinding.frmCancel)
        assertFalse(sheet.isAdded)
        held.forEach { Thread(it).start() }
        TestSession.await("the meeting slots' answer") { main.userMeetingViewModel.meetingResponse.value != null }
        assertEquals(listOf<Throwable>(), rxErrors)
    }

    @Test
    fun reportAPerson() {
        val sheet = openProfile("Leo Marchetti")
        sheet.layoutBottomSheetBinding.ivReportOption.performClick()
        shadowOf(TestSession.context as Application).latestPopupWindow.contentView.findViewById<View>(R.id.llReport).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val report = sheet.parentFragmentManager.findFragmentByTag(AttendeeReportSheet.TAG) as AttendeeReportSheet
        assertEquals(sheet.attendeeId, report.userId)
        val options = report.binding.rvOptions
        options.measure(0, 0); options.layout(0, 0, 1080, 2000)
        options.getChildAt(0).findViewById<View>(R.id.rbOption).performClick()
        BottomSheetBehavior.from(report.requireDialog().findViewById<View>(R.id.design_bottom_sheet)).state = BottomSheetBehavior.STATE_EXPANDED
        TestSession.assertSeen(report.binding.tvPost.findViewById(R.id.tvLabel), "Report")
        report.binding.tvPost.performClick()
        TestSession.await("the report's answer") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); !report.isAdded }
    }
}
