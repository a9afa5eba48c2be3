// Stands in for kotlin.jvm.internal.ClassReference under the shrunk name R8 gave it; hands on to the
// stdlib's KClass.
package ni;

import kotlin.reflect.KClass;

public final class c_2 {
    private final KClass kClass;

    c_2(KClass kClass) {
        this.kClass = kClass;
    }

    /** getSimpleName */
    public String b() {
        return kClass.getSimpleName();
    }
}
