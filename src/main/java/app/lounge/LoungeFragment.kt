/*
 * Shows a paged grid of lounge tables and keeps each table's seated users current from socket and
 * event-bus messages. onViewCreated picks the layout from the caller recorded in the arguments,
 * starts the sponsor banner, requests page 1 through fetchTables and joins the "loungepage" socket
 * channel. Pull-to-refresh, the active switch and the filter button each reset the paging fields
 * and request again, and one loungeResponse observer per view receives every page.
 * onSocketRecieveEvent adds or removes users on the matching table and can open a video call when
 * the logged-in user shares a table with someone else. EventBus registration lasts from onStart to
 * onDestroyView, which also leaves the channel, clears the disposables and cancels the timer.
 */
package app.lounge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import app.sponsor.StateCallPresenter as SponsorBannerHelper
import app.lounge2.LoungeTablesAdapter
import com.google.gson.Gson
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.Tags
import com.torritra.models.lounge.ChannelUsersItem
import com.torritra.models.lounge.LoungeRequest
import com.torritra.models.lounge.LoungeTablesItem
import com.torritra.models.lounge.ProfilePictures
import com.torritra.models.userinteraction.OrganisationListItem
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.socket.SocketViewModel
import com.torritra.ui.activity.search.SearchActivity
import com.torritra.ui.activity.videocall.VideoCallActivity
import com.torritra.viewmodels.lounge.LoungeViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import config.EventIdProvider
import databinding.LoungeFragLayoutBinding
import app.events.LoungeTableRequest
import app.events.MessageEvent
import app.events.ScrollLockEvent
import io.reactivex.disposables.CompositeDisposable
import io.socket.client.Socket
import callbacks.ScrollStateListener
import app.network.isNetworkConnected
import app.socket.SocketChannel as RoomSocket
import app.socket.SocketEvent
import app.socket.SocketResponse
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2

