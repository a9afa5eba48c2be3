// Stands in for kotlin.collections.EmptyList under the shrunk name R8 gave it (h = the instance);
// reads hand on to the stdlib's EmptyList.
package kotlin.collections;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class l_2 extends AbstractList implements RandomAccess {
    public static final l_2 h = new l_2();

    private l_2() {
    }

    @Override
    public Object get(int index) {
        return EmptyList.INSTANCE.get(index);
    }

    @Override
    public int size() {
        return EmptyList.INSTANCE.size();
    }
}
