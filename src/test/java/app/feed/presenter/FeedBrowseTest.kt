package app.feed.presenter

import testing.FreshAppRule
import androidx.databinding.ViewDataBinding
import app.bottomsheet.LikesBottomSheetFragment2
import app.lounge2.FeedsAdapter
import com.torritra.exin2022.R
import com.torritra.ui.activity.feed.FeedCreateActivity
import com.torritra.ui.activity.main.MainActivity
import databinding.FeedDetailContentBinding
import databinding.FeedImageBinding
import databinding.FeedTextBinding
import databinding.FeedViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The FEED tab, opened by touch from the menu, starts a post and shows the event's posts, each laid out by its type, and says when a search finds none; a like and a vote show the right counts. */
@RunWith(RobolectricTestRunner::class)
class FeedBrowseTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    private lateinit var home: org.robolectric.android.controller.ActivityController<MainActivity>

    private fun openFeed(): FeedsFragment {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = home.get()
        TestSession.await("the home tabs") { main.tabs.any { it.tabName == "Feed" } }
        // The feed's sponsor banner reads the state call the home screen caches on an io thread: a user opens the tab once it is written.
        val cache = main.stateCallViewModel.stateCallUseCase.stateCallRepository
        TestSession.await("the cached state call") { cache.getStateCall(config.EventIdProvider.getEventId()).blockingGet() != null }
        // The first tab opens half a second after the menu loads; the chosen one opens after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        TestSession.chooseTab(main, main.tabs.indexOfFirst { it.tabName == "Feed" })
        var feed: FeedsFragment? = null
        TestSession.await("the feed rows") {
            feed = main.supportFragmentManager.findFragmentByTag("FEED") as FeedsFragment?
            feed?.feedsAdapter?.itemCount ?: 0 > 0 && feed!!.binding.feedsRecyclerView.childCount > 0
        }
        return feed!!
    }

    /** The row of post [id] as the list lays it out. */
    private fun row(feed: FeedsFragment, id: String): ViewDataBinding {
        val list = feed.binding.feedsRecyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 8000)
        val position = feed.feedsAdapter!!.items.indexOfFirst { it.id == id }
        return (list.findViewHolderForAdapterPosition(position) as FeedsAdapter.FeedRowHolder).binding
    }

    @Test
    fun browseTheFeedShowsTheSeedPosts() {
        val feed = openFeed()
        // "Start a post" at the top of the list opens the post editor.
        TestSession.touch(feed.binding.feedsRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.createPostText))
        assertEquals(FeedCreateActivity::class.java.name, shadowOf(feed.requireActivity()).nextStartedActivity.component?.className)
        assertEquals(listOf("f1", "f2", "f3", "f4"), feed.feedsItems!!.mapNotNull { it.id }.sorted())
        assertTrue(row(feed, "f2") is FeedImageBinding)
        assertEquals("Which talk are you most excited about?", (row(feed, "f3") as FeedDetailContentBinding).pollQuestion.text.toString())
        val author = (row(feed, "f1") as FeedTextBinding).feedNameContainer
        assertEquals("Sana Ferreira", author.userName.text.toString())
        assertTrue(author.postTime.text.isNotEmpty())

        // A search with no hits says so: the search runs once the typing has paused half a second.
        feed.binding.siFeedFilter.etv.setText("zeppelin")
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        TestSession.await("the empty search") { feed.binding.layoutEmptyFeeds.visibility == android.view.View.VISIBLE }
        val empty = feed.binding.emptyScreen
        assertEquals(feed.getString(R.string.NO_RESULT_FOUND), empty.txtEmptyTitle.text.toString())
        assertEquals(feed.getString(R.string.NO_RESULT_FOUND_DESCRIPTION), empty.txtEmptyDescription.text.toString())
        TestSession.assertSeen(empty.txtEmptyTitle, "No result found")
        // The cross beside the field clears the search.
        TestSession.assertSeen(feed.binding.siFeedFilter.ivCross, "the search's clear cross")
        TestSession.touch(feed.binding.siFeedFilter.ivCross)
        assertEquals("", feed.binding.siFeedFilter.etv.text.toString())
    }

    @Test
    fun voteAndLikeShowTheRightCounts() {
        val feed = openFeed()
        val list = feed.binding.feedsRecyclerView
        val f4 = feed.feedsAdapter!!.items.indexOfFirst { it.id == "f4" }
        list.scrollToPosition(f4)
        TestSession.await("the intro post's row") { list.findViewHolderForAdapterPosition(f4) != null }
        TestSession.touch(list.findViewHolderForAdapterPosition(f4)!!.itemView.findViewById(R.id.likeIcon))
        TestSession.await("the like") { feed.feedsAdapter!!.items.first { it.id == "f4" }.isLiked == true }
        val intro = row(feed, "f4") as FeedViewHolder
        assertEquals(feed.getString(R.string.COUNT_LIKES, "2"), intro.feedFooter.likeCount.text.toString())

        (row(feed, "f3") as FeedDetailContentBinding).optionsContainer.getChildAt(2).performClick()
        TestSession.await("the vote") { feed.feedsAdapter!!.items.first { it.id == "f3" }.result?.get("fo3") == 33.0 }
        val poll = row(feed, "f3") as FeedDetailContentBinding
        assertEquals("Charts panel (33%)", (poll.optionsContainer.getChildAt(2) as android.widget.TextView).text.toString())
        assertEquals("3", poll.totalVotes.text.toString())
    }

    @Test
    fun theInterestedSheetAsksForItsPostWhenTheHomeIsRecreated() {
        val feed = openFeed()
        val list = feed.binding.feedsRecyclerView
        val f4 = feed.feedsAdapter!!.items.indexOfFirst { it.id == "f4" }
        list.scrollToPosition(f4)
        TestSession.await("the intro post's row") { list.findViewHolderForAdapterPosition(f4) != null }
        // The first touch marks the post interesting; the second opens who is interested.
        TestSession.touch(list.findViewHolderForAdapterPosition(f4)!!.itemView.findViewById(R.id.txtInterested))
        TestSession.await("the interest") { feed.feedsAdapter!!.items.first { it.id == "f4" }.isIntrested == "true" }
        TestSession.touch(list.findViewHolderForAdapterPosition(f4)!!.itemView.findViewById(R.id.txtInterested))
        assertEquals("f4", TestSession.find(TestSession.recreate(home), LikesBottomSheetFragment2::class.java)!!.feedId)
    }
}
