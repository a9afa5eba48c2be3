package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * isShowQr is a nullable Int rather than a Boolean, and defaults to null.
 */
data class MemberGroupItem(

	@b_2("name")
	val name: String? = null,

	@b_2("_id")
	val id: String? = null,

	@b_2("attendance_type")
	val attendanceType: String? = null,

	@b_2("is_show_qr")
	val isShowQr: Int? = null
) : Serializable
