/*
 * Shows a paged grid of attendees and a row of recommended members on one screen. onViewCreated
 * reads the host activity's state call response to decide whether member-group radio buttons
 * appear and which sidebar id the first attendee request uses. fetchAttendees builds an
 * AttendeeRequest from the current page, sort order, group ids and filter tags, and hands it to
 * AttendeeViewModel, whose response LiveData is observed once per view. fetchRecommendations picks
 * a local-database or network Rx source and feeds RecommendationViewModel. Paging, refresh and
 * filter state stay public so the listener classes that receive this fragment can drive reloads,
 * and the lateinit binding and context mean most members work only after onCreateView.
 */
package app.lounge

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.events.ScrollLockEvent
import app.events2.CheckedChangeListener
import app.events2.ContestOptionsObserver
import app.events2.RefreshListener
import app.blockedusers.ui.ResponseObserver
import app.eventlist.listeners.RecommendationLoadingObserver
import callbacks.ScrollStateListener
import app.network.ViewFactory
import app.observers.BaseActivity
import app.observers.CallbackDispatcher
import app.observers.ResponseObserver3
import app.dispatch2.MultiCallback as AddBookmarkCallback
import app.dispatch2.MultiCallback
import app.dispatch2.SwitchListenerAdapter
import app.lounge2.AttendeeAdapter
import app.lounge2.MembersAdapter
import app.ui.CommonUtils2
import app.ui.ViewModelResultConsumer
import app.ui.addMemberGroupButtons
import app.ui.clearOtherChecked
import app.ui.updateCheckedState
import api.response.mapper.OfflineErrorMapper
import api.response.mapper.OfflineSuccessMapper
import api.response.mapper.RecommendationRepository
import api.response.mapper.RemoteErrorMapper
import api.response.mapper.RemoteSuccessMapper
import com.google.android.exoplayer2.ui.PopupActionClickListener
import com.google.common.base.Joiner
import com.torritra.exin2022.R
import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.chat.Attendees
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.Tags
import com.torritra.models.people.MemberGroup
import com.torritra.models.people.RecommendationRequest
import com.torritra.models.statecall.EventSubsectionsItem
import com.torritra.models.statecall.ShowProfileItem
import com.torritra.models.statecall.StateCallResponse
import com.torritra.models.statecall.WebTabItem
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.MembersItem
import com.torritra.viewmodels.chat.AttendeeViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.people.RecommendationViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel
import databinding.FragmentPeopleBinding
import app.profile.BaseFragment
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import io.reactivex.rxkotlin.addTo

class PeopleFragment : BaseFragment() {

    /**
     * Adapter of the recommendations row; recommendationAdapter below reads and writes this same
     * field.
     */
    var adapter: MembersAdapter? = null
    var isLoading = false
    /**
     * Copied unchanged into the sort field of every request fetchAttendees builds.
     */
    var sortOrder = 0
    private lateinit var fragmentLayoutBinding: FragmentPeopleBinding
    private lateinit var contextToPass: Context
    /**
     * Assigned only through the private setLayoutManager from updateGridLayout. The default JVM
     * setter would also be named setLayoutManager with the same parameter, so the JvmName rename
     * keeps the two from clashing.
     */
    @set:JvmName("assignLayoutManager") lateinit var layoutManager: GridLayoutManager

    lateinit var activityToPass: Activity

    /**
     * Starts false, is set to true in onViewCreated for a landscape configuration and is updated
     * on every configuration change; updateGridLayout reads it to pick the column count.
     */
    private var isLandscape = false
    /**
     * Reset to 0 in onViewCreated together with currentPage.
     */
    @JvmField var offset = 0
    /**
     * Sent as the request page, so after the reset in onViewCreated the first attendee request
     * asks for page 0.
     */
    @JvmField var currentPage = 0
    /**
     * Reset to false in onViewCreated before the first attendee request.
     */
    @JvmField var isRefreshing = false

    /**
     * Inside fetchAttendees the parameter of the same name shadows this field, so it is the
     * argument, not this field, that chooses between sidebarId and sidebarIds.
     */
    @JvmField var isFiltering = false

    /** Page count of the attendee answer; isLastPage stops the scroll listener's paging. */
    var totalPages = 0
    var isLastPage = false

