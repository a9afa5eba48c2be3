package weldetec;

/**
 * InjectableLegacyFragmentC casts its component to this to inject each ExhibitorSocialLinksFragment
 * on its first attach.
 */
public interface FragmentInjectorF {
    void inject(ExhibitorSocialLinksFragment exhibitorSocialLinksFragment);
}
