/*
 * Callback interface whose single method receives a LoungeFragment.
 */
package app.lounge;

public interface SelectionCallback {
    void onSelectionChanged(LoungeFragment loungeFragment);
}
