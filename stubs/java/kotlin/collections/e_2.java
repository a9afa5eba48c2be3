// Stands in for kotlin.collections.CollectionsKt (__IterablesKt) under the shrunk name R8 gave it;
// hands on to the Kotlin stdlib.
package kotlin.collections;

public final class e_2 {
    private e_2() {
    }

    /** collectionSizeOrDefault */
    public static int m(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
