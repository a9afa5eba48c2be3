package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName

/**
 * One sponsor banner: its image, its place in the rotation, the section it links to and, for a
 * "UI" banner, the session, event and sponsor it opens.
 */
data class SponsorAdsMain(
    @field:SerializedName("imgFileName") val imgFileName: String? = null,
    @field:SerializedName("position") val position: Int? = null,
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("eventSectionId") val eventSectionId: Int? = null,
    @field:SerializedName("uiContent") val uiContent: UiContent? = null
) {
    data class UiContent(
        @field:SerializedName("sessionCode") val sessionCode: String? = null,
        @field:SerializedName("eventId") val eventId: Int? = null,
        @field:SerializedName("sponsorId") val sponsorId: Int? = null
    )
}
