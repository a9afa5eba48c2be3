/*
 * Single-method callback that delivers a RoomsFragment to whoever implements it.
 */
package app.lounge;

public interface OnRoomsCallback {
    public void onRooms(RoomsFragment fragment);
}
