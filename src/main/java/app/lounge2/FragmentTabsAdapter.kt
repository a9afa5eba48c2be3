/*
 * Serves a fixed list of titled fragments to a ViewPager, resuming only the current page. getItem
 * returns the list's ready-made instances rather than creating new ones. fm is asserted with !!,
 * so passing null throws.
 */
package app.lounge2

import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torritra.models.FragmentWithTitle
import java.util.ArrayList

class FragmentTabsAdapter(
    fm: FragmentManager?,
    list: ArrayList<FragmentWithTitle>
) : FragmentStatePagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var items: ArrayList<FragmentWithTitle> = list
    /** The filter sheet's observer reads the pages under this name. */
    val fragments: ArrayList<FragmentWithTitle> get() = items

    override fun getCount(): Int {
        return items.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return items[position].title
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            // A failed restore is logged and swallowed, so the pager starts without restored page
            // state instead of crashing.
            super.restoreState(state, loader)
        } catch (e: Exception) {
            Log.e("TAG", "Error Restore State of Fragment : " + e.message, e)
        }
    }

    override fun getItem(position: Int): Fragment {
        return items[position].fragment
    }

    // Fragment state is not saved
    override fun saveState(): Parcelable? {
        return null
    }
}
