/*
 * Shows an event's agenda as swipeable tabs, with an ALL tab first and then one tab per track,
 * plus a filter bottom sheet, a live-only switch, search and a rotating sponsor banner.
 * loadSessions builds a request from the chosen track, speaker and tag filters and the stored time
 * zone, then asks SessionViewModel to load it. The results come back through observer classes that
 * are handed the fragment itself. setupTrackTabs groups the items into one SessionFragment per
 * tab. Tapping the filter icon loads three filter types, and handleFilterResponse opens the sheet
 * only after all three have answered. The selected* lists are shared by both paths: they narrow
 * the session request and also mark which tags show as checked in the sheet.
 */
package app.lounge

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.FragmentWithTitle
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.Tags
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SessionFilterRequest
import com.torritra.models.session.SessionFilterResponse
import com.torritra.models.session.SessionRequest
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.search.SearchActivity
import com.torritra.viewmodels.session.SessionFilterViewModel
import com.torritra.viewmodels.session.SessionViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel
import databinding.SessionViewpagerFragmentLayoutBinding
import java.util.Timer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.observers.BaseActivity as BaseBindingActivity
import app.observers.ResponseObserver3
import app.observers.ErrorMessageTextKt.getErrorMessageText as getErrorMessage
import app.events.MessageEvent
import app.network.ViewFactory
import app.ui.AppPrefs
import app.ui.CommonUtils2
import app.theme.ThemeColors
import app.bottomsheet.FilterBottomSheetFragment
import app.sponsor.StateCallPresenter
import app.ui.handlers.TimeFormatSwitchListener
import app.events2.SearchRadioListener
import config.EventIdProvider
import app.lounge2.FragmentTabsAdapter
import api.response.mapper.CommonResponseMapper
import api.response.mapper.MultiResponseMapper
import api.response.mapper.ResultMapperB
import api.response.mapper.SessionFilterUseCase
import app.dispatch2.CallbackDispatcher as SessionFilterConsumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxkotlin.addTo

class AgendaSessionFragment : InjectableFragment(), View.OnClickListener {

    var observersAttached:Boolean=false
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    val sessionViewModel:SessionViewModel by viewModels()
    lateinit var trackList:ArrayList<String>
    /**
     * Maps a track name to its agenda items. The key R.string.ALL holds every item that has
     * agendaInfo. setupTrackTabs rebuilds this map on each call and gives the whole map to every
     * tab fragment.
     */
    lateinit var trackAndAgendaStack:HashMap<String, List<AgendaItemItem>>
    val disposables = CompositeDisposable()
    var fragmentsWithTitle:ArrayList<FragmentWithTitle> = ArrayList()
    var pagerAdapter:FragmentTabsAdapter?=null
    /**
     * True when the last loadSessions call was given an empty trackDate.
     */
    @JvmField var isAllDates:Boolean=true
    @JvmField var lastTrackDate:String?=""
    /**
     * Holds "YES" or "NO", copied from the last loadSessions call. It is separate from the request
     * field of the same name.
     */
    @JvmField var sendLiveAgenda ="NO"
    /**
     * Read from the SHOW_LIVE argument. When it is true, onViewCreated skips its initial load and
     * turns the live switch on instead.
     */
    var showLive:Boolean=false
    val sessionFilterViewModel:SessionFilterViewModel by viewModels()
    var feedTags= ArrayList<Tags>()
    var trackTags= ArrayList<Tags>()
    var speakerTags= ArrayList<Tags>()
    /**
     * Track and speaker selections hold tag ids. Feed selections hold tag names, because
     * handleFilterResponse matches feed tags by name and the other two types by id.
     */
    @JvmField var selectedTrackIds= ArrayList<String>()
    @JvmField var selectedSpeakerIds= ArrayList<String>()
    @JvmField var selectedFeedTags= ArrayList<String>()
    /**
     * Set by handleFilterResponse for the TRACKS type. It works together with feedsLoaded and
     * speakersLoaded: the sheet opens only when all three are true, and onClick clears all three
     * before a new load.
     */
    var tracksLoaded:Boolean=false
    @JvmField var feedsLoaded:Boolean=false
    @JvmField var speakersLoaded:Boolean=false
    /**
     * Once this is true, loadFilters stops trying to attach observers. onDestroy clears it again.
     */
    var allFiltersLoaded:Boolean=false
    lateinit var contextToPass:Context
    /**
     * Passed to the sponsor banner rotation. It is null between onPause and the next onResume.
     */
    var refreshTimer:Timer?=null
    val stateCallViewModel: StateCallViewModel by viewModels()

