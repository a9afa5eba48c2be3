/*
 * One filter sheet serves several screens. onViewCreated builds the tabs by comparing filterType
 * with those screens' class simple names, and reads each tab's options from the arguments bundle.
 * Most tabs are PeopleFilterFragment pages that receive this sheet as their host. On the people
 * screen, each attendee category becomes a tab, and its options are fetched a page at a time
 * through the activity-scoped PeopleFilterViewModel. Every tab change restarts that fetch from
 * page 1. The id lists and the counts other than appliedCount are not used inside this class; they
 * are there for the pages and listeners that receive the sheet.
 */
package app.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import app.lounge.AgendaSessionFragment
import app.lounge.LoungeFragment
import app.lounge.PeopleFilterFragment
import app.lounge.PeopleFragment2
import app.lounge.RoomsFragment
import app.lounge.TimeDateSelectionFragment
import app.lounge2.FragmentTabsAdapter
import app.lounge2.TagFilterAdapter
import app.observers.ResponseObserver3
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.exin2022.R
import com.torritra.models.FragmentWithTitle
import com.torritra.models.chat.FilterFields
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.Tags
import com.torritra.models.people.FilterRequest
import com.torritra.viewmodels.people.PeopleFilterViewModel
import databinding.LayoutBottomSheetFilterBinding
import dorterex.DorteRexFragment2
import listeners.TagSelectionListener

/**
 * The filter sheet of the agenda, people, rooms, lounge and booth screens: one tab per kind of
 * filter, built for the screen named by filterType from the arguments bundle. Apply and Reset
 * (the bar FilterShowListener pins to the bottom) hand the selection to the four callbacks.
 * filterKey is the bundle key of the first tab's options.
 */
