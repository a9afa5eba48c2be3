// Stands in for Kotlin's kotlin.ranges.RangesKt under an R8 name (reading from its one call, min(1f, x)):
// d(value, maximum) = value.coerceAtMost(maximum).
package wa;

import kotlin.ranges.RangesKt;

public final class a_2 {
    private a_2() {}

    public static float d(float value, float maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }
}
