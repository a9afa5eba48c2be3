// Invented name of AndroidX's BlendModeColorFilterCompat.createBlendModeColorFilterCompat.
package app.graphics

import android.graphics.ColorFilter
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

object ColorFilterFactory {
    @JvmStatic
    fun createColorFilter(color: Int, mode: BlendModeCompat): ColorFilter? =
        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, mode)
}
