package callbacks

/** Told the error code of a failed stream request ("" for any code but "412"). */
interface MuxErrorCallBack {
    fun onMuxError(code: String)
}
