package app.ui.handlers

import android.widget.PopupWindow

/**
 * The window view of a shown popup below API 23, where the content sits directly in the window's
 * container view: the content's parent. message is the text of the NullPointerException thrown
 * when it is missing. The screens call it under several names.
 */
object PopupLegacyHelper {
    @JvmStatic
    fun getContentView(popup: PopupWindow, message: String): Any =
        popup.contentView.parent ?: throw NullPointerException(message)

    @JvmStatic
    fun getContainerView(popup: PopupWindow, message: String): Any = getContentView(popup, message)

    @JvmStatic
    fun getContainer(popup: PopupWindow, message: String): Any = getContentView(popup, message)

    @JvmStatic
    fun findContainer(popup: PopupWindow, message: String): Any = getContentView(popup, message)
}
