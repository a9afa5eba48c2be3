/*
 * Holds one option's title, read from and written to the JSON key "title" through Gson.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so title stays null when the JSON has no "title" key.
 */
data class OptionsItem(

	@field:SerializedName("title")
	var title: String? = null
)
