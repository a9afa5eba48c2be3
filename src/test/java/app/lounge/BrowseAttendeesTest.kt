package app.lounge

import testing.FreshAppRule
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.FilterBottomSheetFragment
import com.torritra.exin2022.R
import com.torritra.viewmodels.people.PeopleFilterViewModel
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.search.SearchActivity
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
import java.time.Duration

/** The PEOPLE tab's attendees page lists the event's people by member group; its filter sheet lists each category's options, and the options picked (interests too) narrow the list; an on-site group's rows show the on-site icon. */
@RunWith(RobolectricTestRunner::class)
class BrowseAttendeesTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Signs in, opens the PEOPLE tab, turns to the attendees page and waits for its first answer. */
    private fun openAttendees(): PeopleFragment {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.mobileTabs.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val index = main.mobileTabs.indexOfFirst { it.eventSectionMetaName == "PEOPLE" }
        TestSession.chooseTab(main, index)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("PEOPLE", main.supportFragmentManager.findFragmentById(R.id.frmMainContainer)!!.tag)
        val people = main.supportFragmentManager.findFragmentByTag("PEOPLE") as PeopleFragment2
        people.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).setCurrentItem(1, false) // a swipe, settled (a smooth slide can stay settling under the test clock)
        val attendees = people.childFragmentManager.fragments.filterIsInstance<PeopleFragment>().first()
        TestSession.await("the attendees") { attendees.attendees.isNotEmpty() }
        return attendees
    }

    private fun shownNames(people: PeopleFragment): List<String> {
        val list = people.requireBinding().rvDelegatesListMain
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return rowNames(list, R.id.nameText)
    }

    /** The names [rows] draws, each read from its row's [nameId] view. */
    private fun rowNames(rows: RecyclerView, nameId: Int) = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(nameId).text.toString() }

    /** The category button of [group] that reads [words]. */
    private fun button(group: RadioGroup, words: String) = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text == words }

    @Test
    fun browseAttendees() {
        val people = openAttendees()
        assertEquals(listOf("Mira Tallis", "Ines Kowal", "Leo Marchetti"), shownNames(people))
        // the Attendee group attends on site (hybrid), so its rows show the on-site icon
        val icon = people.requireBinding().rvDelegatesListMain.getChildAt(0).findViewById<ImageView>(R.id.hybridIcon)
        assertEquals(R.drawable.ic_hybrid_on_site, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun memberGroupTabListsThatGroup() {
        val people = openAttendees()
        val group = people.requireBinding().radioGrpSelection
        val exhibitors = button(group, "Exhibitor")
        TestSession.touch(exhibitors) // a finger on the button, as the listener asks
        TestSession.await("the exhibitors group") { people.attendees.none { it.firstName == "Mira" } && people.attendees.isNotEmpty() }
        assertEquals(listOf("Arun Castell", "Priya Okonkwo", "Tomas Reyes"), shownNames(people))
    }

    @Test
    fun filterSheetOptionsNarrowTheList() {
        val attendees = openAttendees()
        val peopleTab = attendees.requireParentFragment() as PeopleFragment2
        TestSession.await("the filter categories") { !peopleTab.filterFields.isNullOrEmpty() }
        TestSession.touch(peopleTab.requireView().findViewById(R.id.imgFilter))
        val sheet = peopleTab.childFragmentManager.findFragmentByTag(FilterBottomSheetFragment.TAG) as FilterBottomSheetFragment
        fun options(tab: Int): List<String> {
            val page = sheet.fragments[tab].fragment as PeopleFilterFragment
            return page.filterAdapter?.tagList?.map { it.title } ?: emptyList()
        }
        TestSession.awaitLater("the first category's options") { options(0).isNotEmpty() }
        assertEquals(listOf("Freeland"), options(0))
        fun pick(tab: Int, option: String) {
            sheet.layoutBottomSheetDorteRexBinding.tabLayout.getTabAt(tab)!!.select()
            val rows = (sheet.fragments[tab].fragment as PeopleFilterFragment).fragmentLayoutBinding.filterRecyclerView
            TestSession.awaitLater(option) { rows.findViewHolderForAdapterPosition(options(tab).indexOf(option)) != null }
            rows.findViewHolderForAdapterPosition(options(tab).indexOf(option))!!.itemView.findViewById<View>(R.id.linShaped).performClick()
        }
        pick(2, "Product designer")
        pick(2, "Data analyst")
        pick(5, "Data") // the Interests tab
        sheet.bottomSheet.findViewById<View>(R.id.llApply)!!.performClick()
        TestSession.await("the narrowed list") { shownNames(attendees) == listOf("Ines Kowal") }
    }

    /** Scroll callbacks at the end of a category's options, before its next page is in, ask for that page once. */
    @Test
    fun filterSheetAsksForTheNextPageOnce() {
        val attendees = openAttendees()
        val peopleTab = attendees.requireParentFragment() as PeopleFragment2
        TestSession.await("the filter categories") { !peopleTab.filterFields.isNullOrEmpty() }
        TestSession.touch(peopleTab.requireView().findViewById(R.id.imgFilter))
        val sheet = peopleTab.childFragmentManager.findFragmentByTag(FilterBottomSheetFragment.TAG) as FilterBottomSheetFragment
        val page = sheet.fragments[0].fragment as PeopleFilterFragment
        TestSession.awaitLater("the first category's options") { page.filterAdapter?.tagList?.isNotEmpty() == true }
        // the requests the sheet's pages are asked by, counted as each starts
        val pages = ViewModelProvider(peopleTab.requireActivity())[PeopleFilterViewModel::class.java]
        var asked = 0
        pages.loading.observeForever { asked++ }
        fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        settle()
        asked = 0
        // the options' list, 10 px of it in view, moved by a finger in two steps
        val rows = page.fragmentLayoutBinding.filterRecyclerView
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 10)
        rows.scrollBy(0, 2)
        rows.scrollBy(0, 2)
        TestSession.await("the next page asked for") { asked > 0 }
        settle()
        assertEquals("the pages asked for", 1, asked)
    }

    @Test
    fun searchFindsSpeakersAndAttendees() {
        val peopleTab = openAttendees().requireParentFragment()
        peopleTab.requireView().findViewById<View>(R.id.edtTxtSearch).performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(peopleTab.requireActivity()).nextStartedActivity).setup().get()
        search.binding.searchLayoutWithBack.edtTxtSearch.setText("Tomas")
        TestSession.await("the people found") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); search.speakers.isNotEmpty() && search.attendees.isNotEmpty()
        }
        TestSession.assertSeen(search.binding.peopleResultText, "the result count")
        TestSession.assertSeen(search.binding.rvSpeakers, "the speakers found")
        TestSession.assertSeen(search.binding.rvDelegates, "the attendees found")
        // a "z" typed after it: no one is called Tomasz, so no speaker is listed (not the last search's Tomas Reyes)
        val field = search.binding.searchLayoutWithBack.edtTxtSearch
        field.append("z")
        TestSession.await("the search for Tomasz") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); !search.speakerReset }
        assertEquals("the speakers listed for Tomasz", emptyList<String>(), search.speakers.map { it.name })
        TestSession.await("the no-result words") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); search.binding.noResultLayout.isShown }
        TestSession.assertSeen(search.binding.noResultLayout, "the no-result words")
        assertTrue("speaker rows are on screen for Tomasz", !search.binding.rvSpeakers.isShown || rowNames(search.binding.rvSpeakers, R.id.txtExhibitorName).isEmpty())
        // the z deleted again; the Speakers category lists Tomas Reyes, and no attendee row stays on screen beside it
        field.text.delete(5, 6)
        TestSession.await("the people found again") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); search.speakers.isNotEmpty() && search.attendees.isNotEmpty()
        }
        val group = search.binding.radioGrpSelection
        TestSession.touch(button(group, search.speakerLabel))
        TestSession.await("the speakers category") { search.subPageIndex == 0 && search.speakers.isNotEmpty() }
        TestSession.assertSeen(search.binding.rvSpeakers, "the speakers found")
        assertEquals(listOf("Tomas Reyes"), rowNames(search.binding.rvSpeakers, R.id.txtExhibitorName))
        assertFalse("attendee rows are on screen in the Speakers category", search.binding.rvDelegates.isShown)
        // the Attendees category searches the typed words again, not the whole directory (Mira, Ines, Leo ...), and no speaker row stays
        TestSession.touch(button(group, search.attendeeLabel))
        TestSession.await("the attendees category") { search.subPageIndex == 1 && search.attendees.isNotEmpty() }
        assertEquals(listOf("Tomas Reyes"), search.attendees.map { "${it.firstName} ${it.lastName}" })
        assertEquals(listOf("Tomas Reyes"), rowNames(search.binding.rvDelegates, R.id.nameText))
        assertFalse("speaker rows are on screen in the Attendees category", search.binding.rvSpeakers.isShown)
        val line = search.binding.tvAttendeeResultCount.text.toString()
        assertTrue("the result line names \"$line\"", line.endsWith("found for Tomas"))
    }
}
