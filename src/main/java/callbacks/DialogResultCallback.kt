package callbacks

/** Told what a dialog or sheet hands back when it closes. */
interface DialogResultCallback {
    fun onResult(data: Any?)
}
