package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

data class ExhibitorsItem(
        @b_2("attendeeEmails")
        val attendeeEmails: String? = null,
        @b_2("totalUsers")
        val totalUsers: String? = null,
        @b_2("name")
        val name: String? = null,
        @b_2("shortDesc")
        val shortDesc: String? = null,
        @b_2("listBannerImage")
        val listBannerImage: String? = null,
        @b_2("id")
        val exhibitorId: String? = null,
        @b_2("profileImg")
        val profileImg: String? = null,
        @b_2("boothSize")
        val boothSize: String? = null,
        @b_2("smallBannerImage")
        val smallBannerImage: String? = null,
        @b_2("category")
        val category: String? = null,
        @b_2("isLive")
        val isLive: Boolean = false,
        @b_2("viewType")
        var viewType: Int? = null,
        @b_2("searchViewType")
        var searchViewType: String? = null,
        @b_2("users")
        val users: List<UsersItem>? = null,
        @b_2("isBookmark")
        var isBookmark: Boolean = false,
        var position: Int? = null,
        var sortingIndex: Int = -1,
        var sortingLabel: String = "",
) : Comparable<ExhibitorsItem> {
    /**
     * Orders by sortingLabel alone and case-sensitively, so "B" sorts before "a" and an unset ""
     * label sorts first. Items with equal labels compare as 0 even when equals differs, so a
     * sorted set keeps only one of them.
     */
    override fun compareTo(other: ExhibitorsItem): Int {
        return sortingLabel.compareTo(other.sortingLabel)
    }
}
