// Stands in for kotlin.collections.EmptyList under the shrunk name R8 gave it (h = the instance);
// reads hand on to the stdlib's EmptyList.
package kotlin.collections;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class l_2<E> extends AbstractList<E> implements RandomAccess {
    // Raw, as the stdlib's EmptyList reads from Java: it stands for an empty list of any element type.
    @SuppressWarnings("rawtypes")
    public static final l_2 h = new l_2();

    private l_2() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) EmptyList.INSTANCE.get(index);
    }

    @Override
    public int size() {
        return EmptyList.INSTANCE.size();
    }
}
