// Stands in for androidx.lifecycle.MutableLiveData under the shrunk name R8 gave it (k = setValue,
// e = observe, j = removeObservers); hands on to MutableLiveData.
package androidx.lifecycle;

public class s_2<T> extends MutableLiveData<T> {
    /** setValue */
    public void k(T value) {
        setValue(value);
    }

    /** observe */
    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /** removeObservers */
    public void j(LifecycleOwner owner) {
        removeObservers(owner);
    }
}
