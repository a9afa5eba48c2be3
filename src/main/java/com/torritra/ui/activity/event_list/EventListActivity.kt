/*
 * Shows a horizontal strip of ongoing events and a vertical, paged list of events filtered by four
 * chips, both filled by observers of EventListViewModel's live data after loadEvents sends a
 * request. The observers reach back into the activity through the adapter fields, the
 * ongoingEventsAdapter and hasMorePages accessors, getEventRepository and onStateCallLoaded. Once
 * an event is chosen, selectedEvent must be set before handleStateCallResponse runs. That method
 * copies the saved user for that event into the current-user preference keys, stores any preview
 * theme colors and then opens the main or login screen. Outside branded builds, onCreate also
 * sends an app update request through userViewModel.
 */
package com.torritra.ui.activity.event_list

import ui.events.OngoingEventAdapter as OngoingEventsAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.torritra.di.Store
import com.torritra.enumeration.EventListType
import com.torritra.exin2022.R
import com.torritra.models.appupdate.AppUpdateRequest
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.event_list.EventListItem
import com.torritra.models.event_list.EventListRequest
import com.torritra.models.login.LoginResponse
import com.torritra.models.login.ProfilePictures
import com.torritra.models.statecall.StateCallResponse
import com.torritra.models.user.LoggedInUserDetails
import com.torritra.ui.activity.login.LoginActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.adapters.event_list.AllEventsAdapter
import com.torritra.viewmodels.event_list.EventListViewModel
import app.eventlist.listeners.EventClickHandler as AllEventsCallback
import base.BaseActivity
import app.eventlist.listeners.PaginationScrollListener as EventListScrollListener
import app.eventlist.listeners.EventSelectionHandler as OngoingEventsCallback
import common.UserErrorObserver
import config.AppConfig
import config.EventIdProvider as Constants
import databinding.ActivityEventListBinding
import app.network.hide
import app.network.isNetworkAvailable
import extensions.setToolbarStyle
import app.observers.ResponseObserver3 as EventListTypeObserver
import app.blockedusers.ui.ResponseObserver as EventListObserver
import app.observers.ResponseObserver2 as UserDataObserver
import app.ui.AppPrefs as AppPreferences
import app.ui.PrefsStore as ThemePreferences
import helpers.CoroutineUtils as ColorHelper

/**
 * The activity is its own chip and swipe listener, so one instance is registered on all four chips
 * and on the swipe layout, and onCheckedChanged tells the chips apart by view id.
 */
class EventListActivity : BaseActivity("EventListActivity"), CompoundButton.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {

    lateinit var binding: ActivityEventListBinding
    var allEventsAdapter: AllEventsAdapter? = null
    var eventListAdapter: OngoingEventsAdapter? = null
    var totalPages = NO_VALUE
    var totalItems = NO_VALUE
    var isLoading = false
    /**
     * Filter sent as the request type on every load; it starts at ALL and is changed only by the
     * chip handlers.
     */
    var eventListType = EventListType.ALL
    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration
     * changes.
     */
    val eventListViewModel: EventListViewModel by viewModels()
    /**
     * Set to true by each chip switch as a new first-page load starts; also readable and writable
     * as hasMorePages.
     */
    var shouldReload: Boolean = true
    /**
     * Layout manager of the vertical list, kept after onCreate; null before that.
     */
    var layoutManager: LinearLayoutManager? = null
    /**
     * Event the user picked; navigateToNextScreen and handleStateCallResponse look up saved login
     * data by its id, and while it is null the per-user copying in handleStateCallResponse is
     * skipped.
     */
    var selectedEvent: EventListItem? = null
    /**
     * One-based page number read by loadEvents; chip switches and onRefresh reset it to 1 before
     * loading.
     */
    var currentPage = 1
    var isLoadingMore = false

    // The names the shared list observer (app.blockedusers.ui.ResponseObserver) reads
    var ongoingEventsAdapter: OngoingEventsAdapter?
        get() = eventListAdapter
        set(value) {
            // Both names share one field, so assigning either replaces the reference the observers
            // use but does not change binding.recyclerEvents.adapter.
            eventListAdapter = value
        }

    var hasMorePages: Boolean
        get() = shouldReload
        set(value) {
            // Alias over shouldReload; there is no separate storage.
            shouldReload = value
        }

