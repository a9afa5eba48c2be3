package app.lounge;

/**
 * Hilt_PollFragment casts its component to this to inject each PollFragment
 * on its first attach.
 */
public interface PollFragmentInjector {
    void injectPollFragment(PollFragment pollFragment);
}
