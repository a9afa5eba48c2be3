/*
 * Runs a search screen that sends a typed query to one kind of content, chosen by which screen
 * opened it: exhibitors, sessions, rooms, lounges, or speakers and attendees. onCreate reads the
 * intent extras, colours the status bar, sets up layout managers and tab radio buttons, and
 * attaches a TextWatcher. For most sources the watcher posts one of four Runnable tasks after 100
 * ms; for the people screen it calls searchSpeakers and searchAttendees at once. Each search wraps
 * a request in Payload and Request, asks a view model to fetch it, and attaches its result
 * observer only once, guarded by an ...Attached flag or by hasObservers. The public paging
 * counters, result lists and labels are shared with the observers and listeners the activity hands
 * itself to, so each new search resets them first.
 */
package com.torritra.ui.activity.search

import app.lounge2.AttendeeAdapter
import app.dorterex.adapter.DorteRexGroupsAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events2.SearchRadioListener as AllTabChangeListener
import app.events2.BindingActivity
import app.events2.ContestOptionsObserver
import app.events2.ErrorObserver
import app.events2.RadioCheckedListener as ExhibitorCategoryChangeListener
import app.events2.ExhibitorListObserver
import app.events2.LoadErrorObserver
import app.events2.CheckedChangeListener as PeopleTabChangeListener
import app.events2.SearchObserver
import app.events2.ScrollLoadListener as SearchScrollListener
import app.events2.RefreshListener as SwipeRefreshListener
import dorterex.DorteRexFragment2 as ExhibitorFragment
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.chat.Attendees
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.lounge.LoungeRequest
import com.torritra.models.lounge.LoungeTablesItem
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SessionRequest
import com.torritra.models.speakers.SpeakerRequest
import com.torritra.models.speakers.SpeakersItem
import com.torritra.models.statecall.EventSubsectionsItem
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorsItem
import com.torritra.viewmodels.chat.AttendeeViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel
import com.torritra.viewmodels.lounge.LoungeViewModel
import com.torritra.viewmodels.room.RoomViewModel
import com.torritra.viewmodels.session.SessionViewModel
import com.torritra.viewmodels.speaker.SpeakerViewModel
import config.EventIdProvider
import consumers.AllCategoryExhibitorConsumer
import databinding.ActivitySearchBinding
import app.lounge.LoungeFragment
import app.lounge.PeopleFragment2 as PeopleFragment
import app.lounge.RoomsFragment as RoomFragment
import app.lounge.AgendaSessionFragment as SessionFragment
import app.login.PasswordToggleListener
import app.network.isNetworkConnected
import app.eventlist.listeners.RecommendationLoadingObserver
import app.lounge.EmptyCallback as RoomLayoutListener
import app.dispatch2.SwitchListenerAdapter as ExhibitorScrollListener
import app.theme.ThemeColors
import app.ui.CommonUtils2 as CommonUtils
import app.ui.AppPrefs as PreferenceStore
import app.ui.addCategoryButtons as addRadioButtons
import app.ui.clearOtherChecked as selectRadio
import app.ui.updateCheckedState as setRadioChecked
import viewmodel.SearchViewModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Also serves as the click listener for the back arrow and the two "view all" links, so onClick
 * dispatches on the view id.
 */
class SearchActivity : BindingActivity<ActivitySearchBinding>("SearchActivity"), View.OnClickListener {

    /**
     * Assigned by DataBindingUtil.setContentView in onCreate. Because it is lateinit, any read
     * before that line throws UninitializedPropertyAccessException.
     */
    lateinit var binding : ActivitySearchBinding

    /** The name the search result observers (app.events2) read binding by. */
    fun getBinding2(): ActivitySearchBinding = binding
    /**
     * Set to this in onCreate right after the layout is inflated, and used wherever a Context is
     * passed to layout managers, colour helpers and tab builders.
     */
    lateinit var contextToPass : Context

    /**
     * Flags that make the observe calls in the search methods run once per activity. Room, lounge,
     * exhibitor and all-category searches test these flags; the speaker, attendee and session
     * searches test hasObservers on the LiveData instead.
     */
    var roomListenersAttached : Boolean = false
    var loungeListenersAttached : Boolean = false
    @JvmField var speakerListenersAttached : Boolean = false
    @JvmField var attendeeListenersAttached : Boolean = false
    var exhibitorListenersAttached : Boolean = false
    var exhibitorLoadingListenersAttached : Boolean = false
    var allCategoryListenersAttached : Boolean = false
    var allCategoryLoadingListenersAttached : Boolean = false

    @JvmField
    var exhibitors:ArrayList<ExhibitorsItem> = arrayListOf()

    /**
     * Cleared in onPause, so any subscription added to it ends as soon as the activity leaves the
     * foreground.
     */
    val disposables = CompositeDisposable()
    /**
     * Attached to rclExhibitors, the typed-category results; secondLinearLayoutManager goes to
     * rclExhibitor, the all-category results. Both stay null unless one of the exhibitor extras
     * was present, so the layoutManager getter below can return null.
     */
    var linearLayoutManager: LinearLayoutManager? = null
    var secondLinearLayoutManager: LinearLayoutManager? = null
    @JvmField var attendeeAdapter : AttendeeAdapter ?= null
    var roomLayoutListener :RoomLayoutListener ?= null
    var sessionFilterHolder : DorteRexGroupsAdapter ?= null

    /**
     * Page size for both exhibitor searches; room and lounge requests use their own literal limit
     * of 10, and speaker and attendee requests use 18.
     */
    var exhibitorLimit : Int = 10

    /**
     * True until the first SearchTextDelayTask run after the field was emptied. That run checks
     * the first tab and sets this to false. Clearing the text sets it back to true, so the next
     * non-empty query starts again on the first tab.
     */
    var radioResetNeeded : Boolean = true
    /**
     * Reset to 0 and false at the start of every people search, together with speakerEndReached.
     */
    @JvmField var exhibitorOffset : Int = 0
    @JvmField var exhibitorEndReached : Boolean = false
    /**
     * Set to true before each new speaker search so whatever reads it treats the next result as a
     * fresh list rather than another page.
     */
    @JvmField
    var speakerReset : Boolean = true
    var speakerOffset : Int = 0
    @JvmField var speakerEndReached : Boolean = false
    /**
     * Speaker pages start at 1, while attendeePage starts at 0. Each new people search resets
     * these to those values, and they are sent as the request's page.
     */
    @JvmField var speakerPage : Int = 1
    @JvmField
    var attendeeReset : Boolean = true
    @JvmField var attendeePage : Int = 0
    var attendeeOffset : Int = 0
    /**
     * One page counter shared by the exhibitor, room and lounge requests, also exposed as the page
     * property below. SearchTextDelayTask sets it to 0, while RoomSearchTask and LoungeSearchTask
     * set it to 1 before requesting.
     */
    @JvmField var resultPageOffset : Int = 0

