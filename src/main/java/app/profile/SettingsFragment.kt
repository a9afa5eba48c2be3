/*
 * Hosts the settings screen as two tabs, General and Notifications, in a ViewPager joined to a tab
 * layout. FragmentTabsAdapter holds both fragments on childFragmentManager, and each tab then gets
 * a custom text view showing its title.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.lounge2.FragmentTabsAdapter
import com.torritra.exin2022.R
import com.torritra.models.FragmentWithTitle
import databinding.FragmentSettingsBinding
import app.profile.BaseFragment as CoverImageDeleteListener

class SettingsFragment : CoverImageDeleteListener() {
    lateinit var binding: FragmentSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.fragment_settings, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewpagerFragmentList = ArrayList<FragmentWithTitle>()
        viewpagerFragmentList.add(
            FragmentWithTitle(
                resources.getString(R.string.GENERAL_LABEL),
                SettingsGeneralTabFragment()))
        viewpagerFragmentList.add(
            FragmentWithTitle(
                resources.getString(R.string.NOTIFICATIONS),
                NotificationsSettingsFragment()))
        val adapter = FragmentTabsAdapter(childFragmentManager, viewpagerFragmentList)
        binding.viewPager.adapter = adapter
        // With two pages the limit is 1, so both tabs stay loaded while switching.
        binding.viewPager.offscreenPageLimit = adapter.count - 1
        val viewPager = binding.viewPager
        // setupWithViewPager builds the tabs from the adapter's titles, so the custom views below
        // can only be set after this call.
        binding.vpLinkMain.setupWithViewPager(viewPager)
        val tabCount = viewPager.adapter?.count ?: 0
        if (tabCount > 0) {
            for (i in 0 until tabCount) {
                // Each tab's width wraps its content instead of sharing the bar's width.
                val tabTitle = binding.vpLinkMain.getTabAt(i)!!
                tabTitle.view.layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT

                // The tab's own title is copied into a view inflated from tab_custom_textview,
                // which then replaces the default tab look.
                val tabLabel =
                    binding.vpLinkMain.getTabAt(i)?.text
                val tabCustom =
                    layoutInflater.inflate(R.layout.tab_custom_textview, null)
                        .findViewById<View>(R.id.tab_tittle) as TextView
                tabCustom.text = tabLabel
                binding.vpLinkMain.getTabAt(i)?.customView = tabCustom
            }
        }
    }
}
