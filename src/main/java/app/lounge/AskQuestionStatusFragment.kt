/*
 * Shows the questions asked in one session, room or booth, sends host and attendee actions on
 * them, and applies live changes that arrive as socket events. The arguments read in onViewCreated
 * set cameFrom, which picks the path: "SessionDetailActivity" works on the comments list with
 * session-style ids, while "ROOMS" and every other value work on answeredQuestions as a room or a
 * booth. Page requests go through GetQnAQuestionsViewModel and actions through
 * SubmitQnAAnswersViewModel. Each request is wrapped as Request(Payload(QnARequest)), and
 * responses and errors go to observers that flags keep from being attached twice. onCreateView
 * must run first, since it creates the binding and captures the activity and context that the
 * other methods read. onStart and onStop bound the time during which socket events from EventBus
 * are handled.
 */
package app.lounge

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.lounge2.QuestionsAdapter
import analytics.AnalyticsHelper
import databinding.FragmentAskQuestionStatusBinding
import config.EventIdProvider
import app.dispatch.CallbackDispatcher as QuestionsScrollListener
import app.lounge.SocketConnector as MenuVisibilityRunnable
import app.socket.SocketChannel
import network.NetworkUtils
import io.reactivex.rxkotlin.addTo
import app.lounge.SocketConnector
import app.socket.SocketEvent
import socket.SocketMessage
import socket.SocketPayload
import app.socket.User as SocketUser
import app.theme.ThemeColors as ThemeUtils
import app.ui.CommonUtils2 as ViewUtils

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.torritra.analytics.AnalyticsEnum
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.feeds.ProfilePictures
import com.torritra.models.feeds.UserResponseVo
import com.torritra.models.dorteRex.ListItem
import com.torritra.models.dorteRex.QNAQuestionProfilePictures
import com.torritra.models.dorteRex.QnARequest
import com.torritra.models.dorteRex.QnaQuestionUser
import com.torritra.socket.SocketViewModel
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.videocall.VideoCallActivity
import com.torritra.viewmodels.exhibitor.GetQnAQuestionsViewModel
import com.torritra.viewmodels.exhibitor.SubmitQnAAnswersViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import app.lounge.Hilt_AskQuestionStatusFragment as HiltBaseFragmentA
import io.reactivex.disposables.CompositeDisposable

/**
 * The state below is plain mutable fields. Lifecycle callbacks and the socket handler write them
 * on the main thread, and the listeners and runnables that are given this fragment read them.
 */
class AskQuestionStatusFragment : HiltBaseFragmentA() {

    companion    object {
        /**
         * Default question status when the arguments carry no QUESTION_STATUS; it is sent as-is in
         * the status field of both page requests.
         */
        const val NONE = 0
    }

    private var recyclerViewPosition = 0
    /**
     * Vertical layout manager, created anew in each onViewCreated and set on rvQuestions.
     */
    var layoutManager: LinearLayoutManager? = null
    /**
     * Reset to false in each onViewCreated.
     */
    var loadingMore = false
    /**
     * Set back to true in each onViewCreated and exposed through canLoadMore at the end of the
     * class.
     */
    var firstLoad = true
    /**
     * Status filter of the page requests. On an ASK socket event, a host gets the new question
     * inserted only when this equals 1, while attendees are filtered by the approved flag instead.
     */
    var questionStatus: Int = NONE
    /**
     * Page index sent in both page requests, starting at 0 and reset to 0 in each onViewCreated.
     * Session and room requests put it in current_page, booth requests in currentPage.
     */
    var currentPage = 0
    private var totalCount = 0
    var lastPage = 0
    /**
     * Page size, reset to 10 in each onViewCreated.
     */
    private var pageLimit = 10
    /**
     * Module id from the EXHIBITOR_ID argument, kept as a string and also used to build the socket
     * channel names. Session requests convert it with toInt(), so on that path an empty or
     * non-numeric value makes toInt() throw NumberFormatException.
     */
    @JvmField var moduleId = "0"
    /**
     * Sort order sent in both page requests; starts at 1.
     */
    var sortType = 1
    /**
     * Origin taken from the camefrom argument. "SessionDetailActivity" selects the session path
     * and "ROOMS" the room path; every other value, the empty default included, is treated as a
     * booth.
     */
    @JvmField var cameFrom: String = ""
    /**
     * Room channel id, copied into ROOM requests only.
     */
    var roomChannelId = ""
    /**
     * Name from the ExhibitorName argument, used as the room or booth name in analytics
     * properties.
     */
    private var exhibitorName = ""
    /**
     * Answer text of the latest sendQnaRequest call, stored before that request is sent.
     */
    var pendingAnswer: String = ""
    /**
     * Feed id from the FEED_ID argument; session requests send it alongside agenda_id.
     */
    private var feedId: String = ""
    /**
     * Questions of a room or booth as kept by the socket handler, newest first. onViewCreated
     * replaces it with a fresh empty list.
     */
    var answeredQuestions: ArrayList<ListItem> = ArrayList()
    /**
     * Session comments kept by the socket handler, newest first; setupAdapter hands this same list
     * object to the adapter.
     */
    var comments: ArrayList<CommentsItem> = arrayListOf()
    /**
     * Created in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAskQuestionStatusBinding
    /**
     * Created by setupAdapter, either when called directly or when a socket insert finds it null;
     * removals and updates skip notification while it is null.
     */
    var qnaAdapter: QuestionsAdapter? = null
    var isHost = false
    /**
     * Guards the LiveData observers attached by fetchQuestions and fetchAnsweredQuestions; cleared
     * in onDestroy.
     */
    private var observing = false
    /**
     * Guards the Rx error subscription made by the fetch methods. onPause clears it together with
     * the subscription itself, so the next fetch subscribes again.
     */
    private var questionsObserving = false
    /**
     * Guards the submit response observer. Each onViewCreated clears it, because that observer is
     * bound to the view lifecycle.
     */
    private var submitObserving = false
    /**
     * Guards the submit error subscription; onPause clears it in the same way as
     * questionsObserving.
     */
    private var submitErrorsObserving = false
    /**
     * Captured in onCreateView; requireHostActivity and getHostContext throw if called before
     * that.
     */
    private lateinit var activityToPass: Activity
    private lateinit var contextToPass: Context
    /**
     * Read in onPause, which leaves its channel when it is set.
     */
    @JvmField var pollingTask: SocketChannel? = null
    /**
     * Holds the error subscriptions. onPause calls clear(), which disposes them but keeps the
     * container usable for later additions, unlike dispose().
     */
    private val disposables = CompositeDisposable()