    @JvmField
    var cameFrom : String =""
    @JvmField
    var allCategoryMode : Boolean = true
    @JvmField
    var query : String =""
    @JvmField
    var sessionSearchActive : Boolean = false
    @JvmField
    var exhibitorCategories : ArrayList<String> = arrayListOf()
    @JvmField
    var exhibitorCategoryIds : ArrayList<String> = arrayListOf()
    /**
     * One label per subsection. In the exhibitor layout these become the tabs that follow "All".
     */
    var categoryLabels : ArrayList<String> = arrayListOf()

    @JvmField var agendaItems : ArrayList<AgendaItemItem>? = null

    @JvmField
    var rooms : ArrayList<RoomsItem> = arrayListOf()
    var roomOffset : Int = 0
    @JvmField var loungeTables : ArrayList<LoungeTablesItem> = arrayListOf()

    @JvmField
    var speakers : ArrayList<SpeakersItem> = arrayListOf()
    /**
     * From the SIDEBAR_ID extra; sent unchanged with every attendee request.
     */
    var sidebarId : String =""
    @JvmField
    var initialResults : Boolean = true
    /**
     * 0 selects speakers only, 1 selects attendees only, and 2 marks the combined first search.
     * The SUB_PAGE extra may preset it; in the non-initial people path, any value other than 0 or
     * 1 starts no search.
     */
    @JvmField var subPageIndex : Int = 0
    @JvmField
    var attendees : ArrayList<Attendees> = arrayListOf()
    @JvmField
    var attendeeLabel : String = ""
    @JvmField
    var speakerLabel : String =""
    /**
     * Parallel lists: peopleList[i] names a people type and peopleLabelList[i] is its display
     * label, so the label list must be at least as long as the type list.
     */
    var peopleList : ArrayList<String> = arrayListOf()
    var peopleLabelList : ArrayList<String> = arrayListOf()
    @JvmField
    var pageIndex : Int = 0
    @JvmField var searchQuery : String = ""

    /**
     * viewModels() scopes each view model to this activity and creates it on the first read of
     * value. Both ExhibitorListViewModel delegates resolve through the default provider key for
     * that class, so they return the same instance and share its compositeDisposable and
     * errorLiveData.
     */
    val sessionViewModelLazy: Lazy<SessionViewModel> = viewModels()
    val roomViewModelLazy: Lazy<RoomViewModel> = viewModels()
    val loungeViewModelLazy: Lazy<LoungeViewModel> = viewModels()
    val speakerViewModelLazy: Lazy<SpeakerViewModel> = viewModels()
    val exhibitorListViewModelLazy: Lazy<ExhibitorListViewModel> = viewModels()
    val attendeeViewModelLazy: Lazy<AttendeeViewModel> = viewModels()
    val allCategoryExhibitorViewModelLazy: Lazy<ExhibitorListViewModel> = viewModels()


    /**
     * Each getter forces its Lazy, creating the view model on first call. They must not be called
     * before the activity is attached, which holds for onCreate and later.
     */
    fun getAttendeeViewModel(): AttendeeViewModel
    {
        return attendeeViewModelLazy.value
    }
    fun getExhibitorListViewModel(): ExhibitorListViewModel
    {
        return exhibitorListViewModelLazy.value
    }
    fun getAllCategoryExhibitorViewModel(): ExhibitorListViewModel
    {
        return allCategoryExhibitorViewModelLazy.value
    }
    fun getLoungeViewModel(): LoungeViewModel
    {
        return loungeViewModelLazy.value
    }
    fun getRoomViewModel(): RoomViewModel
    {
        return roomViewModelLazy.value
    }
    fun getSessionViewModel(): SessionViewModel
    {
        return sessionViewModelLazy.value
    }
    fun getSpeakerViewModel(): SpeakerViewModel
    {
        return speakerViewModelLazy.value
    }

