/*
 * Hosts up to three tabs (agenda sessions, lounge and rooms) in a pager and keeps a live marker on
 * each tab up to date. onViewCreated decides which tabs exist from the activity's
 * stateCallResponse and the stored profile. It builds the tabs in the fixed order agenda, lounge,
 * rooms, gives each one a custom view holding a liveTagIcon, and sets the markers from stored
 * flags. While the fragment is started it is subscribed to EventBus, and socket messages for this
 * event's global config topic toggle a marker and make the matching child fragment reload. A tab
 * is only added when it is enabled, so every position lookup counts the enabled tabs that come
 * before it.
 */
package app.lounge

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.lounge2.FragmentTabsAdapter
import app.observers.BaseActivity as BaseBindingActivity
import app.socket.SocketEvent
import app.socket.SocketResponse
import app.sponsor.StateCallPresenter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.torritra.exin2022.R
import com.torritra.models.FragmentWithTitle
import com.torritra.models.navigate.Profile
import com.torritra.models.statecall.StateCallResponse
import com.torritra.viewmodels.statecall.StateCallViewModel
import config.EventIdProvider
import databinding.HappeningNowFragmentBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.AppPrefs
import app.ui.ProfileToken
import java.util.Timer
import app.profile.BaseFragment as BaseFragment2

class HappeningNowFragment : BaseFragment2() {

    /**
     * Assigned in onCreateView; onViewCreated and the socket handler both read it, so it must not
     * be used before the view exists.
     */
    lateinit var binding: HappeningNowFragmentBinding

    private var timer: Timer? = null

