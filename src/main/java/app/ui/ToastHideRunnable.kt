package app.ui

/** After the toast's duration: fades its view out and takes it off the screen, unless it was cancelled. */
class ToastHideRunnable(private val toast: CustomToast) : Runnable {
    override fun run() {
        if (toast.isCancelled || toast.isDismissed) return
        val view = toast.view
        view.animate().alpha(0f).setDuration(200L).withEndAction {
            if (view.parent === toast.container) {
                toast.container.removeView(view)
            }
            toast.isShowing = false
            toast.isDismissed = true
        }
    }
}