    /**
     * Steps run in this order: labels, status bar colour, layout inflation, intent extras,
     * loadStateCall, click and swipe listeners, search-field setup and TextWatcher, and finally
     * the tab layout for the launching screen. Everything that touches binding must come after
     * setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults that the PEOPLE_NAME extra may override later in this method.
        attendeeLabel = resources.getString(R.string.DELEGATE)
        speakerLabel = resources.getString(R.string.SPEAKER)
        // The status bar takes the theme's primary colour. Luminance below 0.5 counts as dark, so
        // the light-status-bar flag is cleared and the icons draw light; otherwise the flag is set
        // and they draw dark. Example: black has luminance 0, so the flag is cleared; white has
        // 1.0, so it is set.
        window.statusBarColor = ThemeColors.getPrimaryColor(this)
        val statusBarBrightnessValue = ColorUtils.calculateLuminance(window.statusBarColor)
        val isStatusBarBlack = statusBarBrightnessValue < 0.5
        var flags = window.decorView.systemUiVisibility
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older versions keep their flags
        // unchanged.
        flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isStatusBarBlack)
                flags.and(SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
            else
                flags.or(SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        } else {
            flags
        }
        window.decorView.systemUiVisibility = flags
        binding = DataBindingUtil.setContentView(this,R.layout.activity_search)
        // A view holds only one scroll-change listener, so the last set wins. This default, with
        // argument 0, is replaced by ExhibitorScrollListener when an exhibitor extra is present,
        // and by SearchScrollListener(this, 1) for the rooms screen further down.
        binding.nestedSearch.setOnScrollChangeListener(SearchScrollListener(this, 0))

        contextToPass = this

        val intent = intent

        // Extras are null when the activity starts without any. In that case every field keeps its
        // default and cameFrom stays empty, which leads to the default layout.
        val bun = intent.extras

        if (bun!= null)
        {
            // camefrom is accepted only when the key exists, its value is non-null and non-empty;
            // otherwise cameFrom stays "".
            if (bun.containsKey("camefrom")) {
                if (bun.get("camefrom") != null) {
                    if (bun.getString("camefrom", "").isNotEmpty()) {
                        cameFrom = bun.getString("camefrom", "")
                    }
                }
            }

            if (bun.containsKey("EXHIBITOR CATEGORY"))
            {
                // The as? cast turns a value that is not an ArrayList into an empty list. The
                // element type is not checked at runtime, and each !! below throws
                // NullPointerException if a label, category list, category item or category name
                // is null.
                val list = bun.getSerializable("EXHIBITOR CATEGORY")
                subsections = (list as? ArrayList<EventSubsectionsItem>) ?: arrayListOf()

                categoryLabels.clear()
                exhibitorCategories.clear()
                if(subsections.isNotEmpty()){
                    for (i in 0 until subsections.size)
                    {
                        categoryLabels.add(subsections[i].label!!)
                        if (subsections[i].categoryList!!.isNotEmpty()) {
                            for (j in 0 until subsections[i].categoryList!!.size)
                            {
                                exhibitorCategories.add(subsections[i].categoryList!![j]!!.exhibitorCategoryName!!)
                            }
                        }
                    }
                }
                // Two separate managers are needed because a RecyclerView rejects a LayoutManager
                // that is already attached to another RecyclerView.
                linearLayoutManager = LinearLayoutManager(contextToPass, RecyclerView.VERTICAL, false)
                secondLinearLayoutManager = LinearLayoutManager(contextToPass, RecyclerView.VERTICAL, false)

                binding.rclExhibitors.layoutManager = linearLayoutManager
                binding.rclExhibitor.layoutManager = secondLinearLayoutManager
                binding.nestedSearch.setOnScrollChangeListener(ExhibitorScrollListener(this))
            }

            if(bun.containsKey("EXHIBITOR EXHIBITOR_CATEGORY_FROM_RECEPTION"))
            {
                // Replaces exhibitorCategories without touching categoryLabels, so with only this
                // extra the exhibitor tabs show just "All". The non-null cast throws if the stored
                // list is null.
                exhibitorCategories = bun.getStringArrayList("EXHIBITOR EXHIBITOR_CATEGORY_FROM_RECEPTION") as ArrayList<String>

                linearLayoutManager = LinearLayoutManager(contextToPass, RecyclerView.VERTICAL, false)
                secondLinearLayoutManager = LinearLayoutManager(contextToPass, RecyclerView.VERTICAL, false)

                binding.rclExhibitors.layoutManager = linearLayoutManager
                binding.rclExhibitor.layoutManager = secondLinearLayoutManager
                binding.nestedSearch.setOnScrollChangeListener(ExhibitorScrollListener(this))
            }

            if (bun.containsKey("SUB_PAGE")) {
                subPageIndex = bun.getInt("SUB_PAGE", 0)
            }
            if (bun.containsKey("MEMBER_ID")) {
                val memberId: String = bun.getString("MEMBER_ID", "")
            }
            if (bun.containsKey("SIDEBAR_ID")) {
                sidebarId = bun.getString("SIDEBAR_ID", "")
            }
            if (bun.containsKey("PEOPLE_LIST")) {
                // These casts throw ClassCastException if the extra is not an ArrayList.
                peopleList = bun.getSerializable("PEOPLE_LIST") as ArrayList<String>
            }
            if (bun.containsKey("PEOPLE_NAME")) {
                peopleLabelList = bun.getSerializable("PEOPLE_NAME") as ArrayList<String>
            }
        }
        // Passes the current event id and the fixed name "SearchActivity", not the cameFrom read
        // from the intent.
        loadStateCall(
            this,
            eventId = EventIdProvider.getEventId(),
            cameFrom = "SearchActivity"
        )
        // The three views share this activity as their click listener; onClick tells them apart by
        // id.
        binding.searchLayoutWithBack.imgBack.setOnClickListener(this)
        binding.txtViewAllSpeakers.setOnClickListener(this)
        binding.txtViewAllDelegate.setOnClickListener(this)
        // The text colour comes from the PRIMARY_COLOR resource string, resolved through
        // ThemeColors.
        CommonUtils.setEditTextColor(
            contextToPass,
            binding.searchLayoutWithBack.edtTxtSearch,
            ThemeColors.resolveColorWithDefaults(contextToPass, contextToPass.getString(R.string.PRIMARY_COLOR))
        )

        val searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)

        binding.swipe.setColorSchemeColors(ContextCompat.getColor(this, R.color.appColor))

        binding.swipe.setOnRefreshListener(SwipeRefreshListener(this))

        // Runs after the extras block, so for the rooms screen this listener replaces any one set
        // earlier.
        if(cameFrom == RoomFragment::class.java.simpleName){
            binding.nestedSearch.setOnScrollChangeListener(SearchScrollListener(this, 1))
        }

        // The field is cleared before the TextWatcher is added, so this setText("") starts no
        // search.
        binding.searchLayoutWithBack.edtTxtSearch.background = null
        binding.searchLayoutWithBack.edtTxtSearch.setText("")
        binding.searchLayoutWithBack.edtTxtSearch.setFocusable(true)
        binding.searchLayoutWithBack.edtTxtSearch.setFocusableInTouchMode(true)
        binding.searchLayoutWithBack.edtTxtSearch.setEnabled(true)
        binding.searchLayoutWithBack.edtTxtSearch.setClickable(true)

        CommonUtils.setBackgroundStyle(contextToPass, binding.searchLayoutWithBack.edtTxtSearch, 0)

        binding.searchLayoutWithBack.edtTxtSearch.setOnTouchListener(PasswordToggleListener(this))

        // Only onTextChanged acts. Each non-empty change posts its own task 100 ms later on the
        // main looper, and earlier posts are not removed. Typing "a" then "ab" within 100 ms
        // therefore runs one search for each value, in order.
        binding.searchLayoutWithBack.edtTxtSearch.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (cameFrom == ExhibitorFragment::class.java.simpleName) {
                    if (s!!.isNotEmpty()) {
                        Handler(Looper.getMainLooper()).postDelayed(SearchTextDelayTask(this@SearchActivity,s
                        ), 100)
                    }
                    else {
                        // On an empty field, every tab is unchecked and loses its tick drawable,
                        // the tab row and both exhibitor result layouts are hidden, and
                        // scrollCard1 is shown. The flag makes the next query re-select the first
                        // tab.
                        radioResetNeeded = true
                        for (i in 0 until binding.radioGrpSelection.getChildCount()) {
                            val v: View = binding.radioGrpSelection.getChildAt(i)
                            if (v is RadioButton) {
                                v.isChecked = false
                                v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                        }
                        binding.radioGrpSelection.visibility = View.GONE
                        binding.scrollCard1.visibility = View.VISIBLE
                        binding.layoutExhibitors.visibility = View.GONE
                        binding.layoutAllCategoryExhibitors.visibility = View.GONE
                    }
                } else if (cameFrom == SessionFragment::class.java.simpleName) {
                    if (s!!.isNotEmpty()) {
                        Handler(Looper.getMainLooper()).postDelayed(SessionSearchTask(this@SearchActivity,s
                        ), 100)
                    } else {
                        // Clearing the session disposables drops any session request still in
                        // flight, so its answer cannot repopulate the list after the field was
                        // emptied. txtNoDay becomes INVISIBLE, so it keeps its space in the
                        // layout.
                        getSessionViewModel().compositeDisposable.clear()
                        binding.scrollCard1.visibility = View.VISIBLE
                        binding.layoutExhibitors.visibility = View.GONE
                        binding.layoutSessions.visibility = View.GONE
                        binding.layoutRooms.visibility = View.GONE
                        binding.txtNoDay.visibility = View.INVISIBLE
                    }
                } else if (cameFrom == RoomFragment::class.java.simpleName) {
                    if (s!!.isNotEmpty()) {
                        Handler(Looper.getMainLooper()).postDelayed(RoomSearchTask(this@SearchActivity,s
                        ), 100)
                    } else {
                        binding.scrollCard1.visibility = View.VISIBLE
                        binding.layoutExhibitors.visibility = View.GONE
                        binding.layoutSessions.visibility = View.GONE
                        binding.layoutRooms.visibility = View.GONE
                    }
                } else if (cameFrom == LoungeFragment::class.java.simpleName) {
                    if (s!!.isNotEmpty()) {
                        Handler(Looper.getMainLooper()).postDelayed(LoungeSearchTask(this@SearchActivity,s
                        ), 100)
                    } else {
                        binding.scrollCard1.visibility = View.VISIBLE
                        binding.layoutLounges.visibility = View.GONE
                    }
                } else if (cameFrom == PeopleFragment::class.java.simpleName) {
                    // The people path searches at once, with no Handler delay, on every change of
                    // a non-empty field.
                    if (s!!.isNotEmpty()){
                        // The combined search resets both page counters, marks subPageIndex as 2,
                        // shows both sections with their "view all" links, clears both lists and
                        // starts both searches with the trimmed query.
                        if(initialResults){
                            pageIndex = 0
                            speakerPage = 1
                            attendeePage = 0
                            query = s.toString().trim()
                            exhibitorOffset = 0
                            exhibitorEndReached = false
                            speakerEndReached = false
                            subPageIndex = 2
                            binding.linDelegate.visibility = View.VISIBLE
                            binding.linSpeaker.visibility = View.VISIBLE
                            binding.layoutSessions.visibility = View.GONE
                            binding.layoutLounges.visibility = View.GONE
                            binding.scrollCard1.visibility = View.GONE
                            binding.layoutRooms.visibility = View.GONE
                            binding.rdgSearch.visibility = View.GONE
                            binding.layoutSpeakerList.visibility = View.VISIBLE
                            binding.layoutDelegateList.visibility = View.VISIBLE
                            binding.radioGrpSelection.visibility = View.VISIBLE
                            binding.txtViewAllSpeakers.visibility = View.VISIBLE
                            binding.txtViewAllDelegate.visibility = View.VISIBLE
                            speakerReset = true
                            binding.rvSpeakers.setDemoLayoutReference(R.layout.layout_room_shimmer)
                            binding.rvSpeakers.r0()
                            // searchSpeakers keeps its one SearchObserver: a new one would be
                            // handed the last search's answer at once.
                            speakerListenersAttached = false
                            speakers.clear()
                            searchSpeakers(query)
                            binding.rvDelegates.setDemoLayoutReference(R.layout.layout_room_shimmer)
                            binding.rvDelegates.r0()
                            attendeeListenersAttached = false
                            attendeeReset = true
                            attendees.clear()
                            searchAttendees(query)
                        } else {
                            // In single-section mode, only the section picked by subPageIndex is
                            // reset, cleared and searched, and the other is hidden.
                            if (subPageIndex == 0) {
                                pageIndex = 0
                                speakerPage = 1
                                exhibitorOffset = 0
                                exhibitorEndReached = false
                                speakerEndReached = false
                                query = s.toString().trim()
                                binding.linDelegate.visibility = View.GONE
                                binding.linSpeaker.visibility = View.VISIBLE
                                binding.layoutSessions.visibility = View.GONE
                                binding.layoutLounges.visibility = View.GONE
                                binding.scrollCard1.visibility = View.GONE
                                binding.layoutRooms.visibility = View.GONE
                                binding.rdgSearch.visibility = View.GONE
                                binding.layoutSpeakerList.visibility = View.VISIBLE
                                binding.layoutDelegateList.visibility = View.GONE
                                binding.txtViewAllSpeakers.visibility = View.GONE
                                binding.rvSpeakers.setDemoLayoutReference(R.layout.layout_room_shimmer)
                                binding.rvSpeakers.r0()
                                speakerListenersAttached = false
                                speakerReset = true
                                speakers.clear()
                                searchSpeakers(query)
                            } else if (subPageIndex == 1) {
                                pageIndex = 0
                                attendeePage = 0
                                exhibitorOffset = 0
                                exhibitorEndReached = false
                                speakerEndReached = false
                                query = s.toString().trim()
                                binding.linDelegate.visibility = View.VISIBLE
                                binding.linSpeaker.visibility = View.GONE
                                binding.layoutSessions.visibility = View.GONE
                                binding.layoutLounges.visibility = View.GONE
                                binding.scrollCard1.visibility = View.GONE
                                binding.layoutRooms.visibility = View.GONE
                                binding.rdgSearch.visibility = View.GONE
                                binding.layoutSpeakerList.visibility = View.GONE
                                binding.layoutDelegateList.visibility = View.VISIBLE
                                binding.txtViewAllDelegate.visibility = View.GONE
                                binding.rvDelegates.setDemoLayoutReference(R.layout.layout_room_shimmer)
                                binding.rvDelegates.r0()
                                attendeeListenersAttached = false
                                attendeeReset = true
                                attendees.clear()
                                searchAttendees(query)
                            }
                        }
                    } else {
                        // An empty field only hides the two people sections; the speaker and
                        // attendee lists keep their contents until the next search clears them.
                        binding.scrollCard1.visibility = View.VISIBLE
                        binding.linSpeaker.visibility = View.GONE
                        binding.linDelegate.visibility = View.GONE
                    }
                } else {
                    // Any other source starts no search. It only hides the exhibitor loader, shows
                    // the sessions layout and hides scrollCard1.
                    binding.loaderExhibitorSearch.visibility = View.GONE
                    binding.layoutSessions.visibility = View.VISIBLE
                    binding.scrollCard1.visibility = View.GONE
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // The default layout applies when cameFrom matches none of the five fragments. It shows
        // both people sections and the rdgSearch group with its "all" button checked.
        if (!(cameFrom == SessionFragment::class.simpleName || cameFrom.equals(
                ExhibitorFragment::class.java.simpleName
            ) || cameFrom.equals(LoungeFragment::class.java.simpleName) || cameFrom.equals(
                PeopleFragment::class.java.simpleName) || cameFrom.equals(
                RoomFragment::class.java.simpleName)
            )
        ) {
            binding.layoutSessions.visibility = View.GONE
            binding.layoutRooms.visibility = View.GONE
            binding.linDelegate.visibility = View.VISIBLE
            binding.linSpeaker.visibility = View.VISIBLE
            binding.rdgSearch.visibility = View.VISIBLE
            val rb = binding.radioAll
            rb.isChecked = true
            // getCompoundDrawables returns four slots: left, top, right and bottom. After this
            // call only the right slot holds the tick, so the loop below tints just that drawable
            // with the accent colour using SRC_ATOP.
            rb.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_radio_tick, 0)
            val drawables = rb.getCompoundDrawables()
            for (i in drawables.indices) {
                if (drawables[i] != null) {
                    drawables[i]?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ThemeColors.resolveColorWithDefaults(
                            rb.context,
                            rb.context.getString(
                                R.string.ACCENT_COLOR
                            )
                        ), BlendModeCompat.SRC_ATOP
                    )
                }
            }
            binding.rdgSearch.setOnCheckedChangeListener(AllTabChangeListener(this))

            val orientation = getResources().configuration.orientation
        } else {
            // For the four list screens, all result areas start hidden and scrollCard1 is shown
            // until the user types.
            if (cameFrom.equals(SessionFragment::class.simpleName)) {
                binding.rdgSearch.visibility = View.GONE
                binding.linDelegate.visibility = View.GONE
                binding.linSpeaker.visibility = View.GONE
                binding.layoutSessions.visibility = View.GONE
                binding.scrollCard1.visibility = View.VISIBLE
                binding.scrollTabs.visibility = View.GONE
            } else if (cameFrom.equals(
                    RoomFragment::class.simpleName
                )
            ) {
                binding.rdgSearch.visibility = View.GONE
                binding.linDelegate.visibility = View.GONE
                binding.linSpeaker.visibility = View.GONE
                binding.layoutSessions.visibility = View.GONE
                binding.layoutRooms.visibility = View.GONE
                binding.layoutLounges.visibility = View.GONE
                binding.scrollCard1.visibility = View.VISIBLE
                binding.scrollTabs.visibility = View.GONE
            } else if (cameFrom.equals(
                    LoungeFragment::class.simpleName
                )
            ) {
                binding.rdgSearch.visibility = View.GONE
                binding.linDelegate.visibility = View.GONE
                binding.linSpeaker.visibility = View.GONE
                binding.layoutSessions.visibility = View.GONE
                binding.layoutLounges.visibility = View.GONE
                binding.layoutRooms.visibility = View.GONE
                binding.scrollCard1.visibility = View.VISIBLE
                binding.scrollTabs.visibility = View.GONE
            }
            else if (cameFrom.equals(
                    PeopleFragment::class.simpleName
                )
            ) {
                binding.rdgSearch.visibility = View.GONE
                binding.linDelegate.visibility = View.GONE
                binding.linSpeaker.visibility = View.GONE
                binding.layoutSessions.visibility = View.GONE
                binding.layoutRooms.visibility = View.GONE
                binding.layoutLounges.visibility = View.GONE
                binding.scrollCard1.visibility = View.VISIBLE
                binding.scrollTabs.visibility = View.VISIBLE
                binding.radioGrpSelection.visibility = View.VISIBLE
                // With two or more types, the tabs are built in a fixed order: index 0 "All",
                // index 1 the speaker label and index 2 the attendee label. onClick relies on
                // indices 1 and 2. A type missing from the list keeps its default resource label.
                if(peopleList.size >= 2){
                    // Labels come from the matching entries of the two intent lists
                    for (i in 0 until peopleList.size){
                        if(peopleList[i] == "ATTENDEES"){
                            attendeeLabel = peopleLabelList[i]
                        }
                        if(peopleList[i] == "SPEAKERS"){
                            speakerLabel = peopleLabelList[i]
                        }
                    }
                    binding.txtSpeaker.text = speakerLabel
                    binding.txtDelegate.text = attendeeLabel
                    binding.txtViewAllSpeakers.text = resources.getString(R.string.SEE_ALL_TITLE_RESULT,speakerLabel)
                    binding.txtViewAllDelegate.text = resources.getString(R.string.SEE_ALL_TITLE_RESULT,attendeeLabel)

                    val categories = arrayListOf<String>()
                    categories.add(0,resources.getString(R.string.ALL))
                    categories.add(1,speakerLabel)
                    categories.add(2,attendeeLabel)

                    binding.radioGrpSelection.addRadioButtons(this, categories)

                    // Checks the first tab, "All", so the first query runs the combined search
                    // while initialResults is still true.
                    val v: View = binding.radioGrpSelection.getChildAt(0)
                    if (v is RadioButton) {
                        v.setRadioChecked(true)
                        binding.radioGrpSelection.selectRadio(v.getId())
                    }
                }else if(peopleList.size > 0){
                    if(peopleList[0] == "SPEAKERS"){
                     speakerLabel = peopleLabelList[0]
                        binding.txtSpeaker.text = speakerLabel
                        binding.txtViewAllSpeakers.text = resources.getString(
                            R.string.SEE_ALL_TITLE_RESULT,
                            speakerLabel
                        )

                        val categories = arrayListOf<String>()
                        categories.add(speakerLabel)

                        binding.radioGrpSelection.addRadioButtons(contextToPass, categories)

                        val v: View = binding.radioGrpSelection.getChildAt(0)
                        if (v is RadioButton) {
                            v.setRadioChecked(true)
                            binding.radioGrpSelection.selectRadio(v.getId())
                        }
                        initialResults = false
                        subPageIndex = 0
                    }else if(peopleList[0] == "ATTENDEES"){
                        attendeeLabel = peopleLabelList[0]
                        binding.txtDelegate.text = attendeeLabel
                        binding.txtViewAllDelegate.text = resources.getString(R.string.SEE_ALL_TITLE_RESULT,
                            attendeeLabel)
                        val categories = arrayListOf<String>()
                        categories.add(attendeeLabel)

                        binding.radioGrpSelection.addRadioButtons(contextToPass, categories)

                        val v: View = binding.radioGrpSelection.getChildAt(0)
                        if (v is RadioButton) {
                            v.setRadioChecked(true)
                            binding.radioGrpSelection.selectRadio(v.getId())
                        }
                        initialResults = false
                        subPageIndex = 1
                    }
                }
                binding.radioGrpSelection.setOnCheckedChangeListener(PeopleTabChangeListener(this))
            } else {
                binding.rdgSearch.visibility = View.GONE
                binding.scrollTabs.visibility = View.VISIBLE

                val categories = arrayListOf<String>()
                categories.add(0,resources.getString(R.string.ALL))
                categories.addAll(categoryLabels)

                binding.radioGrpSelection.addRadioButtons(this, categories)

                binding.scrollCard1.visibility = View.VISIBLE
                binding.radioGrpSelection.setOnCheckedChangeListener(ExhibitorCategoryChangeListener(this))
            }
        }

    }

    // The booth results' scroll pager reads these: the shown list's counts and pages, and which search to page
    val layoutManager: LinearLayoutManager? get() = if (allCategoryMode) secondLinearLayoutManager else linearLayoutManager
    var visibleItemCount = 0
    var totalItemCount = 0
    var isLoading = false
    var totalPages = 0
    /**
     * A view onto resultPageOffset, so writing page = 2 makes the next exhibitor request send
     * currentPage 2.
     */
    var page: Int
        get() = resultPageOffset
        set(value) { resultPageOffset = value }
    /**
     * The two filter getters return the same list objects held in the fields, not copies, so
     * changes made through them show up in later requests.
     */
    val isTypedSearch: Boolean get() = !allCategoryMode
    val typeFilter: ArrayList<String> get() = exhibitorCategoryIds
    val defaultFilter: ArrayList<String> get() = exhibitorCategories
    /**
     * Entry points used when loading further pages: the typed path searches with category ids and
     * the other path with category names.
     */
    fun loadTypedResults(key: String, filter: ArrayList<String>) = searchExhibitors(key, filter)
    fun loadResults(key: String, filter: ArrayList<String>) = searchAllCategoryExhibitors(key, filter)

