/*
 * Holds a report reason and the id of the reported user, both nullable.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName

data class AttendeeReportRequest (

  @SerializedName("reason") val reason : String? = null,
  @SerializedName("targetUserId") val targetUserId : String? = null

)
