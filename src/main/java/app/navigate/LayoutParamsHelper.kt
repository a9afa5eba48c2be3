package app.navigate

import android.view.View
import android.view.ViewGroup

/** A view's layout params, which must be set: a view without any throws with the message given. */
object LayoutParamsHelper {
    @JvmStatic
    fun getLayoutParams(view: View, expression: String, message: String): ViewGroup.LayoutParams =
        view.layoutParams ?: throw NullPointerException(message)

    @JvmStatic
    fun requireLayoutParams(view: View, expression: String, message: String): ViewGroup.LayoutParams =
        getLayoutParams(view, expression, message)
}
