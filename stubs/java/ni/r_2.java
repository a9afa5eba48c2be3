// Stands in for kotlin.jvm.internal.Reflection under the shrunk name R8 gave it; hands on to the stdlib.
package ni;

public final class r_2 {
    private r_2() {
    }

    /** getOrCreateKotlinClass */
    public static c_2 a(Class cls) {
        return new c_2(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls));
    }
}
