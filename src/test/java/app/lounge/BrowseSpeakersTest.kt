/*
 * Drives the speakers page under the PEOPLE tab of a Robolectric-built MainActivity, with a
 * FreshAppRule for each test and one backend rule for the class. openSpeakers is the shared entry.
 * It signs in, waits for the home tabs, chooses the PEOPLE tab and waits until the speakers
 * fragment holds its first list, so every test starts from a loaded page. shownNames lays the list
 * out by hand to read the names drawn. rowOf finds a row's holder through its index in the
 * fragment's speakers list. The tests check the order shown, the category filter, a bookmark round
 * trip and the profile sheet.
 */
package app.lounge

import testing.FreshAppRule
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import app.bottomsheet.SortBottomSheet
import app.bottomsheet.SpeakerProfileSheet
import com.torritra.exin2022.R
import com.torritra.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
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
import java.time.Duration

/** The PEOPLE tab's speakers page lists the event's speakers, filters them by category, bookmarks them and opens their profiles. */
@RunWith(RobolectricTestRunner::class)
class BrowseSpeakersTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        // @ClassRule needs a static field, which @JvmField inside the companion object provides,
        // so one backend serves every test in the class.
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Signs in, opens the PEOPLE tab from the home menu and waits for the speakers page's first answer. */
    private fun openSpeakers(): SpeakersFragment {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.mobileTabs.isNotEmpty() }
        // Runs queued main-looper work while advancing the clock 600 ms, so posted tasks and short
        // delays finish before a tab is chosen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Finds the tab by its section meta name instead of a fixed position; if no tab matches,
        // indexOfFirst yields -1 and that is what chooseTab receives.
        val index = main.mobileTabs.indexOfFirst { it.eventSectionMetaName == "PEOPLE" }
        TestSession.chooseTab(main, index)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The container's current fragment must carry the PEOPLE tag, which confirms the tab
        // switch committed before the lookup by tag below.
        assertEquals("PEOPLE", main.supportFragmentManager.findFragmentById(R.id.frmMainContainer)!!.tag)
        val people = main.supportFragmentManager.findFragmentByTag("PEOPLE") as PeopleFragment2
        // The speakers page is a child of the PEOPLE fragment; first() throws if it is not
        // attached yet.
        val speakers = people.childFragmentManager.fragments.filterIsInstance<SpeakersFragment>().first()
        TestSession.await("the speakers") { speakers.speakers.isNotEmpty() }
        return speakers
    }

    private fun shownNames(speakers: SpeakersFragment): List<String> {
        // Measuring and laying the list out at 1080 by 4000 px makes it create child rows; the
        // names returned come only from those rows, in screen order, not from all of the data.
        val list = speakers.binding!!.peopleList
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
    }

    @Test
    fun browseSpeakers() {
        val speakers = openSpeakers()
        assertEquals(listOf("Jonah Brandt", "Tomas Reyes", "Halima Stroud", "Oskar Lindqvist"), shownNames(speakers))
        val people = speakers.requireParentFragment()
        // Both the sort button and its sheet belong to the parent PEOPLE fragment, so the view
        // lookup and the tag lookup go through the parent.
        TestSession.touch(people.requireView().findViewById(R.id.imgSort))
        assertTrue("the sort sheet", people.childFragmentManager.findFragmentByTag(SortBottomSheet.TAG) is SortBottomSheet)
    }

    @Test
    fun categoryFilterShowsThatCategorysSpeakers() {
        val speakers = openSpeakers()
        // Reads every button in the category group and picks the one labelled Panelists; first
        // throws if no button has that label.
        val panelists = (0 until speakers.binding!!.categoryGroup.childCount)
            .map { speakers.binding!!.categoryGroup.getChildAt(it) as RadioButton }.first { it.text == "Panelists" }
        TestSession.touch(panelists) // a finger on the button, as the listener asks
        // Waits for the filtered answer by its size, two speakers, before reading the drawn rows.
        TestSession.await("the panelists") { speakers.speakers.size == 2 }
        assertEquals(listOf("Tomas Reyes", "Oskar Lindqvist"), shownNames(speakers))
    }

    /**
     * Maps the name to its adapter position through the fragment's speakers list; a holder exists
     * only for a row that is currently laid out, otherwise the !! throws.
     */
    private fun rowOf(speakers: SpeakersFragment, name: String): View =
        speakers.binding!!.peopleList.findViewHolderForAdapterPosition(speakers.speakers.indexOfFirst { it.name == name })!!.itemView

    @Test
    fun bookmarkASpeakerThenOpenTheirProfile() {
        val speakers = openSpeakers()
        val bookmark = rowOf(speakers, "Tomas Reyes").findViewById<ImageView>(R.id.ivBookmark)
        TestSession.touch(bookmark)
        // The icon switches as soon as it is touched, before any answer arrives, and is checked
        // through the resource the drawable was created from.
        assertEquals(R.drawable.ic_bookmark_selected, shadowOf(bookmark.drawable).createdFromResId)
        // Waits for the bookmark view model's response, so the profile opened next reads a
        // bookmark the backend has already stored.
        TestSession.await("the bookmark's answer") { speakers.addViewModel.response.value != null }
        TestSession.touch(rowOf(speakers, "Tomas Reyes"))
        val manager = speakers.requireActivity().supportFragmentManager
        // Runs the sheet's pending commit so that findFragmentByTag can see it.
        manager.executePendingTransactions()
        val sheet = manager.findFragmentByTag(SpeakerProfileSheet.TAG) as SpeakerProfileSheet
        // The sheet receives the backend id of the touched row.
        assertEquals("s2", sheet.speakerId)
        TestSession.await("Tomas Reyes's profile") { sheet.peopleDetail != null }
        assertEquals(true, sheet.peopleDetail!!.isBookmark) // the backend kept the bookmark
    }

    @Test
    fun aSpeakerWithNoAccountKeepsTheirProfileOpen() {
        val speakers = openSpeakers()
        TestSession.touch(rowOf(speakers, "Halima Stroud"))
        val manager = speakers.requireActivity().supportFragmentManager
        manager.executePendingTransactions()
        val sheet = manager.findFragmentByTag(SpeakerProfileSheet.TAG) as SpeakerProfileSheet
        TestSession.await("Halima Stroud's profile") { sheet.peopleDetail != null }
        // Idles again after the profile arrives so any follow-up work runs; the sheet must still
        // be added and show the name afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.isAdded)
        assertEquals("Halima Stroud", sheet.layoutBottomSheetBinding.tvName.text.toString())
    }
}
