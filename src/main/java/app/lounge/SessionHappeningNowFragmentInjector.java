package app.lounge;

/**
 * Hilt_SessionHappeningNowFragment casts its component to this to inject each SessionHappeningNowFragment
 * on its first attach.
 */
public interface SessionHappeningNowFragmentInjector {
    void injectSessionHappeningNowFragment(SessionHappeningNowFragment sessionHappeningNowFragment);
}
