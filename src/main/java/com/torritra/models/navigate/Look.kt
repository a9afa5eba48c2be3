package com.torritra.models.navigate

import com.google.gson.annotations.SerializedName as b_2

/**
 * Its only field defaults to null, so callers must handle absence.
 */
data class Look(
    @b_2("lookingFor")
    val lookingFor: String? = null
)
