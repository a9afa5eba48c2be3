// Stands in for androidx.core.graphics.drawable.DrawableCompat under the shrunk name R8 gave it
// (package c0); hands on to DrawableCompat.
package c0;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class a_2 {
    private a_2() {
    }

    /** wrap */
    public static Drawable h(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }
}
