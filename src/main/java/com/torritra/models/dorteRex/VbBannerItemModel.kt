package com.torritra.models.dorteRex

import va.b_2

/**
 * imgFileName is non-nullable and defaults to an empty string.
 */
data class VbBannerItemModel(
    @b_2("img_file_name")
    var imgFileName: String = ""
) {

}
