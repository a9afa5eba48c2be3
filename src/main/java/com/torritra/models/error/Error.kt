package com.torritra.models.error

import kotlin.jvm.internal.DefaultConstructorMarker
import com.google.gson.annotations.SerializedName

/**
 * The error part of a response; observers also build one from a failed call, with the HTTP
 * status as code, or "" when the failure was not an HTTP one.
 */
data class Error(@field:SerializedName("code") var code: String?,
                 @field:SerializedName("message") var message: String?) {
    constructor() : this(null, null)

    /** Java callers write Kotlin's all-defaults call out in full: (null, null, 3, null). */
    constructor(code: String?, message: String?, defaults: Int, marker: DefaultConstructorMarker?) : this(code, message)
}
