package app.ui.handlers

import android.widget.PopupWindow

/**
 * The window view of a shown popup from API 23 on, where the content sits inside a background
 * view inside the window's decor view: the content's grandparent. message is the text of the
 * NullPointerException thrown when it is missing. The screens call it under several names.
 */
object PopupApi23Helper {
    @JvmStatic
    fun getContentView(popup: PopupWindow, message: String): Any =
        popup.contentView.parent?.parent ?: throw NullPointerException(message)

    @JvmStatic
    fun getContainerView(popup: PopupWindow, message: String): Any = getContentView(popup, message)

    @JvmStatic
    fun getContainer(popup: PopupWindow, message: String): Any = getContentView(popup, message)

    @JvmStatic
    fun findContainer(popup: PopupWindow, message: String): Any = getContentView(popup, message)
}
