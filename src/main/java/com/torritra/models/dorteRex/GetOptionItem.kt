/*
 * Gson model of one selectable option. isActive is Any?, so its runtime type follows whatever JSON
 * value arrives.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

data class GetOptionItem(

        @SerializedName("count")
        var count: Int? = 0,
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("isActive")
        var isActive: Any? = null,
        @SerializedName("title")
        var title: String? = null
)