    /**
     * Sends one page of typed-category results: the page is resultPageOffset, the size is
     * exhibitorLimit, and allCategory is false. Callers set resultPageOffset first. The observers
     * are attached once with tag 1, so later calls rely on the same LiveData receiving the new
     * list.
     */
    fun searchExhibitors(key : String, selectFilter : ArrayList<String>){
        val exhibitorListRequest = ExhibitorListRequest()
        exhibitorListRequest.featured = false
        exhibitorListRequest.allCategory = false
        exhibitorListRequest.currentPage = resultPageOffset
        exhibitorListRequest.limit = exhibitorLimit
        exhibitorListRequest.categoryList = selectFilter
        exhibitorListRequest.input = key

        val payload = Payload(exhibitorListRequest)
        val request = Request(payload)

        getExhibitorListViewModel().getExhibitors(
            isNetworkConnected(
                this
            ) ,request
        )

        if(!exhibitorListenersAttached) {
            exhibitorListenersAttached = true
            getExhibitorListViewModel().exhibitorsLiveData.observe(
                this,
                ExhibitorListObserver(
                    this,1
                )
            )
        }
        if(!exhibitorLoadingListenersAttached) {
            exhibitorLoadingListenersAttached = true
            getExhibitorListViewModel().errorLiveData.observe(
                this,
                ErrorObserver(
                    this,
                    1
                )
            )
        }
    }

