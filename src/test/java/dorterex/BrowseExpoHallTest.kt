/*
 * Tests the VIRTUAL_BOOTH tab's expo hall under Robolectric. openExpoHall signs in, touches
 * through the home menu and returns the DorteRexFragment once its adapter has rows; it keeps the
 * activity controller in home so a test can recreate it. The tests touch tiles, the filter and the
 * search field, and check visibility with TestSession.assertSeen. Paging is driven through the
 * hall's limit and ExhibitorScrollListener. Search is followed into SearchActivity, whose nested
 * result lists are read by binding rows by hand through row and boothsListed. One test adds twelve
 * booths to the backend and resets it in finally, so the shared data returns to the seed.
 */
package dorterex

import testing.FreshAppRule
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dorterex.DorteRexViewProfileBottomSheetFragment
import app.dorterex.ExhibitorBoothDialog
import app.bottomsheet.FilterBottomSheetFragment
import com.torritra.ui.activity.search.SearchActivity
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
import org.robolectric.annotation.Config
import server.StandInBackendRule
import testing.TestSession
import java.time.Duration

/** The VIRTUAL_BOOTH tab's expo hall shows the event's booths as tiles and its categories, pages on as it scrolls; a tile's More and the filter open their sheets; its search opens a found booth and pages on as it scrolls. */
@RunWith(RobolectricTestRunner::class)
class BrowseExpoHallTest {
    /**
     * A new rule instance runs before each test, clearing the preference singletons and the
     * default event bus.
     */
    @get:Rule val fresh = FreshAppRule()

