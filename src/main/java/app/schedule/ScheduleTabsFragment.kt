/*
 * Builds the schedule screen's tab pager. When the host is a BaseActivity, it reads the stored
 * navigation profile and the activity's web tab list. It adds a meetings tab and then a sessions
 * tab, each only if its section entry is found and the activity's isVisibleTo accepts the profile.
 * Titles come from preferences, with string resources as defaults. The pages are then bound to the
 * tab layout, each tab gets a custom text view, and the header is hidden.
 */
package app.schedule

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.lounge.BaseNavigationFragment
import app.lounge2.FragmentTabsAdapter
import app.observers.BaseActivity
import com.google.gson.Gson
import com.torritra.exin2022.R
import com.torritra.models.FragmentWithTitle
import com.torritra.models.navigate.Profile
import com.torritra.models.statecall.WebTabItem
import config.EventIdProvider
import databinding.FragmentLayoutBinding
import app.ui.AppPrefs
import app.ui.ProfileToken

class ScheduleTabsFragment : BaseNavigationFragment() {

    lateinit var binding: FragmentLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.fragment_layout,
            null,
            false
        ) as FragmentLayoutBinding
        return binding.root
    }

    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentList = ArrayList<FragmentWithTitle>()

        // With any other host activity no tab is added and the pager stays empty.
        val isHost = requireActivity() is BaseActivity<*>
        if (isHost) {

            // When this is null, both visibility flags stay false and no tab is shown.
            val stateCallResponse = (requireActivity() as BaseActivity<*>).stateCallResponse

            // The navigation profile is stored as JSON in the preferences
            val prefs = AppPrefs.getInstance(requireContext())
            var navigateNewData = ""
            if (prefs != null) {
                // The key is specific to the event; an empty result means no profile, which hides
                // both tabs.
                navigateNewData = prefs.getString("NAVIGATE_NEW_DATA_" + EventIdProvider.getInstance().getEventId(), "") ?: ""
            }
            val navigateNewDataResponse: Profile? = if (navigateNewData.isNotEmpty()) {
                val gson = Gson()
                if (navigateNewData.isNotEmpty()) {
                    try {
                        // ProfileToken supplies the generic type for Gson; malformed JSON is
                        // caught and gives null, which also hides both tabs.
                        gson.fromJson<Profile>(navigateNewData, ProfileToken().type)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }

            var agendaTabItem: WebTabItem? = null
            stateCallResponse?.let {
                // singleOrNull gives null for zero or several matches, so two "AGENDA" entries
                // also leave the agenda tab out.
                agendaTabItem = it.webTab?.singleOrNull { webTabItem -> webTabItem?.eventSectionMetaName == "AGENDA" }
            }
            // The !! holds because the null check just before it is false whenever it is reached.
            val agendaTabVisible = agendaTabItem != null && navigateNewDataResponse != null &&
                    (requireActivity() as BaseActivity<*>).isVisibleTo(agendaTabItem?.visibleTo, navigateNewDataResponse!!)

            var meetingTabVisible = false
            stateCallResponse?.let {
                val meetingTabItem = it.webTab?.singleOrNull { webTabItem -> webTabItem?.eventSectionMetaName == "MEETINGS" }
                if (meetingTabItem != null && navigateNewDataResponse != null)
                    meetingTabVisible =
                        (requireActivity() as BaseActivity<*>).isVisibleTo(
                            meetingTabItem.visibleTo,
                            navigateNewDataResponse!!
                        )
            }
            // Meetings is added before sessions, so when both are shown it takes index 0.
            if (meetingTabVisible)
                fragmentList.add(
                    FragmentWithTitle(
                        title = AppPrefs.getInstance(requireContext())
                            ?.getString(
                                "MEETING_TAB_TITLE",
                                resources.getString(R.string.MEETINGS)
                            )
                            .toString(),
                        fragment = MyScheduleMeetingsFragment()
                    )
                )

            if (agendaTabVisible)
                fragmentList.add(
                    FragmentWithTitle(
                        title = AppPrefs.getInstance(requireContext())
                            ?.getString(
                                "SCHEDULE_TAB_TITLE",
                                resources.getString(R.string.SESSIONS)
                            ).toString(),
                        fragment = MyScheduleSessionFragment()
                    )
                )
        }

        // The child fragment manager makes the tab fragments nested fragments owned by this one.
        val pagerAdapter = FragmentTabsAdapter(childFragmentManager, fragmentList)


        binding.viewPager.setAdapter(pagerAdapter)

        // With two tabs the limit is 1, so the page that is not showing stays alive and keeps its
        // state.
        binding.viewPager.offscreenPageLimit = pagerAdapter.count - 1
        // Creates one tab per adapter page, using the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Runs after setupWithViewPager because the tabs exist only from then on; each tab gets a
        // custom text view that carries over its title.
        for (i in 0 until binding.viewPager.adapter?.count!!) {
            val tab = binding.tabLayout.getTabAt(i)

            // Inflated with no parent, which is why the InflateParams lint warning is suppressed.
            val tv = layoutInflater.inflate(
                R.layout.tab_custom_textview,
                null
            ).findViewById<View>(R.id.tab_tittle) as TextView

            tv.text = tab?.text

            tab?.setCustomView(tv)
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The header from the shared layout is not used on this screen.
        binding.headerLayout.headerView.visibility = View.GONE

    }
}
