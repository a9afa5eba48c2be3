/*
 * Handles a tab selection. The tab list is redrawn in full, the bottom sheet collapses and tab
 * colours are applied straight away. ScreenUpdateRunnable for the chosen tab is posted to the main
 * looper to run 500 ms later, after those steps.
 */
package app.navigate

import android.os.Handler
import android.os.Looper
import androidx.constraintlayout.motion.widget.ScreenUpdateRunnable
import com.torritra.models.TabsModel
import com.torritra.ui.activity.main.MainActivity
import listeners.TabSelectionListener

class TabChangeListener(val activity: MainActivity) : TabSelectionListener {

    override fun onTabSelected(
        position: Int,
        tabsModel: TabsModel
    ) {
        activity.binding.rvTabs.adapter?.notifyDataSetChanged()
        activity.collapseBottomSheet()
        Handler(Looper.getMainLooper()).postDelayed(ScreenUpdateRunnable(tabsModel,activity), 500)
        activity.applyTabColors()
    }
}
