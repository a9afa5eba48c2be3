/*
 * Gson-mapped, Serializable option record carrying hits, a voters list, its feedId and its title,
 * keyed by the annotated JSON names.
 */
package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isVote defaults to false but is nullable, so a JSON null overrides that default; isActive is
 * read as a String, not a Boolean.
 */
data class OptionItem(

    @SerializedName("hits")
    val hits: Int? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("localCreatedAt")
    val localCreatedAt: Long? = null,

    @SerializedName("voters")
    val voters: List<String>? = null,

    @SerializedName("feedId")
    val feedId: String? = null,

    @SerializedName("__v")
    val V: Int? = null,

    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("category")
    val category: String? = null,

    @SerializedName("isActive")
    val isActive: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("otherOptions")
    val otherOptions: List<String>? = null,

    @SerializedName("isVote")
    val isVote: Boolean? = false


) : Serializable
