package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Every field defaults to null, so each one may be null. Flags such as isVisible and
 * showLoggedinProfileOnly are Strings, so callers compare text, not booleans.
 */
data class EventSubsectionsItem(

	@b_2("defaultSortOrder")
	val defaultSortOrder: String? = null,

	@b_2("segregateProfileIntoTabs")
	val segregateProfileIntoTabs: String? = null,

	@b_2("categoryList")
	val categoryList: List<CategoryListItem>? = null,

	@b_2("showOnlineProfile")
	val showOnlineProfile: String? = null,

	@b_2("visibleTo")
	val visibleTo: List<VisibleToItem>? = null,

	@b_2("label")
	val label: String? = null,

	@b_2("isVisible")
	val isVisible: String? = null,

	@b_2("speakerCategory")
	val speakerCategory: List<SpeakerCategory>? = null,

	@b_2("showProfile")
	val showProfile: List<ShowProfileItem>? = null,

	@b_2("showLoggedinProfileOnly")
	val showLoggedinProfileOnly: String? = null,

	@b_2("eventSubectionMetaName")
	val eventSubectionMetaName: String? = null
) : Serializable
