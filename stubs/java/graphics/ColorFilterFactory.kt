// Invented name of AndroidX's BlendModeColorFilterCompat (androidx.core.graphics): a colour filter
// for a blend mode, handed on to createBlendModeColorFilterCompat.
package graphics

import android.graphics.ColorFilter
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

object ColorFilterFactory {
    @JvmStatic
    fun createColorFilter(color: Int, mode: BlendModeCompat): ColorFilter? =
        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, mode)
}
