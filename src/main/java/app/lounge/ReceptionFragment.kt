/*
 * Builds the event's reception home screen: a welcome-video card, rotating ads and featured
 * sections for rooms, sessions, live sessions, leaderboard, speakers, meetings and exhibitors.
 * Each section is requested through its ViewModel, or for banners and live sessions straight from
 * the ViewModel's repository on RxJava, and results come back through LiveData to observer classes
 * built with this fragment and an integer code. Loading starts in onViewCreated. When the fragment
 * came from MainActivity and has not loaded yet, it waits instead for the "loadReception" string
 * on EventBus, and receptionLoaded records that this event path ran. A section whose mobile tab
 * label is empty is hidden instead of loaded. Observer flags are reset in onCreateView for each
 * new view, and onDestroyView clears every section ViewModel's disposables and leaves EventBus.
 */
package app.lounge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torritra.di.Store
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.eventbanner.EventBannerItem
import com.torritra.models.eventbanner.EventBannerRequest
import com.torritra.models.leaderboard.LeaderBoardRequest
import com.torritra.models.leaderboard.LeaderBoardUsersItem
import com.torritra.models.meeting.MeetingRequest
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SessionRequest
import com.torritra.models.speakers.SpeakerRequest
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorsItem
import com.torritra.models.welcomevideo.WelcomeItemModel
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.WelcomeVideoActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.viewmodels.eventbanner.EventBannerViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.leaderboard.LeaderBoardViewModel
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel
import com.torritra.viewmodels.meeting.MeetingJoinViewModel
import com.torritra.viewmodels.meeting.MeetingsViewModel
import com.torritra.viewmodels.room.RoomViewModel
import com.torritra.viewmodels.session.SessionViewModel
import com.torritra.viewmodels.speaker.SpeakerViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel
import com.torritra.exin2022.R
import databinding.HomeBinding
import java.lang.reflect.Type
import java.security.SecureRandom
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.observers.BaseActivity as BaseBindingActivity
import app.observers.CallbackDispatcher
import app.ui.AppPrefs
import app.ui.CommonUtils2
import app.ui.ViewModelResultConsumer
import app.theme.ThemeColors
import app.dispatch2.PayloadMapper
import app.dispatch2.ResponseMapper
import app.dispatch2.SwitchingMapper
import app.events.MessageEvent
import app.events.ScrollLockEvent
import callbacks.ScrollStateListener
import app.lounge.EventResponseObserver as SectionObserver
import app.lounge.ApiResponseObserver as SectionStateObserver
import app.lounge.FragmentResponseObserver as SectionListObserver
import app.lounge.RefreshListener as ReceptionRefreshListener
import app.blockedusers.ui.ViewUtils
import app.dorterex.adapter.DorteRexAdapter
import app.sponsor.StateCallPresenter
import api.response.mapper.EventBannerRepository
import network.NetworkUtils
import config.EventIdProvider
import androidx.core.content.ContextCompat
import analytics.StringBuilderHelper as PrefsNames
import analytics.AppPrefixHelper as PrefsOpener
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.CompositeDisposable

class ReceptionFragment : HiltFragmentWithActivity(), View.OnClickListener {

    private val eventBannerViewModel: EventBannerViewModel by viewModels()
    private val roomViewModel: RoomViewModel by viewModels()
    private val leaderBoardViewModel: LeaderBoardViewModel by viewModels()
    private val speakerViewModel: SpeakerViewModel by viewModels()
    private val meetingsViewModel: MeetingsViewModel by viewModels()
    /**
     * This holds the Lazy delegate itself, not a ViewModel; callers read .value, which creates the
     * MeetingInteractionViewModel in this fragment's store on first access.
     */
    val meetingInteractionViewModel = viewModels<MeetingInteractionViewModel>()

    private val exhibitorListViewModel: ExhibitorListViewModel by viewModels()

    /**
     * This asks the fragment's ViewModelStore for SessionViewModel under the default key, while
     * sessionLiveViewModel uses its own key, so the featured and live lists keep separate state.
     */
    private val sessionAgendaViewModel: SessionViewModel by viewModels()
    private val sessionLiveViewModel: SessionViewModel by lazy {
        ViewModelProvider(this).get("sessionLive", SessionViewModel::class.java)
    }
    /**
     * Also a Lazy delegate, read through .value like meetingInteractionViewModel.
     */
    val meetingJoinViewModel = viewModels<MeetingJoinViewModel>()


    val exhibitorAddBookMarkViewModel: ExhibitorAddBookMarkViewModel by viewModels()
    val exhibitorRemoveBookMarkViewModel:
            ExhibitorRemoveBookMarkViewModel by viewModels()

    private val stateCallViewModel: StateCallViewModel by viewModels()


    /**
     * Set from the "camefrom" argument only when that argument is non-empty. The value
     * "MainActivity" makes section loading wait for the loadReception event.
     */
    var cameFrom = ""
    @JvmField var agendaItems: ArrayList<AgendaItemItem> = ArrayList()
    var liveAgendaItems: ArrayList<AgendaItemItem> = ArrayList()
    var topLeaderboardUsers: ArrayList<LeaderBoardUsersItem> = ArrayList()
    private var selectedTab = ""
    @JvmField var binding: HomeBinding? = null

    var hostActivity: Activity? = null


