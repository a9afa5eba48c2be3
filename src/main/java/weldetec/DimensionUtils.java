/*
 * Returns dimension resource i from the context's resources as a pixel value, after a null check
 * on context.
 */
package weldetec;

import android.content.Context;

public final class DimensionUtils {
    public static float getDimension(Context context, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        return context.getResources().getDimension(i);
    }
}
