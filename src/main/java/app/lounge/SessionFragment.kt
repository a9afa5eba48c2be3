/*
 * Shows the agenda items of one track in a single-column list, grouped by start time. onCreateView
 * reads the track name and a track-to-items map from the arguments, and keeps that track's items
 * only when the list is non-empty. onViewCreated puts the items into buckets keyed by
 * startTimeMilli, sorts the keys, and passes the map, the keys and the screen width to
 * AgendaAdapter2. The fragment listens on EventBus from onStart until onDestroyView, and refreshes
 * the adapter when the hour format changes.
 */
package app.lounge

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.events.MessageEvent
import app.events.ScrollLockEvent
import callbacks.ScrollStateListener
import app.lounge2.AgendaAdapter2
import com.google.common.reflect.j
import com.torritra.exin2022.R
import com.torritra.models.session.AgendaItemItem
import databinding.SessionFragmentBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections

class SessionFragment : Fragment() {

    lateinit var binding: SessionFragmentBinding
    lateinit var layoutManager: GridLayoutManager
    private var adapter: AgendaAdapter2? = null
    /**
     * Maps each start-time string to the items that begin at that time; its keys are the same as
     * the entries of agendaTimeList.
     */
    private lateinit var agendaTimeAgainstListHashMap: HashMap<String, ArrayList<AgendaItemItem>>
    /**
     * Holds each distinct start time once, in first-seen order until onViewCreated sorts it.
     */
    lateinit var agendaTimeList : ArrayList<String>
    private var agendaTrack = ""
    private var agendaList = hashMapOf<String, List<AgendaItemItem>>()
    private var agendaItems = listOf<AgendaItemItem>()
    var screenWidth = 0

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        screenWidth = Resources.getSystem().displayMetrics.widthPixels
        configureLayoutManager()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       // The view is inflated with no parent and not attached, and the fragment's container adds
       // it.
       binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.session_fragment_layout, null, false)
       // Clears state from any earlier view of this instance, so a recreated view gets a fresh
       // grouping and adapter.
       adapter = null
       agendaTimeAgainstListHashMap = hashMapOf()
        agendaTimeList = arrayListOf()
       agendaTrack = ""
        arguments?.let {
            agendaTrack = it.getString("AgendaTrack", "")
            // When arguments exist, they must hold an "AgendaList" map; a missing entry makes this
            // cast throw.
            agendaList = it.getSerializable("AgendaList") as HashMap<String, List<AgendaItemItem>>
        }
        // An absent or empty entry for the track leaves agendaItems unchanged.
        agendaList[agendaTrack]?.let {
            if (it.isNotEmpty())
                agendaItems = it
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registration is checked both here and in onStart, because registering the same
        // subscriber twice makes EventBus throw.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        when {
            event?.key == "CHANGE_IN_HR_FORMAT" -> {
                // Makes every row bind again so that it picks up the new hour format.
                adapter?.notifyDataSetChanged()
            }
            // A timezone change is received but causes no action.
            event?.key == "CHANGE_IN_TIMEZONE_FORMAT" -> {
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on each restart, but unregistering only happens in onDestroyView, so the
        // object may already be registered.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentOrientation: Int = resources.configuration.orientation

        screenWidth = Resources.getSystem().displayMetrics.widthPixels
        configureLayoutManager()

        j(binding.nestedScrollView, ScrollVisibilityPoster())
        agendaTimeAgainstListHashMap = hashMapOf()
        agendaTimeList = arrayListOf()
        // Group agenda items by their start time
        agendaItems.forEach {
            it.agendaInfo?.let { agendaInfo ->
                val startTime: String? = agendaInfo.startTimeMilli
                // Items with no agendaInfo, or with a null or empty start time, are left out of
                // the list.
                if (startTime != null) {
                    if (startTime.isNotEmpty()) {
                        // For example, start times "1700", "1600", "1700" give keys
                        // ["1700","1600"], with "1700" mapping to two items and "1600" to one.
                        if (agendaTimeAgainstListHashMap.containsKey(startTime)) {
                            agendaTimeAgainstListHashMap[startTime]!!.add(it)
                        } else {
                            val agendaItemList = arrayListOf<AgendaItemItem>()
                            agendaItemList.add(it)
                            agendaTimeList.add(startTime)
                            agendaTimeAgainstListHashMap[startTime] = agendaItemList
                        }
                    }
                }
            }
        }
        screenWidth = Resources.getSystem().displayMetrics.widthPixels
        if (agendaTimeList.size>1){
            // This is a string sort: "0900" comes before "1600", but "900" would come after it, so
            // the order is numeric only when all strings have the same length.
            Collections.sort(agendaTimeList)
        }
        adapter = AgendaAdapter2(
            agendaTimeAgainstListHashMap,
            agendaTimeList,
            requireActivity(),
            requireContext(),
            false,
            screenWidth
        )
        binding.recyclerView.adapter = adapter
    }

    private fun configureLayoutManager() {
        // A span count of 1 gives a single column, whatever the screen width.
        layoutManager = GridLayoutManager(requireContext(),1)
        binding.recyclerView.layoutManager = layoutManager
    }

    class ScrollVisibilityPoster : ScrollStateListener {
        /**
         * Posts a ScrollLockEvent whose enabled value is the opposite of visible.
         */
        override fun onScrollStateChanged(visible: Boolean) {
            if (visible){
                EventBus.getDefault().post(ScrollLockEvent().apply {
                    enabled = false
                })
            } else if (!visible){
                EventBus.getDefault().post(ScrollLockEvent().apply {
                    enabled = true
                })
            }
        }

    }
}
