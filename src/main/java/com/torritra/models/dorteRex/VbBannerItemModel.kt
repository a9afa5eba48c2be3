/*
 * Gson-mapped banner entry holding one image file name, empty if absent.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

data class VbBannerItemModel(
    @SerializedName("img_file_name")
    var imgFileName: String = ""
) {

}
