package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName as b_2

/**
 * The event's sponsor ads.
 */
data class SponsorAdsData(
    @field:b_2("mainAd") val mainAd: List<SponsorAdsMain>? = null
)
