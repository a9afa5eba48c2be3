/*
 * Single-method callback that passes a PeopleFilterFragment to the implementing listener.
 */
package app.lounge;

public interface OnPeopleFilterCallback {
    public void onPeopleFilter(PeopleFilterFragment fragment);
}
