package com.torritra.models.sponsorAd

import com.google.gson.annotations.SerializedName

/**
 * Reports a view or click of a sponsor ad.
 */
data class SponsorAdAnalyticsRequest(
    @field:SerializedName("id") val id: String? = null
)
