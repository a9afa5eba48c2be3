/*
 * Hosts a pager of DorteRexFragment pages under a tinted, non-editable search field, a filter
 * button with a count badge and a rotating sponsor banner. onCreateView inflates the binding and
 * makes a fresh Timer. onViewCreated then reads the arguments, builds the tabs list, wraps it in a
 * TabFragmentAdapter, links that to the TabLayout and starts ad rotation with the timer. Each page
 * gets a Bundle of section ids and category names, plus this fragment as its listener, and sends
 * tags and categories back through updateTags and updateCategories. currentPosition follows the
 * selected page so DorteRexRefresher can reach the matching entry in tabs.
 */
package dorterex

import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.bottomsheet.BindingUtils
import app.bottomsheet.SwitchingClickListener
import app.lounge2.TabFragmentAdapter
import app.observers.BaseActivity
import app.profile.ViewClickHandler
import app.sponsor.StateCallPresenter
import app.theme.ThemeColors
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torritra.exin2022.R
import com.torritra.models.FragmentWithTitle
import com.torritra.models.feeds.Tags
import com.torritra.models.statecall.EventSubsectionsItem
import com.torritra.viewmodels.statecall.StateCallViewModel
import databinding.FragmentLayoutBinding
import io.reactivex.disposables.CompositeDisposable
import java.util.Timer
import androidx.core.content.ContextCompat
import app.profile.BaseFragment

class DorteRexFragment2 : BaseFragment(), DorteRexFragment.BoothUpdateCallback {
    /**
     * Copies the page's tags into this fragment's list in place: clear, then addAll. The list
     * object stays the same and earlier contents are dropped.
     */
    override fun updateTags(tags: ArrayList<Tags>) {
        this.tags.clear()
        this.tags.addAll(tags)
    }

    /**
     * Same in-place replacement as updateTags, applied to categories.
     */
    override fun updateCategories(categories: ArrayList<Tags>) {
        this.categories.clear()
        this.categories.addAll(categories)
    }

