/*
 * Shows one exhibitor's team members in a two-column grid inside a NestedScrollView and sends add
 * or remove bookmark requests for a member. The three view models are scoped to the fragment and
 * do the loading; results come back through observers and Rx consumers that are each given the
 * fragment itself. The order of calls matters: onCreateView sets the binding and context,
 * onViewCreated reads the exhibitor id and wires scrolling, and each time the fragment becomes
 * visible the page is reset and fetchTeamMembers runs. Boolean flags stop observers from being
 * registered twice, onPause drops the Rx subscriptions, and onDestroy clears the view models' own
 * disposables.
 */
package dorterex

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.tortetia.ResponseObserver
import app.dispatch2.SwitchListenerAdapter
import app.events.ScrollLockEvent
import app.lounge2.MembersAdapter
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.MembersItem
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorTeamMemberViewModel
import databinding.FragmentVirtualBoothViewProfileTeamMemberBinding
import weldetec.ResponseObserver2
import app.tortetia.ResponseObserver as TeamMemberResponseObserver
import callbacks.ScrollStateListener
import org.greenrobot.eventbus.EventBus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import com.google.common.reflect.j as setTouchInterceptor
import app.network.isNetworkConnected
import app.profile.BaseFragment as DorteRexBaseFragment

class ExhibitorTeamMemberFragment : DorteRexBaseFragment() {

