// Stands in for Kotlin's kotlin.collections.CollectionsKt under an R8 name (reading from its one call, which the
// same request elsewhere writes as listOf("")): g(element) = listOf(element).
package qg;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class a_2 {
    private a_2() {}

    public static <T> List<T> g(T element) {
        return CollectionsKt.listOf(element);
    }
}
