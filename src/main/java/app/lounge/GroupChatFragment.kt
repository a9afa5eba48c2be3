/*
 * Runs a live chat screen for a room, session, lounge or booth, chosen by the cameFrom string from
 * the fragment arguments. History, message removal, moderation actions and reactions each build a
 * request for that context and send it through the view model's repository. Each goes on an RxJava
 * chain that emits Loading and then Success or Error to a consumer, and the results come back
 * through the view model's LiveData. Socket events arrive through EventBus while the fragment is
 * started and are filtered by channel name. They are then routed to handlers that edit the shared
 * messages list in place and notify chatAdapter by position.
 */
package app.lounge

import app.lounge2.GroupChatAdapter
import analytics.AnalyticsHelper
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import api.response.mapper.GroupChatRepository
import app.socket.ParticipantInfo
import app.socket.SocketChannel
import app.socket.SocketEvent
import app.socket.SocketResponse
import app.dorterex.DorteRexViewProfileBottomSheetFragment as BoothDetailActivity
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.themes.GridType
import com.google.gson.Gson
import com.torritra.analytics.AnalyticsEnum
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.LiveChatReactionRequest
import com.torritra.models.dorteRex.LiveChatRequest
import com.torritra.models.dorteRex.MessagesItem
import com.torritra.models.dorteRex.PinnedChatItem
import com.torritra.models.dorteRex.ProfilePictures
import com.torritra.models.dorteRex.ReactionsItem
import com.torritra.socket.SocketViewModel
import com.torritra.ui.activity.session.SessionDetailActivity
import com.torritra.ui.activity.videocall.VideoCallActivity
import com.torritra.viewmodels.exhibitor.GroupChatViewModel
import config.EventIdProvider
import consumers.ActionStateConsumer
import consumers.ChatStateConsumer
import consumers.MessageStateConsumer
import databinding.LoungeChatParticipateBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import app.dispatch.CallbackDispatcher as ChatScrollListener
import app.network.ViewFactory as NetworkUtils
import app.observers.ResponseHandler as PinResultObserver
import app.lounge.ErrorDialogObserver as ChatErrorObserver
import app.lounge.ErrorDialogObserver as ChatActionObserver
import app.lounge.GroupChatObserver as ChatResultObserver
import app.lounge.ChatSendClickListener as ChatClickListener
import app.lounge.ChatActionClickListener as ChatViewClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import tasks.MenuVisibilityTask
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2 as CommonUtils
import app.profile.BaseFragment as BaseBindingFragment

class GroupChatFragment : BaseBindingFragment() {

    /**
     * This flag and isReactionObserved, isErrorObserved, isHistoryObserved, isStateObserved and
     * isLiveObserved each guard one observe() call, so repeated requests register that observer
     * only once. onDestroyView resets only isHistoryObserved.
     */
    var isObservingStatus : Boolean = false
    var isReactionObserved : Boolean = false
    var isErrorObserved : Boolean = false
    var retryCount = 0
    var lastPosition : Int = 0
    /**
     * Assigned only in onCreateView.
     */
    var layoutManager: LinearLayoutManager ?= null
    /**
     * Nullable. Every notify call below goes through ?., so while it is null the edits made to
     * messages are not announced to any adapter.
     */
    var chatAdapter: GroupChatAdapter ?= null
    var pendingCount : Int = 0
    var boothId : Int = 0
    /**
     * Nullable. onPause calls joinChannel on it, which does nothing while it is null.
     */
    var socketConnection : SocketChannel? = null
    /**
     * Set true at the end of onCreateView, once both text watchers and the length filter are
     * attached to the input.
     */
    var isInputReady : Boolean = false
    var isHost : Boolean = false
    /**
     * Assigned in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException. The socket handlers and showEmptyState all read it.
     */
    lateinit var binding : LoungeChatParticipateBinding
    /**
     * Set true whenever handleNewMessage inserts a message that came over the socket.
     */
    var hasNewMessage : Boolean = false
    /**
     * Both are set in onCreateView from requireContext and requireActivity. showEmptyState and
     * handlePinEvent read them, so neither may run before the view is created.
     */
    lateinit var contextToPass: Context
    lateinit var activityToPass: Activity

    /** The context and activity the chat's helpers inflate and navigate with. */
    val hostContext: Context
        get() = requireContext()

    /**
     * Like requireActivity, this throws IllegalStateException when the fragment is not attached to
     * an activity.
     */
    fun requireHostActivity(): Activity = requireActivity()
    /**
     * Read from the EXHIBITOR_ID argument in onViewCreated. It is used as the BOOTH module id, as
     * text, and in the booth socket channel name.
     */
    var exhibitorId : Int = 0
    /**
     * Sent as currentPage and limit on every loadMessages request, so each history call asks for
     * pageLimit (10) messages of page currentPage.
     */
    var currentPage : Int = 0
    var pageLimit : Int = 10
    var isConnected = false
    var isLoading : Boolean = false
    var isHistoryObserved : Boolean = false
    var isStateObserved : Boolean = false
    var isLiveObserved : Boolean = false
    /**
     * Created on first access in this fragment's own ViewModelStore, which OwnerStoreProducer
     * returns. All four request methods subscribe through its repository and add their
     * subscriptions to its disposables.
     */
    val groupChatViewModel: GroupChatViewModel by createViewModelLazy(
        GroupChatViewModel::class,
        OwnerStoreProducer { this },
        null
    )

    /**
     * Filled from the ExhibitorName, ROOM_NAME and SessionName arguments. They only feed the
     * analytics JSON built for reactions and moderator actions.
     */
    var boothName : String = ""
    var roomName : String = ""
    var sessionName : String = ""
    /**
     * Chat history, newest first. Socket handlers insert at index 0, remove by index and then
     * notify chatAdapter with that same index, so this list's order must match the adapter's
     * positions.
     */
    var messages = ArrayList<MessagesItem>()
    /**
     * Every pin event that finds its message prepends a new item here, so index 0 is the latest
     * pin; handleDeleteEvent checks only that entry.
     */
    var pinnedMessages = ArrayList<PinnedChatItem>()
    var isFirstLoad = true
    /**
     * Selects the chat context. Requests map "ROOMS", "SESSION" and "LOUNGE" to their types and
     * anything else to BOOTH. Socket events for a booth, however, are only handled when this
     * equals the simple class name of BoothDetailActivity.
     */
    var cameFrom : String = ""
    /**
     * roomId is the module id for ROOMS and LOUNGE and the last part of their socket channel
     * names. roomChannelId is sent as channelId for those two types only.
     */
    var roomId : String = ""
    var roomChannelId : String = ""
    var pendingQuery : String = ""
    val socketViewModel: SocketViewModel by createViewModelLazy(
        SocketViewModel::class,
        SocketStoreProducer { this },
        null
    )

    /**
     * Kept as text, but SESSION requests send it as an Int via toInt(). It must therefore be
     * empty, which is sent as 0, or a decimal integer; anything else throws NumberFormatException.
     */
    var agendaId : String = ""
    /**
     * Nullable Boolean, passed in by newInstance and read back from IS_MODERATE_QNA in
     * onViewCreated.
     */
    var isModerateQna : Boolean ?= false
    /**
     * Set by handlePinEvent to the userId of the message being pinned.
     */
    var lastSenderId : String? = ""
    /**
     * Read from the TABNAME argument. When it is non-empty and the host activity is
     * SessionDetailActivity, session messages and deletions raise an unread badge on that tab.
     */
    var tabName : String = ""

