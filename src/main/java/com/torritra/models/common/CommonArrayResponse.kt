package com.torritra.models.common

import com.torritra.models.error.Error
import com.google.gson.annotations.SerializedName

/**
 * CommonResponse for calls whose data is a list.
 */
data class CommonArrayResponse<T>(@field:SerializedName("success") var success: SuccessArray<T>? = null,
                                  @field:SerializedName("error") var error: Error? = null)