    /** Whether attendee cards show their optional action icon. */
    var showActions = false

    /**
     * Returns the context captured in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    val hostContext: Context get() = contextToPass

    fun requireBinding(): FragmentPeopleBinding = fragmentLayoutBinding

    var profileAdapter: AttendeeAdapter? = null

    private val recommendationViewModel: RecommendationViewModel by viewModels()

    /**
     * Rebuilt from the ATTENDEES subsection's showProfile list in the same order, so index 0 is
     * the group whose id becomes sidebarId when the first radio button is checked.
     */
    @JvmField val memberGroups = ArrayList<MemberGroup>()
    @JvmField val members = ArrayList<MembersItem>()
    val attendeeViewModel: AttendeeViewModel by viewModels()
    /**
     * Cleared in onViewCreated so a recreated view does not keep attendees from an earlier view.
     */
    @JvmField val attendees = java.util.ArrayList<Attendees>()
    private val stateCallViewModel: StateCallViewModel by viewModels()
    /**
     * Id of the checked member group, or empty when no groups are configured;
     * fetchAttendees(false) sends it.
     */
    @JvmField var sidebarId: String = ""
    private val filterIds = java.util.ArrayList<String>()
    private val selectedFilters = java.util.ArrayList<String>()

    var hasModuleFilter = false
    var moduleId = ""

    private val addBookmarkViewModel: ExhibitorAddBookMarkViewModel by viewModels()
    private val removeBookmarkViewModel: ExhibitorRemoveBookMarkViewModel by viewModels()

    val disposables = CompositeDisposable()

    /**
     * Keeps fetchAttendees from adding a second attendee observer on repeated calls. It is reset
     * in onCreateView and onDestroy so each new view lifecycle attaches its own observer.
     */
    private var observerAttached: Boolean = false

    /**
     * Holds only the non-null mongodbId values of the showProfile list, in list order.
     */
    val mongodbIds = java.util.ArrayList<String>()
    /**
     * Comma-joined mongodbIds; ids a and b give "a,b". It stays empty when there are no ids, and
     * fetchAttendees(true) sends it.
     */
    private var sidebarIds: String = ""

    /**
     * Passed unchanged as the request's wantOnlineAttendee field.
     */
    private var wantOnlineAttendee = "NO"

    /**
     * Tags chosen per filter key; fetchAttendees turns each entry into a request field.
     */
    private val filterTags = hashMapOf<String, MutableList<Tags>>()

    /** The filter sheet's choices as PeopleFragment2 hands them over; fetchAttendees sends them. */
    val selectedCategoryList = ArrayList<String>()
    val selectedTagList = ArrayList<String>()
    /**
     * The getter returns a new map whose lists are the same objects as in filterTags. The setter
     * empties filterTags and stores a new mutable list per key, so later changes to the caller's
     * lists do not reach the request.
     */
    var filterOptionMap: HashMap<String, List<Tags>>
        get() = HashMap(filterTags)
        set(value) {
            filterTags.clear()
            value.forEach { (key, tags) -> filterTags[key] = tags.toMutableList() }
        }
    val attendeeList get() = attendees

