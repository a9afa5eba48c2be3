/*
 * Shows the live agenda in a vertical list. Once its view exists, it requests sessions with an
 * empty track date and showLiveAgenda "YES". fetchSessions builds the request, reading the event's
 * time zone from lazily created shared preferences, and hands it to SessionViewModel with a
 * connectivity flag. Results and errors go to ResponseObserver2 and ResponseObserver, which the
 * isObserving flag attaches once per view. Nested-scroll state becomes ScrollLockEvent posts on
 * the default EventBus, and pull-to-refresh is handled by SwipeRefreshListener.
 */
package app.lounge

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.blockedusers.ui.ResponseObserver
import app.chat.listeners.SwipeRefreshListener
import app.events.ScrollLockEvent
import app.observers.ResponseObserver2
import com.google.common.reflect.j
import com.torritra.di.Store
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SessionRequest
import com.torritra.ui.activity.main.MainActivity
import com.torritra.viewmodels.session.SessionViewModel
import config.EventIdProvider
import databinding.SessionHappeningNowFragLayoutBinding
import org.greenrobot.eventbus.EventBus
import io.agora.rtc.R
import java.util.ArrayList
import callbacks.ScrollStateListener
import app.network.isNetworkConnected
import androidx.core.content.ContextCompat
import app.ui.AppPrefs
import app.lounge.Hilt_SessionHappeningNowFragment as HiltBaseFragmentD

class SessionHappeningNowFragment : HiltBaseFragmentD() {
    lateinit var fragmentLayoutBinding: SessionHappeningNowFragLayoutBinding
    lateinit var contextToPass: Context
    /**
     * Keeps fetchSessions from adding observers more than once per view; later calls only start
     * another load.
     */
    var isObserving: Boolean = false
    var screenWidth: Int = 0
    lateinit var layoutManager: LinearLayoutManager
    val sessionViewModel by viewModels<SessionViewModel>()
    @JvmField var isFirstLoad = true
    @JvmField var agendaItems = ArrayList<AgendaItemItem>()

    companion object {
        const val START_OFFSET = 0
    }

    /**
     * The fragment must be attached to a MainActivity, or the cast throws. On the first call for a
     * view, the view must already exist, because viewLifecycleOwner throws before then;
     * onViewCreated is the earliest safe caller.
     */
    fun fetchSessions(trackDate: String, showLiveAgenda: String) {
        (requireActivity() as MainActivity).showProgress(requireContext())
        val sessionRequest = SessionRequest().apply {
            search = ""
            sendLiveAgenda = showLiveAgenda
            val prefsContext = requireContext()
            // Lazily create the shared preferences holder
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                val createdPrefs = AppPrefs.instance
                if (createdPrefs != null) {
                    // The preference file name is "TORRITRA_APP_", then the app name, '_', and
                    // Store.prefsSuffix. Mode 0 is Context.MODE_PRIVATE.
                    val builder = StringBuilder("TORRITRA_APP_")
                    builder.append(prefsContext.getString(R.string.app_name))
                    builder.append('_')
                    builder.append(Store.prefsSuffix)
                    createdPrefs.preferences = prefsContext.getSharedPreferences(builder.toString(), 0)
                }
            }
            val prefs = AppPrefs.instance
            // The key depends on the event, so id 42 reads TimeZoneName_42. If nothing is stored,
            // or there are no prefs, the zone is sent as an empty string.
            time_zone = if (prefs == null) "" else prefs.getString("TimeZoneName_" + EventIdProvider.id, "")
            this.trackDate = trackDate
            // Each of the three filter lists holds one empty string rather than being empty.
            trackIds = arrayListOf("")
            speakerIds = arrayListOf("")
            customTag = arrayListOf("")
        }
        val request = Request(Payload(sessionRequest))

        // Connectivity is sampled once per call and passed to the view model together with the
        // wrapped request.
        sessionViewModel.loadSession(isNetworkConnected(requireContext()), request)

        // Observe session data and errors once
        if (!isObserving) {
            isObserving = true
            // isObserving is reset when each new view is created, so a recreated view gets its own
            // observers tied to the new viewLifecycleOwner.
            sessionViewModel.sessionResult.observe(viewLifecycleOwner, ResponseObserver2(this))
            sessionViewModel.sessionError.observe(viewLifecycleOwner, ResponseObserver(this))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflater parameter is not used. The layout is inflated from the fragment's context
        // with no parent, so the root's layout_ attributes are not resolved against a container.
        fragmentLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            com.torritra.exin2022.R.layout.session_happening_now_frag_layout,
            null,
            false
        ) as SessionHappeningNowFragLayoutBinding
        // This context is captured here and used later in onViewCreated for the refresh indicator
        // colour.
        contextToPass = requireContext()
        isObserving = false
        isFirstLoad = true
        return fragmentLayoutBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        isObserving = false
        // Unlike the per-view resets, this runs only when the fragment itself is destroyed. It
        // clears isObserving again and clears the view model's disposables.
        sessionViewModel.disposables.clear()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirstLoad = true
        isObserving = false
        // This is the whole display width in pixels from system resources, not the width of the
        // fragment or window.
        screenWidth = Resources.getSystem().displayMetrics.widthPixels

        // This one-span GridLayoutManager is replaced a few lines below, so the list ends up with
        // the vertical LinearLayoutManager.
        layoutManager = GridLayoutManager(requireContext(), 1)
        fragmentLayoutBinding.recyclerView.layoutManager = layoutManager

        // Setup vertical RecyclerView
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        fragmentLayoutBinding.recyclerView.layoutManager = layoutManager

        // This runs after isObserving was reset above, so the first fetch binds fresh observers to
        // this view's lifecycle.
        fetchSessions(trackDate = "", showLiveAgenda = "YES")

        // Setup swipe refresh
        fragmentLayoutBinding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(contextToPass, com.torritra.exin2022.R.color.appColor)
        )
        fragmentLayoutBinding.swipeRefresh.setOnRefreshListener(SwipeRefreshListener(this))

        j(fragmentLayoutBinding.nestedScrollView, ScrollListener())
    }

    /**
     * Maps scroll state to a lock flag of the opposite sense. Idle posts enabled = false and
     * movement posts enabled = true, so each callback posts exactly one ScrollLockEvent.
     */
    class ScrollListener : ScrollStateListener {
        override fun onScrollStateChanged(isIdle: Boolean) {
            if (isIdle) {
                val event = ScrollLockEvent()
                event.enabled = false
                EventBus.getDefault().post(event)
            } else if (!isIdle) {
                val event = ScrollLockEvent()
                event.enabled = true
                EventBus.getDefault().post(event)
            }
        }
    }
}
