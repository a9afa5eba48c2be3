package com.torritra.models.onboarding

import java.util.HashMap

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields default to null, so consumers must handle any of them missing.
 */
data class OptionsLangItem(

	@b_2("name")
	val name: String? = null,

	@b_2("nameLang")
	val nameLang: HashMap<String,String>? = null,

	@b_2("id")
	val id: String? = null
)
