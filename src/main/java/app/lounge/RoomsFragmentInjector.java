package app.lounge;

/**
 * HiltBaseFragment2 casts its component to this to inject each RoomsFragment
 * on its first attach.
 */
public interface RoomsFragmentInjector {
    void injectRoomsFragment(RoomsFragment roomsFragment);
}
