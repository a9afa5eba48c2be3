package com.torritra.models.sponsorAd

import com.google.gson.annotations.SerializedName as b_2

/**
 * Reports a view or click of a sponsor ad.
 */
data class SponsorAdAnalyticsRequest(
    @field:b_2("id") val id: String? = null
)
