/*
 * Shows the polls of one room, session or booth, lets a host write and submit a new poll, and
 * keeps the list current from socket poll events. onViewCreated reads the target and host status
 * from the arguments and preferences. loadPolls and the submit tap wrap a PollRequest in Payload
 * and Request and hand it to a view model. Replies come back through a LiveData observer and Rx
 * subscriptions; each is added once behind a flag, and onPause clears the Rx side and its flags.
 * Socket events arrive on the main thread through EventBus between onStart and onStop, are
 * filtered by channel in onSocketRecieveEvent, and are applied to pollList by handlePollEvent,
 * which then notifies pollAdapter. Other classes reach the same state through the alias
 * properties.
 */
package app.lounge

import app.observers.ResponseObserver3
import app.lounge2.PollListAdapter
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.socket.ParticipantInfo
import app.socket.SocketChannel
import app.socket.SocketEvent
import app.socket.SocketResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.login.LoginResponse
import com.torritra.models.dorteRex.GetOptionItem
import com.torritra.models.dorteRex.OptionsItem
import com.torritra.models.dorteRex.PollListItem
import com.torritra.models.dorteRex.PollRequest
import com.torritra.socket.SocketViewModel
import com.torritra.ui.activity.search.SearchActivity
import com.torritra.ui.activity.session.SessionDetailActivity
import com.torritra.ui.activity.videocall.VideoCallActivity
import com.torritra.utils.WrapContentLinearLayoutManager
import com.torritra.viewmodels.exhibitor.ActionPollViewModel
import com.torritra.viewmodels.exhibitor.CreatePollViewModel
import com.torritra.viewmodels.exhibitor.GetPollViewModel
import com.torritra.viewmodels.exhibitor.SubmitVotePollViewModel
import config.EventIdProvider as EventConfig
import databinding.LoungeChatParticipateBinding
import io.reactivex.disposables.CompositeDisposable
import app.network.ViewFactory as NetworkUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2 as Utility
import app.lounge.Hilt_PollFragment as HiltBaseFragmentE

/**
 * Implements the click and focus listener interfaces itself, so the submit, open-form and cancel
 * buttons and the question field all report to onClick and onFocusChange on this object.
 */
