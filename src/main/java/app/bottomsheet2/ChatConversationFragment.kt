/*
 * Shows a one-to-one chat in a reversed list, so index 0 of conversation is the newest message and
 * sits at the bottom. Paging sends currentPage and lastMessageId; this class only builds the
 * request from them. Sending has two steps: sendMessage keeps a local item in pendingMessage and
 * calls the send view model, and addPendingMessage later puts that item at index 0 and clears the
 * input. The menu, attachment and GIF buttons each open a sheet or dialog whose listener is a
 * small class holding this fragment.
 */
package app.bottomsheet2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ConversationAdapter
import app.profile.BaseFragment
import app.ui.AppPrefs
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.torritra.ui.activity.blocked.users.BlockedUsersActivity
import com.torritra.exin2022.R
import com.torritra.models.chat.ChatMessagesRequest
import com.torritra.models.chat.ConversationItem
import com.torritra.models.chat.SendMessageRequest
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.viewmodels.chat.ChatMessagesViewModel
import com.torritra.viewmodels.chat.DeleteChatViewModel
import com.torritra.viewmodels.chat.SendMessagesViewModel
import com.torritra.viewmodels.chat.SetReactionViewModel
import com.torritra.viewmodels.speaker.SpeakerViewModel
import databinding.FragmentChatConversationBinding
import java.util.Date

/**
 * One conversation with a person (arguments CHAT_ID, TARGET_ID, CHAT_NAME): the messages, newest
 * first and paged back as the oldest is shown; text, GIFs and attachments sent through the send
 * view model; a long press reacts; the menu deletes the chat.
 */
class ChatConversationFragment : BaseFragment(), View.OnClickListener {

    /**
     * The JvmName keeps the property's generated getter from clashing with the explicit
     * getFragmentBinding() below on the JVM.
     */
    @get:JvmName("fragmentBindingProperty") lateinit var fragmentBinding: FragmentChatConversationBinding

    val chatMessagesViewModel: ChatMessagesViewModel by viewModels()
    val sendMessagesViewModel: SendMessagesViewModel by viewModels()
    /**
     * These three are Lazy holders rather than delegated properties. Callers go through .value,
     * which creates the view model on first use.
     */
    val setReactionViewModel = viewModels<SetReactionViewModel>()
    val deleteChatViewModel = viewModels<DeleteChatViewModel>()
    @JvmField val speakerViewModel = viewModels<SpeakerViewModel>()

