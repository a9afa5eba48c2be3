/*
 * Writes the bottom sheet layout's height into the shared IntRef at the first global layout, then
 * stops listening. A failed removal is only logged, and the height is still written.
 */
package app.navigate

import android.view.ViewTreeObserver
import com.torritra.ui.activity.main.MainActivity
import kotlin.jvm.internal.Ref

class ViewHeightListener(val activity: MainActivity, val heightHolder: Ref.IntRef) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        try {
            activity.binding.bottomSheetLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        heightHolder.element = activity.binding.bottomSheetLayout.height
    }
}
