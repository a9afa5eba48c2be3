package com.torritra.models.scan_lead

import com.google.gson.annotations.SerializedName as b_2

/**
 * Posted when a scanned lead arrives, with the text to show.
 */
data class ScanLeadNotification(
    @field:b_2("notificationMessage") val notificationMessage: String? = null
)
