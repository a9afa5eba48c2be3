package com.torritra.ui.activity.feed

import testing.FreshAppRule
import android.content.Intent
import android.view.View
import app.bottomsheet.FeedMoreDialogFragment
import app.bottomsheet.LikesBottomSheetFragment
import app.feed.presenter.FeedsFragment
import com.torritra.exin2022.R
import com.torritra.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.os.Looper
import java.time.Duration
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInBackendRule
import testing.TestSession

/** A post opened from the feed shows its comments and takes a new one; my own post can be deleted. */
@RunWith(RobolectricTestRunner::class)
class FeedDetailTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    private var feed: FeedsFragment? = null

    /** The Intent the feed's row of post [id] (or its first post row) starts when its comment count is touched, the feed opened by touch from the menu. */
    private fun firstPostIntent(id: String? = null): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.tabs.any { it.tabName == "Feed" } }
        // The feed's sponsor banner reads the state call the home screen caches on an io thread: a user opens the tab once it is written.
        val cache = main.stateCallViewModel.stateCallUseCase.stateCallRepository
        TestSession.await("the cached state call") { cache.getStateCall(config.EventIdProvider.getEventId()).blockingGet() != null }
        // The first tab opens half a second after the menu loads; the chosen one opens after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        TestSession.chooseTab(main, main.tabs.indexOfFirst { it.tabName == "Feed" })
        TestSession.await("the feed rows") {
            feed = main.supportFragmentManager.findFragmentByTag("FEED") as FeedsFragment?
            feed?.binding?.feedsRecyclerView?.adapter?.itemCount ?: 0 > 1
        }
        // The first post row (the list's row 1, under "Start a post") or the row of post [id], scrolled to.
        val rows = feed!!.binding.feedsRecyclerView
        val position = if (id == null) 1 else feed!!.feedsAdapter!!.items.indexOfFirst { it.id == id }
        rows.scrollToPosition(position)
        TestSession.await("the post's row") { rows.findViewHolderForAdapterPosition(position) != null }
        TestSession.touch(rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.commentCount))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FeedDetailActivity::class.java.name, intent.component?.className)
        return intent
    }

    private fun openDetail(intent: Intent): FeedDetailActivity {
        val detail = Robolectric.buildActivity(FeedDetailActivity::class.java, intent).setup().get()
        TestSession.await("the comments") { detail.commentsAdapter?.comments?.isNotEmpty() == true && detail.binding!!.commentsList.childCount > 0 }
        return detail
    }

    @Test
    fun postDetailShowsCommentsAndTakesANewOne() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val intent = firstPostIntent()
        val detail = openDetail(intent)
        TestSession.assertSeen(detail.binding!!.commentInput, "the comment field")
        TestSession.assertSeen(detail.binding!!.sendButton, "the comment button")
        val comments = detail.binding!!.commentsList
        val mine = (0 until comments.childCount).map { comments.getChildAt(it).findViewById<View>(R.id.optionsIcon) }.first { it.visibility == View.VISIBLE }
        TestSession.assertSeen(mine, "my comment's options")
        detail.binding!!.commentInput.setText("See you all at the quay")
        detail.binding!!.sendButton.performClick()
        TestSession.await("the new comment") { detail.commentsAdapter?.comments?.size ?: 0 > 2 }
        // The post's likes open the people who liked it.
        detail.binding!!.likesText.performClick()
        var likes: LikesBottomSheetFragment? = null
        TestSession.await("the likers") {
            likes = detail.supportFragmentManager.findFragmentByTag(LikesBottomSheetFragment.TAG) as LikesBottomSheetFragment?
            likes?.adapter?.itemCount ?: 0 > 1
        }
        val liker = likes!!.adapter!!.likes.last()
        TestSession.assertSeen(TestSession.findText(likes!!.dialog!!.window!!.decorView, "${liker.firstName} ${liker.lastName}")!!, "a liker's name")
        assertTrue(openDetail(intent).commentsAdapter!!.comments!!.any { it.comment == "See you all at the quay" })
    }

    @Test
    fun deletingMyPostClosesItAndTheFeedDropsIt() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val detail = Robolectric.buildActivity(FeedDetailActivity::class.java, firstPostIntent("f4")).setup().get()
        detail.binding!!.nameContainer.ivMore.performClick()
        TestSession.await("the post's menu") { detail.supportFragmentManager.findFragmentByTag(FeedMoreDialogFragment.TAG) != null }
        val sheet = detail.supportFragmentManager.findFragmentByTag(FeedMoreDialogFragment.TAG) as FeedMoreDialogFragment
        TestSession.assertSeen(sheet.dialog!!.findViewById(R.id.btnDelete), "Delete")
        sheet.dialog!!.findViewById<View>(R.id.btnDelete).performClick()
        TestSession.await("the post screen to close") { detail.isFinishing }
        assertTrue(sheet.dialog?.isShowing != true)
        TestSession.await("the feed to drop the post") { feed!!.feedsAdapter!!.items.none { it.id == "f4" } }
    }
}
