/*
 * Drives the leaderboard's points and rewards screens against the backend rule. Each test signs
 * in, hosts the leaderboard fragment inside ViewAllNavigationActivity, taps one of the fragment's
 * entries and builds the activity that the tap started from the intent Robolectric recorded. The
 * backend is shared by the whole class, while the app rule runs around each test. The points test
 * waits for the rules adapter before reading it, because the list fills only after a backend
 * answer. The gift test checks that the same activity opens in its rewards mode.
 */
package com.torritra.ui.activity.leaderboard

import testing.FreshAppRule
import android.content.Intent
import android.view.View
import app.lounge.LeaderBoardFragment
import app.lounge2.LeaderBoardPointsAdapter
import com.torritra.exin2022.R
import com.torritra.ui.activity.ViewAllNavigationActivity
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

/** How to earn points (the rules and their scores) and the rewards, opened from the leaderboard. */
@RunWith(RobolectricTestRunner::class)
class PointsRewardsTest {
    /**
     * An instance rule, so JUnit applies it around each test method on its own.
     */
    @get:Rule val fresh = FreshAppRule()

    companion object {
        // A @ClassRule on a companion field needs @JvmField so JUnit sees a public static field;
        // the backend then starts once and serves every test in the class.
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Opens the leaderboard as the reception's "view all" does, taps [viewId] and starts the screen it asks for. */
    private fun openFromLeaderboard(viewId: Int): LeadearboardPointsRewardActivity {
        // Sign-in comes before the host is built, so the host's setup already runs with a session.
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        // LOAD_FRAGMENT chooses which fragment the host shows; the lookup below uses the same
        // string as the fragment tag.
        val intent = Intent(TestSession.context, ViewAllNavigationActivity::class.java).putExtra("LOAD_FRAGMENT", "LEADERBOARD")
        val host = Robolectric.buildActivity(ViewAllNavigationActivity::class.java, intent).setup().get()
        var board: LeaderBoardFragment? = null
        // findFragmentByTag returns null until the host has committed the fragment, hence the
        // nullable cast and the extra check for a view.
        TestSession.await("the leaderboard") {
            board = host.supportFragmentManager.findFragmentByTag("LEADERBOARD") as LeaderBoardFragment?
            board?.view != null
        }
        // The await ends only once board has a view, so requireView does not throw here. The click
        // makes the fragment start the next screen, which Robolectric records instead of
        // launching.
        board!!.requireView().findViewById<View>(viewId).performClick()
        // nextStartedActivity takes the recorded intent away; if the click started nothing it is
        // null and the build below fails.
        val next = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(LeadearboardPointsRewardActivity::class.java, next).setup().get()
    }

    @Test
    fun pointsListsHowToEarnThem() {
        val points = openFromLeaderboard(R.id.linPoints)
        TestSession.await("the point rules") { points.binding().rvLeaderboardPoints.adapter is LeaderBoardPointsAdapter }
        val rules = (points.binding().rvLeaderboardPoints.adapter as LeaderBoardPointsAdapter).leaderBoardPoints
        // Rule text and score are compared as one pair, so a mismatch in either one shows both
        // values in the failure.
        assertEquals("Log in to the event" to "10", rules[0].rule to rules[0].score)
        // The backend answers with exactly seven rules.
        assertEquals(7, rules.size)
        TestSession.assertSeen(points.binding().rvLeaderboardPoints, "the point rules")
    }

    @Test
    fun giftOpensTheRewards() {
        // The same activity class is reached from the gift entry; only the intent differs, and
        // with it the header and the visible rewards view.
        val rewards = openFromLeaderboard(R.id.frmGift)
        assertEquals(rewards.getString(R.string.REWARDS), rewards.binding().txtHeader.text.toString())
        assertEquals(View.VISIBLE, rewards.binding().rewardsView.visibility)
    }
}
