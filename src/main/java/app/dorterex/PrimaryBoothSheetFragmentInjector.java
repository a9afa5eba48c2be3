package app.dorterex;

/**
 * HiltPrimaryBoothSheetFragment casts its component to this to inject each PrimaryBoothSheetFragment
 * on its first attach.
 */
public interface PrimaryBoothSheetFragmentInjector {
    void injectPrimaryBoothSheetFragment(PrimaryBoothSheetFragment primaryBoothSheetFragment);
}
