package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName

/**
 * The event's sponsor ads.
 */
data class SponsorAdsData(
    @field:SerializedName("mainAd") val mainAd: List<SponsorAdsMain>? = null
)
