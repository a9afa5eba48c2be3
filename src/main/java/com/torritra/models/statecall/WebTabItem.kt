package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName as b_2

/**
 * One navigation tab of the event and its sections.
 */
data class WebTabItem(
    @field:b_2("eventSectionId") val eventSectionId: Int? = null,
    @field:b_2("event_section_meta_name") val eventSectionMetaName: String? = null,
    @field:b_2("label") val label: String? = null,
    @field:b_2("isVisible") val isVisible: String? = null,
    @field:b_2("eventSubsections") val eventSubsections: List<EventSubsectionsItem>? = null,
    @field:b_2("visibleTo") val visibleTo: List<VisibleToItem>? = null
)
