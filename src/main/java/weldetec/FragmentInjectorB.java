package weldetec;

/**
 * Injection entry point for WeldeTecAddVideoFragment instances only.
 */
public interface FragmentInjectorB {
    void inject(WeldeTecAddVideoFragment injectorEDUEntryMeeting);
}
