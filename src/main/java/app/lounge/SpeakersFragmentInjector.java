package app.lounge;

/**
 * HiltFragment2 casts its component to this to inject each SpeakersFragment
 * on its first attach.
 */
public interface SpeakersFragmentInjector {
    void injectSpeakersFragment(SpeakersFragment speakersFragment);
}
