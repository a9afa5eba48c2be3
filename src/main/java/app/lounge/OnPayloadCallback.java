/*
 * Single-method callback that hands a PeopleFragment2 instance to whoever implements it.
 */
package app.lounge;

public interface OnPayloadCallback {
    public void onPayload(PeopleFragment2 fragment);
}
