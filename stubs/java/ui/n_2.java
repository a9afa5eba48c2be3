// Stands in for kotlin.text.StringsKt (__StringsKt) under the shrunk name R8 gave it; each member hands on
// to the Kotlin stdlib.
package ui;

import java.util.List;

import kotlin.text.StringsKt;

public final class n_2 {
    private n_2() {
    }

    /** split$default: bit 1 of mask picks ignoreCase = false, bit 2 limit = 0 */
    public static List<String> p0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) != 0 ? false : ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    /** contains$default: bit 1 of mask picks ignoreCase = false */
    public static boolean W(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) != 0 ? false : ignoreCase);
    }
}
