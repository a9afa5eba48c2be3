// Stands in for kotlin.jvm.internal.Intrinsics under the shrunk name R8 gave it (androidx.databinding.b_2);
// each member hands on to the Kotlin stdlib.
package androidx.databinding;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 {
    private b_2() {
    }

    /** checkNotNullParameter */
    public static void A(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkNotNullExpressionValue */
    public static void r(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** throwUninitializedPropertyAccessException */
    public static void Q(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** checkNotNull */
    public static void p(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** areEqual */
    public static boolean k(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** stringPlus */
    public static String O(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }
}