    /**
     * Returns the activity captured in onCreateView rather than looking it up again.
     */
    fun requireHostActivity(): Activity = activityToPass

    fun getHostContext(): Context = contextToPass

    /**
     * Fragment-scoped view model, created on first use; sendQnaRequest sends every action through
     * it.
     */
    private val submitViewModel  by viewModels<SubmitQnAAnswersViewModel>()

    private val socketViewModel by viewModels<SocketViewModel>()

    /** The same view model for the Java runnable that joins the Q&A channel. */
    @JvmField val socketViewModelLazy: Lazy<SocketViewModel> = viewModels()

    private val getBinding: FragmentAskQuestionStatusBinding get() = binding

    /**
     * Fragment-scoped view model that runs the page requests and carries their responses and
     * errors.
     */
    private val getViewModel  by viewModels<GetQnAQuestionsViewModel>()

    /**
     * Switches between the empty view and the list. true hides layoutQuestions and rvQuestions and
     * shows the empty image and message. false shows rvQuestions and hides the empty views but
     * leaves layoutQuestions untouched, which is why the insert paths make it visible themselves.
     */
    fun showEmptyState(b: Boolean) {

        if (b) {

            getBinding.layoutQuestions.setVisibility(View.GONE)

            getBinding.layoutEmpty.setVisibility(View.VISIBLE)
            getBinding.txtEmpty.setVisibility(View.VISIBLE)

            getBinding.rvQuestions.setVisibility(View.GONE)
            getBinding.imgEmpty.setImageDrawable(
                resources.getDrawable(R.drawable.ic_qna_empty, requireHostActivity().theme)
            )
            getBinding.txtEmpty.text = getHostContext().resources.getString(R.string.NO_QUESTION_ASKED_ASK_QUESTION
            )
        } else {
            getBinding.layoutEmpty.setVisibility(View.GONE)
            getBinding.rvQuestions.setVisibility(View.VISIBLE)
            getBinding.txtEmpty.setVisibility(View.GONE)
        }
    }

    /**
     * Requests a page for a session, named by agenda_id (moduleId as an integer) and feedId, with
     * the current page, page size, status and sort. Example: currentPage 0, moduleId "42", status
     * 0 and sort 1 ask for the first ten questions of agenda 42.
     */
    fun fetchQuestions() {

        val request = QnARequest()
            .apply {
                current_page = this@AskQuestionStatusFragment.currentPage
                limit = pageLimit
                agenda_id = this@AskQuestionStatusFragment.moduleId.toInt()
                this.feedId = this@AskQuestionStatusFragment.feedId
                status = questionStatus
                sort = sortType
            }

        // Every request built here is wrapped the same way: the QnARequest inside a Payload inside
        // a Request.
        val payload = Payload(request)
        val requestFinal = Request(payload)
        val model = getViewModel
        NetworkUtils.isNetworkAvailable(requireContext())
        // The reply is delivered through sessionQuestionsResponse, to the observer attached below.
        model.getSessionQuestions(requestFinal)

        // The observer is attached only once, with the fragment as lifecycle owner. Later calls
        // only issue the request, and the same observer receives each response. The flag is shared
        // with fetchAnsweredQuestions, so only whichever of the two runs first has its LiveData
        // observed.
        if (!observing) {
            observing = true
            getViewModel.sessionQuestionsResponse
                .observe(
                    this,
                    ResponseObserver(this, 1)
                )

            getBinding.rvQuestions.p0()
        }

        // Errors come from an Rx stream. hide() wraps it so the subscriber cannot reach the source
        // type, and the subscription joins disposables so that onPause ends it.
        if (!questionsObserving) {
            questionsObserving = true
            getViewModel.errorResponse
                .hide()
                .subscribe(ErrorToastObserver(this, 1)).addTo(disposables)
        }
    }

