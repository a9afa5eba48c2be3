package selection;

/** Holds the value currently selected; MultiCallback compares new values with it. */
public class SelectionTracker {
    public Object selected;
}
