// Stands in for kotlin.collections.IndexingIterable (the result of withIndex) under the shrunk name R8
// gave it; iterates the stdlib's own withIndex result.
package kotlin.collections;

import java.util.Iterator;

public final class p_2 implements Iterable<o_2> {
    private final Iterable<IndexedValue> indexed;

    p_2(Iterable indexed) {
        this.indexed = indexed;
    }

    @Override
    public Iterator<o_2> iterator() {
        return new q_2(indexed.iterator());
    }
}
