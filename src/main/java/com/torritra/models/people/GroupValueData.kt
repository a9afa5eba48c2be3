/*
 * Gson model of one group value entry; each field stays null when its JSON key is absent.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName as JsonKey

data class GroupValueData(

    @JsonKey("id")
    val id: String? = null,

    @JsonKey("fieldValue")
    val fieldValue: String? = null,

    var fieldName : String? = null,

    @JsonKey("team")
    val team: String? = null
)
