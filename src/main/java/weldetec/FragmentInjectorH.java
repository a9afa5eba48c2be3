package weldetec;

/**
 * InjectableFragment casts its component to this to inject each WeldeTecEngagementFragment
 * on its first attach.
 */
public interface FragmentInjectorH {
    void inject(WeldeTecEngagementFragment weldeTecEngagementFragment);
}
