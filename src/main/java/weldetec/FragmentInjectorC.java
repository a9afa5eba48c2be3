package weldetec;

/**
 * Injection entry point for WeldeTecProductFragment instances only.
 */
public interface FragmentInjectorC {
    void inject(WeldeTecProductFragment injectorEDUEntryMeeting);
}
