package com.google.android.exoplayer2.ui

import android.content.Context

/**
 * App helper that R8 outlined into this package: whether [value] equals the string resource [resId].
 */
object StringResourceCheck {

    @JvmStatic
    fun matches(context: Context, resId: Int, value: String?): Boolean {
        return value == context.getString(resId)
    }
}