    /**
     * Requests a page for a room or booth, named by moduleId and moduleType. Rooms also send
     * roomChannelId and put the page in current_page, while booths, and the session origin too,
     * use currentPage instead. A loader is shown on MainActivity only when the network check
     * passes.
     */
    fun fetchAnsweredQuestions() {
        if (NetworkUtils.isNetworkAvailable(requireContext()) && requireHostActivity() is MainActivity) {
            (requireHostActivity() as MainActivity).showLoader(requireHostActivity())
        }
        val request = QnARequest()
            .apply {
                limit = pageLimit
                this.moduleId = this@AskQuestionStatusFragment.moduleId
                sort = sortType
                this.status = questionStatus
                if (cameFrom == "ROOMS") {
                    this.moduleType = "ROOM"
                    this.current_page = this@AskQuestionStatusFragment.currentPage
                    this.channelId = roomChannelId
                } else {
                    this.moduleType = "BOOTH"
                    this.currentPage = this@AskQuestionStatusFragment.currentPage
                }
            }

        val payload = Payload(request)
        val requestFinal = Request(payload)
        // The network state is passed along with the request; the response arrives on
        // questionsResponse.
        getViewModel.getQuestions(NetworkUtils.isNetworkAvailable(requireContext()), requestFinal)

        // Uses the same flag as fetchQuestions, so once either method has attached its observer
        // this block is skipped until onDestroy clears the flag.
        if (!observing) {
            observing = true
            getViewModel.questionsResponse
                .observe(
                    this,
                    ResponseObserver(this, 2)
                )

            getBinding.rvQuestions.p0()
        }

        if (!questionsObserving) {
            questionsObserving = true
            getViewModel.errorResponse.hide().subscribe(
                ErrorToastObserver(
                    this, 2
                )
            ).addTo(disposables)
        }
    }

    /**
     * Creates the adapter with a fresh empty question list, the shared comments list and a
     * listener that routes every item action to sendQnaRequest, then attaches it to rvQuestions.
     * questionStatus, isHost and the ids are passed as they are at this moment.
     */
    fun setupAdapter() {

        qnaAdapter = QuestionsAdapter(
            questionStatus,
            roomChannelId,
            true,
            ArrayList<ListItem>(),
            requireHostActivity(),
            getHostContext(),
            moduleId,
            isHost,
            object : QuestionsAdapter.ActionListener {

                override fun onAction(eventType: Int, id: String, questionId: String, answer: String, highlight: Int) {
                    sendQnaRequest(eventType, id, questionId, answer, highlight)
                }
            },
            "SESSION_TYPE",
            comments

        )
        getBinding.rvQuestions.adapter = qnaAdapter
    }

    /**
     * Builds and sends one action request. For the session origin the target is named by
     * agenda_id, feedId and commentId; for rooms and booths it is named by moduleId and
     * questionId. Type 3 on every origin, and type 2 on the session origin, are filled by
     * QnARequestHelper.fillQnARequest with the answer text; all other cases put eventType straight
     * into action.
     */
    fun sendQnaRequest(eventType: Int, id: String?, questionId: String?, answer: String, highlight: Int) {
        val request = QnARequest()

        pendingAnswer = answer
        // Assigned in every branch below. It becomes the last argument of submitAnswer: 1 for the
        // session origin and 0 otherwise.
        val isSession: Boolean

        if (eventType == 2) {
            if (cameFrom != "SessionDetailActivity") {
                request.action = eventType
                request.moduleId = moduleId
                request.questionId = questionId
                isSession = false
            } else {
                QnARequestHelper.fillQnARequest(eventType, request, answer)
                request.agenda_id = moduleId.toInt()
                request.feedId = feedId
                request.commentId = questionId
                isSession = true
            }
        } else if (eventType == 3 && answer.isEmpty()) {
            if (cameFrom != "SessionDetailActivity") {
                QnARequestHelper.fillQnARequest(eventType, request, "")
                request.moduleId = moduleId
                request.questionId = questionId
                isSession = false
            } else {
                QnARequestHelper.fillQnARequest(eventType, request, "")
                request.agenda_id = moduleId.toInt()
                request.feedId = feedId
                request.commentId = questionId
                isSession = true
            }
        } else if (eventType == 3 && answer.isNotEmpty()) {
            if (cameFrom != "SessionDetailActivity") {
                QnARequestHelper.fillQnARequest(eventType, request, answer)
                request.moduleId = moduleId
                request.questionId = questionId
                isSession = false
            } else {
                QnARequestHelper.fillQnARequest(eventType, request, answer)
                request.agenda_id = moduleId.toInt()
                request.feedId = feedId
                request.commentId = questionId
                isSession = true
            }
        } else {
            if (cameFrom != "SessionDetailActivity") {
                request.action = eventType
                request.moduleId = moduleId
                request.questionId = questionId
                isSession = false
            } else {
                request.action = eventType
                request.agenda_id = moduleId.toInt()
                request.commentId = questionId
                request.feedId = feedId
                isSession = true
            }
        }

        // The module type follows cameFrom on its own, apart from the branch above; only rooms add
        // the channel id.
        if (cameFrom == "ROOMS") {
            request.moduleType = "ROOM"
            request.channelId = roomChannelId
        } else if (cameFrom == "SessionDetailActivity") {
            request.moduleType = "SESSION"
        } else {
            request.moduleType = "BOOTH"
        }

        val payload = Payload(request)
        val requestFinal = Request(payload)
        // Example: a booth origin with eventType 3 and answer "Yes" sends the helper-filled
        // request with moduleId, questionId and moduleType "BOOTH", and passes 0 here.
        submitViewModel.submitAnswer(
            NetworkUtils.isNetworkAvailable(requireContext()),
            requestFinal,
            if (isSession) 1 else 0
        )

        // The submit response observer is attached on the first send only. onViewCreated clears
        // the flag so that it is attached again for a new view. The error subscription is
        // disposed in onPause, so its flag is cleared there.
        if (!submitObserving) {
            submitObserving = true
            submitViewModel.submitResponse
                .observe(
                    viewLifecycleOwner,
                    ResponseObserver(this, 0)
                )
        }
        if (!submitErrorsObserving) {
            submitErrorsObserving = true
            submitViewModel.errorResponse.hide().subscribe(
                ErrorToastObserver(
                    this, 0
                )
            ).addTo(disposables)
        }
    }

