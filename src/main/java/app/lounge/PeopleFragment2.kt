/*
 * Builds the people screen: a ViewPager whose speaker and attendee pages are chosen from the host
 * activity's parallel subsection lists, with a search field, a sort icon and a filter icon above
 * them. onCreateView inflates the binding and a fresh Timer. onViewCreated builds the pages, sends
 * one attendee request, starts sponsor ad rotation and wires the page listener that sets subPage.
 * onClick reads subPage, sortType, sortOrder and the stored filter state to open the search screen
 * or a sort or filter sheet. Those sheets' callbacks write back into these fields and restart
 * paging on the child fragment currently shown.
 */
package app.lounge

import app.lounge2.FragmentTabsAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.observers.BaseActivity as BaseBindingActivity
import app.bottomsheet.FilterBottomSheetFragment
import app.bottomsheet.PeopleProfileSheet
import app.bottomsheet.SortBottomSheet
import app.bottomsheet.SpeakerProfileSheet
import com.google.common.base.Joiner
import com.torritra.exin2022.R
import com.torritra.models.FragmentWithTitle
import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.chat.FilterFields
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.Tags
import com.torritra.models.statecall.EventSubsectionsItem
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.search.SearchActivity
import com.torritra.viewmodels.chat.AttendeeViewModel
import com.torritra.viewmodels.people.PeopleFilterViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel
import databinding.FragmentLayoutBinding
import app.listeners.SortListener
import app.eventlist.listeners.RecommendationLoadingObserver
import app.sponsor.StateCallPresenter
import app.theme.ThemeColors
import java.util.Timer

/**
 * The fragment is its own View.OnClickListener, so one onClick handles the search field, the sort
 * icon and the filter icon, told apart by view id.
 */
class PeopleFragment2 : HiltBaseFragment(), View.OnClickListener {


    /**
     * Set only in onCreateView; because the property is lateinit, any read before that throws,
     * including a read through getBinding.
     */
    private lateinit var fragmentLayoutBinding: FragmentLayoutBinding
    /**
     * 0 while the speakers page is showing and 1 on the attendees page, as set by the page
     * listener; onClick uses it to pick the sort value and the child fragment type.
     */
    private var subPage = DEFAULT_PAGE
    /**
     * Fragment-scoped; here it sends the single attendee request and exposes the response and
     * status LiveData observed in onViewCreated.
     */
    val attendeeViewModel: AttendeeViewModel by viewModels()
    /**
     * Created fresh in onCreateView, handed to the sponsor ad rotation and cancelled in
     * onDestroyView; null only before the first view exists.
     */
    var timer: Timer? = null


    /**
     * cameFrom, tabName and contextId come from the fragment arguments; together they can
     * preselect a page and open a profile sheet at the end of onViewCreated.
     */
    private var cameFrom = ""
    private var tabName = ""
    private var contextId: String  = ""

    /**
     * A plain field, so it outlives view recreation: the attendee request in onViewCreated goes
     * out once per fragment instance, not once per view.
     */
    private var profileLoaded = false

    /**
     * First collected profile id; sent as the attendee request's sidebarId and passed to the
     * filter sheet and search screen. Stays empty when no ids are found.
     */
    @JvmField var memberId: String = ""
    /**
     * All collected profile ids joined with commas, for example ids a and b give "a,b"; passed on
     * as SIDEBAR_ID.
     */
    private var sideBarId: String = ""
    /**
     * Second entry of the list delivered by the industry selection callback; cleared at the start
     * of every click.
     */
    private var peopleFieldName: String = ""
    /**
     * Filter definitions handed to the filter sheet; onClick removes the Interest and Industry
     * entries from this list itself before each hand-off, so they stay removed for later clicks.
     */
    var filterFields: ArrayList<FilterFields>? = arrayListOf()

    /**
     * Tags chosen through the filter sheet's category callback; cleared at each click and copied
     * into the attendee page on reset.
     */
    var attendeeTagList: ArrayList<String> = arrayListOf()
    /**
     * Replaced by the list object that the interest callback receives, so clearing it at the next
     * click empties that object too.
     */
    private var categorySelectedList: ArrayList<String> = arrayListOf()

    /**
     * Number shown on the filter badge; zeroed for each new view in onCreateView and set by the
     * filter sheet's options callback.
     */
    private var appliedFilterCount: Int = 0
    /**
     * Speaker sort mode: 3 when the configured order is CATEGORY, 1 for NAME_, otherwise left at
     * 0; the sort sheet callback overwrites it with the user's choice.
     */
    private var sortType = 0
    /**
     * Attendee sort value sent in the first request and handed to the attendee page; the page
     * setup and the page listener set it back to 0.
     */
    private var sortOrder = 0
    /**
     * First entry of the industry selection; cleared at every click and passed to the filter sheet
     * as FILTER_ID.
     */
    var filterId: String = ""
    /**
     * Options last chosen in the filter sheet. They are fed back into the next sheet so it opens
     * with them, and they are given to the attendee page on reset.
     */
    private var tempHashmapList : HashMap<String, List<Tags>> = hashMapOf()
    /**
     * Profile ids read from the state-call response; filled only during the single guarded load,
     * and never cleared in this class.
     */
    private var sideBarIdList: ArrayList<String> = arrayListOf()

