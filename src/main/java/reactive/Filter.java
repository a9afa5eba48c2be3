package reactive;

/** Tells whether a new value differs from the one already held (MultiCallback for a SelectionTracker). */
public interface Filter {
    boolean isDifferentFrom(Object o);
}
