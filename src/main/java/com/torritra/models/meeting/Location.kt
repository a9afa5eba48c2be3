package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Both fields may be null, and being Serializable lets it nest inside ListSchedule.
 */
data class Location(

	@b_2("_id")
	val _id: String? = null,

	@b_2("loc")
	val loc: String? = null
):Serializable