    /**
     * Set once the agenda observers are attached, so repeated loadSessionAgenda calls (for example
     * on a time-zone change) do not attach another pair. The second to fourth flags do the same
     * for live sessions, meetings and exhibitors, and onCreateView resets those four for each new
     * view.
     */
    private var observersInitialised: Boolean = false
    private var observersInitialised2: Boolean = false
    private var observersInitialised3: Boolean = false
    private var observersInitialised4: Boolean = false
    private var observersInitialised5: Boolean = false

    /**
     * A tab-label string equal to this literal is treated like an empty one, and no welcome items
     * are parsed from it.
     */
    private val emptyJsonArray = "[[]]"
    private var welcomeTitle: String? = ""
    private var welcomeDescription: String? = ""
    private var welcomeThumb: String? = ""
    private var welcomeVideoType: String? = ""
    private var welcomeVideoLink: String? = ""
    /**
     * Copied from the first parsed welcome item. Only the value 1 shows the welcome card, and it
     * stays 0 while nothing has parsed.
     */
    private var welcomeHomeScreen = 0

    @JvmField var sliderTimer: Timer? = null
    /**
     * Cancelled in onDetach when set.
     */
    @JvmField var bannerTask: BannerTimerTask? = null
    /**
     * Replaced with a fresh Timer in each onCreateView, handed to the ads rotation in
     * onViewCreated and cancelled in onDetach.
     */
    private var refreshTimer: Timer? = null

    /**
     * Holds the ids handed out by nextUniqueId; it is cleared once all 800 have been used.
     */
    private val usedIds : ArrayList<Int> = ArrayList()
    /**
     * Source of the random offsets drawn by nextUniqueId.
     */
    private val random = SecureRandom()