    /**
     * Same request shape as searchExhibitors but with allCategory set to true. Its results arrive
     * on allCategoryExhibitorsLiveData, whose observer is tagged 0.
     */
    fun searchAllCategoryExhibitors(key : String, selectFilter : ArrayList<String>){
        val exhibitorListRequest = ExhibitorListRequest()
        exhibitorListRequest.featured = false
        exhibitorListRequest.allCategory = true
        exhibitorListRequest.categoryList = selectFilter
        exhibitorListRequest.input = key
        exhibitorListRequest.limit = exhibitorLimit
        exhibitorListRequest.currentPage = resultPageOffset

        val payload = Payload(exhibitorListRequest)
        val request = Request(payload)

        val viewModel = getAllCategoryExhibitorViewModel()
        val isConnected = isNetworkConnected(this)

        // The all-category search subscribes to the repository directly with
        // AllCategoryExhibitorConsumer instead of calling getExhibitors. It hands that
        // subscription, together with the view model's compositeDisposable, to addTo.
            viewModel.repository.getExhibitorList(isConnected, request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(AllCategoryExhibitorConsumer(viewModel)).addTo(viewModel.compositeDisposable)

        if(!allCategoryListenersAttached) {
            allCategoryListenersAttached = true
            getAllCategoryExhibitorViewModel().allCategoryExhibitorsLiveData.observe(
                this,
                ExhibitorListObserver(
                    this,0
                )
            )
        }
        // The error observer here is tagged 0, while the one in searchExhibitors is tagged 1.
        if(!allCategoryLoadingListenersAttached) {
            allCategoryLoadingListenersAttached = true
            getAllCategoryExhibitorViewModel().errorLiveData.observe(
                this,
                ErrorObserver(
                    this,
                    0
                )
            )
        }
    }

    /**
     * Requests one page of 18 speakers at speakerPage, with sort 1, language 0 and featured false.
     * The hasObservers guard means the SearchObserver keeps the key from the first call, since
     * later calls build no new observer.
     */
    fun searchSpeakers(key : String){
        val speakerRequest = SpeakerRequest()
        speakerRequest.language = 0
        speakerRequest.featured = false
        speakerRequest.page = speakerPage
        speakerRequest.limit = 18
        speakerRequest.sort = 1
        speakerRequest.input = key

        val payload = Payload(speakerRequest)
        val request = Request(payload)

        getSpeakerViewModel().getSpeakers(isNetworkConnected(this),request)

        if(!getSpeakerViewModel().speakersLiveData.hasObservers()){
            speakerListenersAttached = true
            getSpeakerViewModel().speakersLiveData.observe(
                this,
                SearchObserver(
                    this, key,3
                )
            )
        }
        // Called on every search, but LiveData ignores a second registration of the same observer
        // with the same owner, so only one registration remains.
        getSpeakerViewModel().errorLiveData.observe(this, RecommendationLoadingObserver.instance)
    }

    /**
     * Requests one page of 18 attendees at attendeePage for sidebarId, with sort 0 and agendaId
     * and currentPage set to null. getAttendees takes no connectivity argument, unlike the other
     * searches. The SearchObserver, tagged 0, is attached once under the same hasObservers rule as
     * speakers.
     */
    fun searchAttendees(key : String) {

        val attendeeRequest = AttendeeRequest()
        attendeeRequest.language = 0
        attendeeRequest.page = attendeePage
        attendeeRequest.sort = 0
        attendeeRequest.limit = 18
        attendeeRequest.sidebarId = sidebarId
        attendeeRequest.input = key
        attendeeRequest.agendaId = null
        attendeeRequest.currentPage = null

        val payload = Payload(attendeeRequest)
        val request = Request(payload)

        getAttendeeViewModel().getAttendees(request, 2)

        if(!getAttendeeViewModel().attendeesLiveData.hasObservers()) {
            attendeeListenersAttached = true
            getAttendeeViewModel().attendeesLiveData.observe(
                this,
                SearchObserver(
                    this,
                    key, 0
                )
            )
        }
        // As with speakers, repeat calls with this shared observer instance add no second
        // registration.
        getAttendeeViewModel().errorLiveData.observe(this,ContestOptionsObserver.instance)
    }

    /**
     * Requests ten rooms at resultPageOffset, which RoomSearchTask sets to 1, with showLive "NO"
     * and sort 1. Connectivity is checked with the application context. The result and error
     * observers are attached together, once, tagged 2 and 1.
     */
    fun searchRooms(key: String){
        val roomRequest = RoomRequest()
        roomRequest.page = resultPageOffset
        roomRequest.limit = 10
        roomRequest.showLive = "NO"
        roomRequest.input = key
        roomRequest.sort = 1

        val payload = Payload(roomRequest)
        val request = Request(payload)

        getRoomViewModel().getRooms(isNetworkConnected(applicationContext),request)

        if(!roomListenersAttached) {
            roomListenersAttached = true
            getRoomViewModel().roomsLiveData.observe(this, SearchObserver(this, key,2))
            getRoomViewModel().errorLiveData.observe(this, LoadErrorObserver(this, 1))
        }
    }

    /**
     * Runs on the main looper 100 ms after a change on the exhibitor screen. An empty value does
     * nothing; otherwise it resets the tabs if needed, restarts paging at 0 and searches in
     * whichever exhibitor mode is active.
     */
    class SearchTextDelayTask(activity: SearchActivity,sequence: CharSequence): Runnable{
        private val activity:SearchActivity = activity
        private val sequence : CharSequence = sequence
        override fun run() {
            activity.query = sequence.toString()

            if (activity.query.isNotEmpty()) {
                // On the first run after a reset, the tab row is shown, tab 0 is checked through
                // setRadioChecked and selectRadio, and every other tab is unchecked and stripped
                // of its tick drawable.
                if (activity.radioResetNeeded) {
                    activity.radioResetNeeded = false
                    activity.binding.radioGrpSelection.setVisibility(View.VISIBLE)
                    val radioButtonCount: Int = activity.binding.radioGrpSelection.getChildCount()
                    for (i in 0 until radioButtonCount) {
                        val v: View = activity.binding.radioGrpSelection.getChildAt(i)
                        if (v is RadioButton) {
                            if (i == 0) {
                                v.setRadioChecked(true)
                                activity.binding.radioGrpSelection.selectRadio(v.getId())
                            } else {
                                v.isChecked = false
                                v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                        }
                    }
                }

                activity.binding.scrollCard1.visibility = View.GONE
                activity.sessionSearchActive = false
                activity.resultPageOffset = 0
                if (activity.allCategoryMode) {
                    activity.binding.layoutExhibitors.visibility = View.GONE
                    activity.binding.layoutAllCategoryExhibitors.visibility = View.VISIBLE
                    activity.searchAllCategoryExhibitors(
                        sequence.toString(),
                        activity.exhibitorCategories
                    )
                } else {
                    activity.binding.layoutExhibitors.visibility = View.VISIBLE
                    activity.binding.layoutAllCategoryExhibitors.visibility = View.GONE
                    activity.resultPageOffset = 0
                    activity.searchExhibitors(
                        sequence.toString(),
                        activity.exhibitorCategoryIds
                    )
                }
            }
        }
    }

    /**
     * Runs 100 ms after a change on the sessions screen. It shows the sessions list, clears
     * earlier session requests so their answers are dropped, and sends the query with live agenda
     * off and the stored time zone.
     */
    class SessionSearchTask(activity: SearchActivity,sequence: CharSequence) : Runnable{

        private val activity : SearchActivity = activity
        private val sequence : CharSequence = sequence
        override fun run() {
            activity.query = sequence.toString()
            if (activity.query.isEmpty()) return

            activity.binding.rdgSearch.visibility = View.GONE
            activity.binding.linDelegate.visibility = View.GONE
            activity.binding.linSpeaker.visibility = View.GONE
            activity.binding.layoutRooms.visibility = View.GONE
            activity.binding.layoutSessions.visibility = View.VISIBLE
            activity.binding.scrollCard1.visibility = View.GONE

            activity.binding.rvSessions.setDemoLayoutReference(R.layout.session_inner_list_item_shimmer)
            activity.binding.rvSessions.r0()
            activity.getSessionViewModel().compositeDisposable.clear()
            val search = activity.query
            val sessionRequest = SessionRequest()
            sessionRequest.search = search
            sessionRequest.sendLiveAgenda = "NO"

            // PreferenceStore.instance is created on first use here. The preference file name
            // joins "TORRITRA_APP_", the app name and Store.preferenceSuffix, and mode 0 is
            // Context.MODE_PRIVATE.
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore()
                val newStore = PreferenceStore.instance
                if (newStore != null) {
                    newStore.preferences = activity.getSharedPreferences(
                        "TORRITRA_APP_" + activity.getString(io.agora.rtc.R.string.app_name) + "_" + Store.preferenceSuffix,
                        0
                    )
                }
            }
            // The time zone is read per event. For example, event id 42 reads the key
            // "TimeZoneName_42"; if there is no store or no value, an empty string is sent.
            val store = PreferenceStore.instance
            sessionRequest.time_zone = if (store != null) store.getString(
                "TimeZoneName_" + EventIdProvider.getEventId(),
                ""
            ) else ""

            val payload = Payload(sessionRequest)
            val request = Request(payload)

            activity.getSessionViewModel().getSessions(isNetworkConnected(activity),request)

            // Both session observers are guarded by hasObservers, so the SearchObserver, tagged 4,
            // keeps the search text of its first run.
            if (!activity.getSessionViewModel().sessionsLiveData.hasObservers()) {
                activity.getSessionViewModel().sessionsLiveData.observe(
                    activity,SearchObserver(
                        activity,search,4)
                )
            }

            if (!activity.getSessionViewModel().errorLiveData.hasObservers()) {
                activity.getSessionViewModel().errorLiveData.observe(activity,LoadErrorObserver(activity,2) )
            }
        }
    }

    /**
     * Has no emptiness check of its own; onTextChanged posts it only for non-empty text. Paging
     * restarts at 1, and pending room requests are cleared before the new one is sent.
     */
    class RoomSearchTask(activity: SearchActivity,sequence: CharSequence) : Runnable{

        private val activity : SearchActivity = activity
        private val sequence : CharSequence = sequence
        override fun run() {

            activity.resultPageOffset = 1
            activity.query = sequence.toString()

            activity.binding.rdgSearch.visibility = View.GONE
            activity.binding.linDelegate.visibility = View.GONE
            activity.binding.linSpeaker.visibility = View.GONE
            activity.binding.layoutSessions.visibility = View.GONE
            activity.binding.layoutLounges.visibility = View.GONE
            activity.binding.layoutRooms.visibility = View.VISIBLE
            activity.binding.scrollCard1.visibility = View.GONE

            activity.binding.rvRooms.setDemoLayoutReference(R.layout.layout_room_shimmer)
            activity.binding.rvRooms.r0()
            activity.getRoomViewModel().compositeDisposable.clear()
            activity.searchRooms(activity.query)
        }
    }

    /**
     * Searches lounges from page 1 with ten per page and showActiveTables false. Pending lounge
     * requests are cleared first, and the observers, tagged 1 and 0, are attached once under
     * loungeListenersAttached.
     */
    class LoungeSearchTask(activity: SearchActivity,sequence: CharSequence):Runnable{
        private val activity:SearchActivity = activity
        private val sequence :CharSequence = sequence
        override fun run() {
            activity.resultPageOffset = 1
            activity.query = sequence.toString()

            activity.binding.linDelegate.visibility = View.GONE
            activity.binding.linSpeaker.visibility = View.GONE
            activity.binding.layoutSessions.visibility = View.GONE
            activity.binding.layoutLounges.visibility = View.VISIBLE
            activity.binding.scrollCard1.visibility = View.GONE
            activity.binding.layoutRooms.visibility = View.GONE
            activity.binding.rdgSearch.visibility = View.GONE

            activity.getLoungeViewModel().compositeDisposable.clear()

            val search = activity.query

            val loungeRequest = LoungeRequest()
            loungeRequest.feature = listOf("")
            loungeRequest.input = search
            loungeRequest.limit = 10
            loungeRequest.showActiveTables = false
            loungeRequest.currentPage = activity.resultPageOffset

            val payload = Payload(loungeRequest)
            val request = Request(payload)

            activity.getLoungeViewModel().getLounges(isNetworkConnected(activity),request)

            if (!activity.loungeListenersAttached) {
                activity.loungeListenersAttached = true
                activity.getLoungeViewModel().loungesLiveData.observe(activity, SearchObserver(activity, search,1))
                activity.getLoungeViewModel().errorLiveData.observe(activity,LoadErrorObserver(activity,0))
            }
        }
    }



    /**
     * Only delegates to the platform. The platform calls this instead of recreating the activity
     * only for the configuration changes the manifest declares as handled.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Clears the room, speaker and attendee subscriptions before the platform teardown. Each
     * getter creates its view model if the screen never used it.
     */
    override fun onDestroy() {

        getRoomViewModel().compositeDisposable.clear()
        getSpeakerViewModel().compositeDisposable.clear()
        getAttendeeViewModel().compositeDisposable.clear()

        super.onDestroy()
    }

    override fun onPause() {
        disposables.clear()
        super.onPause()
    }

    /**
     * The !! throws on a null view. The two "view all" branches act only on the people screen:
     * they switch to tab 1 for speakers or tab 2 for attendees, uncheck tab 0, and show the count
     * of the list already loaded, for example speakers.size of 18 passed through formatCount. They
     * then set initialResults to false and subPageIndex so further typing searches that section
     * alone.
     */
    @SuppressLint("ResourceType")
    override fun onClick(v: View?) {
        if (v!!.id == R.id.imgBack) {
            onBackPressed()
        } else if (v!!.id == R.id.txtViewAllSpeakers) {
            if (cameFrom.equals(PeopleFragment::class.java.simpleName)) {
                pageIndex = 0
                var rdBtnSpeaker: View = binding.radioGrpSelection.getChildAt(1)
                if(rdBtnSpeaker is RadioButton){
                    rdBtnSpeaker.setRadioChecked(true)
                    binding.radioGrpSelection.selectRadio(rdBtnSpeaker.getId())
                }
                var rdBtnAll: View = binding.radioGrpSelection.getChildAt(0)
                if(rdBtnAll is RadioButton){
                    rdBtnAll.isChecked = false
                    rdBtnAll.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                }
                binding.txtSpeakerCount.text = resources.getString(R.string.RESULT_FOUND_FOR,CommonUtils.formatCount(
                    speakers.size) ,speakerLabel)
                initialResults = false
                subPageIndex = 0
                binding.linDelegate.visibility = View.GONE
                binding.linSpeaker.visibility = View.VISIBLE
                binding.layoutSessions.visibility = View.GONE
                binding.layoutLounges.visibility = View.GONE
                binding.scrollCard1.visibility = View.GONE
                binding.layoutRooms.visibility = View.GONE
                binding.txtSpeakerCount.visibility = View.VISIBLE
                binding.txtDelegateCount.visibility = View.GONE
                binding.layoutSpeakerList.visibility = View.VISIBLE
                binding.txtViewAllSpeakers.visibility = View.GONE
                binding.layoutDelegateList.visibility = View.GONE
            }
        } else if (v!!.id == R.id.txtViewAllDelegate) {
            if (cameFrom.equals(PeopleFragment::class.java.simpleName)) {
                pageIndex = 0
                var rdBtnDelegate: View = binding.radioGrpSelection.getChildAt(2)
                if(rdBtnDelegate is RadioButton){
                    rdBtnDelegate.setRadioChecked(true)
                    binding.radioGrpSelection.selectRadio(rdBtnDelegate.getId())
                }
                var rdBtnAll: View = binding.radioGrpSelection.getChildAt(0)
                if(rdBtnAll is RadioButton){
                    rdBtnAll.isChecked = false
                    rdBtnAll.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                }
                binding.txtDelegateCount.text = resources.getString(R.string.RESULT_FOUND_FOR,CommonUtils.formatCount(
                    attendees.size) ,attendeeLabel)
                initialResults = false
                subPageIndex = 1
                binding.linDelegate.visibility = View.VISIBLE
                binding.linSpeaker.visibility = View.GONE
                binding.layoutSessions.visibility = View.GONE
                binding.layoutLounges.visibility = View.GONE
                binding.scrollCard1.visibility = View.GONE
                binding.layoutRooms.visibility = View.GONE
                binding.txtSpeakerCount.visibility = View.GONE
                binding.txtDelegateCount.visibility = View.VISIBLE
                binding.layoutSpeakerList.visibility = View.GONE
                binding.layoutDelegateList.visibility = View.VISIBLE
                binding.txtViewAllDelegate.visibility = View.GONE
            }
        }
    }

    /** The exhibitor category picked last, the search binding under its other name, and the helpers' sort constant. */
    @JvmField
    var selectedCategoryLabel = ""

    fun getBinding7(): ActivitySearchBinding = binding

    companion object {
        const val DEFAULT_SORT_MODE = 0
    }
}
