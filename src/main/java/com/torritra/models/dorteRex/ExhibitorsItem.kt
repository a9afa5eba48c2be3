/*
 * Gson-mapped model of one exhibitor entry read from JSON, with mutable fields for view type,
 * bookmark state and list ordering. Instances sort by sortingLabel through Comparable.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

data class ExhibitorsItem(
        @SerializedName("attendeeEmails")
        val attendeeEmails: String? = null,
        @SerializedName("totalUsers")
        val totalUsers: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("shortDesc")
        val shortDesc: String? = null,
        @SerializedName("listBannerImage")
        val listBannerImage: String? = null,
        @SerializedName("id")
        val exhibitorId: String? = null,
        @SerializedName("profileImg")
        val profileImg: String? = null,
        @SerializedName("boothSize")
        val boothSize: String? = null,
        @SerializedName("smallBannerImage")
        val smallBannerImage: String? = null,
        @SerializedName("category")
        val category: String? = null,
        @SerializedName("isLive")
        val isLive: Boolean = false,
        @SerializedName("viewType")
        var viewType: Int? = null,
        @SerializedName("searchViewType")
        var searchViewType: String? = null,
        @SerializedName("users")
        val users: List<UsersItem>? = null,
        @SerializedName("isBookmark")
        var isBookmark: Boolean = false,
        var position: Int? = null,
        var sortingIndex: Int = -1,
        var sortingLabel: String = "",
) : Comparable<ExhibitorsItem> {
    /**
     * Ordering uses only sortingLabel, through String.compareTo, so it is case-sensitive by UTF-16
     * code unit: "Zeta" comes before "alpha", and the default empty label comes before every
     * non-empty one. sortingIndex plays no part in it.
     */
    override fun compareTo(other: ExhibitorsItem): Int {
        return sortingLabel.compareTo(other.sortingLabel)
    }
}
