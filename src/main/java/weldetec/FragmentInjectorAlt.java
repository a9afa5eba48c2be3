/*
 * Injection hook that InjectableLegacyFragmentB calls with itself cast to ExhibitorInfoFragment.
 */
package weldetec;

public interface FragmentInjectorAlt {
    void inject(ExhibitorInfoFragment injectorEDUEntryMeeting);
}
