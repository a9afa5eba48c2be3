/*
 * Shows a grid of rooms with a live-room carousel above it, a sponsored banner, search, filter and
 * sort controls, and a socket notification channel. onViewCreated reads the arguments, joins the
 * channel, resets paging and then either calls fetchLiveRooms alone (opened from
 * HappeningNowFragment) or calls fetchAllRooms and then fetchNonLiveRooms. Each fetch builds a
 * RoomRequest from shared state (organisationIds, selectedDateRange, sortOrder, pageNumber) and
 * passes it to RoomViewModel.loadRooms; the first fetch after a view is created also attaches the
 * result and error observers, guarded by flags. The filter and sort callbacks reset pageNumber,
 * hasMoreRooms, loadedCount and rooms before fetching again, so results restart from page one.
 * EventBus registration follows onStart and onStop, and updateEmptyState picks the visible
 * container once data has arrived.
 */
package app.lounge

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.Tags
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.models.userinteraction.OrganisationListItem
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.socket.SocketViewModel
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.search.SearchActivity
import com.torritra.viewmodels.room.RoomViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import databinding.RoomsMainBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import app.observers.BaseActivity as BaseBindingActivity
import app.bottomsheet.RoomJoinBottomSheet
import app.bottomsheet.SortBottomSheet
import app.bottomsheet.RoomFilterBottomSheet
import app.bottomsheet.RoomFilterListener
import app.blockedusers.ui.ViewUtils
import app.events.MessageEvent
import app.events.ScrollLockEvent
import app.socket.SocketChannel
import app.socket.SocketEvent
import app.socket.SocketResponse
import app.sponsor.StateCallPresenter
import app.ui.CommonUtils2 as DeviceUtils
import app.theme.ThemeColors
import app.network.ViewFactory
import app.events2.RefreshListener
import app.listeners.SortListener
import config.EventIdProvider
import androidx.core.content.ContextCompat
import callbacks.ScrollStateListener as ScrollLockListener
import app.lounge2.RoomListAdapter
import app.scroll.RoomsScrollListener
import org.greenrobot.eventbus.EventBus

/**
 * Implements View.OnClickListener so the search field, filter icon and sort icon share one
 * onClick, which branches on the view id.
 */