    lateinit var binding: FragmentLayoutBinding
    lateinit var adapter : TabFragmentAdapter
    /**
     * Selected filter names. DorteRexRefresher adds the sizes of categoryNames and subsectionNames
     * to get the badge count and passes both lists to the current page's applyFilters.
     */
    var categoryNames = ArrayList<String>()
    var subsectionNames = ArrayList<String>()
    var categories = ArrayList<Tags>()
    var tags = ArrayList<Tags>()
    /**
     * Index of the page ViewPager2 last reported as selected. DorteRexRefresher uses it to index
     * tabs, so it must stay below tabs.size.
     */
    var currentPosition = DEFAULT_INDEX
    /**
     * One entry per pager page, in page order. The adapter, the TabLayoutMediator title lookup and
     * DorteRexRefresher all index it by position.
     */
    val tabs = ArrayList<FragmentWithTitle>()
    private val subscriptions = CompositeDisposable()
    val viewModel: StateCallViewModel by viewModels()
    var tabIds: ArrayList<String> = ArrayList()
    var tabTitles: ArrayList<String> = ArrayList()
    /**
     * Subsections copied from the hosting activity while tabs are built. It is cleared at the
     * start of each onViewCreated, so a recreated view does not keep old entries.
     */
    @JvmField var subsections = ArrayList<EventSubsectionsItem>()
    /**
     * Set from the camefrom argument. The value ViewAllNavigationActivity switches onViewCreated
     * to the single-tab layout.
     */
    @JvmField var cameFrom = ""
    private var title = ""
    /**
     * Category names from the CategoryList argument. Only the single-tab layout forwards them to
     * its page.
     */
    @JvmField var categoryList: ArrayList<String> = ArrayList()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Null until the first onCreateView, which is why onDestroyView cancels it through a
     * null-checked call.
     */
    var timer: Timer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The result is cast with as, which throws ClassCastException if the returned binding is
        // not a FragmentLayoutBinding.
        binding = BindingUtils.inflateBinding(
            requireContext() as ContextWrapper, R.layout.fragment_layout, null, false,
            "inflate(\n            LayoutInflater.from(context),\n            R.layout.fragment_layout,\n            null,\n            false\n        )"
        ) as FragmentLayoutBinding
        // The loading view is hidden and the pager shown right away, before any tabs have been
        // added.
        binding.loadingView.visibility = View.GONE
        binding.viewPager2.visibility = View.VISIBLE
        // Each new view starts with empty tag and category lists, so nothing from a previous view
        // is kept until pages report again.
        tags = ArrayList()
        categories = ArrayList()
        // A cancelled Timer cannot schedule new tasks, so each view gets a new one for ad
        // rotation. onDestroyView cancels it.
        timer = Timer()
        return binding.root
    }
    override fun onPause() {
        // Stops subscriptions while the fragment is not in the foreground.
        subscriptions.clear()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each argument is read only when its key is present. A missing key leaves the field at
        // its current value instead of resetting it.
        val arguments = this.arguments
        if (arguments != null) {
            if (arguments.get("camefrom") != null) {
                cameFrom = arguments.getString("camefrom") ?: ""
            }
            if (arguments.get("TITLE") != null) {
                title = arguments.getString("TITLE") ?: ""
            }
            if (arguments.get("CategoryList") != null) {
                categoryList = arguments.getStringArrayList("CategoryList") ?: ArrayList()
            }
        }
        val context = requireContext()
        val searchView: View? = binding.searchLayout.searchEditText
        // A background that is none of the three drawable types in the when below stays untinted,
        // since the when has no else branch.
        val primaryColor = ThemeColors.resolveColorWithDefaults(
            context,
            context.getString(R.string.PRIMARY_COLOR)
        )
        // Tint the search field's background with the primary color
        when (val drawable = searchView?.background) {
            is ShapeDrawable -> drawable.paint.color = primaryColor
            is GradientDrawable -> drawable.setColor(primaryColor)
            is ColorDrawable -> drawable.color = primaryColor
        }

        // Taps on the search field go to a SwitchingClickListener built with this fragment.
        binding.searchLayout.searchEditText.setOnClickListener(
            SwitchingClickListener(
                context,
                this
            )
        )
        // The field is cleared and made non-focusable but stays enabled and clickable. A tap
        // therefore fires the click listener instead of focusing the field for typing.
        binding.searchLayout.searchEditText.setText("")
        binding.searchLayout.searchEditText.setFocusable(false)
        binding.searchLayout.searchEditText.setFocusableInTouchMode(false)
        binding.searchLayout.searchEditText.setEnabled(true)
        binding.searchLayout.searchEditText.setClickable(true)
        // Both lists are emptied before they are rebuilt, because onViewCreated runs again
        // whenever the view is recreated and the fragment instance survives.
        tabs.clear()
        subsections.clear()
        // Single-tab layout: the tab strip is hidden and one DorteRexFragment, titled with the
        // TITLE argument, gets the ids and categoryList passed to this fragment.
        if (cameFrom == "ViewAllNavigationActivity") {
            binding.tabLayout.visibility = View.GONE
            // Missing ids default to 0 here, while the multi-tab branch sends -1 for a missing id.
            var eventSectionId = 0
            var eventSubSectionId = 0
            if (arguments != null) {
                if (arguments.containsKey("EVENT_SECTION_ID")) {
                    eventSectionId = arguments.getInt("EVENT_SECTION_ID")
                }
                if (arguments.containsKey("EVENT_SUB_SECTION_ID")) {
                    eventSubSectionId = arguments.getInt("EVENT_SUB_SECTION_ID")
                }
            }
            val bundle = Bundle()
            bundle.putInt("EVENT_SUB_SECTION_ID", eventSubSectionId)
            bundle.putInt("EVENT_SECTION_ID", eventSectionId)
            bundle.putStringArrayList("CategoryList", categoryList)
            val vb = DorteRexFragment()
            vb.arguments = bundle
            // The page reports its tags and categories back through updateTags and
            // updateCategories on this fragment.
            vb.listener = this
            tabs.add(FragmentWithTitle(title, vb))
        } else {
            // Otherwise there is one tab per entry in the activity's dorteRexTabList, matched
            // by index with the activity's subsections. A position with no subsection gets no tab,
            // so there can be fewer tabs than titles.
            if (activity is BaseActivity<*>) {
                if (!(activity as BaseActivity<*>).dorteRexTabList.isNullOrEmpty()) {
                    // Example: three titles and two subsections give two tabs, titled with entries
                    // 0 and 1. Position 2 has no subsection and adds no tab.
                    val integer: Int? = (activity as BaseActivity<*>).dorteRexTabList?.size
                    var exhibitorCategoryList: ArrayList<String>
                    if (integer != null) {
                        if (integer > 0) {
                            for (position in 0 until integer) {

                                // A new list for each tab, so each page's Bundle holds only its
                                // own subsection's category names.
                                exhibitorCategoryList = ArrayList()
                                if (!(activity as BaseActivity<*>).subsections.isNullOrEmpty()) {
                                    val subsections = (activity as BaseActivity<*>).subsections
                                    if ((subsections?.size ?: 0) > position) {
                                        val event = subsections?.get(position)
                                        if (event != null) {
                                            this.subsections.add(event)
                                            // Adds one name per category of this subsection, in
                                            // list order. A null name becomes an empty string, and
                                            // a null categoryList adds nothing.
                                            for (categoryIterator in event.categoryList?.let { it.indices }
                                                ?: emptyList<Int>()) {
                                                exhibitorCategoryList.add(
                                                    subsections?.get(position)?.categoryList?.get(
                                                        categoryIterator
                                                    )?.exhibitorCategoryName
                                                        ?: ""
                                                )
                                            }
                                            // Both ids come from the first category only. With no
                                            // categories they stay null and are sent as -1.
                                            var subSectionID: String? = null
                                            var sectionID: String? = null
                                            if (this.subsections[position].categoryList.isNullOrEmpty()
                                                    .let { !it }
                                            ) {
                                                subSectionID =
                                                    this.subsections[position].categoryList?.get(0)?.eventSubsectionId
                                                sectionID =
                                                    this.subsections[position].categoryList?.get(0)?.eventSectionId
                                            }
                                            val bundle = Bundle()
                                            // The ids are strings turned into Int with toInt,
                                            // which throws NumberFormatException for non-numeric
                                            // text.
                                            bundle.putInt(
                                                "EVENT_SUB_SECTION_ID",
                                                subSectionID?.toInt() ?: -1
                                            )
                                            bundle.putInt("EVENT_SECTION_ID", sectionID?.toInt() ?: -1)
                                            bundle.putStringArrayList(
                                                "CategoryList",
                                                exhibitorCategoryList
                                            )
                                            val vb = DorteRexFragment()
                                            vb.arguments = bundle
                                            vb.listener = this
                                            // The title is the dorteRexTabList entry at the same
                                            // position, cast to String.
                                            tabs.add(
                                                FragmentWithTitle(
                                                    (activity as BaseActivity<*>).dorteRexTabList?.get(
                                                        position
                                                    ) as String,
                                                    vb
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The adapter is built over the tabs list itself, with the child fragment manager and this
        // fragment's lifecycle, so the pages are children of this fragment.
        adapter = TabFragmentAdapter(childFragmentManager,lifecycle, tabs)
        binding.viewPager2.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.viewPager2.adapter = adapter

        // attach creates one TabLayout tab per adapter item and labels it from tabs. It must run
        // before the loop below, which reads those tabs and their text.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = tabs[position].title
        }.attach()

        // Replace each tab's default label with the custom text view layout
        for (i in 0 until adapter.itemCount) {
            // Each pass takes the label the mediator just set and moves it into the TextView from
            // tab_custom_textview. Only that TextView, not the inflated root, becomes the tab's
            // custom view.
            val tab: TabLayout.Tab? = binding.tabLayout.getTabAt(i)
            val tabLabel1 = tab?.text
            val view = layoutInflater.inflate(R.layout.tab_custom_textview, null)
            val tabTitle = view.findViewById<TextView>(R.id.tab_tittle)
            tabTitle.text = tabLabel1
            val tabTemp: TabLayout.Tab? = binding.tabLayout.getTabAt(i)
            tabTemp?.customView = tabTitle
        }
        // Selecting a page records its index and hides the badge through updateBadge(0).
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                updateBadge(0)
            }
        })
        // Filter button clicks go to a ViewClickHandler built with this fragment.
        binding.searchLayout.filterButton.setOnClickListener(ViewClickHandler(this))
        val statePresenter = StateCallPresenter()
        // Ad rotation for VIRTUAL_BOOTH is tied to viewLifecycleOwner, fills the sponsor banner
        // pager and is given the timer made in onCreateView.
        statePresenter.startAdsRotation(
            viewLifecycleOwner,
            viewModel,
            this.requireActivity(),
            requireContext(),
            "VIRTUAL_BOOTH",
            binding.sponsorAdBanner.viewpagersponsoredBanner,
            timer
        )
    }
    /**
     * Shows the badge with the count as its text when the count is positive. Zero and negative
     * counts both hide it. On each positive call the background is rebuilt by
     * RoundedDrawable.create from the primary color, the _500sdp dimension and color_20_black.
     */
    fun updateBadge(count : Int){
        if (count > 0) {
            val primaryColor = ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.PRIMARY_COLOR))
            val strokeColor = ContextCompat.getColor(requireContext(), R.color.color_20_black)
            binding.searchLayout.filterBadge.background = RoundedDrawable.create(
                primaryColor,
                resources.getDimension(R.dimen._500sdp),
                0,
                strokeColor,
                1
            )
            binding.searchLayout.filterBadge.visibility = View.VISIBLE
            binding.searchLayout.filterCount.text = count.toString()
        }else {
            binding.searchLayout.filterBadge.visibility = View.GONE
        }
    }
}
