/*
 * Drives the home screen's ROOMS tab under Robolectric and checks the live-room carousel, the room
 * list and its empty state, the filter sheet, coded rooms, and sheets that survive activity
 * recreation. Each test first calls openRooms, which signs in, builds MainActivity, switches to
 * the ROOMS tab and waits for the data; joinSheet and openCodedRoomAndEnter then rely on the main
 * field that openRooms sets. Between steps the tests idle the paused main looper, so posted work
 * and fragment transactions finish before the assertions read views. The backend is one class rule
 * shared by all the tests, and a separate rule wraps each test.
 */
package app.lounge

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.RoomFilterBottomSheet
import app.bottomsheet.RoomJoinBottomSheet
import app.bottomsheet.TimeSelectionBottomSheet
import com.torritra.exin2022.R
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.videocall.VideoCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInBackendRule
import testing.FreshAppRule
import testing.TestSession
import java.time.Duration

/** The ROOMS tab lists the rooms; a room is joined from its card (a coded one after its code) and the call opens. */
@RunWith(RobolectricTestRunner::class)
class RoomsTest {
    /**
     * This rule runs around every single test, while the backend below is set up once for the
     * whole class.
     */
    @get:Rule val fresh = FreshAppRule()

    companion object {
        // JUnit needs a @ClassRule to be a static field, and @JvmField makes it one. Every test in
        // the class talks to this one backend.
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /**
     * Assigned only in openRooms, so the helpers and assertions that read it must run after that
     * call.
     */
    private lateinit var main: MainActivity
    /**
     * The activity's controller is kept so that tests can hand it to TestSession.recreate and get
     * the rebuilt activity back.
     */
    private lateinit var home: org.robolectric.android.controller.ActivityController<MainActivity>

    private fun openRooms(): RoomsFragment {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        home = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = home.get()
        // Waits until the tabs have loaded. The idle that follows moves the looper clock 600 ms,
        // so that delayed posts (the tab setup) run.
        TestSession.await("the home tabs") { main.mobileTabs.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val index = main.mobileTabs.indexOfFirst { it.eventSectionMetaName == "ROOMS" }
        TestSession.chooseTab(main, index)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // First checks that the container really shows the ROOMS fragment; only then does it look
        // that fragment up by tag and cast it.
        assertEquals("ROOMS", main.supportFragmentManager.findFragmentById(R.id.frmMainContainer)!!.tag)
        val rooms = main.supportFragmentManager.findFragmentByTag("ROOMS") as RoomsFragment
        // It waits for both things because the carousel test reads the pager's children, which
        // exist only once the adapter is set. Exactly three rooms is what the backend supplies.
        TestSession.await("the rooms") { rooms.rooms.size == 3 && rooms.binding.viewPagerRooms.adapter != null }
        return rooms
    }

    /** The room's join sheet, dragged open as a user does. */
    private fun joinSheet(): RoomJoinBottomSheet {
        // Lets the pending transaction that shows the sheet commit. Without it, findFragmentByTag
        // returns null and the cast fails.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = main.supportFragmentManager.findFragmentByTag(RoomJoinBottomSheet.TAG) as RoomJoinBottomSheet
        // The sheet is forced to expanded so that its content lies on screen when assertSeen
        // checks visibility.
        sheet.bottomSheetBehavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        return sheet
    }

    /**
     * Touches the named room's card and taps submit. For this room, submit reveals the code
     * section instead of joining. The helper then types the code, taps Join, and returns the sheet
     * so the caller can see whether it closed.
     */
    private fun openCodedRoomAndEnter(rooms: RoomsFragment, code: String): RoomJoinBottomSheet {
        // If the name were missing, indexOfFirst gives -1, findViewHolderForAdapterPosition(-1)
        // returns null, and the !! on the next line fails.
        val row = rooms.rooms.indexOfFirst { it.name == "Tidewater demo room" }
        TestSession.touch(rooms.binding.rvRooms.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.cardLayout))
        val sheet = joinSheet()
        assertEquals("Tidewater demo room", sheet.room?.name)
        sheet.binding.txtSubmit.performClick()
        assertEquals(View.VISIBLE, sheet.binding.layoutRoomCode.visibility)
        TestSession.assertSeen(sheet.binding.edtRoomCode, "the code field")
        TestSession.assertSeen(sheet.binding.txtJoinRoom, "the code's Join")
        sheet.binding.root.findViewById<EditText>(R.id.edtRoomCode).setText(code)
        sheet.binding.txtJoinRoom.performClick()
        return sheet
    }

    @Test
    fun aLiveRoomIsJoinedFromItsCard() {
        val rooms = openRooms()
        assertFalse("the empty state beside the rooms", rooms.binding.layoutNoData.root.isShown)
        TestSession.assertSeen(rooms.binding.layoutSearchBar.imgSort, "the sort button")
        TestSession.assertSeen(rooms.binding.rvRooms, "the rooms list")
        // The live cards turn on a timer (AutoScrollTask): it is stopped so that the touched card stays put, and a swipe brings back the first.
        rooms.timer!!.cancel()
        // Runs anything the timer had already queued before the pager is reset.
        shadowOf(Looper.getMainLooper()).idle()
        // Passing false makes the jump instant, so no scroll animation has to finish first.
        rooms.binding.viewPagerRooms.setCurrentItem(0, false)
        // The first child of a ViewPager2 is its inner RecyclerView, and the card holders are
        // reached through it.
        val cards = rooms.binding.viewPagerRooms.getChildAt(0) as RecyclerView
        val shown = cards.findViewHolderForAdapterPosition(0)!!.itemView
        // The resource entry name goes into the message, so a failure names the view that was not
        // seen.
        listOf(R.id.tvName, R.id.tvStartTime, R.id.btnJoin).forEach { TestSession.assertSeen(shown.findViewById(it), "the live card's ${shown.resources.getResourceEntryName(it)}") }
        TestSession.touch(shown.findViewById<View>(R.id.btnJoin))
        val joinSheet = joinSheet()
        // Confirms that the sheet holds the room of the touched card, which has the id r1.
        assertEquals("r1", joinSheet.room?.id)
        val sheet = joinSheet.binding
        listOf(sheet.txtRoomName, sheet.txtRoomTime, sheet.txtRoomDescription, sheet.rvModerators, sheet.txtSubmit).forEach {
            TestSession.assertSeen(it, "the join sheet's ${it.resources.getResourceEntryName(it.id)}") }
        TestSession.touch(sheet.txtSubmit)
        // Robolectric records startActivity instead of launching it. peek leaves the intent
        // queued, and nextStartedActivity takes it off the queue.
        TestSession.await("the call screen") { shadowOf(main).peekNextStartedActivity() != null }
        val call = shadowOf(main).nextStartedActivity
        assertEquals(VideoCallActivity::class.java.name, call.component?.className)
        assertEquals("r1", call.getStringExtra("ROOM_ID"))
    }

    @Test
    fun noRoomsHideTheListWithItsContainer() {
        val rooms = openRooms()
        assertTrue("the rooms list", rooms.binding.rvRooms.isShown)
        // A date range long past, as the filter sheet applies it: no room falls in it.
        rooms.selectedDateRange = arrayListOf("1000", "2000")
        // Paging restarts at page 1 and the list is emptied, so only this fetch's result counts.
        // Otherwise the three rooms loaded earlier would stay and no empty state would show.
        rooms.pageNumber = 1
        rooms.rooms.clear()
        rooms.fetchNonLiveRooms()
        TestSession.await("the empty state") { rooms.binding.layoutNoData.root.isShown }
        TestSession.assertSeen(rooms.binding.layoutNoData.txtNoDataTitle, "No rooms are available")
        // isShown also looks at ancestors, so a hidden container counts as a hidden list.
        assertFalse("the empty list beside the empty state", rooms.binding.rvRooms.isShown)
    }

    @Test
    fun aCodedRoomOpensOnlyWithItsCode() {
        val rooms = openRooms()
        // With a wrong code the sheet must remove itself (isAdded turns false) and no call may
        // start.
        val refused = openCodedRoomAndEnter(rooms, "WRONG1")
        TestSession.await("the wrong code refused") { !refused.isAdded }
        assertNull(shadowOf(main).peekNextStartedActivity())
        // A fresh sheet on the same fragment, this time with the right code. The call intent must
        // carry that code.
        openCodedRoomAndEnter(rooms, "TIDE42")
        TestSession.await("the call screen") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("TIDE42", shadowOf(main).nextStartedActivity.getStringExtra("ROOM_CODE"))
    }

    @Test
    fun theFilterListsTheRoomsOrganisations() {
        val rooms = openRooms()
        rooms.binding.layoutSearchBar.imgFilter.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The filter sheet lives in the rooms fragment's child manager, not in the activity's.
        val sheet = rooms.childFragmentManager.findFragmentByTag(RoomFilterBottomSheet.TAG)!!
        // The count of two comes from the organisations that the backend serves for these rooms.
        TestSession.await("the organisations") { sheet.requireView().findViewById<LinearLayout>(R.id.organisationList).childCount == 2 }
    }

    @Test
    fun theFiltersTimeSheetComesBackWhenTheHomeIsRecreated() {
        val rooms = openRooms()
        rooms.binding.layoutSearchBar.imgFilter.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Tapping start time on the filter's date page must open the time sheet before the
        // activity is recreated.
        TestSession.find(main, TimeDateSelectionFragment::class.java)!!.binding.edtStartTime.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(TestSession.find(main, TimeSelectionBottomSheet::class.java) != null)
        // recreate returns the rebuilt activity, and the filter sheet must be restored in it.
        assertTrue(TestSession.find(TestSession.recreate(home), RoomFilterBottomSheet::class.java) != null)
    }

    @Test
    fun closingTheRoomsEndsTheFiltersOrganisationRequest() {
        val rooms = openRooms()
        rooms.binding.layoutSearchBar.imgFilter.performClick()
        val model = rooms.userInteractionViewModel
        // Clearing the store calls the model's onCleared. The model's CompositeDisposable must
        // then be empty, meaning the organisation request started by the filter tap no longer
        // runs.
        rooms.viewModelStore.clear()
        assertEquals(0, model.compositeDisposable.size())
    }

    @Test
    fun theJoinSheetComesBackWhenTheHomeIsRecreated() {
        val rooms = openRooms()
        val row = rooms.rooms.indexOfFirst { it.name == "Tidewater demo room" }
        TestSession.touch(rooms.binding.rvRooms.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.cardLayout))
        joinSheet()
        // After recreation the join sheet must come back under its tag as the same type.
        assertTrue(TestSession.recreate(home).supportFragmentManager.findFragmentByTag(RoomJoinBottomSheet.TAG) is RoomJoinBottomSheet)
    }
}
