/*
 * Single-method injection hook that receives an ExhibitorBrochureFragment instance.
 */
package weldetec;

public interface FragmentInjector2 {
    void inject(ExhibitorBrochureFragment frag);
}
