/*
 * Single-method callback whose onSpeakers method receives a SpeakersFragment instance.
 */
package app.lounge;

public interface OnSpeakersCallback {
    public void onSpeakers(SpeakersFragment fragment);
}
