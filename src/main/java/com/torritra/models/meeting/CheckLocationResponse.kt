package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Both flags default to null, so a missing value stays distinct from false.
 */
data class CheckLocationResponse(

	@b_2("isLocAvailable")
	val isLocAvailable: Boolean? = null,

	@b_2("isMeetAllowWithoutLoc")
	val isMeetAllowWithoutLoc: Boolean? = null,
): Serializable
