package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * isActive is typed Any?, so callers must check its runtime type.
 */
data class GetOptionItem(

        @b_2("count")
        var count: Int? = 0,
        @b_2("_id")
        var id: String? = null,
        @b_2("isActive")
        var isActive: Any? = null,
        @b_2("title")
        var title: String? = null
)
