// Stands in for kotlin.collections.IndexedValue under the shrunk name R8 gave it (a = index, b = value).
package kotlin.collections;

public final class o_2 {
    public final int a;
    public final Object b;

    public o_2(int index, Object value) {
        this.a = index;
        this.b = value;
    }
}
