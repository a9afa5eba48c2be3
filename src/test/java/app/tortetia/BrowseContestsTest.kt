package app.tortetia

import testing.FreshAppRule
import android.view.View
import android.widget.TextView
import com.torritra.exin2022.R
import com.torritra.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInBackendRule
import testing.TestSession

/** The home menu opens the contests on the ongoing/upcoming/ended tabs, each list and count from the backend, with their sponsor banner; a tab turns to its list. */
@RunWith(RobolectricTestRunner::class)
class BrowseContestsTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Opens the contests by touch from the home screen's menu. */
    private fun openTabs(): ContestTabsFragment {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.tabs.any { it.tabName == "Contests" } }
        // The tabs read the state call the home screen caches on an io thread: a user opens one once it is written.
        val cache = main.stateCallViewModel.stateCallUseCase.stateCallRepository
        TestSession.await("the cached state call") { cache.getStateCall(config.EventIdProvider.getEventId()).blockingGet() != null }
        // The first tab opens half a second after the menu loads; the chosen one opens after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        TestSession.chooseTab(main, main.tabs.indexOfFirst { it.tabName == "Contests" })
        TestSession.await("the contest tabs") { main.supportFragmentManager.findFragmentByTag("ENGAGE") is ContestTabsFragment }
        return main.supportFragmentManager.findFragmentByTag("ENGAGE") as ContestTabsFragment
    }

    private fun list(tabs: ContestTabsFragment, i: Int) =
        tabs.childFragmentManager.fragments.filterIsInstance<ContestListFragment2>()[i]

    @Test
    fun browseContests() {
        val tabs = openTabs()
        TestSession.await("the ongoing contests") { list(tabs, 0).contestAdapter?.itemCount ?: 0 > 0 }
        val names = list(tabs, 0).contestAdapter!!.contestList.map { it.contestName.toString() }
        assertEquals(listOf("Best harbour photo", "Harbour quiz").sorted(), names.sorted())
        val count = tabs.binding.tabLayout.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tab_applied_filter_count)
        assertEquals("2", count.text.toString())
        val banner = tabs.binding.sponsorAdBanner.viewpagersponsoredBanner
        TestSession.await("the sponsor banner") { banner.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, banner.visibility)
        TestSession.await("the featured contests") { tabs.binding.contestViewPager.adapter?.itemCount ?: 0 > 0 }
        TestSession.assertSeen(tabs.binding.tabLayout, "the contest tabs")
        TestSession.assertSeen(count, "the ongoing count")
        TestSession.assertSeen(list(tabs, 0).binding.rvContests, "the ongoing contests")
        // the Upcoming tab turns the pager to the upcoming contests
        TestSession.touch(tabs.binding.tabLayout.getTabAt(1)!!.view)
        assertEquals(1, tabs.binding.viewPager.currentItem)
        TestSession.await("the upcoming contests") { list(tabs, 1).contestAdapter?.contestList?.map { it.contestName } == listOf("Sketch a lighthouse") }
    }

    @Test
    fun quizChipShowsOnlyQuizzes() {
        val tabs = openTabs()
        val ongoing = list(tabs, 0)
        TestSession.await("the ongoing contests") { ongoing.contestAdapter?.itemCount ?: 0 == 2 }
        val quizChip = ongoing.tagAdapter.createViewHolder(ongoing.binding.rvContestTypes, 0)
        ongoing.tagAdapter.bindViewHolder(quizChip, 3)
        quizChip.itemView.findViewById<View>(R.id.tagLayout).performClick()
        TestSession.await("the quiz list") { ongoing.contestAdapter?.itemCount == 1 }
        assertEquals("Harbour quiz", ongoing.contestAdapter!!.contestList[0].contestName)
    }
}
