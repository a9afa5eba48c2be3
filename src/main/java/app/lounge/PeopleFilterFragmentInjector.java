package app.lounge;

/**
 * Hilt_PeopleFilterFragment casts its component to this to inject each PeopleFilterFragment
 * on its first attach.
 */
public interface PeopleFilterFragmentInjector {
    void injectPeopleFilterFragment(PeopleFilterFragment peopleFilterFragment);
}