    /**
     * Inflates the reception layout without a parent, starts a new refresh timer, reads the
     * arguments and returns the inflated root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflater: LayoutInflater = LayoutInflater.from(fragmentContext)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_reception_main, null, false
        )

        // Cancelling the old timer first means a recreated view does not leave the earlier timer
        // running beside the new one.
        refreshTimer?.cancel()
        refreshTimer = Timer()

        val bundle = this.arguments
        // When the argument is missing or empty, cameFrom keeps its previous value, which is
        // initially an empty string.
        if (bundle != null) {
            if (bundle.get("camefrom") != null) {
                if (bundle.getString("camefrom", "").isNotEmpty()) {
                    this.cameFrom = bundle.getString("camefrom", "")
                }
            }

        }
        this.hostActivity = activity
        // The flags are reset so the loaders attach observers again to the new viewLifecycleOwner.
        // LiveData drops the earlier owner's observers once that view is destroyed.
        this.observersInitialised = false
        this.observersInitialised2 = false
        this.observersInitialised3 = false
        this.observersInitialised4 = false

        return binding?.root!!
    }

    /**
     * Cancels section requests when the view goes away. clear() rather than dispose() leaves each
     * CompositeDisposable usable, so the same fragment-scoped ViewModels can take new
     * subscriptions when the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onStart, so no events arrive after the view is gone until
        // the next onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        roomViewModel.disposables.clear()
        leaderBoardViewModel.disposables.clear()
        eventBannerViewModel.disposables.clear()
        meetingsViewModel.disposables.clear()
        speakerViewModel.disposables.clear()
        sessionAgendaViewModel.disposables.clear()
        sessionLiveViewModel.disposables.clear()
        exhibitorListViewModel.disposables.clear()
    }

    /**
     * Stops the banner task and the refresh timer when the fragment leaves its activity. The null
     * checks skip fields that were never set.
     */
    override fun onDetach() {
        super.onDetach()
        if (bannerTask != null) {
            bannerTask!!.cancel()
        }
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
        }
    }

    /**
     * Receives plain String events on the poster's thread, which is EventBus's default mode. Only
     * "loadReception" acts, and only while cameFrom is "MainActivity" and receptionLoaded is
     * false. After one run, later events are ignored and onViewCreated loads the sections
     * directly.
     */
    @Subscribe
    fun onEvent(event: String) {
        println("Event: $event")
        if (event.equals("loadReception")) {
            if (cameFrom.equals("MainActivity") && !receptionLoaded) {
                loadEventBanner()
                // A section is hidden only when the host is a BaseBindingActivity with an empty
                // label for that section. With any other host the section is loaded.
                if (requireActivity() is BaseBindingActivity<*> &&
                    (requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("ROOMS")
                        .isEmpty()
                ) {
                    binding?.llRooms?.visibility = View.GONE
                } else {
                    loadRooms()
                }

                if (requireActivity() is BaseBindingActivity<*> &&
                    (requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("AGENDA")
                        .isEmpty()
                ) {
                    // An empty agenda label hides both featured-sponsor containers and skips both
                    // the featured and the live session requests.
                    binding?.llFeaturedSponsors?.visibility = View.GONE
                    binding?.llFeaturedSubSponsors?.visibility = View.GONE
                } else {
                    loadSessionAgenda()
                    loadLiveSessions()
                }

                if (requireActivity() is BaseBindingActivity<*> &&
                    (requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("LEADERBOARD")
                        .isEmpty()
                ) {
                    binding?.llLeaderboard?.visibility = View.GONE
                } else {
                    loadLeaderboard()
                }

                if (requireActivity() is BaseBindingActivity<*> &&
                    (requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("PEOPLE")
                        .isEmpty()
                ) {
                    binding?.llSpeakers?.visibility = View.GONE
                } else if (requireActivity() is MainActivity) {
                    if ((hostActivity as MainActivity).subsectionMetaNames.size >= 2) {
                        loadSpeakers()
                    } else if (((hostActivity as MainActivity).subsectionMetaNames)[0].equals(
                            "SPEAKERS"
                        )
                    ) {
                        loadSpeakers()
                    }
                }

                if (requireActivity() is BaseBindingActivity<*> &&
                    (requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("MEETINGS")
                        .isEmpty()
                ) {
                    binding?.llMyMeetins?.visibility = View.GONE
                } else {
                    loadMeetings()
                }


                // Exhibitors have no label check and are requested every time the sections load.
                loadFeaturedExhibitors()
                // Marking the load done also sends a recreated view down the immediate path in
                // onViewCreated.
                receptionLoaded = true
            }
        }
    }

    /**
     * Runs on the main thread because it touches adapters and views. An hour-format change only
     * rebinds the four session lists. A time-zone change re-requests agenda, live sessions and
     * meetings, because their requests carry the stored time zone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        if (event?.key.equals("CHANGE_IN_HR_FORMAT")) {
            binding?.rvFeaturedSessionCard?.adapter?.notifyDataSetChanged()
            binding?.rvFeaturedSessionList?.adapter?.notifyDataSetChanged()
            binding?.rvLiveSessionsCard?.adapter?.notifyDataSetChanged()
            binding?.rvLiveSessionsList?.adapter?.notifyDataSetChanged()
        } else if (event?.key.equals("CHANGE_IN_TIMEZONE_FORMAT")) {
            if (requireActivity() is BaseBindingActivity<*> &&
                (requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("AGENDA")
                    .isEmpty()
            ) {
                binding?.llFeaturedSponsors?.visibility = View.GONE
                binding?.llFeaturedSubSponsors?.visibility = View.GONE
            } else {
                loadSessionAgenda()
                loadLiveSessions()
            }
            // This is the same label test as the other sections, written with a negated
            // isNotEmpty: an empty meetings label hides the row.
            if (requireActivity() is BaseBindingActivity<*> &&
                !(requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("MEETINGS")
                    .isNotEmpty()
            ) {
                binding?.llMyMeetins?.visibility = View.GONE
            } else {
                loadMeetings()
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when an already registered subscriber registers again, and onStart can
        // run several times for one instance, so the registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.mainContainer?.visibility = View.VISIBLE

        // The session, leaderboard and live lists get a linear layout manager with first argument
        // 0, and the speakers list gets 1. The second argument is false for all of them.
        binding?.rvFeaturedSessionList?.let {
            ViewUtils.setLinearLayoutManager(0,
                false, it)
        }
        binding?.rvFeaturedLeaderboard?.let {
            ViewUtils.setLinearLayoutManager(0,
                false, it)
        }
        binding?.rvFeaturedSessionCard?.let {
            ViewUtils.setLinearLayoutManager(0,
                false, it)
        }
        binding?.rvLiveSessionsCard?.let {
            ViewUtils.setLinearLayoutManager(0,
                false, it)
        }
        binding?.rvFeaturedSpeakers?.let {
            ViewUtils.setLinearLayoutManager(1,
                false, it)
        }
        binding?.rvLiveSessionsList?.let {
            ViewUtils.setLinearLayoutManager(0,
                false, it)
        }



        // Section titles come from the host's mobile tab labels. The same labels decide visibility
        // in the load paths below.
        if (requireActivity() is BaseBindingActivity<*>) {
            val mainActivity = requireActivity() as BaseBindingActivity<*>
            binding?.txtLeaderboard?.text = mainActivity.getMobileTabLabel("LEADERBOARD")
            binding?.txtRooms?.text = mainActivity.getMobileTabLabel("ROOMS")
            binding?.txtFeaturedSession?.text = mainActivity.getMobileTabLabel("AGENDA")
            binding?.txtMyMeeting?.text = mainActivity.getMobileTabLabel("MEETINGS")
            // The speakers label is read only when the host is MainActivity.
            if (requireActivity() is MainActivity) {
                binding?.txtFeaturedSpeakers?.text = (requireActivity() as MainActivity).getWebTabLabel("PEOPLE", "SPEAKERS")
            }
            // For example, a LIVE string "Live" and the agenda label "Agenda" give the title "Live
            // Agenda".
            binding?.txtLiveSession?.text = resources.getString(R.string.LIVE) +  " " + mainActivity.getMobileTabLabel("AGENDA")



            // The host's tabLabel string holds the welcome-video settings as JSON, and only the
            // first parsed item is used.
            val tabLabels = mainActivity.tabLabel

            if (tabLabels.isNotEmpty() && !tabLabels.equals(emptyJsonArray)) {
                val gson = Gson()
                val welcomeItems: ArrayList<WelcomeItemModel> =
                    if (tabLabels.isNotEmpty()) {
                        // Any Gson failure, such as malformed JSON, yields an empty list. The
                        // welcome fields then keep their earlier values.
                        try {
                            val token: Type = object : TypeToken<List<WelcomeItemModel>?>() {}.type

                            val welcomeItems: ArrayList<WelcomeItemModel> =
                                gson.fromJson(tabLabels, token)


                            welcomeItems
                        } catch (e: Exception) {
                            ArrayList<WelcomeItemModel>()
                        }
                    } else {
                        ArrayList<WelcomeItemModel>()
                    }

                if (welcomeItems.isNotEmpty()) {
                    welcomeVideoType = welcomeItems[0].welcomeVideoType
                    welcomeVideoLink = welcomeItems[0].welcomeVideoLink
                    welcomeHomeScreen = welcomeItems[0].isHomeScreen
                    welcomeThumb = welcomeItems[0].welcomeImageThumb
                    welcomeTitle = welcomeItems[0].welcomeTittle
                    welcomeDescription = welcomeItems[0].welcomeDescription
                }
            }

            // Only an isHomeScreen value of 1 shows the card. A blank title or description leaves
            // the layout's own text in place.
            if (welcomeHomeScreen == 1) {
                binding?.clWelcomeVideo?.visibility = View.VISIBLE
                if (!welcomeTitle.isNullOrEmpty()) {
                    binding?.txtWelcomeText?.text = welcomeTitle
                }
                if (!welcomeDescription.isNullOrEmpty()) {
                    binding?.txtWelcomeDesc?.text = welcomeDescription
                }

                if (!welcomeThumb.isNullOrEmpty()) {
                    // With mediaBaseUrl M, event id 7 and thumbnail t.jpg, the path is M +
                    // "welcome_video/thumbForVideos/7/t.jpg".
                    val imgPath = (Store.mediaBaseUrl + "welcome_video/thumbForVideos/"
                            + EventIdProvider.eventId + "/" + welcomeThumb)

                    binding?.ivWelcomeVideoImage?.let {
                        Glide.with(requireContext()).load(imgPath)
                            .into(it)
                    }
                } else {
                    // Without a thumbnail, a bundled placeholder drawable is shown.
                    binding?.ivWelcomeVideoImage?.let {
                        Glide.with(requireContext()).load(R.drawable.ic_welcome_video_place_holder)
                            .into(it)
                    }
                }

            } else {
                binding?.clWelcomeVideo?.visibility = View.GONE
            }
        }




        // The default white and light-grey card colors are replaced by the theme's primary and
        // border colors when theming is on. The unchecked cast requires the host to be a
        // BaseBindingActivity here.
        var bgColorCirc = ContextCompat.getColor(requireContext(), R.color.white)
        var bgColorNonCirc = ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)

        if ((requireActivity() as BaseBindingActivity<*>).isThemeEnabled()) {
            bgColorCirc = ThemeColors.getPrimaryColor(requireContext())
            bgColorNonCirc = ThemeColors.getBorderColor(requireContext())
        }



        // The three cards get backgrounds built from the same two colors and the same corner
        // dimension.
        binding?.cvFeaturedSession?.background = androidx.constraintlayout.motion.widget.RoundedDrawable.create(
            bgColorCirc, resources.getDimension(R.dimen._4sdp), 0, bgColorNonCirc, 0
        )
        binding?.cvLiveSession?.background = androidx.constraintlayout.motion.widget.RoundedDrawable.create(
            bgColorCirc, resources.getDimension(R.dimen._4sdp), 0, bgColorNonCirc, 0
        )
        binding?.cvFeaturedSpeakers?.background = androidx.constraintlayout.motion.widget.RoundedDrawable.create(
            bgColorCirc, resources.getDimension(R.dimen._4sdp), 0, bgColorNonCirc, 0
        )



        val stateCallPresenter = StateCallPresenter()

        val owner = this@ReceptionFragment.viewLifecycleOwner
        val stateViewModel = stateCallViewModel
        val hostFragmentActivity = requireActivity()
        val hostContext = requireContext()
        val welcomePager = binding?.upItemsContainer?.vpWelcomeContainer
        val tag = "RECEPTION"


        // Starts the ads rotation on the welcome pager with the view lifecycle owner, the state
        // ViewModel and refreshTimer. The pager is asserted non-null, so the layout must include
        // upItemsContainer with vpWelcomeContainer.
        stateCallPresenter.startAdsRotation(owner, stateViewModel, hostFragmentActivity, hostContext, tag, welcomePager!!, refreshTimer)


        // This is the immediate-load path. receptionLoaded is not set here; only the event path
        // sets it. A recreated view loads here when the event path has already run.
        if (!cameFrom.equals("MainActivity") || receptionLoaded) {

            loadEventBanner()

            // The same label rules as in onEvent apply to each section below.
            if (requireActivity() is BaseBindingActivity<*> &&
                (requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("ROOMS")
                    .isEmpty()
            ) {
                binding?.llRooms?.visibility = View.GONE
            } else {
                loadRooms()
            }

            if (requireActivity() is BaseBindingActivity<*> &&
                (requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("AGENDA")
                    .isEmpty()
            ) {
                binding?.llFeaturedSponsors?.visibility = View.GONE
                binding?.llFeaturedSubSponsors?.visibility = View.GONE
            } else {
                loadSessionAgenda()
                loadLiveSessions()
            }
            if (requireActivity() is BaseBindingActivity<*> &&
                (requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("LEADERBOARD")
                    .isEmpty()
            ) {
                binding?.llLeaderboard?.visibility = View.GONE
            } else {
                loadLeaderboard()

            }
            if (requireActivity() is BaseBindingActivity<*> &&
                (requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("PEOPLE")
                    .isEmpty()
            ) {
                binding?.llSpeakers?.visibility = View.GONE
            } else if (requireActivity() is MainActivity) {
                // Here the single-name case is guarded by a size check of exactly 1, so an empty
                // sub-section list loads no speakers.
                if ((hostActivity as MainActivity).subsectionMetaNames.size >= 2) {
                    loadSpeakers()
                } else if ((hostActivity as MainActivity).subsectionMetaNames.size == 1) {
                    if (((hostActivity as MainActivity).subsectionMetaNames)[0].equals(
                            "SPEAKERS"
                        )
                    ) {
                        loadSpeakers()
                    }

                }
            }
            if (requireActivity() is BaseBindingActivity<*> &&
                (requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("MEETINGS")
                    .isEmpty()
            ) {
                binding?.llMyMeetins?.visibility = View.GONE
            } else {
                loadMeetings()
            }

            loadFeaturedExhibitors()
        }



        // Scroll changes of the nested scroll view post a ScrollLockEvent: enabled is false while
        // scrolling and true once idle, for other EventBus subscribers to act on.
        com.google.common.reflect.j(
            binding?.nsView!!,
            object : ScrollStateListener {
                override fun onScrollStateChanged(isScrolling: Boolean) {
                    if (isScrolling) {
                        println("Scroll state scrolling")

                        val event = ScrollLockEvent()
                        event.enabled = false
                        EventBus.getDefault().post(event)
                    } else {
                        println("Scroll state idle")

                        val event = ScrollLockEvent()
                        event.enabled = true
                        EventBus.getDefault().post(event)
                    }
                }
            }
        )
        // All view-all links and the welcome image route to onClick, which tells them apart by
        // view id.
        binding?.txtRoomsViewAll?.setOnClickListener(this)
        binding?.txtViewAllFeaturedSession?.setOnClickListener(this)
        binding?.txtViewAllLiveSessions?.setOnClickListener(this)
        binding?.txtSpeakersViewAll?.setOnClickListener(this)
        binding?.txtMyMeetingsViewAll?.setOnClickListener(this)
        binding?.txtLeaderboardViewAll?.setOnClickListener(this)
        binding?.ivWelcomeVideoImage?.setOnClickListener(this)

        binding?.swipeRefreshLayout?.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.appColor
            )
        )

        // Pull-to-refresh is handled by ReceptionRefreshListener, which is given this fragment.
        binding?.swipeRefreshLayout?.setOnRefreshListener(ReceptionRefreshListener(this))

    }

    /**
     * Requests featured sessions for the dashboard in the stored event time zone. Results arrive
     * on sessionResult and errors on sessionError.
     */
    fun loadSessionAgenda() {
        val request = SessionRequest()

        request.search = ""
        // The time zone is read through the shared AppPrefs instance. When that instance is null,
        // an empty time zone is sent.
        val appPrefs = prepareAppPrefs(requireContext())
        val eventTimeZone = if (appPrefs != null) {
            com.google.android.exoplayer2.ui.EventPreference.read(EventIdProvider, "TimeZoneName_", appPrefs, "")
        } else {
            ""
        }
        request.time_zone = eventTimeZone
        request.featured = true
        request.newDashboard = 1
        val payload = Payload(request)
        val requestModel = Request(payload)
        sessionAgendaViewModel.loadSession(NetworkUtils.isNetworkConnected(requireContext()), requestModel)

        // Observers are attached once per view. A time-zone change calls this method again and
        // would otherwise add another observer pair.
        if (!observersInitialised) {
            observersInitialised = true

            sessionAgendaViewModel.sessionResult.observe(viewLifecycleOwner, SectionObserver(this, 0))
            sessionAgendaViewModel.sessionError.observe(viewLifecycleOwner, SectionStateObserver(this, 1))
        }


    }

    /**
     * Requests the first page of top users, at most four. Observers are added on each call and
     * bound to the view lifecycle, so they are removed along with the view.
     */
    fun loadLeaderboard() {
        val leaderBoardRequest = LeaderBoardRequest()
        leaderBoardRequest.topUsers = "true"
        leaderBoardRequest.currentPage = 1
        leaderBoardRequest.limit = 4
        val payload = Payload(leaderBoardRequest)
        val requestModel = Request(payload)
        leaderBoardViewModel.fetchLeaderBoard(NetworkUtils.isNetworkConnected(requireContext()), requestModel)
        leaderBoardViewModel.leaderBoardResponse.observe(viewLifecycleOwner, SectionStateObserver(this, 3))
        leaderBoardViewModel.error.observe(viewLifecycleOwner, SectionListObserver(this, 4))
    }

    /**
     * Asks for the live agenda (sendLiveAgenda "YES") in the stored time zone. It goes through the
     * keyed SessionViewModel, so its results stay apart from the featured list.
     */
    fun loadLiveSessions() {

        val request = SessionRequest()
        request.search = ""
        request.sendLiveAgenda = "YES"
        val appPrefs = prepareAppPrefs(requireContext())
        val eventTimeZone = if (appPrefs != null) {
            com.google.android.exoplayer2.ui.EventPreference.read(EventIdProvider, "TimeZoneName_", appPrefs, "")
        } else {
            ""
        }
        request.time_zone = eventTimeZone
        request.newDashboard = 1

        val payload = Payload(request)
        val requestModel = Request(payload)
        val viewModel = sessionLiveViewModel
        val isOnline = NetworkUtils.isNetworkConnected(requireContext())
        // Subscribes directly to the repository. The work runs on the IO scheduler and results are
        // handed to ViewModelResultConsumer on the main thread. The subscription joins the
        // ViewModel's disposables so onDestroyView can cancel it.
        viewModel.repository.getSessions(isOnline, requestModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelResultConsumer(viewModel)).addTo(viewModel.disposables)
        if( !observersInitialised2)
        {
            observersInitialised2 = true

            // Live results come from sessionResult2, not sessionResult.
            sessionLiveViewModel.sessionResult2.observe(viewLifecycleOwner, SectionStateObserver(this, 2))
            sessionLiveViewModel.sessionError.observe(viewLifecycleOwner, SectionListObserver(this, 2))

        }

    }

    /**
     * Requests ten meetings from offset 1 in the stored time zone. Connectivity is checked against
     * hostActivity, which is set in onCreateView.
     */
    fun loadMeetings() {
        val meetingRequest = MeetingRequest()
        val appPrefs = prepareAppPrefs(requireContext())
        meetingRequest.time_zone =
            if (appPrefs == null) "" else com.google.android.exoplayer2.ui.EventPreference.read(EventIdProvider, "TimeZoneName_", appPrefs, "")
        meetingRequest.limit = 10
        meetingRequest.offset = 1
        meetingRequest.calenderDisplay = ""
        val payload = Payload(meetingRequest)
        val requestModel = Request(payload)
        meetingsViewModel.fetchMeetings(NetworkUtils.isNetworkConnected(hostActivity), requestModel)

        if (!observersInitialised3) {
            observersInitialised3 = true

            meetingsViewModel.meetingResponse.observe(viewLifecycleOwner, SectionListObserver(this, 1))
            meetingsViewModel.error.observe(viewLifecycleOwner, SectionObserver(this, 1))
        }


    }


    /**
     * Loads the event banner, asking for event details as well.
     */
    fun loadEventBanner() {

        val request = EventBannerRequest()

        request.event_details = "true"


        val payload = Payload(request)
        val requestModel = Request(payload)
        val viewModel = eventBannerViewModel
        val isOnline = NetworkUtils.isNetworkConnected(requireContext())
        val repository = viewModel.useCase.eventBannerRepository
        (if (!isOnline) {
            repository.getBanner().toObservable()
                .map(PayloadMapper.mapper23)
                .onErrorReturn(SwitchingMapper.EVENT_BANNER_ERROR)
                .startWith(EventBannerRepository.EventBannerResult.Loading)
        } else {
            repository.fetchEventBanner(requestModel).toObservable()
                .map<Any> { EventBannerRepository.EventBannerResult.Success(it) }
                .onErrorReturn(ResponseMapper.errorMapper21)
                .startWith(EventBannerRepository.EventBannerResult.Loading)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelResultConsumer(viewModel)).addTo(viewModel.disposables)
        // Observers are added on each call and bound to the view lifecycle.
        eventBannerViewModel.banners.observe(viewLifecycleOwner, SectionObserver(this, 4))
        eventBannerViewModel.error.observe(viewLifecycleOwner, SectionStateObserver(this, 4))
    }

    /**
     * Requests the first page of up to ten featured rooms, with live rooms turned off.
     */
    fun loadRooms() {
        val roomRequest = RoomRequest()

        roomRequest.showLive = "NO"
        roomRequest.page = 1
        roomRequest.limit = 10
        roomRequest.featured = true

        val payload = Payload(roomRequest)
        val requestModel = Request(payload)
        roomViewModel.loadRooms(NetworkUtils.isNetworkConnected(requireContext()), requestModel)
        // A request with showLive "NO" answers on the refresh fields (RoomStateObserver).
        roomViewModel.roomsRefreshResult.observe(
            viewLifecycleOwner,
            SectionListObserver(this, 3)
        )
        roomViewModel.roomsError.observe(
            viewLifecycleOwner,
            SectionObserver(this, 1)
        )

    }

    fun loadSpeakers() {
        val speakerRequest = SpeakerRequest()
        // A non-numeric version name falls back to 34. For example, "12" gives 12, while "1.2"
        // gives null from toIntOrNull and so 34.
        speakerRequest.language = EventIdProvider.getVersionName().toIntOrNull() ?: 34
        speakerRequest.featured = true
        val payload = Payload(speakerRequest)
        val requestModel = Request(payload)
        speakerViewModel.loadSpeakers(NetworkUtils.isNetworkConnected(requireContext()), requestModel)
        speakerViewModel.speakerResult.observe(
            viewLifecycleOwner,
            SectionObserver(this, 2)
        )
        // Speaker errors go to the shared default handler instead of a fragment observer.
        speakerViewModel.speakerError.observe(
            viewLifecycleOwner, CallbackDispatcher.defaultErrorHandler
        )

    }

    /**
     * Opens ViewAllNavigationActivity for the tapped view-all link, passing the section title,
     * LOAD_FRAGMENT and this fragment's class name as camefrom. The welcome image opens
     * WelcomeVideoActivity instead, and a view that matches no branch starts nothing.
     */
    override fun onClick(v: View?) {
        val intent = Intent(
            fragmentContext,
            ViewAllNavigationActivity::class.java
        )


        intent.putExtra(
            "camefrom", ReceptionFragment::class.java.simpleName
        )


        // Titles come from the labels shown on screen, so a renamed tab carries over to the next
        // screen.
        if (v!!.id == R.id.txtRoomsViewAll) {
            intent.putExtra(
                "TITLE",
                binding?.txtRooms?.text.toString() + ""
            )
            intent.putExtra("LOAD_FRAGMENT", "ROOMS")


            startActivity(intent)

        }else if (v.id == R.id.txtViewAllFeaturedSession) {
            intent.putExtra(
                "TITLE",
                binding?.txtFeaturedSession?.text.toString() + ""
            )
            // Featured and live sessions open the same AGENDA screen and are told apart by
            // SHOW_LIVE.
            intent.putExtra("SHOW_LIVE", false)
            intent.putExtra("LOAD_FRAGMENT", "AGENDA")
            startActivity(intent)

        } else if (v.id == R.id.txtViewAllLiveSessions) {
            intent.putExtra(
                "TITLE",
                binding?.txtLiveSession?.text.toString() + ""
            )
            intent.putExtra("SHOW_LIVE", true)
            intent.putExtra("LOAD_FRAGMENT", "AGENDA")
            startActivity(intent)

        } else if (v.id == R.id.txtLeaderboardViewAll) {
            intent.putExtra(
                "TITLE",
                binding?.txtLeaderboard?.text.toString() + ""
            )
            intent.putExtra("LOAD_FRAGMENT", "LEADERBOARD")
            startActivity(intent)

        } else if (v.id == R.id.txtSpeakersViewAll) {
            // The speakers link sends a fixed title and the Speaker tab, not the on-screen label.
            intent.putExtra("TITLE","People")
            intent.putExtra("TAB", "Speaker")
            intent.putExtra("LOAD_FRAGMENT", "PEOPLE")
            startActivity(intent)

        } else if (v.id == R.id.txtMyMeetingsViewAll) {
            intent.putExtra(
                "TITLE", binding?.txtMyMeeting?.text.toString() + ""
            )
            intent.putExtra("LOAD_FRAGMENT", "MEETINGS")
            startActivity(intent)

        }else if (v.id == R.id.ivWelcomeVideoImage) {
            // This shadows the outer intent, so none of the view-all extras are sent to the video
            // screen.
            val intent = Intent(
                fragmentContext,
                WelcomeVideoActivity::class.java
            )
            // Type and link come from the first welcome item parsed in onViewCreated. They stay as
            // empty strings when nothing was parsed.
            intent.putExtra("SESSION_VIDEO_TYPE", welcomeVideoType)
            intent.putExtra("SESSION_VIDEO_ID", welcomeVideoLink)
            startActivity(intent)
        }
    }

    /**
     * Creates AppPrefs.instance on first use. Its prefs name starts from a fixed prefix and is
     * passed with the app name resource to PrefsNames.appendString, then opened with
     * Store.prefsSuffix. Later calls return the existing instance unchanged.
     */
    private fun prepareAppPrefs(context: Context): AppPrefs? {
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            val appPrefs: AppPrefs? = AppPrefs.instance
            if (appPrefs != null) {
                val prefsName = android.support.v4.media.StringBuilderFactory.startingWith("TORRITRA_APP_")
                PrefsNames.appendString(context, io.agora.rtc.R.string.app_name, prefsName, '_')
                appPrefs.prefs = PrefsOpener.open(prefsName, Store.prefsSuffix, context, 0)
            }
        }
        return AppPrefs.instance
    }


    private val subscriptionHolder = CompositeDisposable()



    /**
     * A timer task that moves banner work onto the UI thread by posting UiRefreshRunnable with
     * itself, carrying the current page, the banner list and the pager. Any exception, including
     * one from a null activity, is caught, because an uncaught exception in a TimerTask ends the
     * Timer's thread.
     */
    class BannerTimerTask(
        var activity: Activity?, var currentPage: Int,
        val lists: List<EventBannerItem>, var bannerPager: ViewPager2?
        ) : TimerTask() {

        override fun run() {
            try {
                activity!!.runOnUiThread(androidx.appcompat.widget.UiRefreshRunnable(this))
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Requests up to ten featured exhibitors, page 0, with sort 2. Observers are attached once per
     * view.
     */
    fun loadFeaturedExhibitors() {
        val request = ExhibitorListRequest()

        request.featured = true
        request.limit = 10
        request.currentPage = 0
        request.sort = 2
        val payload = Payload(request)
        val requestModel = Request(payload)
        exhibitorListViewModel.fetchExhibitors(NetworkUtils.isNetworkConnected(requireContext()), requestModel)


        if (!observersInitialised4) {
            observersInitialised4 = true
            exhibitorListViewModel.response.observe(viewLifecycleOwner, SectionStateObserver(this, 0))
            exhibitorListViewModel.error.observe(viewLifecycleOwner, SectionListObserver(this, 0))
        }

    }

    private var receptionLoaded = false


    /**
     * Appends one category section to sectionContainer: a header row holding a title, a FEATURED
     * badge and a View all link, followed by a horizontal RecyclerView of the matching exhibitors.
     * The header and list are added even when nothing matches, and in that case both are set to
     * GONE.
     */
    fun addSectionView(list: List<ExhibitorsItem>?,sectionContainer: LinearLayout?,
                               sectionName: String, categories: ArrayList<String>,
                               parentId: Int,isToAddUncategorised: Boolean,currentPage: Int?,limit: Int?)
    {
        var bgColorCirc: Int = ContextCompat.getColor(requireContext(), R.color.white)
        var bgColorNonCirc: Int = ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)
        var textColorDesc: Int = ContextCompat.getColor(requireContext(), R.color.black)

        // Theming also swaps the description text color for the theme's text color.
        if ((requireActivity() as BaseBindingActivity<*>).isThemeEnabled()) {
            bgColorCirc = ThemeColors.getPrimaryColor(requireContext())
            bgColorNonCirc = ThemeColors.getBorderColor(requireContext())
            textColorDesc = ThemeColors.getTextColor(requireContext(), 0)
        }

        val header = LinearLayout(requireContext())
        val headerText = LinearLayout(requireContext())
        header.orientation = LinearLayout.HORIZONTAL
        headerText.orientation = LinearLayout.HORIZONTAL

        // The header takes the caller's parentId. The inner views get ids from the clock plus
        // nextUniqueId, and toInt keeps only the low 32 bits of that Long sum.
        header.id = (parentId);
        headerText.id = (System.currentTimeMillis() + nextUniqueId()).toInt();

        val headerParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val dynamicWidth: Int = CommonUtils2.spToPx(resources, 25)
        // Zero width with weight 1 lets the title block take all the width left after the View all
        // text. Its height is 25 sp converted to pixels.
        val headerTextParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            0,
            dynamicWidth,
            1.0f
        )

        headerParams.topMargin = CommonUtils2.spToPx(resources, 22)
        headerParams.marginStart = CommonUtils2.spToPx(resources, 12)
        headerParams.marginEnd = CommonUtils2.spToPx(resources, 12)
        headerParams.bottomMargin = CommonUtils2.spToPx(resources, 16)
        header.gravity = Gravity.CENTER_VERTICAL
        header.setLayoutParams(headerParams)
        headerText.setLayoutParams(headerTextParams)


        val sectionTitle: TextView = TextView(requireContext())
        sectionTitle.setText(sectionName)
        sectionTitle.id = (System.currentTimeMillis() + nextUniqueId()).toInt();
        sectionTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        val type1: Typeface? =
            Typeface.createFromAsset(requireActivity().getAssets(), "fonts/circular_std_medium.ttf")
        sectionTitle.setTypeface(type1)
        sectionTitle.setTextColor(textColorDesc)
        val sectionTitleParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        sectionTitle.setLayoutParams(sectionTitleParams)
        headerText.addView(sectionTitle)


        val featureText: TextView = TextView(requireContext())
        featureText.setText(resources.getString(R.string.FEATURED))
        featureText.setId((System.currentTimeMillis() + nextUniqueId()).toInt())
        featureText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        featureText.setTypeface(type1)
        featureText.setTextColor(bgColorNonCirc)
        featureText.background = CommonUtils2.createRoundedBackground(
            bgColorCirc,
            bgColorNonCirc,
            0,
            resources.getDimension(R.dimen._4sdp),
            0
        )

        val featureTextParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        featureTextParams.marginStart = CommonUtils2.spToPx(resources, 8)
        featureText.setLayoutParams(featureTextParams)
        featureText.setPadding(
            CommonUtils2.spToPx(resources, 8), CommonUtils2.spToPx(resources, 2),
            CommonUtils2.spToPx(resources, 8), CommonUtils2.spToPx(resources, 2)
        )
        headerText.addView(featureText)


        header.addView(headerText)

        val viewAllText: TextView = TextView(requireContext())
        viewAllText.setId((System.currentTimeMillis() + nextUniqueId()).toInt())
        viewAllText.setText(resources.getString(R.string.VIEW_ALL))
        viewAllText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        viewAllText.setTypeface(type1)
        viewAllText.setTextColor(bgColorCirc)
        // The link is given this fragment along with the section name, categories, limit and page.
        viewAllText.setOnClickListener(ViewAllClickListener(this, sectionName, categories, limit, currentPage))
        val viewAllTextParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        viewAllText.setLayoutParams(viewAllTextParams)
        header.addView(viewAllText)



        // The header is added before the list, so each section shows its title first.
        sectionContainer?.addView(header)



        val recyclerView: RecyclerView = RecyclerView(requireContext())
        val recyclerViewParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        recyclerView.setId((System.currentTimeMillis() + nextUniqueId()).toInt());
        recyclerView.setLayoutParams(recyclerViewParams)
        recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        sectionContainer?.addView(recyclerView)



        // A null or empty list hides both the header and the list.
        if (list != null && list.isNotEmpty()) {
            val filteredList: ArrayList<ExhibitorsItem> = ArrayList()

            // Uncategorised mode keeps only items whose category is null or empty.
            if(isToAddUncategorised){
                for(item in list) {
                    if(item.category == null || (item.category?.isEmpty() == true)) {
                        filteredList.add(item)
                    }
                }
            } else{
                // Take categories ["Gold", "gold"] and an item with category "GOLD": both entries
                // match ignoring case, singleOrNull returns null, and the item is left out.
                for(item in list){
                    var containsCategory: Boolean = false
                    if(!(item.category == null || (item.category?.isEmpty())!!)) {

                        // Only a single matching category counts.
                        containsCategory = categories.singleOrNull { category ->
                            category.equals(item.category, ignoreCase = true)
                        } != null

                    }
                    if(containsCategory) {
                        filteredList.add(item)
                    }
                }
            }




            if (filteredList.isNotEmpty()) {
            // A new adapter is built for each section and filled by replacing its list contents.
            val adapter = DorteRexAdapter(
                requireActivity(),
                requireContext(),
                    ReceptionFragment::class.java.simpleName
            )

           recyclerView.adapter = adapter
            adapter.dorteRexList.clear()
            adapter.dorteRexList.addAll(filteredList)

            adapter.notifyDataSetChanged()
            recyclerView.visibility = View.VISIBLE
            header.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.GONE
            header.visibility = View.GONE
        }
        }else {
            recyclerView.visibility = View.GONE
            header.visibility = View.GONE
        }



    }

    // Picks a random id from 1 to 800 that is not in usedIds.
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Draws 1 + nextInt(800), a value from 1 to 800, and retries until the value is not in
     * usedIds. When all 800 are used the list is cleared first, so a value repeats only after
     * every value has been handed out. For example, with 799 used the loop keeps drawing until it
     * hits the one free value, about 800 draws on average.
     */
    private fun nextUniqueId(): Int {
        if (usedIds.size >= 800) usedIds.clear()
        var id: Int
        do {
            id = 1 + random.nextInt(800)
        } while (usedIds.contains(id))
        usedIds.add(id)
        return id
    }

    var isTeamMemberSelected = false
    var teamMemberId: String? = null
    val compositeDisposable = CompositeDisposable()
}
