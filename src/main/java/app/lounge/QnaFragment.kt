/*
 * Shows and keeps current a question-and-answer list for one of three contexts, chosen by the
 * cameFrom argument: a room ("ROOMS"), a session ("SessionDetailActivity"), or a booth for any
 * other value. Questions are loaded page by page through the get view model. List actions (vote,
 * answer, delete) are built into QnARequest objects, wrapped in Payload and Request, and sent
 * through the submit or delete view models. While the fragment is started, live changes arrive as
 * EventBus SocketEvents; they are parsed with Gson, kept only when their target matches a
 * "session_", "room_" or "booth_" string built from the event id and exhibitorId, and applied to
 * `comments` for sessions or to `questions` otherwise, followed by adapter notifications and an
 * empty-state update. The is...Observed flags attach each observer or Rx stream once per view, and
 * onResume re-subscribes the buffers that onPause cleared.
 */
package app.lounge

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ViewFactory
import app.ui.AppPrefs
import app.ui.CommonUtils2
import app.ui.ViewModelResultConsumer
import app.socket.ParticipantInfo
import app.socket.SocketChannel
import app.socket.SocketEvent
import app.socket.SocketResponse
import app.socket.User as User2
import app.lounge2.QuestionsAdapter
import analytics.AnalyticsHelper
import api.response.mapper.DeleteQnAQuestionsRepository
import io.reactivex.rxkotlin.addTo
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.feeds.ProfilePictures
import com.torritra.models.feeds.UserResponseVo
import com.torritra.models.login.LoginResponse
import com.torritra.models.dorteRex.ListItem
import com.torritra.models.dorteRex.QNAQuestionProfilePictures
import com.torritra.models.dorteRex.QnARequest
import com.torritra.models.dorteRex.QnaQuestionUser
import com.torritra.socket.SocketViewModel
import com.torritra.ui.activity.session.SessionDetailActivity
import com.torritra.ui.activity.videocall.VideoCallActivity
import com.torritra.viewmodels.exhibitor.CreateQnAQuestionsViewModel
import com.torritra.viewmodels.exhibitor.DeleteQnAQuestionsViewModel
import com.torritra.viewmodels.exhibitor.GetQnAQuestionsViewModel
import com.torritra.viewmodels.exhibitor.SubmitQnAAnswersViewModel
import config.EventIdProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import databinding.LoungeChatParticipateBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.ArrayList
import app.lounge.RoomsFragment as RoomFragment

/**
 * Fragment that is also the focus listener of the question input, so focusing that field expands
 * the ask controls.
 */
class QnaFragment : HiltFragment3(), View.OnFocusChangeListener {
    @JvmField var lastPosition = 0
    /**
     * Titles read by TabAdapter.getPageTitle by position, so the array needs at least as many
     * entries as the adapter's tabCount.
     */
    @JvmField var tabTitles: Array<String> = emptyArray()
    /**
     * Read from "qnaModerationStatus". In booth mode, a value of 1 means non-hosts only add ASK
     * events whose approved value equals 1, and only then does an accept event post a tab count.
     */
    @JvmField var moderationStatus = 0
    /**
     * Holds the fragment's Rx subscriptions to view-model buffers. onPause clears it, and onResume
     * adds back one subscription for each flag that is already set.
     */
    var compositeDisposable = CompositeDisposable()
    private var itemClickPosition = 0
    /**
     * Read from "TABNAME" and passed to SessionDetailActivity.notifyTabUpdate after each session
     * QNA socket event.
     */
    private var tabName = ""
    /**
     * Read from "SessionName" and used only as the "session name" analytics property when a
     * session upvote is handled.
     */
    var sessionName = ""
    /**
     * Set in onCreateView together with activityToPass. Any method that reads them
     * (toggleEmptyState, setupAdapter, onViewCreated) must run after the view has been created, or
     * the lateinit access throws.
     */
    lateinit var contextToPass: Context
    lateinit var activityToPass: Activity
    lateinit var binding: LoungeChatParticipateBinding
    /**
     * Backing list for room and booth modes. Socket inserts go to index 0 and removals use indexes
     * from this list in adapter notifications. onViewCreated replaces it with a new empty list.
     */
    @JvmField var questions = ArrayList<ListItem>()
    /**
     * Backing list for session mode. setupAdapter hands this same list object to QuestionsAdapter,
     * and session socket handlers add, remove and update entries by index in it.
     */
    @JvmField var comments = ArrayList<CommentsItem>()
    /**
     * Booth, room or session id, "0" until the arguments are read. Session paths call toInt() on
     * it, so in session mode it must hold digits or a NumberFormatException is thrown.
     */
    private var exhibitorId = "0"
    /**
     * Read from "IS_HOST", and may be recomputed from preferences in "SESSION" mode. Hosts request
     * status 2 in booth and room loads, never see the ask box, and receive ASK events without an
     * approval check.
     */
    @JvmField var isHost = false
    @JvmField var channelId = ""
    /**
     * Nullable and always compared with `== false`, so a null value takes the moderated branch,
     * the same as true.
     */
    @JvmField var isModerateQna: Boolean? = false
    /**
     * Chooses the mode: "ROOMS" and "SessionDetailActivity" are checked explicitly and everything
     * else is treated as a booth. onViewCreated also checks "SESSION" when recomputing isHost.
     */
    @JvmField var cameFrom = ""
    /**
     * Created lazily by setupAdapter. The socket add handlers call setupAdapter first if it is
     * still null, so the first live question can arrive before any load.
     */
    var adapter: QuestionsAdapter? = null
    /**
     * The four view models come from the viewModels delegate, so they are scoped to this fragment
     * and outlive its views. Their disposables are cleared only in onDestroy.
     */
    private val deleteQnaViewModel by viewModels<DeleteQnAQuestionsViewModel>()
    private val getQnaViewModel by viewModels<GetQnAQuestionsViewModel>()
    private val submitQnaViewModel by viewModels<SubmitQnAAnswersViewModel>()
    private val createQnaViewModel by viewModels<CreateQnAQuestionsViewModel>()

    // The names the submit listener reads the booth id and the question view model by
    val moduleId: String
        get() = exhibitorId
    val createViewModel: CreateQnAQuestionsViewModel
        get() = createQnaViewModel
    val socketViewModel by viewModels<SocketViewModel>()
    @JvmField var socketSubscription: SocketChannel? = null
    var pageIndex = 0
    /**
     * Read from "ExhibitorName" and used as the room or booth name property in analytics events.
     */
    @JvmField var exhibitorName = ""
    /**
     * Read from "FEED_ID" and sent as feedId in every session-mode request.
     */
    @JvmField var feedId = ""
    @JvmField var tabAdapter: TabAdapter? = null
    /**
     * Built in onViewCreated as a vertical, non-reversed layout manager.
     */
    @JvmField var layoutManager: LinearLayoutManager? = null
    /**
     * Sort order sent with both load requests. It starts at 1, and onViewCreated labels the sort
     * control with RECENT.
     */
    var sort: Int = 1
    /**
     * One-time guards. isQuestionsObserved and isDeleteObserved are set by the load methods,
     * isCreateObserved by deleteQuestion, and isSubmitObserved by updateQuestionVote.
     * onViewCreated resets only isCreateObserved and isSubmitObserved, whose observers are bound
     * to viewLifecycleOwner.
     */
    var isQuestionsObserved = false
    var isDeleteObserved = false
    var isCreateObserved = false
    var isSubmitObserved = false
    var isAskObserved = false
    /**
     * Last action code passed to updateQuestionVote. It selects which branch fills the request.
     */
    @JvmField var actionType: Int = 0
    /**
     * When true, focusing the input shows the anonymous toggle. Otherwise the toggle is INVISIBLE,
     * which still keeps its space in the layout.
     */
    var isModerationEnabled = false

