/*
 * Shows the ongoing, upcoming and ended contest lists as three pager tabs, each tab header showing
 * a count that its list reports through a callback, which stores the count and rebuilds every tab
 * view. The view and a fresh Timer are created in onCreateView. onViewCreated hands the Timer to
 * the ad-rotation presenter, builds the pages and starts the first contest request. onDestroyView
 * cancels the Timer, disposes the view model's subscriptions and resets the counts and the
 * observer flag, so the next view starts from zero. The app bar offset listener is attached only
 * between onResume and onPause.
 */
package app.tortetia

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.events2.RefreshListener
import app.lounge2.FragmentTabsAdapter
import app.sponsor.StateCallPresenter
import com.google.android.material.appbar.AppBarLayout
import com.torritra.enumeration.ContestStatus
import com.torritra.enumeration.ContestType
import com.torritra.exin2022.R
import com.torritra.models.FragmentWithTitle
import com.torritra.models.Tags
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestRequest
import com.torritra.viewmodels.contest.ContestViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel
import databinding.ContestViewpagerFragmentBinding
import java.util.Timer
import app.profile.BaseFragment as BaseFragment2

class ContestTabsFragment :
    BaseFragment2(),
    AppBarLayout.OnOffsetChangedListener {

    val contestViewModel by viewModels<ContestViewModel>()
    val stateCallViewModel by viewModels<StateCallViewModel>()

    companion object {
        // Value that every tab count starts at and is reset to in onDestroyView.
        const val INITIAL_COUNT = 0
    }

    lateinit var fragmentLayoutBinding: ContestViewpagerFragmentBinding
    /**
     * Alias for the lateinit binding, so reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    val binding: ContestViewpagerFragmentBinding get() = fragmentLayoutBinding
    lateinit var contextToPass: Context
    /**
     * Keeps setupFragments from adding a second observer to contestListResponse; it is reset in
     * onDestroyView because that observer is tied to viewLifecycleOwner and ends with the view.
     */
    var observerAttached = false
    var ongoingCount = INITIAL_COUNT
    var upcomingCount = INITIAL_COUNT
    var endedCount = INITIAL_COUNT
    var refreshTimer: Timer? = null

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // An offset of 0 means the app bar is fully expanded; at any other offset pull-to-refresh
        // is disabled, so a drag over a collapsed bar scrolls the bar instead of starting a
        // refresh.
        fragmentLayoutBinding.swipeRefreshLayout.isEnabled = (verticalOffset == 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = apply {
        // Inflated with no parent and not attached; the fragment machinery attaches the returned
        // root itself.
        fragmentLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.contest_viewpager_fragment_layout,
            null,
            false
        )
        // Cached so onViewCreated can resolve the refresh indicator colour from it.
        contextToPass = requireContext()
        // A new Timer is created with each view; it drives the ad rotation and is cancelled in
        // onDestroyView.
        refreshTimer = Timer()
    }
        .fragmentLayoutBinding.root

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the Rx subscriptions held by the view model, so requests started for this view
        // stop when it goes away.
        contestViewModel.compositeDisposable.clear()
        observerAttached = false
        ongoingCount = INITIAL_COUNT
        upcomingCount = INITIAL_COUNT
        endedCount = INITIAL_COUNT
        // Stops the ad rotation; the next onCreateView makes a new Timer, because a cancelled
        // Timer cannot take new tasks.
        refreshTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Removed here and re-added in onResume, so the listener is registered at most once and
        // only while the screen is in front.
        fragmentLayoutBinding.appBarLayout.removeOnOffsetChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        fragmentLayoutBinding.appBarLayout.addOnOffsetChangedListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentLayoutBinding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                contextToPass,
                R.color.appColor
            )
        )

        // Rotates sponsored ads in the banner pager on refreshTimer; the "ENGAGE" argument is
        // passed through unchanged.
        val stateCallPresenter = StateCallPresenter()
        val customPagerAdapter = fragmentLayoutBinding.sponsorAdBanner.viewpagersponsoredBanner
        stateCallPresenter.startAdsRotation(
            viewLifecycleOwner,
            stateCallViewModel,
            requireActivity(),
            requireContext(),
            "ENGAGE",
            customPagerAdapter,
            refreshTimer
        )
        setupFragments()
        fragmentLayoutBinding.swipeRefreshLayout.setOnRefreshListener(RefreshListener(this))
    }

    /**
     * Builds one list fragment per status, each given a "contestStatus" argument and a callback;
     * e.g. if the upcoming list reports 7, upcomingCount becomes 7 and setupTabs redraws the
     * second tab with "7".
     */
    fun setupFragments() {
        val fragments = ArrayList<FragmentWithTitle>()

        //ONGOING
        val contestListFragment = ContestListFragment2(
            object : ((Int) -> Unit) {
                override fun invoke(p1: Int) {
                    ongoingCount = p1
                    setupTabs(fragmentLayoutBinding.viewPager)
                }
            }
        )
        val bundleOngoing = Bundle()
        bundleOngoing.putString("contestStatus", ContestStatus.ONGOING.toString())
        contestListFragment.arguments = bundleOngoing
        // The order in which pages are added sets the tab positions 0, 1 and 2 that setupTabs maps
        // to the ongoing, upcoming and ended counts.
        fragments.add(FragmentWithTitle(getString(R.string.ONGOING), contestListFragment))

        //UPCOMING
        val contestListFragment2 = ContestListFragment2(object : ((Int) -> Unit){
            override fun invoke(p1: Int) {
                upcomingCount = p1
                setupTabs(fragmentLayoutBinding.viewPager)
            }
        } )
        val bundleUpcoming = Bundle()
        bundleUpcoming.putString("contestStatus", ContestStatus.UPCOMING.toString())
        contestListFragment2.arguments = bundleUpcoming
        fragments.add(FragmentWithTitle(getString(R.string.UPCOMING), contestListFragment2))

        //ENDED
        val contestListFragment3 = ContestListFragment2(object : ((Int) -> Unit){
            override fun invoke(p1: Int) {
                endedCount = p1
                setupTabs(fragmentLayoutBinding.viewPager)
            }
        } )
        val bundleEnded = Bundle()
        bundleEnded.putString("contestStatus", ContestStatus.ENDED.toString())
        contestListFragment3.arguments = bundleEnded
        fragments.add(FragmentWithTitle(getString(R.string.ENDED), contestListFragment3))

        val viewPagerAdapter = FragmentTabsAdapter(childFragmentManager, fragments)
        fragmentLayoutBinding.viewPager.adapter = viewPagerAdapter
        // With three pages the limit is 2, so all pages stay alive while swiping and none is
        // rebuilt or loses its loaded state.
        fragmentLayoutBinding.viewPager.offscreenPageLimit = viewPagerAdapter.count - 1
        // First draw of the tabs, with every count still at 0 until the lists report back.
        setupTabs(fragmentLayoutBinding.viewPager)
        fragmentLayoutBinding.viewPager.addOnPageChangeListener(TabPageListener(fragments))

        val contestRequest = ContestRequest()
        // Asks for the first page (page 0) of at most 10 contests.
        contestRequest.limit = 10
        contestRequest.page = 0
        val request = Request(Payload(contestRequest))

        contestViewModel.getContestList(request)

        // The flag keeps repeated setupFragments calls within one view from stacking observers.
        if (!observerAttached) {
            observerAttached = true
            contestViewModel.contestListResponse.observe(
                viewLifecycleOwner,
                ResponseObserver(this)
            )
        }
    }

    class TabPageListener(private val fragments: ArrayList<FragmentWithTitle>) :
        ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        /**
         * Resets the newly selected list: clears its type filter, puts back the four filter tags
         * with ALL selected (the third argument), empties its items and fetches again from page 0.
         */
        override fun onPageSelected(position: Int) {
            val fragment = fragments[position].fragment

            if (fragment is ContestListFragment2) {
                fragment.contestType = ""
                val tags = ArrayList<Tags>()
                tags.add(Tags(fragment.getString(R.string.ALL), ContestType.ALL.name, true))
                tags.add(Tags(fragment.getString(R.string.ENTRY), ContestType.ENTRY.name))
                tags.add(Tags(fragment.getString(R.string.RESPONSE), ContestType.RESPONSE.name))
                tags.add(Tags(fragment.getString(R.string.QUIZ), ContestType.QUIZ.name))

                // If the tag adapter does not exist yet, the tag reset is skipped, but the items
                // are still cleared and refetched.
                fragment.tagAdapter?.apply {
                    this.tags.clear()
                    this.tags.addAll(tags)
                    notifyDataSetChanged()
                }
                fragment.contestItems?.clear()
                fragment.contestAdapter=null
                fragment.page = 0
                fragment.fetchContests()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * setupWithViewPager rebuilds the tabs from the adapter titles, dropping any custom views, so
     * every call inflates the title-and-count view for each tab again.
     */
    fun setupTabs(viewPager: ViewPager) {
        fragmentLayoutBinding.tabLayout.setupWithViewPager(viewPager)
        // The adapter is set in setupFragments before this is first called, and the count
        // callbacks only run after that.
        val adapter = viewPager.adapter!!
        for (i in 0 until adapter.count) {
            val tab = fragmentLayoutBinding.tabLayout.getTabAt(i)!!
            val tabTitle = tab.text
            val customTabView: View =
                layoutInflater.inflate(R.layout.filter_tab_custom_view, null)
            val titleTextView = customTabView.findViewById<TextView>(R.id.tab_tittle)
            val countTextView = customTabView.findViewById<TextView>(R.id.tab_applied_filter_count)

            titleTextView.text = tabTitle
            // Position 0 shows ongoingCount and 1 shows upcomingCount; any other position falls to
            // endedCount, matching the order in which the pages were added.
            when (i) {
                0 -> {
                    countTextView.text = ongoingCount.toString()
                }
                1 -> {
                    countTextView.text = upcomingCount.toString()
                }
                else -> {
                    countTextView.text = endedCount.toString()
                }
            }
            countTextView.visibility = View.VISIBLE
            fragmentLayoutBinding.tabLayout.getTabAt(i)!!.customView = customTabView
        }
    }
}
