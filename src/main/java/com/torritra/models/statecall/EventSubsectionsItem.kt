/*
 * Holds one JSON record as parsed by Gson. Its flags are kept as raw strings, and it carries
 * nested lists of category, visibility, speaker-category and profile items.
 */
package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so Kotlin emits a no-argument constructor that Gson can use,
 * and keys missing from the JSON stay null.
 */
data class EventSubsectionsItem(

	@SerializedName("defaultSortOrder")
	val defaultSortOrder: String? = null,

	@SerializedName("segregateProfileIntoTabs")
	val segregateProfileIntoTabs: String? = null,

	@SerializedName("categoryList")
	val categoryList: List<CategoryListItem>? = null,

	@SerializedName("showOnlineProfile")
	val showOnlineProfile: String? = null,

	@SerializedName("visibleTo")
	val visibleTo: List<VisibleToItem>? = null,

	@SerializedName("label")
	val label: String? = null,

	@SerializedName("isVisible")
	val isVisible: String? = null,

	@SerializedName("speakerCategory")
	val speakerCategory: List<SpeakerCategory>? = null,

	@SerializedName("showProfile")
	val showProfile: List<ShowProfileItem>? = null,

	@SerializedName("showLoggedinProfileOnly")
	val showLoggedinProfileOnly: String? = null,

	@SerializedName("eventSubectionMetaName")
	val eventSubectionMetaName: String? = null
) : Serializable
