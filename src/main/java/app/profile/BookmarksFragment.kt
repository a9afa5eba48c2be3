/*
 * Shows bookmarked items in swipeable tabs, one ViewPager page per category. onCreateView inflates
 * the data-binding layout into binding, which onViewCreated then reads, so onCreateView has to run
 * first. Tab titles come from localized preferences and fall back to string resources. The speaker
 * and attendee tabs appear only when their per-event visibility flags are true, and the booth tab
 * is always added last. After the TabLayout is linked to the pager, each tab's title is moved into
 * a custom text view.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import app.lounge2.FragmentTabsAdapter
import app.observers.getLocalizedString
import app.ui.AppPrefs
import config.EventIdProvider

import com.torritra.exin2022.R
import com.torritra.models.FragmentWithTitle

import databinding.FragmentBookmarksBinding
import app.profile.BaseFragment as BaseFragment2
import app.profile.BookmarksDelegateFragment as CityAdapterOther
import app.profile.BookMarksBoothTabFragment as BookmarksBoothTabFragment
import app.profile.BriefcaseTabsPageListener as TabSelectionListener

class BookmarksFragment : BaseFragment2() {

    /**
     * Set in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBookmarksBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and not attached, so the fragment framework adds the returned
        // root to the container itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_bookmarks,
            null,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If getInstance returns null, the safe call leaves speaker null, and isNullOrEmpty sends
        // both null and "" to the resource fallback.
        var speaker = AppPrefs.getInstance(requireContext())
            ?.getLocalizedString(
                "SPEAKERS",
                ""
            )
        if (speaker.isNullOrEmpty()) {
            speaker = this@BookmarksFragment.resources.getString(R.string.SPEAKERS)
        }
        var attendee = AppPrefs.getInstance(requireContext())
            ?.getLocalizedString(
                "ATTENDEES",
                ""
            )
        if (attendee.isNullOrEmpty()) {
            attendee = this@BookmarksFragment.resources.getString(R.string.DELEGATES)
        }
        var booth = AppPrefs.getInstance(requireContext())
            ?.getLocalizedString(
                "VIRTUAL_BOOTH",
                ""
            )
        if (booth.isNullOrEmpty()) {
            booth = this@BookmarksFragment.resources.getString(R.string.BOOTH)
        }

        // The key has the event id appended, so visibility is stored per event; for example, an id
        // of 42 gives "SPEAKERS_TAB_VISIBILITY42". The result is null when no prefs instance
        // exists.
        val isSpeaker =
            AppPrefs.getInstance(requireContext())?.getBoolean(
                "SPEAKERS_TAB_VISIBILITY" +
                        EventIdProvider.instance.getEventId(), false
            )
        val isAttendee =
            AppPrefs.getInstance(requireContext())?.getBoolean(
                "ATTENDEES_TAB_VISIBILITY" +
                        EventIdProvider.instance.getEventId(), false
            )
        val tabsList = ArrayList<FragmentWithTitle>()
        // Comparing to true treats a null flag the same as false, so the tab is left out.
        if (isSpeaker == true) {
            tabsList.add(
                FragmentWithTitle(
                    speaker,
                    CityAdapterOther("SPEAKER")
                )
            )
        }
        if (isAttendee == true) {
            tabsList.add(
                FragmentWithTitle(
                    attendee,
                    CityAdapterOther("ATTENDEE")
                )
            )
        }
        // Added unconditionally, so the list always holds at least this one tab.
        tabsList.add(
            FragmentWithTitle(
                booth,
                BookmarksBoothTabFragment()
            )
        )

        val fragmentAdapter = FragmentTabsAdapter(childFragmentManager, tabsList)
        binding.viewPager.adapter = fragmentAdapter
        // Keeps every other page alive, so switching tabs does not recreate them; three tabs give
        // a limit of 2, and the booth tab alone gives 0.
        binding.viewPager.offscreenPageLimit = fragmentAdapter.count - 1
        // Creates one tab per adapter page, which is why getTabAt returns a tab for every index
        // below count in the loop.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Replace each tab's title with the custom text view
        for (i in 0 until binding.viewPager.adapter!!.count) {
            // Width is set to wrap content so each tab sizes itself to its title instead of
            // sharing the bar's width.
            binding.tabLayout.getTabAt(i)!!.view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            val title = binding.tabLayout.getTabAt(i)!!.text
            // Only the inner TextView becomes the custom view; it carries over the title the tab
            // already had.
            val view = layoutInflater.inflate(R.layout.tab_custom_textview, null)
            (view.findViewById<View>(R.id.tab_tittle) as TextView).also {
                it.text = title
                binding.tabLayout.getTabAt(i)!!.setCustomView(it)
            }
        }
        binding.viewPager.addOnPageChangeListener(TabSelectionListener())
    }
}