    /**
     * Recomputes the grid column count for the new orientation; updateGridLayout needs
     * contextToPass and the binding, both set in onCreateView.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isLandscape =
            newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateGridLayout()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent and not attached; the framework attaches the returned root.
        fragmentLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.people_delegate_frag_layout, null, false
        )
        activityToPass = requireActivity()
        contextToPass = requireContext()
        // Reset so fetchAttendees attaches a fresh observer bound to this view's
        // viewLifecycleOwner.
        observerAttached = false

        return fragmentLayoutBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        observerAttached = false
        // Clears the attendee view model's disposable container when the fragment is destroyed.
        attendeeViewModel.disposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentLayoutBinding.rvDelegatesListMain.setDemoLayoutReference(R.layout.delegates_list_item_shim_placeholder)
        fragmentLayoutBinding.rvDelegatesListMain.r0()

        // Only sets true; the false default and onConfigurationChanged cover the other cases.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            isLandscape = true

        // Runs before any fetch so the list has a layout manager when results arrive.
        updateGridLayout()

        fetchRecommendations()

        // Paging state is reset after fetchRecommendations starts but before any fetchAttendees
        // call below, so the first attendee request starts from page 0 with an empty list.
        currentPage = 0
        offset = 0
        attendees.clear()
        isRefreshing = false
        isFiltering = false

        // Member-group setup and the first attendee request run only when the host is a
        // BaseActivity with a non-null stateCallResponse; otherwise no attendee request is made
        // here.
        if (requireActivity() is BaseActivity<*>) {

            val stateCallResponse: StateCallResponse? =
                (requireActivity() as BaseActivity<*>).stateCallResponse
            if (stateCallResponse != null) {

                // First web tab whose meta name is "PEOPLE", or null when none matches.
                val peopleTab: WebTabItem? =
                    stateCallResponse.webTab?.firstOrNull { item -> item?.eventSectionMetaName == "PEOPLE" }
                val eventSubsections = peopleTab?.eventSubsections

                if (!eventSubsections.isNullOrEmpty()) {

                    // First subsection named ATTENDEES with segregateProfileIntoTabs equal to "1",
                    // or null.
                    val attendeeSection: EventSubsectionsItem? =
                        eventSubsections.firstOrNull { event ->
                            event?.eventSubectionMetaName == "ATTENDEES" && event.segregateProfileIntoTabs == "1"
                        }

                    if (eventSubsections.size > 0) {

                        // Online-button visibility comes from the first subsection, not from
                        // attendeeSection. The value is parsed as an integer, 1 shows the button
                        // and any other number hides it, and a null or empty value leaves it
                        // unchanged.
                        if (!eventSubsections[0].showOnlineProfile.isNullOrEmpty()) {

                            if (eventSubsections[0].showOnlineProfile?.toInt() == 1) {
                                fragmentLayoutBinding.rbOnline.visibility =
                                    View.VISIBLE
                            } else {
                                fragmentLayoutBinding.rbOnline.visibility =
                                    View.GONE
                            }

                        }
                    }

                    // A null attendeeSection or an empty showProfile list takes the else branch:
                    // the group UI is hidden, sidebarId is cleared and one unfiltered fetch runs.
                    if (!attendeeSection?.showProfile.isNullOrEmpty()) {
                        fragmentLayoutBinding.layoutMemberGroup.visibility =
                            View.VISIBLE
                        fragmentLayoutBinding.radioGroupMemberGroup.visibility =
                            View.VISIBLE
                        val showProfileList: List<ShowProfileItem?> = attendeeSection?.showProfile!!
                        memberGroups.clear()
                        mongodbIds.clear()
                        // Every entry adds a group, even a null one. Calling toString on a null
                        // name or id yields "null", so a null entry becomes MemberGroup("null",
                        // "null") while contributing nothing to mongodbIds.
                        for (i in 0..showProfileList.size - 1) {
                            memberGroups.add(
                                MemberGroup(
                                    showProfileList[i]?.memberGroupName.toString(),
                                    showProfileList[i]?.mongodbId.toString()
                                )
                            )
                            showProfileList[i]?.mongodbId?.let { mongoId ->
                                mongodbIds.add(
                                    mongoId
                                )
                            }
                        }

                        if (mongodbIds.isNotEmpty()) {
                            sidebarIds = Joiner.on(',').join(mongodbIds)
                        }

                        fragmentLayoutBinding.radioGrpSelection.addMemberGroupButtons(
                            contextToPass,
                            memberGroups
                        )

                        // The first button is checked and its group id sent. The request runs only
                        // when at least one button was added.
                        if (fragmentLayoutBinding.radioGrpSelection.childCount > 0) {
                            val mRadioButton =
                                fragmentLayoutBinding.radioGrpSelection.getChildAt(
                                    0
                                ) as RadioButton
                            mRadioButton.isChecked = true
                            sidebarId = memberGroups[0].id
                            updateCheckedState(mRadioButton, true)
                            // Unchecks the other buttons so only the first group reads as
                            // selected.
                            clearOtherChecked(
                                fragmentLayoutBinding.radioGrpSelection,
                                mRadioButton.id
                            )
                            fetchAttendees(false)
                        }

                    } else {
                        sidebarId = ""
                        fragmentLayoutBinding.layoutMemberGroup.visibility =
                            View.GONE
                        fragmentLayoutBinding.radioGroupMemberGroup.visibility =
                            View.GONE
                        fetchAttendees(false)
                    }
                } else {
                    fragmentLayoutBinding.layoutMemberGroup.visibility = View.GONE
                    fragmentLayoutBinding.radioGroupMemberGroup.visibility = View.GONE
                }
            }
        }

        fragmentLayoutBinding.refreshLayout.setColorSchemeColors(
            androidx.core.content.ContextCompat.getColor(
                contextToPass,
                R.color.appColor
            )
        )
        // Each listener receives this fragment and works through its public state and fetch
        // methods.
        fragmentLayoutBinding.refreshLayout.setOnRefreshListener(RefreshListener(this))

        fragmentLayoutBinding.deleteFab.setOnClickListener(PopupActionClickListener(this))
        fragmentLayoutBinding.radioGrpSelection.setOnCheckedChangeListener(CheckedChangeListener(this))

        com.google.common.reflect.j(fragmentLayoutBinding.nestedScrollView, object :
            ScrollStateListener {
            // Each scroll-state change posts a new ScrollLockEvent to the default EventBus, with
            // isEnabled false while scroll is true and true once it is false.
            override fun onScrollStateChanged(scroll: Boolean) {
                if (scroll) {
                    val event = ScrollLockEvent()
                    event.isEnabled = false
                    EventBus.getDefault().post(event)
                } else if (!scroll) {
                    val event = ScrollLockEvent()
                    event.isEnabled = true
                    EventBus.getDefault().post(event)
                }
            }
        })

        fragmentLayoutBinding.nestedScrollView.setOnScrollChangeListener(SwitchListenerAdapter(this))

    }

    /**
     * Columns: tablet landscape 5, tablet portrait 3, phone landscape 4, phone portrait 2. The
     * four branches cover every combination, so layoutManager is always assigned before the next
     * line reads it. Each call creates a new manager.
     */
    private fun updateGridLayout() {
        if (CommonUtils2.isTablet(contextToPass) && isLandscape)
            setLayoutManager(
                GridLayoutManager(
                    contextToPass, 5
                )
            )
        else if (CommonUtils2.isTablet(contextToPass) && !isLandscape)
            setLayoutManager(
                GridLayoutManager(
                    contextToPass, 3
                )
            )
        else if (!CommonUtils2.isTablet(contextToPass) && isLandscape)
            setLayoutManager(
                GridLayoutManager(
                    contextToPass, 4
                )
            )
        else if (!CommonUtils2.isTablet(contextToPass) && !isLandscape)
            setLayoutManager(
                GridLayoutManager(
                    contextToPass, 2
                )
            )

        fragmentLayoutBinding.rvDelegatesListMain.layoutManager = layoutManager
    }

