package callbacks

/** Called back by BaseActivity.attachCallback. */
interface ResponseCallback {
    fun onResponse(response: Any?)
}
