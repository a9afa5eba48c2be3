package androidx.constraintlayout.motion.widget

import app.lounge.BaseNavigationFragment
import com.torritra.models.TabsModel
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import weldetec.ExhibitorBrochureFragment

/**
 * App runnable that R8 moved into this package; each constructor fixes what run() does:
 * open the screen of a selected menu tab (TabChangeListener), show a screen's title on its host
 * (BaseNavigationFragment.setTitleDelayed), or show a brochure's upload progress in its row
 * (ProgressUpdateListener).
 */
class ScreenUpdateRunnable private constructor(private val kind: Int, private val first: Any, private val second: Any) : Runnable {

    constructor(tabsModel: TabsModel, activity: MainActivity) : this(0, tabsModel, activity)
    constructor(fragment: BaseNavigationFragment, title: String) : this(1, fragment, title)
    constructor(fragment: ExhibitorBrochureFragment, model: ProductFilesModel) : this(2, fragment, model)

    override fun run() {
        when (kind) {
            0 -> (second as MainActivity).openTab(first as TabsModel)
            1 -> {
                val fragment = first as BaseNavigationFragment
                val title = second as String
                val host = fragment.activity
                if (host is WeldeTecActivity) {
                    host.updateToolbarTitle(title)
                } else {
                    host?.title = title
                }
            }
            else -> {
                val fragment = first as ExhibitorBrochureFragment
                val model = second as ProductFilesModel
                // The row of the file being uploaded is the one with the same local name.
                val index = fragment.selectedFiles.indexOfFirst { it.real_filename == model.real_filename }
                if (index >= 0) {
                    fragment.selectedFiles[index].progress = model.progress
                    fragment.brochureAdapter?.notifyItemChanged(index)
                }
            }
        }
    }
}
