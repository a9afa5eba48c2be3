package com.torritra.models.common

import com.google.gson.annotations.SerializedName

/**
 * The body of every API call: Request(Payload(x)) is sent as {"payload": {"data": x}}.
 */
data class Request<T>(@field:SerializedName("payload") var payload: Payload<T>? = null)
