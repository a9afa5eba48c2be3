package weldetec;

/**
 * Injection entry point that takes an WeldeTecFragment; an implementation fills in that
 * fragment's dependencies.
 */
public interface ActivityInjector {
    void injectActivity(WeldeTecFragment weldeTecFragment);
}