    /**
     * Wraps an ExhibitorListRequest in Payload and Request and passes it, with the current
     * connectivity, to addBookmarkViewModel.addBookmark. It then observes that view model's
     * response with the activity as owner and adds the bookmarkCache subscription to disposables.
     */
    fun fetchExhibitors(offset: Int, isSearching: Boolean) {

        val networkRequest = ExhibitorListRequest()

        // Module id and type are set only when hasModuleFilter is true; the type comes from a
        // string resource.
        if (hasModuleFilter) {
            networkRequest.moduleId = moduleId
            networkRequest.moduleType = resources.getString(R.string.ATTENDEE_CAPS)
        }

        val requestData = Payload(networkRequest)

        val request = Request(requestData)

        val isNetworkConnected: Boolean =
            ViewFactory.isNetworkConnected(requireContext())

        addBookmarkViewModel.addBookmark(isNetworkConnected, request)
        addBookmarkViewModel.response.removeObservers(this)

        addBookmarkViewModel.response.observe(requireActivity(), ResponseObserver2.COMMON_RESPONSE)

            addBookmarkViewModel.bookmarkCache.hide()
                .subscribe(
                    AddBookmarkCallback(this)
                ).addTo(disposables)
    }

    /**
     * Same request flow as fetchExhibitors, sent through removeBookmarkViewModel.removeBookmark
     * with its own response handler and bookmarkCache subscriber.
     */
    fun fetchExhibitorsAlt(offset: Int, isSearching: Boolean) {

        val networkRequest = ExhibitorListRequest()

        if (hasModuleFilter) {
            networkRequest.moduleId = moduleId
            networkRequest.moduleType = resources.getString(R.string.ATTENDEE_CAPS)
        }

        val requestData = Payload(networkRequest)

        val request = Request(requestData)

        val isNetworkConnected: Boolean =
            ViewFactory.isNetworkConnected(requireContext())

        removeBookmarkViewModel.removeBookmark(isNetworkConnected, request)
        removeBookmarkViewModel.response.removeObservers(this)
        removeBookmarkViewModel.response.observe(
            requireActivity(),
            CallbackDispatcher.attendeeResponseHandler
        )

        removeBookmarkViewModel.bookmarkCache.hide()
            .subscribe(
                MultiCallback(this)
            ).addTo(disposables)
    }