class RoomsFragment : HiltBaseFragment2(), View.OnClickListener {
    /**
     * Backing field for isLastPage. The filter and sort callbacks set it to false together with
     * the other paging resets.
     */
    @JvmField var hasMoreRooms: Boolean = false
    /**
     * Backing field for resetSort. Only onSortChanged sets it, to true, and nothing in this class
     * sets it back to false.
     */
    @JvmField var sortReset: Boolean=false
    /**
     * Callers check ::roomsAdapter.isInitialized before notifying, because a filter or format
     * event can arrive before the list has been built.
     */
    lateinit var roomsAdapter: RoomListAdapter
    /**
     * Set to false in onCreateView and again each time the filter icon is tapped.
     */
    var filterApplied: Boolean = false
    /**
     * Created in onViewCreated. leaveChannel is called in onDestroyView, onDestroy and onDetach,
     * so it can run more than once per lifecycle.
     */
    private var socketListener: SocketChannel?=null
    /**
     * Handed to StateCallPresenter.startAdsRotation in onViewCreated to drive the sponsored
     * banner.
     */
    private var adsTimer: Timer?=null
    /**
     * Captured in onCreateView with requireActivity and exposed read-only through hostActivity.
     */
    private lateinit var activity: Activity
    /**
     * Inflated in onCreateView, so every method that touches a view must run after onCreateView
     * and before the view is destroyed.
     */
    lateinit var binding: RoomsMainBinding
    /** The live-room carousel and the all-rooms list, as LiveRoomObserver reads them. */
    val layoutReceptionMainBinding get() = binding
    val hostActivity: Activity get() = activity
    /** Set once the last page of rooms is in (the scroll paging stops on it). */
    var isLastPage: Boolean
        get() = hasMoreRooms
        set(value) { hasMoreRooms = value }
    /**
     * Read and write alias of sortReset.
     */
    var resetSort: Boolean
        get() = sortReset
        set(value) { sortReset = value }
    /**
     * Set to two columns in onViewCreated. onConfigurationChanged replaces it whenever the
     * orientation changes.
     */
    private lateinit var layoutManager: GridLayoutManager
    var timer: Timer? = null
    /**
     * Not scheduled anywhere in this class. AutoScrollTask carries the page index, rooms and pager
     * it works on.
     */
    var autoScrollTask: AutoScrollTask?=null
    /**
     * onViewCreated only sets this to true. onConfigurationChanged sets it both ways.
     */
    private var isLandscape: Boolean = false
    /**
     * Each flag guards one LiveData: roomsObserved guards roomError, roomsResponseObserved guards
     * roomsResult, liveRoomsObserved guards roomsRefreshResult and socketObserved guards
     * roomsError.
     */
    private var roomsObserved: Boolean = false
    private var roomsResponseObserved: Boolean = false
    private var liveRoomsObserved: Boolean = false
    private var socketObserved: Boolean = false
    /**
     * Reset to 0 in onViewCreated, on filter apply and on sort change.
     */
    @JvmField var loadedCount = 0
    /**
     * viewModels() scopes these to this fragment, so they survive view recreation but not the
     * fragment itself.
     */
    private val roomViewModel: RoomViewModel by viewModels()
    val userInteractionViewModel : UserInteractionViewModel by viewModels()
    /**
     * -1 means no sort has been picked. While it stays -1, the live and all-rooms requests keep
     * sort 1 and the non-live request sends no sort.
     */
    private var sortOrder = -1
    /**
     * Only fetchNonLiveRooms sends this page number; the live and all-rooms requests always ask
     * for page 1.
     */
    @JvmField var pageNumber = 1
    /**
     * Cleared on view creation, on filter apply and on sort change, before a new page 1 is
     * fetched.
     */
    @JvmField var rooms: ArrayList<RoomsItem> = arrayListOf()
    @JvmField var tags: ArrayList<Tags> = arrayListOf()
    /**
     * The ids chosen in the filter sheet. Each fetch resolves them against organisations into
     * selectedOrganisations.
     */
    @JvmField var organisationIds: ArrayList<String> = arrayListOf()
    /**
     * When non-empty, each fetch reads index 0 as the start and index 1 as the end, in
     * milliseconds held as strings. A one-element list throws IndexOutOfBoundsException, and
     * non-numeric text throws NumberFormatException.
     */
    @JvmField var selectedDateRange = ArrayList<String>()
    /** The filter sheet's date range callback fills the same list. */
    val selectedRoomsDateForFilter get() = selectedDateRange
    /**
     * The list each fetch searches by id when resolving organisationIds.
     */
    @JvmField var organisations: ArrayList<OrganisationListItem> = arrayListOf()
    /**
     * Cleared and refilled by every fetch before it is set as organisationName on the request.
     */
    private var selectedOrganisations: ArrayList<OrganisationListItem> = arrayListOf()
    /**
     * Taken from the "camefrom" argument. It decides the live-only layout and whether the title
     * and the join sheet show.
     */
    @JvmField var cameFrom: String = ""
    /**
     * Taken from the "ROOM_ID" argument. When set, and when cameFrom is
     * "ViewAllNavigationActivity", updateEmptyState opens the join sheet for this room.
     */
    private var roomId:String=""
    /**
     * Column count used only for tablets in landscape.
     */
    val spanCount = 5;
    private val socketViewModel:SocketViewModel by viewModels()
    private val stateCallViewModel:StateCallViewModel by viewModels()
    /**
     * Never reset in this class, so the join sheet opens at most once per fragment instance, even
     * across view recreation.
     */
    private var isFirstLoad = true;

