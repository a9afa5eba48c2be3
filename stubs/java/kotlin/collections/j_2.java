// Stands in for kotlin.collections.CollectionsKt (___CollectionsKt) under the shrunk name R8 gave it;
// each member hands on to the Kotlin stdlib.
package kotlin.collections;

import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class j_2 {
    private j_2() {
    }

    /** contains */
    public static boolean p(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** withIndex */
    public static Iterable D(Iterable iterable) {
        return new p_2(CollectionsKt.withIndex(iterable));
    }

    /** sortedWith */
    public static List x(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** joinToString$default: bits of mask pick the default for each argument after the receiver */
    public static String u(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
                           int limit, CharSequence truncated, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }
}
