package com.torritra.models.common

import com.google.gson.annotations.SerializedName

/**
 * The success part of a response: the data asked for, with the server's code and message.
 */
data class Success<T>(@field:SerializedName("data") var data: T? = null,
                      @field:SerializedName("code") var code: String? = null,
                      @field:SerializedName("message") var message: String? = null)
