package app.bottomsheet

import testing.FreshAppRule
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import app.lounge.PeopleFragment
import app.lounge.PeopleFragment2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torritra.exin2022.R
import com.torritra.ui.activity.main.MainActivity
import api.ApiService
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.meeting.MeetingRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import app.ui.DateHelper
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

/** A person's profile sheet shows quick slots; one opens the request sheet, where a date and slot are picked and sent. */
@RunWith(RobolectricTestRunner::class)
class RequestMeetingTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Signs in, opens [name]'s profile from the PEOPLE tab's attendees and taps its first quick slot; the request sheet. */
    private fun openRequestSheet(name: String): ScheduleMeetingDialog {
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
        val row = attendees.requireBinding().rvDelegatesListMain.findViewHolderForAdapterPosition(attendees.attendees.indexOfFirst { it.firstName + " " + it.lastName == name })!!.itemView
        TestSession.touch(row.findViewById(R.id.nameText)) // the card's name: the card is taller than the list's window here
        val profile = main.supportFragmentManager.findFragmentByTag(PeopleProfileSheet.TAG) as PeopleProfileSheet
        // The profile's answer loads the earliest free slots (ProfileObserver kind 1, loadMeeting); a tap on one
        // opens the request sheet (ClickDispatcher kind 3).
        val slots = profile.layoutBottomSheetBinding.meetingSlotsRecycler
        TestSession.await("$name's quick slots") { (slots.adapter?.itemCount ?: 0) > 0 }
        slots.measure(0, 0); slots.layout(0, 0, 1080, 300)
        assertTrue(slots.getChildAt(0).findViewById<TextView>(R.id.txtSlotTime).text.isNotEmpty())
        profile.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED // a user's drag
        TestSession.assertSeen(slots.getChildAt(0).findViewById(R.id.slotLayout), "the first quick slot")
        slots.getChildAt(0).findViewById<android.view.View>(R.id.slotLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentByTag(ScheduleMeetingDialog.TAG) as ScheduleMeetingDialog
    }

    /** Each run starts from the seed's meetings (the request below books a slot and a place). */
    @Before
    fun seedMeetings() = backend.reset()

    @Test
    fun requestAMeeting() {
        val sheet = openRequestSheet("Ines Kowal")
        val binding = sheet.layoutBottomSheetBinding
        val dates = binding.rvMeetingDates
        dates.measure(0, 0); dates.layout(0, 0, 1080, 300)
        val times = binding.radioGrpMeetingSlot
        // The first day's times are listed; at a late hour it may have none left, and the second day is tapped.
        var next = 1
        if (times.childCount == 0) {
            dates.getChildAt(next++).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Both are on site, so a picked time goes through the location check (RadioCheckedListener kind 1), whose
        // answer (ResponseObserver2 kind 18) enables the submit: a place is free then.
        fun pickFirstTime() = (times.getChildAt(0) as RadioButton).also {
            it.performClick()
            TestSession.await("the location check's answer") { binding.txtSubmit.isEnabled }
            assertEquals(true, sheet.viewModel.checkLocationResponse.value!!.success!!.data!!.isLocAvailable)
        }
        // The day's first listed time is picked as any other.
        pickFirstTime()
        // Another day drops that pick with its times: a note and Send then ask with no time, and the sheet stays.
        val firstDay = sheet.selectedDate
        dates.getChildAt(next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val day = sheet.selectedDate
        assertNotEquals(firstDay, day)
        sheet.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        TestSession.assertSeen(times.getChildAt(times.childCount - 1), "the day's last time")
        TestSession.assertSeen(binding.edtDescription, "the note field")
        TestSession.assertSeen(binding.txtSubmit.findViewById(R.id.tvLabel), "Send")
        binding.edtDescription.setText("Shall we talk buoys?")
        binding.txtSubmit.performClick()
        TestSession.await("the request's answer") { sheet.viewModel.setMeetingResponse.value != null }
        assertEquals(-1, times.checkedRadioButtonId)
        assertTrue(sheet.viewModel.setMeetingResponse.value!!.error != null && sheet.isAdded)
        val context = sheet.requireContext()
        val slot = pickFirstTime()
        binding.txtSubmit.performClick()
        TestSession.await("the request's answer") { sheet.viewModel.setMeetingResponse.value!!.success != null }
        val booked = sheet.viewModel.setMeetingResponse.value!!.success!!.data!!
        // The slot is booked as listed (15 minutes), on the tapped day.
        assertEquals(slot.text.toString(),
            DateHelper.formatMillis(booked.meetingStartTimeMilli!!, DateHelper.getTimePattern(context), context) + " - " +
                DateHelper.formatMillis(booked.meetingEndTimeMilli!!, DateHelper.getTimePattern(context), context))
        assertEquals(day, DateHelper.formatMillis(booked.meetingStartTimeMilli!!, "yyyy-MM-dd", context))
        // The answer is shown and the sheet closes (ResponseObserver3 kind 20).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(!sheet.isAdded)
        // Ines sees the request, in person at a free place, at its day and time.
        TestSession.signIn("ines.kowal@example.com", "harbor456")
        val api = androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService
        val stored = api.fetchMeetings(Request(Payload(MeetingRequest(limit = 20)))).blockingGet().success!!.data!!.meetings!!.listitem!!
            .first { it.id == booked.id }
        assertEquals("PENDING", stored.meetingStatus)
        assertEquals(true, stored.isOnsite)
        assertEquals("Hall A lobby", stored.location?.loc)
        assertEquals(booked.meetingStartTimeMilli, stored.meetingStartTimeMilli)
    }
}
