package listeners

import com.torritra.models.TabsModel

/** Told which menu tab became the selected one (TabChangeListener opens its screen). */
interface TabSelectionListener {
    fun onTabSelected(position: Int, tabsModel: TabsModel)
}