    /**
     * GIF picker settings: a waterfall grid, the automatic theme and two sticker columns.
     */
    var gifSettings: GPHSettings =
        GPHSettings(
            gridType = GridType.waterfall,
            theme = GPHTheme.Automatic,
            stickerColumnCount = 2
        )

    var gifContentType: GPHContentType = GPHContentType.gif

    /**
     * Swaps the list for the placeholder. true shows emptyStateLayout and tvEmptyMessage, hides
     * rvChat and sets the empty-chat image and text. false does the reverse without touching the
     * image. Needs binding and activityToPass, so it can only run after onCreateView.
     */
    fun showEmptyState(show: Boolean){
        if (show) {
            binding.emptyStateLayout.visibility = View.VISIBLE
            binding.tvEmptyMessage.visibility = View.VISIBLE
            binding.rvChat.visibility = View.GONE
            binding.ivEmptyChat.setImageDrawable(ResourcesCompat.getDrawable(resources,R.drawable.ic_empty_chat,activityToPass.theme))
            binding.tvEmptyMessage.text = contextToPass.resources.getString(R.string.NO_CONVERSATIONS_YET)
        } else {
            binding.emptyStateLayout.visibility = View.GONE
            binding.rvChat.visibility = View.VISIBLE
            binding.tvEmptyMessage.visibility = View.GONE
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * Builds the fragment with its arguments under the keys onViewCreated reads back. A null
         * roomName is stored as null, which onViewCreated skips, leaving roomName empty. Keys not
         * set here, such as EXHIBITOR_ID, AgendaId or IS_HOST, leave their fields at the defaults.
         */
        @JvmStatic
        fun newInstance(
            cameFrom : String,
            roomId : String,
            channelId: String,
            isModerateQna : Boolean,
            roomName : String?,
        ): GroupChatFragment {
            val bundle = Bundle()
            bundle.putString("ROOM_ID", roomId)
            bundle.putString("ROOM_CHANNEL_ID", channelId)
            bundle.putString("camefrom", cameFrom)
            bundle.putBoolean("IS_MODERATE_QNA", isModerateQna)
            bundle.putString("ROOM_NAME", roomName)
            return GroupChatFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Sends the removal request for messageId in the current context through api.deleteMessage.
     * MessageStateConsumer(model, 1) receives Loading first and then Success or Error on the main
     * thread. The subscription joins the view model's disposables, so onDestroyView cancels it.
     */
    fun fetchMessage(messageId : String) {

        val request = LiveChatRequest()
        var eventInt = 0
        // Maps cameFrom to the request fields and to the event number passed with the call.
        // moduleId takes a String for ROOMS, LOUNGE and BOOTH but an Int for SESSION. Example:
        // "LOUNGE" with roomId "r1" gives moduleId "r1", channelId roomChannelId, type LOUNGE and
        // eventInt 1.
        when (cameFrom){
            "ROOMS" -> {
                request.moduleId = roomId
                request.channelId = roomChannelId
                request.type = "ROOM"
                eventInt = 2
            }
            "SESSION" -> {
                request.moduleId = if (agendaId.isNotEmpty()) agendaId.toInt() else 0
                request.type = "SESSION"
                eventInt = 3
            }
            "LOUNGE" -> {
                request.moduleId = roomId
                request.channelId = roomChannelId
                request.type = "LOUNGE"
                eventInt = 1
            }
            else -> {
                request.moduleId = exhibitorId.toString()
                request.type = "BOOTH"
                eventInt = 1
            }
        }
        request.messageId = messageId

        val payload = Payload(request)
        val chatRequest = Request(payload)

        val model = groupChatViewModel
        NetworkUtils.isNetworkAvailable(requireContext())
        val repository = model.repository
        // map wraps the reply in Success, and onErrorReturn turns any failure into an Error item
        // so the stream completes instead of erroring. startWith puts Loading first. The call runs
        // on the io scheduler and results land on the main thread; the other three request methods
        // use the same chain.
        model.disposables.add(
            repository.api.deleteMessage(chatRequest, eventInt).toObservable()
                .map<GroupChatRepository.DeleteMessageState> { GroupChatRepository.DeleteMessageState.Success(it) }
                .onErrorReturn { GroupChatRepository.DeleteMessageState.Error(it) }
                .startWith(GroupChatRepository.DeleteMessageState.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MessageStateConsumer(model, 1))
        )

        // Observes deleteResult once per flag, with an observer that ignores each value.
        // Registration happens only while isAdded, and viewLifecycleOwner itself throws when no
        // view exists.
        if (!isLiveObserved && isAdded) {
            isLiveObserved = true

            groupChatViewModel.deleteResult.observe(viewLifecycleOwner, Observer { })
        }

        // Adds ChatErrorObserver(this, 2) to errorResult once. The other request methods add their
        // own observers to the same LiveData, so an error value reaches every one registered.
        if (!isObservingStatus && isAdded) {
            isObservingStatus = true

            groupChatViewModel.errorResult.observe(viewLifecycleOwner, ChatErrorObserver(this, 2))
        }
    }


    /**
     * Requests one page of history (currentPage, pageLimit) for the current context through
     * api.getLoungeChat, with ChatStateConsumer(model, 0) receiving the states. The observers
     * below receive the loaded list and the errors.
     */
    @SuppressLint("SetTextI18n")
    fun loadMessages() {
        var eventInt = 0
        val request = LiveChatRequest()
        request.currentPage = currentPage
        request.limit = pageLimit

        // Same context mapping as fetchMessage, except that SESSION also sends lastMessageTime.
        when (cameFrom){
            "ROOMS" -> {
                request.moduleId = roomId
                request.channelId = roomChannelId
                request.type = "ROOM"
                eventInt = 2
            }
            "SESSION" -> {
                request.moduleId = if (agendaId.isNotEmpty()) agendaId.toInt() else 0
                request.type = "SESSION"
                // Current time in epoch milliseconds, taken afresh on each call.
                request.lastMessageTime = Date().time
                eventInt = 3
            }
            "LOUNGE" -> {
                request.moduleId = roomId
                request.channelId = roomChannelId
                request.type = "LOUNGE"
                eventInt = 1
            }
            else -> {
                request.moduleId = exhibitorId.toString()
                request.type = "BOOTH"
                eventInt = 1
            }
        }


        val payload = Payload(request)
        val chatRequest = Request(payload)

        val model = groupChatViewModel
        NetworkUtils.isNetworkAvailable(requireContext())
        val repository = model.repository
        model.disposables.add(
            repository.api.getLoungeChat(chatRequest, eventInt).toObservable()
                .map<GroupChatRepository.ChatListState> { GroupChatRepository.ChatListState.Success(it) }
                .onErrorReturn { GroupChatRepository.ChatListState.Error(it) }
                .startWith(GroupChatRepository.ChatListState.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChatStateConsumer(model, 0))
        )

        if (!isHistoryObserved && isAdded) {
            isHistoryObserved = true

            // This observer's owner is the view lifecycle, so it ends with this fragment's view. The
            // flag stops a second registration on the same view.
            groupChatViewModel.loadingResult.observe(viewLifecycleOwner, ChatResultObserver(this, 0))
        }

        if (!isStateObserved && isAdded) {
            isStateObserved = true

            // ChatErrorObserver(this, 1) joins errorResult once, alongside any error observers
            // that fetchMessage, sendChatAction and sendReaction have added.
            groupChatViewModel.errorResult.observe(viewLifecycleOwner, ChatErrorObserver(this, 1))
        }
    }

    /** The messages picked for a moderation action from a row's menu; the action goes to the first. */
    var selectedUsers: ArrayList<MessagesItem>? = null

    /**
     * The latest observers that sendChatAction registered. They are kept so the next call can
     * remove them before adding new ones, leaving at most one of each.
     */
    private var pinResultObserver: PinResultObserver? = null
    private var actionErrorObserver: ChatActionObserver? = null

    /**
     * Same as sendChatAction with the same arguments.
     */
    fun performAction(action: String, messageId: String) = sendChatAction(action, messageId)

    /**
     * Sends a moderation action, given as text, for messageId through api.sendChatAction;
     * ActionStateConsumer(model) handles the result. Its observers are registered without an
     * isAdded check, so it must only run while the fragment's view exists.
     */
    @SuppressLint("SetTextI18n")
    fun sendChatAction(action : String, messageId : String){

        val request = LiveChatRequest()
        var eventInt : Int = 0

        when (cameFrom){
            "ROOMS" -> {
                request.moduleId = roomId
                request.channelId = roomChannelId
                request.type = "ROOM"
                eventInt = 2
            }
            "SESSION" -> {
                request.moduleId = if (agendaId.isNotEmpty()) agendaId.toInt() else 0
                request.type = "SESSION"
                eventInt = 3
            }
            "LOUNGE" -> {
                request.moduleId = roomId
                request.channelId = roomChannelId
                request.type = "LOUNGE"
                eventInt = 1
            }
            else -> {
                request.moduleId = exhibitorId.toString()
                request.type = "BOOTH"
                eventInt = 1
            }
        }

        request.messageId = messageId
        request.action = action

        val payload = Payload(request)
        val chatRequest = Request(payload)

        val model = groupChatViewModel
        NetworkUtils.isNetworkAvailable(requireContext())
        val repository = model.repository
        model.disposables.add(
            repository.api.sendChatAction(chatRequest, eventInt).toObservable()
                .map<GroupChatRepository.ChatActionState> { GroupChatRepository.ChatActionState.Success(it) }
                .onErrorReturn { GroupChatRepository.ChatActionState.Error(it) }
                .startWith(GroupChatRepository.ChatActionState.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActionStateConsumer(model))
        )

        // Replaces the previous pin observer with one built for this action. A pinResult value
        // that arrives after a second call is therefore handled with the newer action.
        pinResultObserver?.let { groupChatViewModel.pinResult.removeObserver(it) }
        val newPinObserver = PinResultObserver(action, this)
        pinResultObserver = newPinObserver
        groupChatViewModel.pinResult.observe(viewLifecycleOwner, newPinObserver)

        // Same replacement for the error observer, so repeated actions do not pile up observers on
        // errorResult.
        actionErrorObserver?.let { groupChatViewModel.errorResult.removeObserver(it) }
        val newErrorObserver = ChatActionObserver(this, 1)
        actionErrorObserver = newErrorObserver
        groupChatViewModel.errorResult.observe(viewLifecycleOwner, newErrorObserver)
    }

    /**
     * Sends a reaction change for messageId through api.sendChatReaction, passing action and
     * reactionType as given. ChatStateConsumer(model, 1) receives the states.
     */
    fun sendReaction(action : Int, messageId : String, reactionType : Int) {
        val reactionRequest = LiveChatReactionRequest()
        var eventInt = 0

        // Same context mapping as fetchMessage.
        when (cameFrom){
            "ROOMS" -> {
                reactionRequest.moduleId = roomId
                reactionRequest.channelId = roomChannelId
                reactionRequest.type = "ROOM"
                eventInt = 2
            }
            "SESSION" -> {
                reactionRequest.moduleId = if (agendaId.isNotEmpty()) agendaId.toInt() else 0
                reactionRequest.type = "SESSION"
                eventInt = 3
            }
            "LOUNGE" -> {
                reactionRequest.moduleId = roomId
                reactionRequest.channelId = roomChannelId
                reactionRequest.type = "LOUNGE"
                eventInt = 1
            }
            else -> {
                reactionRequest.moduleId = exhibitorId.toString()
                reactionRequest.type = "BOOTH"
                eventInt = 1
            }
        }

        reactionRequest.messageId = messageId
        reactionRequest.reactionType = reactionType
        reactionRequest.action = action
        val payload = Payload(reactionRequest)
        val request = Request(payload)

        val model = groupChatViewModel
        NetworkUtils.isNetworkAvailable(requireContext())
        val repository = model.repository
        model.disposables.add(
            repository.api.sendChatReaction(request, eventInt).toObservable()
                .map<GroupChatRepository.ChatReactionState> { GroupChatRepository.ChatReactionState.Success(it) }
                .onErrorReturn { GroupChatRepository.ChatReactionState.Error(it) }
                .startWith(GroupChatRepository.ChatReactionState.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChatStateConsumer(model, 1))
        )

        // objectResult gets an observer that ignores its values, and errorResult gets
        // ChatResultObserver(this, 1). Each is registered once.
        if (!isReactionObserved && isAdded) {
            isReactionObserved = true

            groupChatViewModel.objectResult.observe(viewLifecycleOwner, Observer { })
        }

        if (!isErrorObserved && isAdded) {
            isErrorObserved = true

            groupChatViewModel.errorResult.observe(viewLifecycleOwner, ChatResultObserver(this, 1))
        }
    }

    /**
     * Adds a message pushed over the socket to the top of the list unless its id is already
     * present, then updates the empty state. A message from the logged-in user also clears the
     * input box.
     */
    fun handleNewMessage(socketData : ParticipantInfo) {
        if (socketData.payload != null) {
            if (socketData.payload?.data != null) {

                // The message id is the payload's uuid when that is non-empty, else its id, else
                // "". Example: uuid "" and id "m7" give "m7".
                var s = ""
                val uuid = socketData.payload?.data?.uuid
                if (uuid != null && uuid.isNotEmpty()) {
                    s = socketData.payload?.data?.uuid ?: ""
                } else {
                    s = socketData.payload?.data?.id ?: ""
                }

                var messageItem: MessagesItem? = null
                // singleOrNull returns null when no item matches, and also when more than one item
                // does.
                if (messages.isNotEmpty()) {
                    try {
                        messageItem =
                            messages.singleOrNull { it: MessagesItem -> it.id != null && it.id == s }
                    } catch (mess: Exception) {
                        messageItem = null
                    }
                }

                // An existing item with the same id ends the method here, before the empty-state
                // update, so a repeated socket event adds no second row.
                val exist = messages.firstOrNull { it.id == s }

                if (exist != null) {
                    return
                }

                if (messageItem == null) {
                    // Each value is passed to its MessagesItem field by name. toString() on a
                    // null userMongoId yields the text "null", not null.
                    val newMessageItem = MessagesItem(
                        lastName = socketData.payload?.data?.lastName ?: "",
                        profilePictures = ProfilePictures(
                            socketData.payload?.data?.profilePictures?.orignal,
                            socketData.payload?.data?.profilePictures?.middle
                        ),
                        message = socketData.payload?.data?.message,
                        type = socketData.payload?.data?.type,
                        userId = socketData.payload?.data?.userMongoId.toString(),
                        firstName = socketData.payload?.data?.firstName ?: "",
                        userReaction = ArrayList<Int>(),
                        eventId = EventIdProvider.getEventId(),
                        localCreatdAt = socketData.payload?.data?.messageTime,
                        reactions = ArrayList<ReactionsItem>(),
                        id = s,
                        userType = socketData.payload?.data?.userType,
                        moduleId = socketData.payload?.data?.sTo,
                        action = hostContext?.resources?.getString(R.string.PIN),
                        mediaId = socketData.payload?.data?.mediaId ?: "",
                        mediaProvider = socketData.payload?.data?.mediaProvider ?: ""
                    )

                    // With the reversed layout, index 0 puts the new row at the bottom of the
                    // visible list.
                    messages.add(0, newMessageItem)
                    chatAdapter?.notifyItemInserted(0)
                    hasNewMessage = true

                    // Only when the input is empty is a UiRefreshRunnable posted to scrollView and
                    // the keyboard hidden. Someone typing keeps both the draft and the keyboard.
                    if (binding.edtSendMessage.text.toString().isEmpty()) {
                        binding.scrollView.post(androidx.appcompat.widget.UiRefreshRunnable(this))

                        binding.edtSendMessage.let { editText ->
                            val imm = editText.context
                                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(editText.windowToken, 0)
                        }
                    }

                    val userMongoId = socketData.payload?.data?.userMongoId

                    // Creates the AppPrefs singleton on first use, backed by private
                    // SharedPreferences named from a fixed prefix, the app_name string and
                    // Store.prefsId. handleReactionEvent and onViewCreated repeat this step before
                    // reading the logged-in id or the role.
                    val context = requireContext()
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = AppPrefs()
                        val prefs = AppPrefs.instance
                        if (prefs != null) {
                            prefs.preferences = context.getSharedPreferences(
                                "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + '_' + Store.prefsId, 0)
                        }
                    }
                    val loggedInMongoUserId = AppPrefs.instance?.getString("LoggedInUSerMongoId", "")

                    // A sender id equal to the stored LoggedInUSerMongoId marks an echo of the
                    // user's own message. In that case the input is cleared and the keyboard
                    // hidden.
                    if (userMongoId == loggedInMongoUserId) {

                        binding.edtSendMessage.text?.clear()

                        binding.edtSendMessage.let { editText ->
                            val imm = editText.context
                                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(editText.windowToken, 0)
                        }
                    }
                }
            }

            // Runs for every non-null payload, including one whose data is null.
            if (!messages.isEmpty()) {
                showEmptyState(false)
            } else {
                showEmptyState(true)
            }
        }
    }


    /**
     * Shows or hides the pinned-message banner. An actionStatus of UNPIN, in any letter case,
     * hides it and leaves pinnedMessages unchanged. Any other status looks up the message by id
     * and fills the banner only if that message is loaded and matched exactly once.
     */
    @SuppressLint("SetTextI18n")
    fun handlePinEvent(socketData : ParticipantInfo) {
        if (socketData.payload != null) {
            if (socketData.payload?.data != null) {
                if (socketData.payload?.data?.actionStatus.equals("UNPIN", ignoreCase = true)) {
                    binding.pinnedMessageLayout.visibility = View.GONE
                } else {
                    val s : String? = socketData.payload?.data?.id

                    val pinnedMessage = PinnedChatItem()
                    var messageItem : MessagesItem ?= null
                    if (messages.isNotEmpty()) {
                        try {
                            messageItem = messages.singleOrNull { it : MessagesItem -> it.id != null && it.id == s }
                        } catch (mess : Exception) {
                        }
                    }

                    if (messageItem != null) {
                        // Copies the sender, names and id into a new PinnedChatItem, fills the
                        // banner text and avatar, and prepends the item to pinnedMessages.
                        for (i in 0 .. messages.size - 1) {
                            if (messages[i].id == s) {
                                binding.pinnedMessageLayout.visibility = View.VISIBLE

                                lastSenderId = messages[i].userId
                                pinnedMessage.userId = messages[i].userId
                                pinnedMessage.firstName = messages[i].firstName
                                pinnedMessage.lastName = messages[i].lastName
                                pinnedMessage.id = messages[i].id

                                binding.tvPinnedName.text = messages[i].firstName + " " + messages[i].lastName
                                binding.tvPinnedMessage.text = messages[i].message

                                // Initials come only from a non-empty first name; otherwise an
                                // empty string is passed.
                                var initials = ""
                                if (messages[i].firstName != null && messages[i].firstName!!.isNotEmpty()) {
                                    initials = CommonUtils.getInitialsFromName(messages[i].firstName!!)
                                }

                                var profileUrl = ""
                                if (messages[i].profilePictures!!.orignal != null && messages[i].profilePictures!!.orignal!!.isNotEmpty()) {
                                    // The avatar URL is Store.imageBaseUrl + "profile/" + the
                                    // original picture name. It stays empty when there is no
                                    // original name.
                                    profileUrl = Store.imageBaseUrl + "profile/" + messages[i].profilePictures!!.orignal
                                }

                                CommonUtils.loadImage(contextToPass, binding.iVPinProfileImage, null, profileUrl, initials)

                                pinnedMessages.add(0,pinnedMessage)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies a reaction event to the loaded message with that id, then logs an analytics event
     * and refreshes that row. reactions holds a count per reactionType. userReaction holds the
     * types the logged-in user has chosen and changes only when the event's userMongoId equals the
     * stored logged-in id.
     */
    @Throws(JSONException::class)
    fun handleReactionEvent(socketData : ParticipantInfo) {
        if (socketData.payload != null) {
            if (socketData.payload?.data != null) {

                val messageId = socketData.payload?.data?.id
                val reactionType = socketData.payload?.data?.reactionType
                val actionStatus = socketData.payload?.data?.actionStatus
                // userId is typed Any and compared with ==, which calls equals. Only a value equal
                // to the stored String counts as the logged-in user.
                val userId: Any = socketData.payload?.data?.userMongoId ?: ""

                if (messages.isNotEmpty()) {

                    var messageItem : MessagesItem ?= null
                    try {
                        messageItem = messages.singleOrNull { it.id != null && it.id == messageId }
                    } catch (e : Exception) {
                    }

                    if (messageItem != null) {

                        if (messageItem.reactions != null && messageItem.reactions!!.isNotEmpty()) {
                            var foundReaction = false

                            // At most one entry changes, because the loop breaks after the first
                            // matching type. removeAt inside it therefore never shifts an index
                            // still to be visited.
                            val reactionCount = messageItem.reactions?.size!!
                            for (j in 0 until reactionCount) {

                                if (messageItem.reactions?.get(j)?.reactionType == reactionType) {

                                    foundReaction = true
                                    // actionStatus "0" takes one away: a count above 1 is
                                    // decremented, and a count of 1 or less removes the entry.
                                    // Example: {type 2, count 3} becomes count 2, while {type 2,
                                    // count 1} is removed.
                                    if (actionStatus == "0") {
                                        if (messageItem.reactions?.get(j)?.count!! > 1) {
                                            messageItem.reactions?.get(j)?.count =
                                                messageItem.reactions?.get(j)?.count!! - 1
                                        } else {
                                            messageItem.reactions?.removeAt(j)
                                        }

                                        // A null userReaction is only replaced by an empty list.
                                        // Otherwise the type is removed from it when the event
                                        // came from the logged-in user.
                                        if (messageItem.userReaction == null) {
                                            messageItem.userReaction = ArrayList()
                                        } else {
                                            val context = requireContext()
                                            if (AppPrefs.instance == null) {
                                                AppPrefs.instance = AppPrefs()
                                                val prefs = AppPrefs.instance
                                                if (prefs != null) {
                                                    prefs.preferences = context.getSharedPreferences(
                                                        "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + '_' + Store.prefsId, 0)
                                                }
                                            }
                                            if (userId == AppPrefs.instance!!.getString("LoggedInUSerMongoId", "")) {
                                                messageItem.userReaction?.remove(reactionType)
                                            }
                                        }

                                    } else {
                                        // Any other actionStatus adds one to the count, so 3
                                        // becomes 4. It also records the type for the logged-in
                                        // user if it is not yet listed.
                                        messageItem.reactions?.get(j)?.reactionType = reactionType
                                        messageItem.reactions?.get(j)?.count =
                                            messageItem.reactions?.get(j)?.count!! + 1

                                        if (messageItem.userReaction == null) {
                                            messageItem.userReaction = ArrayList()
                                        }

                                        // The contains check keeps userReaction free of duplicate
                                        // types when the same addition arrives twice.
                                        if (messageItem.userReaction?.contains(reactionType) != true) {
                                            val context = requireContext()
                                            if (AppPrefs.instance == null) {
                                                AppPrefs.instance = AppPrefs()
                                                val prefs = AppPrefs.instance
                                                if (prefs != null) {
                                                    prefs.preferences = context.getSharedPreferences(
                                                        "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + '_' + Store.prefsId, 0)
                                                }
                                            }
                                            if (userId == AppPrefs.instance!!.getString("LoggedInUSerMongoId", "")) {
                                                messageItem.userReaction?.add(reactionType!!)
                                            }
                                        }
                                    }
                                    break
                                }
                            }

                            // No entry had this type, so a new one with count 1 is appended.
                            // Example: reactions [{2,3}] with type 5 become [{2,3},{5,1}].
                            if (!foundReaction) {
                                val reactionItem = ReactionsItem()
                                reactionItem.reactionType = reactionType
                                reactionItem.count = 1
                                messageItem.reactions?.add(reactionItem)

                                if (messageItem.userReaction == null) {
                                    messageItem.userReaction = ArrayList()
                                }

                                if (messageItem.userReaction?.contains(reactionType) != true) {
                                    val context = requireContext()
                                    if (AppPrefs.instance == null) {
                                        AppPrefs.instance = AppPrefs()
                                        val prefs = AppPrefs.instance
                                        if (prefs != null) {
                                            prefs.preferences = context.getSharedPreferences(
                                                "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + '_' + Store.prefsId, 0)
                                        }
                                    }
                                    if (userId == AppPrefs.instance!!.getString("LoggedInUSerMongoId", "")) {
                                        messageItem.userReaction?.add(reactionType!!)
                                    }
                                }
                            }
                        } else {
                            // reactions is null or empty, so a first entry with count 1 is added.
                            // When reactions is null, the ?.add stores nothing.
                            val reactionItem = ReactionsItem()
                            reactionItem.reactionType = reactionType
                            reactionItem.count = 1
                            messageItem.reactions?.add(reactionItem)

                            if (messageItem.userReaction == null) {
                                messageItem.userReaction = ArrayList()
                            }

                            if (messageItem.userReaction?.contains(reactionType) != true) {
                                val context = requireContext()
                                if (AppPrefs.instance == null) {
                                    AppPrefs.instance = AppPrefs()
                                    val prefs = AppPrefs.instance
                                    if (prefs != null) {
                                        prefs.preferences = context.getSharedPreferences(
                                            "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + '_' + Store.prefsId, 0)
                                    }
                                }
                                if (userId == AppPrefs.instance!!.getString("LoggedInUSerMongoId", "")) {
                                    messageItem.userReaction?.add(reactionType!!)
                                }
                            }
                        }

                        // The analytics properties name the source and the room, session, table or
                        // booth id and name for the current context. The Bundle goes out empty.
                        val bundle = Bundle()
                        val jsonObject = JSONObject()
                        when (cameFrom){
                            "ROOMS" -> {
                                jsonObject.put("source","room")
                                jsonObject.put("room id",roomId)
                                jsonObject.put("room name",roomName)
                            }
                            "SESSION" -> {
                                jsonObject.put("source","session")
                                jsonObject.put("session id",agendaId)
                                jsonObject.put("session name",sessionName)
                            }
                            "LOUNGE" -> {
                                jsonObject.put("source","lounge")
                                jsonObject.put("table id",roomId)
                                jsonObject.put("table name",roomName)
                            }
                            else -> {
                                jsonObject.put("source","booth")
                                jsonObject.put("booth id",exhibitorId)
                                jsonObject.put("booth name",boothName)
                            }
                        }

                        // Logs "add chat reaction" for every reaction event applied here,
                        // whichever user caused it and whether it adds or removes.
                        AnalyticsHelper(9)
                            .logEvent(
                                requireActivity(),
                                AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                                "add chat reaction",
                                cameFrom,
                                bundle,
                                jsonObject
                            )

                        // indexOf finds the updated item's position, which matches the adapter's
                        // as long as messages mirrors it.
                        val index = messages.indexOf(messageItem)
                        chatAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Removes a message whose deletion was pushed over the socket, then updates the empty state.
     * Nothing is removed unless exactly one loaded message has that id.
     */
    fun handleDeleteEvent(socketData : ParticipantInfo) {
        if (socketData.payload != null) {
            if (socketData.payload?.data != null) {
                val messageId = socketData.payload?.data?.id

                var messageItem : MessagesItem ?= null
                if (messages.isNotEmpty()) {
                    try {
                        messageItem = messages.singleOrNull { it : MessagesItem -> it.id != null && it.id == messageId }
                    } catch (e : Exception) {
                    }
                }

                if (messageItem != null) {
                    // The banner is hidden only when the deleted message is the latest pin,
                    // pinnedMessages[0]. Earlier pins are not checked, and pinnedMessages itself
                    // is left unchanged.
                    if (pinnedMessages.isNotEmpty() && (!messageId.isNullOrEmpty())) {
                        if (pinnedMessages[0]?.id == messageId) {
                            binding.pinnedMessageLayout.visibility = View.GONE
                        }
                    }

                    if (messages.isNotEmpty() && (!messageId.isNullOrEmpty())) {
                        // Removes the first item with that id. break stops the loop right after
                        // removeAt, so the shrunk list is never indexed past its end.
                        for (i in 0 .. messages.size - 1) {
                            if (messages[i]?.id == messageId) {

                                messages.removeAt(i)
                                chatAdapter?.notifyItemRemoved(i)
                                break
                            }
                        }
                    }
                }
            }

            // As in handleNewMessage, the empty state is updated for any non-null payload.
            if (!messages.isEmpty()) {
                showEmptyState(false)
            } else {
                showEmptyState(true)
            }
        }
    }

    /**
     * Inflates the chat layout without a parent and sets up the input box. binding, contextToPass
     * and activityToPass are assigned first, because the text watchers and every later handler
     * read them.
     */
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(hostContext), R.layout.layout_lounge_chat_participate,null,false)

        activityToPass = requireActivity()
        contextToPass = requireContext()

        binding.llMessageInput.visibility = View.VISIBLE
        binding.edtSendMessage.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    // The send button shows while the trimmed text is non-empty. For empty or
                    // blank text it is hidden only when gifMediaView has no media, so it stays
                    // visible while a GIF is set. Example: "   " trims to length 0 and hides the
                    // button if no GIF is set.
                    if (s!!.length > 0) {
                        if (binding.edtSendMessage.text.toString().trim().length > 0) {
                            binding.ivSend.visibility = View.VISIBLE
                        } else {
                            if (binding.gifMediaView.getMedia() == null) {
                                binding.ivSend.visibility = View.GONE
                            }
                        }
                    } else {
                        if (binding.gifMediaView.getMedia() == null) {
                            binding.ivSend.visibility = View.GONE
                        }
                    }

            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        // The keyboard shows a Done action. setRawInputType sets the keyboard's input type without
        // changing how the view displays text.
        binding.edtSendMessage.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.edtSendMessage.setRawInputType(InputType.TYPE_CLASS_TEXT)

        // reverseLayout true draws position 0 at the bottom, where messages[0], the newest
        // message, appears.
        layoutManager = LinearLayoutManager(contextToPass,LinearLayoutManager.VERTICAL, true)
        binding.rvChat.setLayoutManager(layoutManager)

        // Input is capped at 250 characters and the counter shows what is left: 12 typed
        // characters show 238. The LengthFilter keeps the counter from going below 0.
        binding.tvCharCount.text = "250"
        binding.edtSendMessage?.filters =  arrayOf<InputFilter>(InputFilter.LengthFilter(250))
        binding.edtSendMessage.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvCharCount.text = (250 - binding.edtSendMessage.length()).toString()
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        isInputReady = true

        // Starts with an empty, focusable and enabled input. setText("") also fires both watchers,
        // which hide the send button when no GIF is set and reset the counter to 250.
        binding.edtSendMessage.setText("")
        binding.edtSendMessage.isFocusable = true
        binding.edtSendMessage.setFocusableInTouchMode(true);
        binding.edtSendMessage.isEnabled = true
        binding.edtSendMessage.isClickable = true

        return binding.root
    }

    /**
     * Clearing the view model's disposables cancels requests still in flight for this view. Only
     * isHistoryObserved is reset, so loadMessages re-registers its loading observer on the next
     * view while the other observe flags stay set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isHistoryObserved = false
        groupChatViewModel.disposables.clear()
    }

    /**
     * Calls joinChannel on the socket connection when paused. Nothing happens while
     * socketConnection is null.
     */
    override fun onPause() {
        super.onPause()
        socketConnection?.joinChannel()
    }

    /**
     * When the fragment becomes visible, a MenuVisibilityTask is posted to the main thread 500 ms
     * later; becoming hidden posts nothing. The posted task is not cancelled if visibility changes
     * again within that time.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        if (menuVisible) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(MenuVisibilityTask(this, menuVisible), 500)
        }

        super.setMenuVisibility(menuVisible)
    }

    /**
     * EventBus calls this on the main thread while the fragment is registered, between onStart and
     * onStop. The raw event data is parsed with Gson into a SocketResponse and accepted only when
     * its to field equals this context's channel name. Chat types are then routed by payload
     * action to the message, delete, reaction or pin handler. Malformed JSON makes fromJson throw,
     * and nothing here catches it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun onSocketRecieveEvent(event: SocketEvent?) {
        if (event?.data != null) {
            println("Socket response in chat screen = ${event.data}")
            val socketResponse: SocketResponse? = Gson().fromJson(event.data.toString(), SocketResponse::class.java)
            if (socketResponse != null) {
                // Booth events need cameFrom to equal the booth screen's class name exactly. The
                // channel is booth_<event id>_<exhibitorId>, so event 42 and exhibitor 7 give
                // booth_42_7.
                if (cameFrom == BoothDetailActivity::class.java.simpleName) {
                    val boothChannelName = "booth_" + EventIdProvider.getEventId() + "_" + exhibitorId
                    if (socketResponse.to != null && socketResponse.to == boothChannelName) {
                        if (socketResponse.data != null) {
                            // A null or empty type or action becomes "". That matches no branch
                            // below, so the event is ignored.
                            val type = if (!socketResponse.data?.type.isNullOrEmpty()) socketResponse.data?.type ?: "" else ""
                            var action = ""
                            if (socketResponse.data?.payload != null) {
                                if (!socketResponse.data?.payload?.action.isNullOrEmpty()) {
                                    action = socketResponse.data?.payload?.action ?: ""
                                }
                            }

                            // PIN and UNPIN both go to handlePinEvent, which decides from
                            // data.actionStatus rather than from this action name.
                            if (type.isNotEmpty() && type.equals("CHAT", ignoreCase = true)){
                                if (action.equals("MESSAGE", ignoreCase = true)) {
                                    handleNewMessage(socketResponse.data!!)
                                }  else if (action.equals("DELETE", ignoreCase = true)) {
                                    handleDeleteEvent(socketResponse.data!!)
                                } else if (action.equals("REACTION", ignoreCase = true)) {
                                    handleReactionEvent(socketResponse.data!!)
                                } else if (action.equals("PIN", ignoreCase = true)) {
                                    handlePinEvent(socketResponse.data!!)
                                } else if (action.equals("UNPIN", ignoreCase = true)) {
                                    handlePinEvent(socketResponse.data!!)
                                }
                            }
                        }
                    }
                } else if (cameFrom == "SESSION") {
                    // Session channel: session_<event id>_<agendaId>, for example session_42_15.
                    val sessionChannelName = "session_" + EventIdProvider.getEventId() + "_" + agendaId
                    if (socketResponse.to != null && socketResponse.to == sessionChannelName) {
                        if (socketResponse.data != null) {
                            val type = if (!socketResponse.data?.type.isNullOrEmpty()) socketResponse.data?.type ?: "" else ""
                            var action = ""
                            if (socketResponse.data?.payload != null) {
                                if (!socketResponse.data?.payload?.action.isNullOrEmpty()) {
                                    action = socketResponse.data?.payload?.action ?: ""
                                }
                            }

                            if (type.isNotEmpty() && type.equals("CHAT", ignoreCase = true)){
                                if (action.equals("MESSAGE", ignoreCase = true)) {
                                    // Only MESSAGE and DELETE raise the tab's unread badge;
                                    // reactions and pins do not.
                                    if (requireActivity() is SessionDetailActivity && tabName.isNotEmpty()) {
                                        (requireActivity() as SessionDetailActivity).showUnreadBadge(tabName)
                                    }
                                    handleNewMessage(socketResponse.data!!)
                                }  else if (action.equals("DELETE", ignoreCase = true)) {
                                    if (requireActivity() is SessionDetailActivity && tabName.isNotEmpty()) {
                                        (requireActivity() as SessionDetailActivity).showUnreadBadge(tabName)
                                    }
                                    handleDeleteEvent(socketResponse.data!!)
                                } else if (action.equals("REACTION", ignoreCase = true)) {
                                    handleReactionEvent(socketResponse.data!!)
                                } else if (action.equals("PIN", ignoreCase = true)) {
                                    handlePinEvent(socketResponse.data!!)
                                } else if (action.equals("UNPIN", ignoreCase = true)) {
                                    handlePinEvent(socketResponse.data!!)
                                }
                            }
                        }
                    }
                } else if (cameFrom == "ROOMS") {
                    // Room channel: room_<event id>_<roomId>. Room and lounge events accept the
                    // type chat or roomChat, in any letter case.
                    val roomChannelName = "room_" + EventIdProvider.getEventId() + "_" + roomId
                    if (socketResponse.to != null && socketResponse.to == roomChannelName) {
                        if (socketResponse.data != null) {
                            val type = if (!socketResponse.data?.type.isNullOrEmpty()) socketResponse.data?.type ?: "" else ""
                            var action = ""
                            if (socketResponse.data?.payload != null) {
                                if (!socketResponse.data?.payload?.action.isNullOrEmpty()) {
                                    action = socketResponse.data?.payload?.action ?: ""
                                }
                            }

                            if (type.isNotEmpty() && (type.equals("chat", ignoreCase = true) || type.equals("roomChat", ignoreCase = true))) {
                                if (action.equals("MESSAGE", ignoreCase = true)) {
                                    // Inside a VideoCallActivity, new and deleted messages badge
                                    // the tab labelled with the LIVE_CHAT string.
                                    if (requireActivity() is VideoCallActivity) {
                                        (requireActivity() as VideoCallActivity).showUnreadBadge(resources.getString(R.string.LIVE_CHAT))
                                    }

                                    handleNewMessage(socketResponse.data!!)
                                }  else if (action.equals("DELETE", ignoreCase = true)) {

                                    if (requireActivity() is VideoCallActivity) {
                                        (requireActivity() as VideoCallActivity).showUnreadBadge(resources.getString(R.string.LIVE_CHAT))
                                    }

                                    // Logs a moderator chat action (delete, pin or unpin) with the
                                    // room id and name before applying it. This happens for every
                                    // such event received on this channel.
                                    val bundle = Bundle()
                                    val jsonObject = JSONObject()
                                    jsonObject.put("action", "delete")
                                    jsonObject.put("room id", roomId)
                                    jsonObject.put("room name",roomName)

                                    AnalyticsHelper(9)
                                        .logEvent(
                                            requireActivity(),
                                            AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                                            "moderator chat action",
                                            GroupChatFragment::class.java.simpleName,
                                            bundle,
                                            jsonObject
                                        )

                                    handleDeleteEvent(socketResponse.data!!)
                                } else if (action.equals("REACTION", ignoreCase = true)) {
                                    handleReactionEvent(socketResponse.data!!)
                                } else if (action.equals("PIN", ignoreCase = true)) {
                                    val bundle = Bundle()
                                    val jsonObject = JSONObject()
                                    jsonObject.put("action", "pin")
                                    jsonObject.put("room id", roomId)
                                    jsonObject.put("room name",roomName)

                                    AnalyticsHelper(9)
                                        .logEvent(
                                            requireActivity(),
                                            AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                                            "moderator chat action",
                                            GroupChatFragment::class.java.simpleName,
                                            bundle,
                                            jsonObject
                                        )
                                    handlePinEvent(socketResponse.data!!)
                                } else if (action.equals("UNPIN", ignoreCase = true)) {

                                    val bundle = Bundle()
                                    val jsonObject = JSONObject()
                                    jsonObject.put("action", "unpin")
                                    jsonObject.put("room id", roomId)
                                    jsonObject.put("room name",roomName)

                                    AnalyticsHelper(9)
                                        .logEvent(
                                            requireActivity(),
                                            AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                                            "moderator chat action",
                                            GroupChatFragment::class.java.simpleName,
                                            bundle,
                                            jsonObject
                                        )
                                    handlePinEvent(socketResponse.data!!)
                                }
                            }
                        }
                    }
                } else if (cameFrom == "LOUNGE") {
                    // Lounge channel: lounge_<event id>_<roomId>. Routing matches the room branch,
                    // except that pin and unpin are logged as lounge actions with a table id and
                    // name, and deletions are not logged.
                    val roomChannelName = "lounge_" + EventIdProvider.getEventId() + "_" + roomId
                    if (socketResponse.to != null && socketResponse.to == roomChannelName) {
                        if (socketResponse.data != null) {
                            val type = if (!socketResponse.data?.type.isNullOrEmpty()) socketResponse.data?.type ?: "" else ""
                            var action = ""
                            if (socketResponse.data?.payload != null) {
                                if (!socketResponse.data?.payload?.action.isNullOrEmpty()) {
                                    action = socketResponse.data?.payload?.action ?: ""
                                }
                            }

                            if (type.isNotEmpty() && (type.equals("chat", ignoreCase = true) || type.equals("roomChat", ignoreCase = true))){
                                if (action.equals("MESSAGE", ignoreCase = true)) {

                                    if (requireActivity() is VideoCallActivity) {
                                        (requireActivity() as VideoCallActivity).showUnreadBadge(resources.getString(R.string.LIVE_CHAT))
                                    }
                                    handleNewMessage(socketResponse.data!!)
                                }  else if (action.equals("DELETE", ignoreCase = true)) {

                                    if (requireActivity() is VideoCallActivity) {
                                        (requireActivity() as VideoCallActivity).showUnreadBadge(resources.getString(R.string.LIVE_CHAT))
                                    }
                                    handleDeleteEvent(socketResponse.data!!)
                                } else if (action.equals("REACTION", ignoreCase = true)) {
                                    handleReactionEvent(socketResponse.data!!)
                                } else if (action.equals("PIN", ignoreCase = true)) {
                                    // The table id and name here are roomId and roomName.
                                    val bundle = Bundle()
                                    val jsonObject = JSONObject()
                                    jsonObject.put("action", "pin")
                                    jsonObject.put("table id", roomId)
                                    jsonObject.put("table name", roomName)

                                    AnalyticsHelper(9)
                                        .logEvent(
                                            requireActivity(),
                                            AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                                            "lounge action",
                                            cameFrom,
                                            bundle,
                                            jsonObject
                                        )
                                    handlePinEvent(socketResponse.data!!)
                                } else if (action.equals("UNPIN", ignoreCase = true)) {

                                    val bundle = Bundle()
                                    val jsonObject = JSONObject()
                                    jsonObject.put("action", "unpin")
                                    jsonObject.put("table id", roomId)
                                    jsonObject.put("table name", roomName)

                                    AnalyticsHelper(9)
                                        .logEvent(
                                            requireActivity(),
                                            AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                                            "lounge action",
                                            cameFrom,
                                            bundle,
                                            jsonObject
                                        )

                                    handlePinEvent(socketResponse.data!!)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * EventBus throws when an object registers twice, so registration is checked first. Together
     * with onStop, this limits socket delivery to the started state.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Copies the fragment arguments into fields and decides whether the moderator options are
     * shown. It then styles the input and send views and attaches the click and scroll listeners.
     * The socket channel names and every request depend on the fields set here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each key is read only when present with a non-null value, and absent keys leave the
        // field's default. For example, no EXHIBITOR_ID keeps exhibitorId at 0.
        if (arguments != null) {
            if (arguments != null && arguments!!.containsKey("EXHIBITOR_ID")
                && arguments!!["EXHIBITOR_ID"] != null
            ) {
                exhibitorId = arguments!!.getInt("EXHIBITOR_ID")
            }

            if (arguments != null && arguments!!.containsKey("ExhibitorName")
                && arguments!!["ExhibitorName"] != null
            ) {
                boothName = arguments!!.getString("ExhibitorName") ?: ""
            }

            if (arguments != null && arguments!!.containsKey("ROOM_NAME")
                && arguments!!["ROOM_NAME"] != null
            ) {
                roomName = arguments!!.getString("ROOM_NAME") ?: ""
            }

            if (arguments != null && arguments!!.containsKey("SessionName")
                && arguments!!["SessionName"] != null
            ) {
                sessionName = arguments!!.getString("SessionName") ?: ""
            }

            if (arguments != null && arguments!!.containsKey("IS_HOST")
                && arguments!!["IS_HOST"] != null
            ) {
                isHost = arguments!!.getBoolean("IS_HOST")

            }
            if (arguments != null && arguments!!.containsKey("ROOM_ID")
                && arguments!!["ROOM_ID"] != null
            ) {
                roomId = arguments!!.getString("ROOM_ID","")
            }

            if (arguments != null && arguments!!.containsKey("ROOM_CHANNEL_ID")
                && arguments!!["ROOM_CHANNEL_ID"] != null
            ) {
                roomChannelId = arguments!!.getString("ROOM_CHANNEL_ID","")
            }

            if (arguments != null && arguments!!.containsKey("camefrom")
                && arguments!!["camefrom"] != null
            ) {
                cameFrom = arguments!!.getString("camefrom","")
            }

            if (arguments != null && arguments!!.containsKey("AgendaId")
                && arguments!!["AgendaId"] != null
            ) {
                agendaId = arguments!!.getString("AgendaId","")
            }

            if (arguments != null && arguments!!.containsKey("TABNAME")
                && arguments!!["TABNAME"] != null
            ) {
                tabName = arguments!!.getString("TABNAME","")
            }


            if (arguments != null && arguments!!.containsKey("IS_MODERATE_QNA")
                && arguments!!["IS_MODERATE_QNA"] != null
            ) {
                isModerateQna = arguments!!.getBoolean("IS_MODERATE_QNA",false)
            }
        }

       // A session attendee counts as host when the stored HOST_ID and WEBINAR_HOST_ID are both
       // non-zero and equal. For example, 15 and 15 gives host, while 0 and 0 does not.
       if (cameFrom == "SESSION" && !isHost) {
           val context = requireContext()
           val attendeeId = AppPrefs.getInstance(context)?.getInt("HOST_ID", 0)
           val webinarId = AppPrefs.getInstance(context)?.getInt("WEBINAR_HOST_ID", 0)

           isHost = (attendeeId != 0 && webinarId != 0) && (attendeeId == webinarId)
        }

        // Moderator options show for a host, or otherwise only when the stored USER_ROLE is
        // exactly "ADMIN".
        if (!isHost) {
            val context = requireContext()
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                val prefs = AppPrefs.instance
                if (prefs != null) {
                    prefs.preferences = context.getSharedPreferences(
                        "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + '_' + Store.prefsId, 0)
                }
            }
            val role = AppPrefs.instance?.getString("USER_ROLE", "")
            if (role == "ADMIN") {
                binding.ivModeratorOptions.visibility = View.VISIBLE
            } else {
                binding.ivModeratorOptions.visibility = View.GONE
            }
        } else {
            binding.ivModeratorOptions.visibility = View.VISIBLE
        }

        // The loader is hidden and the list, chat and bottom layouts are shown unconditionally,
        // before any history has loaded.
        binding.loaderLayout.visibility = View.GONE
        binding.rvChat.visibility = View.VISIBLE

        binding.chatLayout.visibility = View.VISIBLE
        binding.bottomLayout.visibility = View.VISIBLE

        // The input row gets a rounded background built from the theme's accent and primary font
        // colours, and ivSend gets a fill in the system colour.
        binding.llMessageInput.background =
            androidx.constraintlayout.motion.widget.RoundedDrawable.create(
                ThemeColors.hexColor(requireContext(),getString(R.string.ACCENT_COLOR),25),
                resources.getDimension(R.dimen._500sdp),
                1,
                ThemeColors.hexColor(requireContext(),getString(R.string.PRIMARY_FONT_COLOR),40),
                0)

        binding.ivSend.background =
            androidx.constraintlayout.motion.widget.RoundedDrawable.create(
                ThemeColors.systemColorHex(requireActivity()),
                resources.getDimension(R.dimen._500sdp),
                0,
                ThemeColors.systemColorHex(requireActivity()),
                0)


        // Scroll changes on scrollView are handed to ChatScrollListener together with this
        // fragment.
        binding.scrollView.setOnScrollChangeListener(ChatScrollListener(this))

        // ivSend and btnSend both use ChatClickListener, told apart by the second argument. The
        // pinned avatar and btnOptions share ChatViewClickListener in the same way.
        binding.ivSend.setOnClickListener(ChatClickListener(this, 0))

        binding.iVPinProfileImage.setOnClickListener(ChatViewClickListener(this, 0))

        binding.ivModeratorOptions.setOnClickListener(com.google.android.exoplayer2.ui.PopupActionClickListener(this))

        // Only the input layout's top corners are rounded.
        binding.roundedInputLayout.bottomRightCornerRadius  = 0f
        binding.roundedInputLayout.bottomLeftCornerRadius   = 0f
        binding.roundedInputLayout.topLeftCornerRadius      = 25f
        binding.roundedInputLayout.topRightCornerRadius     = 25f

        binding.btnSend.setOnClickListener(ChatClickListener(this, 1))

        binding.btnOptions.setOnClickListener(ChatViewClickListener(this, 1))
    }

    // Read by the scroll dispatcher (kind 20) that pages the messages: the list's counts at the last
    // scroll, and whether pages remain (isFirstLoad stays set until the last page has come)
    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0
    /**
     * Computed from isFirstLoad on each read, with no stored value of its own.
     */
    val canLoadMore: Boolean
        get() = isFirstLoad
}
