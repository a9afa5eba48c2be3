package app.lounge

import testing.FreshAppRule
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import api.ApiService
import app.bottomsheet.PeopleProfileSheet
import app.bottomsheet.SortBottomSheet
import app.dorterex.UpVoteDialog
import app.dorterex.adapter.QnaVoteListAdapter
import app.lounge2.QuestionsAdapter
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.QnARequest
import com.torritra.models.session.SessionRequest
import com.torritra.ui.activity.session.SessionDetailActivity
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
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

/** The live session's Q&A tab lists the session's questions, pages on as it scrolls, takes a new one, shows a question's voters, and lets the asker delete and a host reject a question, also once the list has paged on. */
@RunWith(RobolectricTestRunner::class)
class SessionQnaTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    private lateinit var session: SessionDetailActivity

    /** What reaches RxJavaPlugins: a stream's consumer that throws, with no onError, closes the app on a phone (Robolectric only logs it). */
    private val rxErrors = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    @Before fun recordRxErrors() = RxJavaPlugins.setErrorHandler { rxErrors.add(it) }

    @After fun stopRecording() = RxJavaPlugins.reset()

    /**
     * Starts the keynote's screen with the extras the session card's join passes, then opens its Q&A tab; [asked] are asked first.
     * Mira attends; a [host] opens it as Sana, the event's host.
     */
    private fun openQna(vararg asked: String, host: Boolean = false): QnaFragment {
        backend.reset()
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val api = androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService
        asked.forEach { api.createQnAQuestion(Request(Payload(QnARequest(agenda_id = 301, question = it))), 1).blockingGet() }
        if (host) TestSession.signIn("sana.ferreira@example.com", "host123")
        val item = api.getSessions(Request(Payload(SessionRequest()))).blockingGet().success!!.data!!.agenda!!.first { it?.agendaId == 301 }!!
        val intent = Intent(TestSession.context, SessionDetailActivity::class.java).putExtra("IS_HOST", host)
            .putExtra("session_start_milli", item.agendaInfo!!.startTimeMilli).putExtra("session_end_milli", item.agendaInfo!!.endTimeMilli)
            .putExtra("AgendaId", "301").putExtra("AGENDA_ITEM_ITEM", item).putExtra("SESSION_TYPE", "JOIN")
            .putExtra("SESSION_VIDEO_TYPE", "YOUTUBE").putExtra("SESSION_VIDEO_ID", "1001")
        session = Robolectric.buildActivity(SessionDetailActivity::class.java, intent).setup().get()
        TestSession.openEngagementTab(session, session.getString(R.string.QNA))
        // the Q&A loads half a second after it is shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var qna: QnaFragment? = null
        TestSession.await("the session's questions") {
            qna = session.supportFragmentManager.fragments.filterIsInstance<QnaFragment>().firstOrNull()
            qna?.comments?.isNotEmpty() == true
        }
        return qna!!
    }

    @Test
    fun qnaInASession() {
        val qna = openQna()
        assertEquals(listOf("Will the slides be shared?"), qna.comments.map { it.comment })
        val ines = qna.binding.rvQuestions.findViewHolderForAdapterPosition(0) as QuestionsAdapter.QuestionViewHolder
        TestSession.assertSeen(ines.binding!!.userName, "Ines Kowal asked")
        qna.binding.txtSort.performClick()
        TestSession.await("the sort sheet") { session.supportFragmentManager.findFragmentByTag(SortBottomSheet.TAG) != null }
        TestSession.assertSeen(qna.binding.txtAskQuestion, "Ask a question")
        qna.binding.txtAskQuestion.performClick()
        qna.binding.edtAskQuestion.setText("Is there a recording?")
        TestSession.assertSeen(qna.binding.edtAskQuestion, "the question field")
        TestSession.assertSeen(qna.binding.imgSend, "the question's send button")
        qna.binding.imgSend.performClick()
        TestSession.await("the new question listed") { qna.comments.any { it.comment == "Is there a recording?" } }
        TestSession.assertSeen(qna.binding.edtAskQuestion, "the question field under two questions")
        // an upvote on it: the row takes the vote from the session's broadcast
        shadowOf(Looper.getMainLooper()).idle()
        val asked = qna.comments.indexOfFirst { it.comment == "Is there a recording?" }
        (qna.binding.rvQuestions.findViewHolderForAdapterPosition(asked) as QuestionsAdapter.QuestionViewHolder).binding!!.likeIcon.performClick()
        TestSession.await("the vote on the row") { qna.comments[asked].likes == 1 && qna.comments[asked].isLiked == "YES" }
        shadowOf(Looper.getMainLooper()).idle()
        val row = qna.binding.rvQuestions.findViewHolderForAdapterPosition(asked) as QuestionsAdapter.QuestionViewHolder
        assertEquals("1 upvote", row.binding!!.upvoteCount.text.toString())
        assertEquals("You asked", row.binding!!.userName.text.toString()) // the live question is the asker's own
    }

    /** Mira's own upvote (in the seed) is taken back by a tap on the row's icon and given again by a second, each at once. */
    @Test
    fun upvoteTakenBackAndGivenAgain() {
        val qna = openQna()
        val question = qna.comments.first { it.comment == "Will the slides be shared?" }
        val row = qna.binding.rvQuestions.findViewHolderForAdapterPosition(qna.comments.indexOf(question)) as QuestionsAdapter.QuestionViewHolder
        assertEquals("YES" to 1, question.isLiked to question.likes)
        row.binding!!.likeIcon.performClick()
        assertEquals("the upvote taken back", "NO" to 0, question.isLiked to question.likes)
        row.binding!!.likeIcon.performClick()
        assertEquals("the upvote given again", "YES" to 1, question.isLiked to question.likes)
    }

    /** Swipes the Q&A's list (100 px of it in view) to its end; the next page loads half a second after the scroll reaches the end. */
    private fun swipeToEnd(qna: QnaFragment) {
        val scroll = qna.binding.nestedScrollView
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        scroll.layout(0, 0, 1080, 100)
        scroll.scrollTo(0, 10_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun scrollingOnListsTheNextQuestions() {
        val qna = openQna("Is there a recording?")
        qna.pageLimit = 1
        qna.loadQuestions()
        TestSession.await("the first page of one") { qna.adapter?.itemCount == 1 }
        swipeToEnd(qna)
        TestSession.await("the second page") { qna.adapter?.itemCount == 2 }
        assertEquals(listOf("Is there a recording?", "Will the slides be shared?"), qna.adapter!!.commentItems!!.map { it.comment })
    }

    @Test
    fun votersOfAQuestion() {
        val qna = openQna()
        val upvoted = qna.comments.indexOfFirst { it.comment == "Will the slides be shared?" }
        val row = qna.binding.rvQuestions.findViewHolderForAdapterPosition(upvoted) as QuestionsAdapter.QuestionViewHolder
        /** Mira touches the question's upvote count: its voters open ([what]). */
        fun openVoters(what: String): UpVoteDialog {
            TestSession.touch(row.binding!!.upvoteCount)
            var voters: UpVoteDialog? = null
            TestSession.await(what) {
                voters = session.supportFragmentManager.findFragmentByTag(UpVoteDialog.TAG) as UpVoteDialog?
                voters?.upVoteList?.isNotEmpty() == true
            }
            shadowOf(Looper.getMainLooper()).idle()
            return voters!!
        }
        // she closes them with back (the sheet has no close control); a second touch on the count opens them again
        val first = openVoters("the question's voters").dialog!!
        for (action in intArrayOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) first.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        TestSession.awaitLater("the voters closed") { session.supportFragmentManager.findFragmentByTag(UpVoteDialog.TAG) == null }
        val voters = openVoters("the voters opened again")
        val voter = voters.fragmentDorteRexUserUpVoteBinding.rvUpVotes.findViewHolderForAdapterPosition(0) as QnaVoteListAdapter.QnaVoteViewHolder
        TestSession.assertSeen(voter.binding!!.txtName, "the voter's name")
        TestSession.touch(voter.binding!!.ivQnAVote)
        TestSession.await("the voter's profile") { session.supportFragmentManager.findFragmentByTag(PeopleProfileSheet.TAG) != null }
    }

    @Test
    fun askerDeletesTheirQuestion() {
        val qna = openQna("Is there a recording?")
        val mine = qna.comments.indexOfFirst { it.comment == "Is there a recording?" }
        val row = qna.binding.rvQuestions.findViewHolderForAdapterPosition(mine) as QuestionsAdapter.QuestionViewHolder
        // the asker's own question opens its menu, whose Delete deletes it
        TestSession.touch(row.binding!!.editIcon)
        val menu = shadowOf(TestSession.context as android.app.Application).latestPopupWindow.contentView
        TestSession.touch(menu.findViewById(R.id.txtDelete))
        TestSession.await("the question deleted") { rxErrors.isNotEmpty() || qna.comments.none { it.comment == "Is there a recording?" } }
        assertEquals("errors thrown on the delete's answer", emptyList<Throwable>(), rxErrors.toList())
        assertEquals(listOf("Will the slides be shared?"), qna.comments.map { it.comment })
    }

    @Test
    fun hostRejectsAQuestion() {
        val qna = openQna("Is there a recording?", host = true)
        val rv = qna.binding.rvQuestions
        val row = rv.findViewHolderForAdapterPosition(0) as QuestionsAdapter.QuestionViewHolder
        TestSession.assertSeen(row.binding!!.actionsRight, "the question's Reject")
        assertEquals(session.getString(R.string.lp_reject), row.binding!!.actionsRight.text.toString())
        val api = androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService
        /** She touches Reject on [question]'s row: the backend takes it out and tells the session, whose list drops it; [left] stay. */
        fun reject(question: String, vararg left: String) {
            TestSession.touch((rv.findContainingViewHolder(TestSession.findText(rv, question)!!) as QuestionsAdapter.QuestionViewHolder).binding!!.actionsRight)
            TestSession.await("the question off her list") { qna.adapter!!.itemCount == left.size }
            assertEquals(left.toList(), qna.adapter!!.commentItems!!.map { it.comment })
            assertEquals(left.toList(), api.getSessionQnA(Request(Payload(QnARequest(agenda_id = 301)))).blockingGet().success!!.data!!.comments!!.map { it?.comment })
        }
        // a swipe to the list's end asks for its next page (empty); she rejects once it is in
        swipeToEnd(qna)
        TestSession.await("the next page") { qna.currentPage == 1 && !qna.isLoading }
        reject("Is there a recording?", "Will the slides be shared?")
        // two more questions arrive live, each above the rows before it; she rejects the older one, then the one below it
        for ((email, password, question) in listOf(Triple("ines.kowal@example.com", "harbor456", "Can we ask the panel later?"), Triple("jonah.brandt@example.com", "speaker123", "Which tools were shown?"))) {
            TestSession.apiAs(email, password).createQnAQuestion(Request(Payload(QnARequest(agenda_id = 301, question = question))), 1).blockingGet()
            TestSession.awaitLater("the question arrived") { TestSession.findText(rv, question) != null }
        }
        reject("Can we ask the panel later?", "Which tools were shown?", "Will the slides be shared?")
        reject("Will the slides be shared?", "Which tools were shown?")
        assertEquals(emptyList<Throwable>(), rxErrors.toList())
    }
}
