/*
 * Shows the people in a room as a tabbed pager of ParticipantsFragment pages: Participants,
 * Spectators and, for moderators only, Raise Hands. onCreateView reads the room, channel and
 * moderator data from the arguments, fills the adapter in position order, binds the tab strip and
 * restyles tabs when the selection changes. While the fragment is started it is registered on the
 * default EventBus. Socket events arrive on the main thread, are parsed from JSON, and become add
 * or remove calls on the pages, which are looked up by name through the adapter. Event handling
 * therefore assumes the adapter already holds its pages.
 */
package app.lounge

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.gson.Gson
import com.torritra.exin2022.R
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.ui.activity.videocall.VideoCallActivity
import app.socket.SocketEvent
import app.socket.SocketResponse
import app.theme.ThemeColors
import config.EventIdProvider
import databinding.LoungeChatParticipateBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import app.lounge.IndexedTabListener as TabStyleListener

class RoomParticipantFragment : Fragment() {

    /**
     * Inflated in onCreateView, so it can only be touched once that method has run.
     */
    lateinit var binding: LoungeChatParticipateBinding
    /**
     * Captured in onCreateView and later used for dimension lookups in the tab styling and the tab
     * listener.
     */
    lateinit var contextToPass: Context

    /**
     * Read from the ROOM_DATA argument and required, because onCreateView dereferences it with !!
     * before building any page.
     */
    var roomItem: RoomsItem? = null
    /**
     * True only when roomItem.isModerator matches "YES" ignoring case. It decides whether the
     * third tab exists and is forwarded to every page.
     */
    var isModerator = false
    var pagerAdapter: ParticipantPagerAdapter? = null
    /**
     * Stays an empty string when the argument is missing and is passed unchanged to each page, as
     * is channelId.
     */
    var roomId: String = ""
    var channelId: String = ""

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false; the framework attaches binding.root once
        // onCreateView returns it.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_lounge_chat_participate,
            null,
            false
        )
        contextToPass = this.requireContext()
        if (arguments != null) {
            if (requireArguments().get("camefrom") != null) {
                val comeFrom = requireArguments().getString("camefrom", "")
                if (comeFrom.isNotEmpty()) {
                    comeFrom
                }
            }
            // The cast is non-null, so a ROOM_DATA entry holding null or another type throws here.
            if (requireArguments().containsKey("ROOM_DATA")) roomItem =
                requireArguments().getSerializable("ROOM_DATA") as RoomsItem

            if (requireArguments().containsKey("ROOM_ID")) roomId =
                requireArguments().getString("ROOM_ID", "")

            if (requireArguments().containsKey("ROOM_CHANNEL_ID")) channelId =
                requireArguments().getString("ROOM_CHANNEL_ID", "")
        }

        // Only moderateSpeakerLayout, which holds the pager, stays visible; the header, content
        // and footer are hidden.
        binding.headerLayout.visibility = View.GONE


        // The comparison ignores case, so "yes" also grants moderator. If ROOM_DATA was absent,
        // roomItem is still null and !! throws here.
        if (roomItem!!.isModerator.equals("YES", true)) {
            isModerator = true
        }


        // Titles are indexed by page position. There are always three, even with two pages,
        // because getPageTitle is never asked for a position past pageCount.
        tabTitles = arrayOf(
            resources.getString(R.string.PARTICIPANTS),
            resources.getString(R.string.SPECTATORS),
            resources.getString(R.string.RAISED_HANDS)
        )

        binding.moderateSpeakerLayout.visibility = View.VISIBLE

        binding.contentLayout.visibility = View.GONE
        binding.footerLayout.visibility = View.GONE

        // The tab strip's background is built from themed colours: the primary font colour
        // resolved with alpha 25 and the accent colour, using the _200sdp dimension.
        binding.moderateSpeakerTabLayout.background = RoundedDrawable.create(
            ThemeColors.resolveColorWithDefaults(
                requireContext(),
                getString(R.string.PRIMARY_FONT_COLOR),
                alpha = 25
            ),
            contextToPass.resources.getDimension(R.dimen._200sdp),
            0,
            ThemeColors.resolveColorWithDefaults(
                requireContext(),
                getString(R.string.ACCENT_COLOR)
            ),
            0
        )


        // Sets the page count. For a moderator limit is 3 and the loop visits 0, 1 and 2;
        // otherwise it is 2 and the else branch is never reached.
        val limit = if (isModerator) 3 else 2

        // childFragmentManager ties the page fragments to this fragment's lifecycle rather than
        // the activity's.
        pagerAdapter = ParticipantPagerAdapter(childFragmentManager, limit)
        // Pages must be added in position order: getItem reads the list by position, and
        // getFragmentByName expects Participants at 0, Spectators at 1 and Raise Hands at 2.
        for (i in 0 until limit) {
            when (i) {
                0 -> {
                    pagerAdapter?.let {
                        val bundle = Bundle().apply {
                            // Each page's "camefrom" value is the same name that getFragmentByName
                            // matches for that position.
                            putString("camefrom", "Participants")
                            putString("ROOM_ID", roomId)
                            putString("ROOM_CHANNEL_ID", channelId)
                            putBoolean("ROOM_IS_MODERATOR", isModerator)
                        }

                        it.addFragment(
                            ParticipantsFragment().apply {
                                arguments = bundle
                            }
                        )
                    }
                }

                1 -> {
                    pagerAdapter?.let {
                        val bundle = Bundle().apply {
                            putString("camefrom", "Spectators")
                            putString("ROOM_ID", roomId)
                            putString("ROOM_CHANNEL_ID", channelId)
                            putBoolean("ROOM_IS_MODERATOR", isModerator)
                        }

                        it.addFragment(
                            ParticipantsFragment().apply {
                                arguments = bundle
                            }
                        )
                    }
                }

                else -> {
                    // Reached only for i = 2, which happens only when limit is 3, that is, for a
                    // moderator.
                    if (isModerator) {
                        pagerAdapter?.let {
                            val bundle = Bundle().apply {
                                putString("camefrom", "Raise Hands")
                                putString("ROOM_ID", roomId)
                                putString("ROOM_CHANNEL_ID", channelId)
                                putBoolean("ROOM_IS_MODERATOR", isModerator)
                            }

                            it.addFragment(
                                ParticipantsFragment().apply {
                                    arguments = bundle
                                }
                            )
                        }
                    }
                }
            }
        }

        // setupWithViewPager creates one tab per page. setUpTabLayout must come after it, since
        // getTabAt returns null for tabs that don't exist yet.
        binding.moderateSpeakerViewPager.adapter = pagerAdapter
        binding.moderateSpeakerTabLayout.setupWithViewPager(binding.moderateSpeakerViewPager)
        setUpTabLayout()
        binding.moderateSpeakerViewPager.addOnPageChangeListener(PageChangeListener())
        // Repaints on selection change: the selected tab gets the accent fill with secondary font
        // text, the same look setUpTabLayout gives tab 0 at the start.
        binding.moderateSpeakerTabLayout.addOnTabSelectedListener(object : TabStyleListener() {
            override fun onTabSelected(index: Int) {
                // Relies on the custom view set in setUpTabLayout; the !! throws if the tab or its
                // custom view is absent.
                val selectedTab = binding.moderateSpeakerTabLayout.getTabAt(index)!!.customView!!.findViewById<TextView>(R.id.tvTabTitle)
                selectedTab.background = ShapeBackgrounds.createBackgroundWithUnselectedText(
                    resources, contextToPass,
                    ThemeColors.resolveColorWithDefaults(
                        requireContext(),
                        getString(R.string.ACCENT_COLOR)
                    ),
                    cornerRadius = R.dimen._200sdp
                )
                selectedTab.setTextColor(
                    ThemeColors.resolveColorWithDefaults(
                        requireContext(),
                        getString(R.string.SECONDARY_FONT_COLOR)
                    )
                )
            }

            override fun onTabUnSelected(index: Int) {
                val selectedTab = binding.moderateSpeakerTabLayout.getTabAt(index)!!.customView!!.findViewById<TextView>(R.id.tvTabTitle)

                // The unselected tab goes back to a zero fill with no border, and its text to the
                // accent colour, as setUpTabLayout styles unselected tabs.
                selectedTab.background = ShapeBackgrounds.createBackgroundWithText(
                    resources, contextToPass,
                    0,
                    ThemeColors.resolveColorWithDefaults(
                        requireContext(),
                        getString(R.string.ACCENT_COLOR)
                    ),
                    borderWeight = 0,
                    cornerRadius = R.dimen._200sdp
                )

                selectedTab.setTextColor(
                    ThemeColors.resolveColorWithDefaults(
                        requireContext(),
                        getString(R.string.ACCENT_COLOR)
                    )
                )
            }
        })

        return binding.root
    }

    /**
     * Pages are supplied through addFragment and the count is fixed at construction. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
     */
    @SuppressLint("WrongConstant")
    inner class ParticipantPagerAdapter(
        fragmentManager: FragmentManager,
        var pageCount: Int
    ) :
        FragmentPagerAdapter(
            fragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {

        /**
         * Comes from the constructor, not from fragments.size, so it must equal the number of
         * addFragment calls or getItem indexes past the list.
         */
        override fun getCount(): Int {
            return pageCount
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }

        /**
         * Holds the pages by position; instantiateItem overwrites entries so they match the
         * instances actually shown.
         */
        val fragments = ArrayList<Fragment>()
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        fun addFragment(fragment: Fragment) {
            fragments.add(fragment);
        }

        /**
         * After recreation, FragmentPagerAdapter reuses the fragment the FragmentManager restored
         * by tag instead of calling getItem. Storing that instance keeps getFragmentByName, and so
         * the socket updates, pointed at the pages on screen.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            fragments[position] = fragment
            return fragment
        }

        /**
         * Matches ignoring case and returns null for any other name. "Raise Hands" reads index 2,
         * which exists only when three pages were added.
         */
        fun getFragmentByName(abbName: String): Fragment? {
            if (abbName.equals("Participants", true)) {
                return fragments[0]
            } else if (abbName.equals("Spectators", true)) {
                return fragments[1]
            } else if (abbName.equals("Raise Hands", true)) {
                return fragments[2]
            }
            return null;
        }

    }


//    updating tab layout
    var tabTitles = arrayOf<String>()

    /**
     * Replaces each tab's view with a centred 14sp title in accent text and no background. Tab 0
     * is drawn as selected because the pager starts on page 0.
     */
    private fun setUpTabLayout() {
        binding.moderateSpeakerViewPager.adapter?.let { pagerAdapter ->
            try {
                (0 until pagerAdapter.count).forEach { i ->
                    val tabTitle = tabTitles[i]
                    val tabView = layoutInflater.inflate(
                        R.layout.layout_tab_session_status_bottomsheet,
                        null
                    )
                    (tabView.findViewById<View>(R.id.tvTabTitle) as TextView).apply {
                        text = tabTitle
                        gravity = Gravity.CENTER
                        background = null
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        setTextColor(
                            ThemeColors.resolveColorWithDefaults(
                                requireContext(),
                                getString(R.string.ACCENT_COLOR)
                            )
                        )
                    }
                    // The first tab also gets secondary font text over a rounded accent fill.
                    if (i == 0) {
                        tabView.findViewById<TextView>(R.id.tvTabTitle).setTextColor(
                            ThemeColors.resolveColorWithDefaults(
                                requireContext(),
                                getString(R.string.SECONDARY_FONT_COLOR)
                            )
                        )
                        (tabView.findViewById<View>(R.id.tvTabTitle)).background =
                            GradientDrawable().apply {
                                setColor(
                                    ThemeColors.resolveColorWithDefaults(
                                        requireContext(),
                                        getString(R.string.ACCENT_COLOR)
                                    )
                                )
                                setCornerRadius(contextToPass.resources.getDimension(R.dimen._200sdp))
                                // A stroke width of 0 means the pill has no visible border.
                                setStroke(
                                    0,
                                    ThemeColors.resolveColorWithDefaults(
                                        requireContext(),
                                        getString(R.string.ACCENT_COLOR)
                                    )
                                )
                                setShape(GradientDrawable.RECTANGLE)
                            }
                    }
                    // The tab exists because setupWithViewPager already created one per page.
                    val tab = binding.moderateSpeakerTabLayout.getTabAt(i)
                    tab!!.customView = tabView
                }
            } catch (e: Exception) {
            }
        }
    }

//    SOCKET Response

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketRecieveEvent(event: SocketEvent?) {
        // Events with a null message are ignored. MAIN thread mode lets the handler update the
        // page fragments directly.
        if (event?.message != null) {
            var socketResponseObject: SocketResponse? = null
            println("Socket RoomParticipantFragment response = ${event.message}")
            // Gson throws on a malformed message; a literal JSON null yields null, which the next
            // check skips.
            socketResponseObject =
                Gson().fromJson(event.message.toString(), SocketResponse::class.java)
            if (socketResponseObject != null) {
                val eventId = EventIdProvider.instance.getEventId()
                if (socketResponseObject.data != null) {
                    // Null or empty becomes "", so the case-insensitive comparisons below never
                    // see null.
                    val action: String = if (socketResponseObject.data?.action.isNullOrEmpty()) {
                        ""
                    } else {
                        socketResponseObject.data!!.action
                    }

                    val payloadAction = socketResponseObject.data?.payload?.action ?: ""
                    val role = socketResponseObject.data?.payload?.data?.role ?: ""
                    // A missing requestStatus or status defaults to "NOT_REQUESTED", so a
                    // spectator record without one lands in the Spectators tab.
                    val requestStatus =
                        socketResponseObject.data?.payload?.data?.requestStatus ?: "NOT_REQUESTED"
                    val status = socketResponseObject.data?.payload?.data?.status ?: "NOT_REQUESTED"
                    // These actions add or move a user; LEAVE and OFFAV below remove one.
                    if(action.equals("JOIN", true) || action.equals("ACCEPTRHREQUEST", true) ||
                        action.equals("SENDRHREQUEST", true) ||
                        action.equals("SENDAVREQUEST", true)){
                        if(payloadAction.equals("USERADDED", true) ||
                            (payloadAction.equals("USERUPDATED", true))){
                            if(pagerAdapter != null){
                                // Unlike the other checks, status is compared case-sensitively.
                                // For example, JOIN with USERADDED and status ACTIVE calls
                                // removeParticipant on Spectators, then addParticipant on
                                // Participants, whatever the role.
                                if(status == "ACTIVE"){
                                    val spectatorTab = pagerAdapter?.getFragmentByName("Spectators") as ParticipantsFragment
                                    spectatorTab.removeParticipant(socketResponseObject.data?.payload?.data)
                                    val participantTab = pagerAdapter?.getFragmentByName("Participants") as ParticipantsFragment
                                    participantTab.addParticipant(socketResponseObject.data?.payload?.data)
                                } else {
                                    // Non-active records are handled only for the SPECTATOR role;
                                    // other roles change no tab.
                                    if(role.equals("SPECTATOR", true)){
                                        when (requestStatus) {
                                            // update spectator tab
                                            "NOT_REQUESTED"-> {
                                                val spectatorTab = pagerAdapter?.getFragmentByName("Spectators") as ParticipantsFragment
                                                spectatorTab.addParticipant(socketResponseObject.data?.payload?.data)
                                            }
                                            // add to raise hand tab
                                            "PENDING" -> {
                                                // Raise Hands exists only when pageCount is 3. With
                                                // two pages, a PENDING request is skipped instead of
                                                // reading fragments[2].
                                                if((pagerAdapter?.pageCount?:0) > 2){
                                                    val participantTab = pagerAdapter?.getFragmentByName("Raise Hands") as ParticipantsFragment
                                                    participantTab.addParticipant(socketResponseObject.data?.payload?.data)
                                                }
                                            }
                                            // move from spectator tab to participant tab
                                            "APPROVED" -> {
                                                val spectatorTab = pagerAdapter?.getFragmentByName("Spectators") as ParticipantsFragment
                                                spectatorTab.removeParticipant(socketResponseObject.data?.payload?.data)
                                                val participantTab = pagerAdapter?.getFragmentByName("Participants") as ParticipantsFragment
                                                participantTab.addParticipant(socketResponseObject.data?.payload?.data)
                                            }
                                            // add to spectator tab
                                            "REJECT" -> {
                                                val spectatorTab = pagerAdapter?.getFragmentByName("Spectators") as ParticipantsFragment
                                                spectatorTab.addParticipant(socketResponseObject.data?.payload?.data)
                                            }
                                        }
                                    }
                                }
                                // After any add or update, the host toolbar title is set to
                                // PEOPLE, but only when the activity is a VideoCallActivity.
                                if(requireActivity() is VideoCallActivity){
                                    (requireActivity() as VideoCallActivity).setToolbarTitle(resources.getString(R.string.PEOPLE))
                                }
                            }

                        }
                    }
                    else if (action.equals("LEAVE", true) || action.equals(
                            "OFFAV", true)) {


                        // The role chooses the tab: a spectator is removed from Spectators, and
                        // any other role from Participants.
                        if (payloadAction.equals("USERREMOVED", true)) {
                            if(role.equals("SPECTATOR", true)){
                                val spectatorTab = pagerAdapter?.getFragmentByName("Spectators") as ParticipantsFragment
                                spectatorTab.removeParticipant(socketResponseObject.data?.payload?.data)
                            } else {
                                val participantTab = pagerAdapter?.getFragmentByName("Participants") as ParticipantsFragment
                                participantTab.removeParticipant(socketResponseObject.data?.payload?.data)
                            }
                        } else if (payloadAction.equals("USERUPDATED", true)) {
                            val participantTab = pagerAdapter?.getFragmentByName("Participants") as ParticipantsFragment
                            participantTab.removeParticipant(socketResponseObject.data?.payload?.data)
                        }

                    }


                }
            }

        }
    }


    //    Events and life cycle methods
    override fun onStart() {
        super.onStart()
        // Events are received only between onStart and onStop. The isRegistered check matters
        // because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregistering here stops page updates while the fragment is stopped; the check skips the
        // call when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playAnimation()
    }

    private fun playAnimation() {
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {

            }
            Configuration.ORIENTATION_PORTRAIT -> {

            }
            else -> {

            }
        }
    }
}
