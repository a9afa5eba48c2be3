/*
 * Gson-mapped reply holding two optional location flags; a key missing from the JSON leaves its
 * flag null.
 */
package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckLocationResponse(

	@SerializedName("isLocAvailable")
	val isLocAvailable: Boolean? = null,

	@SerializedName("isMeetAllowWithoutLoc")
	val isMeetAllowWithoutLoc: Boolean? = null,
): Serializable
