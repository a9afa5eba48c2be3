/*
 * Gson-mapped group record in which the JSON key "_id" maps to id and the QR flag arrives as a
 * nullable integer rather than a boolean.
 */
package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MemberGroupItem(

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("_id")
	val id: String? = null,

	@SerializedName("attendance_type")
	val attendanceType: String? = null,

	@SerializedName("is_show_qr")
	val isShowQr: Int? = null
) : Serializable
