package weldetec;

/**
 * Injection entry point for WeldeTecEditProfileFragment instances only.
 */
public interface FragmentInjectorD {
    void inject(WeldeTecEditProfileFragment injectorEDUEntryMeeting);
}
