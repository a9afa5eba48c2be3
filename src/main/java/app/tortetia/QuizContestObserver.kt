/*
 * Turns LiveData values into view and state changes for a contest list fragment. The constructor's
 * kind chooses one of three paths. Kind 0 treats the value as an error and passes it to the shared
 * error handler. Kind 1 treats it as one page of quiz questions: it builds or fills the question
 * adapter and sets the submit button, the unanswered-count message, the leaderboard note and the
 * reward banner. Any other kind treats it as the result of removing an entry and drops the
 * selected response's row from the entry list. The observer keeps no state of its own; it reads
 * and writes the fragment's fields (page, pageCount, quizItems, quizAdapter, selectedCount), so
 * the fragment must set these before values arrive.
 */
package app.tortetia

import contest.ui.QuizQuestionAdapter
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.lifecycle.Observer
import com.torritra.enumeration.ContestStatus
import com.torritra.exin2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.contest.QuizContestItem
import com.torritra.models.contest.QuizContestResponse
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.error.Error
import events.EntryRemovedEvent
import listeners.AnswerCountListener
import org.greenrobot.eventbus.EventBus
import app.theme.ThemeColors
import app.ui.CommonUtils2

/**
 * Each branch casts the value to the type its kind expects without checking it, so a value of
 * another type throws ClassCastException at the cast.
 */