    /**
     * Localized DATE or NAME_ label matching the configured attendee order; passed to the sort
     * sheet, and empty if neither matched.
     */
    private var sortLabel = ""
    /**
     * One-shot flag: in the two-page layout, only the first scroll onto the attendees page resets
     * sortOrder to 0, and later scrolls keep the user's choice.
     */
    private var tabSwitched = false

    /**
     * Fragment-scoped view model passed to the sponsor ad rotation.
     */
    private val stateCallViewModel: StateCallViewModel by viewModels()

    /**
     * Holds the pages built in onViewCreated; the sort and filter callbacks cast its current item
     * to the child type expected for that page.
     */
    lateinit var adapter: FragmentTabsAdapter
    val peopleFilterViewModel: PeopleFilterViewModel by viewModels()


    /**
     * Sets the click listener on the search field. It also gives the filter-count badge a rounded
     * background built from the theme's primary colour and primary font colour, each resolved by
     * name from string resources.
     */
    private fun applyTabBackground() {

        fragmentLayoutBinding.searchLayout.edtTxtSearch.setOnClickListener(this)

        val primaryColor = ThemeColors.resolveColorWithDefaults(requireContext(),getString(R.string.PRIMARY_COLOR))
        val primaryFontColor = ThemeColors.resolveColorWithDefaults(requireContext(),getString(R.string.PRIMARY_FONT_COLOR))
        fragmentLayoutBinding.searchLayout.filterCountLayout.background =
            RoundedDrawable.create(primaryColor, resources.getDimension(R.dimen._500sdp), 0, primaryFontColor, 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent and attachToParent false; the root is returned for the
        // framework to attach.
        fragmentLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(componentContext),
            R.layout.fragment_layout,
            null,
            false
        )

        // A new view starts with no badge count, although the chosen options in tempHashmapList
        // are kept.
        appliedFilterCount = 0

        // A cancelled java.util.Timer cannot take new tasks, and onDestroyView cancels it, so each view
        // gets a fresh one. The same instance is handed to startAdsRotation.
        timer = Timer()
        return fragmentLayoutBinding.root
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling discards any tasks still scheduled on this timer, which ends the ad rotation
        // started for this view.
        timer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each argument is read only when its key is present, so absent keys keep the empty
        // defaults. getString returns null for a value that is not a String, and the !! then
        // throws.
        arguments?.let {
            if (it.get("camefrom") != null) {
                cameFrom = it.getString("camefrom")!!
            }
            if (it.get("TAB") != null) {
                tabName = it.getString("TAB")!!
            }
            if (it.get("CONTEXT_ID") != null) {
                contextId = it.getString("CONTEXT_ID")!!
            }

        }

        // When the host lists two subsections, the speakers page always comes first and the
        // attendees page second, whatever order the host uses. With any other count only index 0
        // is checked, giving one speakers or attendees page, or none if it matches neither. A host
        // of any other type also yields no pages.
        val fragmentList = arrayListOf<FragmentWithTitle>()
        if(requireActivity() is MainActivity)
        {
            // subsectionMetaNames, peopleLableList and subsectionSortOrders are read by the same
            // index. The label list must be at least as long as the names list, and so must a
            // non-empty sort order list; an empty sort order list just skips the sort lookup.
            if((activity as MainActivity).subsectionMetaNames.size==2)
            {
                var firstTabLabel =""
                var secondabLabel =""
                for (itemId in 0..(activity as MainActivity).subsectionMetaNames.size-1)
                {
                    // The sort order string is compared with localized resource strings: a DATE or
                    // NAME_ match sets sortLabel, and any other value leaves it as it was.
                    if((activity as MainActivity).subsectionMetaNames[itemId]=="ATTENDEES")
                    {
                        secondabLabel =(activity as MainActivity).peopleLableList[itemId]
                        sortOrder = 0
                        if((activity as MainActivity).subsectionSortOrders.size>0)
                        {
                            if((activity as MainActivity).subsectionSortOrders.isNotEmpty())
                            {

                                if((activity as MainActivity).subsectionSortOrders[itemId]==getContext()?.getString(R.string.DATE))
                                {
                                    sortLabel = getString(R.string.DATE)
                                }
                                else  if((activity as MainActivity).subsectionSortOrders[itemId]==getContext()?.getString(R.string.NAME_))
                                {
                                    sortLabel = getString(R.string.NAME_)
                                }
                            }
                        }
                    }
                    if((activity as MainActivity).subsectionMetaNames[itemId]=="SPEAKERS" )
                    {
                        if((activity as MainActivity).subsectionSortOrders.size>0)
                        {
                            if((activity as MainActivity).subsectionSortOrders.isNotEmpty())
                            {

                                // CATEGORY maps to 3, which the sort callback treats as category
                                // mode and shows the category strip; NAME_ maps to 1.
                                if((activity as MainActivity).subsectionSortOrders[itemId]==getContext()?.getString(R.string.CATEGORY))
                                {
                                    sortType = 3
                                }
                                else  if((activity as MainActivity).subsectionSortOrders[itemId]==getContext()?.getString(R.string.NAME_))
                                {
                                    sortType = 1
                                }
                            }
                        }
                        firstTabLabel =(activity as MainActivity).peopleLableList[itemId]
                    }
                }

                // Speakers go to index 0 and attendees to index 1, which the page listener relies
                // on when it maps position 0 to subPage 0.
                val speakerFragment = SpeakersFragment()
                fragmentList.add(FragmentWithTitle(firstTabLabel, speakerFragment))

                val args = Bundle().apply {
                    putInt("arg_id", 1)
                }
                val attendeeTabName = PeopleFragment()
                attendeeTabName.setArguments(args)
                fragmentList.add(FragmentWithTitle(secondabLabel, attendeeTabName))

            }
            else
            {
                // Only the first name is examined here, so a list of three names yields one page
                // built from index 0.
                if((activity as MainActivity).subsectionMetaNames.size>0 &&(activity as MainActivity).subsectionMetaNames!!.isNotEmpty())
                {
                    if((activity as MainActivity).subsectionMetaNames!![0]=="SPEAKERS")
                    {
                        if((activity as MainActivity).subsectionSortOrders.size>0)
                        {
                            if((activity as MainActivity).subsectionSortOrders.isNotEmpty())
                            {

                                if((activity as MainActivity).subsectionSortOrders[0]==getContext()?.getString(R.string.CATEGORY))
                                {
                                    sortType = 3
                                }
                                else  if((activity as MainActivity).subsectionSortOrders[0]==getContext()?.getString(R.string.NAME_))
                                {
                                    sortType = 1
                                }
                            }
                        }
                        val firstTabLabel =(activity as MainActivity).peopleLableList[0]


                        val speakerFragment = SpeakersFragment()
                        fragmentList.add(FragmentWithTitle(firstTabLabel, speakerFragment))
                    }
                    if((activity as MainActivity).subsectionMetaNames[0]=="ATTENDEES")
                    {
                        if((activity as MainActivity).subsectionSortOrders.size>0)
                        {
                            if((activity as MainActivity).subsectionSortOrders.isNotEmpty())
                            {

                                if((activity as MainActivity).subsectionSortOrders[0]==getContext()?.getString(R.string.DATE))
                                {
                                    sortLabel = getString(R.string.DATE)
                                }
                                else  if((activity as MainActivity).subsectionSortOrders[0]==getContext()?.getString(R.string.NAME_))
                                {
                                    sortLabel = getString(R.string.NAME_)
                                }
                            }
                        }
                        sortOrder = 0
                        val firstTabLabel =(activity as MainActivity).peopleLableList[0]

                        // Both attendee pages built in this method carry arg_id 1 in their
                        // arguments.
                        val args1 = Bundle().apply {
                            putInt("arg_id", 1)
                        }
                        val attendeeTabName = PeopleFragment()
                        attendeeTabName.setArguments(args1)
                        fragmentList.add(FragmentWithTitle(firstTabLabel, attendeeTabName))
                    }
                }
            }

        }
        else if(requireActivity() is ViewAllNavigationActivity)
        {
            if((activity as ViewAllNavigationActivity).subsectionMetaNames.size==2)
            {
                var firstTabLabel =""
                var secondabLabel =""
                // In this host's branch the ATTENDEES label lands in firstTabLabel and the
                // SPEAKERS label in secondabLabel. The adds below pair them back, so the speakers
                // page still comes first with the speakers label.
                for (itemId in 0..(activity as ViewAllNavigationActivity).subsectionMetaNames.size-1)
                {
                    if((activity as ViewAllNavigationActivity).subsectionMetaNames[itemId]=="ATTENDEES")
                    {
                        sortOrder = 0
                        if((activity as ViewAllNavigationActivity).subsectionSortOrders.size>0)
                        {
                            if((activity as ViewAllNavigationActivity).subsectionSortOrders.isNotEmpty())
                            {
                                if((activity as ViewAllNavigationActivity).subsectionSortOrders[itemId]==getContext()?.getString(R.string.DATE))
                                {
                                    sortLabel = getString(R.string.DATE)
                                }
                                else  if((activity as ViewAllNavigationActivity).subsectionSortOrders[itemId]==getContext()?.getString(R.string.NAME_))
                                {
                                    sortLabel = getString(R.string.NAME_)
                                }
                            }
                        }
                        firstTabLabel =(activity as ViewAllNavigationActivity).peopleLableList[itemId]
                    }
                    if((activity as ViewAllNavigationActivity).subsectionMetaNames[itemId]=="SPEAKERS")
                    {
                        if((activity as ViewAllNavigationActivity).subsectionSortOrders.size>0)
                        {
                            if((activity as ViewAllNavigationActivity).subsectionSortOrders.isNotEmpty())
                            {

                                if((activity as ViewAllNavigationActivity).subsectionSortOrders[itemId]==getContext()?.getString(R.string.CATEGORY))
                                {
                                    sortType = 3
                                }
                                else  if((activity as ViewAllNavigationActivity).subsectionSortOrders[itemId]==getContext()?.getString(R.string.NAME_))
                                {
                                    sortType = 1
                                }
                            }
                        }
                        secondabLabel =(activity as ViewAllNavigationActivity).peopleLableList[itemId]
                    }
                }

                val speakerFragment = SpeakersFragment()
                fragmentList.add(FragmentWithTitle(secondabLabel, speakerFragment))

                val args = Bundle().apply {
                    putInt("arg_id", 1)
                }
                val attendeeTabName = PeopleFragment()
                attendeeTabName.setArguments(args)
                fragmentList.add(FragmentWithTitle(firstTabLabel, attendeeTabName))

            }
            else
            {
                // Same single-page logic as for MainActivity, reading index 0 of this host's
                // lists.
                if((activity as ViewAllNavigationActivity).subsectionMetaNames.size>0)
                {
                    if((activity as ViewAllNavigationActivity).subsectionMetaNames.isNotEmpty())
                    {
                        if((activity as ViewAllNavigationActivity).subsectionMetaNames[0]=="SPEAKERS")
                        {
                            if((activity as ViewAllNavigationActivity).subsectionSortOrders.size>0)
                            {
                                if((activity as ViewAllNavigationActivity).subsectionSortOrders.isNotEmpty())
                                {

                                    if((activity as ViewAllNavigationActivity).subsectionSortOrders[0]==getContext()?.getString(R.string.CATEGORY))
                                    {
                                        sortType = 3
                                    }
                                    else  if((activity as ViewAllNavigationActivity).subsectionSortOrders[0]==getContext()?.getString(R.string.NAME_))
                                    {
                                        sortType = 1
                                    }
                                }
                            }
                            val firstTabLabel =(activity as ViewAllNavigationActivity).peopleLableList[0]


                            val speakerFragment = SpeakersFragment()
                            fragmentList.add(FragmentWithTitle(firstTabLabel, speakerFragment))
                        }
                        if((activity as ViewAllNavigationActivity).subsectionMetaNames[0]=="ATTENDEES")
                        {
                            if((activity as ViewAllNavigationActivity).subsectionSortOrders.size>0)
                            {
                                if((activity as ViewAllNavigationActivity).subsectionSortOrders.isNotEmpty())
                                {

                                    if((activity as ViewAllNavigationActivity).subsectionSortOrders[0]==getContext()?.getString(R.string.DATE))
                                    {
                                        sortLabel = getString(R.string.DATE)
                                    }
                                    else  if((activity as ViewAllNavigationActivity).subsectionSortOrders[0]==getContext()?.getString(R.string.NAME_))
                                    {
                                        sortLabel = getString(R.string.NAME_)
                                    }
                                }
                            }
                            sortOrder = 0
                            val firstTabLabel =(activity as ViewAllNavigationActivity).peopleLableList[0]

                            val args1 = Bundle().apply {
                                putInt("arg_id", 1)
                            }
                            val attendeeTabName = PeopleFragment()
                            attendeeTabName.setArguments(args1)
                            fragmentList.add(FragmentWithTitle(firstTabLabel, attendeeTabName))
                        }
                    }
                }
            }

        }


        // Built on childFragmentManager, so the pages are children of this fragment; with no
        // matching host the list is empty and the pager shows nothing.
        adapter = FragmentTabsAdapter(
            childFragmentManager,
            fragmentList
        )
        fragmentLayoutBinding.viewPager.adapter = adapter

        val recyclerView = fragmentLayoutBinding.viewPager

        //setting viewpager to tablayout
        fragmentLayoutBinding.tabLayout.setupWithViewPager(recyclerView)

        // Custom tab views must come after setupWithViewPager, which rebuilds the tabs from the
        // adapter; each custom view copies the title already on its tab.
        if (recyclerView.adapter!!.count > 0) {
            for (i in 0 until recyclerView.adapter!!.count) {
                val tv = layoutInflater.inflate(R.layout.tab_custom_textview, null)
                val tvTab = tv.findViewById<View>(R.id.tab_tittle) as TextView
                tvTab.text=fragmentLayoutBinding.tabLayout.getTabAt(i)?.text

                fragmentLayoutBinding.tabLayout.getTabAt(i)?.customView =
                    tvTab

            }
        }


        // Guarded by profileLoaded, so when the view is recreated the request and the observers
        // below are not set up again.
        if(!profileLoaded)
        {
             profileLoaded = true
            if(requireActivity() is BaseBindingActivity<*>)
            {
                // The PEOPLE section of the host's state-call response supplies the subsections.
                // Without a response, a PEOPLE section or any subsections, no attendee request is
                // sent.
                if ((requireActivity() as BaseBindingActivity<*>).stateCallResponse != null) {
                    var eventSubsections : List<EventSubsectionsItem>? = null

                    if((requireActivity() as BaseBindingActivity<*>).stateCallResponse!!.webTab!=null)
                    {
                        eventSubsections = (requireActivity() as BaseBindingActivity<*>).stateCallResponse!!.webTab?.firstOrNull { s -> s?.eventSectionMetaName == "PEOPLE" }?.eventSubsections
                    }
                    if(eventSubsections!=null)
                    {
                        if (!eventSubsections.isNullOrEmpty()) {
                            // Takes the first ATTENDEES subsection whose segregateProfileIntoTabs
                            // is "1". If there is none, or it has no showProfile entries, memberId
                            // and sideBarId become empty and the request below still goes out.
                            val speakers = eventSubsections.firstOrNull { it.eventSubectionMetaName == "ATTENDEES" && it.segregateProfileIntoTabs == "1" }
                            if(speakers?.showProfile.isNullOrEmpty())
                            {
                                sideBarId = ""
                                memberId = ""
                            }
                            else
                            {
                                val showProfile = speakers?.showProfile!!
                                for (i in 0..showProfile.size -1)
                                {
                                    // Null entries and null mongodbId values are skipped. Example:
                                    // entries with ids p1, null and p2 give sideBarIdList [p1,
                                    // p2], sideBarId "p1,p2" and memberId "p1". If every id is
                                    // null, both fields keep their earlier values.
                                    showProfile[i]?.mongodbId?.let { sideBarIdList.add(it) }
                                }

                                if(sideBarIdList.isNotEmpty())
                                {
                                    sideBarId = Joiner.on(',').join(sideBarIdList)
                                    memberId  = sideBarIdList[0]
                                }

                            }



                            // Only memberId, the first id, goes into sidebarId; search is empty
                            // and sort carries the sortOrder left by the page setup.
                            val attendeesRequest = AttendeeRequest()
                            attendeesRequest.sidebarId = memberId
                            attendeesRequest.search    = ""
                            attendeesRequest.sort = sortOrder

                            val payload = Payload(attendeesRequest)

                            val peopleRequest = Request(payload)

                            attendeeViewModel.fetchAttendees(peopleRequest, 2)
                            // removeObservers(this) clears observers registered with the fragment
                            // itself as owner. The new observers use viewLifecycleOwner, so
                            // LiveData drops them when this view is destroyed.
                            attendeeViewModel.attendeeResponse.removeObservers(this)
                            attendeeViewModel.attendeeResponse.observe(viewLifecycleOwner,  ResponseObserver6(this, 0))
                            attendeeViewModel.attendeeStatus.observe(viewLifecycleOwner,RecommendationLoadingObserver.INSTANCE )
                        }
                    }
                }
            }
        }



        // Starts sponsor banner rotation for the PEOPLE section in the banner pager, tied to
        // viewLifecycleOwner and to the Timer created in onCreateView.
        val stateCallPresenter= StateCallPresenter()


        stateCallPresenter.startAdsRotation(
            viewLifecycleOwner,
            stateCallViewModel,
            requireActivity(),
            requireContext(),
            "PEOPLE",
            fragmentLayoutBinding.sponsorAdBanner.viewpagersponsoredBanner,
            timer
        )

        // State changes in onPageScrolled rather than onPageSelected, so it follows every scroll
        // step. Position is the leftmost page in view: while swiping from page 0 to page 1 it
        // stays 0, and subPage turns 1 only once page 1 fills the screen.
        fragmentLayoutBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(position: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if(requireActivity() is MainActivity)
                {
                    if((activity as MainActivity).subsectionMetaNames.size==2)
                    {
                        // Two-page layout: position 0 is the speakers page, which shows sort only;
                        // any other position is the attendees page, which shows sort and filter.
                        if (position == 0)
                        {
                            subPage = 0
                            fragmentLayoutBinding.searchLayout.imgSort.visibility = View.VISIBLE
                            fragmentLayoutBinding.searchLayout.imgFilter.visibility = View.GONE
                        }
                        else {

                            if (tabSwitched == false) {
                                tabSwitched = true
                                sortOrder = 0
                            }
                            subPage = 1
                            fragmentLayoutBinding.searchLayout.imgSort.visibility = View.VISIBLE
                            fragmentLayoutBinding.searchLayout.imgFilter.visibility = View.VISIBLE
                        }
                    }
                    else
                    {
                        // Single-page layout: the state depends on which subsection the page
                        // shows, not on position. For ATTENDEES, sortOrder is reset to 0 on every
                        // callback, not just the first.
                        if((activity as MainActivity).subsectionMetaNames[0]=="SPEAKERS")
                        {
                            subPage = 0
                            fragmentLayoutBinding.searchLayout.imgSort.visibility = View.VISIBLE
                            fragmentLayoutBinding.searchLayout.imgFilter.visibility = View.GONE
                        }
                        if((activity as MainActivity).subsectionMetaNames[0]=="ATTENDEES")
                        {
                            sortOrder = 0
                            subPage = 1
                            fragmentLayoutBinding.searchLayout.imgSort.visibility = View.VISIBLE
                            fragmentLayoutBinding.searchLayout.imgFilter.visibility = View.VISIBLE
                        }
                    }

                }
                else if(requireActivity() is ViewAllNavigationActivity)
                {
                    if((activity as ViewAllNavigationActivity).subsectionMetaNames.size==2)
                    {
                        if (position == 0)
                        {
                            subPage = 0
                            fragmentLayoutBinding.searchLayout.imgSort.visibility = View.VISIBLE
                            fragmentLayoutBinding.searchLayout.imgFilter.visibility = View.GONE
                        }
                        else {

                            if (tabSwitched == false) {
                                tabSwitched = true
                                sortOrder = 0
                            }
                            subPage = 1
                            fragmentLayoutBinding.searchLayout.imgSort.visibility = View.VISIBLE
                            fragmentLayoutBinding.searchLayout.imgFilter.visibility = View.VISIBLE
                        }
                    }
                    else
                    {
                        if((activity as ViewAllNavigationActivity).subsectionMetaNames[0]=="SPEAKERS")
                        {
                            subPage = 0
                            fragmentLayoutBinding.searchLayout.imgSort.visibility = View.VISIBLE
                            fragmentLayoutBinding.searchLayout.imgFilter.visibility = View.GONE
                        }
                        if((activity as ViewAllNavigationActivity).subsectionMetaNames[0]=="ATTENDEES")
                        {
                            sortOrder = 0
                            subPage = 1
                            fragmentLayoutBinding.searchLayout.imgSort.visibility = View.VISIBLE
                            fragmentLayoutBinding.searchLayout.imgFilter.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {

            }
        })

        applyTabBackground()
        fragmentLayoutBinding.searchLayout.edtTxtSearch.setText("")
        // The search field stays clickable but not focusable, so a tap reaches onClick and opens
        // the search screen instead of a keyboard.
        fragmentLayoutBinding.searchLayout.edtTxtSearch.isFocusable = false
        fragmentLayoutBinding.searchLayout.edtTxtSearch.isFocusableInTouchMode = false
        fragmentLayoutBinding.searchLayout.edtTxtSearch.isEnabled = true
        fragmentLayoutBinding.searchLayout.edtTxtSearch.isClickable = true
        fragmentLayoutBinding.searchLayout.imgFilter.setOnClickListener(this)
        fragmentLayoutBinding.searchLayout.imgSort.setOnClickListener(this)

        // Coming from ViewAllNavigationActivity, tabName "Speaker" selects page 0 and any other
        // value selects page 1, which ViewPager clamps to the last page when only one exists. A
        // non-empty contextId then opens that person's profile sheet.
        if(cameFrom=="ViewAllNavigationActivity")
        {
            if(tabName=="Speaker")
            {
                fragmentLayoutBinding.viewPager.currentItem=0
            }
            else
            {
                fragmentLayoutBinding.viewPager.currentItem=1
            }

            if(contextId.isNotEmpty())
            {
              if(tabName=="Speaker")
              {
                  // Both sheets go on the activity's fragment manager, not childFragmentManager.
                  // Their callbacks are SpeakerSortListener and AttendeeSortListener, whose bodies
                  // are empty, so results from these sheets are ignored.
                  SpeakerProfileSheet(contextId, "", 0, SpeakerSortListener()).show(requireActivity().supportFragmentManager, SpeakerProfileSheet.TAG)
              }
              else
              {

                  // The attendee sheet receives the id through its AttendeeId argument rather than
                  // through its constructor.
                  val bundle = Bundle()
                  bundle.putString("AttendeeId", contextId)
                  val commentFragment = PeopleProfileSheet(0, PeopleFragment2::class.java.simpleName, AttendeeSortListener())
                  commentFragment.arguments = bundle
                  commentFragment.show( requireActivity().supportFragmentManager, PeopleProfileSheet.TAG)



              }
            }

        }
    }


    /**
     * Every click, whatever the view, first clears the tag list, the interest list and both
     * industry fields, so the bundle carries an empty tag list and an empty FILTER_ID. The bundle
     * is built for every click, but only the filter sheet uses it.
     */
    override fun onClick(view: View?)
    {



        attendeeTagList.clear()
        categorySelectedList.clear()
        filterId =""
        peopleFieldName =""



        val bundle = Bundle()
        if(!(filterFields.isNullOrEmpty()))
        {
            // Only the first Interest entry and the first Industry entry are removed, and the
            // removal changes filterFields itself.
            val datetItemValue = filterFields?.firstOrNull { it.Id  ==  "Interest" }
            val zoneItemValue = filterFields?.firstOrNull { it.Id  ==   "Industry" }
            datetItemValue?.let { filterFields?.remove(it) }

            zoneItemValue?.let { filterFields?.remove(it) }
        }
        // filterFields may be null at this point, in which case null is stored under
        // ATTENDEE_CATEGORY.
        bundle.putSerializable("ATTENDEE_CATEGORY", filterFields)
        bundle.putSerializable("ATTENDEE_CATEGORY_TAG", attendeeTagList)
        bundle.putSerializable("MEMBER_ID", memberId)
        bundle.putSerializable("FILTER_ID", filterId)
        bundle.putInt("APPLIED_FILTER_COUNT", appliedFilterCount)
        bundle.putSerializable("SIDEBAR_ID", sideBarId)

        when (view?.id) {
            R.id.imgFilter -> {
                // The category, interest and industry callbacks only store values. The options
                // callback updates the badge, and the reset callback is the one that reloads the
                // attendee page.
                FilterBottomSheetFragment(PeopleFragment2::class.java.simpleName,
                    object : FilterBottomSheetFragment.CategorySelectionListener {
                        // Copies into the existing list instead of replacing it, unlike the
                        // interest callback below.
                        override fun onCategoriesSelected(tagSelectedList: ArrayList<String>) {
                            attendeeTagList.clear()
                            attendeeTagList.addAll(tagSelectedList)
                        }

                    },
                    object : FilterBottomSheetFragment.InterestSelectionListener
                    {
                        override fun onInterestsSelected(categorySelectedList: ArrayList<String>)
                        {
                            this@PeopleFragment2.categorySelectedList.clear()
                            this@PeopleFragment2.categorySelectedList = categorySelectedList
                        }
                    },
                    object : FilterBottomSheetFragment.IndustrySelectionListener
                    {
                        override fun onInterestsSelected(categorySelectedList: ArrayList<String>)
                        {
                            // Expects at least two entries: index 0 becomes filterId and index 1
                            // peopleFieldName, and a shorter list throws
                            // IndexOutOfBoundsException.
                            filterId = categorySelectedList[0]
                            peopleFieldName =  categorySelectedList[1]
                        }
                    },
                    object : FilterBottomSheetFragment.ResetListener {
                        override fun onFilterReset() {
                            if(adapter.count.toString().isNotEmpty())
                            {

                                // The page listener shows the filter icon only on the attendees
                                // page, so the current item is cast to PeopleFragment. That page
                                // gets the stored categories, tags and option map, has paging
                                // reset to currentPage 0 and offset 0, has its list emptied, and
                                // reloads through fetchAttendees(true).
                                val currentFragment = adapter.getItem(fragmentLayoutBinding.viewPager.currentItem) as PeopleFragment
                                currentFragment.selectedCategoryList.clear()
                                currentFragment.selectedCategoryList.addAll(categorySelectedList)
                                currentFragment.selectedTagList.clear()
                                currentFragment.selectedTagList.addAll(attendeeTagList)
                                currentFragment.currentPage = 0
                                currentFragment.offset = 0
                                currentFragment.isRefreshing = false
                                currentFragment.isFiltering = false
                                currentFragment.filterOptionMap = tempHashmapList
                                currentFragment.attendeeList.clear()
                                currentFragment.fetchAttendees(true)
                            }
                        }
                    },
                    peopleOptionsListener = object : FilterBottomSheetFragment.PeopleOptionsListener {
                        // Example: appliedFilterCount2 of 3 shows the badge with "3"; 0 hides the
                        // badge.
                        override fun onOptionsSelected(selectedOptionHashMap : HashMap<String, List<Tags>>, appliedFilterCount2: Int) {
                            tempHashmapList = selectedOptionHashMap
                            appliedFilterCount = appliedFilterCount2

                            if(appliedFilterCount > 0)
                            {
                                fragmentLayoutBinding.searchLayout.filterCountLayout.visibility=View.VISIBLE
                                fragmentLayoutBinding.searchLayout.filterCountText.text = appliedFilterCount.toString()
                            }
                            else
                            {
                                fragmentLayoutBinding.searchLayout.filterCountLayout.visibility=View.GONE
                            }

                        }
                    },
                    tempHashmapList = tempHashmapList
                )
                    .apply {
                        // Shown on childFragmentManager, with the bundle built above as its
                        // arguments.
                        arguments = bundle }.show(
                    childFragmentManager, FilterBottomSheetFragment.TAG)


                // The icon is disabled for 200 ms, so a quick second tap cannot open a second
                // sheet; the sort icon below works the same way.
                fragmentLayoutBinding.searchLayout.imgFilter.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    fragmentLayoutBinding.searchLayout.imgFilter.isEnabled = true
                }, 200)




            }

            R.id.imgSort -> {
                // The sheet opens on the current value for the page in view: sortOrder on the
                // attendees page (subPage 1), sortType on the speakers page, passed as a string.
                val sortType2 = if(subPage==1) sortOrder else sortType

                SortBottomSheet(
                    PeopleFragment2::class.simpleName.toString(), sortType2.toString(),
                    object : SortListener {
                        override fun onSortSelected(Type: Int) {
                            // subPage is read when the choice arrives; 0 means the speakers page
                            // is current, so the item is cast to SpeakersFragment.
                            if (subPage == 0) {
                                sortType = Type

                                val currentFragment = adapter.getItem(fragmentLayoutBinding.viewPager.currentItem) as SpeakersFragment
                                currentFragment.apply {
                                    this.sortMode = this@PeopleFragment2.sortType
                                    // Speaker paging restarts at page 1, while attendee paging
                                    // below restarts at currentPage 0 and offset 0.
                                    this.page = 1
                                    this.itemCount = 0
                                    this.dataReady = false
                                    this.isLoading = false

                                    when (this@PeopleFragment2.sortType) {
                                        // Modes 0, 1 and 2 hide the category strip. Any other
                                        // mode, such as 3 from the CATEGORY setup, shows it, first
                                        // filling categoryIds from memberGroups when empty.
                                        // Example: group ids g1, null and empty give categoryIds
                                        // [g1].
                                        0, 1, 2 -> {
                                            this.binding?.categoryScrollView?.visibility = View.GONE
                                        }
                                        else -> {
                                            if (this.categoryIds.isEmpty()) {
                                                this.memberGroups.forEach { group ->
                                                    group.id?.let { if (it.isNotEmpty()) this.categoryIds.add(it) }
                                                }
                                            }
                                            this.binding?.categoryScrollView?.visibility = View.VISIBLE
                                        }
                                    }

                                    this.fetchSpeakers()
                                }
                            } else {
                                // Stored here so the next sheet opens on this value. Unlike reset,
                                // the attendee sort keeps the loaded list and calls
                                // fetchAttendees(false).
                                sortOrder = Type

                                val currentFragment = adapter.getItem(fragmentLayoutBinding.viewPager.currentItem) as PeopleFragment
                                currentFragment.apply {
                                    this.sortOrder = this@PeopleFragment2.sortOrder
                                    this.currentPage = 0
                                    this.offset = 0
                                    this.isRefreshing = false
                                    this.isFiltering = false
                                    this.fetchAttendees(false)
                                }


                            }
                        }
                    }, subPage,sortLabel
                ).show(childFragmentManager, SortBottomSheet.TAG)


                fragmentLayoutBinding.searchLayout.imgSort.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    fragmentLayoutBinding.searchLayout.imgSort.isEnabled = true
                }, 200)
            }

