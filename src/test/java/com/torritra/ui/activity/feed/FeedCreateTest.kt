/*
 * Covers the post composer, FeedCreateActivity, and the feed that lists what it posts. The first
 * test types text with a link, waits for the link card and the template list, posts, and reads the
 * newest app broadcast to check the post's info and its title, the link's host. The second test
 * answers the image pick with a small PNG written to the cache, waits for the upload to end, and
 * posts. It then opens the home screen, switches to the Feed tab, and checks that the post
 * carrying the uploaded file's name is shown as an image row.
 */
package com.torritra.ui.activity.feed

import testing.FreshAppRule
import com.torritra.models.feeds.FeedsItem
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import app.feed.presenter.FeedsFragment
import app.lounge2.FeedsAdapter
import com.torritra.ui.activity.main.MainActivity
import databinding.FeedHeaderRowBinding
import databinding.FeedImageBinding
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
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

/** A text post is sent; the screen closes and hands the new post to the feed. A link card shows once a link is typed. A photo post is listed with its image. */
@RunWith(RobolectricTestRunner::class)
class FeedCreateTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    @Test
    fun createAPostTheBackendKeeps() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val create = Robolectric.buildActivity(FeedCreateActivity::class.java).setup().get()
        val card = create.binding!!.linkPreviewLayout
        // The card stays hidden until a link is found in the text, so its visibility serves as the
        // signal.
        assertEquals(View.GONE, card.visibility)
        create.binding!!.descriptionInput.setText("Lanterns at dusk on the quay https://harbor.example.org/lanterns")
        TestSession.await("the link card") { card.visibility == View.VISIBLE }
        TestSession.await("the templates") { create.binding!!.templateList.childCount > 0 }
        TestSession.assertSeen(card, "the link card")
        create.binding!!.btnPost.performClick()
        TestSession.await("the post to be sent") { create.isFinishing }
        // The Application shadow records the broadcasts sent through the app context; last() takes
        // the most recent one, read after the screen began finishing.
        val sent = shadowOf(TestSession.context as android.app.Application).broadcastIntents.last()
        val post = sent.getSerializableExtra("CreateFeedData") as FeedsItem
        // Pairing the two values compares both in one assert: info is the full text, and title is
        // the host taken from the typed URL.
        assertEquals("Lanterns at dusk on the quay https://harbor.example.org/lanterns" to "harbor.example.org", post.info to post.title)
    }

    @Test
    fun aPhotoPostIsListedWithItsImage() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val create = Robolectric.buildActivity(FeedCreateActivity::class.java).setup().get()
        TestSession.assertSeen(create.binding!!.attachImage, "the photo button")
        create.binding!!.attachImage.performClick()
        val photo = File(create.cacheDir, "lanterns.png")
        // A 40 by 30 bitmap compressed as PNG gives the pick result a real image file to read.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The screen's own pick Intent is passed back so the result answers that request;
        // RESULT_OK with the file's Uri acts as the chosen image.
        shadowOf(create).receiveResult(shadowOf(create).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Both conditions must hold together: an enabled Post button and a hidden progress bar
        // mark the upload's end.
        TestSession.await("the photo's upload") { create.binding!!.btnPost.isEnabled && create.binding!!.progressBar.visibility == View.GONE }
        create.binding!!.btnPost.performClick()
        TestSession.await("the post to be sent") { create.isFinishing }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.tabs.any { it.tabName == "Feed" } }
        // Advances the main looper 600 ms, so work posted with a delay after the menu loads runs
        // before the tab is chosen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        TestSession.chooseTab(main, main.tabs.indexOfFirst { it.tabName == "Feed" })
        var feed: FeedsFragment? = null
        TestSession.await("the feed rows") {
            feed = main.supportFragmentManager.findFragmentByTag("FEED") as FeedsFragment?
            feed?.feedsAdapter?.itemCount ?: 0 > 0 && feed!!.binding.feedsRecyclerView.childCount > 0
        }
        val header = feed!!.binding.feedsRecyclerView.findViewHolderForAdapterPosition(0) as FeedsAdapter.FeedRowHolder
        // Row 0 is the create-a-post header, so post rows start at position 1.
        TestSession.assertSeen((header.binding as FeedHeaderRowBinding).createPostText, "the create-a-post row")
        // indexOfFirst gives -1 if no post has the uploaded thumb; the holder lookup then returns
        // null and the cast below fails.
        val position = feed!!.feedsAdapter!!.items.indexOfFirst { it.image?.thumb == create.uploadedFileName }
        val list = feed!!.binding.feedsRecyclerView
        list.measure(0, 0)
        // A tall 8000-pixel layout binds enough rows that the holder at the found position exists.
        list.layout(0, 0, 1080, 8000)
        assertTrue((list.findViewHolderForAdapterPosition(position) as FeedsAdapter.FeedRowHolder).binding is FeedImageBinding)
    }
}
