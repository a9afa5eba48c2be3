package weldetec;

/**
 * InjectableFragmentC casts its component to this to inject each WeldeTecProductVideosFragment
 * on its first attach.
 */
public interface FragmentInjectorE {
    void inject(WeldeTecProductVideosFragment weldeTecProductVideosFragment);
}
