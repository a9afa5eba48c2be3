package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName as b_2

/**
 * One sponsor banner: its image, its place in the rotation, the section it links to and, for a
 * "UI" banner, the session, event and sponsor it opens.
 */
data class SponsorAdsMain(
    @field:b_2("imgFileName") val imgFileName: String? = null,
    @field:b_2("position") val position: Int? = null,
    @field:b_2("type") val type: String? = null,
    @field:b_2("eventSectionId") val eventSectionId: Int? = null,
    @field:b_2("uiContent") val uiContent: UiContent? = null
) {
    data class UiContent(
        @field:b_2("sessionCode") val sessionCode: String? = null,
        @field:b_2("eventId") val eventId: Int? = null,
        @field:b_2("sponsorId") val sponsorId: Int? = null
    )
}
