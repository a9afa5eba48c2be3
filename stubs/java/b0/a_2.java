// Stands in for androidx.core.graphics.BlendModeColorFilterCompat under the shrunk name R8 gave it
// (package b0); hands on to BlendModeColorFilterCompat.
package b0;

import android.graphics.ColorFilter;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

public final class a_2 {
    private a_2() {
    }

    /** createBlendModeColorFilterCompat */
    public static ColorFilter a(int color, BlendModeCompat blendMode) {
        return BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, blendMode);
    }
}
