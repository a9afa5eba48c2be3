/*
 * Shows a session's attendees in a paged list and keeps the list current from socket events.
 * onViewCreated reads AgendaId and TABNAME from the arguments, sets up the list and loads the
 * first page through AttendeeViewModel. Results reach observers that are registered once per view.
 * Reaching the bottom of the scroll view asks for more with the current search text. While the
 * fragment is started it is on the EventBus, so an "attendee" "join" socket message for this
 * session's room updates the tab count and puts the new user at the top of the list.
 */
package app.lounge

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import config.EventIdProvider
import app.lounge2.AttendeeAdapter
import app.observers.AttendeeErrorObserver
import app.observers.AttendeeListObserver
import app.lounge.AttendeeSearchWatcher as SearchTextWatcher
import app.socket.SocketEvent
import app.socket.SocketResponse
import com.google.gson.Gson
import com.torritra.exin2022.R
import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.chat.Attendees
import com.torritra.models.chat.ProfilePictures
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.ui.activity.session.SessionDetailActivity
import com.torritra.viewmodels.chat.AttendeeViewModel
import databinding.LoungeChatParticipateBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.lounge.Hilt_LoungeChatFragment as HiltBaseFragmentB

class LoungeChatFragment : HiltBaseFragmentB() {
    /**
     * Scoped to this fragment by viewModels, so it survives view recreation but not the fragment;
     * loadAttendees registers on it and onDestroyView clears its disposables.
     */
    val viewModel by viewModels<AttendeeViewModel>()


    lateinit var binding: LoungeChatParticipateBinding
    /**
     * Set from the AgendaId argument in onViewCreated; it must hold numeric text by the time
     * loadAttendees runs.
     */
    var agendaId = ""

    /**
     * Reset to 1 with currentPage in onViewCreated; the scroll listener loads more only while the
     * two are equal.
     */
    var page: Int = 1

    /**
     * Sent as the request's page number; loadAttendees reads it but does not advance it.
     */
    var currentPage: Int = 1

    var totalPages: Int = 1

    var isLastPage: Boolean = false

    @JvmField var isAttendeeLoaded: Boolean = false

    /**
     * Checked by the scroll listener: while true, reaching the bottom starts no new load.
     */
    @JvmField var isScrollLoading: Boolean = false

    // Observers on the view model are registered only once per view
    private var isObserverAdded: Boolean = false

    /**
     * Backing list for AttendeeAdapter; socket joins insert into it at index 0.
     */
    var attendees: ArrayList<Attendees> = arrayListOf()
    /**
     * Null until an adapter is created; the scroll listener loads more pages only once it is
     * non-null.
     */
    var adapter: AttendeeAdapter? = null

    /**
     * Passed to SessionDetailActivity.updateTabCount when an attendee joins.
     */
    var tabName = ""


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Builds a request for 10 attendees at currentPage, filtered by search, and asks the view
     * model to fetch it; results arrive through the observers, not as a return value.
     */
    fun loadAttendees(search: String) {

        val attendeeRequest = AttendeeRequest()
        // agendaId must be numeric text: "42" gives 42, while "" or "abc" throws
        // NumberFormatException.
        attendeeRequest.agendaId = agendaId.toInt()
        attendeeRequest.currentPage = currentPage
        attendeeRequest.limit = 10
        attendeeRequest.search = search
        val payload = Payload(attendeeRequest)
        val request = Request(payload)
        viewModel.fetchAttendees(request, 1)
        // The observers use the view's lifecycle owner. The flag limits registration to one
        // per view and is reset in onCreateView and onDestroyView.
        if (!isObserverAdded) {
            isObserverAdded = true
            viewModel.attendeesResponse.observe(viewLifecycleOwner, AttendeeListObserver(this))
            viewModel.attendeesError.observe(viewLifecycleOwner, AttendeeErrorObserver(this))
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with no parent and not attached; the returned root is attached to the container
        // by the fragment manager.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_lounge_chat_participate,
            null,
            false
        )
        isObserverAdded = false

        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the view model's pending Rx subscriptions when the view goes, so no result is
        // delivered for a destroyed view.
        viewModel.compositeDisposable.clear()
        isObserverAdded = false
    }

    override fun onPause() {
        super.onPause()
        // Empties the search box whenever the fragment pauses.
        binding.etSearch.setText("")
    }