            R.id.edtTxtSearch -> {


                // The search screen gets the current subPage, both profile id values, and the
                // host's subsection name and label lists; any other host sends no lists.
                val intent = Intent(componentContext, SearchActivity::class.java)
                intent.putExtra("camefrom", PeopleFragment2::class.simpleName)
                intent.putExtra("SUB_PAGE", subPage)
                intent.putExtra("MEMBER_ID", memberId)
                intent.putExtra("SIDEBAR_ID", sideBarId)

                if(requireActivity() is MainActivity)
                {

                    intent.putExtra("PEOPLE_LIST", (activity as MainActivity).subsectionMetaNames)
                    intent.putExtra("PEOPLE_NAME", (activity as MainActivity).peopleLableList)
                }
                else if(requireActivity() is ViewAllNavigationActivity)
                {
                    intent.putExtra("PEOPLE_LIST", (activity as ViewAllNavigationActivity).subsectionMetaNames)
                    intent.putExtra("PEOPLE_NAME", (activity as ViewAllNavigationActivity).peopleLableList)
                }

                startActivity(intent)

            }
            else -> {}
        }
    }

    companion object
    {
        // Starting value of subPage, which is the speakers-page value.
        const val DEFAULT_PAGE = 0
    }

    /** The Java callers' name for the fragment's binding (app.bottomsheet.ViewActionRunnable). */
    fun getBinding(): FragmentLayoutBinding = fragmentLayoutBinding
}
