/*
 * Exercises the reception fragment, which MainActivity shows in its container once the home tabs
 * arrive, without any tab being chosen. openReception signs in, builds MainActivity, waits for the
 * tabs, idles 600 ms and casts the container's fragment. The sections load separately, so each
 * test waits on the adapters or rows it needs. It then checks counts and visibility, the intent
 * sent by the rooms "view all", or a featured speaker's bookmark followed by the profile sheet
 * reading that bookmark back.
 */
package app.lounge

import testing.FreshAppRule
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.bottomsheet.SpeakerProfileSheet
import com.torritra.exin2022.R
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.main.MainActivity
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

/** The reception tab of the home shell loads its sections, opens their "view all" screens, and bookmarks and opens its featured speakers. */
@RunWith(RobolectricTestRunner::class)
class ReceptionTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    private fun openReception(): ReceptionFragment {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.tabs.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The cast fails unless reception is the fragment shown first.
        return main.supportFragmentManager.findFragmentById(R.id.frmMainContainer) as ReceptionFragment
    }

    @Test
    fun receptionShowsBannersAndRooms() {
        val reception = openReception()
        // The two adapters are set separately, so the wait checks both before the counts are read.
        TestSession.await("the banners and rooms") {
            reception.binding?.viewPagerEventBanner?.adapter != null && reception.binding?.roomsList?.adapter != null
        }
        // The backend serves two banners and one room.
        assertEquals(2, reception.binding!!.viewPagerEventBanner.adapter!!.itemCount)
        assertEquals(1, reception.binding!!.roomsList.adapter!!.itemCount)
        TestSession.await("the sponsor ads") { reception.binding!!.upItemsContainer.vpWelcomeContainer.adapter != null }
        TestSession.assertSeen(reception.binding!!.upItemsContainer.vpWelcomeContainer, "the sponsor ads")
        TestSession.assertSeen(reception.binding!!.roomsList, "the rooms")
        // ?: binds tighter than >, so this compares the item count, or 0 while no adapter is set,
        // with 0, and the wait keeps polling until rows exist.
        TestSession.await("my meetings") { reception.binding!!.meetingsList.adapter?.itemCount ?: 0 > 0 }
        TestSession.assertSeen(reception.binding!!.meetingsList, "my meetings")
        TestSession.await("the live sessions") { reception.binding!!.rvLiveSessionsList.adapter?.itemCount ?: 0 > 0 }
        // getChildAt(0) needs the first session row laid out; the speakers list inside that row
        // must be visible.
        TestSession.assertSeen(reception.binding!!.rvLiveSessionsList.getChildAt(0).findViewById(R.id.rvSpeakers), "the live session's speakers")
        TestSession.await("the featured speakers") { reception.binding!!.rvFeaturedSpeakers.adapter?.itemCount ?: 0 > 0 }
        TestSession.assertSeen(reception.binding!!.rvFeaturedSpeakers.getChildAt(0).findViewById(R.id.ivBookmark), "a speaker's bookmark")
    }

    @Test
    fun roomsViewAllOpensTheRoomsList() {
        val reception = openReception()
        TestSession.await("the rooms") { reception.binding!!.roomsList.adapter != null }
        TestSession.touch(reception.binding!!.txtRoomsViewAll)
        // nextStartedActivity returns and removes the intent the touch recorded; the view-all
        // screen itself is not built here.
        val next = shadowOf(reception.requireActivity()).nextStartedActivity
        assertEquals(ViewAllNavigationActivity::class.java.name, next.component?.className)
        // LOAD_FRAGMENT names the screen that ViewAllNavigationActivity loads, the same extra that
        // LeaderBoardTest sets by hand.
        assertEquals("ROOMS", next.getStringExtra("LOAD_FRAGMENT"))
    }

    /** The featured speaker row showing [name]. */
    private fun speakerRow(reception: ReceptionFragment, name: String): View {
        val list = reception.binding!!.rvFeaturedSpeakers
        var row: View? = null
        // Polls because rows exist only once the list has bound them, and only laid-out children
        // are searched; row keeps the match found on the last poll.
        TestSession.await("the featured speakers") {
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvName).text == name }; row != null
        }
        return row!!
    }

    @Test
    fun bookmarkAFeaturedSpeakerThenOpenTheirProfile() {
        val reception = openReception()
        val bookmark = speakerRow(reception, "Halima Stroud").findViewById<ImageView>(R.id.ivBookmark)
        TestSession.touch(bookmark)
        // Waits for the bookmark call's answer, so the profile request made next sees the stored
        // bookmark.
        TestSession.await("the bookmark's answer") { reception.exhibitorAddBookMarkViewModel.response.value != null }
        TestSession.touch(speakerRow(reception, "Halima Stroud"))
        val manager = reception.requireActivity().supportFragmentManager
        val sheet = manager.findFragmentByTag(SpeakerProfileSheet.TAG) as SpeakerProfileSheet
        // The sheet receives the backend id of the touched row.
        assertEquals("s3", sheet.speakerId)
        TestSession.await("Halima Stroud's profile") { sheet.peopleDetail != null }
        assertEquals(true, sheet.peopleDetail!!.isBookmark) // the backend kept the bookmark
    }
}
