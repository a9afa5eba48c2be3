/*
 * Tests the product video flow under Robolectric against the backend rule's server. The first test
 * signs in, lets the home screen run until a partner id is stored, then starts the console
 * directly on its video page, binds the first row by hand and clicks play. The second test reaches
 * a booth's profile sheet through the home menu and the hall's tiles, then taps the video there.
 * Both tests build ProductVideoActivity from the intent the tap started and read the HTML last
 * loaded into the matching web view.
 */
package com.torritra.ui.activity.weldetec

import testing.FreshAppRule
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.AppPrefs
import com.torritra.exin2022.R
import com.torritra.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import server.StandInBackendRule
import testing.TestSession
import app.dorterex.DorteRexViewProfileBottomSheetFragment
import weldetec.WeldeTecFragment
import dorterex.DorteRexFragment
import weldetec.WeldeTecProductVideosFragment

/** A video in the booth's product video list opens the player page built for that video (YouTube and Vimeo). */
@RunWith(RobolectricTestRunner::class)
class WatchProductVideoTest {
    /**
     * A new rule instance runs before each test, so each test starts with no cached preference
     * singletons and no default event bus.
     */
    @get:Rule val fresh = FreshAppRule()

    companion object {
        // As a class rule its before() runs once for the class, so the backend data is reset to
        // the seed once and both tests share it from there.
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Signs in the booth manager and opens the console's product video tab (page 4). */
    private fun openVideoList(): Pair<WeldeTecActivity, RecyclerView> {
        TestSession.signIn("priya.okonkwo@example.com", "booth123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Polls until something running under the home screen stores a positive PartnerId in
        // AppPrefs; the getInt default of 0 keeps the check false while nothing is stored.
        TestSession.await("the booth from the navigate call") { AppPrefs.getInstance(TestSession.context)!!.getInt("PartnerId", 0) > 0 }
        // The home screen is paused and stopped before the console is built, so the console
        // becomes the resumed activity.
        main.pause().stop()
        val intent = Intent(TestSession.context, WeldeTecActivity::class.java).putExtra("EC_NAVIGATION_PAGE", 4)
        val console = Robolectric.buildActivity(WeldeTecActivity::class.java, intent).setup().get()
        // The pager fragment sits in the activity's manager and the video list in the pager's
        // child manager; each first() throws if that fragment is not attached yet.
        val tabs = console.supportFragmentManager.fragments.filterIsInstance<WeldeTecFragment>().first()
        val videos = tabs.childFragmentManager.fragments.filterIsInstance<WeldeTecProductVideosFragment>().first()
        // Each poll moves the main clock 250 ms through settle() before counting rows; a null
        // adapter counts as zero rows.
        TestSession.await("the video list") { settle(); (videos.binding.videoRecyclerView.adapter?.itemCount ?: 0) > 0 }
        return console to videos.binding.videoRecyclerView
    }

    /**
     * Runs the paused main looper forward by 250 ms of virtual time, executing every post due
     * within that span.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))

    /** The row the list's adapter binds at [position] (the pager's page is not laid out here). */
    private fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter!!
        // A fresh holder is created and bound because the pager page is not laid out, so the list
        // has no child to read; the returned view has no parent.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun youtubeVideoOpensThePlayerPageForItsId() {
        val (console, list) = openVideoList()
        // performClick calls the play view's listener directly, without any touch dispatch.
        row(list, 0).findViewById<View>(R.id.videoPlay).performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so the same intent is
        // not returned twice.
        val next = shadowOf(console).nextStartedActivity
        assertEquals(ProductVideoActivity::class.java.name, next.component!!.className)

        val player = Robolectric.buildActivity(ProductVideoActivity::class.java, next).setup().get()
        val page = shadowOf(player.binding.wvVideo).lastLoadDataWithBaseURL
        // The failure message is the whole loaded page; the check looks for the id 3001 as a
        // quoted key and value pair inside it.
        assertTrue(page.data, page.data.contains("\"videoId\": \"3001\""))
        // Each player view is paired with a label that only appears in assertSeen's failure
        // message.
        for ((view, what) in listOf(player.binding.seekTime to "played time", player.binding.totalTime to "total time", player.binding.frmBack to "Back"))
            TestSession.assertSeen(view, "the player's $what")
    }

    @Test
    fun vimeoVideoOpensThePlayerForTheLinksLastPiece() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.mobileTabs.isNotEmpty() }
        // Lets 600 ms of delayed main-thread posts run before the menu is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // a visitor touches the menu, the expo tab and Compass Works' tile; its video is the Vimeo link https://video.example.net/v/3002
        TestSession.chooseTab(main, main.mobileTabs.indexOfFirst { it.eventSectionMetaName == "VIRTUAL_BOOTH" })
        var hall: DorteRexFragment? = null
        TestSession.await("the booths") {
            hall = main.supportFragmentManager.findFragmentByTag("VIRTUAL_BOOTH")?.childFragmentManager?.fragments?.filterIsInstance<DorteRexFragment>()?.firstOrNull()
            // The identity check waits until the list actually holds exhibitorAdapter, not merely
            // until the fragment exists.
            hall != null && hall!!.fragmentDorteRexBinding.dorteRexRecyclerView.adapter === hall!!.exhibitorAdapter
        }
        val tiles = hall!!.fragmentDorteRexBinding.dorteRexRecyclerView
        // Asks the list to lay out tile 1; the next await polls until its holder and booth card
        // exist.
        tiles.scrollToPosition(1)
        TestSession.await("Compass Works' tile") { tiles.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.boothCard) != null }
        TestSession.touch(tiles.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.boothCard))
        // The profile sheet is looked up in the activity's own manager, and first() fails if the
        // touch opened none.
        val booth = main.supportFragmentManager.fragments.filterIsInstance<DorteRexViewProfileBottomSheetFragment>().first()
        TestSession.await("the booth's videos") { (booth.binding.rvVideos.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Compass Works", booth.binding.tvExhibitorName.text.toString())
        // with the sheet dragged open, the video's picture is there to tap
        booth.viewProfileBottomSheetBehavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        TestSession.assertSeen(booth.binding.rvVideos, "the booth's videos")
        TestSession.assertSeen(booth.binding.rvVideos.getChildAt(0).findViewById(R.id.videoLayout), "the video's picture")
        TestSession.touch(booth.binding.rvVideos.getChildAt(0).findViewById(R.id.videoLayout))
        // The intent is taken from the home activity because the sheet that started it lives
        // there.
        val player = Robolectric.buildActivity(ProductVideoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val page = shadowOf(player.binding.wvVideoVimeo).lastLoadDataWithBaseURL
        // The check expects the embed URL built from 3002, the link's last path segment, with
        // autoplay set.
        assertTrue(page.data, page.data.contains("https://player.vimeo.com/video/3002?autoplay=1"))
    }
}