    /**
     * Assigned in onCreateView; since it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentDorteRexViewProfileTeamMemberBinding: FragmentVirtualBoothViewProfileTeamMemberBinding
    private lateinit var activity: Activity
    /**
     * Taken in onCreateView so that onViewCreated can build the GridLayoutManager with it.
     */
    lateinit var contextToPass: Context
    private lateinit var layoutManager: GridLayoutManager
    /**
     * Holds the subscriptions to the bookmark caches and the team buffer. onPause clears it, so
     * these subscriptions last only until the next pause.
     */
    private val disposables = CompositeDisposable()
    private var members: ArrayList<MembersItem> = arrayListOf()
    /**
     * All three view models come from viewModels(), so they are scoped to this fragment and
     * survive configuration changes with it.
     */
    private val addBookmarkViewModel: ExhibitorAddBookMarkViewModel by viewModels()
    private val removeBookmarkViewModel: ExhibitorRemoveBookMarkViewModel by viewModels()
    private val teamMemberViewModel: ExhibitorTeamMemberViewModel by viewModels()
    /**
     * Sent as the page size by fetchTeamMembers; it is public, so a caller can change it before a
     * fetch.
     */
    var limit = 10
    private var offset = 0
    private var currentPage: Int = 0
    /**
     * Stays 0 unless the EXHIBITOR_ID argument is present and non-null.
     */
    private var exhibitorId: Int = 0
    private var adapter: MembersAdapter ?= null
    /**
     * Names the member that both bookmark requests act on, so the caller must set it before adding
     * or removing a bookmark.
     */
    var moduleId: String = ""
    private var isFirstLoad = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflates with a null parent and attachToRoot false, so the returned root is not attached
        // here and the fragment manager adds it to the container.
        fragmentDorteRexViewProfileTeamMemberBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.fragment_virtual_booth_view_profile_team_member,null, false)

        activity = requireActivity()
        contextToPass = requireContext()
        return fragmentDorteRexViewProfileTeamMemberBinding.root
    }

    /**
     * Clearing each view model's disposables after super.onDestroy ends their pending Rx work once
     * the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        addBookmarkViewModel.disposables.clear()
        removeBookmarkViewModel.disposables.clear()
        teamMemberViewModel.disposables.clear()
    }

    override fun onPause() {
        // Resetting attendeesObserved together with the clear lets the next fetchTeamMembers
        // subscribe to the buffer again. teamMembersObserved stays true because its LiveData
        // observer is not disposed here.
        disposables.clear()
        attendeesObserved = false
        super.onPause()
    }

    var attendeesObserved = false
    var removedAttendeesObserved = false
    /**
     * Set once and never reset in this class, so the activity-bound result observer is added at
     * most once per fragment instance.
     */
    var teamMembersObserved = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            if (it.containsKey("EXHIBITOR_ID") && it.get("EXHIBITOR_ID") != null) {
                exhibitorId = it.getInt("EXHIBITOR_ID")
            }
            if (it.containsKey("IS_HOST") && it.get("IS_HOST") != null) {
                it.getBoolean("IS_HOST")
            }
        }

        // The layout manager is kept in a field because the scroll listener reads it.
        layoutManager = GridLayoutManager(contextToPass, 2)
        fragmentDorteRexViewProfileTeamMemberBinding.memberResults.layoutManager = layoutManager
        fragmentDorteRexViewProfileTeamMemberBinding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener {
            v,
            scrollX,
            scrollY,
            oldScrollX,
            oldScrollY ->
            if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                fragmentDorteRexViewProfileTeamMemberBinding.nestedScrollView.requestDisallowInterceptTouchEvent(true)
            } else {
                fragmentDorteRexViewProfileTeamMemberBinding.nestedScrollView.requestDisallowInterceptTouchEvent(false)
            }
        })
        setTouchInterceptor(
                fragmentDorteRexViewProfileTeamMemberBinding.nestedScrollView,
                object : ScrollStateListener {
                    // While the list scrolls a ScrollLockEvent with enabled false is posted; once it
                    // stops, one with enabled true.
                    override fun onScrollStateChanged(isOnline: Boolean) {
                        if (isOnline)
                            // The event goes to the default EventBus, so whichever subscriber is
                            // registered for ScrollLockEvent receives it, not this fragment.
                            EventBus.getDefault()
                                    .post(
                                            ScrollLockEvent().also {
                                                it.enabled = false
                                            }
                                    )
                        else if (!isOnline)
                            EventBus.getDefault()
                                    .post(
                                            ScrollLockEvent().also {
                                                it.enabled = true
                                            }
                                    )
                    }
                })
    }

    /**
     * Bookmarks moduleId as an attendee-type module. The response is tied to the fragment's
     * lifecycle.
     */
    fun addExhibitorBookmark() {
        val request = ExhibitorListRequest()
        request.moduleId = moduleId
        // The module type comes from a string resource, whereas memberRequest uses a literal.
        request.moduleType = resources.getString(R.string.ATTENDEE_CAPS)

        val payload = Payload(request)
        val reqjsonVal = Request(payload)

        addBookmarkViewModel.addBookmark(isNetworkConnected(requireContext()), reqjsonVal)

        // Removing this fragment's observers first means repeated calls leave exactly one
        // ResponseObserver2 on the response.
        addBookmarkViewModel.response.removeObservers(this)
        addBookmarkViewModel.response.observe(this, ResponseObserver2(this))

        // hide() hides the cache's identity behind a plain Observable. Each call adds one more
        // subscription with an empty consumer until onPause clears disposables.
        addBookmarkViewModel
            .bookmarkCache
            .hide()
            .subscribe { }.addTo(disposables)
    }

    fun removeExhibitorBookMark() {
        val request = ExhibitorListRequest()
        request.moduleId = moduleId
        request.moduleType = resources.getString(R.string.ATTENDEE_CAPS)

        val payload = Payload(request)
        val reqjsonVal = Request(payload)

        removeBookmarkViewModel.removeBookmark(isNetworkConnected(requireContext()), reqjsonVal)

        removeBookmarkViewModel.response.removeObservers(this)

        // Unlike the add path, cache values here go to a SwitchListenerAdapter.
        removeBookmarkViewModel.response.observe(this, ResponseObserver(this))
        removeBookmarkViewModel
            .bookmarkCache
            .hide()
            .subscribe(SwitchListenerAdapter(this)).addTo(disposables)
    }


    companion object {
        const val INITIAL_PAGE = 0
    }

    /**
     * A request is sent on every call, but the result observer is attached only on the first call
     * and the buffer subscription only on the first call after each pause. currentPage is not
     * advanced here.
     */
    // What a member row's bookmark tap does (PrimaryPlaybackListener): the member named by
    // moduleId loses its bookmark, or gets one.
    fun fetchRemovedAttendees() {
        // This sends only the request. No observer is attached here, so the result reaches only
        // the observers that removeExhibitorBookMark or the view model already registered.
        removeBookmarkViewModel.removeBookmark(isNetworkConnected(requireContext()), memberRequest())
    }

    fun fetchAttendees() {
        addBookmarkViewModel.addBookmark(isNetworkConnected(requireContext()), memberRequest())
    }

    /**
     * Builds the member request shared by fetchRemovedAttendees and fetchAttendees.
     */
    private fun memberRequest(): Request<ExhibitorListRequest> {
        val request = ExhibitorListRequest()
        request.moduleType = "ATTENDEE"
        request.moduleId = moduleId
        return Request(Payload(request))
    }

    fun fetchTeamMembers() {

        // For example, the first fetch after becoming visible asks for page 0 with 10 items for
        // exhibitorId.
        val request = ExhibitorListRequest()
        request.exhibitorId = exhibitorId
        request.currentPage = currentPage
        request.limit = limit

        val payload = Payload(request)
        val reqjsonVal = Request(payload)

        teamMemberViewModel.loadTeamMembers(isNetworkConnected(requireContext()), reqjsonVal)
        if (!teamMembersObserved) {
            teamMembersObserved = true
            // The observer is bound to the activity's lifecycle, not the fragment's, so it
            // outlives the fragment's view. The flag is what keeps repeated fetches from stacking
            // observers.
            teamMemberViewModel.result.observe(requireActivity(), TeamMemberResponseObserver(this))
        }

        // the buffer subscription is made once until the next onPause clears it
        if (!attendeesObserved) {
            attendeesObserved = true
            teamMemberViewModel
                    .buffer
                    .hide()
                    .subscribe(SwitchListenerAdapter(this)).addTo(disposables)
        }
    }

    private var pendingPage = 0
    private var pendingCount = 0


    /**
     * Each call with true resets to page 0, clears members and schedules a fetch 500 ms later on
     * the main thread. The isAdded check skips that fetch if the fragment was detached in the
     * meantime, where requireContext would throw.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        if (menuVisible) {
            currentPage = 0
            members.clear()
            Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) fetchTeamMembers() }, 500)
        }
        super.setMenuVisibility(menuVisible)
    }



}
