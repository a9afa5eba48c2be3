/*
 * Carries one event between screens as a Parcelable. writeToParcel flattens the ten fields in
 * declaration order, and CREATOR rebuilds an item by reading them back in that same order, so the
 * two lists must change together.
 */
package com.torritra.models.event_list

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One event of the event list; the multi_event_list table caches them. Parcelable, as the login
 * screens read the picked event with getParcelableExtra("event").
 */
data class EventListItem(
    @field:SerializedName("bannerImage") val bannerImage: String? = null,
    @field:SerializedName("startTimeMilli") val startTimeMilli: Long? = null,
    @field:SerializedName("address") val address: String? = null,
    @field:SerializedName("organiserId") val organiserId: Int? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("communityVersion") val communityVersion: Int? = null,
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("endTimeMilli") val endTimeMilli: Long? = null,
    @field:SerializedName("logoImage") val logoImage: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerImage)
        // Nullable numbers go through writeValue, which records a type tag, so a null survives the
        // trip and readValue returns it as null; writeString also keeps null.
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
            // Each read must match the write at the same position. For example, the second value
            // written is startTimeMilli, so the second read is cast to Long?. Swapping two reads
            // would throw a ClassCastException or put a value in the wrong field.
            override fun createFromParcel(parcel: Parcel) = EventListItem(
                parcel.readString(), parcel.readValue(null) as Long?, parcel.readString(), parcel.readValue(null) as Int?,
                parcel.readString(), parcel.readValue(null) as Int?, parcel.readValue(null) as Int?, parcel.readString(),
                parcel.readValue(null) as Long?, parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<EventListItem>(size)
        }
    }
}
