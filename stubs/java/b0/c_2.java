// Stands in for androidx.core.graphics.ColorUtils under the shrunk name R8 gave it (package b0);
// hands on to ColorUtils.
package b0;

import androidx.core.graphics.ColorUtils;

public final class c_2 {
    private c_2() {
    }

    /** calculateLuminance */
    public static double b(int color) {
        return ColorUtils.calculateLuminance(color);
    }
}
