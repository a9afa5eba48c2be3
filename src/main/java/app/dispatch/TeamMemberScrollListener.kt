package app.dispatch

import androidx.core.widget.NestedScrollView
import weldetec.ExhibitorTeamMemberFragment

/**
 * Pages the console's team list: scrolled to the bottom of the outer scroll view, the next page is
 * asked for.
 */
class TeamMemberScrollListener(private val fragment: ExhibitorTeamMemberFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val child = v.getChildAt(v.childCount - 1) ?: return
        if (scrollY > oldScrollY && scrollY >= child.measuredHeight - v.measuredHeight) {
            fragment.currentPage++
            fragment.fetchMembers()
        }
    }
}
