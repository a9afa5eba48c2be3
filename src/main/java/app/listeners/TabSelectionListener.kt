package app.listeners

import androidx.recyclerview.widget.RecyclerView

/** Told which row of the navigation menu (NavMenuAdapter) was tapped. */
interface TabSelectionListener {
    fun onTabClick(position: Int, holder: RecyclerView.ViewHolder)
}