    companion object {
        // Reset value for selectedRadioId, used each time the view is created.
        const val ZERO_VALUE = 0
    }

    lateinit var fragmentLayoutBinding:SessionViewpagerFragmentLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with no parent and attachToRoot false, and returns the root as the fragment
        // view. The inflater comes from baseContext, not from the inflater passed in.
        fragmentLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(baseContext),
            R.layout.session_viewpager_fragment_layout,
            null,
            false
        )

        // Read the fragment arguments
        val args = arguments
        if (args != null) {
            // Handle specific arguments
            if (args.containsKey("camefrom")) {
                val camefrom = args.getString("camefrom")
            }

            // A missing SHOW_LIVE key leaves showLive at its current value. A present key with a
            // non-boolean value reads as false.
            if (args.containsKey("SHOW_LIVE")) {
                showLive = args.getBoolean("SHOW_LIVE", false)
            }
        }


        // The fragment object can outlive its view, for example on the back stack. All filter
        // state, loaded flags and observer guards are therefore reset each time a view is made, so
        // a recreated view starts with no filters applied.
        contextToPass = requireContext()
        fragmentsWithTitle = ArrayList()
        pagerAdapter = null
        observersAttached = false
        allFiltersLoaded = false
        selectedRadioId = ZERO_VALUE
        selectedTrackIds = ArrayList()
        selectedSpeakerIds = ArrayList()
        selectedFeedTags = ArrayList()
        selectedTrackIds = ArrayList()
        feedTags = ArrayList()
        trackTags = ArrayList()
        speakerTags = ArrayList()
        tracksLoaded = false
        feedsLoaded = false
        speakersLoaded = false
        // onResume only creates a timer when this field is null. So on the first resume after
        // creation, the timer made here and used in onViewCreated is kept, and the rotation is not
        // started twice.
        refreshTimer = Timer()
        return fragmentLayoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)

        // Starts the banner rotation for the "AGENDA" placement, using the timer created in
        // onCreateView.
        StateCallPresenter().startAdsRotation(viewLifecycleOwner,stateCallViewModel,requireActivity(),requireContext(),"AGENDA",fragmentLayoutBinding.sponsorAdBanner.viewpagersponsoredBanner,refreshTimer)


        if (!showLive) {
            loadSessions("", "NO")
        }

        // The live switch label is the SHOW_LIVE string followed by the host's tab label for
        // "AGENDA". Other hosts keep the label from the layout.
        if (requireActivity() is BaseBindingActivity<*>) {
            val labelName = (requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("AGENDA")
            fragmentLayoutBinding.tvShowLive.text = "${contextToPass.getString(R.string.SHOW_LIVE)} $labelName"
        }

        // With saving turned off, the ViewPager does not restore its old page, so tabs rebuilt by
        // setupTrackTabs start fresh.
        fragmentLayoutBinding.viewPager.isSaveEnabled = false


        fragmentLayoutBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int,positionOffset: Float,positionOffsetPixels: Int) {
                //function stub
            }

            override fun onPageSelected(position: Int) {
                //function stub
            }

            override fun onPageScrollStateChanged(state: Int) {
                //function stub
            }
        })

        fragmentLayoutBinding.imgFilter.setOnClickListener(this)
        fragmentLayoutBinding.imgSearch.setOnClickListener(this)
        fragmentLayoutBinding.switchLive.setOnCheckedChangeListener(TimeFormatSwitchListener(this))

        if (showLive) {
            fragmentLayoutBinding.switchLive.isChecked = true
        }
        fragmentLayoutBinding.searchRadioGroup.setOnCheckedChangeListener(SearchRadioListener(this))

        bottomSheetBehavior = BottomSheetBehavior.from(fragmentLayoutBinding.bottomSheetDrawer)
        // Converts the 10dp dimension to whole pixels; the notch view's height is set to this
        // value.
        val dpToPixel = resources.getDimension(R.dimen._10dp).toInt()

        val layoutParams = fragmentLayoutBinding.relNotch.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = dpToPixel
        fragmentLayoutBinding.relNotch.layoutParams = layoutParams
        val colorOnWhiteSurface = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.white)
        val colorOnAccent = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)

        fragmentLayoutBinding.llResetAll.background = androidx.constraintlayout.motion.widget.RoundedDrawable.create(colorOnWhiteSurface, resources.getDimension(R.dimen._500sdp),2,colorOnAccent,0)
        val accentColor = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.appColor)
        val colorOnAccentTheme = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.appColor )
        val whiteSurfaceColor = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.appColor )
        val accentSurfaceColor = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.appColor )


        fragmentLayoutBinding.llApply.background = androidx.constraintlayout.motion.widget.RoundedDrawable.create(accentColor, resources.getDimension(R.dimen._500sdp),0,colorOnAccentTheme,0)

        fragmentLayoutBinding.roundedLabel.background = androidx.constraintlayout.motion.widget.RoundedDrawable.create(whiteSurfaceColor, resources.getDimension(R.dimen._500sdp),0,accentSurfaceColor,0)

        fragmentLayoutBinding.llApply.background = androidx.constraintlayout.motion.widget.RoundedDrawable.create(whiteSurfaceColor, resources.getDimension(R.dimen._500sdp),0,accentSurfaceColor,0)
        fragmentLayoutBinding.accentLabel.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.appColor))

        fragmentLayoutBinding.llResetAll.setOnClickListener(this)
        fragmentLayoutBinding.llApply.setOnClickListener(this)



        // set the peek height
        val peekHeight = Resources.getSystem().getDisplayMetrics().heightPixels // Get height of screen
        // The peek height is two thirds of the full screen height. For example, a 2400 px screen
        // gives 2400 - 800 = 1600 px. The same value is also the drawer's minimum height.
        val oneThirdHeight = peekHeight - (peekHeight / 3) // Screen height minus one third of it
        fragmentLayoutBinding.bottomSheetDrawer.setMinimumHeight(oneThirdHeight)
        bottomSheetBehavior.setPeekHeight(oneThirdHeight)
        // The sheet starts hidden. It is only shown when the filter flow opens it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)

        // handling the slide changes
        val bottomSheetCallback =
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // When the sheet reaches the collapsed state, it is hidden at once. The
                        // sheet therefore never rests at its peek height; it ends up either
                        // expanded, half expanded or hidden.
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            // Collapsed State
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                        }

                        BottomSheetBehavior.STATE_DRAGGING -> {}
                        BottomSheetBehavior.STATE_SETTLING -> {}
                        BottomSheetBehavior.STATE_EXPANDED -> {}
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> {}
                    }
                }
            }


        // add callback for changes
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
    }

    // Initialize variables
    @JvmField var selectedRadioId: Int = ZERO_VALUE

    /**
     * Shows the progress indicator on either of the two known host activities; any other host
     * shows none. Every call sends a new load, but the result observers are attached only on the
     * first call for each view.
     */
    fun loadSessions(trackDate: String, sendLiveAgenda: String) {
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).showProgress(requireContext())
        } else if (requireActivity() is ViewAllNavigationActivity) {
            (requireActivity() as ViewAllNavigationActivity).showProgress(requireContext())
        }

        val sessionRequest = SessionRequest().apply {
            search = ""
            this.sendLiveAgenda = sendLiveAgenda
            val context = requireContext()
            // Creates the shared AppPrefs instance if it is missing. Its preferences file name is
            // built from the app name and Store.prefsSuffix, opened with mode 0.
            if (AppPrefs.prefInstance == null) {
                AppPrefs.prefInstance = AppPrefs()
                val newPrefs = AppPrefs.prefInstance
                if (newPrefs != null) {
                    newPrefs.prefs = context.getSharedPreferences(
                        "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + '_' + Store.prefsSuffix,
                        0
                    )
                }
            }
            val appPrefs = AppPrefs.prefInstance
            // The key is "TimeZoneName_" followed by the event id. A missing preference or missing
            // AppPrefs sends an empty time zone.
            time_zone = if (appPrefs != null) appPrefs.getString("TimeZoneName_" + EventIdProvider.eventId, "") else ""
            this.trackDate = trackDate
        }

        // Inside also, this is the fragment, so the value is stored in the fragment's field.
        // Inside the apply block above, this.sendLiveAgenda referred to the request instead.
        sendLiveAgenda.also { this.sendLiveAgenda = it }

        // Each filter list is added only when it is not empty, so an empty selection leaves that
        // request field unset.
        if (selectedTrackIds.isNotEmpty()) sessionRequest.trackIds = selectedTrackIds
        if (selectedSpeakerIds.isNotEmpty()) sessionRequest.speakerIds = selectedSpeakerIds
        if (selectedFeedTags.isNotEmpty()) sessionRequest.customTag = selectedFeedTags
        isAllDates = trackDate.isEmpty()
        if (lastTrackDate?.isNotEmpty()!!) {
            if (!lastTrackDate?.isNotEmpty()!!) {
                lastTrackDate == trackDate
            }
        }
        val request = Request(Payload(sessionRequest))
        // Passes the current connectivity state along with the request.
        sessionViewModel.loadSession(ViewFactory.isNetworkConnected(requireContext()), request)
        // The result and error observers are attached once per view. The flag is cleared in
        // onCreateView and onDestroy, so repeated loads do not add more observers.
        if (!observersAttached) {
            observersAttached = true
            sessionViewModel.sessionResult.observe(viewLifecycleOwner, SessionAgendaObserver(this, 0))
            sessionViewModel.sessionError.observe(viewLifecycleOwner, ErrorObserver2(this,0))
        }
    }

    /**
     * Offline, filters come from the local filter DAO. Online, they are fetched from the API.
     * Both streams start with Loading. The subscription goes into the view
     * model's disposables, which onDestroy clears.
     */
    fun loadFilters(type: String, search: String) {
        // The type names the filter kind: "TRACKS", "SPEAKER_FILTER" or "FEED".
        val request = SessionFilterRequest().apply {
            this.search=search
            this.type=type
        }
        val filterRequest = Request(Payload(request))
        val viewModel = sessionFilterViewModel
        val isNetworkConnected = ViewFactory.isNetworkConnected(requireContext())
        val useCase = viewModel.sessionFilterUseCase
        // Cached filters when offline, remote filters otherwise
        val filters = if (!isNetworkConnected) {
            // Offline path: cached filters are mapped with MultiResponseMapper.CASE_2. Any stream
            // error is turned into a value by CommonResponseMapper.CASE_1, so the subscriber gets
            // no onError.
            val cachedFilters = useCase.repository.observeFilters().toObservable()
            ObservableOnErrorReturn(
                ObservableMap(cachedFilters, MultiResponseMapper.CASE_2),
                CommonResponseMapper.CASE_1
            ).startWith(SessionFilterUseCase.Result.Loading)
        } else {
            // Online path: the same shape as the offline one, but the fetched response is mapped
            // by ResultMapperB.SESSION_FILTERS.
            val remoteFilters = useCase.repository.fetchSessionFilters(filterRequest).toObservable()
            ObservableOnErrorReturn(
                ObservableMap(remoteFilters, ResultMapperB.SESSION_FILTERS),
                CommonResponseMapper.CASE_1
            ).startWith(SessionFilterUseCase.Result.Loading)
        }
            // The work runs on the io scheduler and results are delivered on the main thread to a
            // consumer that is given the view model and the type.
            filters.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(SessionFilterConsumer(viewModel, type)).addTo(viewModel.disposables)
        // Each type has its own result and error LiveData pair: TRACKS uses the first,
        // SPEAKER_FILTER the second and FEED the third. The hasObservers check stops the three
        // calls made by each filter tap from adding duplicate observers.
        if(!allFiltersLoaded){
            when(type){
                "TRACKS" -> if (!sessionFilterViewModel.sessionFilterResult.hasObservers()) {
                    sessionFilterViewModel.sessionFilterResult.observe(this.viewLifecycleOwner,
                        TypeResponseObserver(this, type, 0))
                    sessionFilterViewModel.sessionFilterError.observe(
                        this.viewLifecycleOwner,ResponseObserver3(this))
                }
                "SPEAKER_FILTER" -> if (!sessionFilterViewModel.sessionFilterResult2.hasObservers()) {
                    sessionFilterViewModel.sessionFilterResult2.observe(this.viewLifecycleOwner,
                        TypeResponseObserver(this,type,1))

                    sessionFilterViewModel.sessionFilterError2.observe(this.viewLifecycleOwner,
                        SessionAgendaObserver(this,1))
                }
                "FEED" -> if (!sessionFilterViewModel.sessionFilterResult3.hasObservers()) {
                    sessionFilterViewModel.sessionFilterResult3.observe(this.viewLifecycleOwner,
                        TypeResponseObserver(this,type,2))
                    sessionFilterViewModel.sessionFilterError3.observe(
                        this.viewLifecycleOwner, ErrorObserver2(this,1))
                }

            }

        }
    }

    /**
     * Called per filter type. Tags are added to lists that onClick has just emptied, so a tap does
     * not duplicate entries. On success, the data, its tag list and each tag's name and id must be
     * non-null; speaker tags must also have a profile image.
     */
    fun handleFilterResponse(type: String, response: CommonResponse<SessionFilterResponse>) {
        if (response.error == null) {
            val responseData = response.success?.data!!
            val bundle = Bundle()

            if (type == "TRACKS") {
                // A track tag is marked checked when its id is in selectedTrackIds.
                for (responseCount in responseData.tags!!.indices) {
                    trackTags.add(
                        Tags(
                            responseData.tags!![responseCount]!!.name!!,
                            selectedTrackIds.contains(responseData.tags!![responseCount]!!.id!!),
                            responseData.tags!![responseCount]!!.id!!,
                        )
                    )
                }
                tracksLoaded = true
            }

            if (type == "FEED") {
                // A feed tag is checked when its name, not its id, is in selectedFeedTags.
                for (responseCount in responseData.tags!!.indices) {
                    feedTags.add(
                        Tags(
                            responseData.tags!![responseCount]!!.name!!,
                            selectedFeedTags.contains(responseData.tags!![responseCount]!!.name!!),
                            responseData.tags!![responseCount]!!.id!!,
                        )
                    )
                }

                feedsLoaded = true
            }

            if (type == "SPEAKER_FILTER") {
                // A speaker tag is checked when its id is in selectedSpeakerIds. It also carries
                // the speaker's profile image.
                for (responseCount in responseData.tags!!.indices) {
                    speakerTags.add(
                        Tags(
                            responseData.tags!![responseCount]!!.name!!,
                            selectedSpeakerIds.contains(responseData.tags!![responseCount]!!.id!!),
                            responseData.tags!![responseCount]!!.id!!,
                            responseData.tags!![responseCount]!!.profileImg!!
                        )
                    )
                }

                speakersLoaded = true
            }

            // The bundle always holds all three lists, but it is only used once every type has
            // loaded. The responses can arrive in any order; the last one to arrive opens the
            // sheet.
            bundle.putSerializable("SESSION_TRACKS", trackTags)
            bundle.putSerializable("SESSION_TAGS", feedTags)
            bundle.putSerializable("SESSION_SPEAKER", speakerTags)
            if (tracksLoaded && feedsLoaded && speakersLoaded) {
                allFiltersLoaded = true
                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).hideProgress()
                } else if (requireActivity() is ViewAllNavigationActivity) {
                    (requireActivity() as ViewAllNavigationActivity).hideProgress()
                }

                // The sheet gets four callback objects that wrap this fragment, plus
                // "SESSION_TRACKS" as its last argument.
                val bottomSheet = FilterBottomSheetFragment(
                    AgendaSessionFragment::class.java.simpleName,
                    TagSelectionListener(this),
                    CategoryCallbackAdapter(this),
                    CategorySelectionCallback(this),
                    SelectionResetCallback(this),
                    "SESSION_TRACKS"
                )

                // Total of all applied selections. For example, 2 tracks, 1 speaker and 0 tags
                // give 3.
                bundle.putInt(
                    "APPLIED_FILTER_COUNT",
                    selectedTrackIds.size + selectedSpeakerIds.size + selectedFeedTags.size
                )
                bottomSheet.setArguments(bundle);
                bottomSheet.show(
                    childFragmentManager,FilterBottomSheetFragment.TAG
                )
            }
        } else {
            // On an error response, shows the error text as a toast over the activity's decor view
            // for 3000 ms. The loaded flags stay as they were, so the sheet does not open.
            val activityDecorView = requireActivity().window.decorView as ViewGroup
            CommonUtils2.showToast(
                requireActivity(),
                getErrorMessage(response),
                activityDecorView,
                3000
            )
        }
    }

    /**
     * Rebuilds the map, the track list and the tab fragments on each call, then attaches a new
     * adapter. agendaItems must not be null. An empty list gives only the ALL tab.
     */
    fun setupTrackTabs(agendaItems: List<AgendaItemItem?>?, _sendLiveAgenda:String) {

        trackAndAgendaStack = HashMap()
        trackAndAgendaStack[requireActivity().getString(R.string.ALL)] = ArrayList()

        trackList = ArrayList<String>()
        trackList.add(requireActivity().getString(R.string.ALL))

        fragmentsWithTitle.clear()

        // size is the last index. For an empty list it is -1, so the loop is skipped.
        val size = agendaItems!!.size - 1
        if (size >= 0) {
            for (i in 0..size) {
                // Items without agendaInfo are left out of every tab, ALL included.
                if (agendaItems[i]!!.agendaInfo != null) {
                    // Tracks are grouped only when the live flag is "NO". With "YES", only the ALL
                    // tab is built. For example, items A (track X), B (Y), C (X) and D (no track)
                    // give the tabs ALL, X, Y. ALL holds A, B, C and D, while X holds A and C. D
                    // has an empty name, so it goes only to ALL.
                    if (_sendLiveAgenda.equals(
                            "NO",
                            ignoreCase = true
                        )
                    ) {
                        val trackName =
                            if (agendaItems[i]!!.agendaInfo!!.trackName != null) agendaItems[i]!!.agendaInfo!!.trackName.toString() else ""

                        // Tabs appear in the order each track is first seen. Items with an empty
                        // track name never get a tab of their own.
                        if (!trackAndAgendaStack.containsKey(trackName) && trackName.isNotEmpty()) {
                            trackList.add(trackName)
                            val listNAgenda: ArrayList<AgendaItemItem> = ArrayList<AgendaItemItem>()
                            listNAgenda.add(agendaItems[i]!!)
                            trackAndAgendaStack[trackName] = listNAgenda
                        } else if (trackName.isNotEmpty()) {
                            trackAndAgendaStack[trackName]!!.let {
                                if (trackName.isNotEmpty()) {
                                    (it as MutableList<AgendaItemItem>).add(agendaItems[i]!!)
                                }
                            }
                        }
                    }

                    (trackAndAgendaStack[requireActivity().getString(R.string.ALL)]!!
                            as MutableList<AgendaItemItem>).add(agendaItems[i]!!)
                }
            }
        }

        val trackListSize = trackList.size
        if (trackListSize > 0) {
            for (trackListCount in 0 until trackListSize) {
                // Each tab gets its own track name and the full map. ALL comes first because it
                // was added to trackList before the loop.
                val sessionFragment = SessionFragment()
                val bundle = Bundle()
                bundle.putString("AgendaTrack", trackList[trackListCount])
                bundle.putSerializable("AgendaList", trackAndAgendaStack)
                sessionFragment.setArguments(bundle)
                fragmentsWithTitle.add(
                    FragmentWithTitle(
                        trackList[trackListCount],
                        sessionFragment
                    )
                ) //Track list will contain all the distinct available tracks
            }
        }
        // Uses childFragmentManager, so the tab fragments belong to this fragment.
        pagerAdapter = FragmentTabsAdapter(
            childFragmentManager,
            fragmentsWithTitle
        )
        fragmentLayoutBinding.viewPager.adapter = pagerAdapter
        // Creates one tab per adapter page and takes each tab's text from the adapter's page
        // titles.
        fragmentLayoutBinding.tabLayout.setupWithViewPager(fragmentLayoutBinding.viewPager)

        // Replace each tab title with the custom tab text view
        val viewPager = fragmentLayoutBinding.viewPager
        val tabLayout = fragmentLayoutBinding.tabLayout
        val adapter = viewPager.adapter!!
        // Replaces each tab's default view with the tab_tittle TextView from the custom layout,
        // keeping the title text that setupWithViewPager already set.
        val tabsCount = adapter.count
        if (tabsCount > 0) {
            for (i in 0 until tabsCount) {
                val tabInfo = fragmentLayoutBinding.tabLayout.getTabAt(i)!!.text
                val inflater: LayoutInflater = layoutInflater

                val v = inflater.inflate(R.layout.session_tab_custom_textview, null)
                    .findViewById<View>(R.id.tab_tittle)
                val tv = v as TextView
                tv.text = tabInfo
                val tab = tabLayout.getTabAt(i)!!
                tab.setCustomView(tv)
            }
        }
    }

    override fun onClick(v: View?) {
        // Only the search and filter icons act here.
        if (v!!.id != R.id.llResetAll && v.id != R.id.llApply) {
            if (v.id == R.id.imgSearch) {
                // Opens search, passing this class's simple name as "camefrom".
                val intent = Intent(baseContext, SearchActivity::class.java)
                intent.putExtra(
                    "camefrom",
                    AgendaSessionFragment::class.simpleName
                )
                startActivity(intent)

            } else if (v.id == R.id.imgFilter) {
                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).showProgress(requireContext())
                } else if (requireActivity() is ViewAllNavigationActivity) {
                    (requireActivity() as ViewAllNavigationActivity).showProgress(requireContext())
                }

                // The filter icon is disabled while the three filter loads are running.
                fragmentLayoutBinding.imgFilter.isClickable = false
                fragmentLayoutBinding.imgFilter.isEnabled = false
                // Clears the loaded flags and replaces the tag lists. This way the sheet is built
                // only from the three responses to this tap.
                tracksLoaded = false
                feedsLoaded = false
                speakersLoaded = false
                trackTags = ArrayList<Tags>()
                feedTags = ArrayList<Tags>()
                speakerTags = ArrayList<Tags>()

                loadFilters("TRACKS", "")
                loadFilters("SPEAKER_FILTER", "")
                loadFilters("FEED","")

                // Posts ActionRunnable to run on the main thread after 200 ms.
                Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this), 200)
            }
        }
    }

    /**
     * For a selected button, stores its id and shows a tick at the end. For a deselected one,
     * removes all compound drawables and leaves selectedRadioId as it was.
     */
    fun highlightRadioButton(button: RadioButton, isSelected: Boolean) {
        button.isChecked = isSelected
        if (isSelected) {
            selectedRadioId = button.id
            //Set drawable end of search radio button
            button.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_radio_tick,
                0
            )
            // Only the end drawable was set, so the first non-null drawable is the tick. It is
            // tinted with the accent color using SRC_ATOP, and the loop stops after it.
            val drawables = button.compoundDrawables
            val sizeDrawables = drawables.size - 1
            if (sizeDrawables >= 0) {
                for (i in 0..sizeDrawables) {
                    if (drawables[i] != null) {
                        drawables[i]?.setColorFilter(
                            androidx.core.graphics.BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                ThemeColors.resolveColor(
                                    requireContext(),
                                    requireContext().getString(R.string.ACCENT_COLOR)
                                ),
                                BlendModeCompat.SRC_ATOP
                            )
                        )
                        break
                    }
                }
            }
        } else {
            //Clear drawable end of search radio button
            button.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The check is needed because EventBus throws if the same subscriber registers twice.
        // Registration lasts until onDestroy, so events also arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The cancelled timer is dropped here and a new one is started in onResume.
     */
    override fun onPause() {
        super.onPause()
        refreshTimer?.cancel()
        refreshTimer = null
    }

    override fun onResume() {
        super.onResume()
        // Only starts a new rotation when onPause has cleared the timer.
        if (refreshTimer == null) {
            refreshTimer = Timer()
            StateCallPresenter().startAdsRotation(viewLifecycleOwner,stateCallViewModel,requireActivity(),requireContext(),"AGENDA",fragmentLayoutBinding.sponsorAdBanner.viewpagersponsoredBanner,refreshTimer)
        }
    }

    override fun onDestroy(){
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Clears the guards so the next view attaches its observers again. It also drops the
        // filter subscriptions held in the view model and this fragment's own disposables.
        observersAttached = false
        allFiltersLoaded = false
        sessionViewModel.sessionResult.removeObservers(this)
        sessionViewModel.sessionError.removeObservers(this)
        sessionFilterViewModel.disposables.clear()
        disposables.clear()
    }

    /**
     * Receives any String posted to the default bus, on the posting thread.
     */
    @Subscribe
    fun onEvent(event: String) {
        println("Event: $event")
        if (event.contains("Time zone = ")) {
            val timezoneLabel = event.split("Time zone = ")[1]
        }
    }

    /**
     * Handled on the main thread. A time zone format change reloads all dates and keeps the live
     * switch's current state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        // The view check is needed because the fragment stays registered after its view is gone,
        // and the reload uses the binding and viewLifecycleOwner.
        if(event?.key=="CHANGE_IN_TIMEZONE_FORMAT" && view != null){
            loadSessions("",if(fragmentLayoutBinding.switchLive.isChecked) "YES" else "NO")
        }
    }

}