    /**
     * EventBus calls this on the main thread, and only while registered between onStart and
     * onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketRecieveEvent(socketEvent: SocketEvent?) {
        if (socketEvent?.payload != null) {

            println("Socket response in chat screen = ${socketEvent.payload}")
            // The payload is parsed from its string form; a null parse result skips everything
            // below.
            val message = Gson().fromJson(socketEvent.payload.toString(), SocketResponse::class.java)
            message?.let { socketResponse ->

                // Socket room key of this session
                val sessionId = "session_${EventIdProvider.instance.eventId}_$agendaId"
                // Only messages addressed to this room go on. With eventId 7 and agendaId "42" the
                // key is "session_7_42"; any other value of to is ignored.
                if (socketResponse.to == sessionId) {
                    val type = socketResponse.data?.text ?: ""
                    if (type.isNotEmpty()) {
                        // The message kind is compared ignoring case, so "Attendee" also matches;
                        // other kinds are ignored.
                        if (type.equals("attendee", true)) {
                            // Only a join action, in any case, is handled; a missing action
                            // becomes empty text and falls to the empty else branch.
                            when ((socketResponse.data?.payload?.action ?: "").equals("join", true)) {
                                true -> {

                                    // The tab count updates on every join, before the duplicate
                                    // check, and only when the host is SessionDetailActivity.
                                    if (requireActivity() is SessionDetailActivity) {
                                        (requireActivity() as SessionDetailActivity).updateTabCount(
                                            tabName
                                        )
                                    }
                                    val user = socketResponse.data?.payload?.user
                                    if (user != null) {
                                        // Missing image URLs become empty strings.
                                        val profile = ProfilePictures(
                                            user.profileImage?.original ?: "",
                                            user.profileImage?.thumb ?: ""
                                        )
                                        var existingAttendee: Attendees? = null
                                        if (attendees.isNotEmpty()) {
                                            try {
                                                // firstOrNull gives null only when no attendee
                                                // matches. An exception also leaves
                                                // null. Either null leads to an insert.
                                                existingAttendee = attendees.firstOrNull { it.userId != null &&
                                                    it.userId == user.userId
                                                }
                                            } catch (e: Exception) {
                                            }
                                        }
                                        // A user already in the list by userId is not added again,
                                        // so repeated join events for one user still give a single
                                        // row.
                                        if (existingAttendee == null) {
                                            // A null first or last name appears as empty text
                                            // in the combined name.
                                            val attendee = Attendees(
                                                user.userId.toString(),
                                                user.attendeeId.toString(),
                                                profile,
                                                "${user.firstName ?: ""} ${user.lastName ?: ""}",
                                                user.firstName ?: "",
                                                user.lastName ?: "",
                                                listOf(),
                                                user.userStatus,
                                                EventIdProvider.instance.eventId,
                                                0,
                                                user.company ?: "",
                                                user.designation ?: "",
                                                user.designation ?: "",
                                                false,
                                                user.userType ?: "",
                                                user.userId.toString()
                                            )
                                            // The newest joiner goes to the top;
                                            // notifyItemInserted(0) tells an existing adapter
                                            // about exactly that row.
                                            attendees.add(0, attendee)
                                            if (adapter != null) {
                                                adapter?.notifyItemInserted(0)
                                            } else {
                                                // With no adapter yet, one is created over this same
                                                // list, which already holds the new row, so no
                                                // notify call is needed.
                                                adapter =
                                                    AttendeeAdapter(
                                                        attendees,
                                                        requireActivity(),
                                                        requireContext(),
                                                        LoungeChatFragment::class.java.simpleName,
                                                        AttendeeNoOpListener()
                                                    )
                                                binding.rvParticipants.setAdapter(adapter)
                                            }
                                        }
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }


            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The check stops a second onStart from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // After unregistering, socket events that arrive while the fragment is stopped are not
        // applied to the list.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new view starts at page 1 with an empty list.
        page = 1
        currentPage = 1
        attendees = arrayListOf()
        attendees.clear()

        arguments?.let {

            // An absent or null AgendaId keeps the previous value; the same holds for TABNAME
            // below.
            if (it.containsKey("AgendaId") && it["AgendaId"] != null) {
                agendaId = it.getString("AgendaId", "")
            }

            if (it.containsKey("TABNAME") && it["TABNAME"] != null) {
                tabName = it.getString("TABNAME", "")
            }
        }

        val orientation = resources.configuration.orientation

        binding.rvParticipants.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false))
        binding.layoutNoData.setVisibility(View.GONE)
        binding.layoutLoader.setVisibility(View.GONE)
        binding.rvParticipants.setVisibility(View.VISIBLE)
        binding.rvParticipants.r0()
        // The first page loads with no search text, and this call also registers the observers.
        loadAttendees(search = "")
        binding.nestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

                // The bottom is reached when scrollY covers the content height minus the viewport:
                // content of 2000 px in an 800 px view triggers at scrollY 1200 or more.
                if ((v.getChildAt(0).measuredHeight - v.measuredHeight) <= scrollY) {

                    // handle load more
                    if (adapter != null) {
                        // More loads only with an adapter present, page equal to currentPage and
                        // no scroll load in progress, using the search text now in the box.
                        if (page == currentPage) {
                            if (!isScrollLoading) {
                                loadAttendees(search = binding.etSearch.text.toString())
                            }
                        }
                    }
                }
            }
        })

        // Typing in the search box is handled by AttendeeSearchWatcher, which receives this
        // fragment.
        binding.etSearch.addTextChangedListener(SearchTextWatcher(this))

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
