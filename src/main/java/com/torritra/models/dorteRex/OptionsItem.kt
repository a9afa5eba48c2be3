package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property defaults to null, so a no-argument constructor exists and any field may be
 * absent.
 */
data class OptionsItem(

	@field:b_2("title")
	var title: String? = null
)
