package weldetec;

/**
 * WeldeTecAnalyticsBaseFragment casts its component to this to inject each WeldeTecAnalyticsFragment
 * on its first attach.
 */
public interface AnalyticsFragmentInjector {
    void injectAnalyticsFragment(WeldeTecAnalyticsFragment weldeTecAnalyticsFragment);
}
