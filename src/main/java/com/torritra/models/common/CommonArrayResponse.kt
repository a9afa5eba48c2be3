package com.torritra.models.common

import com.torritra.models.error.Error
import com.google.gson.annotations.SerializedName as b_2

/**
 * CommonResponse for calls whose data is a list.
 */
data class CommonArrayResponse<T>(@field:b_2("success") var success: SuccessArray<T>? = null,
                                  @field:b_2("error") var error: Error? = null)
