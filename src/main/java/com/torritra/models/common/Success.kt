package com.torritra.models.common

import com.google.gson.annotations.SerializedName as b_2

/**
 * The success part of a response: the data asked for, with the server's code and message.
 */
data class Success<T>(@field:b_2("data") var data: T? = null,
                      @field:b_2("code") var code: String? = null,
                      @field:b_2("message") var message: String? = null)
