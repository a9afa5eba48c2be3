package app.dorterex;

/**
 * HiltSecondaryBoothSheetFragment casts its component to this to inject each SecondaryBoothSheetFragment
 * on its first attach.
 */
public interface SecondaryBoothSheetFragmentInjector {
    void injectSecondaryBoothSheetFragment(SecondaryBoothSheetFragment secondaryBoothSheetFragment);
}