    /**
     * These flags decide which tabs were added and, taken together, where each tab sits. They are
     * set in onViewCreated and read again by the socket handler.
     */
    private var showAgenda = false
    private var showLounge = false
    private var showRooms = false
    private val viewModel by viewModels<StateCallViewModel>()
    /**
     * Kept in the same order as the adapter pages and the tabs in binding.y, so an index into it
     * matches a tab position; the socket handler casts entries by that index.
     */
    private var tabs = ArrayList<FragmentWithTitle>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment framework attaches the returned binding.root.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.happening_now_frag_layout,
            null,
            false
        )
        val context = requireContext()
        // One Timer per created view. It is handed to the ad rotation below and cancelled in
        // onDestroyView.
        timer = Timer()
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Registration happens in onStart, so it ends here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer handed to startAdsRotation; each new view gets its own timer.
        timer?.cancel()
    }

    /**
     * Runs on the main thread, so tab views and child fragments can be touched directly. Because
     * of the registration in onStart and onStop, it only fires while the fragment is started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketRecieveEvent(event: SocketEvent?) {
        if (event?.data != null) {
            println("Socket response Happening -> ${event.data}")
            // event.data is converted to a string and parsed as a SocketResponse; a null result
            // skips all handling.
            val getPayloadData = Gson()
            val response: SocketResponse? =
                getPayloadData.fromJson(event.data.toString(), SocketResponse::class.java)
            response?.let {
                // Only messages addressed to "globalConfig_" followed by the current event id are
                // acted on; messages for any other topic are ignored.
                val topicName = "globalConfig_" + EventIdProvider.getEventId()
                if(it.to != null && it.to == topicName){
                    if(response.data != null) {
                        if (response.data?.type == "session") {

                            // A missing isLive anywhere along the chain counts as not live.
                            val isLive = response.data?.payload?.data?.isLive == true

                            // When agenda is shown it is always the first tab, so position 0 can
                            // be cast to SessionHappeningNowFragment only inside this check.
                            if (showAgenda) {
                                val tabPosition = 0
                                val tab: TabLayout.Tab? = binding.y.getTabAt(tabPosition)
                                val liveTagIcon: LinearLayout? = tab?.customView?.findViewById(R.id.liveTagIcon)
                                if (isLive) {
                                        liveTagIcon?.visibility = View.VISIBLE
                                } else {
                                        liveTagIcon?.visibility = View.GONE
                                }
                                val fragment =
                                    tabs[tabPosition].fragment as SessionHappeningNowFragment
                                // Resets the child's held items and first-load flag before
                                // fetchSessions is called again.
                                fragment.agendaItems.clear()
                                fragment.isFirstLoad = true
                                fragment.fetchSessions("", "YES")
                            }
                        } else if (response.data?.type == "room") {

                            val isLive = response.data?.payload?.data?.isLive == true


                            // The rooms index is the number of enabled tabs before it: 2 when
                            // agenda and lounge are both shown, 1 when one of them is, and 0 when
                            // neither is. With rooms hidden the index is -1 and nothing is
                            // touched. Example: showAgenda=false, showLounge=true, showRooms=true
                            // gives 1.
                            val tabPosition = if (showAgenda && showLounge && showRooms) {
                                2
                            } else if (!showAgenda && showLounge && showRooms || showAgenda && !showLounge && showRooms) {
                                1
                            } else if (!showAgenda && !showLounge && showRooms) {
                                0
                            } else {
                                -1
                            }

                            if (tabPosition != -1) {
                                val tab: TabLayout.Tab? = binding.y.getTabAt(tabPosition)
                                val liveTagIcon: LinearLayout? = tab?.customView?.findViewById(R.id.liveTagIcon)
                                if (isLive) {
                                        liveTagIcon?.visibility = View.VISIBLE
                                } else {
                                        liveTagIcon?.visibility = View.GONE
                                }
                                val fragment =
                                    tabs[tabPosition].fragment as RoomsFragment
                                // Paging, loaded count, list and sort state of the rooms child go
                                // back to their start values, so the fetch below begins again from
                                // page 1.
                                fragment.pageNumber = 1
                                fragment.loadedCount = 0
                                fragment.rooms.clear()
                                fragment.hasMoreRooms = false
                                fragment.sortReset = true
                                // cameFrom is compared with the same simple name that
                                // onViewCreated passes to RoomsFragment.newInstance. On a match
                                // only live rooms are fetched; otherwise both the all-rooms and
                                // non-live fetches run.
                                if (fragment.cameFrom == HappeningNowFragment::class.java.simpleName) {
                                    fragment.fetchLiveRooms()
                                } else {
                                    fragment.fetchAllRooms()
                                    fragment.fetchNonLiveRooms()
                                }
                                // Clears isRefreshing on the child's binding.J once the reload has
                                // been started.
                                fragment.binding.J.isRefreshing = false
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when the same subscriber registers twice, so the check keeps a second
        // start from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset on every view creation. The fragment instance can outlive its view, and stale
        // flags or tabs from an earlier view would produce wrong positions and duplicate pages.
        tabs = ArrayList<FragmentWithTitle>()
        showAgenda = false
        showLounge = false
        showRooms = false
        var responeData: StateCallResponse? = null
        // With any other host activity nothing is read, tabs stays empty and the pager gets no
        // pages.
        if (requireActivity() is BaseBindingActivity<*>) {
            responeData = (requireActivity() as BaseBindingActivity<*>).stateCallResponse

            val context = requireContext()
            // The stored profile JSON is keyed by event id. An empty value, or one Gson cannot
            // parse, leaves profile null, and that null is passed to isVisibleTo as is.
            var user =
                AppPrefs.getInstance(context)?.getString("NAVIGATE_NEW_DATA_" + EventIdProvider.getEventId(), "") ?: ""
            val profile: Profile? =
                if (user.isNotEmpty()) {
                    try {
                        Gson().fromJson(user, ProfileToken().type)
                    } catch (error: Exception) {
                        null
                    }
                } else null

            if (responeData != null) {

                showAgenda = false
                // singleOrNull returns null when no section matches and also when more than one
                // does, so a duplicated visible AGENDA entry hides the tab just like a missing
                // one.
                val getAgendaData =
                    responeData.webTab?.singleOrNull { it?.eventSectionMetaName == "AGENDA" && it.isVisible == "1" }
                var sessionTabName = ""

                // The HAPPENING_NOW section only supplies the header text for binding.z and is not
                // filtered by isVisible. Without a label the text stays empty.
                val customValue = responeData.webTab?.singleOrNull { it?.eventSectionMetaName == "HAPPENING_NOW" }
                if (customValue?.label != null) {
                    sessionTabName = customValue.label!!
                }

                binding.z.text = sessionTabName
                if (getAgendaData != null) {
                    // A section's tab is added only if the section is marked "1" and also passes
                    // isVisibleTo for the profile; lounge and rooms below go through the same two
                    // checks.
                    showAgenda = (requireActivity() as BaseBindingActivity<*>).isVisibleTo(getAgendaData.visibleTo, profile)
                }

                val getLoungeTabData =
                    responeData.webTab?.singleOrNull { it?.eventSectionMetaName == "LOUNGE" && it.isVisible == "1" }
                if (getLoungeTabData != null) {
                    showLounge = (requireActivity() as BaseBindingActivity<*>).isVisibleTo(getLoungeTabData.visibleTo, profile)
                }

                val getRoomTabData =
                    responeData.webTab?.singleOrNull { it?.eventSectionMetaName == "ROOMS" && it.isVisible == "1" }
                if (getRoomTabData != null) {
                    showRooms = (requireActivity() as BaseBindingActivity<*>).isVisibleTo(getRoomTabData.visibleTo, profile)
                }

                // Tabs are added as agenda, lounge, rooms, and this order fixes every tab position
                // computed later in this class.
                if (showAgenda) {
                    val tabTitle =
                        (requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("AGENDA")
                    val tab = SessionHappeningNowFragment()
                    tabs.add(FragmentWithTitle(tabTitle, tab))
                }

                if (showLounge) {
                    val tabTitle =
                        (requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("LOUNGE")
                    val tab = LoungeFragment.newInstance(1, HappeningNowFragment::class.simpleName.toString())
                    tabs.add(FragmentWithTitle(tabTitle, tab))

                }

                if (showRooms) {
                    val tabTitle =
                        (requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("ROOMS")
                    tabs.add(
                        FragmentWithTitle(
                            tabTitle,
                            RoomsFragment.newInstance(HappeningNowFragment::class.simpleName.toString())
                        )
                    )
                }

                // With no tab enabled, binding.v is shown in place of the tab strip, the pager and
                // the related views.
                if (!showRooms && !showLounge && !showAgenda) {
                    binding.v.visibility = View.VISIBLE
                    binding.y.visibility = View.GONE
                    binding.x.visibility = View.GONE
                    binding.A.visibility = View.GONE
                    binding.u.w.visibility = View.GONE
                }
            }
        }

        val tabsAdapter = FragmentTabsAdapter(
            childFragmentManager,
            tabs,
        )

        binding.A.adapter = tabsAdapter
        // Keeps every page alive at once; for example, three tabs give a limit of 2. For zero or
        // one tab the value falls below 1, and ViewPager then uses its default limit.
        binding.A.offscreenPageLimit = tabsAdapter.count - 1

        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after this call or they would be discarded.
        binding.y.setupWithViewPager(binding.A)
        val adapter = binding.A.adapter
        adapter?.let {
            val count: Int = it.count
            if (count > 0) {
                for (i in 0 until count) {
                    // Each tab gets a freshly inflated view showing its adapter title. Its
                    // liveTagIcon is what the marker code later finds through tab.customView.
                    val tab: TabLayout.Tab? = binding.y.getTabAt(i)
                    val label: CharSequence? = tab?.text
                    val customView: View =
                        layoutInflater.inflate(R.layout.session_tab_custom_textview, null)
                    val tab_tittle: TextView = customView.findViewById(R.id.tab_tittle)
                    val linearContainer: LinearLayout =
                        customView.findViewById(R.id.linearContainer)
                    tab_tittle.text = label
                    var liveTagIcon: LinearLayout =
                        customView.findViewById(R.id.liveTagIcon)
                    val drawable: Drawable = liveTagIcon.background
                    // The cast throws if the liveTagIcon background in the layout is not a
                    // GradientDrawable. The fill is then set to one color with a zero-width
                    // stroke.
                    val gradientDrawable: GradientDrawable = drawable as GradientDrawable
                    gradientDrawable.setColor(ContextCompat.getColor(requireContext(),R.color.color_ff0002))
                    gradientDrawable.setStroke(0, ContextCompat.getColor(requireContext(),R.color.color_ff0002))
                    // linearContainer, not the inflated root, becomes the custom view, so
                    // liveTagIcon must sit inside it for the later findViewById lookups to
                    // succeed.
                    binding.y.getTabAt(i)!!.customView = linearContainer
                }
            }
        }

        // All three callbacks are empty, so page changes trigger no work here.
        binding.A.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Ads for the HAPPENING_NOW section rotate into binding.w.t on the timer created in
        // onCreateView and are tied to the view's lifecycle owner.
        StateCallPresenter().startAdsRotation(
            viewLifecycleOwner,
            viewModel,
            requireActivity(),
            requireContext(),
            "HAPPENING_NOW",
            binding.w.t,
            timer
        )

        val context = requireContext()
        var mPrefs = AppPrefs.getInstance(context)
        // These stored flags set the starting marker state; socket "session" and "room" messages
        // update the agenda and rooms markers afterwards. A missing preferences instance counts as
        // not live.
        var sessionIsLive =
            mPrefs?.getBoolean("AGENDA_IS_LIVE", false) ?: false

        var roomsIsLive =
            mPrefs?.getBoolean("ROOM_IS_LIVE", false) ?: false

        var loungeIsLive =
            mPrefs?.getBoolean("LOUNGE_IS_LIVE", false) ?: false

        if (showAgenda) {
            var tabPosition = 0
            val tab: TabLayout.Tab? = binding.y.getTabAt(tabPosition)
            val liveTagIcon: LinearLayout? = tab?.customView?.findViewById(R.id.liveTagIcon)
            if (sessionIsLive == true) {
                liveTagIcon?.visibility = View.VISIBLE
            } else {
                liveTagIcon?.visibility = View.GONE
            }
        }

        if (showLounge) {
            // The lounge tab comes after agenda only, so it sits at 1 when agenda is shown and at
            // 0 otherwise; showRooms never moves it because rooms comes later.
            var tabPosition = -1
            if (showAgenda && showRooms) {
                tabPosition = 1
            } else if (!showAgenda && showRooms) {
                tabPosition = 0
            } else if (showAgenda && !showRooms) {
                tabPosition = 1
            }else if (!showAgenda && !showRooms) {
                tabPosition = 0
            }

            if (tabPosition != -1) {
                val tab: TabLayout.Tab? = binding.y.getTabAt(tabPosition)
                val liveTagIcon: LinearLayout? = tab?.customView?.findViewById(R.id.liveTagIcon)
                if (loungeIsLive == true) {
                    liveTagIcon?.visibility = View.VISIBLE
                } else {
                    liveTagIcon?.visibility = View.GONE
                }
            }
        }

        if (showRooms) {
            // The same rule as in the socket handler: 2 when agenda and lounge are shown, 1 when
            // one of them is, and 0 when neither is. Inside this block showRooms is true, so
            // agenda shown with lounge hidden already gives 1 through the second condition.
            var tabPosition = -1
            if (showAgenda && showLounge) {
                tabPosition = 2
            }else if (!showAgenda && showLounge || showAgenda && showRooms) {
                tabPosition = 1
            } else if (showAgenda && !showLounge) {
                tabPosition = 1
            }else if (!showAgenda && !showLounge) {
                tabPosition = 0
            }
            if (tabPosition != -1) {
                if (roomsIsLive == true) {
                    val tab: TabLayout.Tab? = binding.y.getTabAt(tabPosition)
                    val liveTagIcon: LinearLayout? = tab?.customView?.findViewById(R.id.liveTagIcon)
                    liveTagIcon?.visibility = View.VISIBLE
                } else {
                    val tab: TabLayout.Tab? = binding.y.getTabAt(tabPosition)
                    val liveTagIcon: LinearLayout? = tab?.customView?.findViewById(R.id.liveTagIcon)
                    liveTagIcon?.visibility = View.GONE
                }
            }
        }

    }

}
