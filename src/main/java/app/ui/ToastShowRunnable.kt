package app.ui

/** Fades the attached toast view in. */
class ToastShowRunnable(private val toast: CustomToast) : Runnable {
    override fun run() {
        if (!toast.isCancelled) {
            toast.view.animate().alpha(1f).setDuration(200L)
        }
    }
}
