package app.ui.handlers

import android.graphics.drawable.ColorDrawable
import android.widget.PopupWindow

/**
 * Sets up a popup before its content is set: a background of the given colour (0 is
 * transparent), whether a touch outside closes it, and its width and height. The screens call it
 * under two names.
 */
object PopupHelper {
    @JvmStatic
    fun configure(backgroundColor: Int, popup: PopupWindow, outsideTouchable: Boolean, width: Int, height: Int) {
        popup.setBackgroundDrawable(ColorDrawable(backgroundColor))
        popup.isOutsideTouchable = outsideTouchable
        popup.width = width
        popup.height = height
    }

    @JvmStatic
    fun setup(backgroundColor: Int, popup: PopupWindow, outsideTouchable: Boolean, width: Int, height: Int) =
        configure(backgroundColor, popup, outsideTouchable, width, height)
}
