/*
 * Gson model of one option: an id, a name and a string-to-string map under "nameLang", all
 * nullable.
 */
package com.torritra.models.onboarding

import java.util.HashMap

import com.google.gson.annotations.SerializedName

data class OptionsLangItem(

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("nameLang")
	val nameLang: HashMap<String,String>? = null,

	@SerializedName("id")
	val id: String? = null
)
