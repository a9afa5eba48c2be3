package com.torritra.ui.activity

import testing.FreshAppRule
import android.os.Looper
import android.view.View
import app.lounge.ReceptionFragment
import com.torritra.exin2022.R
import com.torritra.ui.activity.main.MainActivity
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
import java.time.Duration

/**
 * The reception's welcome card opens the welcome video, which loads the event's video into its player page.
 * The stream itself does not play here (no network video); the player URL the app builds is checked.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeVideoTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    @Test
    fun welcomeCardPlaysTheEventsVideo() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.tabs.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val reception = main.supportFragmentManager.findFragmentById(R.id.frmMainContainer) as ReceptionFragment
        assertEquals(View.VISIBLE, reception.binding!!.clWelcomeVideo.visibility)
        TestSession.touch(reception.binding!!.ivWelcomeVideoImage)
        val video = Robolectric.buildActivity(WelcomeVideoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("https://www.youtube.com/embed/hbr0wlc1", shadowOf(video.binding.webView).lastLoadedUrl)
    }
}
