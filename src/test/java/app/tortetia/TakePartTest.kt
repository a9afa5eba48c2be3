package app.tortetia

import testing.FreshAppRule
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torritra.exin2022.R
import com.torritra.ui.activity.ContestNavigationActivity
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

/** J51: taking part in a contest — answering the quiz and submitting the answers. */
@RunWith(RobolectricTestRunner::class)
class TakePartTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Taps the named ongoing contest's card in the contest tabs and opens the contest it starts. */
    private fun openContest(name: String): ContestListFragment {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val tabs = Robolectric.buildActivity(ContestNavigationActivity::class.java).setup().get()
        val list = (tabs.supportFragmentManager.findFragmentById(R.id.container) as ContestTabsFragment)
            .childFragmentManager.fragments.filterIsInstance<ContestListFragment2>()[0]
        TestSession.await("the ongoing contests") { list.contestAdapter?.itemCount ?: 0 > 0 }
        val adapter = list.contestAdapter!!
        val card = adapter.createViewHolder(list.binding.rvContests, 0)
        adapter.bindViewHolder(card, adapter.contestList.indexOfFirst { it.contestName == name })
        card.itemView.findViewById<View>(R.id.contestCard).performClick()
        val intent: Intent = shadowOf(tabs).nextStartedActivity
        val activity = Robolectric.buildActivity(ContestNavigationActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.container) as ContestListFragment
    }

    /** Lays out [list] and returns the row at [index]. */
    private fun row(list: RecyclerView, index: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    @Test
    fun answeringTheQuizSubmitsTheAnswers() {
        val quiz = openContest("Harbour quiz")
        TestSession.await("the quiz questions") { quiz.quizAdapter?.itemCount ?: 0 == 2 }
        quiz.quizAdapter!!.quizItems!!.forEachIndexed { q, item ->
            val options = row(quiz.binding!!.rvEntries, q).findViewById<RecyclerView>(R.id.rvOptions)
            row(options, item.options!!.indexOfFirst { it.title == "Two" || it.title == "Green" })
                .findViewById<View>(R.id.tvOption).performClick()
        }
        quiz.binding!!.submitTxt.performClick()
        TestSession.await("the answers' reply") { quiz.contestViewModel.answersResponse.value != null }
        assertEquals(quiz.getString(R.string.ANSWER_ALL_QUESTIONS_SUBMITTED), quiz.binding!!.statusText.text.toString())
        val again = openContest("Harbour quiz")
        TestSession.await("the quiz again") { again.quizAdapter?.itemCount ?: 0 == 2 }
        val mine = again.quizAdapter!!.quizItems!!.map { q -> q.options!!.first { it.isChecked == "YES" }.title }
        assertEquals(listOf("Two", "Green"), mine)
    }
}
