package app.dorterex

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter as a0_2
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.torritra.exin2022.R
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.dorteRex.ProductFilesModel
import app.lounge.GroupChatFragment
import app.lounge.PollFragment
import app.lounge.QnaFragment
import app.lounge2.ProductFilesAdapter
import databinding.FragmentVirtualBoothViewProfileBinding
import app.theme.ThemeColors
import dorterex.ExhibitorTeamMemberFragment
import listeners.ClickHandler
import app.dorterex.HiltDorteRexViewProfileBottomSheetFragment as HiltBottomSheetFragmentD

class DorteRexViewProfileBottomSheetFragment : HiltBottomSheetFragmentD(),
    View.OnClickListener, ClickHandler{


    lateinit var fragmentDorteRexViewProfileBinding: FragmentVirtualBoothViewProfileBinding
    lateinit var mActivity: Activity
    lateinit var mContext: Context


    var exhibitorDetail: ExhibitorDetailResponse? = null

    var handler: Handler? = null
    var runnable: Runnable? = null
    var selectedIndex = 0

    var isFullScreen : Boolean = false
    lateinit var viewModel: ProductFilesAdapter
    var exhibitorId: Int = 0

    var boothType = 0
    var colorText = 0
    var currentTab = 0
    var qnaMode = 0

    lateinit var files: ArrayList<ProductFilesModel>

     /**
      * Indexed by page position in setupViewPager, so both arrays must be set before that method
      * runs.
      */
     lateinit var tabIcons : IntArray
     lateinit var tabTitles2: Array<String>
    /**
     * Filled in setupViewPager with each tab title mapped to its page index.
     */
    val tabPositions = HashMap<String, Int>()


    @SuppressLint("WrongConstant")
    inner class ProfilePagerAdapter(fm: FragmentManager, var pageCount: Int) :
        a0_2(fm, 1) {

        val fragments = java.util.ArrayList<Fragment>()

        override fun getCount(): Int {
            return pageCount
        }


        override fun getPageTitle(position: Int): CharSequence {
            return tabTitles2[position]
        }

        // Left empty, so this adapter restores no saved pager state; pages come only from the
        // fragments list built in setupViewPager.
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }


    /**
     * Builds the pager pages from three 0/1 flags. boothType adds a group chat page first,
     * currentTab adds a poll page, and colorText adds a QnA page last; the team member page is in
     * every set. The page count is 1 plus the sum of the flags, e.g. boothType=1, colorText=0,
     * currentTab=1 gives chat, team, poll = 3 pages. A flag outside 0 or 1 matches no branch, so
     * no adapter is set by this call. tabTitles2 and tabIcons must list entries in this same page
     * order and hold at least as many items as there are pages.
     */
    fun setupViewPager(viewPager: ViewPager, tabLayout: TabLayout) {


        if (boothType == 0 && colorText == 0 && currentTab == 0) {


            val adapter = ProfilePagerAdapter(childFragmentManager, 1)

            val bundle = Bundle()

            bundle.putInt("EXHIBITOR_ID", exhibitorId)
            // Every page receives isFullScreen as IS_HOST.
            bundle.putBoolean("IS_HOST", isFullScreen)


            ExhibitorTeamMemberFragment().apply {
                arguments = bundle
                adapter.fragments.add(this)
            }


            viewPager.adapter = adapter
        } else if (boothType == 1 && colorText == 0 && currentTab == 0) {


            val adapter = ProfilePagerAdapter(childFragmentManager, 2)

            for (i in 0..1) {
                when (i) {

                    0 -> {

                        // Group chat pages get this class's simple name as camefrom, while QnA
                        // pages get the fixed value "SessionQnA".
                        val camefrom: String = DorteRexViewProfileBottomSheetFragment::class.java.simpleName


                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("camefrom", camefrom)
                        // The name falls back to an empty string while exhibitorDetail is null.
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")

                        GroupChatFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    else -> {

                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)


                        ExhibitorTeamMemberFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }
                }
            }

            viewPager.adapter = adapter
        } else if (boothType == 1 && colorText == 1 && currentTab == 0) {


            val adapter = ProfilePagerAdapter(childFragmentManager, 3)

            for (i in 0..2) {
                when (i) {

                    0 -> {

                        val camefrom: String = DorteRexViewProfileBottomSheetFragment::class.java.simpleName


                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("camefrom", camefrom)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")

                        GroupChatFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    1 -> {

                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)


                        ExhibitorTeamMemberFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    else -> {


                        val bundle = Bundle()

                        // Poll and QnA pages receive EXHIBITOR_ID as a String, while team member
                        // and group chat pages receive it as an Int. Each receiver must read it
                        // with the matching Bundle getter, or it gets the getter's default instead
                        // of the id.
                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("camefrom", "SessionQnA")
                        bundle.putString("ROOM_CHANNEL_ID", "")
                        bundle.putBoolean("IS_MODERATE_QNA", false)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        // qnaMode is passed through unchanged as qnaModerationStatus.
                        bundle.putInt("qnaModerationStatus", qnaMode)

                        QnaFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }

                    }
                }
            }

            viewPager.adapter = adapter
        } else if (boothType == 0 && colorText == 1 && currentTab == 0) {


            val adapter = ProfilePagerAdapter(childFragmentManager, 2)

            for (i in 0..1) {
                when (i) {

                    0 -> {


                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)


                        ExhibitorTeamMemberFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    else -> {

                        val bundle = Bundle()

                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("camefrom", "SessionQnA")
                        bundle.putString("ROOM_CHANNEL_ID", "")
                        bundle.putBoolean("IS_MODERATE_QNA", false)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        bundle.putInt("qnaModerationStatus", qnaMode)

                        QnaFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }
                }
            }

            viewPager.adapter = adapter
        } else if ((boothType == 0 && colorText == 1 && currentTab == 1)) {


            val adapter = ProfilePagerAdapter(childFragmentManager, 3)

            for (i in 0..2) {
                when (i) {

                    0 -> {


                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)


                        ExhibitorTeamMemberFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    1 -> {


                        val bundle = Bundle()

                        // EXHIBITOR_ID is a String here, as for QnA, unlike the Int used by team
                        // member pages.
                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")

                        PollFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    else -> {


                        val bundle = Bundle()

                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("camefrom", "SessionQnA")
                        bundle.putString("ROOM_CHANNEL_ID", "")
                        bundle.putBoolean("IS_MODERATE_QNA", false)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        bundle.putInt("qnaModerationStatus", qnaMode)

                        QnaFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }
                }
            }

            viewPager.adapter = adapter
        } else if (boothType == 0 && colorText == 0 && currentTab == 1) {


            val adapter = ProfilePagerAdapter(childFragmentManager, 2)

            for (i in 0..1) {
                when (i) {

                    0 -> {


                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)


                        ExhibitorTeamMemberFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    else -> {


                        val bundle = Bundle()

                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")

                        PollFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }
                }
            }

            viewPager.adapter = adapter
        } else if (boothType == 1 && colorText == 0 && currentTab == 1) {


            val adapter = ProfilePagerAdapter(childFragmentManager, 3)

            for (i in 0..2) {
                when (i) {

                    0 -> {

                        val camefrom: String = DorteRexViewProfileBottomSheetFragment::class.java.simpleName


                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("camefrom", camefrom)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")

                        GroupChatFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    1 -> {


                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)


                        ExhibitorTeamMemberFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    else -> {


                        val bundle = Bundle()

                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")

                        PollFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }
                }
            }

            viewPager.adapter = adapter
        } else if (boothType == 1 && colorText == 1 && currentTab == 1) {


            val adapter = ProfilePagerAdapter(childFragmentManager, 4)

            for (i in 0..3) {
                when (i) {

                    0 -> {

                        val camefrom: String = DorteRexViewProfileBottomSheetFragment::class.java.simpleName


                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("camefrom", camefrom)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")

                        GroupChatFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    1 -> {


                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)


                        ExhibitorTeamMemberFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    2 -> {

                        val bundle = Bundle()

                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")

                        PollFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    else -> {


                        val bundle = Bundle()

                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("camefrom", "SessionQnA")
                        bundle.putString("ROOM_CHANNEL_ID", "")
                        bundle.putBoolean("IS_MODERATE_QNA", false)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        bundle.putInt("qnaModerationStatus", qnaMode)

                        QnaFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }
                }
            }

            viewPager.adapter = adapter
        }






        // The binding must be initialized before this method runs, since its pager is read here.
        tabLayout.setupWithViewPager(fragmentDorteRexViewProfileBinding.profileLayout.viewPager)



        tabLayout.setupWithViewPager(viewPager)
        var i = 0
        if (viewPager.adapter != null) {


            val tabCount: Int = viewPager.adapter!!.count
            // This guard is needed because a do-while runs its body once even when there are zero
            // pages, which would index past the title, icon and tab arrays.
            if (tabCount > 0) {
                var counter = 0

                do {
                    // i and counter step together, so each tab gets the title and icon at its own
                    // page index. tabPositions maps each title to that index, and a repeated title
                    // keeps only its last index.
                    tabPositions[tabTitles2[i]] = i++
                    val inflater: LayoutInflater = layoutInflater
                    // Inflated without a parent because it is attached below as the tab's custom
                    // view.
                    val tab: View = inflater.inflate(
                        R.layout.layout_tab_session_bottomsheet,
                        null
                    ) // this is layout file that contain the tab icon and text.
                    val tabTv: TextView = tab.findViewById(R.id.tvTabTitle)
                    val ivTabImage: ImageView = tab.findViewById(R.id.ivTabImage)
                    ivTabImage.setImageResource(tabIcons[counter])

                    // The font file must exist at this path under assets; createFromAsset throws
                    // if it is missing.
                    val typeface = Typeface.createFromAsset(requireContext().getAssets(), "fonts/circular_std_medium.ttf")
                    tabTv.text = tabTitles2[counter]
                    tabTv.gravity = Gravity.CENTER
                    tabTv.typeface = typeface
                    tabTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    // Label and icon start in the primary font color; the selection handlers below
                    // switch a tab to the accent color.
                    tabTv.setTextColor(ThemeColors.resolveColorWithDefaults(getContextToPass(),getString(R.string.PRIMARY_FONT_COLOR)))
                    ivTabImage.setColorFilter (ThemeColors.resolveColorWithDefaults(getContextToPass(), getString(R.string.PRIMARY_FONT_COLOR)))

                    // setupWithViewPager has already created one tab per page, so a tab exists at
                    // every index below tabCount.
                    val currentTabPos: TabLayout.Tab = tabLayout.getTabAt(counter)!!
                    currentTabPos.setCustomView(tab)
                    ++counter
                } while (i < tabCount)
            }
        } // change tabs after validate its len


        // Always opens on the first page, whichever page set was built.
        viewPager.setCurrentItem(0)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    fragmentDorteRexViewProfileBinding.profileLayout.actionView.visibility = View.GONE
                } else {
                    fragmentDorteRexViewProfileBinding.profileLayout.actionView.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Picking a tab while the sheet is collapsed expands the sheet first.
                if (getBottomSheetBehavior().state == BottomSheetBehavior.STATE_COLLAPSED) {
                    getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)
                }
                val view = tab.customView as View
                val tv = view.findViewById<TextView>(R.id.tvTabTitle)
                val iv = view.findViewById<ImageView>(R.id.ivTabImage)
                val viewNotifier = view.findViewById<View>(R.id.viewNotifier)

                // The label text is taken from tabTitles2 at the selected position, not from the
                // tab itself, and the label and icon switch to the accent color.
                val p = tabLayout.selectedTabPosition
                tv.text = tabTitles2[p]

                tv.setTextColor(ThemeColors.resolveColorWithDefaults(getContextToPass(),getString(R.string.ACCENT_COLOR)))

                iv.setColorFilter(ThemeColors.resolveColorWithDefaults(getContextToPass(),getString(R.string.ACCENT_COLOR)))

                // Any visible notifier on the tab is hidden once this callback runs.
                if (viewNotifier.visibility == View.VISIBLE) {
                    viewNotifier.visibility = View.GONE
                }
            }

            // Same handling as the previous callback: expand a collapsed sheet, put the label and
            // icon in the accent color, and hide the notifier.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (getBottomSheetBehavior().state == BottomSheetBehavior.STATE_COLLAPSED) {
                    getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)
                }
                val view = tab.customView as View
                val tv = view.findViewById<TextView>(R.id.tvTabTitle)
                val iv = view.findViewById<ImageView>(R.id.ivTabImage)
                val viewNotifier = view.findViewById<View>(R.id.viewNotifier)

                val p = tabLayout.selectedTabPosition
                tv.text = tabTitles2[p]

                tv.setTextColor(ThemeColors.resolveColorWithDefaults(getContextToPass(),getString(R.string.ACCENT_COLOR)))
                iv.setColorFilter(ThemeColors.resolveColorWithDefaults(getContextToPass(),getString(R.string.ACCENT_COLOR)))

                if (viewNotifier.visibility == View.VISIBLE) {
                    viewNotifier.visibility = View.GONE
                }
            }

            // Resets the label to the tab's own text and the label and icon to the primary font
            // color, matching how each tab is first styled in the loop above.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view: View = tab.customView as View
                val tv = view.findViewById<TextView>(R.id.tvTabTitle)
                val iv = view.findViewById<ImageView>(R.id.ivTabImage)
                val viewNotifier = view.findViewById<View>(R.id.viewNotifier)

                tv.text = tab.text

                tv.setTextColor(ThemeColors.resolveColorWithDefaults(getContextToPass(),getString(R.string.PRIMARY_FONT_COLOR)))
                iv.setColorFilter(ThemeColors.resolveColorWithDefaults(getContextToPass(),getString(R.string.PRIMARY_FONT_COLOR)))

                if (viewNotifier.visibility == View.VISIBLE) {
                    viewNotifier.visibility = View.GONE
                }
            }
        }
        // Adds the listener only when that list does not already hold this exact object.
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

}
