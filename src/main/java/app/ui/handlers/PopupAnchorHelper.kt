/*
 * Every public method passes its arguments unchanged to updateAndFind, so all six give the same
 * result for the same input.
 */
package app.ui.handlers

import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * Applies changed window params to a shown popup's container, then finds a view of the popup's
 * content by id. The screens call it under several names.
 */
object PopupAnchorHelper {
    @JvmStatic
    fun updateAndFind(windowManager: WindowManager, container: View, params: WindowManager.LayoutParams, popup: PopupWindow, id: Int): View? {
        // container must already be added to this window manager; otherwise updateViewLayout
        // throws IllegalArgumentException.
        windowManager.updateViewLayout(container, params)
        // The id is looked up in the popup's content view, not in container, and an id that is not
        // found gives null.
        return popup.contentView.findViewById(id)
    }

    /**
     * The aliases from here down keep the same parameter order, so a caller can switch names
     * without reordering arguments.
     */
    @JvmStatic
    fun updateAndFindView(windowManager: WindowManager, container: View, params: WindowManager.LayoutParams, popup: PopupWindow, id: Int): View? =
        updateAndFind(windowManager, container, params, popup, id)

    @JvmStatic
    fun attach(windowManager: WindowManager, container: View, params: WindowManager.LayoutParams, popup: PopupWindow, id: Int): View? =
        updateAndFind(windowManager, container, params, popup, id)

    @JvmStatic
    fun anchor(windowManager: WindowManager, container: View, params: WindowManager.LayoutParams, popup: PopupWindow, id: Int): View? =
        updateAndFind(windowManager, container, params, popup, id)

    @JvmStatic
    fun findContentView(windowManager: WindowManager, container: View, params: WindowManager.LayoutParams, popup: PopupWindow, id: Int): View? =
        updateAndFind(windowManager, container, params, popup, id)

    @JvmStatic
    fun findPopupView(windowManager: WindowManager, container: View, params: WindowManager.LayoutParams, popup: PopupWindow, id: Int): View? =
        updateAndFind(windowManager, container, params, popup, id)
}
