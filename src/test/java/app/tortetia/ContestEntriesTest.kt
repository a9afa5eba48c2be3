/*
 * Exercises a contest's entries screen under Robolectric. cardIntent walks from sign-in through
 * the home menu to the ongoing contests list, touches the named contest's card, and takes the
 * Intent it started. openContest launches ContestNavigationActivity with that Intent and returns
 * the list fragment in its container. entryRow forces a measure and layout so a row exists before
 * it is clicked. Tests that check stored state open the contest again, so they read the backend's
 * answer rather than the views.
 */
package app.tortetia

import testing.FreshAppRule
import android.content.Intent
import android.view.View
import com.torritra.exin2022.R
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import android.os.Looper
import java.time.Duration
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import server.StandInBackendRule
import testing.TestSession

/** A contest card opens the contest with its entries; an entry can be liked, and its comments open and take a new one. */
@RunWith(RobolectricTestRunner::class)
class ContestEntriesTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Touches the named ongoing contest's card in the contest tabs, opened by touch from the home menu, and returns the Intent it starts. */
    private fun cardIntent(name: String): Intent {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        // The value named tabs is the home activity, so tabs.tabs is its list of menu tabs.
        val tabs = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { tabs.tabs.any { it.tabName == "Contests" } }
        // The first tab opens half a second after the menu loads; the chosen one opens after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        TestSession.chooseTab(tabs, tabs.tabs.indexOfFirst { it.tabName == "Contests" })
        TestSession.await("the contest tabs") { tabs.supportFragmentManager.findFragmentByTag("ENGAGE") != null }
        val list = (tabs.supportFragmentManager.findFragmentByTag("ENGAGE") as ContestTabsFragment)
            .childFragmentManager.fragments.filterIsInstance<ContestListFragment2>()[0]
        TestSession.await("the ongoing contests") { list.contestAdapter?.itemCount ?: 0 > 0 }
        // indexOfFirst gives -1 when no contest has that name. No view holder sits at -1, so the
        // await below times out instead of touching a card.
        val index = list.contestAdapter!!.contestList.indexOfFirst { it.contestName == name }
        val cards = list.binding.rvContests
        // A card's view holder exists only once the list has laid out that position, so the test
        // waits for it before touching.
        TestSession.await("the contest's card") { cards.findViewHolderForAdapterPosition(index)?.itemView?.findViewById<View>(R.id.contestCard) != null }
        TestSession.touch(cards.findViewHolderForAdapterPosition(index)!!.itemView.findViewById(R.id.contestCard))
        // The touch starts nothing under Robolectric; the shadow hands over the recorded Intent
        // and removes it from its queue.
        return shadowOf(tabs).nextStartedActivity
    }

    private fun openContest(name: String): ContestListFragment {
        val activity = Robolectric.buildActivity(ContestNavigationActivity::class.java, cardIntent(name)).setup().get()
        // The cast throws ClassCastException if the container holds any other fragment after
        // setup.
        return activity.supportFragmentManager.findFragmentById(R.id.container) as ContestListFragment
    }

    @Test
    fun contestShowsItsEntries() {
        val contest = openContest("Best harbour photo")
        TestSession.await("the entries") { contest.entryAdapter?.itemCount ?: 0 > 0 }
        val texts = contest.entryAdapter!!.contestFeedList.map { it.info.toString() }
        // The comparison keeps order, so the entries must arrive in exactly this order.
        assertEquals(listOf("Nets drying.", "Sunrise over the quay."), texts)
    }

    /** The entry row at [index] as the list lays it out. */
    private fun entryRow(contest: ContestListFragment, index: Int): android.view.View {
        val list = contest.binding!!.recyclerView
        // measure(0, 0) passes an unspecified spec. The layout then gives the list 1080 by 4000
        // pixels, so rows get bound. The `!!` fails if index lies past the rows that fit.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    @Test
    fun likingAnEntryIsKept() {
        var contest = openContest("Best harbour photo")
        TestSession.await("the entries") { contest.entryAdapter?.itemCount ?: 0 > 0 }
        val nets = contest.entryAdapter!!.contestFeedList.indexOfFirst { it.info == "Nets drying." }
        // This read uses the list as laid out so far, only to check that the icons are shown. The
        // click below goes through the freshly laid-out row.
        val shown = contest.binding!!.recyclerView.findViewHolderForAdapterPosition(nets)!!.itemView
        TestSession.assertSeen(shown.findViewById(R.id.likeIcon), "the entry's like")
        TestSession.assertSeen(shown.findViewById(R.id.moreOptions), "the entry's more")
        entryRow(contest, nets).findViewById<android.view.View>(R.id.likeIcon).performClick()
        // A value in likeResult means the like call has answered.
        TestSession.await("the like") { contest.contestOptionsViewModel.likeResult.value != null }
        // Opening again repeats the whole path from sign-in and loads the entries anew. The pair
        // below therefore holds the stored isLiked "YES" and a count of 1.
        contest = openContest("Best harbour photo")
        TestSession.await("the entries again") { contest.entryAdapter?.itemCount ?: 0 > 0 }
        val item = contest.entryAdapter!!.contestFeedList.first { it.info == "Nets drying." }
        assertEquals("YES" to 1, item.isLiked to item.likes)
    }

    /** Opens the comments screen of the entry "Sunrise over the quay." (liked by Mira alone) from its row. */
    private fun sunriseComments(): ContestDetailFragment {
        val contest = openContest("Best harbour photo")
        TestSession.await("the entries") { contest.entryAdapter?.itemCount ?: 0 > 0 }
        val sunrise = contest.entryAdapter!!.contestFeedList.indexOfFirst { it.info == "Sunrise over the quay." }
        // The host is taken before the click, because the list fragment is replaced in the
        // container afterwards.
        val host = contest.requireActivity()
        val comment = entryRow(contest, sunrise).findViewById<android.view.View>(R.id.addComment)
        TestSession.assertSeen(comment, "the entry's Comment")
        comment.performClick()
        var comments: ContestDetailFragment? = null
        // The block both reassigns comments and tests it. The as? cast yields null while the
        // container still holds the list.
        TestSession.await("the entry's comments") {
            comments = host.supportFragmentManager.findFragmentById(R.id.container) as? ContestDetailFragment
            comments?.commentAdapter?.comments?.isNotEmpty() == true
        }
        return comments!!
    }

    @Test
    fun unlikingOnTheEntryScreenShowsTheNewCount() {
        val comments = sunriseComments()
        // The footer text changes form with the count: "1 like" here, "0 likes" after unliking.
        assertEquals("1 like", comments.binding!!.photoFooter.likesText.text.toString())
        TestSession.assertSeen(comments.binding!!.photoFooter.likeIcon, "the entry's like")
        comments.binding!!.photoFooter.likeIcon.performClick()
        // The wait ends on any change from "1 like", and the next line then pins the exact text.
        TestSession.await("the unlike") { comments.binding!!.photoFooter.likesText.text.toString() != "1 like" }
        assertEquals("0 likes", comments.binding!!.photoFooter.likesText.text.toString())
    }

    @Test
    fun entryCommentsOpenAndTakeANewOne() {
        var comments: ContestDetailFragment? = sunriseComments()
        assertEquals("Lovely light.", comments!!.commentAdapter!!.comments[0].comment)
        TestSession.assertSeen(comments!!.binding!!.commentInput, "the comment field")
        TestSession.assertSeen(comments!!.binding!!.backButton, "the comment's send button")
        comments!!.binding!!.commentInput.setText("What a morning")
        // The click sends the field's text. The await polls the adapter until the new comment is
        // among its items.
        comments!!.binding!!.backButton.performClick()
        TestSession.await("the new comment") { comments!!.commentAdapter!!.comments.any { it.comment == "What a morning" } }
    }

    @Test
    fun aNewCommentIsAnnouncedToThisAppAlone() {
        val comments = sunriseComments()
        comments.binding!!.commentInput.setText("What a morning")
        comments.binding!!.backButton.performClick()
        TestSession.await("the new comment") { comments.commentAdapter!!.comments.any { it.comment == "What a morning" } }
        val app = comments.requireActivity().application
        // last throws NoSuchElementException if no broadcast carried the FeedCommentData extra.
        val sent = shadowOf(app).broadcastIntents.last { it.hasExtra("FeedCommentData") }
        // A package set on a broadcast Intent limits delivery to receivers in that package.
        assertEquals(app.packageName, sent.`package`)
    }
}
