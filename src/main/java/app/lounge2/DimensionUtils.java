/*
 * Converts value from the given TypedValue unit to pixels using the context's display metrics; for
 * example, 8 in COMPLEX_UNIT_DIP on a density 2.0 screen gives 16.0.
 */
package app.lounge2;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public final class DimensionUtils {
    public static float calculate(Context context, String expressionText, String paramName, int unit, float value) {
        Resources resources = context.getResources();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, expressionText);
        return TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
    }
}
