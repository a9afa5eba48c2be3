package com.torritra.ui.activity.feed

import testing.FreshAppRule
import com.torritra.models.feeds.FeedsItem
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

/** J47: a text post is sent; the screen closes and hands the new post to the feed. */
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
        create.binding!!.descriptionInput.setText("Lanterns at dusk on the quay")
        create.binding!!.btnPost.performClick()
        TestSession.await("the post to be sent") { create.isFinishing }
        val sent = shadowOf(TestSession.context as android.app.Application).broadcastIntents.last()
        assertEquals("Lanterns at dusk on the quay", (sent.getSerializableExtra("CreateFeedData") as FeedsItem).info)
    }
}
