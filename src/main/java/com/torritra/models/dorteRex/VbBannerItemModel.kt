package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * imgFileName is non-nullable and defaults to an empty string.
 */
data class VbBannerItemModel(
    @b_2("img_file_name")
    var imgFileName: String = ""
) {

}