import java.util.ArrayList
import java.util.Timer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoungeFragment : HiltFragment(), View.OnClickListener {

    companion object {
        private val ARG_ID = "arg_id"
        private val ARG_FROM = "arg_from"
        @JvmField
        var cameFrom = "camefrom"

        /**
         * Example: newInstance(5, "HappeningNowFragment") gives arguments arg_id = 5 and arg_from
         * = "HappeningNowFragment", which onViewCreated compares with HappeningNowFragment's
         * simple name to hide the toolbar, filter and switch.
         */
        @JvmStatic
        fun newInstance(id: Int, from: String): LoungeFragment {
            val args = Bundle()
            args.putInt(ARG_ID, id)
            args.putString(ARG_FROM, from)
            // cameFrom lives in the companion object, so the last newInstance call sets it for
            // every instance. onViewCreated reads this instance's argument to decide the layout.
            this.cameFrom = from
            val fragment = LoungeFragment()
            fragment.arguments = args
            return fragment
        }
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: LoungeFragLayoutBinding
    lateinit var activityToPass: Activity
    /**
     * Reads the lateinit activityToPass, so it throws until onCreateView has assigned it.
     */
    val hostActivity: Activity get() = activityToPass
    lateinit var contextToPass: Context
    lateinit var layoutManager: GridLayoutManager
    @JvmField var adapter: LoungeTablesAdapter? = null
    /**
     * Set in onViewCreated and onConfigurationChanged; configureGrid reads it to choose the span
     * count.
     */
    private var isLandscape = false
    @JvmField var isLoading = false
    @JvmField var isRefreshing = false
    @JvmField var offset = 0
    @JvmField var currentPage = 1
    @JvmField var showActiveTables = false
    /**
     * Guards fetchTables so loungeResponse gets a single observer per view; it is cleared in
     * onCreateView, onViewCreated and onDestroyView so a rebuilt view registers its observer
     * again.
     */
    private var tablesRequested = false
    @JvmField var tags = ArrayList<Tags>()
    @JvmField var organisations = ArrayList<OrganisationListItem>()
    @JvmField var pendingIds = ArrayList<String>()
    @JvmField var sessionIds = ArrayList<String>()
    /** The date range the filter sheet chose: start and end millis as text. */
    val selectedLoungeDateForFilter = ArrayList<String>()
    val loungeVm by viewModels<LoungeViewModel>()
    val userInteractionVm by viewModels<UserInteractionViewModel>()
    private val socketVm by viewModels<SocketViewModel>()
    private val stateCallVm by viewModels<StateCallViewModel>()

    private var roomSocket: RoomSocket? = null
    private var socket: Socket? = null
    @JvmField var tables = ArrayList<LoungeTablesItem>()
    private val disposables = CompositeDisposable()
    /**
     * Handed to the sponsor banner rotation; each pull-to-refresh replaces it and onDestroyView
     * cancels it.
     */
    private var refreshTimer: Timer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToParent false; the fragment framework attaches the
        // returned root to the container itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(componentContext),
            R.layout.lounge_frag_layout,
            null,
            false
        )
        this.activityToPass = requireActivity()
        this.contextToPass = requireContext()
        // These flags are reset per view because the fragment object can outlive its view, and a
        // new view must be able to observe responses and start a call again.
        tablesRequested = false
        refreshTimer = Timer()
        tags = ArrayList()
        pendingIds = ArrayList()
        sessionIds = ArrayList()
        organisations = ArrayList()
        filterPending = false
        callStarted = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cameFrom = arguments?.getString(ARG_FROM) ?: LoungeFragment.cameFrom
        // When opened from HappeningNowFragment, the toolbar, filter and switch are hidden, and
        // only active tables are fetched.
        if (cameFrom == HappeningNowFragment::class.java.simpleName) {
            binding.toolbarLayout.visibility = View.GONE
            binding.filterLayout.visibility = View.GONE
            binding.switchContainer.visibility = View.GONE
        } else {
            binding.toolbarLayout.visibility = View.VISIBLE
            binding.filterLayout.visibility = View.VISIBLE
            binding.switchContainer.visibility = View.VISIBLE
        }
        // Each new view starts from page 1 with an empty list, so a returning fragment does not
        // append pages to stale rows.
        currentPage = 1
        offset = 0
        tables.clear()
        showActiveTables = false
        isLoading = false
        isRefreshing = false
        tablesRequested = false
        // Only sets the flag to true here; onConfigurationChanged is where it can turn back to
        // false.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true
        }
        // Gives the shimmer recycler its layout manager before the shimmer placeholders are shown
        // further down.
        configureGrid()
        if (cameFrom == HappeningNowFragment::class.java.simpleName) {
            showActiveTables = true
        }
        // Starts the sponsor banner rotation for the "LOUNGE" slot with the current refreshTimer;
        // the refresh handler below cancels that timer and starts the rotation again with a new
        // one.
        SponsorBannerHelper().startAdsRotation(
            viewLifecycleOwner,
            stateCallVm,
            requireActivity(),
            requireContext(),
            "LOUNGE",
            binding.sponsorAdBanner.viewpagersponsoredBanner, refreshTimer
        )
        // Requests page 1; showActiveTables is already true at this point when the caller is
        // HappeningNowFragment.
        fetchTables(showActiveTables)
        binding.swipeRefreshLayout.setColorSchemeColors(
            contextToPass.resources.getColor(
                R.color.appColor
            )
        )
        // Pull-to-refresh replaces the banner timer, scrolls back to the top and resets paging to
        // page 1 with an empty list before requesting again.
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshTimer?.cancel()
            refreshTimer = Timer()

            SponsorBannerHelper().startAdsRotation(
                viewLifecycleOwner,
                stateCallVm,
                requireActivity(),
                requireContext(),
                "LOUNGE",
                binding.sponsorAdBanner.viewpagersponsoredBanner, refreshTimer
            )

            binding.nestedScrollView.smoothScrollTo(0, 0)
            currentPage = 1
            offset = 0
            tables.clear()
            isLoading = false
            isRefreshing = false
            fetchTables(showActiveTables)
        }
        // Turns the scroll view's lock state into a ScrollLockEvent whose enabled flag is the
        // opposite of locked: locked true posts enabled false, locked false posts enabled true.
        com.google.common.reflect.j(binding.nestedScrollView, object : ScrollStateListener {
            override fun onScrollStateChanged(locked: Boolean) {
                if (locked) {
                    val scrollLockEvent = ScrollLockEvent()
                    scrollLockEvent.enabled = false
                    EventBus.getDefault().post(scrollLockEvent)
                } else if (!locked) {
                    val scrollLockEvent = ScrollLockEvent()
                    scrollLockEvent.enabled = true
                    EventBus.getDefault().post(scrollLockEvent)
                }
            }

        })
        // The bottom is reached only when scrollY equals content height minus viewport height,
        // e.g. 3000 - 1200 = 1800; every other scroll position does nothing.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            // Load the next page once the bottom of the list is reached
            if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
                // Loads more only when no load is pending and the list holds at least currentPage
                // * 10 - 2 rows, e.g. 8 rows on page 1; if page 1 came back with 7 rows, scrolling
                // to the bottom requests nothing more.
                if (!isLoading && tables.size >= ((currentPage * 10) - 2)) {
                    isLoading = true
                    // The 2-second delay runs on the main looper, and the view check skips the
                    // fetch if the view was destroyed meanwhile. Example: page 1 becomes page 2
                    // and offset becomes 2 * 10 - 10 = 10.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(Runnable {
                        if (this@LoungeFragment.view == null) return@Runnable
                        currentPage += 1
                        offset = ((currentPage * 10) - 10)
                        fetchTables(showActiveTables)
                    }, 2000L)
                }
            }
        })
        // The filter and search buttons get the same appColor rounded background; the accent bar
        // below takes its first colour from ThemeColors.resolveColorWithDefaults for the
        // ACCENT_COLOR string.
        binding.imgFilter.background = androidx.constraintlayout.motion.widget.RoundedDrawable.create(
            ContextCompat.getColor(
                contextToPass,
                R.color.appColor
            ),
            resources.getDimension(R.dimen._500sdp),
            1, ContextCompat.getColor(
                contextToPass,
                R.color.appColor
            ),
            1
        )
        binding.imgSearch.background = androidx.constraintlayout.motion.widget.RoundedDrawable.create(
            ContextCompat.getColor(
                contextToPass,
                R.color.appColor
            ),
            resources.getDimension(R.dimen._500sdp),
            1, ContextCompat.getColor(
                contextToPass,
                R.color.appColor
            ),
            1
        )
        // Both buttons go to onClick, which tells them apart by view id.
        binding.imgSearch.setOnClickListener(this)
        binding.imgFilter.setOnClickListener(this)
        binding.accentLayout.background = androidx.constraintlayout.motion.widget.RoundedDrawable.create(
            ThemeColors.resolveColorWithDefaults(
                requireContext(),
                getString(R.string.ACCENT_COLOR),
            ),
            resources.getDimension(R.dimen._500sdp),
            0,
            ContextCompat.getColor(
                contextToPass,
                R.color.white
            ),
            1
        )
        // Toggling the switch swaps between all and active tables from page 1; swipe refresh stays
        // disabled until the loungeResponse observer in fetchTables turns it back on.
        binding.activeSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.swipeRefreshLayout.isEnabled = false
            showActiveTables = isChecked
            tables.clear()
            currentPage = 1
            offset = 0
            isLoading = false
            isRefreshing = false
            fetchTables(showActiveTables)
        }
        // The shimmer placeholders stay until the first response or error arrives, when the
        // observers in fetchTables hide them.
        binding.shimmerRecyclerView.setDemoLayoutReference(R.layout.virtual_booth_list_item_shimmer_placeholder)
        binding.shimmerRecyclerView.showShimmerAdapter()
        // Creates the socket and joins the "loungepage" channel; onSocketRecieveEvent later
        // accepts only messages whose room is "loungepage_" plus the current event id.
        socket = socketVm.createSocket()
        roomSocket = RoomSocket(
            socket!!,
            "loungepage", ""
        )
        roomSocket!!.joinChannel()
    }

    /**
     * Span count follows orientation only: 2 columns in landscape and 1 in portrait, whether or
     * not CommonUtils2 reports a tablet. The four branches cover every combination, so
     * layoutManager is always assigned before use.
     */
    fun configureGrid() {
        if (CommonUtils2.isTablet(contextToPass) && isLandscape) {
            layoutManager = GridLayoutManager(contextToPass, 2)
        } else if (CommonUtils2.isTablet(contextToPass) && !isLandscape) {
            layoutManager = GridLayoutManager(contextToPass, 1)
        } else if (!CommonUtils2.isTablet(contextToPass) && isLandscape) {
            layoutManager = GridLayoutManager(contextToPass, 2)
        } else if (!CommonUtils2.isTablet(contextToPass) && !isLandscape) {
            layoutManager = GridLayoutManager(contextToPass, 1)
        }
        binding.shimmerRecyclerView.layoutManager = layoutManager
    }

    /**
     * Releases what onViewCreated and onStart set up: the view model's disposables, the socket
     * channel, the EventBus registration and the local disposables.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tablesRequested = false
        loungeVm.disposables.clear()
        roomSocket?.leaveChannel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        disposables.clear()
        // The timer stops with the view. Refresh and a new view build a new one because this one
        // cannot be reused.
        refreshTimer?.cancel()
    }

    /**
     * The check matters because onStart runs again while the fragment stays registered until
     * onDestroyView, and EventBus throws when the same subscriber registers twice.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Redraws every row when the hour or timezone format changes; all other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        if (event?.key == "CHANGE_IN_HR_FORMAT" || event?.key == "CHANGE_IN_TIMEZONE_FORMAT") {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Removes one user from one table when both ids are present. singleOrNull gives null for no
     * match or for a duplicated table id, and indexOf(null) then gives -1, so only a table found
     * exactly once is changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoungeTableRequest?) {
        val tableId = event?.loungeTableId ?: ""
        if (tableId.isEmpty()) return

        val userId = event?.userId ?: ""
        if (userId.isEmpty()) return

        var item: LoungeTablesItem? = null
        val pos = try {
            item = tables.singleOrNull {
                it?.id != null && it.id == tableId
            }
            tables.indexOf(item)
        } catch (e: Exception) {
            -1
        }

        // Removing and re-inserting at pos keeps the row order, and notifyItemChanged redraws only
        // that row.
        if (pos != -1 && item != null && item.channelUsers != null && item.channelUsers!!.size > 0) {
            val channelUserItem = item.channelUsers?.singleOrNull { it?.userId == userId }
            if (channelUserItem != null) {
                item.channelUsers?.remove(channelUserItem)
                tables.removeAt(pos)
                tables.add(pos, item)
                adapter?.notifyItemChanged(pos)
            }
        }
    }

    /**
     * Rebuilds the socket and channel if either is missing, reconnects and rejoins when the socket
     * has dropped, then clears callStarted so a later join can open a call again.
     */
    override fun onResume() {
        super.onResume()
        if (socket == null) {
            socket = socketVm.createSocket()
        }

        if (roomSocket == null) {
            roomSocket = RoomSocket(
                socket!!,
                "loungepage", ""
            )
        }

        if (roomSocket?.socket != null && !roomSocket!!.socket!!.connected()) {
            roomSocket?.socket?.connect()
            roomSocket?.joinChannel()
        }
        callStarted = false
    }

    /**
     * Set when a video call is launched from a join message, so further joins do not open a second
     * call; cleared in onCreateView, onResume and when the logged-in user leaves.
     */
    @JvmField var callStarted = false

    /**
     * Returns the shared preferences holder, creating and initialising it on first use.
     */
    private fun appPrefs(context: Context): AppPrefs? {
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            // The preferences file name joins "TORRITRA_APP_", the app_name string and
            // Store.prefsSuffix; mode 0 is Context.MODE_PRIVATE.
            AppPrefs.instance?.sharedPreferences = context.getSharedPreferences(
                "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + "_" + Store.prefsSuffix,
                0
            )
        }
        return AppPrefs.instance
    }

    /**
     * Parses each socket message as SocketResponse and drops it unless its room is "loungepage_"
     * plus the current event id and it carries data. Actions starting with "join" or "leave", in
     * any letter case, update the matching table's channelUsers; any other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketRecieveEvent(event: SocketEvent?) {
        println("Socket ${LoungeFragment::class.java.simpleName} -> ${event?.message}")
        val res = Gson().fromJson(event?.message.toString(), SocketResponse::class.java) ?: return

        val loungepage = "loungepage_${EventIdProvider.instance.getEventId()}"
        if (res.room != loungepage) {
            return
        }
        val socketResponseData = res.data ?: return
        val event = if (!socketResponseData.action.isNullOrEmpty())
            socketResponseData.action.toString() else ""
        val userName = if (!socketResponseData.user?.userName.isNullOrEmpty()) {
            res.data!!.user!!.userName
        } else {
            ""
        }
        // A join adds the user at the front of the table's list only if their userId is not there
        // yet, so a repeated join message changes nothing.
        if (event.startsWith("join", true)) {
            val user = socketResponseData.user
            if (user != null && user.userData != null) {
                val item = user.userData!!
                val tableId = item.tableId
                val userId = user.userId
                // The table id comes from the user's userData, and a table that is not in the
                // loaded pages is left alone.
                val item1: LoungeTablesItem? = if (tables.isNotEmpty()) {
                    try {
                        tables.singleOrNull {
                            it?.id != null && it.id == tableId
                        }
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                if (item1 != null) {
                    if (!item1.channelUsers!!.any {
                            userId == it.userId
                        }) {
                        // Example: with PartnerId 12 and table sourceId 12, the logged-in user
                        // joining gets exhibitorId "12"; any other user or table gets an empty
                        // string.
                        val partnerId = AppPrefs.getInstance(requireContext())?.getInt("PartnerId", 0) ?: 0
                        // Only the table's own partner gets the exhibitor id attached
                        val exhibitorId = if (partnerId != 0 && item1.sourceId != 0 && item1.sourceId == partnerId) {
                            if (userId == (AppPrefs.getInstance(requireContext())
                                    ?.getString("LoggedInUSerMongoId", "") ?: "")
                            ) {
                                item1.sourceId.toString()
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                        item1.channelUsers?.add(
                            0,
                            ChannelUsersItem(
                                firstName = item.firstName,
                                lastName = item.lastName,
                                loungeTableId = item.tableId,
                                designation = item.designation,
                                profilePictures = ProfilePictures(
                                    item.profilePictures?.thumb,
                                    item.profilePictures?.original
                                ),
                                organisationName = item.organisation,
                                userId = user.userId,
                                channelUserExhibitorId = exhibitorId
                            )
                        )
                        val pos = tables.indexOf(item1)
                        adapter?.notifyItemChanged(pos)
                        // Looks for the logged-in user at this table by substring match on the
                        // stored id; no match or several matches make found!! throw, which the
                        // catch logs and turns into null.
                        val selfUser: ChannelUsersItem? = try {
                            val found = item1.channelUsers?.singleOrNull {
                                it?.userId != null && it.userId.contains(
                                    appPrefs(requireContext())!!.getString("LoggedInUSerMongoId", "") ?: ""
                                )
                            }
                            found!!
                        } catch (e: Exception) {
                            Log.e(LoungeFragment::class.java.simpleName, e.message.toString())
                            null
                        }
                        if (selfUser != null) {
                            // A call opens only when the logged-in user sits with at least one
                            // other user and no call was started yet; e.g. you plus one other
                            // gives size 2 and launches VideoCallActivity with the table id and
                            // the whole table item.
                            if ((item1.channelUsers?.size ?: 0) > 1 && !callStarted) {
                                callStarted = true

                                val intent = Intent(contextToPass, VideoCallActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                intent.putExtra("camefrom", "LOUNGE")
                                intent.putExtra("LOUNGE_ID", tableId)
                                intent.putExtra("LOUNGE_DATA", item1)
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        } else if (event.startsWith("leave", true)) {
            val user = res.data!!.user
            if (user != null && user.userData != null) {
                val item = user.userData!!
                val userId = user.userId
                val tableId = item.tableId
                var item1: LoungeTablesItem? = null
                var pos = -1
                if (tables.isNotEmpty()) {
                    try {
                        item1 = tables.singleOrNull {
                            it?.id != null && it.id == tableId
                        }
                        pos = tables.indexOf(item1)
                    } catch (e: Exception) {
                    }
                }
                // A leave by the logged-in user clears callStarted even when the table is not
                // among the loaded pages.
                if (userId == appPrefs(requireContext())?.getString("LoggedInUSerMongoId", "")) {
                    callStarted = false
                }
                if (item1 != null) {
                    if (item1.channelUsers != null && item1.channelUsers!!.size > 0) {
                        val channelUser = item1.channelUsers!!.singleOrNull {
                            it?.userId == userId
                        }
                        if (channelUser != null) {
                            // If the leaving user has an exhibitor id and is the only such user,
                            // the table's whole list is cleared; otherwise only that user goes.
                            // Example: with A as exhibitor plus B and C, A leaving empties the
                            // table and B leaving removes only B.
                            val filtered = item1.channelUsers!!.filter {
                                !(it?.channelUserExhibitorId.isNullOrEmpty())
                            }
                            val isExhibitor = !(channelUser.channelUserExhibitorId.isNullOrEmpty())

                            if (filtered.isNotEmpty()) {
                                if (filtered.size == 1 && isExhibitor) {
                                    item1.channelUsers?.clear()
                                } else {
                                    item1.channelUsers?.remove(channelUser)
                                }
                            } else {
                                item1.channelUsers?.remove(channelUser)
                            }
                        }
                    }
                    // The table is put back at the same index and redrawn even when no user was
                    // removed.
                    tables.removeAt(pos)
                    tables.add(pos, item1)
                    adapter?.notifyItemChanged(pos)
                }
            }
        }
    }

    /**
     * Sends currentPage with a limit of 10 and the active-only flag; input and feature are fixed.
     * The response observer is added only on the first call per view; it re-enables swipe refresh,
     * hides the shimmer and passes the value to ResponseObserver5.
     */
    fun fetchTables(showActive: Boolean) {
        val request = LoungeRequest()
        request.input = ""
        request.feature = listOf("")
        request.showActiveTables = showActive
        request.limit = 10
        request.currentPage = currentPage

        loungeVm.fetchLounge(
            isNetworkConnected(activityToPass),
            Request(Payload(request))
        )

        if (tablesRequested) {
            println("Error room2")
        } else {
            tablesRequested = true
            loungeVm.loungeResponse.observe(viewLifecycleOwner) {
                binding.swipeRefreshLayout.isEnabled = true
                binding.shimmerRecyclerView.hideShimmerAdapter()
                ResponseObserver5(this, 0).onChanged(it)
            }
        }

        // On an error the local disposables are cleared and the shimmer is hidden, so the
        // placeholders do not stay on screen.
        loungeVm.loungeError.observe(viewLifecycleOwner) {
            disposables.clear()
            binding.shimmerRecyclerView.hideShimmerAdapter()
        }
    }

    /**
     * view!! throws on a null view; only the search and filter ids are handled, and any other id
     * does nothing.
     */
    override fun onClick(view: View?) {
        val id = view!!.id
        if (id == R.id.imgSearch) {
            val i = Intent(componentContext, SearchActivity::class.java)
            i.putExtra("camefrom", LoungeFragment::class.simpleName)
            startActivity(i)
        } else if (id == R.id.imgFilter) {
            // The filter button stays disabled until the ROOM_ORGANISATION request answers with a
            // response or an error. The list, tags and paging are reset first, and FilterFragment
            // opens 200 ms later with the current active-only flag.
            binding.imgFilter.isEnabled = false
            binding.imgFilter.isClickable = false
            filterPending = false
            if (tables.isNotEmpty()) tables.clear()
            currentPage = 1
            offset = 0
            isLoading = false
            isRefreshing = false
            tags = ArrayList()
            val request = UserInteractionRequest()
            request.input = ""
            userInteractionVm.sendInteraction(
                isNetworkConnected(requireContext()),
                Request(Payload(request)), "ROOM_ORGANISATION"
            )
            userInteractionVm.interactionResponse.observe(viewLifecycleOwner) {
                binding.imgFilter.isEnabled = true
                binding.imgFilter.isClickable = true
            }
            userInteractionVm.error.observe(viewLifecycleOwner) {
                binding.imgFilter.isEnabled = true
                binding.imgFilter.isClickable = true
            }
            Handler(Looper.getMainLooper()).postDelayed({
                FilterFragment.newInstance(showActiveTables)
                    .show(childFragmentManager, "FilterFragment")
            }, 200L)
        }
    }


    /**
     * Cleared in onCreateView and each time the filter button is pressed.
     */
    @JvmField var filterPending = false

    /**
     * Sets the orientation flag either way and rebuilds the grid layout manager, without fetching
     * the tables again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
        configureGrid()
    }

    // The scroll dispatcher's (kind 21) end-of-list flag. This screen pages through its own scroll
    // listener, so the flag stays false.
    @JvmField var isLastPage = false
}