    /** Set once the chip counts have been shown. */
    var isCountLoaded = false

    /** The store the list observer saves each page's events to. */
    fun getEventRepository() = eventListViewModel.useCase.dao

    companion object {
        /**
         * Starting value of totalPages and totalItems before any response has set them.
         */
        const val NO_VALUE = 0
    }

    /** Overridden ComponentActivity method to initialize Activity. */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar color is applied before setContentView, and its icon style is chosen by
        // how bright that color is.
        super.onCreate(savedInstanceState)

        /** Changing status bar color according to list theme. */
        window.statusBarColor = ContextCompat.getColor(this, R.color.event_list_background)
        // Luminance below 0.5 counts as a dark bar, so the light-status-bar flag is cleared to get
        // light icons; otherwise the flag is added to get dark icons. For example, a black bar has
        // luminance 0 and gets light icons.
        when {
            ColorUtils.calculateLuminance(window.statusBarColor) < 0.5 -> {
                // set light icons
                var flags = window.decorView.systemUiVisibility // get current flag
                // The light-status-bar flag exists only from API 23, so on older devices the
                // current flags are written back unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // use the current flag and remove the LIGHT_STATUS_BAR flag
                    flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
                window.decorView.systemUiVisibility = flags
            }
            else -> {
                // set dark icons
                var flags = window.decorView.systemUiVisibility // get current flag
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    flags = flags or // add LIGHT_STATUS_BAR to flag
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                window.decorView.systemUiVisibility = flags
            }
        }

