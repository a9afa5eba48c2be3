// Stands in for kotlin.text.StringsKt (__StringsJVMKt) under the shrunk name R8 gave it; hands on to the
// Kotlin stdlib.
package ui;

import kotlin.text.StringsKt;

public final class i_2 {
    private i_2() {
    }

    /** capitalize */
    public static String H(String text) {
        return StringsKt.capitalize(text);
    }
}
