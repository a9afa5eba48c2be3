package com.torritra.models

import android.graphics.drawable.Drawable

/**
 * One entry of the navigation menu: its name, its URL-encoded SVG icon (and the drawable made
 * from it), whether it is live now and whether it is the selected one.
 */
data class TabsModel(
    val tabName: String? = null,
    val iconSvg: String? = null,
    var icon: Drawable? = null,
    val isLive: Boolean = false,
    var isSelected: Boolean = false
)
