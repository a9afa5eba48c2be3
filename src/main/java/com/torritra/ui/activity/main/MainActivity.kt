package com.torritra.ui.activity.main

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.response.mapper.LiveStatusRepository
import app.bottomsheet.ConfirmBottomSheet
import app.bottomsheet.TimeZoneBottomSheet
import app.dispatch2.CallbackDispatcher
import app.dispatch2.TaskRunnable
import app.feed.presenter.FeedsFragment
import app.listeners.TabSelectionListener
import app.lounge.HappeningNowFragment
import app.lounge.LoungeFragment
import app.lounge.ReceptionFragment
import app.tortetia.ContestTabsFragment
import app.lounge2.NavMenuAdapter
import app.navigate.EventSwitchHandler
import app.navigate.LiveStatusObserver
import app.navigate.MainActivityObserver
import app.navigate.MainLayoutListener
import app.navigate.MainSheetCallback
import app.navigate.NavigateResponseObserver
import app.navigate.BaseTorritraActivity
import app.navigate.TabChangeListener
import app.notification.NotificationListBottomSheet
import app.observers.ClickDispatcher
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2
import app.viewmodel.rx.ViewModelStateObserver
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.reflect.TypeToken
import com.torritra.common.AppFragmentState
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.TabsModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.livestatus.LiveStatusCallRequest
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.navigate.Profile
import com.torritra.models.statecall.MobileTabItem
import com.torritra.models.statecall.StateCallRequest
import com.torritra.models.statecall.StateCallResponse
import com.torritra.models.user.LoggedInUserDetails
import com.torritra.ui.activity.chat.MessageListActivity
import com.torritra.ui.activity.profile.ProfileActivity
import com.torritra.viewmodels.event_list.EventListViewModel
import com.torritra.viewmodels.navigation.LiveStatusViewModel
import com.torritra.viewmodels.navigation.NavigationCallViewModel
import config.EventIdProvider
import kotlin.jvm.internal.Ref
import databinding.MainActivityBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import io.reactivex.rxkotlin.addTo
import ui.events.LoggedInEventAdapter
import com.google.gson.Gson

/**
 * The home shell. The navigate call loads the user's profile (NavigateResponseObserver), then the
 * state call builds the header, the menu tabs and the people subsections, and opens the first tab.
 * The live-status call fills the chat and notification badges and the live flags
 * (LiveStatusObserver). In a multi-event app the drawer lists the events this device is logged
 * into, and picking one switches the event (EventSwitchHandler).
 */
class MainActivity : BaseTorritraActivity<MainActivityBinding>("MainActivity"), TabSelectionListener {

    companion object {
        /** The tab opened when the state call has built the menu. */
        const val INITIAL_TAB_INDEX = 0

        /** Request code of OnBoardingActivity, started from the navigate response. */
        const val REQUEST_CODE_LOGIN = 1001

        /**
         * Handles a state-call response (NavigateResponseObserver branch 0). After an event
         * switch the screen restarts under the new event's theme; otherwise the response builds
         * the screen.
         */
        @JvmStatic
        fun onStateCallResponse(activity: MainActivity, isEventSwitched: Boolean, response: CommonResponse<*>) {
            activity.hideProgress()
            if (response.error == null) {
                val data = response.success?.data as StateCallResponse?
                activity.stateCallResponse = data
                activity.stateCallResponse2 = data
                // The event's and my groups' attendance (the navigate call before this one gave my groups), read by the
                // profile's QR badge and the hybrid icons and meeting places.
                val myGroups = data?.memberGroup.orEmpty().filter { activity.profile?.groups?.contains(it.id) == true }
                val onSiteGroups = data?.memberGroup.orEmpty().filter { it.attendanceType == "IN_PERSON" || it.attendanceType == "HYBRID" }
                AppPrefs.getInstance(activity)?.run {
                    putBoolean("IS_HYBRID", data?.eventType == "HYBRID")
                    putBoolean("IS_PHYSICAL_MEET", data?.isPhysicalMeet == "YES")
                    putBoolean("IS_ON_SITE", myGroups.any { it in onSiteGroups })
                    putBoolean("IS_SHOW_QR_CODE", myGroups.any { it.isShowQr == 1 })
                    putString("ON_SITE_GROUPS", onSiteGroups.joinToString(",") { it.id.orEmpty() })
                }
                if (isEventSwitched) {
                    val previewData = data?.previewData
                    if (!previewData.isNullOrEmpty()) {
                        // applyTheme stores the colours and restarts this screen.
                        activity.applyTheme(previewData, activity)
                    } else {
                        activity.startActivity(activity.intent)
                        activity.finish()
                    }
                    return
                }
                activity.showStateCall(data)
            } else {
                val message = response.error?.message ?: activity.getString(R.string.SOMETHING_WENT_WRONG)
                CommonUtils2.showToastDefault(activity, message, activity.window.decorView as ViewGroup, 3000)
            }
        }
    }

