/*
 * Walks MainActivity's home shell for a signed-in user. The tab list fills from a backend answer,
 * the first tab's fragment opens after a delay, and the bottom sheet menu opens and closes around
 * tab choices. The main looper is advanced by hand with idleFor, because the shell posts delayed
 * work that Robolectric's paused looper would otherwise not run before the checks. One
 * BottomSheetBehavior is read throughout, so the effect of each touch is checked right after it.
 */
package com.torritra.ui.activity.main

import testing.FreshAppRule
import app.lounge.ReceptionFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Assert.assertNull
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import server.StandInBackendRule
import testing.TestSession

/** The home shell builds its menu tabs from the state call and opens the first one. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    @Test
    fun mainShellShowsTabsAndOpensReception() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Elvis binds tighter than >, so this reads (itemCount ?: 0) > 0, and a missing adapter
        // counts as zero tabs.
        TestSession.await("the home tabs") { main.binding.rvTabs.adapter?.itemCount ?: 0 > 0 }
        // The backend gives this user eleven menu tabs.
        assertEquals(11, main.tabs.size)
        // Moves the fake clock 600 ms so that work the shell posted with a delay runs before the
        // next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The first tab is open once the main container holds a ReceptionFragment.
        TestSession.await("the reception") { main.supportFragmentManager.findFragmentById(com.torritra.exin2022.R.id.frmMainContainer) is ReceptionFragment }
        assertEquals("Reception", main.binding.bottomBarLayout.txtSelectedTab.text.toString())
        val sheet = BottomSheetBehavior.from(main.binding.bottomSheetLayout)
        TestSession.touch(main.binding.bottomBar) // the menu sheet opens over the bottom bar
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        TestSession.assertSeen(main.binding.txtUserName, "the user's name")
        TestSession.assertSeen(main.binding.rvTabs, "the menu tabs")
        TestSession.assertSeen(main.binding.surveyLayout, "the surveys entry")
        // The tab is found by name rather than a fixed index. If no tab matched, indexOfFirst
        // would give -1, the view holder lookup would return null and the !! would fail.
        val agenda = main.tabs.indexOfFirst { it.tabName == "Agenda" }
        TestSession.touch(main.binding.rvTabs.findViewHolderForAdapterPosition(agenda)!!.itemView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("Agenda", main.binding.bottomBarLayout.txtSelectedTab.text.toString())
        // Choosing a tab both relabels the bar and collapses the sheet.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
        // Once a tab is chosen the collapsed sheet leaves the bar to its own touch, which opens the menu again.
        TestSession.touch(main.binding.bottomBar)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        // The user row is never tapped, so no activity should have started; the message names what
        // a stray start would have been.
        assertNull("the profile, opened by the sheet's user row", shadowOf(main).nextStartedActivity)
    }
}
