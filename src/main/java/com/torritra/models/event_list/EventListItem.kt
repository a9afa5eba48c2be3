package com.torritra.models.event_list

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

/**
 * One event of the event list; the multi_event_list table caches them. Parcelable, as the login
 * screens read the picked event with getParcelableExtra("event").
 */
data class EventListItem(
    @field:b_2("bannerImage") val bannerImage: String? = null,
    @field:b_2("startTimeMilli") val startTimeMilli: Long? = null,
    @field:b_2("address") val address: String? = null,
    @field:b_2("organiserId") val organiserId: Int? = null,
    @field:b_2("name") val name: String? = null,
    @field:b_2("communityVersion") val communityVersion: Int? = null,
    @field:b_2("id") val id: Int? = null,
    @field:b_2("type") val type: String? = null,
    @field:b_2("endTimeMilli") val endTimeMilli: Long? = null,
    @field:b_2("logoImage") val logoImage: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerImage)
        parcel.writeValue(startTimeMilli)
        parcel.writeString(address)
        parcel.writeValue(organiserId)
        parcel.writeString(name)
        parcel.writeValue(communityVersion)
        parcel.writeValue(id)
        parcel.writeString(type)
        parcel.writeValue(endTimeMilli)
        parcel.writeString(logoImage)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventListItem> {
            override fun createFromParcel(parcel: Parcel) = EventListItem(
                parcel.readString(), parcel.readValue(null) as Long?, parcel.readString(), parcel.readValue(null) as Int?,
                parcel.readString(), parcel.readValue(null) as Int?, parcel.readValue(null) as Int?, parcel.readString(),
                parcel.readValue(null) as Long?, parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<EventListItem>(size)
        }
    }
}