    /**
     * Builds one attendee page request from the fragment's state and hands it to
     * attendeeViewModel; results arrive through the observer attached on the first call for this
     * view.
     */
    fun fetchAttendees(isFiltering: Boolean) {

        val networkRequest = AttendeeRequest()
        networkRequest.language = 0
        networkRequest.page = currentPage
        // Each request asks for 18 attendees per page.
        networkRequest.limit = 18

        networkRequest.sidebarId = if (!isFiltering) {
            sidebarId
        } else {
            sidebarIds
        }

        networkRequest.agendaId = null
        networkRequest.currentPage = null
        networkRequest.search = ""
        networkRequest.sort = sortOrder
        networkRequest.filter = "0,0,0"
        networkRequest.wantOnlineAttendee = wantOnlineAttendee

        // With no filter tags, none of the filter fields below are set.
        if (filterTags.size > 0) {

            val entries: MutableMap<String, MutableList<Tags>> = filterTags

            val userProfileFields: HashMap<String, MutableList<String?>> = HashMap()

            // Keys are matched by case-insensitive substring in the order country, city,
            // designation, organisation_name, and continue stops at the first match. A key
            // "home_city" sets city, while "country_city" sets only country.
            for ((key, value) in entries) {

                val analyzeKey = key.contains("country", true)

                if (analyzeKey) {

                    // Builds a quoted list from the tag titles, e.g. titles A and B give
                    // ["A","B"]. The tags are those of the key that matched.
                    value.joinToString(",", "[", "]") { "\"" + it.title + "\"" }
                        .apply {
                            networkRequest.country = this
                        }
                    continue
                }

                val analyzeCity = key.contains("city", true)

                if (analyzeCity) {
                    value.joinToString(",", "[", "]") { "\"" + it.title + "\"" }
                        .apply {
                            networkRequest.city = this
                        }
                    continue
                }

                val analyzeDesignation = key.contains("designation", true)

                if (analyzeDesignation) {
                    value.joinToString(",", "[", "]") { "\"" + it.title + "\"" }
                        .apply {
                            networkRequest.designation = this
                        }
                    continue
                }

                val analyzeOrganisationName =
                    key.contains("organisation_name", true)

                if (analyzeOrganisationName) {
                    value.joinToString(
                        ",",
                        "[",
                        "]"
                    ) { "\"" + it.title + "\"" }
                        .apply {
                            networkRequest.organisationName = this
                        }
                    continue

                }

                // Interest and industry tags are sent as id lists, other custom fields by title
                var requestInterest = ""
                var requestIndustry = ""
                val profileFieldValues = arrayListOf<String?>()
                // An Interest tag records the key as the interest key and an Industry tag as the
                // industry key; titles of the remaining non-default tags are collected.
                // Custom-field titles take priority, then interest, then industry: a key with one
                // Interest tag and one non-default plain tag puts only that plain title under
                // userProfileFields.
                for (item in value) {
                    if (item.type == "Interest") {
                        requestInterest = key
                        continue
                    }
                    if (item.type == "Industry") {
                        requestIndustry = key
                        continue
                    }
                    if (!item.isDefault)
                        profileFieldValues.add(item.title)
                }

                if (profileFieldValues.isNotEmpty()) {
                    userProfileFields[key] =
                        profileFieldValues
                } else if (requestInterest.isNotEmpty()) {
                    // Joins the titles of every tag under the key, Interest or not; titles x and y
                    // give ["x","y"].
                    filterTags[requestInterest]?.joinToString(",", "[", "]") { "\"" + it.title + "\"" }
                        .apply {
                            networkRequest.intrestIds = this
                        }
                } else if (requestIndustry.isNotEmpty()) {
                    filterTags[requestIndustry]?.joinToString(",", "[", "]") { "\"" + it.title + "\"" }
                        .apply {
                            networkRequest.industryIds = this
                        }
                }
            }

            // userProfileFields is set only when at least one key contributed values.
            if (userProfileFields.isNotEmpty()) {
                networkRequest.userProfileFields = userProfileFields
            }

        }

        val requestData =
            Payload(networkRequest)

        val request = Request(requestData)
        attendeeViewModel.getAttendees(request, 2)
        // Attached once per view lifecycle; later calls only send the new request.
        if (!observerAttached) {
            observerAttached = true
            attendeeViewModel.attendeesResponse.observe(
                viewLifecycleOwner,
                ResponseObserver3(this)
            )
        }

        // Observed with the activity as owner, so this observer is not bound to the view
        // lifecycle.
        attendeeViewModel.error.observe(requireActivity(), ContestOptionsObserver.attendeeErrorObserver)
    }

