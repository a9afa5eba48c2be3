package com.torritra.models.common

import com.torritra.models.error.Error
import kotlin.jvm.internal.DefaultConstructorMarker
import com.google.gson.annotations.SerializedName

/**
 * What every call answers: {"success": {"data", "code", "message"}} or {"error": {"code",
 * "message"}}; some calls also carry a status flag.
 */
data class CommonResponse<T>(@field:SerializedName("success") var success: Success<T>?,
                             @field:SerializedName("error") val error: Error?,
                             @field:SerializedName("status") var status: Boolean?) {
    constructor() : this(null, null, null)

    /** Java callers write Kotlin's all-defaults call out in full: (null, null, null, 7, null). */
    constructor(success: Success<T>?, error: Error?, status: Boolean?, defaults: Int, marker: DefaultConstructorMarker?) :
        this(success, error, status)
}
