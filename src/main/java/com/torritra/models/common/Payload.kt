package com.torritra.models.common

import kotlin.jvm.internal.DefaultConstructorMarker
import com.google.gson.annotations.SerializedName

/**
 * The inner part of every request body: {"payload": {"data": ...}}.
 */
data class Payload<T>(@field:SerializedName("data") var data: T?) {
    constructor() : this(null)

    /** Java callers write Kotlin's all-defaults call out in full: (null, 1, null). */
    constructor(data: T?, defaults: Int, marker: DefaultConstructorMarker?) : this(data)
}
