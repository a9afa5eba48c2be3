package app.listeners

import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.TabsModel

/** Told which row of the navigation menu (NavMenuAdapter) was tapped. */
interface TabSelectionListener {
    fun onTabClick(position: Int, holder: RecyclerView.ViewHolder)
    fun onTabSelected(position: Int, tabsModel: TabsModel)
}