    companion object {
        /**
         * Passed as the first constructor argument of QuestionsAdapter in setupAdapter.
         */
        const val DEFAULT_START_INDEX = 0
        /**
         * Packs the values under the keys onViewCreated reads. FEED_ID, SessionName and TABNAME
         * are not put here, so an instance made this way keeps feedId, sessionName and tabName
         * empty. A blank cameFrom means onViewCreated skips every value in the first group.
         */
        fun newInstance(
            cameFrom: String,
            exhibitorId: String,
            isHost: Boolean,
            channelId: String,
            isModerateQna: Boolean,
            exhibitorName: String,
            moderationStatus:Int
        ): Fragment {
            val args = Bundle()
            args.putString("EXHIBITOR_ID", exhibitorId)
            args.putBoolean("IS_HOST", isHost)
            args.putString("camefrom", cameFrom)
            args.putString("ROOM_CHANNEL_ID", channelId)
            args.putBoolean("IS_MODERATE_QNA", isModerateQna)
            args.putString("ExhibitorName", exhibitorName)
            args.putInt("qnaModerationStatus",moderationStatus)
            val fragment = QnaFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Inflates the layout without a parent and captures the hosting activity and context for later
     * view setup, list building and preference access.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passed a null parent with attachToRoot false, so the fragment manager attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_lounge_chat_participate,
            null,
            false
        )
        activityToPass = requireActivity()
        contextToPass = requireContext()

        return binding.root
    }

    /**
     * Clears the view-model disposables and removes the get view model's observers that were bound
     * to the fragment itself. Observers bound to viewLifecycleOwner are removed by that lifecycle
     * instead.
     */
    override fun onDestroy() {
        super.onDestroy()
        createQnaViewModel.disposables.clear()
        getQnaViewModel.commentResult.removeObservers(this)
        getQnaViewModel.result.removeObservers(this)
        deleteQnaViewModel.disposables.clear()
        submitQnaViewModel.disposables.clear()
    }

    /**
     * Runs on both gaining and losing focus, because hasFocus is not checked, so once touched the
     * field stays expanded until clearInput collapses it. A null view makes v!! throw.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v!!.id) {
            R.id.edtAskQuestion -> {
                binding.layoutQuestionActions.visibility = View.VISIBLE
                binding.txtAskQuestion.visibility = View.GONE
                binding.edtAskQuestion.isEnabled = true
                if (isModerationEnabled) {
                    binding.layoutAnonymous.visibility = View.VISIBLE
                } else {
                    binding.layoutAnonymous.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onPause() {
        // clear() rather than dispose() keeps the composite usable, so onResume can add new
        // subscriptions to it.
        compositeDisposable.clear()
        socketSubscription?.joinChannel()
        super.onPause()
    }

    /**
     * Re-subscribes only the streams whose flags show they were attached before. On a first resume
     * every flag is false and nothing is subscribed until the matching action has run once.
     */
    override fun onResume() {
        super.onResume()
        if (isCreateObserved) {
                deleteQnaViewModel.questionCache.hide().subscribe { }.addTo(compositeDisposable)
        }
        if (isSubmitObserved) {
                // The submit buffer goes to the same ToastConsumer instance type that
                // updateQuestionVote attaches, so resuming does not change how submit results are
                // shown.
                submitQnaViewModel.buffer.hide().subscribe(ToastConsumer(this, 1)).addTo(compositeDisposable)
        }
        if (isDeleteObserved) {
                getQnaViewModel.buffer.hide().subscribe { }.addTo(compositeDisposable)
        }
    }

    /**
     * When the pager makes this page visible, FragmentActionRunnable is posted on the main looper
     * 500 ms later. Becoming invisible posts nothing.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        if (menuVisible) {
            Handler(Looper.getMainLooper()).postDelayed(FragmentActionRunnable(this, 0), 500)
        }
        super.setMenuVisibility(menuVisible)
    }

    @JvmField var loginResponse: LoginResponse? = null
    /**
     * Page number sent with each load. onViewCreated resets it to 0, together with pageLimit,
     * which fixes 10 items per page.
     */
    @JvmField var currentPage = 0
    @JvmField var pageLimit = 10
    /**
     * Builds the delete request for the current mode and sends it if the device is online. The
     * source string ("SESSION" or "COMMON") is passed to the API call beside the payload. Example:
     * cameFrom "ROOMS" and questionId "q1" produce questionId q1, moduleId exhibitorId, the room's
     * channelId, moduleType ROOM and source COMMON.
     */
    fun deleteQuestion(questionId: String) {
        val request = QnARequest()
        var source = ""
        if (cameFrom == "ROOMS") {
            request.questionId = questionId
            request.moduleId = exhibitorId
            request.channelId = channelId
            request.moduleType = "ROOM"
            source = "COMMON"
        } else if (cameFrom == "SessionDetailActivity") {
            // Session deletes identify the item as commentId within feedId under agenda_id. They
            // carry no questionId or moduleId, and exhibitorId must be numeric here.
            request.moduleType = "SESSION"
            request.agenda_id = exhibitorId.toInt()
            request.feedId = feedId
            request.commentId = questionId
            source = "SESSION"
        } else {
            request.moduleType = "BOOTH"
            request.questionId = questionId
            request.moduleId = exhibitorId
            source = "COMMON"
        }

        val payload = Payload(request)
        val deleteQnaQuestionsRequest = Request(payload)
        val isConnected = ViewFactory.isNetworkConnected(requireContext())
        // When offline, nothing is sent and the view model receives no Loading or Error from this
        // call, but the observer below is still attached.
        if (isConnected) {
            // Successes are mapped to Result.Success and errors become Result.Error instead of
            // ending the stream. Loading is emitted first, work runs on the io scheduler, and
            // results are delivered on the main thread to ViewModelResultConsumer. The disposable
            // belongs to the view model and is cleared in onDestroy.
            deleteQnaViewModel.repository.apiService
                .deleteQnAQuestion(deleteQnaQuestionsRequest, source)
                .toObservable()
                .map<DeleteQnAQuestionsRepository.Result> { DeleteQnAQuestionsRepository.Result.Success(it) }
                .onErrorReturn { DeleteQnAQuestionsRepository.Result.Error(it) }
                .startWith(DeleteQnAQuestionsRepository.Result.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelResultConsumer(deleteQnaViewModel)).addTo(deleteQnaViewModel.disposables)
        }

        // Observe delete results only once per view
        if (!isCreateObserved) {
            isCreateObserved = true
            // An empty observer bound to the view's lifecycle keeps the response LiveData active
            // for as long as the view exists.
            deleteQnaViewModel.response.observe(viewLifecycleOwner) { }

                // Added to compositeDisposable, which onPause clears; onResume subscribes again
                // because isCreateObserved is now true.
                deleteQnaViewModel.questionCache.hide().subscribe { }.addTo(compositeDisposable)
        }
    }

