package com.torritra.models.scan_lead

import com.google.gson.annotations.SerializedName

/**
 * Posted when a scanned lead arrives, with the text to show.
 */
data class ScanLeadNotification(
    @field:SerializedName("notificationMessage") val notificationMessage: String? = null
)