class PollFragment : HiltBaseFragmentE(),
    View.OnClickListener, View.OnFocusChangeListener {

    /**
     * pollVm makes the create call in onClick, and createPollVm makes the paged list call in
     * loadPolls. Both are scoped to this fragment by viewModels(), so they live as long as the
     * fragment.
     */
    val pollVm: CreatePollViewModel by viewModels()
    val createPollVm: GetPollViewModel by viewModels()
    /**
     * In this file this view model is read only through the submitVotePollViewModel getter.
     */
    private val pollSubmitVm: SubmitVotePollViewModel by viewModels()
    val endAction: ActionPollViewModel by viewModels()
    val socketVm: SocketViewModel by viewModels()

    /**
     * Every notify call below goes through ?., so while this is null the pollList changes still
     * happen but nothing is redrawn.
     */
    var pollAdapter: PollListAdapter? = null
    /**
     * Set in onViewCreated; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: WrapContentLinearLayoutManager
    /**
     * Inflated in onCreateView. onPause, the socket handler and resetPollList all touch views
     * through it, so none of them may run before the view exists.
     */
    lateinit var binding: LoungeChatParticipateBinding
    /**
     * Captured in onCreateView so later code, including the socket handlers, can reach the
     * activity and context without calling requireActivity or requireContext each time.
     */
    lateinit var activityToPass: Activity
    lateinit var contextToPass: Context
    var isActive = false
    var isHost = false
    var isSearchVisible = false
    var loginResponse: LoginResponse? = null
    var socketChannel: SocketChannel? = null
    private val disposable = CompositeDisposable()

    /**
     * Collects the non-empty option texts on each submit tap. It is cleared on both rejection
     * paths, and after a successful submit it is cleared only when resetPollList runs.
     */
    var optionTextViewList = ArrayList<String>()

    /**
     * Sent as request.limit, so each page request asks for 10 polls.
     */
    var SIZE = 10
    var page_Index = 0
    var pollCount = 0
    var isFirstPage = true
    /**
     * Starts false. While it stays false, the scroll pager and hasMorePages treat further pages as
     * available.
     */
    var isLastPage = false

    /**
     * Selects the module: "ROOMS" and "SESSION" are matched exactly, and any other value,
     * including the empty default, takes the booth path in loadPolls, onClick and the socket
     * channel name.
     */
    @JvmField var cameFrom = ""
    /**
     * Id of the room, session or booth. On the session path it is parsed with toInt, so it must be
     * numeric there, or NumberFormatException is thrown.
     */
    @JvmField var exhibitorId = "0"
    /**
     * Sent as channelId only when cameFrom is "ROOMS".
     */
    var roomChannelId = "0"
    /**
     * Set when loadPolls first adds the LiveData observer and cleared only in onDestroy. The
     * LiveData observer is bound to the fragment lifecycle and outlives onPause, unlike the Rx
     * subscriptions.
     */
    var isSubscribed = false
    /**
     * Guards the socketBinder subscription in loadPolls. It is reset in onPause and onDestroy
     * because disposable.clear drops that subscription, and the next loadPolls must add it again.
     */
    var isSecondTimeSubscribed = false
    /**
     * Never reset, so the pollVm.data observer in onClick is added at most once for each fragment
     * instance.
     */
    var loadOnce = false
    /**
     * Guards the create socketBinder subscription. It is reset in onPause together with
     * disposable.clear so the next submit subscribes again.
     */
    var isCreateSubscribed = false
    /**
     * When true and a CREATE event names a poll already in the list, that poll is edited in place
     * and this flag is cleared.
     */
    var pollPublished = false
    var isListLoaded = false
    /**
     * Filled from the "SessionName" argument and exposed as moduleTitle.
     */
    @JvmField var sessionName = ""
    /**
     * Read from an "ExhibitorName" argument, which newInstance does not put, so a fragment built
     * there keeps the empty default.
     */
    var exhibitorName = ""

    /**
     * Zero-based page sent as request.currentPage. The scroll pager increments it before each
     * further loadPolls, so the first load asks for page 0 and the next for page 1.
     */
    @JvmField var currentPage = 0
    var isLoading = false
    var totalPages = 0

    // The list's scroll pager reads the rows shown and loaded, and whether a page remains
    var visibleItemCount = 0
    var totalItemCount = 0
    /**
     * The inverse of isLastPage; it has no state of its own.
     */
    val hasMorePages: Boolean
        get() = !isLastPage

    /**
     * Newest polls sit at index 0, because socket CREATE events insert there. Adapter positions
     * are taken with indexOf on this list, so the adapter must show it in the same order.
     */
    var pollList = ArrayList<PollListItem>()
    var customList = ArrayList<GetOptionItem>()

    // The names the poll's listeners, observers and runnables read these by
    val currentContext: Context
        get() = contextToPass
    val moduleType: String
        get() = cameFrom
    val moduleId: String
        get() = exhibitorId
    val channelId: String
        get() = roomChannelId
    val moduleTitle: String
        get() = sessionName
    val boothName: String
        get() = exhibitorName
    val actionPollViewModel: ActionPollViewModel
        get() = endAction
    val submitVotePollViewModel: SubmitVotePollViewModel
        get() = pollSubmitVm
    val compositeDisposable: CompositeDisposable
        get() = disposable
    /**
     * The setter replaces customList itself, so anyone holding the previous list keeps the old
     * instance.
     */
    var optionList: ArrayList<GetOptionItem>
        get() = customList
        set(value) { customList = value }
    val pollItems: ArrayList<PollListItem>
        get() = pollList
    /**
     * Writes go straight to socketChannel, so whatever channel is stored here is the one onPause
     * leaves.
     */
    var pollTimer: SocketChannel?
        get() = socketChannel
        set(value) { socketChannel = value }
    val optionTexts: ArrayList<String>
        get() = optionTextViewList
    var isEditPoll = false
    var isActionObserverAdded = false
    /**
     * Reset in onPause next to the other subscription flags, because the matching subscriptions
     * are cleared there too.
     */
    var isActionErrorSubscribed = false
    var isVoteLocked = false
    var isVoteObserverAdded = false

    fun fetchPolls() = loadPolls()

    fun resetCreateForm() = resetPollList()

    /**
     * Returns a row that is not attached; the caller must add it to a container, as the addOptions
     * click does.
     */
    fun createPollOption(addOptionsLayout: LinearLayout): LinearLayout = createOptionRow(addOptionsLayout)


    companion object {
        // Packs the arguments under the exact keys onViewCreated looks for, such as lowercase
        // "camefrom" and "IS_HOST"; renaming a key on one side silently leaves the default on the
        // other. roomChannelId may be null, and onViewCreated then keeps "0".
        fun newInstance(
            cameFrom: String?,
            roomId: String,
            isHost: Boolean,
            roomChannelId: String? = "",
            tabName: String = "",
            sessionName: String = "",
        ): PollFragment {
            val bundle = Bundle().apply {
                putString("camefrom", cameFrom)
                putString(
                    "EXHIBITOR_ID",
                    roomId
                )
                putString("ROOM_CHANNEL_ID", roomChannelId)
                putBoolean("IS_HOST", isHost)
                putString("TABNAME", tabName)
                putString("SessionName", sessionName)
            }
            val fragment = PollFragment()
            fragment.arguments = bundle
            return fragment
        }
        const val DEFAULT_POSITION = 0
    }


    /**
     * Builds the view, wires the remaining-character counters and styles the three fixed option
     * fields. activityToPass and contextToPass are captured here, and later methods rely on them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_lounge_chat_participate,
            null,
            false
        )
        activityToPass = requireActivity()
        contextToPass = requireContext()

        // The new row is built before it is added, so a row built when five rows already exist
        // still gets an add icon from createOptionRow. That icon, child 1 of the row, is hidden
        // here once the container holds six rows; as? skips the step if the row has no icon.
        binding.addOptions.setOnClickListener {
            val optionEditTextView = createOptionRow(binding.linAddPoll)
            binding.linAddPoll.addView(optionEditTextView)
            if (binding.linAddPoll.childCount == 6) {
                (optionEditTextView.getChildAt(1) as? ImageView)?.visibility = View.GONE
            }
        }
        // A raw input type without the multi-line flag lets the keyboard offer the Done action set
        // on the line above for the question field.
        binding.edtCreatePoll.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.edtCreatePoll.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // The counters start at the full allowance, 200 characters for the question and 30 for
        // each fixed option, matching the limits handed to Utility.setMaxLength.
        binding.textViewEdtCreatePOllCount.text = Utility.formatCount(200)
        Utility.setMaxLength(binding.edtCreatePoll, 200)
        binding.textFirst.text = Utility.formatCount(30)
        binding.textThird.text = Utility.formatCount(30)
        binding.textSecond.text = Utility.formatCount(30)
        Utility.setMaxLength(binding.first, 30)
        Utility.setMaxLength(binding.second, 30)
        Utility.setMaxLength(binding.third, 30)
        // Recomputes the remaining count from the field length on each change; with 45 characters
        // typed the label becomes Utility.formatCount(155).
        binding.edtCreatePoll.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.textViewEdtCreatePOllCount.text =
                    Utility.formatCount(200 - binding.edtCreatePoll.length())
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        // Same remaining-count rule for each fixed option, with 30 as the allowance; 12 characters
        // typed shows Utility.formatCount(18).
        binding.first.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.textFirst.text =
                    Utility.formatCount(30 - binding.first.length())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.second.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.textSecond.text =
                    Utility.formatCount(30 - binding.second.length())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.third.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.textThird.text =
                    Utility.formatCount(30 - binding.third.length())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Fill and stroke come from the same theme lookups createOptionRow uses, including the
        // PRIMARY_FONT_COLOR lookup with 60, so the fixed fields and the added rows look alike.
        val background =
            ThemeColors.getColor(
                requireContext(),
                getString(R.string.MAIN_BACKGROUND_COLOR)
            )
        val strokeColor =
            ThemeColors.getColor(requireContext(), getString(R.string.PRIMARY_FONT_COLOR), 60)
        val radius: Float = contextToPass.resources.getDimension(R.dimen._500sdp)
        // One drawable instance becomes the background of all three fixed option fields, so any
        // later change to it shows on all three.
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(background)
        gradientDrawable.cornerRadius = radius
        gradientDrawable.setStroke(1, strokeColor)

        // Each new view starts with empty, enabled fields, because txtCancelPoll disables the
        // question field and that setting would otherwise carry over.
        binding.edtCreatePoll.setText("")
        binding.edtCreatePoll.isFocusable = true
        binding.edtCreatePoll.isFocusableInTouchMode = true
        binding.edtCreatePoll.isEnabled = true
        binding.edtCreatePoll.isClickable = true

        binding.first.setText("")
        binding.first.isFocusable = true
        binding.first.isFocusableInTouchMode = true
        binding.first.isEnabled = true
        binding.first.isClickable = true

        binding.second.setText("")
        binding.second.isFocusable = true
        binding.second.isFocusableInTouchMode = true
        binding.second.isEnabled = true
        binding.second.isClickable = true

        binding.third.setText("")
        binding.third.isFocusable = true
        binding.third.isFocusableInTouchMode = true
        binding.third.isEnabled = true
        binding.third.isClickable = true
        binding.first.background = gradientDrawable
        binding.second.background = gradientDrawable
        binding.third.background = gradientDrawable
        return binding.root
    }

    /**
     * Copies each argument only when its key is present and non-null, so a missing key keeps the
     * field default ("0" ids, empty names, isHost false). Host status is then widened by role and
     * session ids, and it decides whether the creation area is shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            if (requireArguments().containsKey("camefrom")
                && requireArguments()["camefrom"] != null
            ) {
                this.cameFrom = requireArguments().getString("camefrom", "")
            }
            if (requireArguments().containsKey("EXHIBITOR_ID")
                && requireArguments()["EXHIBITOR_ID"] != null
            ) {
                this.exhibitorId = requireArguments().getString("EXHIBITOR_ID", "")
            }
            if (requireArguments().containsKey("IS_HOST")
                && requireArguments()["IS_HOST"] != null
            ) {
                this.isHost = requireArguments().getBoolean("IS_HOST")
            }
            if (requireArguments().containsKey("ROOM_CHANNEL_ID")
                && requireArguments()["ROOM_CHANNEL_ID"] != null
            ) {
                this.roomChannelId = requireArguments().getString("ROOM_CHANNEL_ID", "")
            }
            if (requireArguments().containsKey("TABNAME")
                && requireArguments()["TABNAME"] != null
            ) {
                requireArguments().getString("TABNAME", "")
            }
            if (requireArguments().containsKey("ExhibitorName")
                && requireArguments()["ExhibitorName"] != null
            ) {
                this.exhibitorName = requireArguments().getString("ExhibitorName") ?: ""
            }
            if (requireArguments().containsKey("SessionName")
                && requireArguments()["SessionName"] != null
            ) {
                this.sessionName = requireArguments().getString("SessionName") ?: ""
            }
        }
        // A stored USER_ROLE of exactly "ADMIN" makes the user a host whatever IS_HOST said. If no
        // preferences instance is returned, the comparison is against null and the result is
        // false.
        val hasAdminRole =
            AppPrefs.getInstance(contextToPass)?.getString("USER_ROLE", "") ==
                    "ADMIN"
        if (hasAdminRole) {
            isHost = true
        }
        if (cameFrom == "SESSION" && !isHost) {
            // A session host is recognised by matching, non-zero host ids
            val context = requireContext()
            val hostId = AppPrefs.getInstance(context)?.getInt("HOST_ID", 0)
            val webinarHostId = AppPrefs.getInstance(context)?.getInt("WEBINAR_HOST_ID", 0)
            // For example, HOST_ID 42 and WEBINAR_HOST_ID 42 make a host, while 0 and 0 do not,
            // even though they are equal.
            isHost = hostId != 0 && webinarHostId != 0 && hostId == webinarHostId
        }


        // Hosts see socketLayout with their own avatar; everyone else has it hidden.
        // onSocketRecieveEvent reapplies the same rule after each event.
        if (isHost) {
            binding.socketLayout.visibility = View.VISIBLE
            loginResponse = Utility.getLoginResponse(requireActivity())
            loginResponse?.let { response ->
                var profileName = response.firstName ?: ""
                if (!response.lastName.isNullOrEmpty()) {
                    profileName += " ${response.lastName}"
                }
                val profileThumb = AppPrefs.getInstance(
                    requireContext()
                )?.getString(
                    "LoggedInUserProfileThumb",
                    ""
                ) ?: ""
                // An empty stored thumb still yields a URL ending in "profile/". If loading fails,
                // Glide falls back to the error source built from the initials.
                val profileUrl = "${Store.imageBaseUrl}profile/$profileThumb"
                val initials = Utility.getInitials(profileName)
                (Glide
                    .with(requireContext())
                    .asBitmap()
                    .load(profileUrl)
                    .error(initials)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) as RequestBuilder<*>)
                    .into(binding.ownerImage)
                binding.ownerImage.setLayerType(View.LAYER_TYPE_HARDWARE, null)

            }
        } else {
            binding.socketLayout.visibility = View.GONE
        }

        // The join area is hidden for every user on this screen.
        binding.joinLayout.visibility = View.GONE
        binding.txtJoin.visibility = View.GONE

        // These three ids are the cases onClick handles; the focus listener is set only on the
        // question field, the one id onFocusChange checks.
        binding.txtCreatePoll.setOnClickListener(this)
        binding.txtCreate.setOnClickListener(this)
        binding.txtCancelPoll.setOnClickListener(this)
        binding.edtCreatePoll.onFocusChangeListener = this

        layoutManager = WrapContentLinearLayoutManager(requireContext())
        binding.allPollList.visibility = View.VISIBLE
        binding.allPollList.layoutManager = layoutManager

        // Fires only when scrollY equals content height minus viewport height, the exact bottom.
        // For example, a 2400 px child in a 1600 px view triggers at scrollY 800, which raises
        // currentPage and requests the next page.
        binding.allPollNestedChildScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                if (!isLastPage && scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                    currentPage++
                    loadPolls()
                }
            }
        )

    }

    /**
     * CompositeDisposable.clear ends the Rx subscriptions but keeps the container usable, and the
     * flags for those subscriptions are reset so they are added again. The LiveData observer flag
     * stays set because that observer survives pause. The channel is left and any half-written
     * poll is discarded.
     */
    override fun onPause() {
        disposable.clear()
        isSecondTimeSubscribed = false
        isCreateSubscribed = false
        isActionErrorSubscribed = false
        socketChannel?.leaveChannel()
        resetPollList()
        super.onPause()
    }

    /**
     * Removes every observer this fragment owns on the list LiveData and resets its flags.
     */
    override fun onDestroy() {
        super.onDestroy()
        isSubscribed = false
        isSecondTimeSubscribed = false
        createPollVm.data.removeObservers(this)
    }

    /**
     * When the fragment becomes visible, waits 500 ms on the main thread. The isAdded check stops
     * requireActivity from throwing if the fragment left during the wait. ActionRunnable is then
     * run directly on that thread with this fragment.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        if (menuVisible) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isAdded) return@postDelayed
                requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                ActionRunnable(this).run()
            }, 500)
        }
        super.setMenuVisibility(menuVisible)
    }

    /**
     * Switches between the list and the empty message with ic_poll_empty. handlePollEvent and the
     * DELETE branch repeat this logic, so changes to the empty state must be made in all three
     * places.
     */
    fun showEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            binding.toJoin.visibility = View.VISIBLE
            binding.txtParticipate.visibility = View.VISIBLE
            binding.txtParticipate.text =
                contextToPass.resources.getString(R.string.NO_POLL_CONDUCTED_YET)
            binding.allPollList.visibility = View.GONE
            binding.img.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_poll_empty,
                    activityToPass.theme
                )
            )
        } else {
            binding.toJoin.visibility = View.GONE
            binding.txtParticipate.visibility = View.GONE
            binding.allPollList.visibility = View.VISIBLE
        }
    }

    /**
     * Requests one page: limit SIZE, page currentPage, and the module fields chosen by cameFrom.
     * Rooms and booths both send the module name "ROOMS", and only sessions send "SESSION" and use
     * sessionId in place of moduleId.
     */
    fun loadPolls() {
        // A progress indicator is shown only when the host activity is a SearchActivity.
        if (activityToPass is SearchActivity) {
            (activityToPass as SearchActivity).showProgress(activityToPass)
        }
        val request = PollRequest()
        request.limit = SIZE
        request.currentPage = currentPage
        var moduleName = "ROOMS"
        if (cameFrom == "ROOMS") {
            request.moduleId = exhibitorId
            request.moduleType = "ROOM"
            request.channelId = roomChannelId
        } else if (cameFrom == "SESSION") {
            request.moduleType = "SESSION"
            request.sessionId = exhibitorId.toInt()
            moduleName = "SESSION"
        } else {
            request.moduleId = exhibitorId
            request.moduleType = "BOOTH"
        }
        val payload = Payload(request)
        val pollRequest = Request(payload)
        // The current network availability travels with the request.
        createPollVm.getPolls(
            pollRequest,
            moduleName,
            NetworkUtils.isNetworkAvailable(requireContext())
        )
        // The flags keep repeated page loads from stacking more observers or subscriptions.
        if (!isSubscribed) {
            isSubscribed = true
            // Bound to this fragment's lifecycle, so the observer stops at destruction.
            // ResponseObserver3 receives the whole fragment.
            createPollVm.data.observe(this, ResponseObserver3(this))
            binding.allPollList.p0()
        }
        if (!isSecondTimeSubscribed) {
            isSecondTimeSubscribed = true
            binding.allPollList.p0()
            disposable.add(
                createPollVm.socketBinder.hide().subscribe {
                    showEmptyView(pollList.isEmpty())
                }
            )
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Options are gathered in screen order: the three fixed fields, then each added row. A
            // row is read as LinearLayout, then child 0 as RelativeLayout, then its child 0 as
            // EditText, exactly as createOptionRow builds it; changing that structure breaks this
            // loop or the cast.
            R.id.txtCreatePoll -> {
                if (binding.first.text.toString().isNotEmpty()) {
                    optionTextViewList.add(binding.first.text.toString())
                }
                if (binding.second.text.toString().isNotEmpty()) {
                    optionTextViewList.add(binding.second.text.toString())
                }
                if (binding.third.text.toString().isNotEmpty()) {
                    optionTextViewList.add(binding.third.text.toString())
                }
                for (i in 0 until binding.linAddPoll.childCount) {
                    val view = binding.linAddPoll.getChildAt(i)
                    if (view is LinearLayout) {
                        val optionsEditTextLayout = view.getChildAt(0)
                        if (optionsEditTextLayout is RelativeLayout) {
                            val optionsEditText = optionsEditTextLayout.getChildAt(0) as EditText
                            if (optionsEditText.text.toString().isNotEmpty()) {
                                optionTextViewList.add(optionsEditText.text.toString())
                            }
                        }
                    }
                }
                // A blank question rejects the submit and drops the gathered options, so the next
                // tap starts from an empty list; the toast appears only when the message resource
                // is non-empty.
                if (binding.edtCreatePoll.text.toString().isEmpty()) {
                    optionTextViewList.clear()
                    val activity = requireActivity()
                    val message = requireContext().getString(R.string.QUESTION_CANT_BE_BLANK)
                    if (message.isNotEmpty()) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }

                } else if (optionTextViewList.isNotEmpty() && optionTextViewList.size >= 2) {
                    val request = PollRequest()
                    var moduleName = "ROOMS"
                    if (cameFrom == "ROOMS") {
                        request.moduleId = exhibitorId
                        request.channelId = roomChannelId
                        request.moduleType = "ROOM"
                    } else if (cameFrom == "SESSION") {
                        request.moduleType = "SESSION"
                        request.sessionId = exhibitorId.toInt()
                        moduleName = "SESSION"
                    } else {
                        request.moduleId = exhibitorId
                        request.moduleType = "BOOTH"
                    }
                    request.pollQuestion = binding.edtCreatePoll.text.toString()
                    val list = ArrayList<OptionsItem>()
                    // Keeps the options in gathered order and skips empty titles.
                    for (i in 0 until optionTextViewList.size) {
                        val optionsItem = OptionsItem()
                        optionsItem.title = optionTextViewList[i]
                        if (!optionsItem.title.isNullOrEmpty()) {
                            list.add(optionsItem)
                        }
                    }
                    request.options = list
                    request.pollType = "RADIO"
                    val payload = Payload(request)
                    val webinars = Request(payload)
                    pollVm.createPoll(
                        webinars,
                        moduleName,
                        NetworkUtils.isNetworkAvailable(requireContext())
                    )
                    // Any pollVm.data update resets the form; the observer is bound to this
                    // fragment's lifecycle.
                    if (!loadOnce) {
                        loadOnce = true
                        pollVm.data.observe(this) {
                            resetPollList()
                        }
                    }
                    // A create socket emission also resets the form, so the form closes whether
                    // the reply comes by LiveData or by socket.
                    if (!isCreateSubscribed) {
                        isCreateSubscribed = true
                        disposable.add(
                            pollVm.socketBinder.hide().subscribe {
                                resetPollList()
                            }
                        )
                    }
                } else {
                    optionTextViewList.clear()
                    val activity = requireActivity()
                    val message = requireContext().getString(R.string.FILL_AT_LEAST_TWO_OPTIONS)
                    if (message.isNotEmpty()) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Opens the form and moves focus to the question field. That focus change also reaches
            // onFocusChange, which does nothing here because the form is already visible.
            R.id.txtCreate -> {
                binding.txtCreate.visibility = View.GONE
                binding.edtCreatePoll.requestFocus()
                binding.edtCreatePoll.isEnabled = true
                binding.createPollLayout.visibility = View.VISIBLE
                binding.addOptions.visibility = View.VISIBLE
                binding.edtCreatePoll.hint =
                    contextToPass.getString(R.string.TYPE_QUESTION_HERE)
            }
            // Disables the question field before resetting. txtCreate, onFocusChange and the next
            // onCreateView enable it again.
            R.id.txtCancelPoll -> {
                binding.edtCreatePoll.isEnabled = false
                resetPollList()
            }
        }
    }

    /**
     * Turns a socket poll into a list row. Each option id, as a string, is mapped to the NO_CAPS
     * text; an option without an id is keyed "null". Arguments go to PollListItem by position, so
     * their order must match its constructor.
     */
    fun buildPollItem(
        event: ParticipantInfo,
        pollType: String
    ): PollListItem {
        val optionKeyList = HashMap<String, String>()
        if (!event.options.isNullOrEmpty()) {
            for (i in event.options!!.indices) {
                val optionId = event.options?.get(i)?.id
                optionKeyList[optionId.toString()] = contextToPass.getString(
                    R.string.NO_CAPS
                )
            }
        }
        // Outside sessions, result must be a JSON object, which Gson deserialises as
        // LinkedTreeMap; any other shape throws ClassCastException. Only the outer class is
        // checked at runtime, not the key and value types.
        if (cameFrom != "SESSION") {
            event.resultMap = event.result as LinkedTreeMap<String, Any>
        }
        // A duplicate starts as created, with its result hidden, whatever the source poll's state
        // was.
        if (pollType == "DUPLICATE") {
            event.sessionStatus = context?.resources!!.getString(R.string.CREATED)
            event.status = context?.resources!!.getString(R.string.CREATED)
            event.showPollResult = context?.resources!!.getString(R.string.NO_CAPS)
        }
        var profile = ""
        // Only CREATE events carry a profile thumb into the row; other types get an empty one.
        if (pollType == "CREATE") {
            profile = event.profileThumb as String? ?: ""
        }
        val pollData = PollListItem(
            event.localCreatedAt,
            event.chatUserName,
            event.title,
            event.showPollResult,
            event.status,
            EventConfig.getEventId(),
            profile,
            0,
            event.voteCount,
            optionKeyList,
            event.pollId,
            event.question,
            event.userId,
            event.options,
            event.sessionStatus,
            event.result,
            event.resultMap
        )
        return pollData
    }

    /**
     * Clears the gathered texts and all fields, removes every added option row, collapses the form
     * and restores the create button and hint. It runs on cancel, in onPause and after create
     * replies. It does not re-enable the question field.
     */
    fun resetPollList() {
        optionTextViewList.clear()
        binding.edtCreatePoll.text?.clear()
        binding.first.text?.clear()
        binding.second.text?.clear()
        binding.third.text?.clear()
        binding.addOptions.visibility = View.VISIBLE
        binding.linAddPoll.removeAllViews()
        binding.createPollLayout.visibility = View.GONE
        binding.txtCreate.visibility = View.VISIBLE
        binding.edtCreatePoll.hint =
            contextToPass.getString(R.string.CREATE_A_POLL)
    }

    /**
     * Applies one socket poll event to pollList and redraws the touched row. An event without
     * actionMsg returns before anything, including the empty-state refresh at the end.
     */
    fun handlePollEvent(event: ParticipantInfo, pollType: String) {
        val actionMsg = event.actionMsg ?: return
        val polls = actionMsg.polls
        if (polls != null) {
            AppPrefs.getInstance(contextToPass)?.getString("LoggedInUSerMongoId", "")
            val pollId = polls.pollId
            var pollData: PollListItem? = null
            if (pollList.isNotEmpty()) {
                // singleOrNull yields null for zero matches or for several, so an id listed twice
                // is treated as not found, and a null pollId never matches.
                try {
                    // Only a single poll with this id counts as a match
                    pollData = pollList.singleOrNull {
                        it.pollId != null && it.pollId == pollId
                    }
                } catch (e: Exception) {
                    pollData = null
                }
            }
            when (pollType) {
                "CREATE" -> {
                    // With pollPublished set, a CREATE for a known poll refreshes its question and
                    // options instead of adding a row.
                    if (pollPublished) {
                        if (pollData != null) {
                            pollPublished = false
                            pollData.pollQuestion = polls.question
                            pollData.option = polls.options
                            val ind = pollList.indexOf(pollData)
                            pollAdapter?.notifyItemChanged(ind)
                        }
                    } else {
                        // Without that flag, a CREATE whose id is already listed is dropped, so an
                        // echo of the host's own new poll is not shown twice.
                        val pollCreated =
                            pollList.firstOrNull {
                                it.pollId == pollId
                            }
                        if (pollCreated != null) {
                            return
                        } else {
                            val data = buildPollItem(
                                polls,
                                pollType
                            )
                            pollList.add(0, data)
                            pollAdapter?.notifyItemInserted(0)
                        }
                    }
                }
                "DUPLICATE" -> {
                    val pollCreated =
                        pollList.firstOrNull {
                            it.pollId == pollId
                        }
                    if (pollCreated != null) {
                        return
                    } else {
                        if (!isHost) {
                            val data = buildPollItem(
                                polls,
                                pollType
                            )
                            pollList.add(
                                0,
                                data
                            )
                            pollAdapter?.notifyItemInserted(0)

                        } else {
                            val ind = pollList.indexOf(pollData)
                            pollList.add(
                                ind + 1,
                                buildPollItem(
                                    polls,
                                    pollType
                                )
                            )
                            pollAdapter?.notifyItemInserted(ind + 1)
                        }
                    }
                }
                "LIVE" -> {
                    // Marks the poll live in both the general and the session status, and takes
                    // the event's options so their ids and counts match the server.
                    pollData?.let { item ->
                        item.pollStatus =
                            context?.resources!!.getString(R.string.ACTION_LIVE)
                        item.sessionPollStatusType =
                            context?.resources!!.getString(R.string.ACTION_LIVE)
                        item.option = polls.options
                        val ind = pollList.indexOf(item)
                        pollAdapter?.notifyItemChanged(ind)
                    }
                }
                "END" -> {
                    // Marks the poll ended in both status fields; options and results are left as
                    // they were.
                    pollData?.let { item ->
                        item.pollStatus =
                            context?.resources!!.getString(R.string.ENDED_CAPS)
                        item.sessionPollStatusType =
                            context?.resources!!.getString(R.string.ENDED_CAPS)
                        val ind = pollList.indexOf(item)
                        pollAdapter?.notifyItemChanged(ind)
                    }
                }
                "SHOW", "HIDE" -> {
                    // SHOW events must carry totalHits, or !! throws. A positive total replaces
                    // the stored one, and the show-result text becomes YES_CAPS for SHOW and
                    // NO_CAPS for HIDE.
                    pollData?.let { item ->
                        if (pollType == "SHOW") {
                            if (polls.totalHits!! > 0) {
                                item.totalHits = polls.totalHits
                            }
                            item.isShowPollReuslt =
                                contextToPass.resources.getString(R.string.YES_CAPS)
                        } else {
                            item.isShowPollReuslt =
                                contextToPass.resources.getString(R.string.NO_CAPS)
                        }
                        // Session participants get each option's share as a percentage of
                        // totalHits, keyed by option id, and every option must have an id. For
                        // example, 2 votes of 8 give 100 / (8 / 2) = 25.0, and 3 of 8 give 37.5.
                        // "%.0f" rounds half up, so a count of 2.5 becomes 3. A zero total or zero
                        // count gives 0.
                        if (cameFrom == "SESSION") {
                            if (!isHost) {
                                item.pollStatus = ""
                                item.sessionPollStatusType =
                                    context?.resources?.getString(R.string.ENDED_CAPS)
                                val totalCount =
                                    polls.result as LinkedTreeMap<String, Any>
                                val pollResultMap =
                                    HashMap<String, Any>()
                                for (j in item.option!!.indices) {
                                    val optionKey =
                                        item.option?.get(j)?.id
                                    val countResult =
                                        String.format(
                                            "%.0f",
                                            optionKey?.let { totalCount[it] } ?: 0.0
                                        ).toInt()
                                    val totalHits =
                                        polls.totalHits!!
                                    val optionCountInDecimal =
                                        if (totalHits > 0 && countResult > 0) {
                                            100 / (totalHits.toFloat() / countResult)
                                        } else {
                                            0f
                                        }
                                    pollResultMap[item.option?.get(j)?.id!!] =
                                        optionCountInDecimal
                                }
                                item.result = pollResultMap
                            }
                        } else {
                            item.pollStatus =
                                context?.resources?.getString(R.string.ENDED_CAPS)
                            item.sessionPollStatusType = ""
                            if (!isHost && pollType == "SHOW") {
                                val totalCount =
                                    polls.result as LinkedTreeMap<String, Double>
                                for (j in item.option?.indices ?: emptyList()) {
                                    val optionKey = item.option?.get(j)?.id
                                    val countResult = optionKey?.let { totalCount[it] }
                                    item.option?.get(j)?.count = countResult?.toInt()
                                }
                            }
                        }
                        val ind = pollList.indexOf(item)
                        pollAdapter?.notifyItemChanged(ind)
                    }
                }
                "VOTE" -> {
                    pollData?.let { item ->
                        item.totalHits = polls.totalHits
                        if (isHost) {
                            val totalCount =
                                polls.result as LinkedTreeMap<String, Double>
                            for (j in item.option!!.indices) {
                                val optionKey = item.option?.get(j)?.id
                                val countResult =
                                    optionKey?.let { totalCount[it] }
                                item.option!![j].count = countResult?.toInt()
                            }
                            val ind = pollList.indexOf(item)
                            pollAdapter?.notifyItemChanged(ind)
                        }
                    }
                }
                "UNPUBLISH" -> {
                    pollData?.let { item ->
                        if (cameFrom == "SESSION") {
                            item.sessionPollStatusType =
                                context?.resources!!.getString(R.string.CREATED)
                        } else {
                            item.pollStatus =
                                context?.resources!!.getString(R.string.CREATED)
                        }
                        val ind = pollList.indexOf(item)
                        pollAdapter?.notifyItemChanged(ind)
                    }
                }
            }
        }

        // Re-evaluates the empty state after any event that had actionMsg, since rows may have
        // been added.
        if (pollList.isNotEmpty()) {
            binding.toJoin.visibility = View.GONE
            binding.allPollList.visibility = View.VISIBLE
            binding.txtParticipate.visibility = View.GONE
        } else {
            binding.toJoin.visibility = View.VISIBLE
            binding.allPollList.visibility = View.GONE
            binding.txtParticipate.visibility = View.VISIBLE
            binding.txtParticipate.text =
                contextToPass.resources.getString(
                    R.string.NO_POLL_CONDUCTED_YET
                )
            binding.img.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_poll_empty,
                    activityToPass.theme
                )
            )
        }
    }


    /**
     * Receives socket events on the main thread, and only between onStart and onStop, when
     * EventBus registration makes the fragment attached. data is serialised back to text and
     * parsed as SocketResponse, so its toString must be JSON; a null parse result ends handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketRecieveEvent(socketEvent: SocketEvent?) {
        if (socketEvent?.data == null) {
            return
        }
        println("Socket response in poll screen = ${socketEvent.data}")
        val eventData = Gson().fromJson(
            socketEvent.data.toString(),
            SocketResponse::class.java
        ) ?: return

        // The event's channel must equal the screen id. For example, cameFrom "ROOMS" with event
        // id 12 and exhibitorId 7 gives "room_12_7"; events for any other channel are ignored.
        val screenId: String
        if (cameFrom == "SESSION") {
            screenId = "session_" + EventConfig.getEventId() + "_" + exhibitorId
        } else if (cameFrom == "ROOMS") {
            screenId = "room_" + EventConfig.getEventId() + "_" + exhibitorId
        } else {
            screenId = "booth_" + EventConfig.getEventId() + "_" + exhibitorId
        }

        val channel = eventData.channel
        if (channel == null || channel != screenId) {
            return
        }

        val socketDataModel = eventData.data ?: return
        // msgType must equal "POLL", ignoring case. The subtype then picks the handler. An unknown
        // or empty subtype matches no branch, but the tab switch and socketLayout steps below
        // still run.
        var subTypeMsg: String? = ""
        var msgSubType: String? = ""
        if (!socketDataModel.msgType.isNullOrEmpty()) {
            subTypeMsg =
                socketDataModel.msgType
        }
        if (socketDataModel.actionMsg != null && !socketDataModel.actionMsg?.msgSubType.isNullOrEmpty()) {
            msgSubType =
                socketDataModel.actionMsg?.msgSubType
        }

        if (subTypeMsg.isNullOrEmpty() || !subTypeMsg.equals("POLL", ignoreCase = true)) {
            return
        }

        when {
            msgSubType.equals("CREATE", ignoreCase = true) -> {
                context?.resources!!.getString(
                    R.string.ACTION_CREATED
                )
                handlePollEvent(socketDataModel, "CREATE")
            }
            msgSubType.equals("DUPLICATE", ignoreCase = true) -> {
                context?.resources!!.getString(
                    R.string.ACTION_CREATED
                )
                handlePollEvent(socketDataModel, "DUPLICATE")
            }
            msgSubType.equals("LIVE", ignoreCase = true) -> {
                context?.resources!!.getString(
                    R.string.ACTION_LIVE
                )
                handlePollEvent(socketDataModel, "LIVE")
            }
            // Removal happens only when exactly one listed poll has the id, and then the first
            // index holding it is removed and notified.
            msgSubType.equals("DELETE", ignoreCase = true) -> {
                val actionMsg = socketDataModel.actionMsg
                if (actionMsg != null) {
                    val actionPollData = actionMsg.polls
                    if (actionPollData != null) {
                        AppPrefs.getInstance(contextToPass)?.getString("LoggedInUSerMongoId", "")
                        val socketPollId = actionPollData.pollId
                        var isItemRemoved: PollListItem? = null

                        if (pollList.isNotEmpty()) {
                            try {
                                isItemRemoved = pollList.singleOrNull {
                                    it.pollId != null && it.pollId == socketPollId
                                }
                            } catch (e: Exception) {
                                isItemRemoved = null
                            }
                        }

                        if (isItemRemoved != null) {
                            for (i in 0 until pollList.size) {
                                if (pollList[i].pollId == socketPollId) {
                                    pollList.removeAt(i)
                                    pollAdapter?.notifyItemRemoved(i)
                                    break
                                }
                            }
                        }
                    }

                    // The empty state is refreshed whenever actionMsg is present, even if its
                    // polls were null and nothing was removed.
                    if (pollList.isNotEmpty()) {
                        binding.toJoin.visibility = View.GONE
                        binding.allPollList.visibility = View.VISIBLE
                        binding.txtParticipate.visibility = View.GONE
                    } else {
                        binding.toJoin.visibility = View.VISIBLE
                        binding.allPollList.visibility = View.GONE
                        binding.txtParticipate.visibility = View.VISIBLE
                        binding.txtParticipate.text = contextToPass.resources.getString(
                            R.string.NO_POLL_CONDUCTED_YET
                        )
                        binding.img.setImageDrawable(
                            resources.getDrawable(
                                R.drawable.ic_poll_empty,
                                activityToPass.theme
                            )
                        )
                    }
                }
            }
            msgSubType.equals("END", ignoreCase = true) -> {
                context?.resources!!.getString(
                    R.string.ENDED_CAPS
                )
                handlePollEvent(socketDataModel, "END")
            }
            msgSubType.equals("SHOW", ignoreCase = true) -> {
                context?.resources!!.getString(
                    R.string.ENDED_CAPS
                )
                handlePollEvent(socketDataModel, "SHOW")
            }
            msgSubType.equals("HIDE", ignoreCase = true) -> {
                context?.resources!!.getString(
                    R.string.ENDED_CAPS
                )
                handlePollEvent(socketDataModel, "HIDE")
            }
            msgSubType.equals("VOTE", ignoreCase = true) -> {
                context?.resources!!.getString(
                    R.string.ACTION_LIVE
                )
                handlePollEvent(socketDataModel, "VOTE")
            }
            msgSubType.equals("UNPUBLISH", ignoreCase = true) -> {
                context?.resources!!.getString(
                    R.string.UNPUBLISHED
                )
                handlePollEvent(socketDataModel, "UNPUBLISH")
            }
        }

        // A poll going live switches the hosting screen to its polls tab
        if (cameFrom == "ROOMS") {
            // In rooms, a poll with status "LIVE" selects the POLLS tab, but only when the host
            // activity is a VideoCallActivity.
            val status = socketDataModel.actionMsg?.polls?.status
            if (status == "LIVE" && requireActivity() is VideoCallActivity) {
                val activity = requireActivity() as VideoCallActivity
                activity.selectTab(resources.getString(R.string.POLLS))
            }
        } else if (cameFrom == "SESSION") {
            // Sessions check sessionStatus, and also switch on a LIVE subtype whose sessionStatus
            // is not "LIVE".
            val status = socketDataModel.actionMsg?.polls?.sessionStatus

            if (status == "LIVE") {
                if (requireActivity() is SessionDetailActivity) {
                    val activity = requireActivity() as SessionDetailActivity
                    activity.selectTab(resources.getString(R.string.POLLS))
                }
            } else if (msgSubType.equals("LIVE", ignoreCase = true)
                && requireActivity() is SessionDetailActivity
            ) {
                val activity = requireActivity() as SessionDetailActivity
                activity.selectTab(resources.getString(R.string.POLLS))
            }
        } else {
            // Booth screens post a TabChange carrying the POLLS title on the default EventBus
            // instead of calling the activity.
            val status = socketDataModel.actionMsg?.polls?.status
            if (status == "LIVE") {
                val message = resources.getString(
                    R.string.POLLS
                )
                val tabChange = TabChange(message)
                EventBus.getDefault().post(tabChange)

            }
        }

        if (isHost) {
            binding.socketLayout.visibility = View.VISIBLE
        } else {
            binding.socketLayout.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check keeps a second register call from throwing, since EventBus
        // rejects a subscriber that is already registered.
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
     * Builds one option row: a horizontal LinearLayout holding a weight-1, 36 dp RelativeLayout
     * with the EditText and its counter aligned to the end, followed by a 36 dp add icon when
     * there is room. onClick and the addOptions click depend on these child positions.
     */
    fun createOptionRow(addOptionsLayout: LinearLayout): LinearLayout {
        val pollParamsLayout = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val optionsRow = LinearLayout(contextToPass)
        pollParamsLayout.topMargin = Utility.dpToPx(
            contextToPass.resources,
            12
        )
        pollParamsLayout.gravity = Gravity.CENTER_VERTICAL
        optionsRow.layoutParams = pollParamsLayout
        optionsRow.orientation = LinearLayout.HORIZONTAL
        val optionsEditTextLayout = RelativeLayout(contextToPass)
        optionsEditTextLayout.gravity = Gravity.CENTER_VERTICAL
        optionsEditTextLayout.layoutParams = LinearLayout.LayoutParams(
            0,
            Utility.dpToPx(
                contextToPass.resources,
                36
            ),
            1f
        )

        val pollOptionsLayout = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            Utility.dpToPx(
                contextToPass.resources,
                36
            )
        )
        val optionsEditText = EditText(contextToPass)
        optionsEditText.layoutParams = pollOptionsLayout
        // The colours and raw input type set later replace these first values, because the later
        // setter wins.
        optionsEditText.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        optionsEditText.typeface = Typeface.createFromAsset(
            requireActivity().assets,
            "fonts/circular_std_book.ttf"
        )
        optionsEditText.setTextColor(
            ContextCompat.getColor(
                contextToPass,
                R.color.black
            )
        )
        optionsEditText.setHintTextColor(
            ContextCompat.getColor(
                contextToPass,
                R.color.color_444444
            )
        )
        optionsEditText.textSize = 12f
        // Caps entry at 30 characters, matching the counter's starting "30" and PollTextWatcher's
        // 30 minus length.
        optionsEditText.filters =
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(30)
            )
        optionsEditText.hint = contextToPass.resources.getString(
            R.string.TYPE_OPTION_HERE
        )
        val secondaryFontColorWithAlpha = ThemeColors.getColor(
            requireContext(),
            getString(R.string.PRIMARY_FONT_COLOR),
            60
        )
        optionsEditText.setHintTextColor(secondaryFontColorWithAlpha)

        val fontColor = ThemeColors.getColor(
            requireContext(),
            getString(R.string.PRIMARY_FONT_COLOR)
        )
        optionsEditText.setTextColor(
            fontColor
        )

        optionsEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        optionsEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)

        optionsEditText.background = Utility.getRoundedDrawable(
            ThemeColors.getColor(
                requireContext(),
                getString(R.string.MAIN_BACKGROUND_COLOR)
            ),
            ThemeColors.getColor(
                requireContext(),
                getString(R.string.PRIMARY_FONT_COLOR),
                60
            ),
            1, contextToPass.resources.getDimension(
                R.dimen._500sdp
            ), 0
        )
        optionsEditText.setPadding(
            Utility.dpToPx(
                contextToPass.resources,
                14
            ), 0, Utility.dpToPx(
                contextToPass.resources,
                14
            ), 0
        )
        val counterText = TextView(context)
        val counterParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        // Plain number text, the same form PollTextWatcher writes. The fixed fields instead go
        // through Utility.formatCount.
        counterText.text = "30"
        counterParams.marginEnd =
            (Utility.dpToPx(
                contextToPass.resources,
                20
            ))
        counterParams.addRule(
            RelativeLayout.CENTER_VERTICAL
        )
        counterParams.addRule(
            RelativeLayout.ALIGN_PARENT_END
        )
        counterText.setTextColor(
            ThemeColors.getColor(
                requireContext(),
                getString(R.string.PRIMARY_FONT_COLOR)
            )
        )
        counterText.layoutParams = counterParams
        val pollOptionsParams = LinearLayout.LayoutParams(
            Utility.dpToPx(
                contextToPass.resources,
                36
            ),
            Utility.dpToPx(
                contextToPass.resources,
                36
            )
        )
        val optionsImage = ImageView(contextToPass)
        optionsImage.setImageResource(R.drawable.ic_add)
        optionsImage.setColorFilter(
            ThemeColors.getColor(
                requireContext(),
                getString(R.string.ACCENT_COLOR)
            )
        )
        pollOptionsParams.marginStart = (Utility.dpToPx(
            contextToPass.resources,
            12
        ))
        optionsImage.layoutParams = pollOptionsParams
        optionsImage.setPadding(
            Utility.dpToPx(
                contextToPass.resources,
                2
            ),
            Utility.dpToPx(
                contextToPass.resources,
                2
            ),
            Utility.dpToPx(
                contextToPass.resources,
                2
            ),
            Utility.dpToPx(
                contextToPass.resources,
                2
            )
        )
        val bgColor = ThemeColors.getColor(
            requireContext(),
            getString(R.string.MAIN_BACKGROUND_COLOR)
        )

        val secondaryFontColor = ThemeColors.getColor(
            requireContext(),
            getString(R.string.PRIMARY_FONT_COLOR)
        )

        optionsImage.background = Utility.getRoundedDrawable(
            bgColor, secondaryFontColor, 1, contextToPass.resources.getDimension(
                R.dimen._500sdp
            ), 0
        )
        // Tapping the icon hides it and appends a new row to the same container, which may bring
        // its own icon, so the add control moves down to the newest row.
        optionsImage.setOnClickListener {
            optionsImage.visibility = View.GONE
            addOptionsLayout.addView(createOptionRow(addOptionsLayout))
        }

        optionsEditText.addTextChangedListener(PollTextWatcher(optionsEditText, counterText))

        optionsRow.addView(optionsEditTextLayout)
        optionsEditTextLayout.addView(optionsEditText)
        optionsEditTextLayout.addView(counterText)

        // The icon is added only when the container held fewer than six children as this row was
        // built; with five it appears, and with six it does not.
        if (addOptionsLayout.childCount < 6) {
            optionsRow.addView(optionsImage)
        }
        return optionsRow
    }

    /**
     * Writes 30 minus the field length as plain text on each change. Typing a five-character
     * option shows "25". The 30 here must match the row's LengthFilter.
     */
    class PollTextWatcher(
        private val edtCreatePoll: EditText,
        private val textViewEdtCreatePOllCount: TextView
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val counter = 30 - edtCreatePoll.length()
            textViewEdtCreatePOllCount.text = counter.toString()
        }

        override fun afterTextChanged(s: Editable?) {
        }

    }

    /**
     * Both gaining and losing focus reach this method. The form opens only if it is collapsed, so
     * focus changes while it is open have no effect.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {

        when (v!!.id) {
            R.id.edtCreatePoll -> {
                if (binding.createPollLayout.visibility == View.GONE) {
                    binding.txtCreate.visibility = View.GONE
                    binding.edtCreatePoll.isEnabled = true
                    binding.createPollLayout.visibility = View.VISIBLE
                    binding.addOptions.visibility = View.VISIBLE
                    binding.edtCreatePoll.hint =
                        contextToPass.getString(R.string.TYPE_QUESTION_HERE)
                }
            }
        }
    }

    // ActionClickListener's name for the vote lock
    var isLocked: Boolean
        get() = isVoteLocked
        set(value) { isVoteLocked = value }
}