    /**
     * true shows the empty layout and message and hides the list and the sort bar. false hides the
     * empty layout and message and shows the list, but leaves layoutSort as it was, so callers
     * that want it visible set it themselves.
     */
    fun toggleEmptyState(refresh: Boolean) {
        if (refresh) {
            binding.layoutSort?.visibility = View.GONE
            binding.layoutEmpty?.visibility = View.VISIBLE

            binding.rvQuestions?.visibility = View.GONE
            binding.txtEmptyMessage?.visibility = View.VISIBLE

            // The drawable is resolved with the activity's theme, so themed attributes inside it
            // follow the hosting screen.
            binding.imgEmpty?.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_qna_empty,
                    activityToPass.theme
                )
            )
            binding.txtEmptyMessage?.text =
                contextToPass.resources.getString(R.string.NO_QUESTION_ASKED_ASK_QUESTION)
        } else {
            binding.layoutEmpty?.visibility = View.GONE

            binding.rvQuestions?.visibility = View.VISIBLE
            binding.txtEmptyMessage?.visibility = View.GONE
        }
    }

    /**
     * Turns an adapter action into a submit request. Action 2 and action 3 are handled separately,
     * action 3 is split on whether answer is empty, and every other code is sent as a vote.
     * Example: cameFrom "ROOMS", action 5, liked "YES", id "a" gives action 5, isUpvote "YES",
     * moduleId exhibitorId and questionId a, then moduleType ROOM with channelId, and source 0.
     */
    fun updateQuestionVote(
        actionTypeIncoming: Int,
        liked: String,
        id: String,
        answer: String,
        pos: Int
    ) {
        actionType = actionTypeIncoming
        val request = QnARequest()
        // 1 when the request targets a session, 0 otherwise
        var source = 0
        // Outside sessions, action 2 is set directly on the request. In a session, the helper
        // fills the request and the answer is passed along.
        if (actionType == 2) {
            if (cameFrom != "SessionDetailActivity") {
                request.action = actionType
                request.moduleId = exhibitorId
                request.questionId = id
            } else {
                request.let { QnARequestHelper.fillQnARequest(actionType, it, answer) }
                request.agenda_id = exhibitorId.toInt()
                request.feedId = feedId
                request.commentId = id
                source = 1
            }
        } else if (actionType == 3 && answer.isEmpty()) {
            if (cameFrom != "SessionDetailActivity") {
                request.let { QnARequestHelper.fillQnARequest(actionType, it, "") }
                request.moduleId = exhibitorId
                request.questionId = id
            } else {
                request.let { QnARequestHelper.fillQnARequest(actionType, it, "") }
                request.agenda_id = exhibitorId.toInt()
                request.feedId = feedId
                request.commentId = id
                source = 1
            }
        } else if (actionType == 3 && answer.isNotEmpty()) {
            if (cameFrom != "SessionDetailActivity") {
                request.let { QnARequestHelper.fillQnARequest(actionType, it, answer) }
                request.moduleId = exhibitorId
                request.questionId = id
            } else {
                request.let { QnARequestHelper.fillQnARequest(actionType, it, answer) }
                request.agenda_id = exhibitorId.toInt()
                request.feedId = feedId
                request.commentId = id
                source = 1
            }
        } else {
            if (cameFrom != "SessionDetailActivity") {
                request.action = actionType
                request.isUpvote = liked
                request.moduleId = exhibitorId
                request.questionId = id
            } else {
                // Session votes send isUpvote as the Boolean liked == "YES", while booth and room
                // votes send the liked string itself.
                request.action = actionType
                request.isUpvote = liked == "YES"
                request.agenda_id = exhibitorId.toInt()
                request.commentId = id
                request.feedId = feedId
                source = 1
            }
        }
        // moduleType is set after the action branches for every request. Only room requests carry
        // channelId.
        if (cameFrom == "ROOMS") {
            request.moduleType = "ROOM"
            request.channelId = channelId
        } else if (cameFrom == "SessionDetailActivity") {
            request.moduleType = "SESSION"
        } else {
            request.moduleType = "BOOTH"
        }
        val payload = Payload(request)
        val answerQnARequest = Request(payload)
        // The connectivity check is passed to the view model as a flag together with the request
        // and the source code.
        submitQnaViewModel.submitAnswers(
            ViewFactory.isNetworkConnected(requireContext()),
            answerQnARequest, source
        )

        // Observe submit results only once per view
        if (!isSubmitObserved) {
            isSubmitObserved = true

            // The observer is bound to viewLifecycleOwner and goes away with the view.
            // onViewCreated resets isSubmitObserved so the next view attaches a new one.
            submitQnaViewModel.result.observe(viewLifecycleOwner, FormResponseObserver(this, 1))

                submitQnaViewModel.buffer.hide().subscribe(ToastConsumer(this, 1)).addTo(compositeDisposable)
        }
    }

    private var isFirstLoadPending = false
    /**
     * Session-mode loader. It sends the page, the limit, agenda_id (exhibitorId must be numeric),
     * feedId and sort through postComment, and the result is delivered on commentResult.
     */
    fun loadQuestions() {
        val request = QnARequest()
        request.current_page = currentPage
        request.limit = pageLimit
        request.agenda_id = exhibitorId.toInt()
        request.feedId = feedId
        request.sort = sort

        val payload = Payload(request)
        val getCommentsRequest = Request(payload)
        ViewFactory.isNetworkConnected(requireContext())
        getQnaViewModel.postComment(getCommentsRequest)
        if (!isQuestionsObserved) {
            isQuestionsObserved = true
            // Observed with the fragment as owner, so it lives beyond one view and is removed in
            // onDestroy.
            getQnaViewModel.commentResult.observe(this, ResponseObserver4(this, 2))
            binding?.rvQuestions?.p0()
        }

        // Shared with loadBoothQuestions, so whichever loader runs first subscribes to the get
        // buffer and the other one skips it.
        if (!isDeleteObserved) {
            isDeleteObserved = true
                getQnaViewModel.buffer.hide().subscribe { }.addTo(compositeDisposable)
        }
    }

    private var isSecondLoadPending = false
    /**
     * Room and booth loader, answered on the get view model's result. Hosts add status 2 to the
     * request. Room requests put the page in current_page, while booth requests use the separate
     * currentPage field.
     */
    fun loadBoothQuestions() {
        val request = QnARequest()
        request.limit = pageLimit
        request.moduleId = exhibitorId
        request.sort = sort
        if (isHost) {
            request.status = 2
        }
        if (cameFrom == "ROOMS") {
            request.moduleType = "ROOM"
            request.current_page = currentPage
            request.channelId = channelId
        } else {
            request.moduleType = "BOOTH"
            request.currentPage = currentPage
        }

        val payload = Payload(request)
        val qnaQuestionsRequest = Request(payload)
        getQnaViewModel.loadQuestions(
            ViewFactory.isNetworkConnected(requireContext()), qnaQuestionsRequest
        )
        // Uses the same flag as loadQuestions. Whichever loader runs first decides whether result
        // or commentResult gets observed on this fragment.
        if (!isQuestionsObserved) {
            isQuestionsObserved = true
            getQnaViewModel.result.observe(this, ResponseObserver4(this, 1))
        }

        if (!isDeleteObserved) {
            isDeleteObserved = true
                getQnaViewModel.buffer.hide().subscribe { }.addTo(compositeDisposable)
        }
    }

    /**
     * Resets the ask box: empties the text, drops focus, hides the keyboard using the input's
     * window token, collapses the action row, unticks the anonymous box, and shows the prompt text
     * again.
     */
    fun clearInput() {
        binding.edtAskQuestion.text?.clear()
        binding.edtAskQuestion.isEnabled = true
        binding.edtAskQuestion.clearFocus()
        val inputView: View = binding.edtAskQuestion
        val inputMethodManager =
            inputView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(inputView.windowToken, 0)
        binding.layoutQuestionActions.visibility = View.GONE
        binding.chkAnonymous.isChecked = false
        binding.txtAskQuestion.visibility = View.VISIBLE
    }

    /**
     * Creates the adapter with an empty ListItem list, the session comments list, and isCompact
     * equal to isHost, then attaches it to the question RecyclerView.
     */
    fun setupAdapter() {
        adapter = QuestionsAdapter(
            DEFAULT_START_INDEX,
            channelId,
            false,
            ArrayList<ListItem>(),
            activityToPass,
            contextToPass,
            exhibitorId,
            isCompact = isHost,
            listener = object : QuestionsAdapter.ActionListener {
                override fun onAction(
                    position: Int,
                    liked: String,
                    id: String,
                    answer: String,
                    pos: Int
                ) {
                    // A non-empty liked always means a vote. With liked empty, position 1 means
                    // delete and any other position is used as the action code. Example:
                    // onAction(1, "", "q7", "", 0) deletes q7, and onAction(3, "", "q7", "ok", 0)
                    // goes to the action-3 path with answer "ok".
                    if (liked.isNotEmpty()) {
                        updateQuestionVote(position, liked, id, answer, pos)
                    } else {
                        if (position == 1) {
                            deleteQuestion(id)
                        } else {
                            updateQuestionVote(position, liked, id, answer, pos)
                        }
                    }
                }
            },
            "SESSION_TYPE",
            comments
        )
        binding?.rvQuestions?.adapter = adapter
    }

    /**
     * Builds a ListItem from a room or booth socket payload and puts it at the top of questions
     * unless an item with that id is already there. organiserId comes from the caller, which
     * parses it from the response's commentId.
     */
    private fun addQuestion(incomingMessage: ParticipantInfo, organiserId: Int) {
        val data = incomingMessage.payload?.data
        if (data != null) {
            val id = data.id
            val existingQuestion = if (questions != null && !questions.isEmpty()) {
                try {
                    // singleOrNull throws when more than one item matches. The catch turns that
                    // into null, so an id already present twice counts as absent and is inserted
                    // again.
                    questions.singleOrNull { it.id != null && it.id == id }
                } catch (e: Exception) {
                    null
                }
            } else null
            if (existingQuestion == null) {
                val mapAsAny = data.userMap
                var profilePictures: ProfilePictures? = null
                var userResponseVo: User2? = null

                if (mapAsAny != null) {
                    // Gson parses untyped JSON objects into LinkedTreeMap. A userMap of another
                    // type, or a missing profilePictures entry, makes these casts throw.
                    val userMap = mapAsAny as LinkedTreeMap<*, *>
                    val map = userMap["profilePictures"] as LinkedTreeMap<*, *>
                    // Values are converted with toString(), so a missing key becomes the text
                    // "null". For example, no "thumb" entry gives thumb "null", not null.
                    profilePictures = ProfilePictures(
                        map["thumb"].toString(),
                        map["orignal"].toString()
                    )
                    userResponseVo = User2(
                        userMap["firstName"].toString(),
                        userMap["lastName"].toString(),
                        userMap["user_id"].toString(),
                        null,
                        userMap["organisation_name"].toString(),
                        userMap["designation"].toString(),
                        userMap["_id"].toString()
                    )
                }
                val listItem = ListItem()
                val profilePicture = QNAQuestionProfilePictures()
                profilePicture.thumb = profilePictures?.thumb
                profilePicture.orignal = profilePictures?.orignal
                // If the payload has no userMap, the names become empty strings and both picture
                // fields stay null.
                listItem.user = QnaQuestionUser().let {
                    it.firstName = userResponseVo?.firstName ?: ""
                    it.lastName = userResponseVo?.lastName ?: ""
                    it.profilePictures = profilePicture
                    it
                }
                // New live items start unliked, unanswered and with zero likes, whatever the
                // server may later report through UPVOTE or ANSWER events.
                listItem.isLiked = "NO"
                listItem.answer = ""
                listItem.likes = 0
                listItem.comment = data.comment
                listItem.eventId = EventIdProvider.instance.getEventId()
                listItem.id = data.id
                listItem.isApproved = data.approved
                listItem.localCreatedAt = data.localCreatedAt
                listItem.organiserId = organiserId
                listItem.showOnScreen = data.showOnScreen
                listItem.userId = userResponseVo?.userId
                questions.add(0, listItem)
                if (adapter == null) {
                    setupAdapter()
                }
                // The item is inserted at 0 and every following row is rebound because positions
                // shifted. With a single item, the range count is 0.
                adapter?.notifyItemInserted(0)
                adapter?.notifyItemRangeChanged(1, questions.size - 1)

                if (questions.isEmpty()) {
                    toggleEmptyState(true)
                } else {
                    // The sort bar is made visible here because toggleEmptyState(false) does not
                    // touch it.
                    binding.layoutSort?.visibility = View.VISIBLE
                    toggleEmptyState(false)
                }
            }
        }
    }

    /**
     * Session-mode counterpart of addQuestion. It builds a CommentsItem from the socket data and
     * prepends it to comments unless an item with the same commentId exists. With IntendedFor
     * "accept", userId is replaced by the map's "_id".
     */
    private fun addComment(incomingMessage: ParticipantInfo?, IntendedFor: String) {
        if (incomingMessage != null) {
            val id = incomingMessage.commentId
            val existingQuestion = if (comments != null && !comments.isEmpty()) {
                try {
                    comments.singleOrNull { it.id != null && it.id == id }
                } catch (e: Exception) {
                    null
                }
            } else null
            if (existingQuestion == null) {
                val isLiked = incomingMessage.liked == "YES"
                // A null userMap or a missing profilePictures entry makes these casts throw, so
                // session ASK and accept events must carry both.
                val map = incomingMessage.userMap as LinkedTreeMap<*, *>
                val profilePictureMap = map["profilePictures"] as LinkedTreeMap<*, *>
                var profilePictures: ProfilePictures? = ProfilePictures(
                    profilePictureMap["thumb"].toString(),
                    profilePictureMap["orignal"].toString()
                )
                var firstName: String? = map["firstName"].toString()
                var lastName = map["lastName"].toString()
                var userId = map["user_id"].toString()
                var organisationName = map["organisation_name"].toString()
                var designation = map["designation"].toString()
                var id = map["_id"].toString()
                // Any anonymous string containing "true" hides the name as "Anonymous User" but
                // keeps the profile pictures and other user fields. With "accept", userId becomes
                // the map's "_id" in both branches.
                if (incomingMessage.anonymous.contains("true")) {
                    if (IntendedFor == "accept") {
                        userId = id
                    }
                    firstName = "Anonymous"
                    lastName = "User"
                } else {
                    if (IntendedFor == "accept") {
                        userId = id
                    }
                }
                val user = UserResponseVo(
                    "", listOf(), firstName, lastName, "", profilePictures,
                    "", userId, designation, "", organisationName
                )
                // Arguments are positional. The likes count is set to 1 when liked is "YES" and 0
                // otherwise, and the server's localCreatedAt is also passed as text.
                val commentsItem = CommentsItem(
                    "",
                    incomingMessage.liked.toString(),
                    incomingMessage.localCreatedAt,
                    if (isLiked) 1 else 0,
                    "",
                    incomingMessage.localCreatedAt.toString(),
                    incomingMessage.timestamp.toString(),
                    incomingMessage.createdAt, incomingMessage.organisation, incomingMessage.anonymous,
                    0,
                    incomingMessage.replyCount, incomingMessage.comment, incomingMessage.commentId,
                    incomingMessage.approved, user, 0, "", "", ""
                )
                comments.add(0, commentsItem)
                if (adapter == null) {
                    setupAdapter()
                }
                adapter?.notifyItemInserted(0)
                // Every row after the new top row is rebound. With one comment, the range count is
                // 0.
                adapter?.notifyItemRangeChanged(1, comments.size - 1)

                if (comments.isEmpty()) {
                    toggleEmptyState(true)
                } else {
                    toggleEmptyState(false)
                    binding.layoutSort?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Handles DELETE for rooms and booths. It receives the whole event data, reads
     * payload.data.id, and removes the first questions entry with that id.
     */
    private fun removeListItem(incomingMessage: ParticipantInfo) {
        val data = incomingMessage.payload?.data
        if (data != null) {
            val id = data.id
            val existingQuestion = if (questions != null && !questions.isEmpty()) {
                try {
                    questions.singleOrNull { it.id != null && it.id == id }
                } catch (e: Exception) {
                    null
                }
            } else null
            if (existingQuestion != null) {
                // The loop stops at the first match. After removal the range covers the rows that
                // moved up. Example: 5 items, remove index 2, size becomes 4, and rows 2 and 3 are
                // rebound.
                for (i in 0..questions.size - 1) {
                    if (questions.get(i).id == id) {
                        questions.removeAt(i)
                        adapter?.notifyItemRemoved(i)
                        adapter?.notifyItemRangeChanged(i, questions.size - i)
                        break
                    }
                }
                if (questions.isEmpty()) {
                    toggleEmptyState(true)
                } else {
                    toggleEmptyState(false)
                }
            }
        }
    }

    /**
     * Handles reject and dismiss for rooms and booths. It receives payload data directly and
     * matches on its id.
     */
    private fun removeQuestion(incomingMessage: ParticipantInfo?) {
        if (incomingMessage != null) {
            val id = incomingMessage.id
            val existingQuestion = if (questions != null && !questions.isEmpty()) {
                try {
                    questions.singleOrNull { it.id != null && it.id == id }
                } catch (e: Exception) {
                    null
                }
            } else null
            if (existingQuestion != null) {
                // indexOf uses equals, so it finds the first entry equal to the match that
                // singleOrNull found.
                val index = questions.indexOf(existingQuestion)
                questions.removeAt(index)
                adapter?.notifyItemRemoved(index)
                adapter?.notifyItemRangeChanged(index, questions.size - index)
                if (questions.isEmpty()) {
                    toggleEmptyState(true)
                } else {
                    toggleEmptyState(false)
                }
            }
        }
    }

    /**
     * Handles DISMISS, reject and DELETE for sessions. commentId is preferred and id is used when
     * commentId is null or empty. Example: commentId "" with id "c9" searches for "c9".
     */
    private fun removeComment(incomingMessage: ParticipantInfo?) {
        if (incomingMessage != null) {
            val id = incomingMessage.commentId.takeUnless { it.isNullOrEmpty() }
                ?: incomingMessage.id.takeUnless { it.isNullOrEmpty() } ?: ""
            val existingQuestion = if (comments != null && !comments.isEmpty()) {
                try {
                    comments.singleOrNull { it.id != null && it.id == id }
                } catch (e: Exception) {
                    null
                }
            } else null
            if (existingQuestion != null) {
                val index = comments.indexOf(existingQuestion)
                comments.removeAt(index)
                adapter?.notifyItemRemoved(index)
                adapter?.notifyItemRangeChanged(index, comments.size - index)
                if (comments.isEmpty()) {
                    toggleEmptyState(true)
                } else {
                    toggleEmptyState(false)
                }
            }
        }
    }

    /**
     * Reset in onViewCreated together with currentPage and the questions list.
     */
    @JvmField var isLoading = false
    @JvmField var isFirstPage = true

    /**
     * Applies session ANSWER, UPVOTE and DELETE ANSWER events to the matching comment and rebinds
     * its row. The comment is looked up by the event's id, not its commentId.
     */
    private fun updateComment(incomingMessage: ParticipantInfo?, IntendedFor: String) {
        if (incomingMessage != null) {
            val id = incomingMessage.id
            val author = incomingMessage.userMap.toString()
            val liked = incomingMessage.upvote
            val existingQuestion = if (comments != null && !comments.isEmpty()) {
                try {
                    comments.singleOrNull { it.id != null && it.id == id }
                } catch (e: Exception) {
                    null
                }
            } else null
            if (existingQuestion != null) {
                val index = comments.indexOf(existingQuestion)
                if (IntendedFor.equals("ANSWER", ignoreCase = true)) {
                    existingQuestion.answer = incomingMessage.answer
                } else if (IntendedFor.equals("UPVOTE", ignoreCase = true)) {
                    val context = requireContext()
                    // Creates the shared AppPrefs on first use. The preferences file name is built
                    // from the app name and Store.prefsSuffix, and mode 0 is Context.MODE_PRIVATE.
                    // onViewCreated has the same block.
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = AppPrefs()
                        AppPrefs.instance?.let { appPrefs ->
                            appPrefs.prefs = context.getSharedPreferences(
                                "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + '_' + Store.prefsSuffix,
                                0
                            )
                        }
                    }
                    var likes = 0
                    // The event's userMap text is compared with the stored user id. For the
                    // signed-in user, the count moves only when isLiked actually flips. Example:
                    // likes 4 with isLiked "NO" and upvote "YES" gives 5 with isLiked "YES", and a
                    // repeated "YES" keeps 5. For any other user, each "YES" adds one and each
                    // "NO" removes one.
                    if (author == AppPrefs.instance?.getString("LoggedInUSerMongoId", "")) {
                        if (liked.equals("YES", ignoreCase = true) &&
                            (existingQuestion.isLiked == null || existingQuestion.isLiked != "YES")
                        ) {
                            // A null like count becomes 0 instead of being incremented.
                            likes = existingQuestion.likes?.plus(1) ?: 0
                            existingQuestion.isLiked = liked
                        } else if (liked.equals("NO", ignoreCase = true) &&
                            (existingQuestion.isLiked == null || existingQuestion.isLiked != "NO")
                        ) {
                            likes = existingQuestion.likes?.minus(1) ?: 0
                            existingQuestion.isLiked = liked
                        } else {
                            likes = existingQuestion.likes ?: 0
                        }
                    } else {
                        if (liked.equals("YES", ignoreCase = true)) {
                            likes = existingQuestion.likes?.plus(1) ?: 0
                        } else if (liked.equals("NO", ignoreCase = true)) {
                            likes = existingQuestion.likes?.minus(1) ?: 0
                        } else {
                            likes = existingQuestion.likes ?: 0
                        }
                    }
                    // Tracked for every session UPVOTE event that finds its comment, including
                    // events that leave the count unchanged. exhibitorId must be numeric for the
                    // session id property.
                    val bundle = Bundle()
                    val properties = JSONObject().put("source", "session")
                    properties.put("session id", exhibitorId.toInt())
                    properties.put("session name", sessionName)
                    AnalyticsHelper(9).trackEvent(
                        requireActivity(),
                        AnalyticsModeEnum.AMPLITUDE.toString(),
                        "upvote question",
                        cameFrom,
                        bundle,
                        properties
                    )

                    existingQuestion.likes = likes
                } else if (IntendedFor.equals("DELETE ANSWER", ignoreCase = true)) {
                    existingQuestion.answer = ""
                }
                // Rebinds the row at the index found before the change. The list size does not
                // change here.
                adapter?.notifyItemChanged(index)
                if (comments.isEmpty()) {
                    toggleEmptyState(true)
                } else {
                    toggleEmptyState(false)
                }
            }
        }
    }

    /**
     * Applies room and booth ANSWER, UPVOTE and DELETE ANSWER events to the matching question. The
     * cameFrom parameter shadows the field, and the callers pass the field's value.
     */
    private fun updateListItem(
        incomingMessage: ParticipantInfo?,
        IntendedFor: String,
        cameFrom: String
    ) {
        if (incomingMessage != null) {
            val id = incomingMessage.id
            val existingQuestion = if (questions != null && !questions.isEmpty()) {
                try {
                    questions.singleOrNull { it.id != null && it.id == id }
                } catch (e: Exception) {
                    null
                }
            } else null
            if (existingQuestion != null) {
                val index = questions.indexOf(existingQuestion)
                if (IntendedFor.equals("ANSWER", ignoreCase = true)) {
                    // Answers are tracked in analytics only for rooms, and under the room
                    // fragment's class name.
                    if (cameFrom == "ROOMS") {
                        val bundle = Bundle()
                        val properties = JSONObject().put("action", "answer question")
                        properties.put("room id", exhibitorId)
                        properties.put("room name", exhibitorName)
                        AnalyticsHelper(9).trackEvent(
                            requireActivity(),
                            AnalyticsModeEnum.AMPLITUDE.toString(),
                            "room action",
                            RoomFragment::class.java.simpleName,
                            bundle,
                            properties
                        )
                    }
                    existingQuestion.answer = incomingMessage.answer
                } else if (IntendedFor.equals("UPVOTE", ignoreCase = true)) {
                    // The server's count is copied rather than adjusted. An event whose count
                    // equals the stored one returns early, with no analytics and no rebind.
                    // Example: stored 3 and incoming 3 returns; incoming 4 is tracked and stored
                    // as 4.
                    if (existingQuestion.likes == incomingMessage.likes) {
                        return
                    }
                    val bundle = Bundle()
                    val properties = JSONObject()
                    if (cameFrom == "ROOMS") {
                        properties.put("source", "room")
                        properties.put("room id", exhibitorId)
                        properties.put("room name", exhibitorName)
                    } else {
                        properties.put("source", "booth")
                        properties.put("booth id", exhibitorId)
                        properties.put("booth name", exhibitorName)
                    }
                    AnalyticsHelper(9).trackEvent(
                        requireActivity(),
                        AnalyticsModeEnum.AMPLITUDE.toString(),
                        "upvote question",
                        cameFrom,
                        bundle,
                        properties
                    )

                    existingQuestion.likes = incomingMessage.likes
                } else if (IntendedFor.equals("DELETE ANSWER", ignoreCase = true)) {
                    existingQuestion.answer = ""
                }
                adapter?.notifyItemChanged(index)
                if (questions.isEmpty()) {
                    toggleEmptyState(true)
                } else {
                    toggleEmptyState(false)
                }
            }
        }
    }

    /**
     * Called on the main thread, and only between onStart and onStop, when the fragment is
     * registered with EventBus. Each mode accepts only events whose to field matches its own
     * target string. Example: event id 42 and exhibitorId 7 in a session accept only
     * "session_42_7".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketRecieveEvent(socketEvent: SocketEvent?) {
        if (socketEvent?.message != null) {
            val gson = Gson()
            // The message is parsed with toString() then Gson. A message that is not valid JSON
            // makes fromJson throw.
            val response = gson.fromJson(socketEvent?.message.toString(), SocketResponse::class.java)
            // Prints the parsed response to standard output.
            println("Socket Session QnA => $response")
            if (response != null) {
                if (cameFrom == "SessionDetailActivity") {
                    val roomDataString =
                        "session_" + EventIdProvider.instance.getEventId() + '_' + exhibitorId
                    if (response.to != null && response.to == roomDataString) {
                        if (response.data != null) {
                            // A missing type or action becomes "", which matches none of the
                            // branches below.
                            val scope =
                                if (response.data.type != null && !response.data.type.isEmpty())
                                    response.data.type
                                else
                                    ""
                            val action =
                                if (response.data.payload?.action != null && !response.data.payload?.action.isNullOrEmpty()) {
                                    response.data.payload?.action
                                } else {
                                    ""
                                }

                            if (scope.equals("QNA", ignoreCase = true)) {
                                if (action.equals("ASK", ignoreCase = true)) {
                                    // Unmoderated sessions add every ASK, and payload!! throws if
                                    // the payload is missing. Moderated sessions add only data
                                    // whose approved value equals true.
                                    if (isModerateQna == false) {
                                        addComment(response.data.payload!!.data, "ASK")
                                    } else {
                                        if (response.data.payload?.data?.approved == true) {
                                            addComment(response.data.payload?.data, "ASK")
                                        }
                                    }
                                } else if (action.equals("DISMISS", ignoreCase = true)) {
                                    removeComment(response.data.payload?.data)
                                } else if (action.equals("reject", ignoreCase = true)) {
                                    removeComment(response.data.payload?.data)
                                } else if (action.equals("DELETE", ignoreCase = true)) {
                                    removeComment(response.data.payload?.data)
                                } else if (action.equals("accept", ignoreCase = true)) {
                                    addComment(response.data.payload?.data, "accept")
                                } else if (action.equals("UPVOTE", ignoreCase = true)) {
                                    updateComment(response.data.payload?.data, "UPVOTE")
                                } else if (action.equals("ANSWER", ignoreCase = true)) {
                                    updateComment(response.data.payload?.data, "ANSWER")
                                } else if (action.equals("DELETE ANSWER", ignoreCase = true)) {
                                    updateComment(response.data.payload?.data, "DELETE ANSWER")
                                }
                                // Runs after every session QNA event, including unrecognized
                                // actions, so the session screen can update the tab named tabName.
                                if (requireActivity() is SessionDetailActivity) {
                                    (requireActivity() as SessionDetailActivity).notifyTabUpdate(
                                        tabName
                                    )
                                }
                            }
                        }
                    }
                } else if (cameFrom == "ROOMS") {
                    val roomDataString =
                        "room_" + EventIdProvider.instance.getEventId() + '_' + exhibitorId
                    if (response.to != null && response.to == roomDataString) {
                        if (response.data != null) {
                            val scope =
                                if (response.data.type != null && !response.data.type.isEmpty())
                                    response.data.type
                                else
                                    ""
                            val action =
                                if (response.data.payload?.action != null && !response.data.payload?.action.isNullOrEmpty()) {
                                    response.data.payload?.action
                                } else {
                                    ""
                                }

                            // The room branch compares approved with "1", while the session branch
                            // compares with true and the booth branch with 1. Only a value of the
                            // form that branch expects passes.
                            if (scope.isNotEmpty() && scope.equals("QNA", ignoreCase = true)) {
                                if (action.equals("ASK", ignoreCase = true)) {
                                    if (isModerateQna == false) {
                                        // commentId!! must be present and numeric. A null value or
                                        // non-digits throws here, while the booth branch turns
                                        // null into 0.
                                        addQuestion(
                                            response.data,
                                            response.commentId!!.toInt()
                                        )
                                    } else {
                                        if (response.data.payload?.data?.approved == "1" || isHost) {
                                            addQuestion(
                                                response.data,
                                                response.commentId!!.toInt()
                                            )
                                        }
                                    }
                                } else if (action.equals("reject", ignoreCase = true)) {
                                    removeQuestion(response.data.payload?.data)
                                } else if (action.equals("accept", ignoreCase = true)) {
                                    addQuestion(response.data, response.commentId!!.toInt())
                                } else if (action.equals("DISMISS", ignoreCase = true)) {
                                    removeQuestion(response.data.payload?.data)
                                } else if (action.equals("DELETE", ignoreCase = true)) {
                                    // DELETE passes the whole event data to removeListItem. reject
                                    // and dismiss pass payload.data to removeQuestion.
                                    removeListItem(response.data)
                                } else if (action.equals("UPVOTE", ignoreCase = true)) {
                                    updateListItem(response.data.payload?.data, "UPVOTE", cameFrom)
                                } else if (action.equals("ANSWER", ignoreCase = true)) {
                                    updateListItem(response.data.payload?.data, "ANSWER", cameFrom)
                                } else if (action.equals("DELETE ANSWER", ignoreCase = true)) {
                                    updateListItem(response.data.payload?.data, "DELETE ANSWER", cameFrom)
                                }

                                // For unmoderated rooms, every QNA event shows the tab indicator.
                                // For moderated rooms, only approved data or hosts show it.
                                if (isModerateQna == false) {
                                    if (requireActivity() is VideoCallActivity) {
                                        (requireActivity() as VideoCallActivity).showTabIndicator(
                                            resources.getString(R.string.QNA)
                                        )
                                    }
                                } else {
                                    if (response.data.payload?.data?.approved == "1" || isHost) {
                                        if (requireActivity() is VideoCallActivity) {
                                            (requireActivity() as VideoCallActivity).showTabIndicator(
                                                resources.getString(R.string.QNA)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    val roomDataString =
                        "booth_" + EventIdProvider.instance.getEventId() + '_' + exhibitorId
                    if (response.to != null && response.to == roomDataString) {
                        if (response.data != null) {
                            val scope =
                                if (response.data.type != null && !response.data.type.isEmpty())
                                    response.data.type
                                else
                                    ""
                            val action =
                                if (response.data.payload?.action != null && !response.data.payload?.action.isNullOrEmpty()) {
                                    response.data.payload?.action
                                } else {
                                    ""
                                }

                            if (scope.isNotEmpty() && scope.equals("QNA", ignoreCase = true)) {
                                if (action.equals("ASK", ignoreCase = true)) {
                                    // Hosts get every ASK. A TabCountEvent with the QNA label and
                                    // a count of 1 is posted before the question is added.
                                    if (isHost) {
                                        if (response.data.payload?.data?.approved == 1 || isHost) {
                                            EventBus.getDefault()
                                                .post(
                                                    com.google.firebase.crashlytics.internal.common.TabCountEvent(
                                                        resources.getString(R.string.QNA),
                                                        1
                                                    )
                                                )
                                            addQuestion(response.data, response.commentId?.toInt() ?: 0)
                                        }
                                    } else {
                                        // Non-hosts with moderationStatus 1 add only questions
                                        // whose approved value equals 1. Any other status accepts
                                        // every ASK.
                                        if (moderationStatus == 1) {
                                            if (response.data.payload?.data?.approved == 1) {
                                                EventBus.getDefault()
                                                    .post(
                                                        com.google.firebase.crashlytics.internal.common.TabCountEvent(
                                                            resources.getString(R.string.QNA),
                                                            1
                                                        )
                                                    )
                                                addQuestion(response.data, response.commentId?.toInt() ?: 0)
                                            }
                                        } else {
                                            EventBus.getDefault()
                                                .post(
                                                    com.google.firebase.crashlytics.internal.common.TabCountEvent(
                                                        resources.getString(R.string.QNA),
                                                        1
                                                    )
                                                )
                                            addQuestion(response.data, response.commentId?.toInt() ?: 0)
                                        }
                                    }
                                } else if (action.equals("reject", ignoreCase = true)) {
                                    removeQuestion(response.data.payload?.data)
                                } else if (action.equals("accept", ignoreCase = true)) {
                                    // Only moderated non-hosts post a count for accept.
                                    // addQuestion still skips a question whose id is already
                                    // listed.
                                    if (!isHost && moderationStatus == 1) {
                                        EventBus.getDefault()
                                            .post(
                                                com.google.firebase.crashlytics.internal.common.TabCountEvent(
                                                    resources.getString(R.string.QNA),
                                                    1
                                                )
                                            )
                                    }
                                    addQuestion(response.data, response.commentId?.toInt() ?: 0)
                                } else if (action.equals("DISMISS", ignoreCase = true)) {
                                    removeQuestion(response.data.payload?.data)
                                } else if (action.equals("DELETE", ignoreCase = true)) {
                                    removeListItem(response.data)
                                } else if (action.equals("UPVOTE", ignoreCase = true)) {
                                    updateListItem(response.data.payload?.data, "UPVOTE", cameFrom)
                                } else if (action.equals("ANSWER", ignoreCase = true)) {
                                    updateListItem(response.data.payload?.data, "ANSWER", cameFrom)
                                } else if (action.equals("DELETE ANSWER", ignoreCase = true)) {
                                    updateListItem(response.data.payload?.data, "DELETE ANSWER", cameFrom)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The isRegistered check avoids registering twice, which EventBus rejects with an exception
     * when a fragment is restarted.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering in onStop stops socket updates while the fragment is stopped. Events missed in
     * that time are not replayed here.
     */
    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Resets per-view state and reads the arguments before anything else, because the mode, host
     * and preference checks below depend on cameFrom and isHost.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isFirstLoadPending = false
        isSecondLoadPending = false
        // These two flags guard observers bound to the previous viewLifecycleOwner, so each new
        // view must attach its own.
        isCreateObserved = false
        isSubmitObserved = false

        arguments?.let {
            // The main arguments are read only when "camefrom" is present and non-empty. Otherwise
            // every field keeps its previous value. A missing EXHIBITOR_ID leaves exhibitorId
            // empty, which session paths cannot parse.
            if (it.get("camefrom") != null && it.getString("camefrom", "").isNotEmpty()) {
                cameFrom = it.getString("camefrom", "")
                exhibitorId = it.getString("EXHIBITOR_ID", "")
                isHost = it.getBoolean("IS_HOST", false)
                isModerateQna = it.getBoolean("IS_MODERATE_QNA", false)
                feedId = it.getString("FEED_ID", "")
                channelId = it.getString("ROOM_CHANNEL_ID", "")
                moderationStatus = it.getInt("qnaModerationStatus",0)
            }

            // These optional names are read independently of camefrom, each only when its key
            // exists with a non-null value.
            if (it.containsKey("SessionName") && it.get("SessionName") != null) {
                sessionName = it.getString("SessionName") ?: ""
            }
            if (it.containsKey("ExhibitorName") && it.get("ExhibitorName") != null) {
                exhibitorName = it.getString("ExhibitorName") ?: ""
            }
            if (it.containsKey("TABNAME") && it.get("TABNAME") != null) {
                tabName = it.getString("TABNAME", "")
            }
        }

        currentPage = 0
        pageLimit = 10
        isLoading = false
        questions = ArrayList()
        isFirstPage = true
        layoutManager = LinearLayoutManager(contextToPass, RecyclerView.VERTICAL, false)
        // In "SESSION" mode, a non-host becomes host when HOST_ID and WEBINAR_HOST_ID are both
        // non-zero and equal. Example: 12 and 12 give true, 12 and 0 give false, and 0 and 0 give
        // false.
        if (cameFrom == "SESSION" && !isHost) {
            val hostId: Int? = AppPrefs.getInstance(requireContext())?.getInt("HOST_ID", 0)
            val webinarHostId: Int? =
                AppPrefs.getInstance(requireContext())?.getInt("WEBINAR_HOST_ID", 0)
            isHost =
                (hostId == null || hostId != 0) && (webinarHostId == null || webinarHostId != 0)
                        && (hostId == webinarHostId)
        }

        // Non-hosts see the ask box unless the stored USER_ROLE is "ADMIN". Hosts never see it.
        if (!isHost) {
            val prefsContext = contextToPass
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.let { appPrefs ->
                    appPrefs.prefs = prefsContext.getSharedPreferences(
                        "TORRITRA_APP_" + prefsContext.getString(io.agora.rtc.R.string.app_name) + '_' + Store.prefsSuffix,
                        0
                    )
                }
            }
            if (AppPrefs.instance?.getString("USER_ROLE", "") != "ADMIN") {
                binding.layoutAskQuestion.visibility = View.VISIBLE
            } else {
                binding.layoutAskQuestion.visibility = View.GONE
            }
        } else {
            binding.layoutAskQuestion.visibility = View.GONE
        }

        binding.edtAskQuestion.onFocusChangeListener = this
        val instance =
            ContextCompat.getColor(contextToPass, R.color.black)
        // The arrow is tinted black with SRC_IN and placed at the start of the text in
        // right-to-left layouts and at the end otherwise. A missing drawable makes the !! throw.
        val navigationIcon =
            ContextCompat.getDrawable(contextToPass, R.drawable.reception_arrow_dummy)

        val wrappedDrawable = DrawableCompat.wrap(navigationIcon!!)
        DrawableCompat.setTint(wrappedDrawable, instance)
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
        if (contextToPass.resources.getBoolean(R.bool.is_right_to_left)) {
            binding.txtSort.setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable, null, null, null)
        } else {
            binding.txtSort.setCompoundDrawablesWithIntrinsicBounds(null, null, wrappedDrawable, null)
        }

        binding.imgFilter.setOnClickListener {
        }

        binding.txtSort.text =
            contextToPass.resources.getString(
                R.string.SORT_BY_TYPE,
                contextToPass.resources.getString(R.string.RECENT)
            )
        binding.txtSort.setOnClickListener(FragmentClickListener(this, 0))
        binding.txtAskQuestion.setOnClickListener(SubmitQuestionClickListener(this, 0))
        binding.layoutInput.setOnClickListener(SubmitQuestionClickListener(this, 0))

        // A null background removes the EditText's default underline. The rest resets the field to
        // an empty, focusable and enabled state for each new view.
        binding.edtAskQuestion.background = null
        binding.edtAskQuestion.setText("")
        binding.edtAskQuestion.isFocusable = true
        binding.edtAskQuestion.isFocusableInTouchMode = true
        binding.edtAskQuestion.isEnabled = true
        binding.edtAskQuestion.isClickable = true
        // Tapping anywhere on the anonymous row flips the checkbox, so the whole row acts as its
        // touch target.
        binding.layoutAnonymous.setOnClickListener {
            if (!binding.chkAnonymous.isChecked) {
                binding.chkAnonymous.isChecked = true
            } else {
                binding.chkAnonymous.isChecked = false
            }
        }
        binding.imgSend.setOnClickListener(SubmitQuestionClickListener(this, 1))
        // Shows a Done key and sets the keyboard to plain text input without changing how the text
        // is displayed.
        binding.edtAskQuestion.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.edtAskQuestion.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // The counter starts at 300 shown through formatIntNumber. After the first edit,
        // onTextChanged writes the plain number instead.
        binding.txtCharCount.text = CommonUtils2.instance.formatIntNumber(
            300
        )
        binding.edtAskQuestion.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Remaining characters are 300 minus the current length. Example: 120 characters show
            // 180, and 305 characters show -5.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val maxChars = 300
                val textLength = binding.edtAskQuestion.length()
                binding.txtCharCount.text = (maxChars - textLength).toString()

                // The send icon is dimmed to half opacity while the field is empty.
                if (textLength > 0) {
                    binding.imgSend.alpha = 1.0f
                } else {
                    binding.imgSend.alpha = 0.5f
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.edtAskQuestion.addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Typing shows the action row. Emptying the field by any means calls clearInput, which
            // also hides the keyboard and unticks the anonymous box.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    binding.layoutQuestionActions.visibility = View.VISIBLE
                } else {
                    clearInput()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
        })

        binding.nestedScrollView.setOnScrollChangeListener(FragmentCallbacks(this, 1))
    }

    /**
     * Inner class, so page titles come from the fragment's tabTitles. The count is fixed at
     * construction, and with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the current page is
     * resumed. A null fragment manager makes the !! throw.
     */
    @SuppressLint("WrongConstant")
    inner class TabAdapter(
        supportFragmentManager: FragmentManager?,
        private val tabCount: Int
    ) :
        FragmentStatePagerAdapter(
            supportFragmentManager!!,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
        /**
         * Must hold at least tabCount fragments before the pager asks for items, or getItem throws
         * IndexOutOfBoundsException.
         */
        var tabFragments = ArrayList<Fragment>()

        override fun getCount(): Int {
            return tabCount
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabTitles[position]
        }

        override fun getItem(position: Int): Fragment {
            return tabFragments[position]
        }
    }

    // Read and set by the posted setup runnable and the scroll pager
    @JvmField var isAdmin = false
    @JvmField var isLastPage = false
    @JvmField var pendingCount = 0
}
