package com.torritra.ui.activity.feed

import testing.FreshAppRule
import android.content.Intent
import android.view.View
import app.feed.presenter.FeedsFragment
import com.torritra.exin2022.R
import com.torritra.ui.activity.main.MainActivity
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

/** J48: a post opened from the feed shows its comments and takes a new one. */
@RunWith(RobolectricTestRunner::class)
class FeedDetailTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** The Intent the feed's first post row starts when its comment count is tapped. */
    private fun firstPostIntent(): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.tabs.any { it.tabName == "Feed" } }
        main.openTab(main.tabs.first { it.tabName == "Feed" })
        var feed: FeedsFragment? = null
        TestSession.await("the feed rows") {
            feed = main.supportFragmentManager.findFragmentByTag("FEED") as FeedsFragment?
            feed?.binding?.feedsRecyclerView?.childCount ?: 0 > 1
        }
        val rows = feed!!.binding.feedsRecyclerView
        (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<View>(R.id.commentCount) }.first().performClick()
        return shadowOf(main).nextStartedActivity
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
        detail.binding!!.commentInput.setText("See you all at the quay")
        detail.binding!!.sendButton.performClick()
        TestSession.await("the new comment") { detail.commentsAdapter?.comments?.size ?: 0 > 2 }
        assertTrue(openDetail(intent).commentsAdapter!!.comments!!.any { it.comment == "See you all at the quay" })
    }
}
