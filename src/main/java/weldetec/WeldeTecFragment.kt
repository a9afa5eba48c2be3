/*
 * Builds a tabbed exhibitor screen whose tabs depend on two stored ints, isManageProfile and
 * isShowAnalytics. onCreateView picks a title array and a same-order list of child fragments,
 * hands them to TabAdapter on the view pager, links the TabLayout, and swaps each tab for an
 * inflated title view in a bundled font. TabSelectedListener then reads tabTitles and those views
 * on each selection. Titles and fragments are both indexed by tab position, so every branch must
 * list them in the same order and count. A page index passed as EC_NAVIGATION_PAGE is selected
 * after setup.
 */
package weldetec

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torritra.exin2022.R
import databinding.FragmentExhibitorCentralBinding
import app.ui.AppPrefs
import weldetec.InjectableLegacyFragment as BaseExhibitorFragment

class WeldeTecFragment : BaseExhibitorFragment() {
    lateinit var binding: FragmentExhibitorCentralBinding
    var navigationPage: Int = 0
    var showAnalytics: Int = 0
    var tabTitles = emptyArray<String>()
    var manageProfile: Int = 0
    var mContext: Context? = null

    @SuppressLint("ResourceType")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.fragment_exhibitor_central,
                null,
                false
        )
        requireActivity()
        mContext = requireContext()
        // Both flags default to 0 when missing, which leaves only the Team Members tab.
        val prefs: AppPrefs = AppPrefs.getInstance(requireContext())!!
        manageProfile = prefs.getInt("isManageProfile", 0)
        val prefs1: AppPrefs = AppPrefs.getInstance(requireContext())!!
        showAnalytics = prefs1.getInt("isShowAnalytics", 0)
        // Four cases: (0,1) gives two tabs, (0,0) one, (1,0) five, and anything else six. For
        // example, manageProfile 0 with showAnalytics 2 falls through to the six-tab list.
        tabTitles = if (manageProfile == 0 && showAnalytics == 1) {
            arrayOf(
                    resources.getString(R.string.ANALYTICS),
                    resources.getString(R.string.TEAM_MEMBERS)
            )


        } else if (manageProfile == 0 && showAnalytics == 0) {
            arrayOf(
                    resources.getString(R.string.TEAM_MEMBERS)
            )
        } else if (manageProfile == 1 && showAnalytics == 0) {
            arrayOf(
                    resources.getString(R.string.EDIT_PROFILE),
                    resources.getString(R.string.TEAM_MEMBERS),
                    resources.getString(R.string.PRODUCT_AND_SERVICES),
                    resources.getString(R.string.PRODUCT_VIDEOS),
                    resources.getString(R.string.ENGAGEMENT)

            )
        } else {
            arrayOf(
                    resources.getString(R.string.ANALYTICS),
                    resources.getString(R.string.EDIT_PROFILE),
                    resources.getString(R.string.TEAM_MEMBERS),
                    resources.getString(R.string.PRODUCT_AND_SERVICES),
                    resources.getString(R.string.PRODUCT_VIDEOS),
                    resources.getString(R.string.ENGAGEMENT)

            )
        }

        val viewPager = binding.viewPagerWeldeTec
        val tabLayout = binding.tabWeldeTec
        // Must match the title branches above: the loop below reads tabTitles by adapter position,
        // so an adapter longer than the title array throws ArrayIndexOutOfBoundsException.
        if (manageProfile == 0 && showAnalytics == 1) {

            // pageCount is what getCount reports, not the list size, so it must equal the number
            // of addFragment calls; for example, 2 here with only one add would make getItem(1)
            // throw.
            val tabAdapter = TabAdapter(childFragmentManager, 2)
            for (i in 0..1) {
                when (i) {
                    0 -> {
                        tabAdapter.addFragment(WeldeTecAnalyticsFragment())

                    }
                    else -> {
                        tabAdapter.addFragment(ExhibitorTeamMemberFragment())
                    }
                }
            }
            viewPager.adapter = tabAdapter
        } else if (manageProfile == 0 && showAnalytics == 0) {
            val tabAdapter = TabAdapter(childFragmentManager, 1)
            tabAdapter.addFragment(ExhibitorTeamMemberFragment())
            viewPager.adapter = tabAdapter
        } else if (manageProfile == 1 && showAnalytics == 0) {
            val tabAdapter = TabAdapter(childFragmentManager, 5)
            for (i in 0..4) {
                when (i) {
                    0 -> {
                        tabAdapter.addFragment(WeldeTecEditProfileFragment())
                    }
                    1 -> {
                        tabAdapter.addFragment(ExhibitorTeamMemberFragment())
                    }
                    2 -> {
                        tabAdapter.addFragment(WeldeTecProductFragment())
                    }
                    3 -> {
                        tabAdapter.addFragment(WeldeTecProductVideosFragment())
                    }
                    else -> {
                        tabAdapter.addFragment(WeldeTecEngagementFragment())
                    }

                }
            }
            viewPager.adapter = tabAdapter
        } else {
            val tabAdapter = TabAdapter(childFragmentManager, 6)
            for (i in 0..5) {
                when (i) {
                    0 -> {
                        tabAdapter.addFragment(WeldeTecAnalyticsFragment())
                    }
                    1 -> {
                        tabAdapter.addFragment(WeldeTecEditProfileFragment())
                    }
                    2 -> {
                        tabAdapter.addFragment(ExhibitorTeamMemberFragment())
                    }
                    3 -> {
                        tabAdapter.addFragment(WeldeTecProductFragment())
                    }
                    4 -> {
                        tabAdapter.addFragment(WeldeTecProductVideosFragment())
                    }
                    else -> {
                        tabAdapter.addFragment(WeldeTecEngagementFragment())
                    }

                }
            }

            viewPager.adapter = tabAdapter
        }


        tabLayout.setupWithViewPager(binding.viewPagerWeldeTec)
        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle values, so custom
        // views have to be set after it or they would be discarded.
        tabLayout.setupWithViewPager(viewPager)
        val adapter = viewPager.adapter!!
        val tabsCount = adapter.count
        //Create Custom Tabs
        if (tabsCount > 0) {
            var i = 0
            while (i < tabsCount) {
                val tabTitle = tabTitles[i]
                //Inflate layout from XML
                val tabHeader = layoutInflater.inflate(R.layout.layout_tab_exhibitor_central_bottomsheet, null)
                //Get reference to widgets
                val tvTitle = tabHeader.findViewById<View>(R.id.tvTabWeldeTecTitle) as TextView
                // createFromAsset throws a RuntimeException if this asset is missing.
                val font =
                        Typeface.createFromAsset(mContext!!.assets, "fonts/circular_std_medium.ttf")
                //Update label on TextView
                tvTitle.text = tabTitle
                tvTitle.gravity = Gravity.CENTER
                tvTitle.typeface = font
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                //Get reference to the tab and set it as custom view
                val tab = tabLayout.getTabAt(i)
                // getTabAt(i) is non-null because i stays below the adapter count the tabs were
                // built from.
                tab!!.setCustomView(tabHeader)
                i++
            }
        }
        //Select page 0 by default
        viewPager.setCurrentItem(0)

        // Add Listener to capture tab events like swipe and update UI
        viewPager.addOnPageChangeListener(TabPageChangeListener())
        // Added after the custom views exist, since the listener casts each tab's customView and
        // would throw on a tab without one.
        val selectedListener = TabSelectedListener(tabLayout, this)
        tabLayout.addOnTabSelectedListener(selectedListener)
        openRequestedPage()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        openRequestedPage()
    }

    /**
     * Needs binding, so it works only after onCreateView. The index is a position in whichever tab
     * set was built: 1 opens Team Members with two tabs but Edit Profile with six. ViewPager
     * clamps out-of-range values, so 9 with six tabs selects page 5.
     */
    private fun openRequestedPage() {
        if (arguments != null && requireArguments().containsKey("EC_NAVIGATION_PAGE")) {
                // The key was checked above, so getInt returns the stored value rather than its 0
                // default.
                navigationPage = arguments?.getInt("EC_NAVIGATION_PAGE")!!
                binding.viewPagerWeldeTec.setCurrentItem(navigationPage)
            }
    }

    /**
     * Inner so that getPageTitle can read the enclosing fragment's tabTitles; manager!! throws if
     * null is passed.
     */
    inner class TabAdapter(manager: FragmentManager?, var pageCount: Int) : FragmentStatePagerAdapter(
            // behaviour 1: only the current fragment is resumed
            manager!!, 1
    ) {
        /**
         * This is the text setupWithViewPager puts on each tab and TabSelectedListener restores on
         * deselection.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }

        // get item count - equal to number of tabs
        override fun getCount(): Int {
            return pageCount
        }

        override fun getItem(position: Int): Fragment {
            // Returns the instance created in onCreateView; the adapter calls this when it has no
            // live fragment for that position.
            return fragments[position]
        }

        /**
         * Initialized when the adapter is constructed, so addFragment can run right after, and
         * position equals insertion order.
         */
        val fragments = ArrayList<Fragment>()

        fun addFragment(fragment: Fragment) {
            fragments.add(fragment)
        }

    }
}
