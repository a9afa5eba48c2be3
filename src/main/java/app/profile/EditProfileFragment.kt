/*
 * Builds the edit-profile screen as a tabbed pager. The personal info tab is always added. The
 * interests, social links and looking-for tabs follow in that order, each only when its AppPrefs
 * flag is true, which is the default when the key is unset. The resulting list feeds a
 * FragmentTabsAdapter on the pager, the TabLayout is bound to that pager, and each tab's label is
 * then moved into a custom TextView.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import app.lounge2.FragmentTabsAdapter
import com.torritra.databinding.FragmentEditProfileBinding
import com.torritra.exin2022.R
import com.torritra.models.FragmentWithTitle
import app.ui.AppPrefs
import app.profile.BaseFragment as LeaderboardListFragment

class EditProfileFragment : LeaderboardListFragment() {

    lateinit var binding: FragmentEditProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without a parent and is not attached; the fragment manager attaches
        // the returned root.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_edit_profile,
            null,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentList: ArrayList<FragmentWithTitle> = ArrayList<FragmentWithTitle>()
        fragmentList.add(
            FragmentWithTitle(
                resources.getString(R.string.PERSONAL_INFO),
                PersonalInfoFragment()
            )
        )

        val isShowInterestTabs = AppPrefs.getInstance(requireContext())?.getBoolean(
            "IS_SHOW_INTERESTS_TAB", true
        )

        // Comparing with true also skips the tab when AppPrefs.getInstance returns null, because
        // the flag is then null.
        if (isShowInterestTabs == true) {
            // The interests tab title comes from the INTEREST_TAB_NAME preference and falls back
            // to the INTERESTS string.
            fragmentList.add(
                FragmentWithTitle(
                    AppPrefs.getInstance(requireContext())?.getString(
                        "INTEREST_TAB_NAME",
                        resources.getString(R.string.INTERESTS)
                    ).toString(),
                    InterestsFragment()
                )
            )
        }

        val isShowSocialLinksTab = AppPrefs.getInstance(requireContext())?.getBoolean(
            "IS_SHOW_SOCIAL_LINKS_TAB", true
        )

        if (isShowSocialLinksTab == true) {
            fragmentList.add(
                FragmentWithTitle(
                    resources.getString(R.string.SOCIAL_LINKS),
                    SocialLinksFragment()
                )
            )
        }

        val isshowLookingForTab = AppPrefs.getInstance(requireContext())?.getBoolean(
            "IS_SHOW_LOOKING_FOR", true
        )

        if (isshowLookingForTab == true) {
            fragmentList.add(
                FragmentWithTitle(
                    resources.getString(R.string.LOOKING_AND_OFFERING),
                    LookingForFragment()
                )
            )
        }

        val adapter = FragmentTabsAdapter(childFragmentManager, fragmentList)
        binding.viewPager.adapter = adapter
        // Keeps every other page alive next to the current one, so switching tabs does not rebuild
        // them; with four tabs the limit is 3.
        binding.viewPager.offscreenPageLimit = adapter.count - 1
        // Creates one tab per adapter page, which is why the loop below expects getTabAt not to
        // return null.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Sizes each tab to its content and replaces its label with a tab_custom_textview TextView
        // that shows the same title.
        for (position in 0 until (binding.viewPager.adapter?.count ?: 0)) {
            val v: TabLayout.Tab = binding.tabLayout.getTabAt(position)!!
            var layoutWidth = v.view.layoutParams
            layoutWidth.width = ViewGroup.LayoutParams.WRAP_CONTENT
            var title: CharSequence? = binding.tabLayout.getTabAt(position)?.text
            val view = layoutInflater.inflate(R.layout.tab_custom_textview, null)
            val textView = view.findViewById<View>(R.id.tab_tittle) as TextView
            textView.text = title
            binding.tabLayout.getTabAt(position)?.customView = textView
        }

    }

}
