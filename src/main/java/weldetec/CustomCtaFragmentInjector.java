package weldetec;

/**
 * CustomCtaBaseFragment casts its component to this to inject each CustomCtaFragment
 * on its first attach.
 */
public interface CustomCtaFragmentInjector {
    void injectCustomCtaFragment(CustomCtaFragment customCtaFragment);
}
