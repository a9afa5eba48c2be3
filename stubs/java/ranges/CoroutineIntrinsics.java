// Invented name of the Kotlin stdlib's RangesKt.coerceAtMost, as a bound-first clamp; hands on to it.
package ranges;

import kotlin.ranges.RangesKt;

public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {
    }

    /** The value, or max when the value is larger. */
    public static float clamp(float max, float value) {
        return RangesKt.coerceAtMost(value, max);
    }
}