    companion object {
        // The data is reset to the seed once for the whole class, so any test that adds data must
        // reset it itself.
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Signs in, opens the VIRTUAL_BOOTH tab by touch from the home menu and waits for the hall's first answer. */
    private lateinit var home: org.robolectric.android.controller.ActivityController<MainActivity>

    /**
     * Each call signs in again and builds a new home activity, replacing home; the 600 ms idles
     * after the tabs load and after the choice let delayed posts run before the fragment lookups.
     */
    private fun openExpoHall(): DorteRexFragment {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = home.get()
        TestSession.await("the home tabs") { main.mobileTabs.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val index = main.mobileTabs.indexOfFirst { it.eventSectionMetaName == "VIRTUAL_BOOTH" }
        TestSession.chooseTab(main, index)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The !! fails if touching the menu added no fragment under the VIRTUAL_BOOTH tag.
        val tabs = main.supportFragmentManager.findFragmentByTag("VIRTUAL_BOOTH")!!
        TestSession.await("the hall") { tabs.childFragmentManager.fragments.any { it is DorteRexFragment } }
        val hall = tabs.childFragmentManager.fragments.filterIsInstance<DorteRexFragment>().first()
        // A null adapter counts as no booths, so the wait continues until the first answer fills
        // it.
        TestSession.await("the booths") { (hall.exhibitorAdapter?.itemCount ?: 0) > 0 }
        return hall
    }

    /** The row [adapter] binds at [position] (a result list inside a scrolling page is not laid out here). */
    private fun row(list: RecyclerView, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, position: Int): View {
        // The adapter is passed in separately so that a group row's inner list can be read the
        // same way; every call creates a new, parentless holder.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun browseExpoHall() {
        val hall = openExpoHall()
        val list = hall.fragmentDorteRexBinding.dorteRexRecyclerView
        val main = hall.requireActivity()
        // the first tile's More opens the booth's options sheet; the filter button opens the filter sheet
        TestSession.await("the first tile") { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.actionButton) != null }
        // The cast on the next line fails if this touch opened no dialog under that tag; the
        // dismiss clears it before the filter touch.
        TestSession.touch(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.actionButton))
        (main.supportFragmentManager.findFragmentByTag(ExhibitorBoothDialog.TAG) as ExhibitorBoothDialog).dismiss()
        // The filter button and search field belong to the hall's parent fragment, so the cast
        // fails if the hall has a different parent.
        TestSession.touch((hall.parentFragment as DorteRexFragment2).binding.searchLayout.filterButton)
        (main.supportFragmentManager.findFragmentByTag(FilterBottomSheetFragment.TAG) as FilterBottomSheetFragment).dismiss()
        // the search bar is on screen, also with the badge a set filter shows; the medium tile draws its people
        (hall.parentFragment as DorteRexFragment2).updateBadge(1)
        TestSession.assertSeen((hall.parentFragment as DorteRexFragment2).binding.searchLayout.searchEditText, "the hall's search field")
        TestSession.assertSeen(list, "the booth tiles")
        list.scrollToPosition(1)
        TestSession.await("the medium tile") { list.findViewHolderForAdapterPosition(1) != null }
        TestSession.assertSeen(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.peopleList), "the medium tile's people")
        // Measuring with unspecified specs and laying the list out 1080 by 6000 pixels gives all
        // three seed tiles a child view; the names are then read in child order.
        list.measure(0, 0); list.layout(0, 0, 1080, 6000)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.nameText).text.toString() }
        assertEquals(listOf("Tidewater Instruments", "Compass Works", "Saltline Services"), names)
        // The categories are compared as titles in this exact order.
        TestSession.await("the hall's categories") { hall.categories.map { it.title } == listOf("Hardware", "Services", "Software") }
    }

    @Test
    fun scrollingOnListsTheNextBooths() {
        val hall = openExpoHall()
        // The page size is set to 2 and applyFilters is called with two empty lists; with three
        // seed booths the first page holds exactly 2, and the second raises the count to 3.
        hall.limit = 2
        hall.applyFilters(arrayListOf(), arrayListOf())
        TestSession.await("the first page of two") { hall.exhibitorAdapter!!.itemCount == 2 }
        val list = hall.fragmentDorteRexBinding.dorteRexRecyclerView
        // The layout gives the rows child views before the scroll callback runs.
        list.measure(0, 0); list.layout(0, 0, 1080, 6000)
        // onScrolled is called directly on a new listener with a dy of 10, instead of scrolling
        // the list.
        ExhibitorScrollListener(hall).onScrolled(list, 0, 10)
        TestSession.await("the second page") { hall.exhibitorAdapter!!.itemCount > 2 }
        // All three seed booths are in the adapter in their seed order after the second page.
        assertEquals(listOf("Tidewater Instruments", "Compass Works", "Saltline Services"), hall.exhibitorAdapter!!.items.map { it.name })
    }

    @Test
    fun searchFindsABoothAndOpensIt() {
        val hall = openExpoHall()
        TestSession.touch((hall.parentFragment as DorteRexFragment2).binding.searchLayout.searchEditText)
        val intent = shadowOf(hall.requireActivity()).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component?.className)
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        // Setting the text starts the search; each poll moves the clock 150 ms so any delayed work
        // posted by the change can run.
        search.binding.searchLayoutWithBack.edtTxtSearch.setText("salt")
        TestSession.await("the results") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); search.binding.rclExhibitor.adapter?.itemCount == 1 }
        TestSession.assertSeen(search.binding.searchLayoutWithBack.edtTxtSearch, "the search field")
        TestSession.assertSeen(search.binding.rclExhibitor, "the booths found")
        TestSession.assertSeen(search.binding.rclExhibitor.getChildAt(0).findViewById(R.id.txtExhibitorName), "the booth's name")

        @Suppress("UNCHECKED_CAST")
        val group = row(search.binding.rclExhibitor, search.binding.rclExhibitor.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>, 0)
        val results = group.findViewById<RecyclerView>(R.id.rvExhibitors)
        @Suppress("UNCHECKED_CAST")
        val result = row(results, results.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>, 0)
        assertEquals("Saltline Services", result.findViewById<TextView>(R.id.txtExhibitorName).text.toString())
        result.findViewById<View>(R.id.layoutExhibitor).performClick()
        // Runs the click's posted work so the profile sheet is added before the lookup.
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet is added to the search activity's manager under its TAG; the cast fails if
        // none was added.
        val booth = search.supportFragmentManager.findFragmentByTag(DorteRexViewProfileBottomSheetFragment.TAG) as DorteRexViewProfileBottomSheetFragment
        TestSession.await("the booth's profile") { booth.exhibitorDetail != null }
        assertEquals("Saltline Services", booth.binding.tvExhibitorName.text.toString())
    }

    /** The booth names the search's grouped results (rclExhibitor, each group's rvExhibitors) list, in order. */
    @Suppress("UNCHECKED_CAST")
    private fun boothsListed(search: SearchActivity): List<String> {
        // A missing group adapter, or a group whose inner list has no adapter, adds no names.
        val groups = search.binding.rclExhibitor.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return emptyList()
        return (0 until groups.itemCount).flatMap { g ->
            val results = row(search.binding.rclExhibitor, groups, g).findViewById<RecyclerView>(R.id.rvExhibitors)
            val rows = results.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return@flatMap emptyList<String>()
            (0 until rows.itemCount).map { row(results, rows, it).findViewById<TextView>(R.id.txtExhibitorName).text.toString() }
        }
    }

    /** A booth search that finds more than its page of 10 lists the next booths once the page is scrolled to its end. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun boothSearchScrolledToItsEndListsTheNextPage() {
        // the test's own booths, twelve that the word finds (the rule's reset below drops them)
        val names = (1..12).map { "Fernhollow Forge $it" }
        // The ids run from 2101 to 2112 and the positions from 10 to 21, both taken from the
        // index; the codes run from FERN0 to FERN11.
        backend.add("exhibitors", names.mapIndexed { i, name ->
            """{"id": ${2101 + i}, "name": "$name", "category": "Hardware", "tags": [], "exhibitorCode": "FERN$i", "shortDesc": "Forged fittings.",
                "profileImg": "", "listBannerImage": "", "smallBannerImage": "", "boothSize": "SMALL", "isFeatured": false, "isLive": false,
                "position": ${10 + i}, "team": [], "products": [], "videos": [], "files": []}"""
        }.joinToString(",", "[", "]"))
        // finally resets the shared backend even when an assertion fails, because the class rule
        // resets the data only once.
        try {
            val hall = openExpoHall()
            TestSession.touch((hall.parentFragment as DorteRexFragment2).binding.searchLayout.searchEditText)
            val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(hall.requireActivity()).nextStartedActivity).setup().get()
            search.binding.searchLayoutWithBack.edtTxtSearch.setText("Fernhollow")
            // The first page must list exactly names 1 to 10 in order, out of the twelve added.
            TestSession.await("the first page") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); boothsListed(search) == names.take(10) }
            // Waits until the page content is taller than its window on the 360 by 640 dp screen,
            // then scrolls to its bottom.
            TestSession.scrollToEnd(search.binding.nestedSearch)
            // awaitLater moves the clock 100 ms on each poll, so delayed paging work can run.
            TestSession.awaitLater("the next page") { boothsListed(search).size > 10 }
            // All twelve names must appear in order once the second page has been added.
            assertEquals("the booths listed after the swipe to the end", names, boothsListed(search))
        } finally {
            backend.reset()
        }
    }

    @Test
    fun theBoothsOptionsSheetComesBackWhenTheHomeIsRecreated() {
        val list = openExpoHall().fragmentDorteRexBinding.dorteRexRecyclerView
        TestSession.await("the first tile") { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.actionButton) != null }
        TestSession.touch(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.actionButton))
        // The dialog is looked up by its tag in the manager of the recreated activity, which is
        // rebuilt through the controller that openExpoHall kept.
        assertTrue(TestSession.recreate(home).supportFragmentManager.findFragmentByTag(ExhibitorBoothDialog.TAG) is ExhibitorBoothDialog)
    }
}
