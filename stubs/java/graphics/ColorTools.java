// Stands in for an invented name of AndroidX's colour helper (androidx.core.graphics.ColorUtils)
// that the survey list calls; it hands on to the real class.
package graphics;

import androidx.core.graphics.ColorUtils;

public final class ColorTools {
    private ColorTools() {
    }

    /** ColorUtils.calculateLuminance: 0 for black to 1 for white. */
    public static double luminance(int color) {
        return ColorUtils.calculateLuminance(color);
    }
}