        /** Data Binding for layout. */
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_event_list
        )

        /** Style the toolbar logo and title. */
        binding.imgLogo.setToolbarStyle()
        binding.toolBarTitle.setToolbarStyle()

        // Only a checked event does any work in onCheckedChanged, so switching chips triggers one
        // load, from the chip that became checked.
        binding.chipOngoing.setOnCheckedChangeListener(this)
        binding.chipUpcoming.setOnCheckedChangeListener(this)
        binding.chipPast.setOnCheckedChangeListener(this)
        binding.chipAll.setOnCheckedChangeListener(this)

        binding.swipeLayout.setOnRefreshListener(this)

        /** Initialize ongoing event list adapter and set it to recyclerview. */
        eventListAdapter = OngoingEventsAdapter(this, OngoingEventsCallback(this))

        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so ongoing events scroll sideways.
        binding.recyclerEvents.adapter = eventListAdapter
        binding.recyclerEvents.layoutManager =
            LinearLayoutManager(this, 0, false)
        // Both lists sit inside nestedScrollEventList, so their own nested scrolling is turned off
        // and the scroll listener added to that view below receives the scroll events.
        binding.recyclerEvents.setNestedScrollingEnabled(false)

        // Placeholder shimmer shows until the list observer fills the adapter.
        binding.recyclerEvents.showShimmerAdapter()

        /** Initialize all event list adapter and set it to recyclerview. */
        allEventsAdapter = AllEventsAdapter(this, AllEventsCallback(this))
        binding.recyclerAllEvents.adapter = allEventsAdapter
        layoutManager =
            LinearLayoutManager(this, 1, false)
        binding.recyclerAllEvents.layoutManager = layoutManager
        binding.recyclerAllEvents.setNestedScrollingEnabled(false)

        binding.recyclerAllEvents.showShimmerAdapter()

        /** Attach live data observables to event list data & error. */
        eventListViewModel.eventListTypeLiveData.observe(this, EventListTypeObserver(this))
        eventListViewModel.eventListLiveData.observe(this, EventListObserver(this))
        // First load asks for page 1 of ALL events and also for the ongoing strip (true). Chip
        // switches later pass false, so only the vertical list is requested again.
        loadEvents(eventListType, true)

        // Registered on the outer scroll view's tree observer because the inner recycler views do
        // not scroll on their own.
        binding.nestedScrollEventList.viewTreeObserver?.addOnScrollChangedListener(EventListScrollListener(this))

        if (!AppConfig.isBrandedApp) {

            /** Add an observer on user data & error live data. */
            userViewModel.userDataResponseLiveData.observe(this, UserDataObserver(this))
            userViewModel.errorLiveData.observe(this, UserErrorObserver.INSTANCE)
            // True when Store.eventType equals the name of the MULTI constant; in that case the
            // update request carries no event id.
            val isMultiPlatform = Store.eventType == Store.EventType.MULTI.name

            /** Preparing request body for app update. */
            val appUpdateReq = AppUpdateRequest()
            // The version sent is this fixed literal, not a value read from the installed package.
            appUpdateReq.appVersion = "1.0.0"
            appUpdateReq.deviceType = "ANDROID"
            if (!isMultiPlatform) {
                appUpdateReq.eventId = Constants.eventId
            }
            // Integer.parseInt throws NumberFormatException if ORGANIZER_ID is not a plain decimal
            // number; loadEvents parses it the same way.
            appUpdateReq.organiserId = Integer.parseInt(Constants.ORGANIZER_ID)
            val payload = Payload(appUpdateReq)
            val request = Request(payload)

            /** Triggering API for the app update check by passing appUpdateReq. */
            val viewModel = userViewModel
            isNetworkAvailable()
            // The request built above is passed to getUserData; its result arrives through
            // UserDataObserver and its errors through UserErrorObserver.
            viewModel.getUserData(request)

        }
    }

    /** Method to load event list on the basis of type. */
    fun loadEvents(eventType: EventListType, showOngoingEventList: Boolean) {
        // Builds a request from the current fields, so a caller must set currentPage (and
        // eventListType if needed) before calling. Each page holds up to 10 events and the ongoing
        // strip up to 5.
        val request = EventListRequest()
        request.currentPage = currentPage
        request.limit = 10
        request.onGoingLimit = 5
        request.organiserId = Integer.parseInt(Constants.ORGANIZER_ID)
        request.showOngoingEvent = showOngoingEventList
        // Sent as the enum constant's name; for example, the past chip sends "ENDED".
        request.type = eventType.name
        val payload = Payload(request)
        val eventListRequest = Request(payload)
        // Returns at once; the result arrives later on the live data observed in onCreate.
        eventListViewModel.getEventList(eventListRequest)
    }

    /**
     * Opens the main screen when the selected event already has a saved login,
     * otherwise the login screen for that event.
     */
    fun navigateToNextScreen() {
        // The saved-user map is stored as JSON under MultiEventLoggedInUsersData, keyed by event
        // id. When nothing is stored, Gson yields null and the login branch is taken.
        binding.eventListProgressBar.hide()
        val loggedInUsers = Gson().fromJson<Any?>(
            AppPreferences.getInstance(this)?.getString("MultiEventLoggedInUsersData", ""),
            object : TypeToken<HashMap<Int, LoggedInUserDetails>>() {}.type
        ) as HashMap<Int?, LoggedInUserDetails>?
        if (loggedInUsers != null && loggedInUsers.containsKey(selectedEvent?.id)) {
            // The selected event has a saved entry, so the main screen opens; finish keeps this
            // list off the back stack.
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finish()
        } else {
            // No saved login for this event: IsLoggedIn is cleared, which makes onBackPressed
            // finish the whole task if the user returns here, and the event is passed to login as
            // the "event" extra.
            AppPreferences.getInstance(this)?.putBoolean("IsLoggedIn", false)
            val intent = Intent(applicationContext, LoginActivity::class.java)
            intent.putExtra("event", selectedEvent)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Stores the state call result and the saved user of the selected event,
     * applies the preview theme if present and then moves on.
     */
    fun handleStateCallResponse(response: StateCallResponse?) {
        // Nothing happens without an access token: no preferences are written and no screen is
        // opened, so a null response or token leaves the user on the list.
        if (response?.accessToken != null) {
            AppPreferences.getInstance(this)?.putString("AccessToken", response.accessToken)
            // RESTRICT_LOGIN is true only when isOtpLogin is exactly "YES"; any other value or
            // null stores false.
            AppPreferences.getInstance(this)?.putBoolean("RESTRICT_LOGIN", response.isOtpLogin == "YES")
            AppPreferences.getInstance(this)?.putString("EVENT_TYPE", response.eventType)
            // Written only when present, so a missing value keeps whatever was stored before.
            if (response.isWebappMultiskinSupport != null) {
                AppPreferences.getInstance(this)
                    ?.putString("IS_WEBAPP_MULTISKIN_SUPPORT", response.isWebappMultiskinSupport)
            }
            // A local copy lets the following code use a stable, non-null value of the mutable
            // selectedEvent field.
            val item = selectedEvent
            if (item != null) {
                // Same map as in navigateToNextScreen. Each field below overwrites its preference
                // only when the saved value is non-empty, so empty fields keep earlier values.
                val loggedInUsers = Gson().fromJson<Any?>(
                    AppPreferences.getInstance(this)?.getString("MultiEventLoggedInUsersData", ""),
                    object : TypeToken<HashMap<Int, LoggedInUserDetails>>() {}.type
                ) as HashMap<Int?, LoggedInUserDetails>?

                if (!loggedInUsers?.get(item.id)?.accessToken.isNullOrEmpty()) {
                    // The saved user's token replaces the state call token stored just above and
                    // marks the user as logged in.
                    AppPreferences.getInstance(this)
                        ?.putString("AccessToken", loggedInUsers?.get(item.id)?.accessToken)
                    AppPreferences.getInstance(this)?.putBoolean("IsLoggedIn", true)
                }
                if (!loggedInUsers?.get(item.id)?.firstName.isNullOrEmpty()) {
                    AppPreferences.getInstance(this)
                        ?.putString("LoggedInUserFirstName", loggedInUsers?.get(item.id)?.firstName)
                }
                if (!loggedInUsers?.get(item.id)?.lastName.isNullOrEmpty()) {
                    AppPreferences.getInstance(this)
                        ?.putString("LoggedInUserLastName", loggedInUsers?.get(item.id)?.lastName)
                }
                if (!loggedInUsers?.get(item.id)?.designation.isNullOrEmpty()) {
                    AppPreferences.getInstance(this)
                        ?.putString("LoggedInUserDesignation", loggedInUsers?.get(item.id)?.designation)
                }
                if (!loggedInUsers?.get(item.id)?.userRole.isNullOrEmpty()) {
                    AppPreferences.getInstance(this)
                        ?.putString("LoggedInUserRole", loggedInUsers?.get(item.id)?.userRole)
                }
                if (loggedInUsers?.get(item.id)?.profileThumb != null) {
                    if (!loggedInUsers?.get(item.id)?.profileThumb.isNullOrEmpty()) {
                        AppPreferences.getInstance(this)
                            ?.putString("LoggedInUserProfileThumb", loggedInUsers?.get(item.id)?.profileThumb)
                    }
                }
                if (loggedInUsers?.get(item.id)?.profileOriginal != null) {
                    if (!loggedInUsers?.get(item.id)?.profileOriginal.isNullOrEmpty()) {
                        AppPreferences.getInstance(this)
                            ?.putString("LoggedInUserProfileOriginal", loggedInUsers?.get(item.id)?.profileOriginal)
                    }
                }
                if (loggedInUsers?.get(item.id)?.loggedInUserMongoId != null) {
                    if (!loggedInUsers?.get(item.id)?.loggedInUserMongoId.isNullOrEmpty()) {
                        AppPreferences.getInstance(this)
                            ?.putString("LoggedInUSerMongoId", loggedInUsers?.get(item.id)?.loggedInUserMongoId)
                    }
                }
                // Stores the event id through Constants.saveEventId; skipped when the event has no
                // id.
                item.id?.let { Constants.saveEventId(this, it) }

                // Unlike the guarded writes above, this object is built from the raw entry. With
                // no saved entry every field is null except id, which becomes "", and that object
                // still overwrites LoggedInUserData.
                val profilePictures = ProfilePictures(
                    loggedInUsers?.get(item.id)?.profileThumb,
                    loggedInUsers?.get(item.id)?.profileOriginal
                )
                val accessToken = loggedInUsers?.get(item.id)?.accessToken
                val firstName = loggedInUsers?.get(item.id)?.firstName
                val lastName = loggedInUsers?.get(item.id)?.lastName
                val designation = loggedInUsers?.get(item.id)?.designation
                val userRole = loggedInUsers?.get(item.id)?.userRole
                val mongoId = loggedInUsers?.get(item.id)?.loggedInUserMongoId ?: ""
                val loginResponse = LoginResponse(
                    lastName = lastName,
                    profilePictures = profilePictures,
                    accessToken = accessToken,
                    firstName = firstName,
                    id = mongoId,
                    designation = designation,
                    userRole = userRole
                )
                // Serialized so updateLoggedInUser can read it back from preferences; that call
                // must come after this write.
                val userData = Gson().toJson(loginResponse)
                AppPreferences.getInstance(this)?.putString("LoggedInUserData", userData)
                // With no saved token for this event, updateLoggedInUser returns without saving a
                // user.
                updateLoggedInUser()
            }
            val previewData = response.previewData
            // Preview theme data is optional; with none, the method goes straight to navigation.
            if (previewData != null && previewData.isNotEmpty()) {
                var previewMap: LinkedTreeMap<*, *> = LinkedTreeMap<Any, Any>()
                // The preview JSON must hold objects for all seven color keys and a string
                // backgroundType. A missing key yields null, and the non-null cast then throws
                // before anything is saved.
                previewMap = Gson().fromJson(previewData, LinkedTreeMap::class.java)
                val primaryColor = previewMap["primaryColor"] as LinkedTreeMap<*, *>
                val secondaryColor = previewMap["secondaryColor"] as LinkedTreeMap<*, *>
                val accentColor = previewMap["accentColor"] as LinkedTreeMap<*, *>
                val headbarColor = previewMap["headbarColor"] as LinkedTreeMap<*, *>
                val navbarColor = previewMap["navbarColor"] as LinkedTreeMap<*, *>
                val fontColor = previewMap["fontColor"] as LinkedTreeMap<*, *>
                val secondaryFontColor = previewMap["secondaryFontColor"] as LinkedTreeMap<*, *>
                val backgroundType = previewMap["backgroundType"] as String
                // mainBackgroundColor is read only when backgroundType is "COLOR"; other types
                // leave it null.
                val mainBackgroundColor = if (backgroundType == "COLOR") {
                    previewMap["mainBackgroundColor"] as LinkedTreeMap<*, *>
                } else {
                    null
                }

                /** Save the preview theme colors. */
                val themePreferences = ThemePreferences.getInstance(this)
                // Without a theme preference store no colors are saved, but navigation below still
                // happens.
                if (themePreferences != null) {
                    themePreferences.putString("PrimaryColorType", primaryColor["type"].toString())
                    themePreferences.putString("PrimaryColorColor1", primaryColor["color1"].toString())
                    themePreferences.putString("SecondaryColorType", secondaryColor["type"].toString())
                    themePreferences.putString("SecondaryColorColor1", secondaryColor["color1"].toString())
                    themePreferences.putString("AccentColorType", accentColor["type"].toString())
                    themePreferences.putString("AccentColorColor1", accentColor["color1"].toString())
                    themePreferences.putString("HeadBarColorType", headbarColor["type"].toString())
                    themePreferences.putString("HeadBarColorColor1", headbarColor["color1"].toString())
                    themePreferences.putString("NavBarColorType", navbarColor["type"].toString())
                    themePreferences.putString("NavBarColorColor1", navbarColor["color1"].toString())
                    themePreferences.putString("FontColorType", fontColor["type"].toString())
                    themePreferences.putString("FontColorColor1", fontColor["color1"].toString())
                    themePreferences.putString("SecondaryFontColorType", secondaryFontColor["type"].toString())
                    themePreferences.putString("SecondaryFontColorColor1", secondaryFontColor["color1"].toString())
                    if (mainBackgroundColor != null) {
                        themePreferences.putString("MainBackgroundColorType", mainBackgroundColor["type"].toString())
                    }
                    // The main background falls back to the primary color when the type is not
                    // COLOR or its color1 is empty. For example, with primary "#AA0000" and
                    // backgroundType "IMAGE", MainBackgroundColorColor1 becomes "#AA0000".
                    val primaryColorValue = primaryColor["color1"].toString()
                    val mainBackgroundColorValue = if (mainBackgroundColor != null) {
                        mainBackgroundColor["color1"].toString()
                    } else {
                        primaryColorValue
                    }
                    themePreferences.putString(
                        "MainBackgroundColorColor1",
                        if (mainBackgroundColorValue.isEmpty()) primaryColorValue else mainBackgroundColorValue
                    )
                    themePreferences.putString("BACKGROUND_TYPE", backgroundType)
                    // The card color is "#" followed by the output of ColorHelper.toHex(70) and
                    // then the primary color without its "#". For primary "#1E88E5" it is "#" +
                    // toHex(70) + "1E88E5".
                    themePreferences.putString(
                        "CARD_BACKGROUND_COLOR",
                        "#" + ColorHelper.toHex(70) + primaryColorValue.replace("#", "")
                    )
                }
                // Both branches navigate, so a token-bearing response always leaves this screen
                // whether or not preview data came with it.
                navigateToNextScreen()
            } else {
                navigateToNextScreen()
            }
        }
    }

    /**
     * Entry point used by the state call observer; it passes the response on unchanged.
     */
    fun onStateCallLoaded(response: StateCallResponse?) = handleStateCallResponse(response)

    /**
     * Takes the stored LoggedInUserData as the logged-in user of the selected event; without a
     * token nobody is signed in to it, and it gets no entry (navigateToNextScreen then opens login).
     */
    fun updateLoggedInUser() {
        val userData = AppPreferences.getInstance(this)?.getString("LoggedInUserData", "") ?: ""
        // Gson returns null for the empty default, so a missing entry ends the method here.
        val loginResponse = Gson().fromJson(userData, LoginResponse::class.java) ?: return
        if (loginResponse.accessToken.isNullOrEmpty()) return
        // The user is saved against selectedEvent, which must still be the event handled in
        // handleStateCallResponse.
        app.ui.CommonUtils2.instance.saveLoggedInUser(this, loginResponse, selectedEvent)
    }

    /** Goes back when logged in, otherwise finishes all activities of the task. */
    override fun onBackPressed() {
        // IsLoggedIn is cleared by navigateToNextScreen's login branch and set when a saved token
        // is copied in handleStateCallResponse.
        if (AppPreferences.getInstance(this)?.getBoolean("IsLoggedIn", false) == true) {
            super.onBackPressed()
        } else {
            finishAffinity()
        }
    }

    /**
     * Overridden OnCheckChangeListener method on chips through which list of all &
     * each type of events can be fetched.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // Each branch acts only on check, sets the filter, restarts at page 1, paints the chosen
        // chip with the button color for both stroke and text and the other three with border and
        // text colors, then loads. The chip setters map chipAll to first, chipOngoing to second,
        // chipPast to third and chipUpcoming to fourth.
        when (button?.id) {
            R.id.chipOngoing -> {
                if (isChecked) {
                    eventListType = EventListType.ONGOING
                    currentPage = 1
                    setSecondChipColors(
                        R.color.event_list_button_color,
                        R.color.event_list_button_color
                    )
                    setFourthChipColors(
                        R.color.event_list_border_color,
                        R.color.event_list_text_color
                    )
                    setThirdChipColors(
                        R.color.event_list_border_color,
                        R.color.event_list_text_color
                    )
                    setFirstChipColors(
                        R.color.event_list_border_color,
                        R.color.event_list_text_color
                    )
                    // Passes false, so the ongoing strip is not requested again and keeps its
                    // items; only the vertical list shows a shimmer.
                    loadEvents(eventListType, false)
                    binding.recyclerAllEvents.showShimmerAdapter();
                    // Marks the new filter's list as reloading from its first page (read by
                    // observers as hasMorePages).
                    shouldReload = true
                }
            }
            R.id.chipUpcoming -> {
                if (isChecked) {
                    eventListType = EventListType.UPCOMING
                    currentPage = 1
                    setSecondChipColors(
                        R.color.event_list_border_color,
                        R.color.event_list_text_color
                    )
                    setFourthChipColors(
                        R.color.event_list_button_color,
                        R.color.event_list_button_color
                    )
                    setThirdChipColors(
                        R.color.event_list_border_color,
                        R.color.event_list_text_color
                    )
                    setFirstChipColors(
                        R.color.event_list_border_color,
                        R.color.event_list_text_color
                    )
                    loadEvents(eventListType, false)
                    binding.recyclerAllEvents.showShimmerAdapter();
                    shouldReload = true
                }
            }
            R.id.chipPast -> {
                if (isChecked) {
                    // The past chip maps to ENDED, not to a PAST constant.
                    eventListType = EventListType.ENDED
                    currentPage = 1
                    setSecondChipColors(
                        R.color.event_list_border_color,
                        R.color.event_list_text_color
                    )
                    setFourthChipColors(
                        R.color.event_list_border_color,
                        R.color.event_list_text_color
                    )
                    setThirdChipColors(
                        R.color.event_list_button_color,
                        R.color.event_list_button_color
                    )
                    setFirstChipColors(
                        R.color.event_list_border_color,
                        R.color.event_list_text_color
                    )
                    loadEvents(eventListType, false)
                    binding.recyclerAllEvents.showShimmerAdapter();
                    shouldReload = true
                }
            }
            R.id.chipAll -> {
                if (isChecked) {
                    eventListType = EventListType.ALL
                    currentPage = 1
                    setSecondChipColors(
                        R.color.event_list_border_color,
                        R.color.event_list_text_color
                    )
                    setFourthChipColors(
                        R.color.event_list_border_color,
                        R.color.event_list_text_color
                    )
                    setThirdChipColors(
                        R.color.event_list_border_color,
                        R.color.event_list_text_color
                    )
                    setFirstChipColors(
                        R.color.event_list_button_color,
                        R.color.event_list_button_color
                    )
                    loadEvents(eventListType, false)
                    binding.recyclerAllEvents.showShimmerAdapter();
                    shouldReload = true
                }
            }
        }
    }

    /**
     * Method to find first chip and set styles of the chip.
     */
    fun setFirstChipColors(borderColorResource: Int, borderTextColorResource: Int) {
        // Each of the four setters colors one chip from color resources: the first argument sets
        // the stroke and the second the text. Passing a resource id that is not a color throws
        // when the color state list is resolved.
        binding.chipAll.setChipStrokeColor(
            ContextCompat.getColorStateList(
                this,
                borderColorResource
            )
        )
        binding.chipAll.setTextColor(
            ContextCompat.getColorStateList(
                this,
                borderTextColorResource
            )
        )
    }

    /**
     * Method to find second chip and set styles of the chip.
     */
    fun setSecondChipColors(borderColorResource: Int, borderTextColorResource: Int) {
        // Second chip is chipOngoing.
        binding.chipOngoing.setChipStrokeColor(
            ContextCompat.getColorStateList(
                this,
                borderColorResource
            )
        )
        binding.chipOngoing.setTextColor(
            ContextCompat.getColorStateList(
                this,
                borderTextColorResource
            )
        )
    }

    /**
     * Method to find third chip and set styles of the chip.
     */
    fun setThirdChipColors(borderColorResource: Int, borderTextColorResource: Int) {
        // Third chip is chipPast.
        binding.chipPast.setChipStrokeColor(
            ContextCompat.getColorStateList(
                this,
                borderColorResource
            )
        )
        binding.chipPast.setTextColor(
            ContextCompat.getColorStateList(
                this,
                borderTextColorResource
            )
        )
    }

    /**
     * Method to find fourth chip and set styles of the chip.
     */
    fun setFourthChipColors(borderColorResource: Int, borderTextColorResource: Int) {
        // Fourth chip is chipUpcoming.
        binding.chipUpcoming.setChipStrokeColor(
            ContextCompat.getColorStateList(
                this,
                borderColorResource
            )
        )
        binding.chipUpcoming.setTextColor(
            ContextCompat.getColorStateList(
                this,
                borderTextColorResource
            )
        )
    }

    /** Method to refresh event list. */
    override fun onRefresh() {
        // Empties the ongoing adapter's item list and goes back to page 1 before reloading both
        // lists.
        eventListAdapter?.items?.clear()
        currentPage = 1
        binding.recyclerAllEvents.showShimmerAdapter();
        binding.recyclerEvents.showShimmerAdapter();
        // Reloads ALL with the ongoing strip, whatever chip was active.
        loadEvents(EventListType.ALL, true)
        binding.swipeLayout.isRefreshing = true;
        // If chipAll was not already checked, this fires onCheckedChanged, which sends a second
        // ALL load for page 1 without the ongoing strip. If chipAll was already checked, no change
        // event fires and only the load above runs.
        binding.chipAll.isChecked = true
    }

}
