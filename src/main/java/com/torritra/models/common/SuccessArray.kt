package com.torritra.models.common

import com.google.gson.annotations.SerializedName

/**
 * The success part of a response whose data is a list.
 */
data class SuccessArray<T>(@field:SerializedName("data") var data: ArrayList<T>? = null,
                           @field:SerializedName("code") var code: String? = null,
                           @field:SerializedName("message") var message: String? = null)
