package com.torritra.models.people

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to null, so callers may pass either one alone.
 */
data class AttendeeReportRequest (

  @b_2("reason") val reason : String? = null,
  @b_2("targetUserId") val targetUserId : String? = null

)