    lateinit var binding: MainActivityBinding
    var hostActivity: Activity? = null

    @JvmField var navigateResponse: NavigateCallResponse? = null
    @JvmField var profile: Profile? = null
    @JvmField var stateCallResponse2: StateCallResponse? = null

    /** People subsections of the state call, in parallel: meta name, sort order and label. */
    var subsectionMetaNames = ArrayList<String>()
    var subsectionSortOrders = ArrayList<String>()
    var peopleLableList = ArrayList<String>()

    /** The menu tabs and, at the same index, the state-call tab each one stands for. */
    val tabs = ArrayList<TabsModel>()
    val mobileTabs = ArrayList<MobileTabItem>()

    @JvmField var loggedInUsersAdapter: LoggedInEventAdapter? = null
    var eventSettingsHolder: ConfirmBottomSheet? = null
    var descDialog: Dialog? = null
    var isLogoOnly = false
    var skipNextSheetAnimation = false
    var bottomBarHeight = 0
    var roomIsLive = false

    @JvmField var sheetSlideOffset = 0f
    lateinit var bottomBarHandler: Handler
    lateinit var bottomBarRunnable: Runnable
    @JvmField var bottomBarDelayMillis = 50L

    val navigationCallViewModel by viewModels<NavigationCallViewModel>()
    val liveStatusViewModel by viewModels<LiveStatusViewModel>()
    val eventListViewModel by viewModels<EventListViewModel>()
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout(R.layout.activity_main)
        binding = mBinding
        hostActivity = this
        window.statusBarColor = ThemeColors.getPrimaryColor(this)

        bottomBarHandler = Handler(Looper.getMainLooper())
        bottomBarRunnable = TaskRunnable(this)
        binding.layoutMain.bottomBar.viewTreeObserver.addOnGlobalLayoutListener(MainLayoutListener(this))
        val behavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        behavior.addBottomSheetCallback(MainSheetCallback(this, resources.getDimensionPixelSize(R.dimen._10dp)))
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding.bottomBar.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.dimOverlay.setOnClickListener { collapseBottomSheet() }
        // The user row and tab section fade out as the sheet's list scrolls (CallbackDispatcher).
        val sectionHeight = Ref.IntRef()
        binding.lnBottomUserAndTabSection.post { sectionHeight.element = binding.lnBottomUserAndTabSection.height }
        binding.nsvBottomSheet.setOnScrollChangeListener(CallbackDispatcher(sectionHeight, this))

        binding.rvTabs.layoutManager = LinearLayoutManager(this)
        binding.rvTabs.adapter = NavMenuAdapter(tabs, this, this)
        showUser()
        binding.layoutUser.setOnClickListener {
            collapseBottomSheet()
            startActivity(Intent(this, ProfileActivity::class.java))
        }
        binding.frmNotification.setOnClickListener {
            NotificationListBottomSheet("MainActivity").show(supportFragmentManager, NotificationListBottomSheet.TAG)
        }
        binding.frmChat.setOnClickListener {
            startActivity(Intent(this, MessageListActivity::class.java))
        }
        setupDrawer()

