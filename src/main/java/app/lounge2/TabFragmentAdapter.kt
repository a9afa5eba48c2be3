/*
 * Serves ViewPager2 pages from a list of FragmentWithTitle, one page per entry. createFragment
 * hands back the fragment instance stored at that position rather than building a new one.
 */
package app.lounge2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torritra.models.FragmentWithTitle
import java.util.ArrayList

class TabFragmentAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
    private val list: ArrayList<FragmentWithTitle>
) :
    FragmentStateAdapter(manager, lifecycle) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list[position].fragment
    }

}
