package com.torritra.models.common

import com.google.gson.annotations.SerializedName as b_2

/**
 * The success part of a response whose data is a list.
 */
data class SuccessArray<T>(@field:b_2("data") var data: ArrayList<T>? = null,
                           @field:b_2("code") var code: String? = null,
                           @field:b_2("message") var message: String? = null)
