package com.torritra.ui.activity.feed

import testing.FreshAppRule
import com.torritra.models.feeds.FeedsItem
import android.view.View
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

/** J47: a text post is sent; the screen closes and hands the new post to the feed. A link card shows once a link is typed. */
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
        assertEquals(View.GONE, card.visibility)
        create.binding!!.descriptionInput.setText("Lanterns at dusk on the quay https://harbor.example.org/lanterns")
        TestSession.await("the link card") { card.visibility == View.VISIBLE }
        create.binding!!.btnPost.performClick()
        TestSession.await("the post to be sent") { create.isFinishing }
        val sent = shadowOf(TestSession.context as android.app.Application).broadcastIntents.last()
        val post = sent.getSerializableExtra("CreateFeedData") as FeedsItem
        assertEquals("Lanterns at dusk on the quay https://harbor.example.org/lanterns" to "harbor.example.org", post.info to post.title)
    }
}
