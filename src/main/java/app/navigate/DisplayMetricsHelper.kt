package app.navigate

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

/** Sets a view's layout params and hands back the display's metrics. */
object DisplayMetricsHelper {
    @JvmStatic
    fun applyLayoutParams(view: View, params: ViewGroup.LayoutParams): DisplayMetrics {
        view.layoutParams = params
        return Resources.getSystem().displayMetrics
    }

    @JvmStatic
    fun applyLayoutParamsAndGetMetrics(view: View, params: ViewGroup.LayoutParams): DisplayMetrics =
        applyLayoutParams(view, params)
}