class FilterBottomSheetFragment(
    @JvmField var filterType: String,
    @JvmField val categoryCallback: CategorySelectionListener,
    @JvmField val interestCallback: InterestSelectionListener,
    @JvmField val industryCallback: IndustrySelectionListener,
    @JvmField val resetCallback: ResetListener,
    private val filterKey: String = "",
    @JvmField var peopleOptionsListener: PeopleOptionsListener? = null,
    tempHashmapList: HashMap<String, List<Tags>>? = null
) : BottomSheetDialogFragment(), PeopleFilterFragment.PageRequestListener {

    /** Java callers write Kotlin's defaults call out in full: (..., key, null, null, 192). */
    constructor(
        filterType: String, categoryCallback: CategorySelectionListener, interestCallback: InterestSelectionListener,
        industryCallback: IndustrySelectionListener, resetCallback: ResetListener, filterKey: String,
        peopleOptionsListener: PeopleOptionsListener?, tempHashmapList: HashMap<String, List<Tags>>?, defaults: Int
    ) : this(filterType, categoryCallback, interestCallback, industryCallback, resetCallback, filterKey, peopleOptionsListener, tempHashmapList)

    interface CategorySelectionListener {
        fun onCategoriesSelected(tagSelectedList: ArrayList<String>)
    }

    interface InterestSelectionListener {
        fun onInterestsSelected(categorySelectedList: ArrayList<String>)
    }

    interface IndustrySelectionListener {
        /**
         * This method has the same signature as InterestSelectionListener's, so a Kotlin class
         * that implements both interfaces covers them with a single onInterestsSelected.
         */
        fun onInterestsSelected(categorySelectedList: ArrayList<String>)

        /** The feed screen's hook; the sheet does not call it. */
        fun onIndustrySelected() {}
    }

    /** The feed screen takes the sheet's reset as a no-op. */
    interface ResetListener {
        fun onFilterReset() {}
    }

    interface PeopleOptionsListener {
        fun onOptionsSelected(selectedOptionHashMap: HashMap<String, List<Tags>>, appliedFilterCount2: Int)
    }

    /** What the bottom bar's Apply and Reset all buttons do. */
    interface FilterActionListener {
        fun applyFilter()
        fun resetAllFilter()
    }

    lateinit var bottomSheet: BottomSheetDialog
    lateinit var layoutBottomSheetDorteRexBinding: LayoutBottomSheetFilterBinding
    var pagerAdapter: FragmentTabsAdapter? = null
    /**
     * The default listener routes Apply and Reset to the same click listener classes and calls
     * onClick with a null view, so those listeners must work without one.
     */
    var listener: FilterActionListener? = object : FilterActionListener {
        override fun applyFilter() = ApplyFilterClickListener(this@FilterBottomSheetFragment, 1).onClick(null)
        override fun resetAllFilter() = FilterClickListener(this@FilterBottomSheetFragment, 0).onClick(null)
    }

    @JvmField val fragments = ArrayList<FragmentWithTitle>()
    /**
     * tabFragments and currentTab are second names for fragments and selectedTabIndex; reads and
     * writes through either name reach the same storage.
     */
    val tabFragments get() = fragments
    @JvmField var selectedTabIndex = 0
    var currentTab
        get() = selectedTabIndex
        set(value) { selectedTabIndex = value }

    @JvmField var interestIds = ArrayList<String>()
    @JvmField var industryIds = ArrayList<String>()
    @JvmField var sessionTrackIds = ArrayList<String>()
    @JvmField var sessionSpeakerIds = ArrayList<String>()
    @JvmField var sessionTagIds = ArrayList<String>()
    @JvmField val selectedFilterNames = ArrayList<String>()
    @JvmField val selectedFilterIds = ArrayList<String>()
    @JvmField val groupIds = ArrayList<String>()
    @JvmField var filterId = ""
    @JvmField var categoryFieldName = ""
    @JvmField var appliedCount = 0
    @JvmField var appliedCategoryCount = 0
    @JvmField var appliedTagCount = 0
    @JvmField var pendingRefresh = false

    /** People: the attendee categories, one tab each, and the options chosen per category. */
    @JvmField var attendeeCategories = ArrayList<FilterFields>()
    val filterFields get() = attendeeCategories
    /**
     * This starts as the caller's map, or an empty one when none is passed. The same map is then
     * handed to every people page as tagMap.
     */
    @JvmField var selectedOptionsMap: HashMap<String, List<Tags>>? = tempHashmapList ?: HashMap()
    var selectedTagMap
        get() = selectedOptionsMap
        set(value) { selectedOptionsMap = value }
    var totalPages = 0
    var peopleFilterTagList = ArrayList<String>()
    val filterTitles = ArrayList<String>()
    val filterTags = ArrayList<Tags>()
    /**
     * isFilterListLoaded is set back to false on every page 1 request.
     */
    var isFilterListLoaded = false

    /** Feed filter: the tag list and who is told the chosen tags. */
    @JvmField var filterAdapter: TagFilterAdapter? = null
    @JvmField var filterCallback: TagSelectionListener? = null

    private val peopleFilterViewModel: PeopleFilterViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.setOnShowListener(FilterShowListener(this))
        return bottomSheet
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutBottomSheetDorteRexBinding = LayoutBottomSheetFilterBinding.inflate(inflater, container, false)
        return layoutBottomSheetDorteRexBinding.root
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> arg(key: String): T? = arguments?.getSerializable(key) as T?

    private fun page(title: Int, tags: ArrayList<Tags>?, type: String) = FragmentWithTitle(
        getString(title),
        PeopleFilterFragment.newInstance(this, false, null, filterType, null, this, tags ?: ArrayList(), type)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // appliedCount is 0 when the arguments are missing or the key is absent.
        appliedCount = arguments?.getInt("APPLIED_FILTER_COUNT", 0) ?: 0
        // The list is cleared first so that a recreated view does not append a second set of tabs.
        fragments.clear()
        // A filterType that matches none of these names leaves the sheet with no tabs.
        when (filterType) {
            AgendaSessionFragment::class.java.simpleName -> {
                fragments.add(page(R.string.TRACKS, arg(filterKey), "SESSION_FILTER_TYPE_TRACKS"))
                fragments.add(page(R.string.SPEAKERS, arg("SESSION_SPEAKER"), "SESSION_FILTER_SPEAKER"))
                fragments.add(page(R.string.TAGS, arg("SESSION_TAGS"), "SESSION_TAGS"))
            }
            RoomsFragment::class.java.simpleName, LoungeFragment::class.java.simpleName -> {
                fragments.add(page(R.string.ORGANISATION, arg(filterKey), filterKey))
                // The date tab is not a people page; with no ROOM_DATE_SERIALIZABLE argument it
                // gets an empty list.
                fragments.add(FragmentWithTitle(getString(R.string.DATE), TimeDateSelectionFragment(arg("ROOM_DATE_SERIALIZABLE") ?: ArrayList())))
            }
            DorteRexFragment2::class.java.simpleName -> {
                fragments.add(page(R.string.CATEGORY, arg("EXHIBITOR CATEGORY"), "VIRTUAL_BOOTH_FILTER_CATEGORY"))
                fragments.add(page(R.string.TAGS, arg("EXHIBITOR TAG"), "VIRTUAL_BOOTH_FILTER_TAGS"))
            }
            PeopleFragment2::class.java.simpleName -> {
                // Every category tab starts with an empty option list; its options only arrive
                // through requestPage.
                attendeeCategories = arg("ATTENDEE_CATEGORY") ?: ArrayList()
                filterId = arguments?.getString("FILTER_ID") ?: ""
                for (category in attendeeCategories) {
                    // A blank default name falls back to fieldName. For example, defaultFieldName
                    // "" and fieldName "Industry" give the tab title "Industry".
                    val title = if (category.defaultFieldName.isNotEmpty()) category.defaultFieldName else category.fieldName
                    fragments.add(FragmentWithTitle(title, PeopleFilterFragment.newInstance(
                        this, false, null, filterType, null, this, ArrayList(), "PEOPLE_FILTER_TAGS",
                        tagMap = selectedOptionsMap, attendeeCategoryList = attendeeCategories
                    )))
                }
                // The options answer (ResponseObserver3 kind 13) fills the current page, so it is observed and
                // page 1 asked for once that page's view exists (the pager makes its pages at its first layout).
                childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                        // Only the page at selectedTabIndex starts the load; on first layout that
                        // is tab 0.
                        if (f !== fragments[selectedTabIndex].fragment) return
                        // The callback unregisters itself at once, so later pages, or this page
                        // recreated, cannot add a second observer or a second page 1 request.
                        fm.unregisterFragmentLifecycleCallbacks(this)
                        // The observer is tied to viewLifecycleOwner, so it stops when the sheet's
                        // view is destroyed.
                        peopleFilterViewModel.peopleFilterResponse.observe(viewLifecycleOwner, ResponseObserver3(this@FilterBottomSheetFragment))
                        requestPage(1)
                    }
                }, false)
            }
        }
        // The pages are child fragments of this sheet, which is what the lifecycle callback above
        // watches.
        pagerAdapter = FragmentTabsAdapter(childFragmentManager, fragments)
        layoutBottomSheetDorteRexBinding.viewPager.adapter = pagerAdapter
        layoutBottomSheetDorteRexBinding.tabLayout.setupWithViewPager(layoutBottomSheetDorteRexBinding.viewPager)
        layoutBottomSheetDorteRexBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectedTabIndex = position
                // On the people screen, switching tabs reloads the options from page 1 for the new
                // tab's category; other screens load nothing on a tab change.
                if (filterType == PeopleFragment2::class.java.simpleName) requestPage(1)
            }
        })
    }

    /** People: the options of the current tab's category, a page at a time. */
    override fun requestPage(page: Int) {
        // A page 1 request clears what earlier pages gathered; later pages leave it in place.
        if (page == 1) {
            isFilterListLoaded = false
            filterTitles.clear()
            filterTags.clear()
        }
        // The return runs before the assignment. So with no category at the current tab, for
        // example when the category list is empty, filterId keeps its old value and nothing is
        // requested, even though page 1 has already cleared the lists.
        filterId = attendeeCategories.getOrNull(selectedTabIndex)?.Id ?: return
        // sidebarId is null when the SIDEBAR_ID argument is absent.
        val request = FilterRequest(filterId = filterId, sidebarId = arguments?.getString("SIDEBAR_ID"), page = page)
        peopleFilterViewModel.filterPeople(true, Request(Payload(request)))
    }

    companion object {
        @JvmField
        val TAG: String = FilterBottomSheetFragment::class.java.simpleName
    }
}