    /**
     * Asks for page 1 of recommendations, 10 items, and routes the result through
     * RecommendationViewModel.
     */
    fun fetchRecommendations() {

        val networkRequest = RecommendationRequest()

        networkRequest.language = 0
        networkRequest.limit = 10
        networkRequest.page = 1

        val requestData = Payload(networkRequest)

        val request = Request(requestData)

        val viewModel = recommendationViewModel
        // Connectivity, checked once per call, chooses the local or remote source below.
        val isNetworkConnected: Boolean = ViewFactory.isNetworkConnected(activityToPass)
        val repository: RecommendationRepository = viewModel.repository

        // Stored recommendations when offline, the server's otherwise
        val source = if (!isNetworkConnected) {
            // Offline: the stored stream is mapped to results, and an error is turned into an
            // emitted value instead of ending the stream with an error. startWith emits
            // RecommendationDefaults before any stored data.
            repository.dataManager.recommendationDao().getRecommendations()
                .map(OfflineSuccessMapper.INSTANCE)
                .onErrorReturn(OfflineErrorMapper.INSTANCE)
                .startWith(RecommendationRepository.RecommendationMapping.RecommendationDefaults)
        } else {
            // prepareRequest runs before the remote call is built. The single response becomes an
            // Observable so it shares the offline branch's mapping and startWith.
            repository.dataManager.prepareRequest()
            repository.dataManager.fetchRecommendations(request).toObservable()
                .map(RemoteSuccessMapper.INSTANCE)
                .onErrorReturn(RemoteErrorMapper.INSTANCE)
                .startWith(RecommendationRepository.RecommendationMapping.RecommendationDefaults)
        }

        // Works on the io scheduler and delivers on the main thread; the subscription is added to
        // the view model's disposables, so its lifetime follows the view model, not this fragment.
        source.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelResultConsumer(viewModel)).addTo(viewModel.disposables)

        // Results reach ResponseObserver bound to viewLifecycleOwner; each call adds another
        // observer on that owner.
        recommendationViewModel.recommendationResponse.observe(
            viewLifecycleOwner, ResponseObserver(this)
        )

        recommendationViewModel.error.observe(
            requireActivity(),
            RecommendationLoadingObserver.errorObserver
        )
    }

    /**
     * Private setter used by updateGridLayout; layoutManager's own setter is renamed to avoid
     * clashing with this name.
     */
    private fun setLayoutManager(manager: GridLayoutManager) {
        this.layoutManager = manager
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // The recommendations row as the shared list observer (kind 21) names it: its members and
    // adapter are members and adapter; its list, title and shimmer are in this screen's binding
    val recommendedMembers: ArrayList<MembersItem>
        get() = members
    /**
     * Reading or writing this property reads or writes adapter.
     */
    var recommendationAdapter: MembersAdapter?
        get() = adapter
        set(value) {
            adapter = value
        }

    /**
     * requireBinding, getBinding and getShimmerBinding all return the same lateinit binding, so
     * calling any of them before onCreateView throws.
     */
    fun getBinding(): FragmentPeopleBinding = fragmentLayoutBinding

    fun getShimmerBinding(): FragmentPeopleBinding = fragmentLayoutBinding
}
