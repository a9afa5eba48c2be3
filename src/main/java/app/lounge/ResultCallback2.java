/*
 * Declares a callback that receives a PollFragment through onResultDelivered.
 */
package app.lounge;

public interface ResultCallback2 {
    void onResultDelivered(PollFragment pollFragment);
}
