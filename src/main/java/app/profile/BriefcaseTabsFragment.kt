/*
 * Builds a two-page tabbed view. It inflates fragment_briefcase through data binding and fills its
 * ViewPager with FileAndDocumentsFragment and NotesFragment through FragmentTabsAdapter on the
 * child fragment manager, titled with the FILES_N_DOCUMENTS and NOTES strings. It then ties the
 * TabLayout to that pager and replaces each tab's default label with a tab_custom_textview view
 * holding the same title. Page changes are reported to a BriefcaseTabsPageListener.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.lounge2.FragmentTabsAdapter
import com.torritra.exin2022.R
import com.torritra.models.FragmentWithTitle
import databinding.FragmentBriefcaseBinding
import java.util.ArrayList
import app.profile.FileAndDocumentsFragment as ProductFilesFragment
import app.profile.NotesFragment as FilterSheetFragment

class BriefcaseTabsFragment : BaseFragment() {

    private lateinit var binding: FragmentBriefcaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with no parent and without attaching; the container argument goes unused and
        // the root is returned for the fragment to attach.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_briefcase,
            null,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = ArrayList<FragmentWithTitle>()
        list.add(FragmentWithTitle(resources.getString(R.string.FILES_N_DOCUMENTS),ProductFilesFragment()))
        list.add(FragmentWithTitle(resources.getString(R.string.NOTES),FilterSheetFragment()))

        val adapter=FragmentTabsAdapter(childFragmentManager,list)
        binding.viewPager.adapter = adapter
        // With two pages the limit is 2 - 1 = 1, so the page beside the current one stays created
        // and both pages are kept alive.
        binding.viewPager.offscreenPageLimit = adapter.count - 1

        // Creates the tabs from the adapter, so it must run before the loop below reads them with
        // getTabAt.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.viewPager.adapter!!.let {
            val tabsCount: Int = it.count

            if (tabsCount > 0) {
                for (i in 0 until tabsCount) {
                    val tab = binding.tabLayout.getTabAt(i)
                    // Reads the title setupWithViewPager put on the tab, so the custom view shows
                    // the same text.
                    val titleLocalString: CharSequence? = tab!!.text

                    val v = layoutInflater
                        .inflate(R.layout.tab_custom_textview, null)
                    val tv = v.findViewById<TextView>(R.id.tab_tittle)
                    tv.text = titleLocalString

                    tab.customView = tv

                }
            }
        }

        binding.viewPager.addOnPageChangeListener(BriefcaseTabsPageListener())
    }




}
