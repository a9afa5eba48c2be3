/*
 * Shows the user's own scheduled sessions as a paged list. Creating the view resets the paging
 * fields and asks the view model for the first page, and one-time observers then take the response
 * and any error. EventBus messages either redraw the rows after an hour-format change, or restart
 * paging from page zero after a time zone change. The fragment joins the bus in onStart and leaves
 * it in onDestroyView, so it keeps getting events while stopped as long as its view exists.
 */
package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.chat.listeners.SwipeRefreshListener
import app.dispatch2.MultiCallback
import app.events.MessageEvent
import app.events.ScrollLockEvent
import app.network.ViewFactory
import com.google.common.reflect.j
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.mysession.MySessionRequest
import com.torritra.models.mysession.ScheduleAgendaItem
import com.torritra.viewmodels.mysession.MySessionViewModel
import config.EventIdProvider
import databinding.FragmentMyScheduleSessionBinding
import weldetec.ResponseObserver2 as ErrorObserver
import weldetec.ResponseObserver
import callbacks.ScrollStateListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import schedule.ScheduleAdapter
import app.ui.AppPrefs
import app.profile.BaseFragment as BaseSessionFragment

class MyScheduleSessionFragment: BaseSessionFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMyScheduleSessionBinding

    /**
     * While this is null, an hour-format change redraws nothing.
     */
    var adapter: ScheduleAdapter? = null

    /**
     * Reset in onCreateView because each new view has a new viewLifecycleOwner, and observers
     * bound to the old owner are dropped when that view is destroyed.
     */
    var observing = false

    @JvmField var page = 0

    companion object {
        const val INITIAL_PAGE = 0
    }

    /**
     * Scoped to this fragment, so the same view model instance outlives configuration changes.
     */
    val viewModel: MySessionViewModel by viewModels()

    var agendaItems = ArrayList<ScheduleAgendaItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_my_schedule_session,
            null,
            false
        )
        // Makes the next loadSessions attach observers to this view's lifecycle.
        observing = false
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Only registered if onStart ran, so the check avoids unregistering a subscriber that was
        // never added.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * MAIN delivery runs the adapter refresh and the new request on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        event?.let {
            // An hour-format change only needs the rows bound again, while a time zone change
            // alters the time_zone sent in the request, so every loaded page is discarded and
            // loading starts again at page zero.
            if (it.key.equals("CHANGE_IN_HR_FORMAT")) {
                adapter?.let {
                    adapter?.notifyDataSetChanged()
                }
            } else if (it.key.equals("CHANGE_IN_TIMEZONE_FORMAT")) {
                // The same four resets as in onViewCreated, done before loadSessions so it
                // requests the first page.
                page = INITIAL_PAGE
                loadedCount = 0
                endReached = false
                loading = false
                loadSessions()
            }
        }
    }


    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paging restarts on every new view; the request is sent before the observers exist, and
        // LiveData still hands the latest value to an observer when it is added.
        page = 0
        loadedCount = 0
        endReached = false
        loading = false
        loadSessions()
        binding.swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(requireContext(),
                        R.color.appColor
                )
        )
        binding.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshListener(this))

        // Posts a ScrollLockEvent whenever scrolling of the nested scroll view starts or stops
        j(binding.nestedScrollView, object: ScrollStateListener {
            override fun onScrollStateChanged(isScrolling: Boolean) {
                if (isScrolling) {
                    val scrollLockEvent = ScrollLockEvent()
                    scrollLockEvent.enabled = false
                    EventBus.getDefault().post(scrollLockEvent)
                } else if (!isScrolling) {
                    val scrollLockEvent = ScrollLockEvent()
                    scrollLockEvent.enabled = true
                    EventBus.getDefault().post(scrollLockEvent)
                }
            }
        })

        binding.nestedScrollView.setOnScrollChangeListener(MultiCallback(this))

    }

    /**
     * This and the next two fields are reset together with page each time the list starts again
     * from the first page.
     */
    @JvmField var loadedCount = 0

    @JvmField var endReached = false

    @JvmField var loading = false

    /** The page the list goes on with, or null once the last page is in. */
    @JvmField var nextPage: Int? = null

    fun loadSessions() {
        val payload = MySessionRequest()
        // Ten items per page, so the request after a reset asks for page 0 with a limit of 10.
        payload.limit = 10
        payload.page = page
        // The key is specific to the event: with event id 7 it reads "TimeZoneName_7"; a missing
        // key or missing preferences gives an empty string.
        payload.time_zone = AppPrefs.getInstance(requireContext())?.getString("TimeZoneName_" + EventIdProvider.getInstance().getEventId(), "") ?: ""
        val request = Request(Payload(payload))
        // The second argument tells the view model whether the device is online at the moment of
        // the call.
        viewModel.callMySession(request, ViewFactory.isNetworkConnected(requireActivity()))
        // The response observer is added only once per view, even though loadSessions runs again
        // on refresh or time zone change.
        // The error observer goes with it, so loading again adds no second one.
        if (!observing) {
            observing = true
            with(viewModel) {
                mySessionResponse.observe(viewLifecycleOwner, ResponseObserver(this@MyScheduleSessionFragment))
                error.observe(viewLifecycleOwner, ErrorObserver(this@MyScheduleSessionFragment))
            }
        }
    }

}
