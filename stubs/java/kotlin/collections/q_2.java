// Stands in for kotlin.collections.IndexingIterator under the shrunk name R8 gave it; hands on to the
// stdlib's iterator.
package kotlin.collections;

import java.util.Iterator;

public final class q_2 implements Iterator<o_2> {
    private final Iterator<IndexedValue> iterator;

    q_2(Iterator<IndexedValue> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public o_2 next() {
        IndexedValue value = iterator.next();
        return new o_2(value.getIndex(), value.getValue());
    }
}