    @JvmField var chatId: String? = ""
    @JvmField var targetId: String? = ""
    @JvmField var chatName: String? = ""
    /**
     * The adapter is built over this same list, so in-place changes need matching notify calls.
     */
    @JvmField var conversation = ArrayList<ConversationItem>()
    /**
     * Paging starts at 1.
     */
    @JvmField var currentPage = 1
    /** The total page count of the messages (the messages answer stores it here). */
    @JvmField var cameraRequestCode = 0
    val lastItemVisible get() = cameraRequestCode + 1
    /**
     * Empty on the first fetch.
     */
    @JvmField var lastMessageId = ""
    @JvmField var needsScroll = true
    @JvmField var hasPendingPermission = false
    @JvmField var cameraPermissionCode = 101
    private var pendingMessage: ConversationItem? = null
    private var adapter: ConversationAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentBinding = FragmentChatConversationBinding.inflate(inflater, container, false)
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments become "", so the header and requests never see null.
        chatId = arguments?.getString("CHAT_ID") ?: ""
        targetId = arguments?.getString("TARGET_ID") ?: ""
        chatName = arguments?.getString("CHAT_NAME") ?: ""
        fragmentBinding.tvChatHeaderTitle.text = chatName
        fragmentBinding.headerLayout.ivBack.setOnClickListener {
            // Back is disabled before going back, so a second tap cannot pop again.
            // DelayedActionRunnable is posted to the main looper for 500 ms later.
            fragmentBinding.headerLayout.ivBack.isEnabled = false
            requireActivity().onBackPressed()
            Handler(Looper.getMainLooper()).postDelayed(DelayedActionRunnable(this, 0), 500)
        }
        fragmentBinding.imgThreeDots.setOnClickListener {
            // The confirmation message has chatName formatted into it.
            val sheet = YesNoBottomSheet(
                getString(R.string.DELETE_THIS_CONVERSATION),
                getString(R.string.DELETE_CHAT_CONFIRMATION_MSG, chatName),
                getString(R.string.DELETE), getString(R.string.CLOSE)
            )
            sheet.listener = DeleteChatListener(this)
            // The child fragment manager ties these sheets to this fragment's lifecycle.
            sheet.show(childFragmentManager, YesNoBottomSheet.TAG)
        }
        fragmentBinding.imgAttach.setOnClickListener {
            val sheet = FilePickerOptionsBottomSheet()
            sheet.listener = AttachmentSourceListener(this)
            sheet.show(childFragmentManager, FilePickerOptionsBottomSheet.TAG)
        }
        fragmentBinding.imgGif.setOnClickListener {
            val giphy = GiphyDialogFragment()
            giphy.gifSelectionListener = GifSelectionListener(this)
            giphy.show(childFragmentManager, "giphy")
        }
        fragmentBinding.gifSelectionLayout.imgRemoveGif.setOnClickListener { clearGif() }
        fragmentBinding.imgSend.setOnClickListener { sendMessage() }
        // reverseLayout is true, so item 0 is drawn at the bottom, which matches the newest-first
        // list.
        fragmentBinding.rvChatConversation.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true)
        // Layout changes, such as the list being resized, go to ChatLayoutChangeListener.
        fragmentBinding.rvChatConversation.addOnLayoutChangeListener(ChatLayoutChangeListener(this))

        // Observed with the view's lifecycle, so the observers are dropped with the view and
        // attached again for a new one.
        chatMessagesViewModel.chatMessagesResult.observe(viewLifecycleOwner, ChatMessagesObserver(this, 1))
        chatMessagesViewModel.error.observe(viewLifecycleOwner, ChatMessagesObserver(this, 2))
        sendMessagesViewModel.sendMessageResponse.observe(viewLifecycleOwner, ChatUpdateObserver(this, 0))
        setReactionViewModel.value.setReactionResponse.observe(viewLifecycleOwner, ChatUpdateObserver(this, 1))
        deleteChatViewModel.value.response.observe(viewLifecycleOwner, BlockStatusObserver(this, 2))

        // The adapter is set before the fetch, so it exists when the first page arrives.
        setupViews()
        setLoadingVisible(true)
        fetchChatMessages()
    }

    fun getFragmentBinding(): FragmentChatConversationBinding = fragmentBinding

    /** Gives the message list its adapter, made once over conversation. */
    fun setupViews() {
        // Made once and reused if the view is recreated. It keeps the same conversation list and
        // is attached again to the new RecyclerView.
        if (adapter == null) adapter = ConversationAdapter(
            requireContext(), conversation, ShowEmojiPickerHandler(this), LoadNextPageHandler(this), { }
        )
        fragmentBinding.rvChatConversation.adapter = adapter
    }

    fun fetchChatMessages() {
        val request = ChatMessagesRequest()
        request.chatId = chatId
        request.target = targetId
        // Asks for 20 messages per page.
        request.limit = PAGE_SIZE
        request.currentPage = currentPage
        request.lastMessageId = lastMessageId
        chatMessagesViewModel.getChatMessages(
            Request(Payload(request)),
            AppPrefs.getInstance(requireContext())?.getString("LoggedInUSerMongoId", "") ?: ""
        )
    }

    fun setLoadingVisible(visible: Boolean) {
        fragmentBinding.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun scrollToBottom() {
        // Posted, so it runs after the list's next layout pass rather than before the new item is
        // measured.
        fragmentBinding.rvChatConversation.post(ScrollToBottomRunnable(this, 0))
    }

    /** Sends the typed text, or the picked GIF, to the person. */
    private fun sendMessage() {
        val text = fragmentBinding.edtMessage.text.toString().trim()
        val gifId = fragmentBinding.gifView.media?.id
        // Text is trimmed first, so whitespace with no GIF sends nothing.
        if (text.isEmpty() && gifId.isNullOrEmpty()) return
        val item = ConversationItem()
        item.info = text
        item.selfSender = true
        item.localMessageType = 1
        item.createdAt = Date()
        val request = SendMessageRequest(chatId, text, targetId)
        // The GIF id and provider go into both the local item and the request, so the item shown
        // matches the one sent.
        if (!gifId.isNullOrEmpty()) {
            item.mediaId = gifId
            item.mediaProvider = getString(R.string.GIPHY)
            request.mediaId = item.mediaId
            request.mediaProvider = item.mediaProvider
        }
        // A second send before the answer replaces this, so only the latest item gets added.
        pendingMessage = item
        sendMessagesViewModel.sendMessage(Request(Payload(request)))
    }

    /** The sent message joins the list once the backend has taken it. */
    fun addPendingMessage() {
        val item = pendingMessage ?: return
        // Cleared before inserting, so a repeated call inserts nothing.
        pendingMessage = null
        // Index 0 is the bottom of the reversed list. needsScroll and the post below bring it into
        // view.
        conversation.add(0, item)
        adapter?.notifyItemInserted(0)
        fragmentBinding.edtMessage.setText("")
        clearGif()
        needsScroll = true
        scrollToBottom()
    }

    private fun clearGif() {
        // Clearing the media alone leaves the previews showing, so both preview views are hidden
        // as well.
        fragmentBinding.gifView.media = null
        fragmentBinding.gifPreviewView.visibility = View.GONE
        fragmentBinding.gifSelectionLayout.gifSelectionView.visibility = View.GONE
    }

    fun openCamera() {
        // Results return tagged with CAMERA_REQUEST, GALLERY_REQUEST or DOCUMENT_REQUEST (201 to
        // 203).
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST)
    }

    fun openGalleryPicker() {
        startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), GALLERY_REQUEST)
    }

    fun openDocumentPicker() {
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), DOCUMENT_REQUEST)
    }

    /** Asks for storage access, then opens the gallery (true) or the document picker (false). */
    fun requestStoragePermission(forGallery: Boolean) {
        if (forGallery) openGalleryPicker() else openDocumentPicker()
    }

    companion object {
        const val PAGE_SIZE = 20
        const val CAMERA_REQUEST = 201
        const val GALLERY_REQUEST = 202
        const val DOCUMENT_REQUEST = 203

        @JvmStatic
        fun newInstance(chatId: String, targetId: String, chatName: String): ChatConversationFragment {
            val fragment = ChatConversationFragment()
            val bundle = Bundle()
            bundle.putString("CHAT_ID", chatId)
            bundle.putString("TARGET_ID", targetId)
            bundle.putString("CHAT_NAME", chatName)
            fragment.arguments = bundle
            return fragment
        }
    }

    /** The blocked-chat view's button (BlockStatusObserver) opens the blocked users list. */
    override fun onClick(v: View?) {
        // v is ignored, so any view given this listener opens the blocked users screen.
        startActivity(Intent(requireActivity(), BlockedUsersActivity::class.java))
    }
}