        liveStatusViewModel.liveStatusResponse.observe(this, LiveStatusObserver(this, 1))
        liveStatusViewModel.error.observe(this, LiveStatusObserver(this, 0))
        fetchNavigation(false)
    }

    override fun onResume() {
        super.onResume()
        fetchLiveStatus()
        // Set when onboarding finished; the user then confirms the time zone once.
        if (AppPrefs.getInstance(this)?.getBoolean("SHOW_TIMEZONE_BOTTOMSHEET", false) == true) {
            AppPrefs.getInstance(this)?.putBoolean("SHOW_TIMEZONE_BOTTOMSHEET", false)
            TimeZoneBottomSheet(CommonUtils2.getTimeZoneName(this)).show(supportFragmentManager, TimeZoneBottomSheet.TAG)
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from onboarding: the profile is loaded again, without a second onboarding check.
        if (requestCode == REQUEST_CODE_LOGIN) {
            fetchNavigation(true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val behavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            collapseBottomSheet()
        } else {
            super.onBackPressed()
        }
    }

    /** The navigate call; skipOnboarding leaves out the onboarding, app-update and state-call steps. */
    fun fetchNavigation(skipOnboarding: Boolean) {
        navigationCallViewModel.navigateCallResponse.removeObservers(this)
        navigationCallViewModel.navigateCallResponse.observe(this, NavigateResponseObserver(this, skipOnboarding, 1))
        showProgress(this)
        navigationCallViewModel.callNavigation()
    }

    /** The state call for the current event; isEventSwitched restarts the screen afterwards. */
    fun fetchStateCall(isEventSwitched: Boolean) {
        val stateRequest = StateCallRequest()
        stateRequest.source = "COMMUNITY"
        stateRequest.event_id = EventIdProvider.getEventId()
        stateRequest.app_version = "1.0.0"
        stateRequest.device_type = "ANDROID"
        stateRequest.language = EventIdProvider.getVersionName().toIntOrNull() ?: 34
        stateCallViewModel.stateCallResponse.removeObservers(this)
        stateCallViewModel.stateCallResponse.observe(this, NavigateResponseObserver(this, isEventSwitched, 0))
        showProgress(this)
        stateCallViewModel.requestStateCall(true, EventIdProvider.getEventId(), Request(Payload(stateRequest)))
    }

    /** Badge counts and the live flags of agenda, rooms and lounge. */
    fun fetchLiveStatus() {
        val request = LiveStatusCallRequest()
        request.source = "COMMUNITY"
        val viewModel = liveStatusViewModel
        viewModel.liveStatusUseCase.apiService.liveStatusCall(Request(Payload(request))).toObservable()
            .map<LiveStatusRepository.Result> { LiveStatusRepository.Result.Response(it) }
            .onErrorReturn { LiveStatusRepository.Result.Error(it) }
            .startWith(LiveStatusRepository.Result.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelStateObserver(viewModel)).addTo(viewModel.disposables)
    }

    /** Header, people subsections, booth subsections and the menu tabs from the state call. */
    fun showStateCall(data: StateCallResponse?) {
        if (data == null) return
        // The welcome video the reception's card plays (StateCallObserver keeps it the same way).
        data.eventSettings?.welcomeVideo?.takeIf { it.isNotEmpty() }?.let { tabLabel = it }
        binding.txtEventName.text = data.eventName
        binding.txtEventName.setOnClickListener(ClickDispatcher(this, binding, data.eventSettings))
        val logo = AppPrefs.getInstance(this)?.getString("EVENT_LOGO_IN_NAV", "") ?: ""
        isLogoOnly = AppPrefs.getInstance(this)?.getBoolean("ENABLE_EVENT_LOGO_IN_NAV", false) == true && logo.isNotEmpty()
        if (isLogoOnly) {
            Glide.with(this)
                .load(Store.imageBaseUrl + "logo/" + EventIdProvider.organiserId + "/300/" + logo)
                .into(binding.layoutMain.layoutHeader.headerLogo)
            binding.layoutMain.layoutHeader.headerLogo.visibility = View.VISIBLE
            binding.txtEventName.visibility = View.GONE
        } else {
            binding.layoutMain.layoutHeader.headerLogo.visibility = View.GONE
            binding.txtEventName.visibility = View.VISIBLE
        }

        subsectionMetaNames.clear()
        subsectionSortOrders.clear()
        peopleLableList.clear()
        data.webTab?.find { it?.eventSectionMetaName == "PEOPLE" }?.eventSubsections?.forEach {
            subsectionMetaNames.add(it.eventSubectionMetaName ?: "")
            subsectionSortOrders.add(it.defaultSortOrder ?: "")
            peopleLableList.add(it.label ?: "")
        }
        // The bookmarks section shows a speakers or attendees tab when the PEOPLE tab has that subsection.
        for (name in listOf("SPEAKERS", "ATTENDEES")) AppPrefs.getInstance(this)
            ?.putBoolean(name + "_TAB_VISIBILITY" + EventIdProvider.getEventId(), name in subsectionMetaNames)
        subsections = data.webTab?.find { it?.eventSectionMetaName == "VIRTUAL_BOOTH" }?.eventSubsections ?: ArrayList()
        dorteRexTabList = ArrayList(subsections.map { it.label })

        // Visible mobile tabs in their mobile order.
        tabs.clear()
        mobileTabs.clear()
        data.mobileTab?.filterNotNull()
            ?.filter { it.isVisible.equals("YES", true) || it.isVisible == "1" }
            ?.sortedBy { it.mobileviewOrderIndex?.toIntOrNull() ?: it.orderIndex?.toIntOrNull() ?: 0 }
            ?.forEach {
                mobileTabs.add(it)
                tabs.add(TabsModel(it.label, it.svgIcon, null, isLive(it.eventSectionMetaName)))
            }
        binding.rvTabs.adapter?.notifyDataSetChanged()
        applyTabColors()
        if (tabs.size > INITIAL_TAB_INDEX) {
            onTabClick(INITIAL_TAB_INDEX, binding.rvTabs.findViewHolderForAdapterPosition(INITIAL_TAB_INDEX)
                ?: object : RecyclerView.ViewHolder(binding.rvTabs) {})
        }
        BottomSheetBehavior.from(binding.bottomSheetLayout).state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun isLive(section: String?): Boolean {
        val key = when (section) {
            "AGENDA" -> "AGENDA_IS_LIVE"
            "ROOMS" -> "ROOM_IS_LIVE"
            "LOUNGE" -> "LOUNGE_IS_LIVE"
            else -> return false
        }
        return AppPrefs.getInstance(this)?.getBoolean(key, false) == true
    }

    override fun onTabClick(position: Int, holder: RecyclerView.ViewHolder) {
        tabs.forEach { it.isSelected = false }
        tabs[position].isSelected = true
        (binding.rvTabs.adapter as NavMenuAdapter?)?.selectedPosition = position
        TabChangeListener(this).onTabSelected(position, tabs[position])
    }

    override fun onTabSelected(position: Int, tabsModel: TabsModel) =
        TabChangeListener(this).onTabSelected(position, tabsModel)

    /** Opens the screen of a menu tab (run from TabChangeListener once the sheet has collapsed). */
    fun openTab(tabsModel: TabsModel) {
        val index = tabs.indexOf(tabsModel)
        if (index < 0) return
        binding.bottomBarLayout.txtSelectedTab.text = tabsModel.tabName
        binding.bottomBarLayout.ivSelectedTab.setImageDrawable(tabsModel.icon)
        showSection(mobileTabs[index].eventSectionMetaName ?: "", tabsModel.tabName ?: "")
    }

    /** Shows the screen of a state-call section in the main container. */
    fun showSection(section: String, title: String) {
        val fragment: Fragment = when (section) {
            "RECEPTION" -> ReceptionFragment()
            "HAPPENING_NOW" -> HappeningNowFragment()
            "LOUNGE" -> LoungeFragment.newInstance(LoungeFragment.DEFAULT_POSITION, MainActivity::class.java.simpleName)
            "AGENDA" -> AppFragmentState.SESSION_FRAGMENT.fragment.newInstance()
            "ROOMS" -> AppFragmentState.ROOM_FRAGMENT.fragment.newInstance()
            "PEOPLE" -> AppFragmentState.PEOPLE_FRAGMENT.fragment.newInstance()
            "VIRTUAL_BOOTH" -> AppFragmentState.VIRTUAL_BOOTH_FRAGMENT.fragment.newInstance()
            "LEADERBOARD" -> AppFragmentState.LEADERBOARD_FRAGMENT.fragment.newInstance()
            "MEETINGS" -> AppFragmentState.MY_MEETING_FRAGMENT.fragment.newInstance()
            "FEED" -> FeedsFragment()
            "ENGAGE" -> ContestTabsFragment()
            else -> return
        }
        val bundle = Bundle()
        bundle.putString("camefrom", "MainActivity")
        bundle.putString("TITLE", title)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .replace(R.id.frmMainContainer, fragment, section)
            .commitAllowingStateLoss()
        if (fragment is ReceptionFragment) {
            // Opened from here, the reception waits for this event before it loads its sections.
            supportFragmentManager.executePendingTransactions()
            EventBus.getDefault().post("loadReception")
        }
    }

    /** Theme colours on the bottom bar and the menu sheet; the selected tab name in accent. */
    fun applyTabColors() {
        binding.bottomBar.setBackgroundColor(ThemeColors.getPrimaryColor(this))
        binding.bottomSheetLayout.setBackgroundColor(ThemeColors.getPrimaryColor(this))
        binding.bottomBarLayout.txtSelectedTab.setTextColor(ThemeColors.getAccentColor(this))
        binding.bottomBarLayout.ivSelectedTab.setColorFilter(ThemeColors.getAccentColor(this))
        binding.txtUserName.setTextColor(ThemeColors.getPrimaryFontColor(this))
    }

    fun collapseBottomSheet() {
        val behavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomBarHandler.postDelayed(bottomBarRunnable, bottomBarDelayMillis)
    }

    private fun showUser() {
        val prefs = AppPrefs.getInstance(this)
        val name = (prefs?.getString("LoggedInUserFirstName", "") ?: "") + " " + (prefs?.getString("LoggedInUserLastName", "") ?: "")
        binding.txtUserName.text = name.trim()
        val thumb = prefs?.getString("LoggedInUserProfileThumb", "") ?: ""
        if (thumb.isNotEmpty()) {
            Glide.with(this).load(Store.imageBaseUrl + "profile/" + thumb).into(binding.ivUserImage)
        }
    }

    /** The drawer of logged-in events, in a multi-event app only. */
    private fun setupDrawer() {
        if (Store.eventType != Store.EventType.MULTI.name) {
            binding.ivDrawer.visibility = View.GONE
            return
        }
        binding.ivDrawer.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        val loggedInUsers = Gson().fromJson<Any?>(
            AppPrefs.getInstance(this)?.getString("MultiEventLoggedInUsersData", ""),
            object : TypeToken<HashMap<Int?, LoggedInUserDetails?>>() {}.type
        ) as HashMap<Int?, LoggedInUserDetails?>? ?: HashMap()
        loggedInUsersAdapter = LoggedInEventAdapter(this, EventIdProvider.getEventId(), EventSwitchHandler(this, loggedInUsers))
        binding.rvLoggedInEvents.layoutManager = LinearLayoutManager(this)
        binding.rvLoggedInEvents.adapter = loggedInUsersAdapter
        eventListViewModel.events.observe(this, MainActivityObserver(this, 0))
        // The saved event rows (multi_event_list) of each event logged into.
        Observable.fromIterable(loggedInUsers.keys.filterNotNull())
            .concatMapMaybe { eventListViewModel.useCase.dao.getEventItem(it) }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { events -> eventListViewModel.loadEvents(events) }.addTo(disposables)
    }

    /** Fragment callbacks: their first content has loaded, so the loader goes. */
    fun onDataLoaded() = hideProgress()

    fun onQnaLoaded() = hideProgress()

    fun onLiveAgendaLoaded() = hideProgress()

    fun onContentLoaded() = hideProgress()

    fun onFilterSheetOpening() = hideProgress()

    fun refreshMeetings() = hideProgress()

    /** A lounge seat was taken or left; the lounge tab's live dot follows. */
    fun setRoomLive(live: Boolean) {
        roomIsLive = live
        val index = mobileTabs.indexOfFirst { it.eventSectionMetaName == "LOUNGE" }
        if (index >= 0) {
            tabs[index] = tabs[index].copy(isLive = live)
            binding.rvTabs.adapter?.notifyItemChanged(index)
        }
    }

    /** The event description popup is on screen; the menu sheet goes down under it. */
    fun onEventDescriptionShown() = collapseBottomSheet()
}