    /**
     * Inflates without a parent, not using the container. It then captures the activity and
     * context that requireHostActivity and getHostContext return from then on; onViewCreated
     * relies on both.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentAskQuestionStatusBinding>(
            LayoutInflater.from(context),
            R.layout.fragment_ask_question_status, null, false
        )
        activityToPass = requireActivity()
        contextToPass = requireContext()
        return binding.root
    }

    /**
     * Clears the Rx subscriptions held by the question view model. The lifecycle removes the
     * LiveData observers owned by this fragment at this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        getViewModel.disposables.clear()
        // The fragment-owned observers end here. The Q&A pager hands this same instance back
        // when its tab is shown again, so the next fetch attaches them anew.
        observing = false
    }

    /**
     * Ends both error subscriptions and clears their flags so the next fetch or send subscribes
     * again, then leaves the socket channel when pollingTask is set. Socket events keep arriving
     * until onStop unregisters from EventBus.
     */
    override fun onPause() {
        disposables.clear()
        questionsObserving = false
        submitErrorsObserving = false
        if (pollingTask != null) {
            pollingTask!!.leaveChannel()
        }
        super.onPause()
    }

    /**
     * Handles socket events posted on EventBus, on the main thread, while the fragment is started.
     * Gson parses the event data from its string form as a SocketMessage, and only messages on
     * this fragment's own channel are acted on. data.type must be "QNA", and
     * data.actionData.action selects the change; both are compared ignoring case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun onSocketRecieveEvent(response: SocketEvent?) {
        if (response?.data != null) {
            val qnaResponse = Gson().fromJson(response.data.toString(), SocketMessage::class.java)
            println("Socket Session QnA => $qnaResponse")

            if (qnaResponse != null) {

                // Both stay "" when type or action is null or empty, which matches none of the
                // actions below, so such messages change nothing.
                var secondIndicator = ""
                var thirdIndicator = ""

                if (cameFrom == "SessionDetailActivity") {

                    // Socket channel of this session
                    val indicatorString = "session_" + EventIdProvider.instance.getEventId() + "_" + moduleId

                    // Example: with event id 7 and moduleId "42", only the channel "session_7_42"
                    // is accepted; a room with the same ids listens on "room_7_42".
                    if (qnaResponse.channel != null && qnaResponse.channel == indicatorString) {
                        val data = qnaResponse.data
                        if (data != null) {
                            val type = data.type
                            if (type != null && type.isNotEmpty()) {
                                secondIndicator = type
                            }

                            val actionData = data.actionData
                            if (actionData != null) {
                                val action = actionData.action
                                if (action != null && action.isNotEmpty()) {
                                    thirdIndicator = action
                                }
                            }

                            // In sessions, ASK inserts the comment: a non-host sees it only when
                            // approved is true, and a host only while questionStatus is 1.
                            // DISMISS, reject, DELETE and accept all remove the comment, while
                            // ANSWER and DELETE ANSWER set or clear its answer.
                            if (secondIndicator.equals("QNA", ignoreCase = true)) {
                                if (thirdIndicator.equals("ASK", ignoreCase = true)) {
                                    if (!isHost) {
                                        if (data.actionData?.payload?.approved == true) {
                                            addComment(data.actionData?.payload)
                                        }
                                    } else {
                                        if (questionStatus == 1) {
                                            addComment(data.actionData?.payload)
                                        }
                                    }
                                } else if (
                                    thirdIndicator
                                        .equals("DISMISS", ignoreCase = true
                                        )
                                ) {
                                    removeComment(data.actionData?.payload)
                                } else if (
                                    thirdIndicator
                                        .equals("reject", ignoreCase = true
                                        )
                                ) {
                                    removeComment(data.actionData?.payload)
                                } else if (
                                    thirdIndicator
                                        .equals("DELETE", ignoreCase = true
                                        )
                                ) {
                                    removeComment(data.actionData?.payload)
                                } else if (
                                    thirdIndicator
                                        .equals("accept", ignoreCase = true
                                        )
                                ) {
                                    removeComment(data.actionData?.payload)
                                } else if (thirdIndicator.equals("ANSWER", ignoreCase = true)
                                ) {
                                    updateComment(data.actionData?.payload, "ANSWER")
                                } else if (
                                    thirdIndicator
                                        .equals("DELETE ANSWER", ignoreCase = true
                                        )
                                ) {
                                    updateComment(data.actionData?.payload, "DELETE ANSWER")
                                }
                            }
                        }
                    }
                } else if (cameFrom == "ROOMS") {

                    // Socket channel of this room
                    val indicatorString = "room_" + EventIdProvider.instance.getEventId() + "_" + moduleId

                    if (qnaResponse.channel != null && qnaResponse.channel == indicatorString) {
                        val data = qnaResponse.data
                        if (data != null) {
                            val type = data.type
                            if (type != null && type.isNotEmpty()) {
                                secondIndicator = type
                            }

                            val actionData = data.actionData
                            if (actionData != null) {
                                val action = actionData.action
                                if (action != null && action.isNotEmpty()) {
                                    thirdIndicator = action
                                }
                            }

                            if (secondIndicator.isNotEmpty() && secondIndicator.equals(
                                    "QNA", ignoreCase = true)) {

                                if (thirdIndicator.equals("ASK", ignoreCase = true)) {

                                    if (!isHost) {
                                        // Rooms test approved against the string "1", whereas the
                                        // session path tests it against true.
                                        if (data.actionData?.payload?.approved == "1") {
                                            // organiserId must be present and numeric, since !!
                                            // and toInt() throw otherwise; the number is stored as
                                            // the new item's organiserId.
                                            addAnsweredQuestion(data, qnaResponse.organiserId!!.toInt())
                                        }
                                    } else {
                                        if (questionStatus == 1) {
                                            addAnsweredQuestion(data, qnaResponse.organiserId!!.toInt())
                                        }
                                    }
                                } else if (
                                        thirdIndicator.equals("reject", ignoreCase = true)) {

                                    // reject, accept and DISMISS remove the question by the inner
                                    // payload's id; DELETE passes the whole data to
                                    // deleteQuestion, which reads the same id.
                                    dismissQuestion(data.actionData?.payload)
                                } else if (
                                        thirdIndicator
                                        .equals("accept", ignoreCase = true)
                                )
                                {
                                    dismissQuestion(data.actionData?.payload)
                                } else if (thirdIndicator.equals("DISMISS", ignoreCase = true))
                                {
                                    dismissQuestion(data.actionData?.payload)
                                }
                                else if (thirdIndicator.equals("DELETE", ignoreCase = true)) {
                                    deleteQuestion(data)
                                } else if (thirdIndicator.equals("ANSWER", ignoreCase = true)) {
                                    updateAnsweredQuestion(data.actionData?.payload, "ANSWER", cameFrom)
                                } else if (thirdIndicator.equals("DELETE ANSWER", ignoreCase = true))
                                    {
                                    updateAnsweredQuestion(data.actionData?.payload, "DELETE ANSWER", cameFrom)
                                }
                                // Runs for every QNA message on this room's channel, whatever its
                                // action, when the host activity is a VideoCallActivity; the booth
                                // path has no such step.
                                if (requireActivity() is VideoCallActivity) {
                                    (requireActivity() as VideoCallActivity).highlightTab(resources.getString(R.string.QNA))
                                }
                            }
                        }
                    }
                } else {

                    // Socket channel of this booth
                    val indicatorString = "booth_" + EventIdProvider.instance.getEventId() + "_" + moduleId

                    // Booth channel, "booth_<event id>_<moduleId>"; its actions are handled as for
                    // rooms, apart from the tab highlight.
                    if (qnaResponse.channel != null && qnaResponse.channel == indicatorString) {
                        val data = qnaResponse.data
                        if (data != null) {
                            val type = data.type
                            if (type != null && type.isNotEmpty()) {
                                secondIndicator = type
                            }

                            val actionData = data.actionData
                            if (actionData != null) {
                                val action = actionData.action
                                if (action != null && action.isNotEmpty()) {
                                    thirdIndicator = action
                                }
                            }

                            if (secondIndicator.isNotEmpty() && secondIndicator.equals(
                                    "QNA",
                                    ignoreCase = true
                                )
                            ) {
                                if (
                                        thirdIndicator
                                        .equals("ASK", ignoreCase = true)
                                ) {
                                    if (!isHost) {
                                        if (data.actionData?.payload?.approved == "1") {
                                            addAnsweredQuestion(
                                                data,
                                                qnaResponse.organiserId!!.toInt()
                                            )
                                        }
                                    } else {
                                        if (questionStatus == 1) {
                                            addAnsweredQuestion(
                                                data,
                                                qnaResponse.organiserId!!.toInt()
                                            )
                                        }
                                    }
                                } else if (
                                        thirdIndicator.equals(
                                        "reject",
                                        ignoreCase = true
                                    )
                                ) {
                                    dismissQuestion(
                                        data.actionData?.payload
                                    )
                                } else if (
                                        thirdIndicator
                                        .equals("accept", ignoreCase = true)
                                ) {
                                    dismissQuestion(
                                        data.actionData?.payload
                                    )
                                } else if (
                                        thirdIndicator.equals(
                                        "DISMISS",
                                        ignoreCase = true
                                    )
                                ) {
                                    dismissQuestion(
                                        data.actionData?.payload
                                    )
                                } else if (
                                        thirdIndicator
                                        .equals("DELETE", ignoreCase = true)
                                ) {
                                    deleteQuestion(
                                        data
                                    )
                                } else if (
                                        thirdIndicator
                                        .equals("ANSWER", ignoreCase = true)
                                ) {
                                    updateAnsweredQuestion(
                                        data.actionData?.payload,
                                        "ANSWER",
                                        cameFrom
                                    )
                                } else if (
                                        thirdIndicator
                                        .equals("DELETE ANSWER", ignoreCase = true)
                                ) {
                                    updateAnsweredQuestion(
                                        data.actionData?.payload,
                                        "DELETE ANSWER",
                                        cameFrom
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inserts a question from an ASK socket event at the top of answeredQuestions, unless one item
     * already has the same id. highlight is the message's organiserId and is stored as such.
     * Nothing happens without actionData or its payload.
     */
    private fun addAnsweredQuestion(
        commentsInner: SocketPayload,
        highlight: Int
    ) {
        commentsInner.actionData?.let {
            it.payload?.let { question ->
                val it1 = question.id
                // Only an id held by exactly one item counts as a match
                val listItem = if (answeredQuestions.isNotEmpty()) {
                    try {
                        // When two items already share the id, this yields null and one more copy
                        // is inserted.
                        answeredQuestions.singleOrNull { it.id != null && it.id == it1 }
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }

                if (listItem == null) {
                    val pictures: ProfilePictures?
                    val socketUser: SocketUser?
                    val userData = question.user
                    if (userData != null) {
                        // The user arrives as a Gson LinkedTreeMap, hence the casts; a user
                        // without a profilePictures map makes the second cast throw.
                        val userMap = userData as LinkedTreeMap<*, *>
                        val picturesMap = userMap["profilePictures"] as LinkedTreeMap<*, *>
                        pictures = ProfilePictures(
                            picturesMap["thumb"].toString(),
                            picturesMap["orignal"].toString()
                        )
                        socketUser = SocketUser(
                            userMap["firstName"].toString(),
                            userMap["lastName"].toString(),
                            userMap["user_id"].toString(),
                            null,
                            userMap["organisation_name"].toString(),
                            userMap["designation"].toString()
                        )
                    } else {
                        socketUser = null
                        pictures = null
                    }

                    // A socket-built item starts unliked, unanswered and with zero likes. Its user
                    // carries only names and pictures, and the user id is set on the item itself.
                    val newItem = ListItem()
                    val profilePictures = QNAQuestionProfilePictures()
                    profilePictures.thumb = pictures?.thumb
                    profilePictures.orignal = pictures?.orignal
                    val user = QnaQuestionUser()
                    user.firstName = socketUser?.firstName ?: ""
                    user.lastName = socketUser?.lastName ?: ""
                    user.profilePictures = profilePictures
                    newItem.user = user
                    newItem.isLiked = "NO"
                    newItem.answer = ""
                    newItem.likes = 0
                    newItem.comment = question.comment
                    newItem.eventId = EventIdProvider.instance.getEventId()
                    newItem.id = question.id
                    newItem.isApproved = question.approved
                    newItem.localCreatedAt = question.localCreatedAt
                    newItem.organiserId = highlight
                    newItem.showOnScreen = question.showOnScreen
                    newItem.userId = socketUser?.userId

                    // Newest first: inserting at index 0 matches the notifyItemInserted(0) below.
                    answeredQuestions.add(0, newItem)

                    // If no adapter exists yet it is created first, so the insert notification has
                    // a target.
                    if (qnaAdapter == null) {
                        setupAdapter()
                    }

                    qnaAdapter?.notifyItemInserted(0)

                    if (answeredQuestions.isEmpty()) {
                        showEmptyState(true)
                    } else {
                        getBinding.layoutQuestions.setVisibility(View.VISIBLE)
                        showEmptyState(false)
                    }
                }
            }
        }
    }

    /**
     * Inserts a session comment from an ASK event at the top of comments, unless one comment
     * already has its commentId. highlighted "YES" becomes 1 and any other value 0. For anonymous
     * comments the shown name becomes "Anonymous User" while the real user id is kept.
     */
    private fun addComment(nextComment: SocketPayload?)
    {
        nextComment?.let { comment ->
            val it1 = comment.commentId

            val act = if (comments.isNotEmpty()) {
                try {
                    comments.singleOrNull { it.id != null && it.id == it1 }
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

            if (act == null) {

                val hightlighted_comment = if (comment.highlighted == "YES")    1 else 0

                val userMap = comment.user as LinkedTreeMap<*, *>
                val picturesMap = userMap["profilePictures"] as LinkedTreeMap<*, *>
                val pictures = ProfilePictures(
                    picturesMap["thumb"].toString(),
                    picturesMap["orignal"].toString()
                )
                val firstName = userMap["firstName"].toString()
                val lastName = userMap["lastName"].toString()
                val userId = userMap["user_id"].toString()
                val organisationName = userMap["organisation_name"].toString()
                val designation = userMap["designation"].toString()
                val shownUserId: String
                val shownFirstName: String
                val shownLastName: String
                if (comment.anonymous.equals("true")) {
                    shownUserId = userId
                    shownFirstName = "Anonymous"
                    shownLastName = "User"
                } else {
                    shownFirstName = firstName
                    shownLastName = lastName
                    shownUserId = userId
                }

                // The fields of the user record that the payload does not supply are filled with
                // empty strings and an empty list.
                val vo = UserResponseVo("", emptyList(), shownFirstName, shownLastName, "",
                    pictures, "", shownUserId, designation, "", organisationName)

                // Most CommentsItem fields come from the payload; localCreatedAt is passed once as
                // it is and once as a string, and the rest are empty strings or zero.
                comments.add(
                    0, CommentsItem(
                        "",
                        comment.highlighted.toString(),
                        comment.localCreatedAt,
                        hightlighted_comment,
                        "",
                        comment.localCreatedAt.toString(),
                        comment.agendaId.toString(),
                        comment.commentType,
                        comment.commentSource,
                        comment.anonymous,
                        0,
                        comment.displayOrder,
                        comment.comment,
                        comment.commentId,
                        comment.approved,
                        vo,
                        0,
                        "",
                        "",
                        ""
                    )
                )

                if (qnaAdapter == null) {
                    setupAdapter()
                }

                qnaAdapter?.notifyItemInserted(0)

                if (comments.isEmpty()) {
                    showEmptyState(true)
                } else {
                    showEmptyState(false)
                    getBinding.layoutQuestions.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Removes a question named by a DELETE event. It first checks that exactly one item has the
     * id, then scans for that item and removes it by index, stopping at the first hit.
     */
    private fun deleteQuestion(dismissedQuestion: SocketPayload)
    {
        dismissedQuestion.actionData?.payload?.let {
            question ->
            val it1 = question.id

            val listItem = if (answeredQuestions.isNotEmpty()) {
                try {
                    answeredQuestions
                        .singleOrNull { it.id != null && it.id == it1 }
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

            if (listItem != null) {
                for (position in answeredQuestions.indices) {
                    if (answeredQuestions[position].id == it1) {
                        answeredQuestions.removeAt(position)
                        qnaAdapter?.notifyItemRemoved(position)
                        break
                    }
                }
                if (answeredQuestions.isEmpty()) {
                    showEmptyState(true)
                } else {
                    showEmptyState(false)
                }
            }
        }
    }

    /**
     * Removes a question for reject, accept or DISMISS. The match is looked up as in the other
     * handlers and its index is found with indexOf; nothing changes when there is no single match.
     */
    private fun dismissQuestion(dismissedQuestion: SocketPayload?)
        {
        dismissedQuestion?.let {
            question ->
            val it1 = question.id
            val listItem = if (answeredQuestions.isNotEmpty()) {
                try {
                    answeredQuestions
                        .singleOrNull { it.id != null && it.id == it1 }
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

            if (listItem != null) {
                val position = answeredQuestions
                    .indexOf(listItem)

                answeredQuestions.removeAt(position)
                qnaAdapter
                    ?.notifyItemRemoved(position)

                if (answeredQuestions.isEmpty()) {
                    showEmptyState(true)
                } else {
                    showEmptyState(false)
                }
            }
        }
    }

    /**
     * Removes a session comment, matched on the payload's commentId against each comment's id.
     */
    private fun removeComment(dismissedQuestion: SocketPayload?)
    {
        dismissedQuestion?.let { question ->
            val it1 = question.commentId

            val listItem = if (comments.isNotEmpty()) {
                try {
                    comments.singleOrNull { it.id != null && it.id == it1 }
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

            if (listItem != null) {
                val position = comments.indexOf(listItem)

                comments.removeAt(position)

                qnaAdapter?.notifyItemRemoved(position)

                if (comments.isEmpty()) {
                    showEmptyState(true)
                } else {
                    showEmptyState(false)
                }
            }
        }
    }

    /**
     * Sets or clears the answer of a session comment in place and redraws its row, matching on the
     * payload's id field. An action other than ANSWER or DELETE ANSWER only redraws.
     */
    private fun updateComment(dismissedQuestion: SocketPayload?, action: String?) {
        dismissedQuestion?.let {

            question ->
            val it1 = question.id

            val listItem = if (comments.isNotEmpty()) {
                try {
                    comments
                        .singleOrNull { it.id != null && it.id == it1 }
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

            if (listItem != null) {
                val position = comments
                    .indexOf(listItem)

                if (action.equals("ANSWER", ignoreCase = true)) {
                    listItem.answer = question.answer
                } else if (action
                        .equals("DELETE ANSWER", ignoreCase = true)
                ) {
                    listItem.answer = ""
                }

                qnaAdapter
                    ?.notifyItemChanged(position)

                if (comments.isEmpty()) {
                    showEmptyState(true)
                } else {
                    showEmptyState(false)
                }
            }
        }
    }

    /**
     * Applies an ANSWER, UPVOTE or DELETE ANSWER change to a room or booth question in place and
     * redraws its row; qnaUrl carries cameFrom. ANSWER from a room logs a "room action" event with
     * the room id and name before copying the answer.
     */
    @Throws(JSONException::class)
    private fun updateAnsweredQuestion(
        dismissedQuestion: SocketPayload?,
        action: String?,
        qnaUrl: String?
    ) {
        dismissedQuestion?.let { question ->
            val it1 = question.id
            val listItem = if (answeredQuestions.isNotEmpty()) {
                try {
                    answeredQuestions
                        .singleOrNull { it.id != null && it.id == it1 }
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

            if (listItem != null) {
                val position = answeredQuestions
                    .indexOf(listItem)

                if (action.equals("ANSWER", ignoreCase = true)) {
                    if (qnaUrl == "ROOMS") {
                        val bundle = Bundle()
                        val properties = com.facebook.appevents.AnalyticsProperties.of("action", "answer question")
                        properties.put("room id", moduleId)
                        val analyticsHelper = com.google.android.exoplayer2.ui.AnalyticsEvent.withProperty(
                            properties, "room name", exhibitorName, 9
                        )
                        analyticsHelper
                            .logEvent(
                                requireActivity(),
                                AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                                "room action",
                                PollFragment::class.java.simpleName, bundle, properties)
                    }

                    listItem.answer = question.answer
                } else if (action
                        .equals("UPVOTE", ignoreCase = true)
                ) {

                    // Example: with stored likes 5 and payload likes 5, the method returns here,
                    // so no event is logged and the row is not redrawn; with payload likes 6 the
                    // event is logged and likes becomes 6.
                    if (listItem.likes == question.likes) {
                        return
                    }

                    val bundle = Bundle()
                    val properties = JSONObject()
                    // The room origin tags the upvote event with room fields; every other origin
                    // tags it as a booth.
                    if (qnaUrl == "ROOMS") {
                        properties.put("source", "room")
                        properties.put("room id", moduleId)
                        properties.put("room name", exhibitorName)

                    } else {
                        properties.put("source", "booth")
                        properties.put("booth id", moduleId)

                        properties.put("booth name", exhibitorName)
                    }

                    AnalyticsHelper(9)
                        .logEvent(
                            requireActivity(),
                            AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                            "upvote question",
                            qnaUrl, bundle, properties)

                    listItem.likes = question.likes
                } else if (action
                        .equals("DELETE ANSWER", ignoreCase = true)
                ) {
                    listItem.answer = ""
                }

                qnaAdapter?.notifyItemChanged(position)

                if (answeredQuestions.isEmpty()) {
                    showEmptyState(true)
                } else {
                    showEmptyState(false)
                }
            }
        }
    }

    /**
     * Registers for socket events only when not registered yet, since EventBus throws if the same
     * subscriber is registered twice.
     */
    override fun onStart() {
        super.onStart()

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregisters, so events posted while the fragment is stopped are not delivered to it.
     */
    override fun onStop() {
        super.onStop()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Reads the arguments, resets paging and list state for the new view, and wires the sort
     * button and the scroll listener. The module fields are read only when camefrom is a non-empty
     * string; ExhibitorName is read on its own.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        val intent = arguments
        if (intent != null) {
            if (intent["camefrom"] != null &&
                intent
                    .getString("camefrom", "").isNotEmpty()
            ) {
                cameFrom = intent
                    .getString("camefrom", "")
                // Missing keys fall back to "" for the strings, false for IS_HOST and NONE for the
                // status.
                moduleId = intent
                    .getString("EXHIBITOR_ID", "")
                isHost = intent
                    .getBoolean("IS_HOST", false)
                roomChannelId = intent
                    .getString(
                        "ROOM_CHANNEL_ID",
                        ""
                    )

                questionStatus = intent
                    .getInt("QUESTION_STATUS", NONE)
                feedId = intent
                    .getString("FEED_ID", "")
            }

            // Read only when the key holds a non-null value; a null from getString still falls
            // back to "".
            if (intent.containsKey("ExhibitorName") && intent[ "ExhibitorName" ] != null) {
                exhibitorName = intent
                    .getString("ExhibitorName") ?: ""
            }
        }

        // Paging and list state start over with each new view, and answeredQuestions becomes a new
        // empty list.
        submitObserving = false
        currentPage = 0
        pageLimit = 10
        loadingMore = false
        answeredQuestions = ArrayList()
        firstLoad = true
        layoutManager = LinearLayoutManager(
            getHostContext(),
            RecyclerView.VERTICAL,
            false
        )
        getBinding.rvQuestions.layoutManager = layoutManager

        ViewUtils
            .setCompoundDrawable(getHostContext(), getBinding.txtSort, 0, R.drawable.ic_down_arrow, false, 0)

        // The sort button background is built from the theme's primary color and primary font
        // color.
        binding.txtSort.background = ViewUtils
            .createBackground(
                ThemeUtils
                    .getColor(
                        getHostContext(),
                        getHostContext().getString(R.string.PRIMARY_COLOR)
                    ),
                ThemeUtils.getColor(
                    getHostContext(),
                    getHostContext().getString(R.string.PRIMARY_FONT_COLOR)
                ),
                1,
                resources.getDimension(R.dimen._500sdp),
                0
            )

        // The label starts with the RECENT option.
        binding.txtSort.text =
           getHostContext().resources.getString(
               R.string.SORT_BY_TYPE, getHostContext()
               .resources
               .getString(R.string.RECENT))

        // The click listener and the scroll listener both receive the fragment itself and work on
        // its fields and methods directly.
        getBinding.txtSort.setOnClickListener(com.google.android.exoplayer2.ui.SearchSortClickListener(this))

        getBinding.scrollView.setOnScrollChangeListener(QuestionsScrollListener(this))
    }

    /**
     * Every call, whether visible or not, posts a SocketConnector built with this fragment and 0
     * to the main thread, to run 500 ms later. An earlier pending post is not cancelled.
     */
    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        Handler(Looper.getMainLooper())
            .postDelayed(
                MenuVisibilityRunnable(this, 0), 500
            )
    }

    // Read by the scroll dispatcher (kind 23) that pages the questions: the list's counts at the
    // last scroll, and whether pages remain (firstLoad stays set until the last page has come)
    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0
    val canLoadMore: Boolean
        get() = firstLoad
}
