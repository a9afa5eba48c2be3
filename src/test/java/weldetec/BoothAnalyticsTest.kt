package weldetec

import testing.FreshAppRule
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torritra.exin2022.R
import exhibitor.sheets.DeleteProductSheet
import androidx.fragment.app.Fragment
import app.ui.AppPrefs
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import server.StandInBackendRule
import app.bottomsheet.PeopleProfileSheet
import org.junit.Assert.assertTrue
import testing.TestSession

/** The booth's analytics tab shows the engagement figures and the booth's active and top users. */
@RunWith(RobolectricTestRunner::class)
class BoothAnalyticsTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Signs in the booth manager, lets Main's navigate call and state answer land, opens the console on [page]. */
    private fun openConsole(page: Int): WeldeTecActivity {
        ShadowLog.stream = System.out
        TestSession.signIn("priya.okonkwo@example.com", "booth123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the navigate call stores the booth, the state answer the event's type (a hybrid event adds leads scanned)
        TestSession.await("the booth and the event's state") {
            AppPrefs.getInstance(TestSession.context)!!.getInt("PartnerId", 0) > 0 && main.get().stateCallResponse != null
        }
        main.pause().stop()
        val intent = Intent(TestSession.context, WeldeTecActivity::class.java).putExtra("EC_NAVIGATION_PAGE", page)
        return Robolectric.buildActivity(WeldeTecActivity::class.java, intent).setup().get()
    }

    private inline fun <reified T : Fragment> WeldeTecActivity.page(): T {
        val tabs = supportFragmentManager.fragments.filterIsInstance<WeldeTecFragment>().first()
        return tabs.childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /** The tabs load after a short delay(200) on the main looper: let the looper's clock run past it. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))

    /** The row the list's adapter binds at [position] (the pager's page is not laid out here). */
    private fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun analyticsTabShowsFiguresAndTopUsers() {
        val analytics = openConsole(0).page<WeldeTecAnalyticsFragment>()
        // nine figures and, the event being hybrid, the leads scanned
        TestSession.await("the analytics") { settle(); analytics.binding.summaryRecyclerView.adapter?.itemCount == 10 }
        TestSession.await("the top users") { settle(); (analytics.binding.topUsersRecycler.adapter?.itemCount ?: 0) > 0 }
        assertTrue((analytics.binding.analyticsRecyclerView.adapter?.itemCount ?: 0) > 0)
        assertEquals("2", analytics.binding.totalUsersText.text.toString())
        // the engaged users, their search and export lie below the figures, within reach
        for ((view, what) in listOf(analytics.binding.searchLayout.etSearch to "search", analytics.binding.llExportEngageUser to "export", analytics.binding.rvTopUsers to "list"))
            TestSession.assertSeen(view, "the engaged users' $what")
        for (list in listOf(analytics.binding.summaryRecyclerView, analytics.binding.analyticsRecyclerView, analytics.binding.topUsersRecycler)) {
            list.measure(0, 0); list.layout(0, 0, 1080, 3000)
            assertTrue("rows shown in ${list.resources.getResourceEntryName(list.id)}", list.childCount > 0)
        }
    }

    @Test
    fun analyticsTabTouchedAgainListsItsSummary() {
        val console = openConsole(0)
        val analytics = console.page<WeldeTecAnalyticsFragment>()
        TestSession.await("the analytics") { settle(); analytics.binding.summaryRecyclerView.adapter?.itemCount == 10 }
        // the owner touches Team members, Engagement, then Analytics again, and the pager hands back the same page
        val pager = console.supportFragmentManager.fragments.filterIsInstance<WeldeTecFragment>().first().binding
        for (tab in intArrayOf(2, 5, 0)) {
            TestSession.touch(pager.tabWeldeTec.getTabAt(tab)!!.view)
            // Robolectric draws no frames: the pager's slide ends when a frame's draw calls computeScroll
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            repeat(2) { pager.viewPagerWeldeTec.computeScroll(); settle() }
        }
        assertTrue(analytics === console.page<WeldeTecAnalyticsFragment>())
        TestSession.await("the analytics again") { settle(); analytics.binding.summaryRecyclerView.adapter?.itemCount == 10 }
    }

    @Test
    fun aVisitorsTapsLandInTheirCounts() {
        // a visitor opens the expo hall's first booth, taps its call to action, then its WhatsApp link
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val visitor = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = visitor.get()
        TestSession.await("the home tabs") { home.mobileTabs.isNotEmpty() }
        val index = home.mobileTabs.indexOfFirst { it.eventSectionMetaName == "VIRTUAL_BOOTH" }
        home.onTabClick(index, home.binding.rvTabs.findViewHolderForAdapterPosition(index)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val tabs = home.supportFragmentManager.findFragmentByTag("VIRTUAL_BOOTH")!!
        TestSession.await("the booths") { (tabs.childFragmentManager.fragments.filterIsInstance<dorterex.DorteRexFragment>().firstOrNull()?.exhibitorAdapter?.itemCount ?: 0) > 0 }
        val list = tabs.childFragmentManager.fragments.filterIsInstance<dorterex.DorteRexFragment>().first().fragmentDorteRexBinding.dorteRexRecyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 6000)
        list.getChildAt(0).findViewById<View>(R.id.boothCard).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val booth = home.supportFragmentManager.fragments.filterIsInstance<app.dorterex.DorteRexViewProfileBottomSheetFragment>().last()
        TestSession.await("the booth's profile") { booth.exhibitorDetail != null }
        for (tap in listOf(booth.binding.tvCtaButton, booth.binding.llWhatsApp)) {
            home.analyticsViewModel.analyticsResponse.value = null
            tap.performClick()
            TestSession.await("the tracked tap's answer") { home.analyticsViewModel.analyticsResponse.value != null }
        }
        // then downloads the booth's file from its more icon's menu
        val files = booth.binding.rvFiles
        files.measure(0, 0); files.layout(0, 0, 1080, 2000)
        home.analyticsViewModel.analyticsResponse.value = null
        files.getChildAt(0).findViewById<View>(R.id.imgMore).performClick()
        shadowOf(home.application).latestPopupWindow.contentView.findViewById<View>(R.id.layoutDownload).performClick()
        TestSession.await("the tracked download's answer") { home.analyticsViewModel.analyticsResponse.value != null }
        visitor.pause().stop()
        // the owner's console counts one CTA click and one download; the social link is no CTA click and no profile view (the seed's two and this visit's)
        val analytics = openConsole(0).page<WeldeTecAnalyticsFragment>()
        TestSession.await("the analytics") { settle(); analytics.binding.summaryRecyclerView.adapter != null }
        assertEquals(1, analytics.ctaCount)
        assertEquals(1, analytics.profileDownloadCount)
        assertEquals(3, analytics.profileViewCount)
    }

    @Test
    fun exportOpensTheDownload() {
        val analytics = openConsole(0).page<WeldeTecAnalyticsFragment>()
        TestSession.await("the analytics") { settle(); analytics.binding.summaryRecyclerView.adapter != null }
        analytics.binding.llExportEngageUser.performClick()
        TestSession.await("the download opened") { settle(); shadowOf(analytics.requireActivity()).peekNextStartedActivity()?.data != null }
    }
}
