package app.feed.presenter

import testing.FreshAppRule
import com.torritra.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInBackendRule
import testing.TestSession

/** J46: the FEED tab shows the event's posts. */
@RunWith(RobolectricTestRunner::class)
class FeedBrowseTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    @Test
    fun browseTheFeedShowsTheSeedPosts() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.tabs.any { it.tabName == "Feed" } }
        main.openTab(main.tabs.first { it.tabName == "Feed" })
        var feed: FeedsFragment? = null
        TestSession.await("the feed rows") {
            feed = main.supportFragmentManager.findFragmentByTag("FEED") as FeedsFragment?
            feed?.feedsAdapter?.itemCount ?: 0 > 0 && feed!!.binding.feedsRecyclerView.childCount > 0
        }
        assertEquals(listOf("f1", "f2", "f3", "f4"), feed!!.feedsItems!!.mapNotNull { it.id }.sorted())
    }
}
