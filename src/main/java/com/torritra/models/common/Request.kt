package com.torritra.models.common

import com.google.gson.annotations.SerializedName as b_2

/**
 * The body of every API call: Request(Payload(x)) is sent as {"payload": {"data": x}}.
 */
data class Request<T>(@field:b_2("payload") var payload: Payload<T>? = null)