    /**
     * Shows the rooms container when either list's adapter has items, and the no-data container
     * otherwise. It hides the shimmer in every branch. For example, with 0 items in rvRooms and 3
     * in rvLiveRooms, the second branch shows roomsContainer.
     */
    fun updateEmptyState() {
        binding.layoutNoData.imgNoData.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_empty_room
            )
        )
        binding.layoutNoData.txtNoDataTitle.text =
            resources.getString(R.string.NO_ROOMS_ARE_AVAILABLE)
        binding.layoutNoData.txtNoDataMessage.text = resources.getString(R.string.KINDLY_CHECK_BACK_LATER)
        // A null adapter counts as empty, so the check falls through to the live-rooms list.
        if (binding.rvRooms.adapter != null && binding.rvRooms.adapter!!.itemCount > 0) {
            binding.noDataContainer.visibility = View.GONE
            // hideShimmerAdapter is called only while the shimmer is visible, then the view is
            // hidden regardless.
            if(binding.shimmerRooms.visibility== View.VISIBLE)
                binding.shimmerRooms.hideShimmerAdapter()
            binding.shimmerRooms.visibility = View.GONE
            binding.roomsContainer.visibility = View.VISIBLE
        } else if (binding.rvLiveRooms.adapter != null && binding.rvLiveRooms.adapter!!.itemCount > 0) {
            binding.noDataContainer.visibility = View.GONE
            if(binding.shimmerRooms.visibility== View.VISIBLE)
                binding.shimmerRooms.hideShimmerAdapter()
            binding.shimmerRooms.visibility = View.GONE
            binding.roomsContainer.visibility = View.VISIBLE
        } else {
            binding.roomsContainer.visibility = View.GONE
            if(binding.shimmerRooms.visibility== View.VISIBLE)
                binding.shimmerRooms.hideShimmerAdapter()
            binding.shimmerRooms.visibility = View.GONE
            binding.noDataContainer.visibility = View.VISIBLE
        }
        // Runs after the container choice on every call, but isFirstLoad lets the sheet open only
        // on the first qualifying call.
        if(roomId.isNotEmpty() && cameFrom=="ViewAllNavigationActivity") {
            if(isFirstLoad){
                isFirstLoad=false
                val roomBottomSheet = RoomJoinBottomSheet(null, roomId)
                roomBottomSheet.show(
                    (activity as FragmentActivity).supportFragmentManager,
                    RoomJoinBottomSheet.TAG
                )
            }
        }
    }
    /**
     * Requests live rooms: page 1, limit 10, sort 1 unless sortOrder overrides it, narrowed by
     * organisation and date when those are set.
     */
    fun fetchLiveRooms(){
        val roomRequest = RoomRequest()
        roomRequest.showLive = "YES"
        roomRequest.page = 1
        roomRequest.limit = 10
        roomRequest.sort = 1
        // For each selected id, the first organisation whose id contains it is added, and the
        // break stops the inner scan at that match. Two ids matching the same organisation add it
        // twice, and a null organisation id throws through !!.
        if (organisationIds.isNullOrEmpty().not()) {
            selectedOrganisations.clear()
            for (a in 0 until organisationIds.size) {
                for (i in 0 until organisations.size) {
                    if (organisations.get(i).id!!.contains(organisationIds[a])) {
                        selectedOrganisations.add(organisations.get(i))
                        break
                    }
                }
            }
            roomRequest.organisationName = selectedOrganisations
        }
        if (selectedDateRange.isNullOrEmpty().not()) {
            roomRequest.roomStartMilli = selectedDateRange[0].toLong()
            roomRequest.roomEndMilli = selectedDateRange[1].toLong()
        }

        // A chosen sort replaces the default 1 set above.
        if(sortOrder!=-1) roomRequest.sort = sortOrder
        val payload = Payload(roomRequest)
        val request =
            Request(payload)
        // The load starts before the observers below are attached. LiveData hands its current
        // value to an observer once it becomes active, so a result that lands first is not lost.
        roomViewModel.loadRooms(ViewFactory.isNetworkConnected(requireContext()), request)
        // The flags keep repeated fetches from adding another observer to the same LiveData. The
        // owner is the view lifecycle, so the observer is removed when the view is destroyed.
        // The flags are reset in onDestroyView and onViewCreated.
        if(!roomsResponseObserved) {
            roomsResponseObserved = true
            // Whichever fetch runs first after view creation sets the flag, so only its observer
            // instance is attached. On the normal path fetchAllRooms runs first and attaches
            // LiveRoomObserver(this, 1) and ViewModelObserver(this, 2); from HappeningNowFragment
            // it is LiveRoomObserver(this, 0) and ViewModelObserver(this, 0).
            roomViewModel.roomsResult.observe(viewLifecycleOwner, LiveRoomObserver(this, 0))
        }
        if(!roomsObserved) {
            roomsObserved = true
            roomViewModel.roomError.observe(viewLifecycleOwner, ViewModelObserver(this, 0))
        }
    }
    /**
     * Builds the same request fields as fetchLiveRooms, including showLive "YES" and page 1. It
     * differs only in the integer passed to the observers it attaches.
     */
    fun fetchAllRooms(){
        val roomRequest = RoomRequest()
        roomRequest.showLive = "YES"
        roomRequest.page = 1
        roomRequest.limit = 10
        roomRequest.sort = 1
        if (organisationIds.isNullOrEmpty().not()) {
            selectedOrganisations.clear()
            for (a in 0 until organisationIds.size) {
                for (i in 0 until organisations.size) {
                    if (organisations.get(i).id!!.contains(organisationIds[a])) {
                        selectedOrganisations.add(organisations.get(i))
                        break
                    }
                }
            }
            roomRequest.organisationName = selectedOrganisations
        }
        if (selectedDateRange.isNullOrEmpty().not()) {
            roomRequest.roomStartMilli = selectedDateRange[0].toLong()
            roomRequest.roomEndMilli = selectedDateRange[1].toLong()
        }

        if(sortOrder!=-1) roomRequest.sort = sortOrder
        val payload = Payload(roomRequest)
        val request =
            Request(payload)
        roomViewModel.loadRooms(ViewFactory.isNetworkConnected(requireContext()), request)
        if(!roomsResponseObserved) {
            roomsResponseObserved = true
            roomViewModel.roomsResult.observe(viewLifecycleOwner, LiveRoomObserver(this, 1))
        }
        if(!roomsObserved) {
            roomsObserved = true
            roomViewModel.roomError.observe(viewLifecycleOwner, ViewModelObserver(this, 2))
        }
    }
    /**
     * Requests non-live rooms for the current pageNumber with limit 10. The sort is sent only when
     * one has been chosen. Results and errors arrive on roomsRefreshResult and roomsError, under
     * their own flags.
     */
    fun fetchNonLiveRooms(){
        val roomRequest = RoomRequest()
        roomRequest.showLive = "NO"
        roomRequest.page = pageNumber
        roomRequest.limit = 10
        // The shimmer placeholder shows only for page 1, so later pages load without it.
        if(pageNumber==1) {
            binding.shimmerRooms.visibility = View.VISIBLE
            binding.shimmerRooms.setDemoLayoutReference(R.layout.contest_fragment_row_item_shimmer)
            binding.shimmerRooms.showShimmerAdapter()
        }
        if (organisationIds.isNullOrEmpty().not()) {
            selectedOrganisations.clear()
            for (a in 0 until organisationIds.size) {
                for (i in 0 until organisations.size) {
                    if (organisations.get(i).id!!.contains(organisationIds[a])) {
                        selectedOrganisations.add(organisations.get(i))
                        break
                    }
                }
            }
            roomRequest.organisationName = selectedOrganisations
        }
        if (selectedDateRange.isNullOrEmpty().not()) {
            roomRequest.roomStartMilli = selectedDateRange[0].toLong()
            roomRequest.roomEndMilli = selectedDateRange[1].toLong()
        }

        if(sortOrder!=-1) roomRequest.sort = sortOrder
        val payload = Payload(roomRequest)
        val request =
            Request(payload)
        roomViewModel.loadRooms(ViewFactory.isNetworkConnected(requireContext()), request)

        if(!liveRoomsObserved) {
            liveRoomsObserved = true
            roomViewModel.roomsRefreshResult.observe(viewLifecycleOwner, ViewModelObserver(this, 1))
        }


        if(!socketObserved) {
            socketObserved = true
            // The same ViewUpdateRunnable class also observes the organisation response in
            // onClick, with argument 1.
            roomViewModel.roomsError.observe(viewLifecycleOwner, ViewUpdateRunnable(this, 0))
        }

    }
    /**
     * Only stores the manager. The caller must still assign it to rvRooms, as
     * onConfigurationChanged does.
     */
    fun setLayoutManager(layoutManager: GridLayoutManager) {
        this@RoomsFragment.layoutManager = layoutManager
    }
    /**
     * Branches on the clicked view's id. A null view throws through v!!.
     */
    override fun onClick(v: View?) {
        // On click of search option....
        if (v!!.id == R.id.edtTxtSearch) {
            // Opens search and passes this fragment's simple class name as "camefrom".
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("camefrom", RoomsFragment::class.simpleName)
            startActivity(intent)
        }else if (v!!.id == R.id.imgFilter) {
            // The icon stays disabled after this tap; this method never enables it again.
            binding.layoutSearchBar.imgFilter.isEnabled = false
            binding.layoutSearchBar.imgFilter.isClickable = false
            filterApplied = false
            tags = ArrayList()
            val userInteractionRequest = UserInteractionRequest()
            userInteractionRequest.input = ""
            val payload = Payload(userInteractionRequest)
            val request = Request(payload)
            // Asks for the organisation list with an empty input under the "ROOM_ORGANISATION"
            // key. The sheet opens 200 ms later whether or not the response has arrived.
            userInteractionViewModel.sendInteraction(
                ViewFactory.isNetworkConnected(requireContext()),
                request,
                "ROOM_ORGANISATION"
            )
            // The owner is the activity, not the view lifecycle, so these observers outlive this
            // view. No flag guards them, so each tap adds another pair.
            userInteractionViewModel.interactionResponse.observe(requireActivity(), ViewUpdateRunnable(this,1))
            userInteractionViewModel.error.observe(requireActivity(), LiveRoomObserver(this,2))
            Handler(Looper.getMainLooper()).postDelayed({
                val roomsFilterBottomSheet = RoomFilterBottomSheet()
                roomsFilterBottomSheet.isCancelable=true
                roomsFilterBottomSheet.setRoomFilterListener(object : RoomFilterListener {
                    override fun onRoomFilterApply(
                        organisationIds: ArrayList<String>,
                        selectedDateRange: ArrayList<String>
                    ) {
                        // The sheet's lists replace the fragment's own, and paging goes back to
                        // page one before any fetch.
                        this@RoomsFragment.organisationIds = organisationIds
                        this@RoomsFragment.selectedDateRange = selectedDateRange
                        this@RoomsFragment.pageNumber = 1
                        this@RoomsFragment.hasMoreRooms = false
                        this@RoomsFragment.loadedCount = 0

                        this@RoomsFragment.rooms.clear()

                        // In demo mode the paging state has already been reset, but no fetch runs;
                        // the prompt is shown instead.
                        if((requireActivity() as BaseBindingActivity<*>).isDemoMode()){
                            (requireActivity() as BaseBindingActivity<*>).promptDemoMode()
                        }else {
                            // Notifying after rooms.clear() empties the visible rows before new
                            // data arrives, and the swipe indicator is stopped.
                            if (::roomsAdapter.isInitialized) {
                                binding.swipeRefresh.isRefreshing = false
                                roomsAdapter.notifyDataSetChanged()
                            }
                            // All three fetches run here, but their observer flags are already
                            // set, so each one only starts a load.
                            fetchLiveRooms()
                            fetchAllRooms()
                            fetchNonLiveRooms()
                        }
                    }

                })
                roomsFilterBottomSheet.show(childFragmentManager, RoomFilterBottomSheet.TAG)
            }, 200)
        } else if (v!!.id == R.id.imgSort) {
            // The sheet gets the current sortOrder as text, which is "-1" when nothing has been
            // chosen.
            val sortBottomSheet = SortBottomSheet(
                RoomsFragment::class.simpleName.toString(),
                sortOrder.toString(),
                object : SortListener {
                    override fun onSortChanged(sort: Int) {
                        this@RoomsFragment.sortOrder = sort
                        this@RoomsFragment.pageNumber = 1
                        this@RoomsFragment.hasMoreRooms = false
                        this@RoomsFragment.loadedCount = 0
                        this@RoomsFragment.sortReset = true
                        this@RoomsFragment.rooms.clear()
                        // A sort change reloads the all-rooms and non-live lists but not the
                        // live-only fetch.
                        fetchAllRooms()
                        fetchNonLiveRooms()
                    }

                }
            )

            sortBottomSheet.show(childFragmentManager, SortBottomSheet.TAG)
            // Disabled for 200 ms so a quick second tap cannot open another sort sheet.
            binding.layoutSearchBar.imgSort.isEnabled = false
            Handler(Looper.getMainLooper()).postDelayed({
                binding.layoutSearchBar.imgSort.isEnabled = true
            }, 200)
        }
    }
    /**
     * Column counts: tablet landscape 5 (spanCount), tablet portrait 3, phone landscape 4, phone
     * portrait 2. The four branches cover every combination.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (DeviceUtils.isTablet(requireContext()) && isLandscape) {
            setLayoutManager(GridLayoutManager(requireContext(), spanCount))

        } else if (DeviceUtils.isTablet(requireContext()) && isLandscape.not()) {
            setLayoutManager(GridLayoutManager(requireContext(), 3))
        } else if (DeviceUtils.isTablet(requireContext()).not() && isLandscape) {
            setLayoutManager(GridLayoutManager(requireContext(),4))
        } else if (DeviceUtils.isTablet(requireContext()).not() && isLandscape.not()) {
            setLayoutManager(GridLayoutManager(requireContext(),2))
        }
        // A new GridLayoutManager is set every time, so the grid rebinds at the new column count.
        binding.rvRooms.layoutManager = this@RoomsFragment.layoutManager
    }

    /**
     * Inflates with a null parent and attachToRoot false, then gives the filter lists fresh
     * instances, so a recreated view starts unfiltered.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_rooms_main,
                null,
                false
            )
        // requireActivity throws if the fragment is not attached to an activity.
        activity = requireActivity()
        tags = ArrayList()
        organisationIds = ArrayList()
        selectedDateRange = ArrayList()
        organisations = ArrayList()
        selectedOrganisations = ArrayList()
        filterApplied = false
        // Cancelled in onDestroyView. A cancelled java.util.Timer accepts no new tasks, so a fresh timer
        // comes only from the next onCreateView.
        adsTimer=Timer()
        return binding.root
    }

    /**
     * Also called from onDestroyView and onDetach; leaving here covers teardown that skips the
     * view path.
     */
    override fun onDestroy() {
        super.onDestroy()
        socketListener?.leaveChannel()
    }

    /**
     * Resets the observer flags so the next view attaches fresh observers to its own lifecycle. It
     * also clears the view model's disposables, cancels the banner timer, leaves the channel and
     * unregisters from EventBus.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        println( "OnDestroyView" )
        roomsResponseObserved = false
        liveRoomsObserved = false
        roomsObserved = false
        socketObserved = false
        roomViewModel.disposables.clear()
        adsTimer?.cancel()
        socketListener?.leaveChannel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        socketListener?.leaveChannel()
    }

    /**
     * A change to the hour format or the time zone redraws the rows so their times are formatted
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        if (event?.key == "CHANGE_IN_HR_FORMAT" || event?.key == "CHANGE_IN_TIMEZONE_FORMAT") {
            if(::roomsAdapter.isInitialized) roomsAdapter.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        super.onPause()
    }
    /**
     * Parses event.data's text with Gson into a SocketResponse and keeps only messages on this
     * event's notification channel. Malformed JSON makes fromJson throw, and nothing here catches
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketRecieveEvent(event: SocketEvent?){
        if (event?.data != null) {
            println("Socket response in room screen = ${event.data}")
            val response = Gson().fromJson(event.data.toString(), SocketResponse::class.java)
            if(response != null){
                // For an event id of 42 the channel compared against is "notification_42".
                val channel = "notification_${EventIdProvider.instance.getEventId()}"
                if(response.channel!=null && response.channel == channel) {
                    if (response.data != null) {
                        val params = if(!response.data!!.type.isNullOrEmpty()) response.data!!.type else ""
                        if(!params.isNullOrEmpty()) {
                            params.contains("ROOM_STARTED_MODERATOR", true)
                        }
                    }
                }
            }
        }
    }
    /**
     * The isRegistered check avoids a second register, which EventBus rejects with an exception.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * With onStart, this limits event delivery to the time the fragment is started.
     */
    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
    /**
     * Reads the arguments, joins the socket channel, resets paging and the observer flags, starts
     * the ad rotation, then fetches rooms and wires the search bar, scroll and refresh listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // A missing or null key leaves cameFrom or roomId at its earlier value.
            if (requireArguments().containsKey("camefrom") && requireArguments().get(
                    "camefrom"
                ) != null
            ) {
                cameFrom = requireArguments().getString("camefrom", "")
            }
            if (requireArguments().containsKey("ROOM_ID") && requireArguments().get(
                    "ROOM_ID"
                ) != null
            ) {
                roomId = requireArguments().getString("ROOM_ID", "")
            }
        }

        // Leaving before joining prevents a channel already joined on this socket from being
        // joined twice.
        socketListener = SocketChannel(
            socketViewModel.getSocket(),
            "notification",
            ""
        )
        socketListener!!.leaveChannel()
        socketListener?.joinChannel()
        // Reset here as well as in onDestroyView, so the first fetch below attaches its observers
        // to the new view lifecycle.
        roomsResponseObserved = false
        liveRoomsObserved = false
        roomsObserved = false
        socketObserved = false

        pageNumber = 1
        loadedCount = 0
        rooms.clear()
        // Uses adsTimer from onCreateView; onDestroyView cancels it.
        StateCallPresenter().startAdsRotation(viewLifecycleOwner,stateCallViewModel,requireActivity(), requireContext(), "ROOMS", binding.sponsorAdBanner.viewpagersponsoredBanner, adsTimer)

        if(resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            isLandscape=true

        binding.txtTitle.text = (requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("ROOMS")

        // Always starts at two columns, whatever the orientation. Only onConfigurationChanged
        // applies the other column counts.
        layoutManager = GridLayoutManager(activity, 2)
        binding.rvRooms.layoutManager = layoutManager
        ViewUtils.configure(0, false, binding.headerView)
        // Opened from HappeningNowFragment, only live rooms are fetched, behind a progress
        // indicator, with search and title hidden.
        if(cameFrom== HappeningNowFragment::class.java.simpleName){
            // A progress indicator is shown only when the host is MainActivity or
            // ViewAllNavigationActivity.
            if(activity is MainActivity){
                (activity as BaseBindingActivity<*>).showProgress(requireContext())
            }else if(activity is ViewAllNavigationActivity){
                (activity as BaseBindingActivity<*>).showProgress(requireContext())
            }
            fetchLiveRooms()
            binding.searchContainer.visibility=View.GONE
            binding.titleContainer.visibility=View.GONE
        }else{
            // Both fetches start together; fetchNonLiveRooms shows the same shimmer again for page
            // 1.
            binding.shimmerRooms.visibility = View.VISIBLE
            binding.shimmerRooms.setDemoLayoutReference(R.layout.contest_fragment_row_item_shimmer)
            binding.shimmerRooms.showShimmerAdapter()
            fetchAllRooms()
            fetchNonLiveRooms()
            binding.searchContainer.visibility=View.VISIBLE
            // Hosts that pass "ViewAllNavigationActivity" hide the title.
            if(cameFrom=="ViewAllNavigationActivity")
                binding.titleContainer.visibility=View.GONE
            else
                binding.titleContainer.visibility=View.VISIBLE
        }
        //Search Bar
        binding.layoutSearchBar.imgSort.visibility = View.VISIBLE
        // Gives the search bar a rounded background filled with the resolved primary colour, with
        // a white stroke one unit wide.
        binding.layoutSearchBar.llSearch.background = androidx.constraintlayout.motion.widget.RoundedDrawable.create(
            ThemeColors.resolveColorWithDefaults(
                requireContext(),
                getString(R.string.PRIMARY_COLOR)
            ), resources.getDimension(R.dimen._500sdp),
            0, ContextCompat.getColor(
                requireContext(),
                R.color.white
            ),1
        )

        binding.layoutSearchBar.edtTxtSearch.setOnClickListener(this)
        binding.layoutSearchBar.imgFilter.setOnClickListener(this)
        binding.layoutSearchBar.imgSort.setOnClickListener(this)
        binding.layoutSearchBar.edtTxtSearch.setText("")
        // Not focusable, so a tap reaches onClick and opens SearchActivity instead of raising a
        // keyboard.
        binding.layoutSearchBar.edtTxtSearch.isFocusable=false
        binding.layoutSearchBar.edtTxtSearch.isFocusableInTouchMode=false
        binding.layoutSearchBar.edtTxtSearch.isEnabled=true
        binding.layoutSearchBar.edtTxtSearch.isClickable=true
        binding.layoutSearchBar.imgFilter.visibility = View.GONE

        com.google.common.reflect.j(binding.nestedScrollView, ScrollStateHandler())
        // RoomsScrollListener receives the fragment itself, so it can read and update the paging
        // fields above.
        binding.nestedScrollView.setOnScrollChangeListener(RoomsScrollListener(this))
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.appColor
            )
        )
        // RefreshListener receives the fragment for pull-to-refresh.
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))
    }
    /**
     * Posts a ScrollLockEvent with enabled false while scrolling and enabled true at idle.
     */
    class ScrollStateHandler: ScrollLockListener{


        override fun onScrollStateChanged(scrolling: Boolean) {
            if(scrolling){
                println("Scroll state scrolling")
                val event = ScrollLockEvent()
                event.enabled = false
                EventBus.getDefault().post(event)
            }else{
                println("Scroll state idle")
                val event = ScrollLockEvent()
                event.enabled = true
                EventBus.getDefault().post(event)
            }
        }

    }
    /**
     * Runs on the Timer's thread, so run() hands the work to the UI thread through ActionRunnable.
     * A null activity throws inside the try block and is swallowed.
     */
    class AutoScrollTask(var activity: Activity?, @JvmField var pageIndex:Int, @JvmField val rooms:List<RoomsItem>, @JvmField var viewPager: ViewPager2?): TimerTask() {

        override fun run() {

            try {
                activity!!.runOnUiThread(ActionRunnable(this))
            }catch (e1: Exception){}
        }
    }
    companion object{
        const val NO_FLAGS = 0

        /** The rooms list opened from another screen: from is read back as cameFrom. */
        @JvmStatic
        fun newInstance(from: String): RoomsFragment {
            // Sets only "camefrom" and no "ROOM_ID", so fragments built this way never open the
            // join sheet.
            val fragment = RoomsFragment()
            fragment.arguments = Bundle().apply { putString("camefrom", from) }
            return fragment
        }
    }

    // The rooms' error and organisation observers read and set these
    @JvmField var isLoading = false
    @JvmField var canShowFilterSheet = false
}
