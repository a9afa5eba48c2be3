/*
 * Declares the injection hook that HiltFragmentWithActivity calls on its generated component to
 * inject a ReceptionFragment.
 */
package app.lounge;

public interface FragmentComponentInjector {
    void injectFragment(ReceptionFragment receptionFragment);
}