class QuizContestObserver (private val owner: ContestListFragment, private val kind: Int): Observer<Any?> {
    /**
     * kind is fixed at construction, so one instance takes the same branch for every value it
     * observes.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null value is accepted here, and the message then falls back to an empty
                // string.
                val error: Error? = value as Error?
                CommonUtils2.handleError(
                    owner.requireActivity(),
                    error,
                    error?.message ?: "".toString()
                )
            }
            1 -> {
                // Unlike kind 0, a null value fails this cast, because the target type is
                // non-null.
                val response: CommonResponse<*> = value as CommonResponse<*>

                // Only a response without an error is rendered. Otherwise the else branch near the
                // end passes it to the error handler, and the progress bar is not hidden.
                if (response.error == null) {
                    // handle data
                    response.let {
                        if (it.success != null) {
                            if (it.success!!.data!=null) {
                                // totalPages is optional. When it is missing, owner.pageCount
                                // keeps its earlier value, and that value later decides when
                                // first-load mode ends.
                                val totalPages = (it.success?.data as QuizContestResponse?)?.totalPages
                                if (totalPages!=null){
                                    // The !! here cannot fail, because the line above already
                                    // checked the same value for null.
                                    owner.pageCount = (response.success?.data as QuizContestResponse?)!!.totalPages!!
                                }

                                // responseData holds only the page just fetched, not every item
                                // loaded so far.
                                var responseData = (it.success!!.data as QuizContestResponse?)?.list
                                // The empty state appears only when the first page (page 0) has no
                                // items. An empty later page leaves the rows already shown in
                                // place.
                                if (owner.page==0 &&  responseData.isNullOrEmpty()){
                                    owner.binding?.noNotificationLayout?.visibility=View.VISIBLE
                                    owner.binding?.rvEntries?.visibility=View.GONE
                                    owner.binding?.headerNoNotifications?.tvHeaderSubText?.visibility=View.GONE
                                    owner.binding?.headerNoNotifications?.tvHeaderText?.text = owner.getString(
                                        R.string.QUIZ_ONGOING)
                                }else {
                                    if (!responseData.isNullOrEmpty()) {
                                        owner.binding?.rvEntries?.visibility=View.VISIBLE
                                        // The cast assumes the parsed list is a
                                        // java.util.ArrayList; any other List implementation
                                        // throws here.
                                        var quizContestList: java.util.ArrayList<QuizContestItem> =
                                            responseData as java.util.ArrayList<QuizContestItem>
                                        // A null adapter marks the first page. The adapter is
                                        // built once here, and later pages go to the else branch,
                                        // which appends to it.
                                        if (owner.quizAdapter == null) {
                                            owner.binding?.submitBtn?.visibility = View.VISIBLE
                                            owner.binding?.submitBtnMsg?.visibility = View.VISIBLE
                                            // The submit button starts disabled and dimmed, and
                                            // the message shows every question unanswered: 10
                                            // questions give "10" of "10".
                                            owner.binding?.submitBtn?.isEnabled = false
                                            owner.binding?.submitBtn?.alpha = 0.5f
                                            owner.binding?.submitBtnMsg?.text = owner.getString(
                                                    R.string.QUESTIONS_UNANSWERED,
                                                CommonUtils2.formatIntNumber(quizContestList.size),
                                                CommonUtils2.formatIntNumber(quizContestList.size)
                                                )
                                            owner.quizItems = arrayListOf()
                                            owner.quizItems = quizContestList
                                            // The listener passed to the adapter receives the
                                            // answered count and an overlay flag. It stores both
                                            // on the owner and then rewires the submit text.
                                            owner.quizAdapter = QuizQuestionAdapter(
                                                owner.appContext!!,
                                                owner.selectedContest?.isWinnerDeclared,
                                                owner.contestStatus,
                                                owner,
                                                AnswerCountListener{questionCount, isQuizOverlay ->
                                                owner.selectedCount = questionCount.toInt()
                                                owner.showQuizOverlay = isQuizOverlay
                                                // While the contest is LIVE and the adapter reports
                                                // the overlay, the text reads End and taps go to
                                                // endQuizClick. In every other case updateSubmitText
                                                // sets the label and taps go to submitContestClick.
                                                // This LIVE check is case-sensitive, unlike the
                                                // ENDED checks below.
                                                if (owner.contestStatus.equals(ContestStatus.LIVE.toString()) && (owner.showQuizOverlay == true)){
                                                    owner.binding!!.submitTxt.text = owner.getString(R.string.END)
                                                    owner.binding?.submitTxt?.setOnClickListener {
                                                        owner.endQuizClick("")
                                                    }
                                                }else {
                                                    owner.updateSubmitText()
                                                    owner.binding?.submitTxt?.setOnClickListener {
                                                        owner.submitContestClick("")
                                                    }
                                                }
                                            }
                                            )
                                            owner.binding?.rvEntries?.adapter = owner.quizAdapter
                                            if (owner.quizAdapter != null) {
                                                // addAll copies the first page's elements into the
                                                // adapter's list. Later pages are appended to that
                                                // list in the else branch.
                                                owner.quizAdapter?.quizItems?.addAll(owner.quizItems!!)
                                            }
                                            // Once winners are declared, each option that is both
                                            // marked correct and checked adds one, with both
                                            // compared to "YES" ignoring case. For example, 7 such
                                            // options across 10 questions give "- 7/10" after the
                                            // CORRECT_ANSWER text. This runs only when the adapter
                                            // is created, so it counts the first page only.
                                            if (owner.selectedContest?.isWinnerDeclared == 1) {
                                                var correctAnswerCount = 0;
                                                // options!! throws if any question has a null option
                                                // list.
                                                owner.quizItems!!.forEach { it: QuizContestItem ->
                                                    it.options!!.forEach { it ->
                                                        if (it?.isCorrectAnswer.equals(
                                                                "YES",
                                                                true
                                                            ) && it?.isChecked.equals(
                                                                "YES",
                                                                true
                                                            )
                                                        ) {
                                                            correctAnswerCount++
                                                        }
                                                    }
                                                }
                                                owner.binding?.correctAnsCount?.visibility = View.VISIBLE
                                                owner.binding?.correctAns?.text =
                                                    owner.resources.getString(R.string.CORRECT_ANSWER) + " - " + correctAnswerCount + "/" + owner.quizItems!!.size
                                            }
                                        } else {
                                            // On later pages owner.quizItems is replaced by the
                                            // new page alone, while the adapter's list keeps
                                            // growing. After pages of 10 and 5 items, quizItems
                                            // holds 5 and the adapter holds 15.
                                            owner.quizItems?.clear()
                                            owner.quizItems?.addAll(quizContestList)
                                            owner.quizAdapter?.quizItems?.addAll(owner.quizItems!!)
                                            owner.quizAdapter?.notifyDataSetChanged()
                                        }


                                        // After the first page, owner.quizItems holds only the
                                        // latest page, so this check looks at that page alone.
                                        if (owner.hasCheckedOption(owner.quizItems!!)) {
                                            //show submitted msg here
                                            owner.binding?.submitBtnMsg?.visibility = View.VISIBLE
                                            // When some option is checked, the leaderboard note
                                            // says results come soon if the contest is ENDED
                                            // (matched ignoring case), or once it ends otherwise.
                                            // The note is hidden again when winners are declared.
                                            if(ContestStatus.ENDED.toString().equals(owner.contestStatus,true)) {
                                                owner.binding?.leaderboardLayout?.visibility = View.VISIBLE
                                                owner.binding?.leaderboardTxt?.text = owner.resources.getString(
                                                    R.string.CONTEST_ENDED_RESULTS_WILL_BE_DECLARED_SOON
                                                )
                                            }else{
                                                owner.binding?.leaderboardLayout?.visibility = View.VISIBLE
                                                owner.binding?.leaderboardTxt?.text = owner.resources.getString(
                                                    R.string.RESULT_WILL_BE_DECLARED_ONCE_THE_CONTEST_END
                                                )
                                            }
                                            if (owner.selectedContest?.isWinnerDeclared == 1) {
                                                owner.binding?.leaderboardLayout?.visibility = View.GONE
                                            }

                                            owner.binding?.submitBtnMsg?.text =
                                                owner.getString(R.string.ANSWER_ALL_QUESTIONS_SUBMITTED)
                                        } else {
                                            // Counts checked options across every loaded page. The
                                            // message shows questions minus that count: 10 questions
                                            // with 4 checked options give "6" of "10".
                                            val allQuizItems = owner.quizAdapter?.quizItems ?: owner.quizItems!!
                                            // The count is of checked options, not of questions. A
                                            // question with two checked options therefore lowers
                                            // the unanswered number by two.
                                            var totalSelectedCount = 0;
                                            allQuizItems.forEach { it ->
                                                it?.options!!.forEach { it ->
                                                    if (it?.isChecked.equals(
                                                            "YES",
                                                            true
                                                        )
                                                    ) {
                                                        totalSelectedCount++
                                                    }
                                                }
                                            }
                                            // This total overwrites selectedCount, replacing
                                            // whatever value the adapter listener last stored.
                                            owner.selectedCount = totalSelectedCount

                                            owner.binding?.submitBtnMsg?.text = owner.getString(
                                                R.string.QUESTIONS_UNANSWERED,
                                                CommonUtils2.formatIntNumber(allQuizItems.size - totalSelectedCount),
                                                CommonUtils2.formatIntNumber(allQuizItems.size)
                                            )

                                        }

                                        // For an ENDED contest the answered-count message is
                                        // hidden, whatever text was set above.
                                        if (owner.contestStatus.equals(
                                                ContestStatus.ENDED.toString(),
                                                true
                                            )
                                        ) {
                                            owner.binding?.submitBtnMsg?.visibility = View.GONE
                                        }

                                        //hide the result message if the result is declared or nothing is answered yet
                                        if (owner.selectedContest?.isWinnerDeclared == 1) {
                                            owner.binding?.leaderboardLayout?.visibility = View.GONE
                                        } else if (!owner.hasCheckedOption(quizContestList)) {
                                            owner.binding?.leaderboardLayout?.visibility = View.GONE
                                        }else{
                                            // The note stays visible only when winners are not
                                            // declared and the page just fetched has a checked
                                            // option. This decision overrides the visibility set
                                            // inside the checked-option block above.
                                            owner.binding?.leaderboardLayout?.visibility = View.VISIBLE
                                        }
                                    }
                                }
                                // This block runs for every contest that is not ENDED, even when
                                // the page's list was null or empty.
                                if (!owner.contestStatus.equals(
                                        ContestStatus.ENDED.toString(),true)) {

                                    //reward ui for quiz
                                    owner.binding?.rewardClaimLayout?.visibility = View.VISIBLE
                                    owner.binding?.rewardClaimLayout?.apply {
                                        // The banner background is rebuilt on each response. It is
                                        // a rounded rectangle, filled and outlined with colors
                                        // resolved from the accent color string.
                                        background = GradientDrawable().apply {
                                            setColor(ThemeColors.resolveColorWithDefaults(owner.requireActivity(),
                                                owner.getString(R.string.ACCENT_COLOR), 0x19))
                                            cornerRadius =
                                                owner.fragmentContext?.resources!!.getDimension(R.dimen._5sdp)
                                            setStroke(owner.fragmentContext?.resources!!.getDimension(R.dimen._1sdp)
                                                .toInt(), ThemeColors.resolveColorWithDefaults(owner.requireContext(),
                                                owner.getString(R.string.ACCENT_COLOR)))
                                            shape = GradientDrawable.RECTANGLE
                                        }
                                    }
                                    // An UPCOMING contest shows the not-started empty state and
                                    // hides the list, even if questions arrived.
                                    if (owner.contestStatus.equals(
                                            ContestStatus.UPCOMING.toString(),true)){
                                        owner.binding?.noNotificationLayout?.visibility=View.VISIBLE
                                        owner.binding?.rvEntries?.visibility=View.GONE
                                        owner.binding?.headerNoNotifications?.tvHeaderSubText?.visibility=View.GONE
                                        owner.binding?.headerNoNotifications?.tvHeaderText?.text = owner.getString(
                                            R.string.QUIZ_CONTEST_NOT_STARTED_YET)
                                    }else{
                                        // For a running contest, the submit button is shown when
                                        // the fetched page has no checked option. When the page
                                        // has one, the button is disabled and dimmed; this branch
                                        // never enables it.
                                        if (!responseData.isNullOrEmpty()) {
                                            if (!owner.hasCheckedOption(responseData as java.util.ArrayList<QuizContestItem>)) {
                                                owner.binding?.submitBtn?.visibility = View.VISIBLE
                                            } else {
                                                    owner.binding?.submitBtn?.isEnabled = false
                                                    owner.binding?.submitBtn?.alpha = 0.5f
                                            }
                                        }
                                    }
                                }
                                else{
                                    // For an ENDED contest, both the reward banner and the submit
                                    // button are hidden.
                                    owner.binding?.rewardClaimLayout?.visibility=View.GONE
                                    owner.binding?.submitBtn?.visibility = View.GONE
                                }
                            }
                        }
                    }

                    // First-load mode ends once page reaches pageCount. If totalPages never
                    // arrived, the earlier pageCount value decides.
                    if (owner.page >= owner.pageCount) {
                        owner.isFirstLoad = false
                    }
                    // The progress bar is hidden only on this success path; the error branch
                    // leaves it as it is.
                    owner.hideProgressBar()
                } else {
                    CommonUtils2.handleError(
                        owner.requireActivity(),
                        response.error,
                        response.error!!.message.toString()
                    )
                }
            }
            else -> {
                val response: CommonResponse<*> = value as CommonResponse<*>

                // In this branch a successful response only means the entry for
                // owner.selectedResponse can be taken out of the list.
                if (response.error == null) {
                    response.let { notification ->
                        if (notification.success?.data != null) {
                            // Nothing happens when no entry adapter exists yet or when the
                            // response carries no data.
                            if (owner.entryAdapter != null) {
                                // the entry of the selected response, only if exactly one matches
                                var currentUser: ResponseContestItem? = owner.entryAdapter?.contestFeedList?.filter {
                                    it.id == owner.selectedResponse?.id
                                }?.let {
                                    // Zero matches and several matches both give null. Duplicate
                                    // ids therefore remove nothing.
                                    if (it.size == 1) {
                                        it[0]
                                    } else {
                                        null
                                    }
                                }
                                if (currentUser != null) {
                                    // indexOf returns the first element equal to currentUser. The
                                    // fallback -1 also covers a null list.
                                    val position = owner.entryAdapter?.contestFeedList?.indexOf(
                                        currentUser)?:-1
                                    if (position != -1)  {
                                        // The event is posted before the row is removed. It
                                        // carries an empty id when the entry has none.
                                        EventBus.getDefault().post(EntryRemovedEvent(currentUser.id ?: ""))
                                        // The row is removed from the list first and only then
                                        // reported to the adapter, so the adapter sees a list that
                                        // already matches the notified position.
                                        owner.entryAdapter?.contestFeedList?.removeAt(position)
                                        owner.entryAdapter?.notifyItemRemoved(position)


                                        // When the last row is gone, the empty layout takes the
                                        // list's place.
                                        if (owner.entryAdapter?.itemCount == 0) {
                                            owner.binding?.rvEntries?.visibility = View.GONE
                                            owner.binding?.noNotificationLayout?.visibility = View.VISIBLE
                                        }
                                    }

                                }

                            }
                        }
                    }
                } else {
                    // hostActivity!! throws if the fragment has no host activity. Unlike the other
                    // error paths, this one passes an empty message.
                    CommonUtils2.handleError(owner.hostActivity!!, response.error,"")
                }
            }
        }
    }
}
