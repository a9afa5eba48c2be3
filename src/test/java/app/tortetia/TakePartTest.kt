/*
 * Takes part in contests under Robolectric. openContest walks from sign-in through the home menu,
 * touches the named contest's card, and launches ContestNavigationActivity with the Intent that
 * was recorded. row forces a layout so that rows, including the option rows nested in a question
 * row, have view holders. The quiz tests click options and Submit, then open the quiz again to
 * read the answers the backend kept. The entry test opens the create screen and feeds it a file
 * from the cache directory as the photo. It waits for the upload, submits, and checks the new
 * entry's thumb against the uploaded file name.
 */
package app.tortetia

import testing.FreshAppRule
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torritra.exin2022.R
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.models.GalleryPicture
import java.io.File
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
import server.StandInBackendRule
import testing.TestSession

/** Taking part in a contest — answering the whole quiz and submitting the answers; posting an entry with a photo. */
@RunWith(RobolectricTestRunner::class)
class TakePartTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Touches the named ongoing contest's card in the contest tabs, opened by touch from the home menu, and opens the contest it starts. */
    private fun openContest(name: String): ContestListFragment {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        // The value named tabs is the home activity; its tabs field lists the menu tabs.
        val tabs = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { tabs.tabs.any { it.tabName == "Contests" } }
        // The first tab opens half a second after the menu loads; the chosen one opens after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        TestSession.chooseTab(tabs, tabs.tabs.indexOfFirst { it.tabName == "Contests" })
        TestSession.await("the contest tabs") { tabs.supportFragmentManager.findFragmentByTag("ENGAGE") != null }
        val list = (tabs.supportFragmentManager.findFragmentByTag("ENGAGE") as ContestTabsFragment)
            .childFragmentManager.fragments.filterIsInstance<ContestListFragment2>()[0]
        TestSession.await("the ongoing contests") { list.contestAdapter?.itemCount ?: 0 > 0 }
        // An unknown name gives -1, so the await on the card below times out.
        val index = list.contestAdapter!!.contestList.indexOfFirst { it.contestName == name }
        val cards = list.binding.rvContests
        TestSession.await("the contest's card") { cards.findViewHolderForAdapterPosition(index)?.itemView?.findViewById<View>(R.id.contestCard) != null }
        TestSession.touch(cards.findViewHolderForAdapterPosition(index)!!.itemView.findViewById(R.id.contestCard))
        // Robolectric starts nothing on the touch; the recorded Intent is launched here by hand.
        val intent: Intent = shadowOf(tabs).nextStartedActivity
        val activity = Robolectric.buildActivity(ContestNavigationActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.container) as ContestListFragment
    }

    /** Lays out [list] and returns the row at [index]. */
    private fun row(list: RecyclerView, index: Int): View {
        list.measure(0, 0)
        // Laying out at 1080 by 4000 pixels binds the rows that fit. The `!!` on the view holder
        // throws for an index past them.
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    @Test
    fun answeringTheQuizSubmitsTheAnswers() {
        val quiz = openContest("Harbour quiz")
        TestSession.await("the quiz questions") { quiz.quizAdapter?.itemCount ?: 0 == 2 }
        TestSession.assertSeen(quiz.binding!!.submitTxt, "the quiz's Submit")
        // The index q pairs each quiz item with the question row at the same position.
        quiz.quizAdapter!!.quizItems!!.forEachIndexed { q, item ->
            val options = row(quiz.binding!!.rvEntries, q).findViewById<RecyclerView>(R.id.rvOptions)
            // Exactly one option per question should match: "Two" on the first and "Green" on the
            // second, as the check below expects. No match gives -1, and row then throws.
            row(options, item.options!!.indexOfFirst { it.title == "Two" || it.title == "Green" })
                .findViewById<View>(R.id.tvOption).performClick()
            // Submit is tapped after each answer: a half-answered quiz is not sent, so the full answer is the one kept.
            quiz.binding!!.submitTxt.performClick()
        }
        // A value in answersResponse means the submit's reply has come.
        TestSession.await("the answers' reply") { quiz.contestViewModel.answersResponse.value != null }
        // The screen says the answers are in, after the submit and when the quiz is opened again.
        val submitted = "All your answers are submitted"
        assertEquals(submitted, quiz.binding!!.statusText.text.toString())
        val again = openContest("Harbour quiz")
        TestSession.await("the quiz again") { again.quizAdapter?.itemCount ?: 0 == 2 }
        // first throws if a question has no option with isChecked "YES". Otherwise each question
        // maps to its checked title.
        val mine = again.quizAdapter!!.quizItems!!.map { q -> q.options!!.first { it.isChecked == "YES" }.title }
        assertEquals(listOf("Two", "Green"), mine)
        // On a reopened quiz the message shows in submitBtnMsg, not statusText.
        assertEquals(submitted, again.binding!!.submitBtnMsg.text.toString())
    }

    @Test
    fun changingAQuizAnswerKeepsOnlyTheNewOne() {
        val quiz = openContest("Harbour quiz")
        TestSession.await("the quiz questions") { quiz.quizAdapter?.itemCount ?: 0 == 2 }
        val item = quiz.quizAdapter!!.quizItems!![0]
        val options = row(quiz.binding!!.rvEntries, 0).findViewById<RecyclerView>(R.id.rvOptions)
        row(options, item.options!!.indexOfFirst { it.title == "Four" }).findViewById<View>(R.id.tvOption).performClick()
        row(options, item.options!!.indexOfFirst { it.title == "Two" }).findViewById<View>(R.id.tvOption).performClick()
        // The options are read from the adapter's own items, so the state the clicks left shows
        // without a reload. Of "Four" then "Two", only "Two" stays checked.
        assertEquals(listOf("Two"), item.options!!.filter { it.isChecked == "YES" }.map { it.title })
    }

    @Test
    fun anEntryWithAPhotoIsListed() {
        val contest = openContest("Best harbour photo")
        TestSession.await("the entries") { contest.entryAdapter?.itemCount ?: 0 > 0 }
        // The cast gives access to the host's binding and its submitButton.
        val host = contest.requireActivity() as ContestNavigationActivity
        contest.binding!!.postEntry.performClick()
        var create: CreateContestFragment? = null
        // The wait ends once the container holds the create screen and its binding is set.
        TestSession.await("the entry screen") {
            create = host.supportFragmentManager.findFragmentById(R.id.container) as? CreateContestFragment
            create?.binding != null
        }
        assertEquals(View.VISIBLE, create!!.binding!!.photoContainer.visibility)
        // The photo button opens the strip of photos to pick from, with its take-a-photo slots.
        TestSession.assertSeen(create!!.binding!!.photoIcon, "the photo button")
        // The read permission is granted on the application's shadow before the photo button is
        // clicked.
        shadowOf(host.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        create!!.binding!!.photoIcon.performClick()
        TestSession.assertSeen(create!!.binding!!.galleryList, "the photo strip")
        val photo = File(host.cacheDir, "gulls.png")
        // The file holds 64 bytes valued 0 to 63; only its path is handed to the screen.
        photo.writeBytes(ByteArray(64) { it.toByte() })
        create!!.binding!!.inputText.setText("Gulls at the pier")
        // The picture callback is called directly with the file's path, in place of a tap on a
        // strip cell.
        create!!.onPictureClick(GalleryPicture(photo.path))
        // An enabled submit button on the host is the sign that the upload finished.
        TestSession.await("the photo's upload") { host.binding!!.submitButton.isEnabled }
        // The name is read before submitting, to compare with the listed entry's thumb.
        val uploaded = create!!.uploadedFileName
        host.binding!!.submitButton.performClick()
        // The list fragment back in the container means the entry screen has closed.
        TestSession.await("the entry screen to close") { host.supportFragmentManager.findFragmentById(R.id.container) is ContestListFragment }
        val again = openContest("Best harbour photo")
        TestSession.await("the entries") { again.entryAdapter?.contestFeedList?.any { it.info == "Gulls at the pier" } == true }
        // image?.thumb is null if the entry has no image, and the assertion then fails.
        assertEquals(uploaded, again.entryAdapter!!.contestFeedList.first { it.info == "Gulls at the pier" }.image?.thumb)
    }
}
