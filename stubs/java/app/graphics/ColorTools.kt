// Invented name of AndroidX's ColorUtils (androidx.core.graphics); hands on to it.
package app.graphics

import androidx.core.graphics.ColorUtils

object ColorTools {
    /** calculateLuminance */
    @JvmStatic
    fun luminance(color: Int): Double = ColorUtils.calculateLuminance(color)
}
