/*
 * Gson-mapped location with optional _id and loc strings, each null when its key is absent.
 */
package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Location(

	@SerializedName("_id")
	val _id: String? = null,

	@SerializedName("loc")
	val loc: String? = null
):Serializable
