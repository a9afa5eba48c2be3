/*
 * Callback that receives a ParticipantsFragment through onResult.
 */
package app.lounge;

public interface ResultCallback3  {
    void onResult(ParticipantsFragment fragment);
}
