package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName

/**
 * One navigation tab of the event and its sections.
 */
data class WebTabItem(
    @field:SerializedName("eventSectionId") val eventSectionId: Int? = null,
    @field:SerializedName("event_section_meta_name") val eventSectionMetaName: String? = null,
    @field:SerializedName("label") val label: String? = null,
    @field:SerializedName("isVisible") val isVisible: String? = null,
    @field:SerializedName("eventSubsections") val eventSubsections: List<EventSubsectionsItem>? = null,
    @field:SerializedName("visibleTo") val visibleTo: List<VisibleToItem>? = null
)
